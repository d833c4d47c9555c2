/*
 * Looks up the views of a UserInfoActivity layout by id, stores them in the activity's fields, and
 * sends clicks on seven views to the activity's single onViewClicked method. The constructor does
 * all the binding at once. unbind reverses it in one pass: it clears every field the constructor
 * set, detaches each click listener and drops the views it kept. The target is cleared on the
 * first unbind, so a second call on the same binding throws. All seven clickable views call the
 * same method, so onViewClicked has to tell them apart from the view it receives.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.SwipeDrawer;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Each of the seven view fields here keeps one clickable view so unbind can remove its listener.
   * The status, follow and record views are also stored in activity fields; the back, chat, more
   * and chat-group views are kept only here.
   */
  private View view2131299580;

  private View view2131299572;

  private View view2131299578;

  private View view2131299561;

  private View view2131299570;

  private View view2131299563;

  private View view2131299571;

  /**
   * Uses the activity's window decor view as the search root, so the whole window is searched. The
   * content view must already be set, or the required lookups throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is not found under source, and the typed lookups also
   * throw when the view has a different class. The quoted description names the field or method in
   * that error message.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mUserInfoDrawer = Utils.findRequiredViewAsType(source, R.id.userInfo_drawer_root, "field 'mUserInfoDrawer'", SwipeDrawer.class);
    target.mUserInfoDrawerBg = Utils.findRequiredViewAsType(source, R.id.userInfo_drawer_bg, "field 'mUserInfoDrawerBg'", SwipeDrawer.class);
    target.mUserInfoTvCenter = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_center, "field 'mUserInfoTvCenter'", TextView.class);
    target.mEmployeeDetailIvBg = Utils.findRequiredViewAsType(source, R.id.userInfo_iv_bg, "field 'mEmployeeDetailIvBg'", ImageView.class);
    target.mEmployeeDetailIvPortrait = Utils.findRequiredViewAsType(source, R.id.userInfo_iv_portrait, "field 'mEmployeeDetailIvPortrait'", ImageView.class);
    target.mUserInfoTvName = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_name, "field 'mUserInfoTvName'", TextView.class);
    target.mUserInfoTvTel = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_account, "field 'mUserInfoTvTel'", TextView.class);
    // The status view is fetched once as a plain View so the same object can be cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.userInfo_tv_status, "field 'mUserInfoTvStatus' and method 'onViewClicked'");
    target.mUserInfoTvStatus = Utils.castView(view, R.id.userInfo_tv_status, "field 'mUserInfoTvStatus'", TextView.class);
    view2131299580 = view;
    // DebouncingOnClickListener drops repeated clicks that fire in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mUserInfoIvSex = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_sex, "field 'mUserInfoIvSex'", ImageView.class);
    target.mUserInfoTvAge = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_age, "field 'mUserInfoTvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_tv_follow, "field 'mUserInfoTvFollow' and method 'onViewClicked'");
    target.mUserInfoTvFollow = Utils.castView(view, R.id.userInfo_tv_follow, "field 'mUserInfoTvFollow'", TextView.class);
    view2131299572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mUserInfoTvNumFollow = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_num_follow, "field 'mUserInfoTvNumFollow'", TextView.class);
    target.mUserInfoTvNumFans = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_num_fans, "field 'mUserInfoTvNumFans'", TextView.class);
    target.mUserInfoTvNumPraise = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_num_praise, "field 'mUserInfoTvNumPraise'", TextView.class);
    target.mUserInfoTvAddress = Utils.findRequiredViewAsType(source, R.id.userInfo_tv_intro, "field 'mUserInfoTvAddress'", TextView.class);
    target.mUserInfoRvData = Utils.findRequiredViewAsType(source, R.id.userInfo_rv_data, "field 'mUserInfoRvData'", RecyclerView.class);
    target.mUserInfoRvProducts = Utils.findRequiredViewAsType(source, R.id.userInfo_rv_products, "field 'mUserInfoRvProducts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_tv_record, "field 'mUserInfoTvRecord' and method 'onViewClicked'");
    target.mUserInfoTvRecord = Utils.castView(view, R.id.userInfo_tv_record, "field 'mUserInfoTvRecord'", TextView.class);
    view2131299578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back, chat, more and chat-group views get only a click handler and no activity field, so
    // their lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.userInfo_iv_back, "method 'onViewClicked'");
    view2131299561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_tv_chat, "method 'onViewClicked'");
    view2131299570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_iv_more, "method 'onViewClicked'");
    view2131299563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_tv_chat_group, "method 'onViewClicked'");
    view2131299571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before anything else. A second unbind then
    // hits the null check and throws instead of running again.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the activity keeps no view references after
    // unbinding.
    target.mUserInfoDrawer = null;
    target.mUserInfoDrawerBg = null;
    target.mUserInfoTvCenter = null;
    target.mEmployeeDetailIvBg = null;
    target.mEmployeeDetailIvPortrait = null;
    target.mUserInfoTvName = null;
    target.mUserInfoTvTel = null;
    target.mUserInfoTvStatus = null;
    target.mUserInfoIvSex = null;
    target.mUserInfoTvAge = null;
    target.mUserInfoTvFollow = null;
    target.mUserInfoTvNumFollow = null;
    target.mUserInfoTvNumFans = null;
    target.mUserInfoTvNumPraise = null;
    target.mUserInfoTvAddress = null;
    target.mUserInfoRvData = null;
    target.mUserInfoRvProducts = null;
    target.mUserInfoTvRecord = null;

    // Removing each listener drops the anonymous listener, which captured target, from the view.
    // The kept view is released after that.
    view2131299580.setOnClickListener(null);
    view2131299580 = null;
    view2131299572.setOnClickListener(null);
    view2131299572 = null;
    view2131299578.setOnClickListener(null);
    view2131299578 = null;
    view2131299561.setOnClickListener(null);
    view2131299561 = null;
    view2131299570.setOnClickListener(null);
    view2131299570 = null;
    view2131299563.setOnClickListener(null);
    view2131299563 = null;
    view2131299571.setOnClickListener(null);
    view2131299571 = null;
  }
}
