/*
 * Butter Knife view binding for ServiceMainActivity. It stores the title view in the activity's
 * field and sends clicks on both the title and the back view to onViewClicked through debounced
 * listeners. unbind clears the field and removes both listeners, and it may run only once.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class ServiceMainActivity_ViewBinding implements Unbinder {
  private ServiceMainActivity target;

  private View view7f09038e;

  private View view7f090385;

  @UiThread
  public ServiceMainActivity_ViewBinding(ServiceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMainActivity_ViewBinding(final ServiceMainActivity target, View source) {
    this.target = target;

    View view;
    // The title view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field. It is kept here only so unbind can remove its listener.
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
    ServiceMainActivity target = this.target;
    // The target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;

    // Both listeners are removed, so the views no longer reach this binding or the activity.
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
