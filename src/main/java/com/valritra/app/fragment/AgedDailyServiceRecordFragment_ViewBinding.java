/*
 * Looks up views by ID in an already-inflated layout and stores them in fields of
 * AgedDailyServiceRecordFragment, using ButterKnife's helpers. It also sends clicks on eight of
 * those views to the fragment's single onViewClicked method. The constructor runs once against a
 * view tree that must contain every ID it asks for. Afterwards unbind must run exactly once, to
 * drop the view references and detach the listeners. Between those two calls the class holds the
 * fragment and each clickable view in its own fields.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;

public class AgedDailyServiceRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind checks for null here to detect a second
   * call.
   */
  private AgedDailyServiceRecordFragment target;

  /**
   * Clickable views are kept here, separate from the fragment's fields, so unbind can detach their
   * listeners. This includes the three views that are bound by method only and have no fragment
   * field.
   */
  private View mAgedTvDailyWorkUnReadMessageView;

  private View mAgedTvTodayView;

  private View mAgedTvCurrentMonthView;

  private View mFamilyMineBotView;

  private View mFamilyMineWatchView;

  private View mFamilyMineActivityView;

  private View mFamilyMineScanView;

  private View mAgedIvCallView;

  /**
   * source must be the root of the inflated layout. Each lookup below throws if an ID is absent or
   * the view has another type, and the quoted text names the field or method in that error. If a
   * lookup throws part way through, the fields and listeners set before it stay in place.
   */
  public AgedDailyServiceRecordFragment_ViewBinding(final AgedDailyServiceRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mHeaderLlBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType,
    // because the same untyped view is needed both for the typed field and for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.aged_tv_daily_work_unRead_message, "field 'mAgedTvDailyWorkUnReadMessage' and method 'onViewClicked'");
    target.mAgedTvDailyWorkUnReadMessage = Utils.castView(view, R.id.aged_tv_daily_work_unRead_message, "field 'mAgedTvDailyWorkUnReadMessage'", TextView.class);
    mAgedTvDailyWorkUnReadMessageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The anonymous
    // class captures the constructor's target parameter, not this.target, so it keeps the fragment
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views forward to this same method and pass the clicked view itself,
        // which is the only thing that tells the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_tv_today, "field 'mAgedTvToday' and method 'onViewClicked'");
    target.mAgedTvToday = Utils.castView(view, R.id.aged_tv_today, "field 'mAgedTvToday'", TextView.class);
    mAgedTvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAgedRvDailyWorkRecord = Utils.findRequiredViewAsType(source, R.id.aged_rv_daily_work_record, "field 'mAgedRvDailyWorkRecord'", RecyclerView.class);
    target.mAgedTvNoRecordTips = Utils.findRequiredViewAsType(source, R.id.aged_tv_noRecord_tips, "field 'mAgedTvNoRecordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aged_tv_current_month, "field 'mAgedTvCurrentMonth' and method 'onViewClicked'");
    target.mAgedTvCurrentMonth = Utils.castView(view, R.id.aged_tv_current_month, "field 'mAgedTvCurrentMonth'", TextView.class);
    mAgedTvCurrentMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_mine_bot, "field 'mLLRot' and method 'onViewClicked'");
    target.mLLRot = Utils.castView(view, R.id.family_mine_bot, "field 'mLLRot'", LinearLayout.class);
    mFamilyMineBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_mine_watch, "field 'mLLWatch' and method 'onViewClicked'");
    target.mLLWatch = Utils.castView(view, R.id.family_mine_watch, "field 'mLLWatch'", LinearLayout.class);
    mFamilyMineWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAgedTvUpDown = Utils.findRequiredViewAsType(source, R.id.aged_tv_up_down, "field 'mAgedTvUpDown'", CheckBox.class);
    target.mAgedMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.aged_miui10Calendar, "field 'mAgedMiui10Calendar'", Miui10Calendar.class);
    // No fragment field receives this view, only a listener. It is stored in
    // mFamilyMineActivityView solely so unbind can detach it; the scan and call views below work
    // the same way.
    view = Utils.findRequiredView(source, R.id.family_mine_activity, "method 'onViewClicked'");
    mFamilyMineActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_mine_scan, "method 'onViewClicked'");
    mFamilyMineScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_iv_call, "method 'onViewClicked'");
    mAgedIvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null, so a repeated
    // call fails at the check instead of partly redoing the work.
    AgedDailyServiceRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds the views of this layout, and any later access to
    // these fields there sees null.
    target.mHeaderTitle = null;
    target.mHeaderLlBack = null;
    target.mHeaderTvTitle = null;
    target.mAgedTvDailyWorkUnReadMessage = null;
    target.mAgedTvToday = null;
    target.mAgedRvDailyWorkRecord = null;
    target.mAgedTvNoRecordTips = null;
    target.mAgedTvCurrentMonth = null;
    target.mLLRot = null;
    target.mLLWatch = null;
    target.mAgedTvUpDown = null;
    target.mAgedMiui10Calendar = null;

    // Removing each listener breaks the link from view to fragment that the captured target
    // created. Nulling the binding's own field then releases the view.
    mAgedTvDailyWorkUnReadMessageView.setOnClickListener(null);
    mAgedTvDailyWorkUnReadMessageView = null;
    mAgedTvTodayView.setOnClickListener(null);
    mAgedTvTodayView = null;
    mAgedTvCurrentMonthView.setOnClickListener(null);
    mAgedTvCurrentMonthView = null;
    mFamilyMineBotView.setOnClickListener(null);
    mFamilyMineBotView = null;
    mFamilyMineWatchView.setOnClickListener(null);
    mFamilyMineWatchView = null;
    mFamilyMineActivityView.setOnClickListener(null);
    mFamilyMineActivityView = null;
    mFamilyMineScanView.setOnClickListener(null);
    mFamilyMineScanView = null;
    mAgedIvCallView.setOnClickListener(null);
    mAgedIvCallView = null;
  }
}
