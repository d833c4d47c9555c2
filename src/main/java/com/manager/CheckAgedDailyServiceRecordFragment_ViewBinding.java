/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * back, today, month and expand entries to onViewClicked. The constructor looks up each view and
 * fails if it is absent. It keeps the four clickable views in fields so that unbind can clear
 * their listeners and null every bound field.
 */
package com.manager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.dalmevex.R;

/**
 * unbind clears both the fragment fields and the stored views, so a layout no longer shown is not
 * kept reachable.
 */
public class CheckAgedDailyServiceRecordFragment_ViewBinding implements Unbinder {
  private CheckAgedDailyServiceRecordFragment target;

  /**
   * The four clickable views are stored only so that unbind can remove their listeners.
   */
  private View headerLlBackView;

  private View todayView;

  private View currentMonthView;

  private View upDownView;

  @UiThread
  public CheckAgedDailyServiceRecordFragment_ViewBinding(CheckAgedDailyServiceRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view yields a message saying
    // what needed it.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'mHeaderLlBack' and method 'onViewClicked'");
    target.mHeaderLlBack = Utils.castView(view, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
    headerLlBackView = view;
    // The debouncing listener drops a click that arrives just after another before forwarding it
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFamilyMineMenu = Utils.findRequiredViewAsType(source, R.id.family_mine_menu, "field 'mFamilyMineMenu'", LinearLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mAgedTvDailyWorkUnReadMessage = Utils.findRequiredViewAsType(source, R.id.aged_tv_daily_work_unRead_message, "field 'mAgedTvDailyWorkUnReadMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aged_tv_today, "field 'mAgedTvToday' and method 'onViewClicked'");
    target.mAgedTvToday = Utils.castView(view, R.id.aged_tv_today, "field 'mAgedTvToday'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgedRvDailyWorkRecord = Utils.findRequiredViewAsType(source, R.id.aged_rv_daily_work_record, "field 'mAgedRvDailyWorkRecord'", RecyclerView.class);
    target.mAgedTvNoRecordTips = Utils.findRequiredViewAsType(source, R.id.aged_tv_noRecord_tips, "field 'mAgedTvNoRecordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aged_tv_current_month, "field 'mAgedTvCurrentMonth' and method 'onViewClicked'");
    target.mAgedTvCurrentMonth = Utils.castView(view, R.id.aged_tv_current_month, "field 'mAgedTvCurrentMonth'", TextView.class);
    currentMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This checkbox also gets a checked-change listener in initData; this click listener does not
    // replace it, since the two are separate listeners.
    view = Utils.findRequiredView(source, R.id.aged_tv_up_down, "field 'mAgedTvUpDown' and method 'onViewClicked'");
    target.mAgedTvUpDown = Utils.castView(view, R.id.aged_tv_up_down, "field 'mAgedTvUpDown'", CheckBox.class);
    upDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgedIvCall = Utils.findRequiredViewAsType(source, R.id.aged_iv_call, "field 'mAgedIvCall'", ImageView.class);
    target.mAgedMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.aged_miui10Calendar, "field 'mAgedMiui10Calendar'", Miui10Calendar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAgedDailyServiceRecordFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLlBack = null;
    target.mFamilyMineMenu = null;
    target.mHeaderTvTitle = null;
    target.mAgedTvDailyWorkUnReadMessage = null;
    target.mAgedTvToday = null;
    target.mAgedRvDailyWorkRecord = null;
    target.mAgedTvNoRecordTips = null;
    target.mAgedTvCurrentMonth = null;
    target.mAgedTvUpDown = null;
    target.mAgedIvCall = null;
    target.mAgedMiui10Calendar = null;

    // Clears the click listeners, because each one holds the fragment through
    // target.onViewClicked.
    headerLlBackView.setOnClickListener(null);
    headerLlBackView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    currentMonthView.setOnClickListener(null);
    currentMonthView = null;
    upDownView.setOnClickListener(null);
    upDownView = null;
  }
}
