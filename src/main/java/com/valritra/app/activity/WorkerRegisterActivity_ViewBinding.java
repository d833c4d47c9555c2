/*
 * Connects WorkerRegisterActivity's header back area to its headerLlBack field and routes its
 * clicks, debounced, to onViewClicked. unbind clears the field and the listener, and throws if it
 * is called a second time.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class WorkerRegisterActivity_ViewBinding implements Unbinder {
  private WorkerRegisterActivity target;

  private View headerLlBackView;

  public WorkerRegisterActivity_ViewBinding(WorkerRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerRegisterActivity_ViewBinding(final WorkerRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks header_ll_back, so binding against a layout
    // without this header fails immediately.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'headerLlBack' and method 'onViewClicked'");
    target.headerLlBack = Utils.castView(view, R.id.header_ll_back, "field 'headerLlBack'", LinearLayout.class);
    headerLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkerRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLlBack = null;

    // The listener holds the activity, so it is removed before the stored view is dropped.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
