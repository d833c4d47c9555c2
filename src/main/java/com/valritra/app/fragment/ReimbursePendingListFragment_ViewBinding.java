/*
 * Connects a ReimbursePendingListFragment to the views of its inflated layout and later
 * disconnects it. The constructor stores six required views on the fragment's fields. It also
 * routes clicks on the back header to onViewClicked through a debouncing listener. unbind clears
 * those fields and the listener and may run only once per binding.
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

public class ReimbursePendingListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. unbind sets it to null and uses that to reject a second call.
   */
  private ReimbursePendingListFragment target;

  /**
   * The back header has no field on the fragment, so this reference is kept only so unbind can
   * remove its listener.
   */
  private View headerLlBackView;

  public ReimbursePendingListFragment_ViewBinding(final ReimbursePendingListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTvSave = Utils.findRequiredViewAsType(source, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    target.mReimburseListRv = Utils.findRequiredViewAsType(source, R.id.reimburse_list_rv, "field 'mReimburseListRv'", RecyclerView.class);
    target.mReimburseRg = Utils.findRequiredViewAsType(source, R.id.reimburse_list_rg_status, "field 'mReimburseRg'", RadioGroup.class);
    target.mReimburseRbAll = Utils.findRequiredViewAsType(source, R.id.reimburse_list_rb_all, "field 'mReimburseRbAll'", RadioButton.class);
    target.mReimburseRbReview = Utils.findRequiredViewAsType(source, R.id.reimburse_list_rb_review, "field 'mReimburseRbReview'", RadioButton.class);
    // Missing ids fail here with an exception that quotes the method that needed the view.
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
    ReimbursePendingListFragment target = this.target;
    // A second unbind on the same binding fails instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mReimburseListRv = null;
    target.mReimburseRg = null;
    target.mReimburseRbAll = null;
    target.mReimburseRbReview = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
