/*
 * Connects EditSelfInfoFragment to its root view: the constructor fills the title, the
 * recommendation grid and six summary text fields, then attaches debouncing click listeners to the
 * back, mine and other views. All three listeners forward to the fragment's single onViewClicked,
 * which chooses an action by view id. unbind clears the eight view fields and the three listeners
 * in a single pass and can run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class EditSelfInfoFragment_ViewBinding implements Unbinder {
  private EditSelfInfoFragment target;

  private View headerBackView;

  private View myStoreMineView;

  private View myStoreOtherView;

  @UiThread
  public EditSelfInfoFragment_ViewBinding(EditSelfInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so a
    // mismatch between the layout and these fields fails when the fragment is bound.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mMyStoreRvRecommend = Utils.findRequiredViewAsType(source, R.id.my_store_rv_recommend, "field 'mMyStoreRvRecommend'", RecyclerView.class);
    target.mMyStoreTotalSize = Utils.findRequiredViewAsType(source, R.id.my_store_tv_totalSize, "field 'mMyStoreTotalSize'", TextView.class);
    target.mMyStoreTotalPrice = Utils.findRequiredViewAsType(source, R.id.my_store_tv_totalPrice, "field 'mMyStoreTotalPrice'", TextView.class);
    target.mMyStoreCommissionAmount = Utils.findRequiredViewAsType(source, R.id.my_store_tv_commissionAmount, "field 'mMyStoreCommissionAmount'", TextView.class);
    target.mMyStoreCommissionIncome = Utils.findRequiredViewAsType(source, R.id.my_store_tv_commissionIncome, "field 'mMyStoreCommissionIncome'", TextView.class);
    target.mMyStorePaymentSize = Utils.findRequiredViewAsType(source, R.id.my_store_tv_paymentSize, "field 'mMyStorePaymentSize'", TextView.class);
    target.mMyStoreTotalCommission = Utils.findRequiredViewAsType(source, R.id.my_store_tv_totalCommission, "field 'mMyStoreTotalCommission'", TextView.class);
    View view;
    // The clickable views are held in fields only so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two
    // activities or finish the host twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_ll_mine, "method 'onViewClicked'");
    myStoreMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_ll_other, "method 'onViewClicked'");
    myStoreOtherView = view;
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
    EditSelfInfoFragment target = this.target;
    // Calling unbind again throws, because target is set to null below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the view tree; any code that
    // reads them after unbind gets null.
    target.mHeaderTvTitle = null;
    target.mMyStoreRvRecommend = null;
    target.mMyStoreTotalSize = null;
    target.mMyStoreTotalPrice = null;
    target.mMyStoreCommissionAmount = null;
    target.mMyStoreCommissionIncome = null;
    target.mMyStorePaymentSize = null;
    target.mMyStoreTotalCommission = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous listener classes.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    myStoreMineView.setOnClickListener(null);
    myStoreMineView = null;
    myStoreOtherView.setOnClickListener(null);
    myStoreOtherView = null;
  }
}
