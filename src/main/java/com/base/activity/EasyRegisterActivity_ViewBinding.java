/*
 * Binds six fields of the registration activity and attaches click handlers to three of them: the
 * back header, the get-code label and the register button. All three handlers forward to the same
 * onViewClicked, which switches on the view id. Each clicked view is kept in its own field so
 * unbind can remove its listener. unbind clears the fields and listeners and can run only once.
 */
package com.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.EditTextWithDelAndClear;

public class EasyRegisterActivity_ViewBinding implements Unbinder {
  private EasyRegisterActivity target;

  private View view7f090385;

  /**
   * Holds the get-code label so its listener can be removed in unbind.
   */
  private View view7f090265;

  /**
   * Holds the register button so its listener can be removed in unbind.
   */
  private View view7f090261;

  @UiThread
  public EasyRegisterActivity_ViewBinding(EasyRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyRegisterActivity_ViewBinding(final EasyRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, because the same instance serves both as the field
    // value and as the listener's host.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'headerLlBack' and method 'onViewClicked'");
    target.headerLlBack = Utils.castView(view, R.id.header_ll_back, "field 'headerLlBack'", LinearLayout.class);
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRgEdTel = Utils.findRequiredViewAsType(source, R.id.easy_rg_ed_tel, "field 'easyRgEdTel'", EditTextWithDelAndClear.class);
    target.easyRgEdPwd = Utils.findRequiredViewAsType(source, R.id.easy_rg_ed_pwd, "field 'easyRgEdPwd'", EditTextWithDelAndClear.class);
    target.easyRgEdCode = Utils.findRequiredViewAsType(source, R.id.easy_rg_ed_code, "field 'easyRgEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.easy_rg_tv_get_tel, "field 'easyRgTvGetTel' and method 'onViewClicked'");
    target.easyRgTvGetTel = Utils.castView(view, R.id.easy_rg_tv_get_tel, "field 'easyRgTvGetTel'", TextView.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.easy_rg_bt_login, "field 'easyRgBtLogin' and method 'onViewClicked'");
    target.easyRgBtLogin = Utils.castView(view, R.id.easy_rg_bt_login, "field 'easyRgBtLogin'", Button.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyRegisterActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLlBack = null;
    target.easyRgEdTel = null;
    target.easyRgEdPwd = null;
    target.easyRgEdCode = null;
    target.easyRgTvGetTel = null;
    target.easyRgBtLogin = null;

    // Detaching each listener drops the activity reference captured by the anonymous handlers.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
  }
}
