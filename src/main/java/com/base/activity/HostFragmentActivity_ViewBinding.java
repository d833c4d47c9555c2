/*
 * Binds HostFragmentActivity's header bar LinearLayout and title TextView from a root view, and
 * sends clicks on the back header to onViewClicked through a debouncing listener. The second
 * constructor does the lookups, and each one throws if its id is missing or its view has the wrong
 * type. unbind clears both fields and the listener and throws on a second call.
 */
package com.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class HostFragmentActivity_ViewBinding implements Unbinder {
  private HostFragmentActivity target;

  private View view7f090385;

  @UiThread
  public HostFragmentActivity_ViewBinding(HostFragmentActivity target) {
    // Searches from the decor view, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostFragmentActivity_ViewBinding(final HostFragmentActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mHeader_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeader_tv_title'", TextView.class);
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
    HostFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTitle = null;
    target.mHeader_tv_title = null;

    // Detaching the listener removes the back header view's reference to the listener, and with it
    // to the activity.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
