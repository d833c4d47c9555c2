/*
 * Fills NewsFragment's five view fields from the inflated root passed in and attaches no click
 * listeners. Each lookup fails if an id is missing or the view has another type. unbind nulls the
 * fields and may succeed only once.
 */
package com.daltatix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * This field is nulled by unbind and doubles as the marker that bindings were already cleared.
   */
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // The source is the fragment's inflated root, so every id looked up here must exist in that
    // layout.
    target.mHpServiceIvType = Utils.findRequiredViewAsType(source, R.id.hp_service_iv_type, "field 'mHpServiceIvType'", ImageView.class);
    target.mHpPublicNewsRvNursing = Utils.findRequiredViewAsType(source, R.id.hp_public_news_rv_nursing, "field 'mHpPublicNewsRvNursing'", RecyclerView.class);
    target.mHpPublicNewsRvBanner = Utils.findRequiredViewAsType(source, R.id.hp_public_news_rv_banner, "field 'mHpPublicNewsRvBanner'", RecyclerView.class);
    target.mNsl = Utils.findRequiredViewAsType(source, R.id.public_news_root_nsl, "field 'mNsl'", NestedScrollView.class);
    target.mHublicNewsRootLl = Utils.findRequiredViewAsType(source, R.id.public_news_root_ll, "field 'mHublicNewsRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHpServiceIvType = null;
    target.mHpPublicNewsRvNursing = null;
    target.mHpPublicNewsRvBanner = null;
    target.mNsl = null;
    target.mHublicNewsRootLl = null;
  }
}
