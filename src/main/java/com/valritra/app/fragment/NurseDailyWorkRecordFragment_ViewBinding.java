/*
 * Wires NurseDailyWorkRecordFragment to its inflated layout. The constructor looks up each view by
 * id, stores twenty of them in fragment fields, and gives fourteen a click listener that forwards
 * to the fragment's onViewClicked. Every clicked view, including those also stored on the
 * fragment, is kept in this class's own view7f fields, so unbind can still reach each one to
 * remove its listener after the fragment fields are nulled. unbind undoes the constructor and may
 * be called only once.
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

public class NurseDailyWorkRecordFragment_ViewBinding implements Unbinder {
  private NurseDailyWorkRecordFragment target;

  /**
   * One field per view that gets a click listener, fourteen in all. Each is set once in the
   * constructor and held so unbind can clear that listener.
   */
  private View view7f090c1f;

  private View view7f090c1e;

  private View view7f09075d;

  private View view7f09075e;

  private View view7f090787;

  private View view7f09076e;

  private View view7f090c1d;

  private View view7f0905ee;

  private View view7f0905ed;

  private View view7f09076b;

  private View view7f09075f;

  private View view7f090762;

  private View view7f09077c;

  private View view7f09075c;

  /**
   * target is stored first so unbind can find it later. Every lookup throws IllegalStateException
   * when its id is absent from source, and the message uses the description string that names the
   * field or method. So a layout lacking any of these ids cannot be bound.
   */
  public NurseDailyWorkRecordFragment_ViewBinding(NurseDailyWorkRecordFragment target,
      View source) {
    this.target = target;

    // Field-only bindings: findRequiredViewAsType looks up the id and casts to the given class,
    // failing on a wrong type as well as on a missing id.
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
    target.mHeaderLLBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderLLBack'", LinearLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mTvNoRecordTips = Utils.findRequiredViewAsType(source, R.id.tv_noRecord_tips, "field 'mTvNoRecordTips'", TextView.class);
    // Reused for each clickable view. It holds the lookup result just long enough to cast it, keep
    // it in a view7f field and attach the listener.
    View view;
    // Looked up untyped first because the same view both fills a field and takes a click; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_daily_work_unRead_message, "field 'mTvDailyWorkUnReadMsg' and method 'onViewClicked'");
    target.mTvDailyWorkUnReadMsg = Utils.castView(view, R.id.tv_daily_work_unRead_message, "field 'mTvDailyWorkUnReadMsg'", TextView.class);
    view7f090c1f = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come before the previous click's
    // posted re-enable has run, so a rapid double tap reaches onViewClicked once. All fourteen
    // listeners call that same method, passing the clicked view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daily_work_exchange_message, "field 'mTvDailyWorkExchangeMsg' and method 'onViewClicked'");
    target.mTvDailyWorkExchangeMsg = Utils.castView(view, R.id.tv_daily_work_exchange_message, "field 'mTvDailyWorkExchangeMsg'", TextView.class);
    view7f090c1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // More field-only views: the record list, the calendar widget, and the month, today, red-point
    // and manage labels.
    target.mRvDailyWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_daily_work_record, "field 'mRvDailyWorkRecord'", RecyclerView.class);
    target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
    target.mTvSelectedMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'mTvSelectedMonth'", TextView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
    target.mTvRedPoint = Utils.findRequiredViewAsType(source, R.id.nurse_mine_manager_redPoint, "field 'mTvRedPoint'", TextView.class);
    target.mTvManage = Utils.findRequiredViewAsType(source, R.id.nurse_mine_manage, "field 'mTvManage'", TextView.class);
    // These four rows are each stored on the fragment and made clickable. Each one follows the
    // same pattern: untyped lookup, cast to LinearLayout, then the listener.
    view = Utils.findRequiredView(source, R.id.nurse_mine_aged, "field 'mNurseMineAged' and method 'onViewClicked'");
    target.mNurseMineAged = Utils.castView(view, R.id.nurse_mine_aged, "field 'mNurseMineAged'", LinearLayout.class);
    view7f09075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_bot, "field 'mNurseMineBot' and method 'onViewClicked'");
    target.mNurseMineBot = Utils.castView(view, R.id.nurse_mine_bot, "field 'mNurseMineBot'", LinearLayout.class);
    view7f09075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_watch, "field 'mNurseMineWatch' and method 'onViewClicked'");
    target.mNurseMineWatch = Utils.castView(view, R.id.nurse_mine_watch, "field 'mNurseMineWatch'", LinearLayout.class);
    view7f090787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_monitor, "field 'mNurseMineMonitor' and method 'onViewClicked'");
    target.mNurseMineMonitor = Utils.castView(view, R.id.nurse_mine_monitor, "field 'mNurseMineMonitor'", LinearLayout.class);
    view7f09076e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A field only; this view gets no listener here.
    target.mTvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_noRecord_more, "field 'mTvLoadMore'", TextView.class);
    // The last view that is both a fragment field and clickable.
    view = Utils.findRequiredView(source, R.id.tv_daily_work_check_unfinished_record, "field 'mTvUnFinishedRecord' and method 'onViewClicked'");
    target.mTvUnFinishedRecord = Utils.castView(view, R.id.tv_daily_work_check_unfinished_record, "field 'mTvUnFinishedRecord'", TextView.class);
    view7f090c1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBot = Utils.findRequiredViewAsType(source, R.id.nurse_mine_tv_bot, "field 'mTvBot'", TextView.class);
    // Bound as a CheckBox, so the cast fails if the layout puts another view type at this id.
    target.mCbUpDown = Utils.findRequiredViewAsType(source, R.id.tv_up_down, "field 'mCbUpDown'", CheckBox.class);
    // From here on the views are click-only. No fragment field is set, the description names only
    // the method, and the view7f field is this class's sole reference to each view.
    view = Utils.findRequiredView(source, R.id.iv_daily_work_task_scan, "method 'onViewClicked'");
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daily_work_task_mine, "method 'onViewClicked'");
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining click-only views are bound the same way; a click on any of them reaches
    // onViewClicked with that view as v.
    view = Utils.findRequiredView(source, R.id.nurse_mine_manager, "method 'onViewClicked'");
    view7f09076b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_check_in, "method 'onViewClicked'");
    view7f09075f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_input, "method 'onViewClicked'");
    view7f090762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nurse_mine_scan, "method 'onViewClicked'");
    view7f09077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last listener; when the constructor returns, fourteen listeners are attached.
    view = Utils.findRequiredView(source, R.id.nurse_mine_activity, "method 'onViewClicked'");
    view7f09075c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NurseDailyWorkRecordFragment target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all twenty view fields on the fragment, so they read null after this.
    target.mHeaderTitle = null;
    target.mHeaderLLBack = null;
    target.mHeaderTvTitle = null;
    target.mTvNoRecordTips = null;
    target.mTvDailyWorkUnReadMsg = null;
    target.mTvDailyWorkExchangeMsg = null;
    target.mRvDailyWorkRecord = null;
    target.mMiui10Calendar = null;
    target.mTvSelectedMonth = null;
    target.mTvToday = null;
    target.mTvRedPoint = null;
    target.mTvManage = null;
    target.mNurseMineAged = null;
    target.mNurseMineBot = null;
    target.mNurseMineWatch = null;
    target.mNurseMineMonitor = null;
    target.mTvLoadMore = null;
    target.mTvUnFinishedRecord = null;
    target.mTvBot = null;
    target.mCbUpDown = null;

    // Each listener is removed before its reference is dropped, so these views, if they outlive
    // the binding, no longer call into the fragment.
    view7f090c1f.setOnClickListener(null);
    view7f090c1f = null;
    view7f090c1e.setOnClickListener(null);
    view7f090c1e = null;
    view7f09075d.setOnClickListener(null);
    view7f09075d = null;
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
    view7f090787.setOnClickListener(null);
    view7f090787 = null;
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;
    view7f090c1d.setOnClickListener(null);
    view7f090c1d = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f09076b.setOnClickListener(null);
    view7f09076b = null;
    view7f09075f.setOnClickListener(null);
    view7f09075f = null;
    view7f090762.setOnClickListener(null);
    view7f090762 = null;
    view7f09077c.setOnClickListener(null);
    view7f09077c = null;
    view7f09075c.setOnClickListener(null);
    view7f09075c = null;
  }
}
