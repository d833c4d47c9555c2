/*
 * Binds NewsActivity's title and list fields and sends clicks on two back controls to its
 * onViewClicked, using a debouncing listener for each. unbind clears the fields and listeners, and
 * may succeed only once.
 */
package com.daltatix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View view2131297161;

  private View view2131297157;

  /**
   * With no root view given, the window's decor view is used, so ids are searched across the whole
   * activity layout.
   */
  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back text has no field on the activity. It is looked up only to attach the listener, and
    // it is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout is handled the same way and goes to the same onViewClicked method, which
    // closes the screen for either id.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297157 = view;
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
    NewsActivity target = this.target;
    // A repeated unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTvTitle = null;
    target.rv = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
