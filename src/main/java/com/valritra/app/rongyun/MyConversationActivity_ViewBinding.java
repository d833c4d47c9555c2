/*
 * Binds MyConversationActivity's header. The constructor finds the title text and the icon as
 * required views, and sends taps on the back and right header areas through debounced listeners to
 * onViewClicked. unbind nulls those fields and listeners, and throws IllegalStateException if run
 * again.
 */
package com.valritra.app.rongyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class MyConversationActivity_ViewBinding implements Unbinder {
  private MyConversationActivity target;

  private View headerLlBackView;

  private View headerFlView;

  public MyConversationActivity_ViewBinding(MyConversationActivity target) {
    // For an activity the search root is the window's decor view, so every view set through
    // setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyConversationActivity_ViewBinding(final MyConversationActivity target, View source) {
    this.target = target;

    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mHeaderIvImg = Utils.findRequiredViewAsType(source, R.id.header_iv_img, "field 'mHeaderIvImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_fl, "method 'onViewClicked'");
    headerFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderIvImg = null;

    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    headerFlView.setOnClickListener(null);
    headerFlView = null;
  }
}
