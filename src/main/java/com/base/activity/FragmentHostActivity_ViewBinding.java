/*
 * Finds the NoScrollViewPager with id fragment_host_vp under a root view and stores it in the
 * activity's mFragmentHostVp. unbind clears that field and throws if it is called a second time.
 */
package com.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.zoom.NoScrollViewPager;
import com.dalmevex.R;

public class FragmentHostActivity_ViewBinding implements Unbinder {
  private FragmentHostActivity target;

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target) {
    // Searches from the window decor view, which holds the activity's content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentHostActivity_ViewBinding(FragmentHostActivity target, View source) {
    this.target = target;

    target.mFragmentHostVp = Utils.findRequiredViewAsType(source, R.id.fragment_host_vp, "field 'mFragmentHostVp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentHostVp = null;
  }
}
