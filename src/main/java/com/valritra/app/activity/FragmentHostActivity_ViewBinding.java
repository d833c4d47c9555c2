/*
 * Fills FragmentHostActivity's pager field from a root view and clears it on unbind. unbind
 * rejects a second call.
 */
package com.valritra.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.zoom.NoScrollViewPager;

public class FragmentHostActivity_ViewBinding implements Unbinder {
  private FragmentHostActivity target;

  public FragmentHostActivity_ViewBinding(FragmentHostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FragmentHostActivity_ViewBinding(FragmentHostActivity target, View source) {
    this.target = target;

    // Throws if fragment_host_vp is missing from the layout or is not a NoScrollViewPager.
    target.mFragmentHostVp = Utils.findRequiredViewAsType(source, R.id.fragment_host_vp, "field 'mFragmentHostVp'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentHostActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentHostVp = null;
  }
}
