/*
 * Connects a ServiceMainActivity to its layout. The title text view is stored in the activity's
 * field and, together with the back container, gets a debouncing click listener that forwards to
 * onViewClicked. Both clicked views are kept here so unbind can detach their listeners, and unbind
 * throws if it is called a second time.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class ServiceMainActivity_ViewBinding implements Unbinder {
  private ServiceMainActivity target;

  private View view7f0901cd;

  private View view7f0901a2;

  public ServiceMainActivity_ViewBinding(ServiceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceMainActivity_ViewBinding(final ServiceMainActivity target, View source) {
    this.target = target;

    View view;
    // The title is looked up once untyped and then cast, so the same instance is both stored in
    // the activity's field and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;

    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
