/*
 * Connects EasyRegisterActivity's annotated fields to views found under a root view and routes
 * five clickable views to its single onViewClicked handler. The constructor looks up each view by
 * id, casts it to the field's type and installs a debouncing click listener, keeping a reference
 * to every clickable view. unbind reverses this: it nulls the activity's fields and removes each
 * stored listener, and it may be called only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class EasyRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private EasyRegisterActivity target;

  /**
   * Each clickable view is held so that unbind can detach its listener.
   */
  private View view7f0904ef;

  private View view7f0903cc;

  private View view7f0903c7;

  private View view7f090c3b;

  private View view7f090c50;

  /**
   * Binding from the activity alone uses its window's decor view as the lookup root, so every id
   * must be present in the activity's content.
   */
  public EasyRegisterActivity_ViewBinding(EasyRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EasyRegisterActivity_ViewBinding(final EasyRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing, so
    // a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'headerLlBack' and method 'onViewClicked'");
    target.headerLlBack = Utils.castView(view, R.id.header_ll_back, "field 'headerLlBack'", LinearLayout.class);
    view7f0904ef = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, which guards against
    // fast double taps triggering a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRgEdTel = Utils.findRequiredViewAsType(source, R.id.easy_rg_ed_tel, "field 'easyRgEdTel'", EditTextWithDelAndClear.class);
    target.easyRgEdPwd = Utils.findRequiredViewAsType(source, R.id.easy_rg_ed_pwd, "field 'easyRgEdPwd'", EditTextWithDelAndClear.class);
    target.easyRgEdName = Utils.findRequiredViewAsType(source, R.id.easy_rg_ed_name, "field 'easyRgEdName'", EditTextWithDelAndClear.class);
    target.easyRgEdCode = Utils.findRequiredViewAsType(source, R.id.easy_rg_ed_code, "field 'easyRgEdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.easy_rg_tv_get_tel, "field 'easyRgTvGetTel' and method 'onViewClicked'");
    target.easyRgTvGetTel = Utils.castView(view, R.id.easy_rg_tv_get_tel, "field 'easyRgTvGetTel'", TextView.class);
    view7f0903cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbLaw = Utils.findRequiredViewAsType(source, R.id.cb_law, "field 'mCbLaw'", CheckBox.class);
    // Views bound only for a method, such as the register button, get no field on the activity and
    // are kept only here.
    view = Utils.findRequiredView(source, R.id.easy_rg_bt_login, "method 'onViewClicked'");
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_law, "method 'onViewClicked'");
    view7f090c3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view7f090c50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EasyRegisterActivity target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLlBack = null;
    target.easyRgEdTel = null;
    target.easyRgEdPwd = null;
    target.easyRgEdName = null;
    target.easyRgEdCode = null;
    target.easyRgTvGetTel = null;
    target.mCbLaw = null;

    // Removing each listener drops the anonymous class's reference to target.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0903cc.setOnClickListener(null);
    view7f0903cc = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f090c3b.setOnClickListener(null);
    view7f090c3b = null;
    view7f090c50.setOnClickListener(null);
    view7f090c50 = null;
  }
}
