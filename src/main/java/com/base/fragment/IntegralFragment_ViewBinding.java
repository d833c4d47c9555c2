/*
 * Binds IntegralFragment's views and clicks for ButterKnife. The constructor looks up three views
 * into the fragment's fields and attaches click listeners to four more, each forwarding to
 * onViewClicked, and unbind undoes each step. The fragment gets this object from ButterKnife.bind
 * and calls unbind in onDestroyView.
 */
package com.base.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class IntegralFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as released.
     */
    private IntegralFragment target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View view7f0906e7;
    private View view7f0906e6;
    private View view7f0906e5;
    private View view7f09082b;

    @UiThread
    public IntegralFragment_ViewBinding(final IntegralFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup names the field or method it serves, and that name appears in the
        // error raised if the layout lacks the id or the view has another type.
        target.mTvIntegnal = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegnal'", TextView.class);
        target.mTvRedHeart = Utils.findRequiredViewAsType(source, R.id.tv_redHeart, "field 'mTvRedHeart'", TextView.class);
        target.mIntegralRv =
                Utils.findRequiredViewAsType(source, R.id.integral_rv, "field 'mIntegralRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_integral_recharge, "method 'onViewClicked'");
        view7f0906e7 = view;
        // The debouncing listener drops a rapid repeat tap, so one press opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_integral_product, "method 'onViewClicked'");
        view7f0906e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_integral_activity, "method 'onViewClicked'");
        view7f0906e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_heart_record, "method 'onViewClicked'");
        view7f09082b = view;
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
        IntegralFragment target = this.target;
        if (target == null) {
            // A second unbind fails here instead of touching views that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the fragment's response handlers detect that the views are gone.
        target.mTvIntegnal = null;
        target.mTvRedHeart = null;
        target.mIntegralRv = null;

        // Detaching each listener drops its reference to the fragment.
        view7f0906e7.setOnClickListener(null);
        view7f0906e7 = null;
        view7f0906e6.setOnClickListener(null);
        view7f0906e6 = null;
        view7f0906e5.setOnClickListener(null);
        view7f0906e5 = null;
        view7f09082b.setOnClickListener(null);
        view7f09082b = null;
    }
}
