/*
 * Binds VisitorHomePageActivity's navigation bar field to the view with id navigationBar, and
 * clears it again on unbind.
 */
package com.bralabex;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.valritra.app.R;

public class VisitorHomePageActivity_ViewBinding implements Unbinder {
  private VisitorHomePageActivity target;

  @UiThread
  public VisitorHomePageActivity_ViewBinding(VisitorHomePageActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorHomePageActivity_ViewBinding(VisitorHomePageActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", EasyNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorHomePageActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
  }
}
