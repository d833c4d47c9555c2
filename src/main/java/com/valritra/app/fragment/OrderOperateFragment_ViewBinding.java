/*
 * Connects the fragment's annotated view fields and its click handler to an inflated layout, and
 * undoes that on unbind. The constructor looks up each id in source, casts the view and stores it
 * on the target. For the nurse, time, confirm and back views it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. Those four views are kept in fields so
 * unbind can remove their listeners. Because unbind clears target first, it can succeed only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

/**
 * 派单
 */

public class OrderOperateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private OrderOperateFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewNurse;

  private View viewTime;

  private View viewConfirm;

  private View viewBack;

  public OrderOperateFragment_ViewBinding(final OrderOperateFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field when the layout lacks the id or the view
    // has a different type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mOrderOperateIvPortrait = Utils.findRequiredViewAsType(source, R.id.order_operate_iv_portrait, "field 'mOrderOperateIvPortrait'", ImageView.class);
    target.mOrderOperateTvContent = Utils.findRequiredViewAsType(source, R.id.order_operate_tv_content, "field 'mOrderOperateTvContent'", TextView.class);
    target.mOrderOperateTvType = Utils.findRequiredViewAsType(source, R.id.order_operate_tv_type, "field 'mOrderOperateTvType'", TextView.class);
    target.mOrderOperateTvTarget = Utils.findRequiredViewAsType(source, R.id.order_operate_tv_target, "field 'mOrderOperateTvTarget'", TextView.class);
    target.mOrderOperateTvNumber = Utils.findRequiredViewAsType(source, R.id.order_operate_tv_number, "field 'mOrderOperateTvNumber'", TextView.class);
    // The same view becomes both the field and the click source; the description string names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.order_operate_tv_nurse, "field 'mOrderOperateTvNurse' and method 'onViewClicked'");
    target.mOrderOperateTvNurse = Utils.castView(view, R.id.order_operate_tv_nurse, "field 'mOrderOperateTvNurse'", TextView.class);
    viewNurse = view;
    // Filters rapid repeat clicks before forwarding, so a quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_operate_tv_time, "field 'mOrderOperateTvTime' and method 'onViewClicked'");
    target.mOrderOperateTvTime = Utils.castView(view, R.id.order_operate_tv_time, "field 'mOrderOperateTvTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOrderOperateTvRemark = Utils.findRequiredViewAsType(source, R.id.order_operate_tv_remark, "field 'mOrderOperateTvRemark'", EditTextWithDelAndClear.class);
    view = Utils.findRequiredView(source, R.id.order_operate_tv_confirm, "field 'mOrderOperateTvConfirm' and method 'onViewClicked'");
    target.mOrderOperateTvConfirm = Utils.castView(view, R.id.order_operate_tv_confirm, "field 'mOrderOperateTvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has no field on the fragment; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderOperateFragment target = this.target;
    // A second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that touches these fields after unbind sees null.
    target.mHeaderTvTitle = null;
    target.mOrderOperateIvPortrait = null;
    target.mOrderOperateTvContent = null;
    target.mOrderOperateTvType = null;
    target.mOrderOperateTvTarget = null;
    target.mOrderOperateTvNumber = null;
    target.mOrderOperateTvNurse = null;
    target.mOrderOperateTvTime = null;
    target.mOrderOperateTvRemark = null;
    target.mOrderOperateTvConfirm = null;

    // Removing the listeners drops the references from the views back to the fragment.
    viewNurse.setOnClickListener(null);
    viewNurse = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
