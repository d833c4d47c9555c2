/*
 * Binds the tab strip and the RecyclerView of a HomepageServiceFragment from its root view, then
 * releases them. The constructor looks up both views by id and casts them to the field types, and
 * unbind clears the references.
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

public class HomepageServiceFragment_ViewBinding implements Unbinder {
  private HomepageServiceFragment target;

  @UiThread
  public HomepageServiceFragment_ViewBinding(HomepageServiceFragment target, View source) {
    this.target = target;

    target.mHpFragmentCompanyXtl = Utils.findRequiredViewAsType(source, R.id.hp_fragment_xtl, "field 'mHpFragmentCompanyXtl'", XTabLayout.class);
    target.mHpFragmentCompanyRv = Utils.findRequiredViewAsType(source, R.id.hp_fragment_rv, "field 'mHpFragmentCompanyRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageServiceFragment target = this.target;
    // The target is nulled just below, so unbind works once per binding and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHpFragmentCompanyXtl = null;
    target.mHpFragmentCompanyRv = null;
  }
}
