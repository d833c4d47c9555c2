/*
 * Connects AcceptAddressListFragment's annotated fields and click method to views under the given
 * root: the header title and list view are assigned directly, and the back and add views forward
 * clicks to onViewClicked through a DebouncingOnClickListener, which drops rapid repeat clicks.
 * unbind undoes all of this and may be called only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class AcceptAddressListFragment_ViewBinding implements Unbinder {
  private AcceptAddressListFragment target;

  /**
   * The back view is kept so unbind can detach its listener.
   */
  private View view7f0904ef;

  private View view7f09006a;

  public AcceptAddressListFragment_ViewBinding(final AcceptAddressListFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mAcceptAddressListRv = Utils.findRequiredViewAsType(source, R.id.accept_address_list_rv, "field 'mAcceptAddressListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both click targets share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.accept_address_list_tv_add, "method 'onViewClicked'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcceptAddressListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mAcceptAddressListRv = null;

    // Listeners are removed so the views no longer hold the fragment after unbinding.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
  }
}
