/*
 * Connects OtherStoreFragment's title TextView and RecyclerView fields to views found in the
 * inflated layout, and sends clicks on three views to onViewClicked. The constructor does every
 * lookup at once and throws if a required id is missing or has the wrong type. unbind reverses it
 * by nulling the fields and removing the listeners, and it may be called only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class OtherStoreFragment_ViewBinding implements Unbinder {
  private OtherStoreFragment target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View view7f0904ef;

  private View view7f090723;

  private View view7f090725;

  public OtherStoreFragment_ViewBinding(final OtherStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mMyStoreRvRecommend = Utils.findRequiredViewAsType(source, R.id.my_store_rv_recommend, "field 'mMyStoreRvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on the
    // main looper, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_ll_mine, "method 'onViewClicked'");
    view7f090723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_ll_other, "method 'onViewClicked'");
    view7f090725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherStoreFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mMyStoreRvRecommend = null;

    // Removing the listeners also drops their captured reference to the fragment.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f090723.setOnClickListener(null);
    view7f090723 = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
  }
}
