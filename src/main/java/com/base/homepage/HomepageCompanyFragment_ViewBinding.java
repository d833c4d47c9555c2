/*
 * Binds HomepageCompanyFragment's tab bar and list fields to the views with the matching ids in
 * the inflated layout, failing if either view is absent or of the wrong type, and sets both fields
 * to null again in unbind.
 */
package com.base.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valritra.app.R;

public class HomepageCompanyFragment_ViewBinding implements Unbinder {
  private HomepageCompanyFragment target;

  @UiThread
  public HomepageCompanyFragment_ViewBinding(HomepageCompanyFragment target, View source) {
    this.target = target;

    target.mHpFragmentCompanyXtl = Utils.findRequiredViewAsType(source, R.id.hp_fragment_xtl, "field 'mHpFragmentCompanyXtl'", XTabLayout.class);
    target.mHpFragmentCompanyRv = Utils.findRequiredViewAsType(source, R.id.hp_fragment_rv, "field 'mHpFragmentCompanyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageCompanyFragment target = this.target;
    // The target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHpFragmentCompanyXtl = null;
    target.mHpFragmentCompanyRv = null;
  }
}
