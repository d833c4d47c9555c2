/*
 * Butter Knife view binding for CommentEditDialog: the constructor finds the comment input and
 * submit views inside the source view and stores them on the dialog's fields, and unbind sets
 * those fields back to null.
 */
package com.base.tiktok;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CommentEditDialog_ViewBinding implements Unbinder {
  private CommentEditDialog target;

  @UiThread
  public CommentEditDialog_ViewBinding(CommentEditDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.edVideoComment = Utils.findRequiredViewAsType(source, R.id.ed_video_comment, "field 'edVideoComment'", EditText.class);
    target.tvVideoCommentCommit = Utils.findRequiredViewAsType(source, R.id.tv_video_comment_commit, "field 'tvVideoCommentCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentEditDialog target = this.target;
    // Target is nulled right after this check, so a second unbind call throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edVideoComment = null;
    target.tvVideoCommentCommit = null;
  }
}
