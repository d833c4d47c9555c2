/*
 * Wires the visitor personal-center fragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches a click listener to each
 * of the three rows that forwards to the fragment's onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it can succeed only once per binding.
 */
package com.bralabex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class VisitorPersonalCenterFragment_ViewBinding implements Unbinder {
  private VisitorPersonalCenterFragment target;

  /**
   * These row views are kept here so unbind can detach their click listeners; of the three, only
   * the detail row is also stored on the fragment.
   */
  private View visitorRlDetailView;
  private View visitorRlPointView;
  private View visitorRlSettingView;

  @UiThread
  public VisitorPersonalCenterFragment_ViewBinding(final VisitorPersonalCenterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source layout or the view has
    // another type; the quoted text names the field in that error.
    target.headerIvBack = Utils.findRequiredViewAsType(source, R.id.header_iv_back, "field 'headerIvBack'", ImageView.class);
    target.headerIvImg = Utils.findRequiredViewAsType(source, R.id.header_iv_img, "field 'headerIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.visitor_rl_detail, "field 'visitorRlDetail' and method 'onViewClicked'");
    target.visitorRlDetail = Utils.castView(view, R.id.visitor_rl_detail, "field 'visitorRlDetail'", RelativeLayout.class);
    visitorRlDetailView = view;
    // DebouncingOnClickListener hands the click to doClick, which passes the clicked view on so
    // the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_rl_point, "method 'onViewClicked'");
    visitorRlPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_rl_setting, "method 'onViewClicked'");
    visitorRlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorPersonalCenterFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIvBack = null;
    target.headerIvImg = null;
    target.visitorRlDetail = null;

    visitorRlDetailView.setOnClickListener(null);
    visitorRlDetailView = null;
    visitorRlPointView.setOnClickListener(null);
    visitorRlPointView = null;
    visitorRlSettingView.setOnClickListener(null);
    visitorRlSettingView = null;
  }
}
