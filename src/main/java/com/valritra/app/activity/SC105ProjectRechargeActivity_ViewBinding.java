/*
 * Connects SC105ProjectRechargeActivity's annotated fields and click method to views looked up in
 * the activity's layout, and disconnects them again on unbind. The constructor finds each view by
 * id and assigns it to the target's field. For the title, total and back views it also installs a
 * debouncing click listener that forwards to onViewClicked. Those three clickable views are kept
 * so unbind can remove their listeners.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class SC105ProjectRechargeActivity_ViewBinding implements Unbinder {
  private SC105ProjectRechargeActivity target;

  private View view7f0904f8;

  private View view7f0904f7;

  private View view7f0904ef;

  public SC105ProjectRechargeActivity_ViewBinding(SC105ProjectRechargeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SC105ProjectRechargeActivity_ViewBinding(final SC105ProjectRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the field and method names, if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAc105ProjectRechargeRv = Utils.findRequiredViewAsType(source, R.id.ac_105_project_recharge_rv, "field 'mAc105ProjectRechargeRv'", RecyclerView.class);
    target.mItemEmpty = Utils.findRequiredViewAsType(source, R.id.item_empty, "field 'mItemEmpty'", RelativeLayout.class);
    // The back view has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SC105ProjectRechargeActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mAc105ProjectRechargeRv = null;
    target.mItemEmpty = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
