/*
 * Connects AgedMineFragmentNew's fields and click handler to a concrete view tree. The constructor
 * looks up each view under source and assigns twelve fields on the fragment. For thirteen views it
 * attaches a debouncing click listener that forwards to onViewClicked, and it keeps each of those
 * views in a field of its own. unbind reverses this: it clears the fragment's fields, detaches and
 * forgets every stored listener, and may run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.CircleImageView;
import com.valritra.app.view.ScaleScrollView;

public class AgedMineFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private AgedMineFragmentNew target;

  /**
   * This field and each view field after it hold one clicked view, so that unbind can detach its
   * listener.
   */
  private View view2131296709;

  private View view2131296704;

  private View view2131296714;

  private View view2131296702;

  private View view2131296716;

  private View view2131296722;

  private View view2131296710;

  private View view2131296712;

  private View view2131296703;

  private View view2131296717;

  private View view2131296713;

  private View view2131296715;

  private View view2131296701;

  /**
   * source must contain every id looked up below. A required lookup that finds nothing throws
   * instead of leaving a field null, so a layout missing any of these ids fails at bind time.
   */
  public AgedMineFragmentNew_ViewBinding(final AgedMineFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. The quoted description appears only in
    // the error raised when the view is missing or of the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mTvTitle'", TextView.class);
    target.mHeaderBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderBack'", LinearLayout.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    // The portrait is both a field and a click target. It is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.aged_mine_iv_portrait, "field 'mAgedMineIvPortrait' and method 'onViewClicked'");
    target.mAgedMineIvPortrait = Utils.castView(view, R.id.aged_mine_iv_portrait, "field 'mAgedMineIvPortrait'", CircleImageView.class);
    view2131296709 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending on the main thread. A fast double tap therefore opens a screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgedMineIvHeader = Utils.findRequiredViewAsType(source, R.id.aged_mine_iv_header, "field 'mAgedMineIvHeader'", ImageView.class);
    target.mAgedMineIvBg = Utils.findRequiredViewAsType(source, R.id.aged_mine_iv_bg, "field 'mAgedMineIvBg'", ImageView.class);
    target.mAgedMineLlHeader = Utils.findRequiredViewAsType(source, R.id.aged_mine_ll_header, "field 'mAgedMineLlHeader'", LinearLayout.class);
    target.mSSL = Utils.findRequiredViewAsType(source, R.id.aged_mine_ssl, "field 'mSSL'", ScaleScrollView.class);
    target.mAgedMineTvName = Utils.findRequiredViewAsType(source, R.id.aged_mine_tv_name, "field 'mAgedMineTvName'", TextView.class);
    target.mAgedMineTvAccount = Utils.findRequiredViewAsType(source, R.id.aged_mine_tv_account, "field 'mAgedMineTvAccount'", TextView.class);
    target.mAgedMineTvHasMsg = Utils.findRequiredViewAsType(source, R.id.aged_mine_has_message, "field 'mAgedMineTvHasMsg'", TextView.class);
    target.mAgedMineIvNewMoment = Utils.findRequiredViewAsType(source, R.id.aged_mine_iv_new_moment, "field 'mAgedMineIvNewMoment'", TextView.class);
    // Views wired only for clicks are not stored on the target; only this binding's own field
    // keeps them.
    view = Utils.findRequiredView(source, R.id.aged_mine_detail, "method 'onViewClicked'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_my_point, "method 'onViewClicked'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_bot, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener forwards the clicked view itself, so onViewClicked can tell the sources apart
    // by id.
    view = Utils.findRequiredView(source, R.id.aged_mine_recharge, "method 'onViewClicked'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_watch, "method 'onViewClicked'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_life, "method 'onViewClicked'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_message, "method 'onViewClicked'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_buy, "method 'onViewClicked'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_setting, "method 'onViewClicked'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_my_activity, "method 'onViewClicked'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_mine_oder, "method 'onViewClicked'");
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup is independent, so the order of the bindings does not matter. A missing id
    // stops the constructor at that lookup, before any later view gets a listener.
    view = Utils.findRequiredView(source, R.id.aged_mine__iv_door_code, "method 'onViewClicked'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgedMineFragmentNew target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding drops its reference to the fragment even while
    // the rest of unbind runs.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view tree be collected while the
    // fragment instance lives on.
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
    target.mAgedMineIvNewMoment = null;

    // Each listener is removed before its reference is dropped. A listener left attached would
    // keep the fragment reachable from the old views.
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
