/*
 * Binds the views of the join-user screen into the fragment's fields and routes clicks on the
 * header back control to the fragment's onViewClicked. The constructor looks up each required view
 * by id and casts it to the field's type. It keeps the back view so that unbind can later detach
 * its listener. unbind nulls every bound field and clears the listener, and it may run only once
 * per binding.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterJoinUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind call is detected.
   */
  private CenterJoinUserFragment target;

  /**
   * Held only so unbind can remove the click listener it attached here.
   */
  private View viewSource;

  @UiThread
  public CenterJoinUserFragment_ViewBinding(final CenterJoinUserFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing from the
    // layout or the view has another type.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mJoinUserRbRefused = Utils.findRequiredViewAsType(source, R.id.joinUser_rb_refused, "field 'mJoinUserRbRefused'", RadioButton.class);
    target.mJoinUserRbReviewed = Utils.findRequiredViewAsType(source, R.id.joinUser_rb_reviewed, "field 'mJoinUserRbReviewed'", RadioButton.class);
    target.mJoinUserRbUnreviewed = Utils.findRequiredViewAsType(source, R.id.joinUser_rb_unreviewed, "field 'mJoinUserRbUnreviewed'", RadioButton.class);
    target.mJoinUserRv = Utils.findRequiredViewAsType(source, R.id.joinUser_rv, "field 'mJoinUserRv'", RecyclerView.class);
    target.mJoinUserSrl = Utils.findRequiredViewAsType(source, R.id.joinUser_srl, "field 'mJoinUserSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    viewSource = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding one to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterJoinUserFragment target = this.target;
    // A second unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mJoinUserRbRefused = null;
    target.mJoinUserRbReviewed = null;
    target.mJoinUserRbUnreviewed = null;
    target.mJoinUserRv = null;
    target.mJoinUserSrl = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
