/*
 * Wires a ScheduleActivity to its layout. The constructor looks up each view the activity
 * declares, stores it in the activity's fields, and attaches click listeners to five views. All
 * five listeners forward to the activity's single onViewClicked handler, which tells the views
 * apart by id. The five clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. Construction must follow setContentView, since the lookups search
 * the given root. Unbind may run only once, and it clears both the activity's fields and the
 * listeners.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valritra.app.R;
import com.valritra.app.view.EditTextWithDelAndClear;

/**
 * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
 */
public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can remove the listener
   * attached to it; views bound only to activity fields need no such reference here.
   */
  private View view7f0902fa;

  private View view7f0901e8;

  private View view7f0901a2;

  private View view7f0901b8;

  private View view7f0901b9;

  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window content; calling this before setContentView would make the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent from the
    // layout, and the typed variant also fails when the view is not of the expected class, so a
    // layout edit that drops or retypes a view surfaces at bind time rather than later as a null
    // field.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    // Views that are both a field and a click target are found once untyped and then cast, so the
    // same instance is stored in the activity, receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.header_tv_save, "field 'mHeaderTvSave' and method 'onViewClicked'");
    target.mHeaderTvSave = Utils.castView(view, R.id.header_tv_save, "field 'mHeaderTvSave'", TextView.class);
    view7f0902fa = view;
    // The debouncing listener suppresses rapid repeat clicks before delegating, and each listener
    // passes the clicked view on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScheduleTvDate = Utils.findRequiredViewAsType(source, R.id.schedule_tv_date, "field 'mScheduleTvDate'", TextView.class);
    target.mScheduleTvStartWork = Utils.findRequiredViewAsType(source, R.id.schedule_tv_start_work, "field 'mScheduleTvStartWork'", TextView.class);
    target.mScheduleTvOffWork = Utils.findRequiredViewAsType(source, R.id.schedule_tv_off_work, "field 'mScheduleTvOffWork'", TextView.class);
    target.mScheduleLlStartWork = Utils.findRequiredViewAsType(source, R.id.schedule_ll_start_work, "field 'mScheduleLlStartWork'", LinearLayout.class);
    target.mScheduleLlOffWork = Utils.findRequiredViewAsType(source, R.id.schedule_ll_off_work, "field 'mScheduleLlOffWork'", LinearLayout.class);
    target.mScheduleCalendar = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mScheduleCalendar'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.mScheduleTvDutyTime = Utils.findRequiredViewAsType(source, R.id.schedule_tv_duty_time, "field 'mScheduleTvDutyTime'", TextView.class);
    target.mScheduleTvDutyType = Utils.findRequiredViewAsType(source, R.id.schedule_tv_duty_type, "field 'mScheduleTvDutyType'", TextView.class);
    target.mScheduleTvCurrentType = Utils.findRequiredViewAsType(source, R.id.schedule_tv_current_type, "field 'mScheduleTvCurrentType'", TextView.class);
    target.mScheduleTvCurrentTypeTime = Utils.findRequiredViewAsType(source, R.id.schedule_tv_current_type_time, "field 'mScheduleTvCurrentTypeTime'", TextView.class);
    target.mScheduleEdDutyRemark = Utils.findRequiredViewAsType(source, R.id.schedule_ed_duty_remark, "field 'mScheduleEdDutyRemark'", EditTextWithDelAndClear.class);
    target.mScheduleLlOperateDuty = Utils.findRequiredViewAsType(source, R.id.schedule_ll_operate_duty, "field 'mScheduleLlOperateDuty'", LinearLayout.class);
    target.mScheduleLlRecord = Utils.findRequiredViewAsType(source, R.id.schedule_ll_record, "field 'mScheduleLlRecord'", LinearLayout.class);
    target.mScheduleLl = Utils.findRequiredViewAsType(source, R.id.schedule_ll, "field 'mScheduleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_tv_work_record, "field 'mScheduleTvRecord' and method 'onViewClicked'");
    target.mScheduleTvRecord = Utils.castView(view, R.id.schedule_tv_work_record, "field 'mScheduleTvRecord'", TextView.class);
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, duty time and duty type containers only receive listeners; the activity has no
    // field for them, so this object's fields are the only references kept to them here.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_ll_duty_time, "method 'onViewClicked'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_ll_duty_type, "method 'onViewClicked'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing anything, so a second call
    // sees null and throws instead of clearing twice.
    ScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mHeaderTvSave = null;
    target.mScheduleTvDate = null;
    target.mScheduleTvStartWork = null;
    target.mScheduleTvOffWork = null;
    target.mScheduleLlStartWork = null;
    target.mScheduleLlOffWork = null;
    target.mScheduleCalendar = null;
    target.calendarLayout = null;
    target.mScheduleTvDutyTime = null;
    target.mScheduleTvDutyType = null;
    target.mScheduleTvCurrentType = null;
    target.mScheduleTvCurrentTypeTime = null;
    target.mScheduleEdDutyRemark = null;
    target.mScheduleLlOperateDuty = null;
    target.mScheduleLlRecord = null;
    target.mScheduleLl = null;
    target.mScheduleTvRecord = null;

    // Removing the listeners drops the anonymous listener objects, which capture the target, so
    // the views no longer keep the activity reachable after unbind.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
  }
}
