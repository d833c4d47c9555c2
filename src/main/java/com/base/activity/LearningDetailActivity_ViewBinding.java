/*
 * Connects a LearningDetailActivity to its layout: the constructor looks up the title text, a
 * content text view and a WebView by id and writes them into the activity's fields, then hooks the
 * two back controls to the activity's onViewClicked. unbind later reverses this by clearing the
 * fields and the two listeners, and it can run only once.
 */
package com.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmevex.R;

public class LearningDetailActivity_ViewBinding implements Unbinder {
  private LearningDetailActivity target;

  private View headerTvBackView;

  private View headerLlBackView;

  @UiThread
  public LearningDetailActivity_ViewBinding(LearningDetailActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningDetailActivity_ViewBinding(final LearningDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mLearningTvContent = Utils.findRequiredViewAsType(source, R.id.learning_tv_content, "field 'mLearningTvContent'", TextView.class);
    target.mLearningWw = Utils.findRequiredViewAsType(source, R.id.learning_wv, "field 'mLearningWw'", WebView.class);
    // The back views get only a click hook and no field; they are kept here so unbind can detach
    // each listener.
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    headerTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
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
    LearningDetailActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind throw instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mLearningTvContent = null;
    target.mLearningWw = null;

    headerTvBackView.setOnClickListener(null);
    headerTvBackView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
