/*
 * Connects an AgedFileActivity's views to its fields and its click handler, and undoes that
 * connection later. The constructor looks up three views by id under the source view and stores
 * them in the activity's fields. It then attaches debouncing click listeners to the two
 * back-header views, and both listeners forward to onViewClicked. unbind clears the fields and the
 * listeners, and it may be called only once after construction.
 */
package com.eldevan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class AgedFileActivity_ViewBinding implements Unbinder {
  private AgedFileActivity target;

  private View view2131297161;

  private View view2131297157;

  @UiThread
  public AgedFileActivity_ViewBinding(AgedFileActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgedFileActivity_ViewBinding(final AgedFileActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mAgedComplexFileRv = Utils.findRequiredViewAsType(source, R.id.aged_complex_file_rv, "field 'mAgedComplexFileRv'", RecyclerView.class);
    target.mAgedComplexFileTv = Utils.findRequiredViewAsType(source, R.id.aged_complex_file_tv, "field 'mAgedComplexFileTv'", TextView.class);
    // This view has no field of its own. It is kept in view2131297161 only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297157 = view;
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
    AgedFileActivity target = this.target;
    // A second unbind throws here. Nulling target first means a later call always fails rather
    // than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mAgedComplexFileRv = null;
    target.mAgedComplexFileTv = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
