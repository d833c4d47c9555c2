/*
 * Connects HomepageActivity's @BindView fields and its @OnClick handler to the views in a layout,
 * and later undoes that link. The constructor looks up each view by id under a root view and casts
 * it to the field's type. For the five clickable views it also attaches a listener that forwards
 * to onViewClicked. It keeps its own references to those five views so that unbind can remove
 * their listeners after the activity's fields are cleared, and a second unbind throws.
 */
package com.base.homepage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.base.banner.BannerViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.valritra.app.R;

public class HomepageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private HomepageActivity target;

  /**
   * Held apart from the target's fields so the listener can still be removed after those fields
   * are set to null.
   */
  private View hpHideVideoIvView;

  private View hpLlCompanyView;

  private View hpLlServiceView;

  private View hpLlNewsView;

  private View hpShowVideoRvView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.hpHeaderVideoLl = Utils.findRequiredViewAsType(source, R.id.hp_header_video_ll, "field 'hpHeaderVideoLl'", LinearLayout.class);
    // Each clickable view is found once, kept for unbind, cast for the field and given a listener;
    // all five forward to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.hp_hide_video_iv, "field 'hpHideVideoIv' and method 'onViewClicked'");
    target.hpHideVideoIv = Utils.castView(view, R.id.hp_hide_video_iv, "field 'hpHideVideoIv'", ImageView.class);
    hpHideVideoIvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hpShowVideoIv = Utils.findRequiredViewAsType(source, R.id.hp_show_video_iv, "field 'hpShowVideoIv'", ImageView.class);
    target.hpTvShowMedia = Utils.findRequiredViewAsType(source, R.id.hp_tv_show_media, "field 'hpTvShowMedia'", TextView.class);
    target.hpVideoHsv = Utils.findRequiredViewAsType(source, R.id.hp_video_hsv, "field 'hpVideoHsv'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.hp_ll_company, "field 'hpLlCompany' and method 'onViewClicked'");
    target.hpLlCompany = Utils.castView(view, R.id.hp_ll_company, "field 'hpLlCompany'", LinearLayout.class);
    hpLlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hp_ll_service, "field 'hpLlService' and method 'onViewClicked'");
    target.hpLlService = Utils.castView(view, R.id.hp_ll_service, "field 'hpLlService'", LinearLayout.class);
    hpLlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hp_ll_news, "field 'hpLlNews' and method 'onViewClicked'");
    target.hpLlNews = Utils.castView(view, R.id.hp_ll_news, "field 'hpLlNews'", LinearLayout.class);
    hpLlNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hpLlHeader = Utils.findRequiredViewAsType(source, R.id.hp_ll_header, "field 'hpLlHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hp_show_video_rv, "field 'hpShowVideoRv' and method 'onViewClicked'");
    target.hpShowVideoRv = Utils.castView(view, R.id.hp_show_video_rv, "field 'hpShowVideoRv'", RelativeLayout.class);
    hpShowVideoRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTablayout = Utils.findRequiredViewAsType(source, R.id.mainTablayout, "field 'mainTablayout'", XTabLayout.class);
    target.hpBanner = Utils.findRequiredViewAsType(source, R.id.hp_banner, "field 'hpBanner'", BannerViewPager.class);
    target.mHpMenuRl = Utils.findRequiredViewAsType(source, R.id.hp_menu_rl, "field 'mHpMenuRl'", RecyclerView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomepageActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.toolbar = null;
    target.appbarlayout = null;
    target.viewpager = null;
    target.hpHeaderVideoLl = null;
    target.hpHideVideoIv = null;
    target.hpShowVideoIv = null;
    target.hpTvShowMedia = null;
    target.hpVideoHsv = null;
    target.hpLlCompany = null;
    target.hpLlService = null;
    target.hpLlNews = null;
    target.hpLlHeader = null;
    target.hpShowVideoRv = null;
    target.mainTablayout = null;
    target.hpBanner = null;
    target.mHpMenuRl = null;
    target.llBack = null;

    // Listeners are removed through the stored views because the matching target fields were set
    // to null above.
    hpHideVideoIvView.setOnClickListener(null);
    hpHideVideoIvView = null;
    hpLlCompanyView.setOnClickListener(null);
    hpLlCompanyView = null;
    hpLlServiceView.setOnClickListener(null);
    hpLlServiceView = null;
    hpLlNewsView.setOnClickListener(null);
    hpLlNewsView = null;
    hpShowVideoRvView.setOnClickListener(null);
    hpShowVideoRvView = null;
  }
}
