/*
 * Wires a PerformanceRecordFragment's list and pull-to-refresh fields to views found in an
 * inflated root view, and clears them again. The constructor must run on the UI thread after the
 * layout exists and throws if either view is missing. unbind may run once; a second call throws
 * because the target has already been dropped.
 */
package com.valritra.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class PerformanceRecordFragment_ViewBinding implements Unbinder {
  private PerformanceRecordFragment target;

  @UiThread
  public PerformanceRecordFragment_ViewBinding(PerformanceRecordFragment target, View source) {
    this.target = target;

    target.mPerformaceRecordRv = Utils.findRequiredViewAsType(source, R.id.performance_record_rv, "field 'mPerformaceRecordRv'", RecyclerView.class);
    target.mPerformaceRecordSRL = Utils.findRequiredViewAsType(source, R.id.performance_record_srl, "field 'mPerformaceRecordSRL'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPerformaceRecordRv = null;
    target.mPerformaceRecordSRL = null;
  }
}
