/*
 * Looks up each view of WorkReviewRecordFragment in its inflated layout and stores it in the
 * fragment's field. Every clickable view is also kept in a field of its own, so unbind can detach
 * its listener later. The constructor must run on a layout holding all these ids, since each
 * required lookup throws when one is missing. unbind may run once: it clears the fragment's fields
 * and listeners, and a second call throws.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Binds the review record list views of WorkReviewRecordFragment and sends clicks on the header and
 * filter views to onViewClicked.
 */
public class WorkReviewRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to detect a repeated unbind.
   */
  private WorkReviewRecordFragment target;

  /**
   * Each of the six view fields holds a view that was given a click listener; it is kept only so
   * unbind can remove that listener.
   */
  private View view7f0904ef;

  private View view7f09136c;

  private View view7f0904f7;

  private View view7f091369;

  private View view7f09136b;

  private View view7f09136a;

  public WorkReviewRecordFragment_ViewBinding(final WorkReviewRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderLL = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderLL'", LinearLayout.class);
    target.mHeaderTvTitile = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitile'", TextView.class);
    // One lookup feeds both the field and the click listener; castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0904f7 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_review_tv_start_time, "field 'mReviewTvStartTime' and method 'onViewClicked'");
    target.mReviewTvStartTime = Utils.castView(view, R.id.work_review_tv_start_time, "field 'mReviewTvStartTime'", TextView.class);
    view7f09136c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_review_tv_end_time, "field 'mReviewTvEndTime' and method 'onViewClicked'");
    target.mReviewTvEndTime = Utils.castView(view, R.id.work_review_tv_end_time, "field 'mReviewTvEndTime'", TextView.class);
    view7f091369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are bound as fields only, with no click handling.
    target.mExpenseRv = Utils.findRequiredViewAsType(source, R.id.work_review_list_rv, "field 'mExpenseRv'", RecyclerView.class);
    target.mExpenseSRL = Utils.findRequiredViewAsType(source, R.id.work_review_list_srl, "field 'mExpenseSRL'", SwipeRefreshLayout.class);
    // Back, search and reset are bound for clicks only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_review_tv_search, "method 'onViewClicked'");
    view7f09136b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_review_tv_reset, "method 'onViewClicked'");
    view7f09136a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkReviewRecordFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLL = null;
    target.mHeaderTvTitile = null;
    target.mHeaderTvSave = null;
    target.mReviewTvStartTime = null;
    target.mReviewTvEndTime = null;
    target.mExpenseRv = null;
    target.mExpenseSRL = null;

    // The listeners are removed so the views no longer hold the fragment through their click
    // handlers.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f09136c.setOnClickListener(null);
    view7f09136c = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f091369.setOnClickListener(null);
    view7f091369 = null;
    view7f09136b.setOnClickListener(null);
    view7f09136b = null;
    view7f09136a.setOnClickListener(null);
    view7f09136a = null;
  }
}
