/*
 * Binds the activity's navigation-bar field to its view and clears it again. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks the view up in
 * the given root, and unbind() drops the field.
 */
package com.dalmevex;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.valritra.app.R;

public class NurseHomePageActivity_ViewBinding implements Unbinder {
  private NurseHomePageActivity target;

  @UiThread
  public NurseHomePageActivity_ViewBinding(NurseHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NurseHomePageActivity_ViewBinding(NurseHomePageActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'mNavigationBar'", EasyNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseHomePageActivity target = this.target;
    // A second unbind() call throws here because the target was nulled by the first, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
  }
}
