/*
 * Binds AgedFileActivity's title text, file recycler and empty-state label by id. It routes taps
 * on both back views to onViewClicked through debouncing listeners. Those two views are held only
 * so that unbind can remove their listeners. unbind clears every field and may be called once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

//老人档案
public class AgedFileActivity_ViewBinding implements Unbinder {
  private AgedFileActivity target;

  private View view7f0904f3;

  private View view7f0904ef;

  public AgedFileActivity_ViewBinding(AgedFileActivity target) {
    // The one-argument form searches the whole decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public AgedFileActivity_ViewBinding(final AgedFileActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // These are the recycler and label that AgedFileActivity later fills or reveals when its file
    // request returns.
    target.mAgedComplexFileRv = Utils.findRequiredViewAsType(source, R.id.aged_complex_file_rv, "field 'mAgedComplexFileRv'", RecyclerView.class);
    target.mAgedComplexFileTv = Utils.findRequiredViewAsType(source, R.id.aged_complex_file_tv, "field 'mAgedComplexFileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view7f0904f3 = view;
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
    AgedFileActivity target = this.target;
    // target is set to null before the fields are cleared, so any second call throws here instead
    // of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mAgedComplexFileRv = null;
    target.mAgedComplexFileTv = null;

    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
