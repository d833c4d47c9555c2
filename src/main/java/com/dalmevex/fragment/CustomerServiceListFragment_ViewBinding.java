/*
 * Binds the list fragment's RecyclerView and no-result panel by id, checking each view's type, and
 * clears both fields on unbind. No click listeners are attached here; row taps reach the fragment
 * through the adapter's ItemClickListener.
 */
package com.dalmevex.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class CustomerServiceListFragment_ViewBinding implements Unbinder {
  private CustomerServiceListFragment target;

  @UiThread
  public CustomerServiceListFragment_ViewBinding(CustomerServiceListFragment target, View source) {
    this.target = target;

    target.mCustomerServiceRv = Utils.findRequiredViewAsType(source, R.id.customer_service_rv, "field 'mCustomerServiceRv'", RecyclerView.class);
    target.mCustomerServiceTips = Utils.findRequiredViewAsType(source, R.id.customer_service_rl_no_result, "field 'mCustomerServiceTips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceListFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomerServiceRv = null;
    target.mCustomerServiceTips = null;
  }
}
