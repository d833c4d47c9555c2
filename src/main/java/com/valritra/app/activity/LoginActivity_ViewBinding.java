/*
 * Wires LoginActivity's fields and click handlers to views in its layout. The constructor looks up
 * ten views by id and casts each to its field's type. It then hooks five clickable views to
 * onViewClicked through ButterKnife's debounced listener, which drops rapid repeated taps: the
 * face-login icon, the register and reset-password links, and the privacy and agreement links.
 * Each hooked view is kept in a field so that unbind can later remove its listener. unbind can run
 * only once, and it nulls every bound field.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The click-bound views are held in fields that only unbind reads, so it can detach their
   * listeners.
   */
  private View view2131297018;

  private View view2131299389;

  private View view2131299387;

  private View view2131299376;

  private View view2131299373;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the decor view requires the content view to be set already; LoginActivity
    // calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout change fails at bind time instead of at first use.
    target.mTvDebugLogin = Utils.findRequiredViewAsType(source, R.id.tv_debug_login, "field 'mTvDebugLogin'", TextView.class);
    target.mLoginTv = Utils.findRequiredViewAsType(source, R.id.login, "field 'mLoginTv'", TextView.class);
    target.mVisitor = Utils.findRequiredViewAsType(source, R.id.visitor, "field 'mVisitor'", Button.class);
    target.mEdAcount = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'mEdAcount'", EditTextWithDelAndClear.class);
    target._passEdit = Utils.findRequiredViewAsType(source, R.id.login_password, "field '_passEdit'", EditTextWithDelAndClear.class);
    target.mCb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCb_agree'", CheckBox.class);
    target.mLlDebug = Utils.findRequiredViewAsType(source, R.id.ll_debug, "field 'mLlDebug'", LinearLayout.class);
    target.mDebugCb = Utils.findRequiredViewAsType(source, R.id.debug_cb, "field 'mDebugCb'", CheckBox.class);
    target.mDebugEd = Utils.findRequiredViewAsType(source, R.id.debug_ed, "field 'mDebugEd'", EditTextWithDelAndClear.class);
    target.mDebugConfirm = Utils.findRequiredViewAsType(source, R.id.debug_confirm, "field 'mDebugConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_face_login, "method 'onViewClicked'");
    view2131297018 = view;
    // All five listeners forward to the same onViewClicked, which tells the views apart by
    // switching on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view2131299389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "method 'onViewClicked'");
    view2131299387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131299376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view2131299373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at once instead of
    // calling methods on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDebugLogin = null;
    target.mLoginTv = null;
    target.mVisitor = null;
    target.mEdAcount = null;
    target._passEdit = null;
    target.mCb_agree = null;
    target.mLlDebug = null;
    target.mDebugCb = null;
    target.mDebugEd = null;
    target.mDebugConfirm = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the released activity.
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131299389.setOnClickListener(null);
    view2131299389 = null;
    view2131299387.setOnClickListener(null);
    view2131299387 = null;
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131299373.setOnClickListener(null);
    view2131299373 = null;
  }
}
