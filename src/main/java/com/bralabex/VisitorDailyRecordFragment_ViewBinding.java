/*
 * Attaches VisitorDailyRecordFragment's ten annotated view fields to views in the fragment's
 * inflated layout and wires three of them to the fragment's onViewClicked. ButterKnife.bind in the
 * fragment creates this object, and unbind reverses it by nulling each field and removing the
 * three click listeners. Every lookup is required, so a layout missing any of these ids, or
 * holding one under another view type, fails at bind time rather than later.
 */
package com.bralabex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;
import com.valritra.app.view.CircleImageView;

public class VisitorDailyRecordFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so the binding stops referring to the fragment.
   */
  private VisitorDailyRecordFragment target;

  /**
   * Kept only so unbind can remove the today label's click listener. view2131298556 and
   * view2131298544 do the same for the no-record tip and the scan icon.
   */
  private View view2131298557;

  private View view2131298556;

  private View view2131298544;

  @UiThread
  public VisitorDailyRecordFragment_ViewBinding(VisitorDailyRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderLlBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mVisitorTvDailyWorkUnReadMessage = Utils.findRequiredViewAsType(source, R.id.visitor_tv_daily_work_unRead_message, "field 'mVisitorTvDailyWorkUnReadMessage'", TextView.class);
    target.mVisitorTvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.visitor_tv_current_month, "field 'mVisitorTvCurrentMonth'", TextView.class);
    target.mVisitorTvUpDown = Utils.findRequiredViewAsType(source, R.id.visitor_tv_up_down, "field 'mVisitorTvUpDown'", CheckBox.class);
    // For a view that is both a field and a click target, the view is fetched once and then cast
    // separately. The error text therefore names both uses.
    view = Utils.findRequiredView(source, R.id.visitor_tv_today, "field 'mVisitorTvToday' and method 'onViewClicked'");
    target.mVisitorTvToday = Utils.castView(view, R.id.visitor_tv_today, "field 'mVisitorTvToday'", TextView.class);
    view2131298557 = view;
    // Debouncing drops a click that arrives right after another, then passes the view to
    // onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVisitorRvDailyWorkRecord = Utils.findRequiredViewAsType(source, R.id.visitor_rv_daily_work_record, "field 'mVisitorRvDailyWorkRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.visitor_tv_noRecord_tips, "field 'mVisitorTvNoRecordTips' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.mVisitorTvNoRecordTips = Utils.castView(view, R.id.visitor_tv_noRecord_tips, "field 'mVisitorTvNoRecordTips'", TextView.class);
    view2131298556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar must be a Miui10Calendar because the fragment calls its week, month and today
    // methods.
    target.mVisitorMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.visitor_miui10Calendar, "field 'mVisitorMiui10Calendar'", Miui10Calendar.class);
    view = Utils.findRequiredView(source, R.id.visitor_iv_daily_work_task_scan, "field 'mVisitorIvDailyWorkTaskScan' and method 'onViewClicked'");
    target.mVisitorIvDailyWorkTaskScan = Utils.castView(view, R.id.visitor_iv_daily_work_task_scan, "field 'mVisitorIvDailyWorkTaskScan'", CircleImageView.class);
    view2131298544 = view;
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
    VisitorDailyRecordFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to these views.
    target.mHeaderLlBack = null;
    target.mHeaderTvTitle = null;
    target.mVisitorTvDailyWorkUnReadMessage = null;
    target.mVisitorTvCurrentMonth = null;
    target.mVisitorTvUpDown = null;
    target.mVisitorTvToday = null;
    target.mVisitorRvDailyWorkRecord = null;
    target.mVisitorTvNoRecordTips = null;
    target.mVisitorMiui10Calendar = null;
    target.mVisitorIvDailyWorkTaskScan = null;

    // The listeners are removed too, because each closure holds the fragment through the captured
    // target.
    view2131298557.setOnClickListener(null);
    view2131298557 = null;
    view2131298556.setOnClickListener(null);
    view2131298556 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
  }
}
