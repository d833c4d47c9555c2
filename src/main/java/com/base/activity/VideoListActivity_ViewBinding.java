/*
 * Connects VideoListActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the matching activity field, then attaches click listeners to the two
 * back controls that call onViewClicked. unbind reverses this by clearing every field and
 * listener, and it may run only once.
 */
package com.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.valritra.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private VideoListActivity target;

  /**
   * Kept so that unbind can detach the listener set on this view.
   */
  private View headerLlBackView;

  private View ivBackView;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mVideoListVv = Utils.findRequiredViewAsType(source, R.id.video_list_vv, "field 'mVideoListVv'", VideoView.class);
    target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.video_list_rv, "field 'mVideoRv'", RecyclerView.class);
    target.mNsl = Utils.findRequiredViewAsType(source, R.id.video_list_nsl, "field 'mNsl'", NestedScrollView.class);
    target.mMenuRl = Utils.findRequiredViewAsType(source, R.id.video_list_rl, "field 'mMenuRl'", RelativeLayout.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.video_list_ll, "field 'mLlMenu'", LinearLayout.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.video_list_menu, "field 'mMenu'", MagicIndicator.class);
    target.mTopMenu = Utils.findRequiredViewAsType(source, R.id.video_list_top_menu, "field 'mTopMenu'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.video_list_vp, "field 'mViewPager'", ViewPager.class);
    // Both back controls route to the same onViewClicked, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    headerLlBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    VideoListActivity target = this.target;
    // A second call to unbind fails here instead of silently clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are dropped so the activity no longer holds its views after unbinding.
    target.mHeaderTvTitle = null;
    target.mVideoListVv = null;
    target.mVideoRv = null;
    target.mNsl = null;
    target.mMenuRl = null;
    target.mLlMenu = null;
    target.mMenu = null;
    target.mTopMenu = null;
    target.mViewPager = null;

    // Listeners are removed before the view references are dropped, because afterwards nothing can
    // reach those views.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
