/*
 * Connects the recharge fragment to its inflated layout. The constructor looks up each required
 * view, stores it in the fragment's field, and attaches debounced click listeners to the end date,
 * start date, back, search and reset views, all forwarding to onViewClicked. The clicked views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind clears
 * the fragment's view fields and those listeners, and it may be called only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterRechargeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private CenterRechargeFragment target;

  private View view7f090a07;

  private View view7f090a0a;

  private View view7f0904ef;

  private View view7f090a09;

  private View view7f090a08;

  public CenterRechargeFragment_ViewBinding(final CenterRechargeFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // The end and start date views are both fields and click targets, so each is looked up once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.recharge_tv_end_time, "field 'mRechargeTvEndTime' and method 'onViewClicked'");
    target.mRechargeTvEndTime = Utils.castView(view, R.id.recharge_tv_end_time, "field 'mRechargeTvEndTime'", TextView.class);
    view7f090a07 = view;
    // Each click passes the clicked view, which onViewClicked tells apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv_start_time, "field 'mRechargeTvStartTime' and method 'onViewClicked'");
    target.mRechargeTvStartTime = Utils.castView(view, R.id.recharge_tv_start_time, "field 'mRechargeTvStartTime'", TextView.class);
    view7f090a0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRechargeEdName = Utils.findRequiredViewAsType(source, R.id.recharge_ed_name, "field 'mRechargeEdName'", EditText.class);
    target.mRechargeListRv = Utils.findRequiredViewAsType(source, R.id.recharge_list_rv, "field 'mRechargeListRv'", RecyclerView.class);
    target.mRechargeListSrl = Utils.findRequiredViewAsType(source, R.id.recharge_list_srl, "field 'mRechargeListSrl'", SwipeRefreshLayout.class);
    // Back, search and reset are click targets only, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv_search, "method 'onViewClicked'");
    view7f090a09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv_reset, "method 'onViewClicked'");
    view7f090a08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterRechargeFragment target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be collected while the fragment itself
    // lives on.
    target.mHeaderTvTitle = null;
    target.mRechargeTvEndTime = null;
    target.mRechargeTvStartTime = null;
    target.mRechargeEdName = null;
    target.mRechargeListRv = null;
    target.mRechargeListSrl = null;

    // Removing the listeners stops the views from holding a reference back to the fragment through
    // the forwarding callbacks.
    view7f090a07.setOnClickListener(null);
    view7f090a07 = null;
    view7f090a0a.setOnClickListener(null);
    view7f090a0a = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090a09.setOnClickListener(null);
    view7f090a09 = null;
    view7f090a08.setOnClickListener(null);
    view7f090a08 = null;
  }
}
