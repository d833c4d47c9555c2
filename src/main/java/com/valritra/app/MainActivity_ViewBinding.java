/*
 * Wires MainActivity's login button field from the layout and clears it again on unbind; one
 * binder instance serves one activity until unbind is called.
 */
package com.valritra.app;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mLogin = Utils.findRequiredViewAsType(source, R.id.lo, "field 'mLogin'", Button.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled on the first call, a second unbind call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogin = null;
  }
}
