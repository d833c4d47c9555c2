/*
 * Wires LoginActivity's views and two click handlers by id into the activity's package-visible
 * fields, and unbind releases them again. The one-argument constructor binds against the
 * activity's window decor view, and the two-argument one looks up every view under source. It then
 * attaches debounced listeners to the face-login icon and the register link, and both forward to
 * onViewClicked.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;
import com.dalmevex.widget.EditTextWithDelAndClear;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept so unbind can detach the click listeners it attached.
     */
    private View view7f09049d;
    private View view7f090857;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mTvDebugLogin = Utils.findRequiredViewAsType(source, R.id.tv_debug_login, "field 'mTvDebugLogin'", TextView.class);
        target._loginBut = Utils.findRequiredViewAsType(source, R.id.login, "field '_loginBut'", Button.class);
        target.mVisitor = Utils.findRequiredViewAsType(source, R.id.visitor, "field 'mVisitor'", Button.class);
        target._accEdit = Utils.findRequiredViewAsType(source, R.id.login_account, "field '_accEdit'", EditTextWithDelAndClear.class);
        target._passEdit = Utils.findRequiredViewAsType(source, R.id.login_password, "field '_passEdit'", EditTextWithDelAndClear.class);
        target.mCb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCb_agree'", CheckBox.class);
        target.mTv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTv_agreement'", TextView.class);
        target.mLlDebug = Utils.findRequiredViewAsType(source, R.id.ll_debug, "field 'mLlDebug'", LinearLayout.class);
        target.mDebugCb = Utils.findRequiredViewAsType(source, R.id.debug_cb, "field 'mDebugCb'", CheckBox.class);
        target.mDebugEd = Utils.findRequiredViewAsType(source, R.id.debug_ed, "field 'mDebugEd'", EditTextWithDelAndClear.class);
        target.mDebugConfirm = Utils.findRequiredViewAsType(source, R.id.debug_confirm, "field 'mDebugConfirm'", TextView.class);

        view7f09049d = Utils.findRequiredView(source, R.id.iv_face_login, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until its reset has run on the main
        // thread, so rapid taps do not start the same screen twice.
        view7f09049d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view7f090857 = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        view7f090857.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so each binding is released only once.
        // Clearing the fields and listeners leaves this binding holding no view references.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvDebugLogin = null;
        target._loginBut = null;
        target.mVisitor = null;
        target._accEdit = null;
        target._passEdit = null;
        target.mCb_agree = null;
        target.mTv_agreement = null;
        target.mLlDebug = null;
        target.mDebugCb = null;
        target.mDebugEd = null;
        target.mDebugConfirm = null;
        view7f09049d.setOnClickListener(null);
        view7f09049d = null;
        view7f090857.setOnClickListener(null);
        view7f090857 = null;
    }
}
