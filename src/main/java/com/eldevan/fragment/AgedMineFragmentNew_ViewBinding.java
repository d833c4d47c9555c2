/*
 * Wires a profile-style fragment to its layout. The constructor looks up each required view in the
 * source hierarchy and stores the typed views in the fragment's fields. It also attaches click
 * listeners to eleven views, and all of them forward to the fragment's single onViewClicked
 * handler. Views with a listener are also kept in this object's own fields so unbind can detach
 * them later. unbind must run exactly once; a second call throws.
 */
package com.eldevan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.ScaleScrollView;
import com.dalmevex.R;
import com.dalmevex.widget.CircleImageView;

public class AgedMineFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here is how unbind detects that it
   * has already been called.
   */
  private AgedMineFragmentNew target;

  /**
   * Kept only so unbind can clear the listener on this view. The other view fields below work the
   * same way, and each is set once in the constructor.
   */
  private View viewPortrait;

  private View viewDetail;

  private View viewMyPoint;

  private View viewBot;

  private View viewRecharge;

  private View viewWatch;

  private View viewLife;

  private View viewMessage;

  private View viewBuy;

  private View viewSetting;

  private View viewMyActivity;

  @UiThread
  public AgedMineFragmentNew_ViewBinding(final AgedMineFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mTvTitle'", TextView.class);
    target.mHeaderBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderBack'", LinearLayout.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    // The description names both the field and the handler, so an error for a missing id reports
    // both uses of it. The lookup fails at bind time instead of returning null.
    view = Utils.findRequiredView(source, R.id.aged_mine_iv_portrait, "field 'mAgedMineIvPortrait' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView, so a layout with another view type
    // under this id fails here rather than at a later cast.
    target.mAgedMineIvPortrait = Utils.castView(view, R.id.aged_mine_iv_portrait, "field 'mAgedMineIvPortrait'", CircleImageView.class);
    viewPortrait = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // handled, so a quick double tap reaches onViewClicked once. The clicked view is passed on so
    // the handler can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAgedMineIvHeader = Utils.findRequiredViewAsType(source, R.id.aged_mine_iv_header, "field 'mAgedMineIvHeader'", ImageView.class);
    target.mAgedMineIvBg = Utils.findRequiredViewAsType(source, R.id.aged_mine_iv_bg, "field 'mAgedMineIvBg'", ImageView.class);
    target.mAgedMineLlHeader = Utils.findRequiredViewAsType(source, R.id.aged_mine_ll_header, "field 'mAgedMineLlHeader'", LinearLayout.class);
    target.mSSL = Utils.findRequiredViewAsType(source, R.id.aged_mine_ssl, "field 'mSSL'", ScaleScrollView.class);
    target.mAgedMineTvName = Utils.findRequiredViewAsType(source, R.id.aged_mine_tv_name, "field 'mAgedMineTvName'", TextView.class);
    target.mAgedMineTvAccount = Utils.findRequiredViewAsType(source, R.id.aged_mine_tv_account, "field 'mAgedMineTvAccount'", TextView.class);
    target.mAgedMineTvHasMsg = Utils.findRequiredViewAsType(source, R.id.aged_mine_has_message, "field 'mAgedMineTvHasMsg'", TextView.class);
    // This view has no matching field on the fragment; it is looked up only to route its clicks,
    // so the field set on the next line is its only reference here.
    view = Utils.findRequiredView(source, R.id.aged_mine_detail, "method 'onViewClicked'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_my_point, "method 'onViewClicked'");
    viewMyPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_bot, "method 'onViewClicked'");
    viewBot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_watch, "method 'onViewClicked'");
    viewWatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_life, "method 'onViewClicked'");
    viewLife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_buy, "method 'onViewClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_my_activity, "method 'onViewClicked'");
    viewMyActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Order matters: target is nulled first so a second call hits the guard. Next the fragment's
   * view fields are cleared, and then every stored view drops its listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgedMineFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the old view tree be collected while the fragment object itself stays
    // alive.
    target.mTvTitle = null;
    target.mHeaderBack = null;
    target.mHeaderTitle = null;
    target.mAgedMineIvPortrait = null;
    target.mAgedMineIvHeader = null;
    target.mAgedMineIvBg = null;
    target.mAgedMineLlHeader = null;
    target.mSSL = null;
    target.mAgedMineTvName = null;
    target.mAgedMineTvAccount = null;
    target.mAgedMineTvHasMsg = null;

    // Each anonymous listener captured the target parameter, so a listener left attached would
    // keep the fragment reachable from its view.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewMyPoint.setOnClickListener(null);
    viewMyPoint = null;
    viewBot.setOnClickListener(null);
    viewBot = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWatch.setOnClickListener(null);
    viewWatch = null;
    viewLife.setOnClickListener(null);
    viewLife = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMyActivity.setOnClickListener(null);
    viewMyActivity = null;
  }
}
