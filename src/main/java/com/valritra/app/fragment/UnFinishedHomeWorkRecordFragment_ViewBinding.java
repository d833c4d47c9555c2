/*
 * Connects UnFinishedHomeWorkRecordFragment to its inflated layout. The constructor finds each
 * required view by id and fails if one is missing or of the wrong type. It stores the title,
 * search box, list and swipe layout in the fragment's fields, and gives both the title and the
 * back button a debouncing listener that calls onViewClicked. unbind may run once: it nulls those
 * four fields, detaches both listeners and throws IllegalStateException if called again.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class UnFinishedHomeWorkRecordFragment_ViewBinding implements Unbinder {
  private UnFinishedHomeWorkRecordFragment target;

  /**
   * Held, like the field below, only so unbind can remove the listener it attached.
   */
  private View view7f0904f8;

  private View view7f0904ef;

  public UnFinishedHomeWorkRecordFragment_ViewBinding(
      final UnFinishedHomeWorkRecordFragment target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target. It is found as a plain View first, then cast
    // to TextView for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUnfinishedHomeWorkEdName = Utils.findRequiredViewAsType(source, R.id.unfinished_home_work_ed_name, "field 'mUnfinishedHomeWorkEdName'", EditText.class);
    target.mUnfinishedHomeWorkRv = Utils.findRequiredViewAsType(source, R.id.unfinished_home_work_rv, "field 'mUnfinishedHomeWorkRv'", RecyclerView.class);
    target.mUnfinishedHomeWorkSRL = Utils.findRequiredViewAsType(source, R.id.unfinished_home_work_srl, "field 'mUnfinishedHomeWorkSRL'", SwipeRefreshLayout.class);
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
    UnFinishedHomeWorkRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mUnfinishedHomeWorkEdName = null;
    target.mUnfinishedHomeWorkRv = null;
    target.mUnfinishedHomeWorkSRL = null;

    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
