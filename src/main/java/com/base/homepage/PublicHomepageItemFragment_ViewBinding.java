/*
 * Assigns the single RecyclerView field of a PublicHomepageItemFragment from its view, and unbind
 * sets it back to null.
 */
package com.base.homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class PublicHomepageItemFragment_ViewBinding implements Unbinder {
  private PublicHomepageItemFragment target;

  @UiThread
  public PublicHomepageItemFragment_ViewBinding(PublicHomepageItemFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown if hp_item_rv is missing or is not a
    // RecyclerView.
    target.hpItemRv = Utils.findRequiredViewAsType(source, R.id.hp_item_rv, "field 'hpItemRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicHomepageItemFragment target = this.target;
    // The target is nulled right after this check, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hpItemRv = null;
  }
}
