/*
 * Binds ServiceCenterActivity's seven TextView fields and its back-header click handler to views
 * found under a root view, and releases them again in unbind. The one-argument constructor uses
 * the activity window's decor view as that root, so the layout must already be set. Unbind may run
 * only once: a second call finds target null and throws.
 */
package com.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ServiceCenterActivity target;

  /**
   * Back-header view, kept only so unbind can remove its click listener.
   */
  private View view2131297157;

  @UiThread
  public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
    // Reads the activity's window, so this must run after setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that error.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mServiceCenterTvName = Utils.findRequiredViewAsType(source, R.id.service_center_tv_name, "field 'mServiceCenterTvName'", TextView.class);
    target.mServiceCenterTvCity = Utils.findRequiredViewAsType(source, R.id.service_center_tv_city, "field 'mServiceCenterTvCity'", TextView.class);
    target.mServiceCenterTvAddress = Utils.findRequiredViewAsType(source, R.id.service_center_tv_address, "field 'mServiceCenterTvAddress'", TextView.class);
    target.mServiceCenterTvFunctionary = Utils.findRequiredViewAsType(source, R.id.service_center_tv_functionary, "field 'mServiceCenterTvFunctionary'", TextView.class);
    target.mServiceCenterTvPhone = Utils.findRequiredViewAsType(source, R.id.service_center_tv_phone, "field 'mServiceCenterTvPhone'", TextView.class);
    target.mServiceCenterTvTel = Utils.findRequiredViewAsType(source, R.id.service_center_tv_tel, "field 'mServiceCenterTvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297157 = view;
    // The debouncing listener drops a second click that arrives before the first one's handling
    // has finished on the main thread.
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
    ServiceCenterActivity target = this.target;
    // Guards against clearing twice; target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mServiceCenterTvName = null;
    target.mServiceCenterTvCity = null;
    target.mServiceCenterTvAddress = null;
    target.mServiceCenterTvFunctionary = null;
    target.mServiceCenterTvPhone = null;
    target.mServiceCenterTvTel = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
