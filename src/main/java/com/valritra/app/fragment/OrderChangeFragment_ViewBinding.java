/*
 * Connects an OrderChangeFragment to views under a given root view. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It then attaches debounced click
 * listeners to the confirm text, the header back area and the new-type row, and each listener
 * passes the clicked view to the fragment's onViewClicked. unbind undoes this once by clearing the
 * fragment's fields and detaching the three listeners; a second call throws.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

public class OrderChangeFragment_ViewBinding implements Unbinder {
  private OrderChangeFragment target;

  /**
   * Kept so unbind can remove the click listener; the same view is also stored in the fragment's
   * mOrderChangeTvConfirm field.
   */
  private View mConfirmView;

  /**
   * The back area is bound only as a click source, with no fragment field, so this is the only
   * reference kept to it.
   */
  private View mHeaderLlBackView;

  private View mNewTypeView;

  /**
   * Must run on the UI thread. Each lookup throws if its id is absent under source, and the quoted
   * text names the field or method in the error, so a layout missing any of these ids fails here
   * at bind time.
   */
  @UiThread
  public OrderChangeFragment_ViewBinding(final OrderChangeFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mOrderChangeIvPortrait = Utils.findRequiredViewAsType(source, R.id.order_change_iv_portrait, "field 'mOrderChangeIvPortrait'", ImageView.class);
    target.mOrderChangeTvContent = Utils.findRequiredViewAsType(source, R.id.order_change_tv_content, "field 'mOrderChangeTvContent'", TextView.class);
    target.mOrderChangeTvType = Utils.findRequiredViewAsType(source, R.id.order_change_tv_type, "field 'mOrderChangeTvType'", TextView.class);
    target.mOrderChangeTvTarget = Utils.findRequiredViewAsType(source, R.id.order_change_tv_target, "field 'mOrderChangeTvTarget'", TextView.class);
    target.mOrderChangeTvNumber = Utils.findRequiredViewAsType(source, R.id.order_change_tv_number, "field 'mOrderChangeTvNumber'", TextView.class);
    target.mOrderChangeTvNewType = Utils.findRequiredViewAsType(source, R.id.order_change_tv_new_type, "field 'mOrderChangeTvNewType'", TextView.class);
    target.mOrderChangeTvRemark = Utils.findRequiredViewAsType(source, R.id.order_change_tv_remark, "field 'mOrderChangeTvRemark'", EditTextWithDelAndClear.class);
    // Fetched untyped first because this view is both a field, cast to TextView on the next line,
    // and a click source stored below.
    view = Utils.findRequiredView(source, R.id.order_change_tv_confirm, "field 'mOrderChangeTvConfirm' and method 'onViewClicked'");
    target.mOrderChangeTvConfirm = Utils.castView(view, R.id.order_change_tv_confirm, "field 'mOrderChangeTvConfirm'", TextView.class);
    mConfirmView = view;
    // Rapid repeated taps are collapsed so one burst does not reach onViewClicked several times;
    // the fragment tells the three sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    mHeaderLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_change_ll_new_type, "method 'onViewClicked'");
    mNewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * this.target is cleared before anything else, so a repeated call hits the null check and
   * throws. Removing the listeners releases the anonymous listeners that hold the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mOrderChangeIvPortrait = null;
    target.mOrderChangeTvContent = null;
    target.mOrderChangeTvType = null;
    target.mOrderChangeTvTarget = null;
    target.mOrderChangeTvNumber = null;
    target.mOrderChangeTvNewType = null;
    target.mOrderChangeTvRemark = null;
    target.mOrderChangeTvConfirm = null;

    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
    mHeaderLlBackView.setOnClickListener(null);
    mHeaderLlBackView = null;
    mNewTypeView.setOnClickListener(null);
    mNewTypeView = null;
  }
}
