/*
 * Binds the fragment's annotated view fields to views found under the given root and sends clicks
 * on five views to the fragment's onViewClicked through debouncing listeners. The constructor must
 * run before the fragment touches any bound field. unbind reverses the work: it clears every bound
 * field and detaches the click listeners, and a second call throws because the target is already
 * cleared.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;

public class CheckAgedDailyServiceRecordFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here marks the bindings as already cleared.
   */
  private CheckAgedDailyServiceRecordFragment target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view7f0904ef;

  private View view7f0901df;

  private View view7f0901dc;

  private View view7f0901e0;

  private View view7f0904f7;

  public CheckAgedDailyServiceRecordFragment_ViewBinding(final CheckAgedDailyServiceRecordFragment target,
                                                         View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, so a layout without any of
    // these views fails at bind time, not later.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "field 'mHeaderLlBack' and method 'onViewClicked'");
    target.mHeaderLlBack = Utils.castView(view, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
    view7f0904ef = view;
    // Every click path ends in the same onViewClicked, which tells the views apart by id.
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
    view7f0901df = view;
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
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aged_tv_up_down, "field 'mAgedTvUpDown' and method 'onViewClicked'");
    target.mAgedTvUpDown = Utils.castView(view, R.id.aged_tv_up_down, "field 'mAgedTvUpDown'", CheckBox.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgedIvCall = Utils.findRequiredViewAsType(source, R.id.aged_iv_call, "field 'mAgedIvCall'", ImageView.class);
    target.mAgedMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.aged_miui10Calendar, "field 'mAgedMiui10Calendar'", Miui10Calendar.class);
    // header_tv_save has no matching field on the fragment; it is looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "method 'onViewClicked'");
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckAgedDailyServiceRecordFragment target = this.target;
    // The target is read and cleared first, so a repeated unbind fails fast with
    // IllegalStateException.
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

    // Listeners are detached so the views no longer hold a path back to the fragment through the
    // anonymous listeners.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
  }
}
