/*
 * Binds PassWordSettingActivity's annotated fields and its click handler to views in the layout.
 * The constructor looks up each required view by id, assigns it to the matching activity field,
 * and installs debouncing click listeners that route both clickable views to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it can run only once per instance.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.CustomPasswordInputView;

public class PassWordSettingActivity_ViewBinding implements Unbinder {
  private PassWordSettingActivity target;

  private View headerLlBackView;

  private View pwdSettingTvConfirmView;

  public PassWordSettingActivity_ViewBinding(PassWordSettingActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PassWordSettingActivity_ViewBinding(final PassWordSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type, so layout and fields must stay in step.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mPwdSettingEdOldPwd = Utils.findRequiredViewAsType(source, R.id.pwd_setting_ed_old_pwd, "field 'mPwdSettingEdOldPwd'", EditText.class);
    target.mPwdSettingEdNewPwd = Utils.findRequiredViewAsType(source, R.id.pwd_setting_ed_new_pwd, "field 'mPwdSettingEdNewPwd'", EditText.class);
    target.mPwdSettingEdNewPwdRepeat = Utils.findRequiredViewAsType(source, R.id.pwd_setting_ed_new_pwd_repeat, "field 'mPwdSettingEdNewPwdRepeat'", EditText.class);
    target.mPwdSettingPayPwd = Utils.findRequiredViewAsType(source, R.id.pwd_setting_pay_pwd, "field 'mPwdSettingPayPwd'", CustomPasswordInputView.class);
    target.mLLResetPwd = Utils.findRequiredViewAsType(source, R.id.ll_reset_pwd, "field 'mLLResetPwd'", LinearLayout.class);
    target.mLLPayPwd = Utils.findRequiredViewAsType(source, R.id.ll_pay_pwd, "field 'mLLPayPwd'", LinearLayout.class);
    target.mTvPayPwd = Utils.findRequiredViewAsType(source, R.id.pwd_setting_tv_pay_pwd, "field 'mTvPayPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    // The view is kept so unbind can detach its listener later.
    headerLlBackView = view;
    // The debouncing listener drops rapid repeated clicks before delegating to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  public void unbind() {
    PassWordSettingActivity target = this.target;
    // A second call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mPwdSettingEdOldPwd = null;
    target.mPwdSettingEdNewPwd = null;
    target.mPwdSettingEdNewPwdRepeat = null;
    target.mPwdSettingPayPwd = null;
    target.mLLResetPwd = null;
    target.mLLPayPwd = null;
    target.mTvPayPwd = null;

    // Listeners are detached so the views no longer call back into the closed activity.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    pwdSettingTvConfirmView.setOnClickListener(null);
    pwdSettingTvConfirmView = null;
  }
}
