/*
 * Binds SafetyFragment's annotated fields to views in the source layout and sends clicks on four
 * views to onViewClicked. Each clickable view is kept in a field so unbind can remove its
 * listener. The constructor does every lookup at once and throws if a required view is missing.
 * unbind clears the fragment's fields and listeners and may run only once per binding.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class SafetyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private SafetyFragment target;

    /**
     * Each of these holds one clickable view so unbind can remove its listener; they are non-null
     * from construction until unbind.
     */
    private View view2131297519;
    private View view2131299073;
    private View view2131299072;
    private View view2131299070;

    public SafetyFragment_ViewBinding(final SafetyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mHeaderTvSave = Utils.findRequiredViewAsType(source, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
        // The pay-password row is both a field and a click target, so it is looked up once, then
        // cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.setting_rl_pay_pwd, "field 'mSettingRlPayPwd' and method 'onViewClicked'");
        target.mSettingRlPayPwd = Utils.castView(view, R.id.setting_rl_pay_pwd, "field 'mSettingRlPayPwd'", RelativeLayout.class);
        view2131299072 = view;
        // DebouncingOnClickListener ignores a rapid repeat click, so a double tap calls
        // onViewClicked once and opens PassWordSettingActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_rl_pwd, "field 'mSettingRlPwd' and method 'onViewClicked'");
        target.mSettingRlPwd = Utils.castView(view, R.id.setting_rl_pwd, "field 'mSettingRlPwd'", RelativeLayout.class);
        view2131299073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The back and delete views have no field in the fragment; only their click listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view2131297519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_rl_delete, "method 'onViewClicked'");
        view2131299070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SafetyFragment target = this.target;
        // A second unbind call throws instead of doing nothing, because target is set to null just
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the fragment must not touch its views again until it is
        // bound anew.
        target.mHeaderTvTitle = null;
        target.mHeaderTvSave = null;
        target.mSettingRlPayPwd = null;
        target.mSettingRlPwd = null;

        // Removing the listeners stops the views from holding references to this binding and,
        // through it, to the fragment.
        view2131299072.setOnClickListener(null);
        view2131299072 = null;
        view2131299073.setOnClickListener(null);
        view2131299073 = null;
        view2131297519.setOnClickListener(null);
        view2131297519 = null;
        view2131299070.setOnClickListener(null);
        view2131299070 = null;
    }
}
