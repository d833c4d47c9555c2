/*
 * Connects MyStoreFragment to its inflated view. The constructor looks up each view by id, stores
 * it in the fragment's matching field, and attaches a click listener to four views that forwards
 * to onViewClicked. Those four views are kept in fields so unbind can detach their listeners.
 * unbind clears every field the constructor set and drops the target, after which a second call
 * throws.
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

public class MyStoreFragment_ViewBinding implements Unbinder {
  private MyStoreFragment target;

  private View view7f0904ef;

  private View view7f090723;

  private View view7f090724;

  private View view7f090725;

  /**
   * Each findRequiredViewAsType call fails with an error naming the quoted field if the id is
   * absent from the layout or the view is not of the given class, so a layout change surfaces at
   * bind time rather than as a later null.
   */
  public MyStoreFragment_ViewBinding(final MyStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mMyStoreRvRecommend = Utils.findRequiredViewAsType(source, R.id.my_store_rv_recommend, "field 'mMyStoreRvRecommend'", RecyclerView.class);
    target.mMyStoreTotalSize = Utils.findRequiredViewAsType(source, R.id.my_store_tv_totalSize, "field 'mMyStoreTotalSize'", TextView.class);
    target.mMyStoreTotalPrice = Utils.findRequiredViewAsType(source, R.id.my_store_tv_totalPrice, "field 'mMyStoreTotalPrice'", TextView.class);
    target.mMyStoreCommissionAmount = Utils.findRequiredViewAsType(source, R.id.my_store_tv_commissionAmount, "field 'mMyStoreCommissionAmount'", TextView.class);
    target.mMyStoreCommissionIncome = Utils.findRequiredViewAsType(source, R.id.my_store_tv_commissionIncome, "field 'mMyStoreCommissionIncome'", TextView.class);
    target.mMyStorePaymentSize = Utils.findRequiredViewAsType(source, R.id.my_store_tv_paymentSize, "field 'mMyStorePaymentSize'", TextView.class);
    target.mMyStoreTotalCommission = Utils.findRequiredViewAsType(source, R.id.my_store_tv_totalCommission, "field 'mMyStoreTotalCommission'", TextView.class);
    target.mMyStoreRgDay = Utils.findRequiredViewAsType(source, R.id.my_store_rg_day, "field 'mMyStoreRgDay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_ll_mine, "method 'onViewClicked'");
    view7f090723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_ll_other, "method 'onViewClicked'");
    view7f090725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_ll_more, "method 'onViewClicked'");
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing means a repeated call
    // meets the null check and throws instead of clearing twice.
    MyStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mMyStoreRvRecommend = null;
    target.mMyStoreTotalSize = null;
    target.mMyStoreTotalPrice = null;
    target.mMyStoreCommissionAmount = null;
    target.mMyStoreCommissionIncome = null;
    target.mMyStorePaymentSize = null;
    target.mMyStoreTotalCommission = null;
    target.mMyStoreRgDay = null;

    // Removing each listener drops its reference to target, so the stored views no longer keep the
    // fragment reachable.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090723.setOnClickListener(null);
    view7f090723 = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
  }
}
