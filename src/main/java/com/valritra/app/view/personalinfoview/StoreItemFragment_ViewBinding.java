/*
 * Points the fragment's RecyclerView field at the store_item_rv view in a given root, and clears
 * it again on unbind. Unbind works once: target is nulled, so a second call throws
 * IllegalStateException.
 */
package com.valritra.app.view.personalinfoview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class StoreItemFragment_ViewBinding implements Unbinder {
  private StoreItemFragment target;

  public StoreItemFragment_ViewBinding(StoreItemFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a RecyclerView, so the
    // fragment's layout must contain it.
    target.mMyStoreRvRecommend = Utils.findRequiredViewAsType(source, R.id.store_item_rv, "field 'mMyStoreRvRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyStoreRvRecommend = null;
  }
}
