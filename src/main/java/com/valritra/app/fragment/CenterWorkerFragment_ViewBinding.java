/*
 * Connects the annotated fields of CenterWorkerFragment to the views with matching ids under the
 * given root. Clicks on the header back and save views are routed to the fragment's onViewClicked.
 * unbind reverses both steps. The constructor needs a root that contains every id, because the
 * required lookups throw when an id is missing.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterWorkerFragment_ViewBinding implements Unbinder {
  private CenterWorkerFragment target;

  /**
   * The two click targets are kept only so that unbind can detach their listeners. The back view
   * has no field in the fragment.
   */
  private View headerTvSaveView;

  private View headerLlBackView;

  @UiThread
  public CenterWorkerFragment_ViewBinding(final CenterWorkerFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    // The debouncing listener ignores repeated taps that arrive before the current click has been
    // handled, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkerListRv = Utils.findRequiredViewAsType(source, R.id.worker_list_rv_onJob, "field 'mWorkerListRv'", RecyclerView.class);
    target.mWorkerListRvPartTime = Utils.findRequiredViewAsType(source, R.id.worker_list_rv_partTime, "field 'mWorkerListRvPartTime'", RecyclerView.class);
    target.mWorkerListRvResign = Utils.findRequiredViewAsType(source, R.id.worker_list_rv_resign, "field 'mWorkerListRvResign'", RecyclerView.class);
    target.mWorkerListRvDisable = Utils.findRequiredViewAsType(source, R.id.worker_list_rv_disable, "field 'mWorkerListRvDisable'", RecyclerView.class);
    target.mWokerListRG = Utils.findRequiredViewAsType(source, R.id.worker_list_rg_status, "field 'mWokerListRG'", RadioGroup.class);
    // This lookup only attaches a listener, because the fragment has no field for the back view.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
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
    CenterWorkerFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mWorkerListRv = null;
    target.mWorkerListRvPartTime = null;
    target.mWorkerListRvResign = null;
    target.mWorkerListRvDisable = null;
    target.mWokerListRG = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
