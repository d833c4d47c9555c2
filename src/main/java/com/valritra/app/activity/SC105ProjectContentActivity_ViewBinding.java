/*
 * Binds SC105ProjectContentActivity's title text and content list and sends back-area and title
 * taps to its onViewClicked. The constructor finds and casts each view under the given root,
 * failing at once when one is missing or of the wrong type. It keeps the two clickable views so
 * unbind can remove their listeners; unbind clears the target first, so a second call throws.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class SC105ProjectContentActivity_ViewBinding implements Unbinder {
  private SC105ProjectContentActivity target;

  private View headerTvTitleView;
  private View headerLlBackView;

  public SC105ProjectContentActivity_ViewBinding(SC105ProjectContentActivity target) {
    // The decor view is searched for the ids, so this form finds the views only once
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SC105ProjectContentActivity_ViewBinding(final SC105ProjectContentActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_tv_title, "field 'mHeaderTvTitle' and method 'onViewClicked'");
    target.mHeaderTvTitle = Utils.castView(view, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    headerTvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView only fills a field; it gets no click listener here.
    target.mAcContentRv = Utils.findRequiredViewAsType(source, R.id.ac_105_content_rv, "field 'mAcContentRv'", RecyclerView.class);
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
  public void unbind() {
    SC105ProjectContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mAcContentRv = null;

    headerTvTitleView.setOnClickListener(null);
    headerTvTitleView = null;
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
  }
}
