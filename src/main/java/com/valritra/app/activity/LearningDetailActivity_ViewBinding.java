/*
 * Connects LearningDetailActivity to its layout. The constructor looks up the title text, the web
 * view, the video player and the two content containers, and assigns each to the matching activity
 * field. It then attaches a debounced click listener to each of the two back-button views, and
 * both forward to onViewClicked. Each lookup throws if its view is missing, so a layout that lacks
 * one of these ids fails at bind time. unbind reverses all of this exactly once, nulling the
 * fields and detaching both listeners.
 */
package com.valritra.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

import xyz.doikki.videoplayer.player.VideoView;

public class LearningDetailActivity_ViewBinding implements Unbinder {
  private LearningDetailActivity target;

  /**
   * The back-button views are kept here so that unbind can detach their listeners.
   */
  private View view2131298146;

  private View view2131297770;

  public LearningDetailActivity_ViewBinding(LearningDetailActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LearningDetailActivity_ViewBinding(final LearningDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mLearningWw = Utils.findRequiredViewAsType(source, R.id.learning_wv, "field 'mLearningWw'", WebView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    target.mRLVideoData = Utils.findRequiredViewAsType(source, R.id.rl_video_data, "field 'mRLVideoData'", RelativeLayout.class);
    target.mLLTextData = Utils.findRequiredViewAsType(source, R.id.ll_text_data, "field 'mLLTextData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_tv_back, "method 'onViewClicked'");
    view2131298146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LearningDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of touching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mLearningWw = null;
    target.mVideoView = null;
    target.mRLVideoData = null;
    target.mLLTextData = null;

    view2131298146.setOnClickListener(null);
    view2131298146 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
  }
}
