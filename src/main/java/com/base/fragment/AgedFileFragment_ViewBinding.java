/*
 * Connects an AgedFileFragment to its inflated layout. The constructor finds the life_iv_add view,
 * which must exist, and sends its clicks to the fragment's onViewClicked through a debouncing
 * listener that drops rapid repeats. unbind removes that listener and drops both references, and
 * it may run only once: a second call throws IllegalStateException.
 */
package com.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class AgedFileFragment_ViewBinding implements Unbinder {
  private AgedFileFragment target;

  private View lifeIvAdd;

  @UiThread
  public AgedFileFragment_ViewBinding(final AgedFileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.life_iv_add, "method 'onViewClicked'");
    lifeIvAdd = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    lifeIvAdd.setOnClickListener(null);
    lifeIvAdd = null;
  }
}
