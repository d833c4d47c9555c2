/*
 * Copies the list fragment's title, RecyclerView and RadioGroup out of its inflated layout into
 * its fields, and routes header back clicks to onViewClicked. unbind nulls those fields, removes
 * the listener, and throws if called a second time.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class StoreOrderRecordListFragment_ViewBinding implements Unbinder {
    private StoreOrderRecordListFragment target;

    /**
     * Kept so unbind can clear the listener on the same view it was set on.
     */
    private View headerLlBackView;

    public StoreOrderRecordListFragment_ViewBinding(StoreOrderRecordListFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException here, with the
        // quoted text naming the field.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mStoreOderRecordListRv = Utils.findRequiredViewAsType(source, R.id.store_order_record_list_rv, "field 'mStoreOderRecordListRv'", RecyclerView.class);
        target.mStoreOderRecordListRg = Utils.findRequiredViewAsType(source, R.id.store_order_record_list_rg, "field 'mStoreOderRecordListRg'", RadioGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        headerLlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        StoreOrderRecordListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;
        target.mStoreOderRecordListRv = null;
        target.mStoreOderRecordListRg = null;

        // Removing the listener, which captures target, lets the back view stop referencing the
        // fragment.
        headerLlBackView.setOnClickListener(null);
        headerLlBackView = null;
    }


}
