/*
 * Links ServiceObjectDetailActivity's title, radio group and web view fields, plus the back-header
 * click, to views under a root view, and undoes this in unbind. The single-argument constructor
 * roots the lookup at the activity's decor view. Unbind clears the fields, detaches the listener
 * and throws if called a second time.
 */
package com.base.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.dalmevex.widget.MyWebView;

public class ServiceObjectDetailActivity_ViewBinding implements Unbinder {
  private ServiceObjectDetailActivity target;

  /**
   * Held only so unbind can detach the back-header listener.
   */
  private View view2131297157;

  @UiThread
  public ServiceObjectDetailActivity_ViewBinding(ServiceObjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceObjectDetailActivity_ViewBinding(final ServiceObjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mRgRecord = Utils.findRequiredViewAsType(source, R.id.rg_record, "field 'mRgRecord'", RadioGroup.class);
    // Throws if the view with this id is missing or is not a MyWebView.
    target.mWvDetail = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'mWvDetail'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceObjectDetailActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mRgRecord = null;
    target.mWvDetail = null;

    // Dropping the listener ends the reference from the back view to the activity.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
