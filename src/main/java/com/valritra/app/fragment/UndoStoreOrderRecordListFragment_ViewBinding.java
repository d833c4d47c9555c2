/*
 * Fills the record list fragment's header title, RecyclerView, RadioGroup and radio button from an
 * inflated layout, and sends clicks on the header back area to onViewClicked. Each lookup is
 * required, so a missing id or a wrong view type fails at construction. unbind nulls the fields,
 * detaches the listener and may run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class UndoStoreOrderRecordListFragment_ViewBinding implements Unbinder {
  private UndoStoreOrderRecordListFragment target;

  /**
   * Kept only so unbind can remove the back click listener.
   */
  private View mBackView;

  public UndoStoreOrderRecordListFragment_ViewBinding(
      final UndoStoreOrderRecordListFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mStoreOderRecordListRv = Utils.findRequiredViewAsType(source, R.id.store_order_record_list_rv, "field 'mStoreOderRecordListRv'", RecyclerView.class);
    target.mStoreOderRecordListRg = Utils.findRequiredViewAsType(source, R.id.store_order_record_list_rg, "field 'mStoreOderRecordListRg'", RadioGroup.class);
    target.mStoreOderRecordListRb = Utils.findRequiredViewAsType(source, R.id.store_order_record_list_rb_untreated, "field 'mStoreOderRecordListRb'", RadioButton.class);
    // Only a listener is set; onViewClicked checks the id to finish the activity.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UndoStoreOrderRecordListFragment target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mStoreOderRecordListRv = null;
    target.mStoreOderRecordListRg = null;
    target.mStoreOderRecordListRb = null;

    // Detaching the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
