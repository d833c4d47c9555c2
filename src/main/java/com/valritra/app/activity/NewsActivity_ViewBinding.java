/*
 * Connects NewsActivity to its layout: it finds the title text and the list by id, assigns them to
 * the activity's fields, and routes clicks on both back controls to onViewClicked; unbind undoes
 * all of it.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View view7f0904f3;

  private View view7f0904ef;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // With no explicit root, views are searched under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    target.mHpNewsRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mHpNewsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view7f0904f3 = view;
    // The debouncing listener drops repeat taps until it is re-enabled after the first click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTvTitle = null;
    target.mHpNewsRv = null;

    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
