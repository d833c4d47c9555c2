/*
 * ButterKnife binding for CompanyFileActivity. The constructor looks up the header title and both
 * back views in the source view. It stores the title in the activity's field and sends clicks on
 * either back view through a debouncing listener to onViewClicked. The back views are kept so that
 * unbind can remove their listeners and drop every reference. A second unbind throws because the
 * target is already null.
 */
package com.daltatix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CompanyFileActivity_ViewBinding implements Unbinder {
  private CompanyFileActivity target;

  private View headerTvBackView;

  private View headerLlBackView;

  @UiThread
  public CompanyFileActivity_ViewBinding(CompanyFileActivity target) {
    // With no explicit source, views are found in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyFileActivity_ViewBinding(final CompanyFileActivity target, View source) {
    this.target = target;

    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    View view;
    // A required lookup throws when the ID is absent from the layout, and the message names the
    // bound field or method.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    headerTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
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
    CompanyFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTvTitle = null;

    headerTvBackView.setOnClickListener(null);
    headerTvBackView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
