/*
 * Binds CenterWorkerSelectorActivity to its layout with ButterKnife: the constructor looks up the
 * four annotated views in the given root and stores them in the activity's fields. It also sends
 * clicks on the save and back views to onViewClicked. unbind clears those fields and listeners and
 * may run only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterWorkerSelectorActivity_ViewBinding implements Unbinder {
  private CenterWorkerSelectorActivity target;

  private View headerTvSaveView;

  private View headerLlBackView;

  public CenterWorkerSelectorActivity_ViewBinding(CenterWorkerSelectorActivity target) {
    // With no root given, binding uses the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CenterWorkerSelectorActivity_ViewBinding(final CenterWorkerSelectorActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    headerTvSaveView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, so onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWorkerListTv = Utils.findRequiredViewAsType(source, R.id.worker_list_tv, "field 'mWorkerListTv'", TextView.class);
    target.mWorkerListRv = Utils.findRequiredViewAsType(source, R.id.worker_list_rv, "field 'mWorkerListRv'", RecyclerView.class);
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
  public void unbind() {
    CenterWorkerSelectorActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mWorkerListTv = null;
    target.mWorkerListRv = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    headerTvSaveView.setOnClickListener(null);
    headerTvSaveView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
