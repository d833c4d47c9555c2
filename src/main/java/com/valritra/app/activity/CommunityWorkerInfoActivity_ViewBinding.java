/*
 * Connects a CommunityWorkerInfoActivity's view fields to views in a layout and sends clicks from
 * three views to the activity's onViewClicked. The one-argument constructor searches the
 * activity's window decor view. The two-argument constructor looks up each required view by id,
 * casts it to the field's type and keeps the three clickable views. unbind, which may run only
 * once, nulls the activity's fields, detaches those listeners and drops the kept views.
 */
package com.valritra.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.tablayoutniubility.TabLayoutScroll;
import com.google.android.material.appbar.AppBarLayout;
import com.valritra.app.R;
import com.valritra.app.view.personalinfoview.CircleImageView1;
import com.valritra.app.view.personalinfoview.RoundProgressBar;

public class CommunityWorkerInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private CommunityWorkerInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View view2131297519;

  private View view2131297475;

  private View view2131297474;

  public CommunityWorkerInfoActivity_ViewBinding(CommunityWorkerInfoActivity target) {
    // The whole window is the search root, so the activity's content view must already be set or
    // the lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityWorkerInfoActivity_ViewBinding(final CommunityWorkerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so every listed id must exist in the layout.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleContainer'", ViewGroup.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.uc_progressbar, "field 'progressBar'", RoundProgressBar.class);
    target.mSettingIv = Utils.findRequiredViewAsType(source, R.id.uc_setting_iv, "field 'mSettingIv'", ImageView.class);
    target.mMsgIv = Utils.findRequiredViewAsType(source, R.id.uc_msg_iv, "field 'mMsgIv'", ImageView.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.uc_zoomiv, "field 'mBgIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_uc_title, "field 'mTitle'", TextView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.title_uc_avater, "field 'mIvTitle'", ImageView.class);
    target.mAvater = Utils.findRequiredViewAsType(source, R.id.uc_avater, "field 'mAvater'", CircleImageView1.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.uc_tablayout, "field 'mTablayout'", TabLayoutScroll.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.uc_viewpager, "field 'mViewPager'", ViewPager2.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.uc_rv, "field 'mRv'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.frag_uc_nickname_tv, "field 'mTvName'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.frag_uc_interest_tv, "field 'mTvIntroduce'", TextView.class);
    // All three clickable views call the same onViewClicked, which has to tell them apart by the
    // view passed in; the debouncing listener guards against rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_uc_tv_tel, "method 'onViewClicked'");
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_uc_tv_talk, "method 'onViewClicked'");
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityWorkerInfoActivity target = this.target;
    // The first call nulled target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views, so it no longer keeps the view
    // tree alive after unbinding.
    target.mToolBar = null;
    target.titleContainer = null;
    target.mAppBarLayout = null;
    target.titleCenterLayout = null;
    target.progressBar = null;
    target.mSettingIv = null;
    target.mMsgIv = null;
    target.mBgIv = null;
    target.mTitle = null;
    target.mIvTitle = null;
    target.mAvater = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.mRv = null;
    target.mTvName = null;
    target.mTvIntroduce = null;

    // Each listener is an anonymous class that references the activity, so it is removed before
    // the view reference is dropped.
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
  }
}
