/*
 * Binds the station-management screen's title and list into the fragment and sends clicks on the
 * title and the back control to onViewClicked. The title is clickable, so its single lookup
 * supplies both the field and the listener. viewSource holds the title view and viewSource2 holds
 * the back view, so unbind can detach each listener. A second unbind throws because target is
 * cleared on the first call.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterManageFragment_ViewBinding implements Unbinder {
  private CenterManageFragment target;

  private View viewSource;

  private View viewSource2;

  @UiThread
  public CenterManageFragment_ViewBinding(final CenterManageFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets no listener, so it is not tracked for unbind.
    target.mFgCenterManageRv = Utils.findRequiredViewAsType(source, R.id.fg_center_manage_rv, "field 'mFgCenterManageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    viewSource2 = view;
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
    CenterManageFragment target = this.target;
    // A repeated unbind stops here before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mFgCenterManageRv = null;

    // Clearing both listeners releases the views' references to the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
