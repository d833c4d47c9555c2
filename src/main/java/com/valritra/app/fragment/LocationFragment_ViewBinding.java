/*
 * Finds the views of the fragment layout in the given root, casts them and stores them in the
 * fragment's fields. It also attaches click listeners to the title and back views that forward to
 * onViewClicked. unbind nulls those fields and removes both listeners, and a second unbind throws.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valritra.app.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * The title and back views are kept only so unbind can remove their click listeners.
   */
  private View headerTitleView;
  private View headerBackView;

  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    headerTitleView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeaderTvSave = Utils.findRequiredViewAsType(source, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.location_mapView, "field 'mMapView'", MapView.class);
    target.mProjectDetailItemInfo = Utils.findRequiredViewAsType(source, R.id.project_item_mark, "field 'mProjectDetailItemInfo'", RelativeLayout.class);
    target.mProjectDetailItemTvName = Utils.findRequiredViewAsType(source, R.id.project_item_mark_tv_name, "field 'mProjectDetailItemTvName'", TextView.class);
    target.mProjectDetailItemTvAge = Utils.findRequiredViewAsType(source, R.id.project_item_mark_tv_age, "field 'mProjectDetailItemTvAge'", TextView.class);
    target.mProjectDetailItemTvLevel = Utils.findRequiredViewAsType(source, R.id.project_item_mark_tv_level, "field 'mProjectDetailItemTvLevel'", TextView.class);
    target.mProjectDetailItemIvPortrait = Utils.findRequiredViewAsType(source, R.id.project_item_mark_iv_portrait, "field 'mProjectDetailItemIvPortrait'", ImageView.class);
    // The back view has no field in the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mMapView = null;
    target.mProjectDetailItemInfo = null;
    target.mProjectDetailItemTvName = null;
    target.mProjectDetailItemTvAge = null;
    target.mProjectDetailItemTvLevel = null;
    target.mProjectDetailItemIvPortrait = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    headerTitleView.setOnClickListener(null);
    headerTitleView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
