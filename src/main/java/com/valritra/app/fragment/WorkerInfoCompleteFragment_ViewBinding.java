/*
 * Binds WorkerInfoCompleteFragment's header title field and sends clicks on the back area to the
 * fragment's onViewClicked. unbind clears the field and the listener, and it throws if called
 * again.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class WorkerInfoCompleteFragment_ViewBinding implements Unbinder {
    private WorkerInfoCompleteFragment target;

    /**
     * Held only so unbind can detach its listener, since the fragment keeps no field for this
     * view.
     */
    private View headerLlBackView;

    public WorkerInfoCompleteFragment_ViewBinding(final WorkerInfoCompleteFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the quoted description if the id is missing or the view is of
        // another type. The layout must therefore contain a TextView with this id.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        headerLlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkerInfoCompleteFragment target = this.target;
        // A null target shows bindings were already cleared, so a repeated unbind throws rather
        // than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;

        headerLlBackView.setOnClickListener(null);
        headerLlBackView = null;
    }
}
