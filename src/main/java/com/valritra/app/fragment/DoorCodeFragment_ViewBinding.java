/*
 * Connects DoorCodeFragment to its root view: the constructor assigns the title and QR image
 * fields and attaches debouncing click listeners to the back and refresh views, and both listeners
 * forward to onViewClicked, which tells them apart by view id. unbind reverses every assignment
 * and removes both listeners, so the views no longer reference the fragment.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class DoorCodeFragment_ViewBinding implements Unbinder {
  private DoorCodeFragment target;

  private View headerBackView;

  private View refreshView;

  @UiThread
  public DoorCodeFragment_ViewBinding(DoorCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // so a layout change fails at bind time rather than later.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mQrImage = Utils.findRequiredViewAsType(source, R.id.door_code_iv_img, "field 'mQrImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    // The clickable views are kept so that unbind can detach their listeners.
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_code_tv_refresh, "method 'onViewClicked'");
    refreshView = view;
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
    DoorCodeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mQrImage = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
