/*
 * Connects a HeartRecordListActivity to its views: the title TextView and the RecyclerView become
 * activity fields, and both the title and the back header forward clicks to onViewClicked through
 * debouncing listeners. unbind nulls the two fields and removes both listeners, and it throws if
 * the binding was already cleared.
 */
package com.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class HeartRecordListActivity_ViewBinding implements Unbinder {
  private HeartRecordListActivity target;

  private View view7f09038e;

  private View view7f090385;

  @UiThread
  public HeartRecordListActivity_ViewBinding(HeartRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartRecordListActivity_ViewBinding(final HeartRecordListActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is found once as a plain View and then
    // cast; the cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // Kept so unbind can detach the listener from the title.
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeartRecordList = Utils.findRequiredViewAsType(source, R.id.heart_record_list, "field 'mHeartRecordList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385 = view;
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
    HeartRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeartRecordList = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that reference the activity.
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
