/*
 * Wires GroupDetailFragment's annotated views and clicks. The constructor looks up three required
 * views in the inflated root and assigns them to the fragment's fields, then attaches debounced
 * click listeners to the back and exit views, both of which call onViewClicked. unbind clears
 * those fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.valritra.app.rongyun;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.CustomGridView;

public class GroupDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GroupDetailFragment target;

  private View headerLlBackView;

  private View groupDetailTvExitView;

  public GroupDetailFragment_ViewBinding(final GroupDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mGroupDetailCGVMember = Utils.findRequiredViewAsType(source, R.id.group_detail_cgv_member, "field 'mGroupDetailCGVMember'", CustomGridView.class);
    target.mGroupDetailTvName = Utils.findRequiredViewAsType(source, R.id.group_detail_tv_name, "field 'mGroupDetailTvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_detail_tv_exit, "method 'onViewClicked'");
    groupDetailTvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mGroupDetailCGVMember = null;
    target.mGroupDetailTvName = null;

    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    groupDetailTvExitView.setOnClickListener(null);
    groupDetailTvExitView = null;
  }
}
