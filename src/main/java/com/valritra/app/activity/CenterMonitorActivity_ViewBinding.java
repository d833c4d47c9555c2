/*
 * Binds CenterMonitorActivity's WebView field and the back row's click handler to views under a
 * root view. unbind clears both and may run only once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterMonitorActivity_ViewBinding implements Unbinder {
  private CenterMonitorActivity target;

  private View centerMonitorLlBackView;

  public CenterMonitorActivity_ViewBinding(CenterMonitorActivity target) {
    // The decor view holds the layout set by setContentView, so both ids are found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CenterMonitorActivity_ViewBinding(final CenterMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterMonitorWebView = Utils.findRequiredViewAsType(source, R.id.center_monitor_webView, "field 'mCenterMonitorWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.center_monitor_ll_back, "method 'onViewClicked'");
    centerMonitorLlBackView = view;
    // The back row is bound only to onViewClicked and is kept so its listener can be removed
    // later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first makes a repeated unbind throw.
   */
  @Override
  public void unbind() {
    CenterMonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterMonitorWebView = null;

    // Removing the listener stops the back row from holding a reference to the activity.
    centerMonitorLlBackView.setOnClickListener(null);
    centerMonitorLlBackView = null;
  }
}
