/*
 * Binds the fragment's RecyclerView and no-result layout from the inflated root, throwing if
 * either id is missing from the layout; unbind sets both fields back to null.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CustomerServiceListFragment_ViewBinding implements Unbinder {
    private CustomerServiceListFragment target;

    public CustomerServiceListFragment_ViewBinding(CustomerServiceListFragment target, View source) {
        this.target = target;

        target.mCustomerServiceRv = Utils.findRequiredViewAsType(source, R.id.customer_service_rv,
                "field 'mCustomerServiceRv'", RecyclerView.class);
        target.mCustomerServiceTips = Utils.findRequiredViewAsType(source, R.id.customer_service_rl_no_result,
                "field 'mCustomerServiceTips'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CustomerServiceListFragment target = this.target;
        // Unbinding a second time throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCustomerServiceRv = null;
        target.mCustomerServiceTips = null;
    }
}
