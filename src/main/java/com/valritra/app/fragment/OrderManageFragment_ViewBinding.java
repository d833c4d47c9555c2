/*
 * Connects an OrderManageFragment to its layout. The constructor finds each required view under
 * source by id and assigns the title, reset text, list, both search fields, both date texts and
 * the swipe-refresh layout to the fragment's fields. It also attaches debounced click listeners to
 * five views, and each one forwards to onViewClicked, which chooses the action by view id. unbind,
 * allowed once, nulls those fields and removes the five listeners; a second call throws
 * IllegalStateException.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class OrderManageFragment_ViewBinding implements Unbinder {
  private OrderManageFragment target;

  /**
   * Each click-source view is kept in a field so unbind can detach its listener; views used only
   * as fields need no such reference.
   */
  private View mHeaderTvSaveView;

  private View mStartTimeView;

  private View mEndTimeView;

  private View mHeaderLlBackView;

  /**
   * header_iv_img is bound only as a click source, with no fragment field.
   */
  private View mHeaderIvImgView;

  /**
   * Must run on the UI thread. Any missing id throws at once, naming the field or method in the
   * message, so a layout that drops one of these views fails at bind time.
   */
  @UiThread
  public OrderManageFragment_ViewBinding(final OrderManageFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // Fetched untyped because this view is both a field, cast to TextView on the next line, and a
    // click source stored below.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    mHeaderTvSaveView = view;
    // Rapid repeated taps result in a single call. The fragment tells the five sources apart by
    // the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderManageRv = Utils.findRequiredViewAsType(source, R.id.order_manage_rv, "field 'mOrderManageRv'", RecyclerView.class);
    target.mOrderManageEdTarget = Utils.findRequiredViewAsType(source, R.id.order_manage_ed_target, "field 'mOrderManageEdTarget'", EditTextWithDelAndClear.class);
    target.mOrderManageEdNurse = Utils.findRequiredViewAsType(source, R.id.order_manage_ed_nurse, "field 'mOrderManageEdNurse'", EditTextWithDelAndClear.class);
    view = Utils.findRequiredView(source, R.id.order_manage_tv_start_time, "field 'mOrderTvStartTime' and method 'onViewClicked'");
    target.mOrderTvStartTime = Utils.castView(view, R.id.order_manage_tv_start_time, "field 'mOrderTvStartTime'", TextView.class);
    mStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_manage_tv_end_time, "field 'mOrderTvEndTime' and method 'onViewClicked'");
    target.mOrderTvEndTime = Utils.castView(view, R.id.order_manage_tv_end_time, "field 'mOrderTvEndTime'", TextView.class);
    mEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderSRL = Utils.findRequiredViewAsType(source, R.id.order_manage_srl, "field 'mOrderSRL'", SwipeRefreshLayout.class);
    // The back area has a click handler but no fragment field.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    mHeaderLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_iv_img, "method 'onViewClicked'");
    mHeaderIvImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling this.target first makes a repeated call throw. Removing the listeners releases the
   * anonymous listeners that reference the fragment, so the views no longer keep it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mOrderManageRv = null;
    target.mOrderManageEdTarget = null;
    target.mOrderManageEdNurse = null;
    target.mOrderTvStartTime = null;
    target.mOrderTvEndTime = null;
    target.mOrderSRL = null;

    mHeaderTvSaveView.setOnClickListener(null);
    mHeaderTvSaveView = null;
    mStartTimeView.setOnClickListener(null);
    mStartTimeView = null;
    mEndTimeView.setOnClickListener(null);
    mEndTimeView = null;
    mHeaderLlBackView.setOnClickListener(null);
    mHeaderLlBackView = null;
    mHeaderIvImgView.setOnClickListener(null);
    mHeaderIvImgView = null;
  }
}
