/*
 * Connects a PassWordSettingActivity to its layout: it fills the title text view and the three
 * password inputs, and routes clicks on the back row and the confirm view to the activity's
 * onViewClicked, which switches on the id. unbind removes all of this, once.
 */
package com.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.EditTextWithDelAndClear;

public class PassWordSettingActivity_ViewBinding implements Unbinder {
  private PassWordSettingActivity target;

  private View headerLlBackView;

  private View pwdSettingTvConfirmView;

  @UiThread
  public PassWordSettingActivity_ViewBinding(PassWordSettingActivity target) {
    // The decor view is the search root, so this works only after setContentView; otherwise a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordSettingActivity_ViewBinding(final PassWordSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // The three inputs must be EditTextWithDelAndClear in the layout; a different class makes the
    // typed lookup throw.
    target.mPwdSettingEdOldPwd = Utils.findRequiredViewAsType(source, R.id.pwd_setting_ed_old_pwd, "field 'mPwdSettingEdOldPwd'", EditTextWithDelAndClear.class);
    target.mPwdSettingEdNewPwd = Utils.findRequiredViewAsType(source, R.id.pwd_setting_ed_new_pwd, "field 'mPwdSettingEdNewPwd'", EditTextWithDelAndClear.class);
    target.mPwdSettingEdNewPwdRepeat = Utils.findRequiredViewAsType(source, R.id.pwd_setting_ed_new_pwd_repeat, "field 'mPwdSettingEdNewPwdRepeat'", EditTextWithDelAndClear.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view has no field on the activity, so this stored reference is the only way
    // unbind can reach it to remove the listener.
    view = Utils.findRequiredView(source, R.id.pwd_setting_tv_confirm, "method 'onViewClicked'");
    pwdSettingTvConfirmView = view;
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
    PassWordSettingActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mPwdSettingEdOldPwd = null;
    target.mPwdSettingEdNewPwd = null;
    target.mPwdSettingEdNewPwdRepeat = null;

    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    pwdSettingTvConfirmView.setOnClickListener(null);
    pwdSettingTvConfirmView = null;
  }
}
