/*
 * Connects the fragment's bound fields and its click handler to views in the inflated layout. The
 * constructor finds each required view by ID and casts it to the field's type. For the three
 * clickable views it keeps a reference and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses all of this, and the description strings appear in the error
 * raised when a required view is missing.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterMonitorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private CenterMonitorFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View mCenterMonitorTvView;

  private View mHeaderLlBackView;

  private View mHeaderTvSaveView;

  public CenterMonitorFragment_ViewBinding(final CenterMonitorFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mCenterMonitorRv = Utils.findRequiredViewAsType(source, R.id.center_monitor_rv, "field 'mCenterMonitorRv'", RecyclerView.class);
    target.mCenterMonitorSRL = Utils.findRequiredViewAsType(source, R.id.center_monitor_srl, "field 'mCenterMonitorSRL'", SwipeRefreshLayout.class);
    // This view is both a field and a click target, so it is looked up once, cast, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.center_monitor_tv, "field 'mCenterMonitorTv' and method 'onViewClicked'");
    target.mCenterMonitorTv = Utils.castView(view, R.id.center_monitor_tv, "field 'mCenterMonitorTv'", TextView.class);
    mCenterMonitorTvView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCenterMonitorRg = Utils.findRequiredViewAsType(source, R.id.center_monitor_rg_area, "field 'mCenterMonitorRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    mHeaderLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_tv_save, "method 'onViewClicked'");
    mHeaderTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CenterMonitorFragment target = this.target;
    // Fails fast when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mCenterMonitorRv = null;
    target.mCenterMonitorSRL = null;
    target.mCenterMonitorTv = null;
    target.mCenterMonitorRg = null;

    // Removing the listeners stops the views from holding on to the fragment after unbinding.
    mCenterMonitorTvView.setOnClickListener(null);
    mCenterMonitorTvView = null;
    mHeaderLlBackView.setOnClickListener(null);
    mHeaderLlBackView = null;
    mHeaderTvSaveView.setOnClickListener(null);
    mHeaderTvSaveView = null;
  }
}
