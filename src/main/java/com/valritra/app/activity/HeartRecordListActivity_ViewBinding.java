/*
 * Connects HeartRecordListActivity to its layout. It fills the title and list fields and sends
 * clicks on the title and back views to onViewClicked. unbind clears the fields, detaches both
 * listeners and refuses a second call.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class HeartRecordListActivity_ViewBinding implements Unbinder {
  private HeartRecordListActivity target;

  private View view7f0904f8;

  private View view7f0904ef;

  public HeartRecordListActivity_ViewBinding(HeartRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeartRecordListActivity_ViewBinding(final HeartRecordListActivity target, View source) {
    this.target = target;

    View view;
    // The title view is both a field and a click target, so it is looked up once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView, which keeps the field's type guarantee.
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is only a field and gets no listener, so unbind has nothing to detach for it.
    target.mHeartRecordList = Utils.findRequiredViewAsType(source, R.id.heart_record_list, "field 'mHeartRecordList'", RecyclerView.class);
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
    HeartRecordListActivity target = this.target;
    // A cleared target marks the binding as already released, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeartRecordList = null;

    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
