/*
 * Connects an OrderReviewsFragment to its layout: the constructor fills the title, rating bar and
 * comment fields from required views and routes clicks on back and commit to onViewClicked.
 * view7f0904ef and view7f09138e hold the back and commit views so that unbind can detach their
 * listeners. unbind clears everything and may run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Binds the rating and comment views of OrderReviewsFragment and sends clicks on back and commit to
 * onViewClicked.
 */
public class OrderReviewsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is what the cleared check reads.
   */
  private OrderReviewsFragment target;

  private View view7f0904ef;

  private View view7f09138e;

  public OrderReviewsFragment_ViewBinding(final OrderReviewsFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mOrderReviewsRbStart = Utils.findRequiredViewAsType(source, R.id.order_reviews_rb_start, "field 'mOrderReviewsRbStart'", RatingBar.class);
    target.mOrderReviewsEdContent = Utils.findRequiredViewAsType(source, R.id.order_reviews_ed_content, "field 'mOrderReviewsEdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so clicks
    // delivered together reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_reviews_tv_commit, "method 'onViewClicked'");
    view7f09138e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderReviewsFragment target = this.target;
    // A second call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mOrderReviewsRbStart = null;
    target.mOrderReviewsEdContent = null;

    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f09138e.setOnClickListener(null);
    view7f09138e = null;
  }
}
