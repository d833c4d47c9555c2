/*
 * Binds SCProjectWorkerListActivity's BindView fields and its OnClick handler through ButterKnife.
 * Four views are looked up from the given root into the activity. The save text, the hide text and
 * the back container forward their clicks to onViewClicked through debouncing listeners. Those
 * three views are also held here so unbind can remove the listeners. unbind works only once and
 * throws IllegalStateException on any later call.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class SCProjectWorkerListActivity_ViewBinding implements Unbinder {
  private SCProjectWorkerListActivity target;

  private View view7f0904f7;

  private View view7f090063;

  private View view7f0904ef;

  public SCProjectWorkerListActivity_ViewBinding(SCProjectWorkerListActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SCProjectWorkerListActivity_ViewBinding(final SCProjectWorkerListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound without a listener. A missing id or a wrong type here throws
    // IllegalStateException at bind time, before the activity's initView runs.
    target.mAcWorkerList = Utils.findRequiredViewAsType(source, R.id.ac_worker_list, "field 'mAcWorkerList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ac_worker_list_hide, "field 'mAcWorkerListHide' and method 'onViewClicked'");
    target.mAcWorkerListHide = Utils.castView(view, R.id.ac_worker_list_hide, "field 'mAcWorkerListHide'", TextView.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SCProjectWorkerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mAcWorkerList = null;
    target.mAcWorkerListHide = null;

    // Each held view gets its listener cleared before the reference is dropped, so the views stop
    // pointing at the activity.
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
