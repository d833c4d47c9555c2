/*
 * ButterKnife view binding for VideoAdapter.VideoViewHolder: the constructor finds the controller
 * and cover views in the item view and stores them in the holder. unbind clears both fields and
 * can run once per binding.
 */
package com.base.tiktok;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.tiktok.wedget.ControllerView;
import com.valritra.app.R;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoViewHolder target;

  @UiThread
  public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.controllerView = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controllerView'", ControllerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controllerView = null;
    target.ivCover = null;
  }
}
