/*
 * Fills the news fragment's web view and pull-to-refresh fields from an already inflated view, and
 * clears them again in unbind.
 */
package com.dorbelor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valritra.app.R;
import com.dalmevex.widget.MyWebView;

public class VolunteerNewsFragment_ViewBinding implements Unbinder {
  private VolunteerNewsFragment target;

  @UiThread
  public VolunteerNewsFragment_ViewBinding(VolunteerNewsFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type, so the layout must
    // contain both views.
    target.mVolunteerNewsWv = Utils.findRequiredViewAsType(source, R.id.volunteer_news_wv, "field 'mVolunteerNewsWv'", MyWebView.class);
    target.mPullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'mPullToRefreshScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerNewsFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVolunteerNewsWv = null;
    target.mPullToRefreshScrollView = null;
  }
}
