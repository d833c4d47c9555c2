/*
 * Attaches the reimbursement list layout's title, save, list and status-group views to a
 * ReimburseListFragment and sends back-view clicks to its onViewClicked, dropping rapid repeat
 * clicks. unbind clears those fields and the listener, and a second unbind throws.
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

public class ReimburseListFragment_ViewBinding implements Unbinder {
  private ReimburseListFragment target;

  /**
   * Kept only so unbind can remove the back view's click listener, which refers to the fragment.
   */
  private View mBackView;

  public ReimburseListFragment_ViewBinding(final ReimburseListFragment target, View source) {
    this.target = target;

    View view;
    // Each id must exist under source with the field's widget type, or binding fails here.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderTvSave = Utils.findRequiredViewAsType(source, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    target.mReimburseListRv = Utils.findRequiredViewAsType(source, R.id.reimburse_list_rv, "field 'mReimburseListRv'", RecyclerView.class);
    target.mReimburseListRgStatus = Utils.findRequiredViewAsType(source, R.id.reimburse_list_rg_status, "field 'mReimburseListRgStatus'", RadioGroup.class);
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
    ReimburseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mReimburseListRv = null;
    target.mReimburseListRgStatus = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
