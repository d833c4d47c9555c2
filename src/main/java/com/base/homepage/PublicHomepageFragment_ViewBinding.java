/*
 * Sets tabTitle and viewPager on a PublicHomepageFragment from its inflated view, and unbind nulls
 * them again. The target is dropped before the fields are cleared, so a second unbind hits the
 * null check and throws.
 */
package com.base.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valritra.app.R;

public class PublicHomepageFragment_ViewBinding implements Unbinder {
  private PublicHomepageFragment target;

  @UiThread
  public PublicHomepageFragment_ViewBinding(PublicHomepageFragment target, View source) {
    this.target = target;

    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    // The pager is looked up as MyViewPager, so the view with this id must be that class or a
    // subclass. Otherwise the lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicHomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;
  }
}
