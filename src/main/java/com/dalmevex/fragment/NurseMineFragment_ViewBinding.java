/*
 * Wires a NurseMineFragment to its inflated layout. The constructor looks up each view by id in
 * source and stores the display views in the fragment's fields. It also attaches a debouncing
 * click listener to fifteen views, and every one of them forwards to target.onViewClicked. Each
 * clickable view is kept in a field here so unbind can detach its listener without looking it up
 * again. Construct once after the layout exists, then call unbind once: it clears the fragment's
 * fields and the listeners, and a second call throws.
 */
package com.dalmevex.fragment;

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

public class NurseMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it to null; unbind treats
   * null as bindings already cleared.
   */
  private NurseMineFragment target;

  /**
   * This field and each view7f… field after it hold one view that got a click listener. unbind
   * reads all fifteen to remove the listeners, so none may be null when it runs.
   */
  private View view7f0905a1;

  private View view7f09059c;

  private View view7f0905ac;

  private View view7f09059a;

  private View view7f0905af;

  private View view7f0905b6;

  private View view7f0905a2;

  private View view7f0905a6;

  private View view7f0905ae;

  private View view7f0905aa;

  private View view7f0905ab;

  private View view7f0905ad;

  private View view7f0905b1;

  private View view7f0905a8;

  private View view7f0905a9;

  /**
   * Runs on the main thread because it reads the view tree and sets listeners. A failed lookup
   * makes ButterKnife throw IllegalStateException naming the field or method from the description
   * string, so every id used here must exist in source.
   */
  @UiThread
  public NurseMineFragment_ViewBinding(final NurseMineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener; the next lookup overwrites it.
    View view;
    // findRequiredViewAsType also checks the widget class, so a layout with a different type under
    // this id fails here instead of at first use.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mTvTitle'", TextView.class);
    target.mHeaderBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderBack'", LinearLayout.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    // The portrait is the only view that is both a field and a click source. It is found once and
    // cast into the field, and the same reference then gets the listener.
    view = Utils.findRequiredView(source, R.id.nurse_mine_iv_portrait, "field 'mNurseMineIvPortrait' and method 'onViewClicked'");
    target.mNurseMineIvPortrait = Utils.castView(view, R.id.nurse_mine_iv_portrait, "field 'mNurseMineIvPortrait'", CircleImageView.class);
    view7f0905a1 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it. The debouncing base class drops clicks that arrive before it re-enables
    // itself after a click, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call this same method with the clicked view, so onViewClicked can
        // tell the sources apart only through p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // The views bound from here through the message badge are display-only. Each goes into a field
    // with no listener and gets no view7f… field.
    target.mNurseMineIvHeader = Utils.findRequiredViewAsType(source, R.id.nurse_mine_iv_header, "field 'mNurseMineIvHeader'", ImageView.class);
    target.mNurseMineIvBg = Utils.findRequiredViewAsType(source, R.id.nurse_mine_iv_bg, "field 'mNurseMineIvBg'", ImageView.class);
    target.mNurseMineLlHeader = Utils.findRequiredViewAsType(source, R.id.nurse_mine_ll_header, "field 'mNurseMineLlHeader'", LinearLayout.class);
    target.mSSL = Utils.findRequiredViewAsType(source, R.id.nurse_mine_ssl, "field 'mSSL'", ScaleScrollView.class);
    target.mNurseMineTvName = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_name, "field 'mNurseMineTvName'", TextView.class);
    target.mNurseMineTvAccount = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_account, "field 'mNurseMineTvAccount'", TextView.class);
    target.mNurseMineTvDutyHint = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_duty_hint, "field 'mNurseMineTvDutyHint'", TextView.class);
    // Filled from the id nurse_mine_has_message, whose name differs from the field's name.
    target.mNurseMineTvHasMsg = Utils.findRequiredViewAsType(source, R.id.nurse_mine_has_message, "field 'mNurseMineTvHasMsg'", TextView.class);
    // From here on, each view is bound only for its click: the description names just the method,
    // no fragment field is set, and the reference is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.nurse_mine_detail, "method 'onViewClicked'");
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_my_point, "method 'onViewClicked'");
    view7f0905ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_bot, "method 'onViewClicked'");
    view7f09059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_recharge, "method 'onViewClicked'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_watch, "method 'onViewClicked'");
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_life, "method 'onViewClicked'");
    view7f0905a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_message, "method 'onViewClicked'");
    view7f0905a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_my_study, "method 'onViewClicked'");
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_my_favorites, "method 'onViewClicked'");
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_my_monitor, "method 'onViewClicked'");
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_my_punishment, "method 'onViewClicked'");
    view7f0905ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_setting, "method 'onViewClicked'");
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_my_activity, "method 'onViewClicked'");
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_my_evaluation, "method 'onViewClicked'");
    view7f0905a9 = view;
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
    // Copying target to a local and nulling the field before anything else makes a second unbind
    // hit the null check and throw.
    NurseMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views. Fragment code that runs after unbind
    // reads null from these fields.
    target.mTvTitle = null;
    target.mHeaderBack = null;
    target.mHeaderTitle = null;
    target.mNurseMineIvPortrait = null;
    target.mNurseMineIvHeader = null;
    target.mNurseMineIvBg = null;
    target.mNurseMineLlHeader = null;
    target.mSSL = null;
    target.mNurseMineTvName = null;
    target.mNurseMineTvAccount = null;
    target.mNurseMineTvDutyHint = null;
    target.mNurseMineTvHasMsg = null;

    // Removing each listener cuts the path from the view back to the fragment through the captured
    // target. Nulling the field afterwards means this binding holds no views either.
    view7f0905a1.setOnClickListener(null);
    view7f0905a1 = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
    view7f0905ac.setOnClickListener(null);
    view7f0905ac = null;
    view7f09059a.setOnClickListener(null);
    view7f09059a = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
    view7f0905a6.setOnClickListener(null);
    view7f0905a6 = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f0905ad.setOnClickListener(null);
    view7f0905ad = null;
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
  }
}
