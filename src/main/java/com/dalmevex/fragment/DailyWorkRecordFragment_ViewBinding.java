/*
 * Binds the daily work record fragment's views by id: header, month texts, calendar, record list
 * and no-record tip. Taps on three views go to the fragment's single onViewClicked method through
 * debouncing listeners: the header image, the unread-message text and the task scan icon. Each
 * tapped view is kept in its own field so unbind can detach its listener after nulling the
 * fragment's fields. The last-month and next-month texts are bound as fields only; no listener is
 * set on them here.
 */
package com.dalmevex.fragment;

import android.view.View;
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
import com.valritra.app.R;

public class DailyWorkRecordFragment_ViewBinding implements Unbinder {
  private DailyWorkRecordFragment target;

  /**
   * These three fields keep the clickable views for unbind. The scan icon has no fragment field,
   * so its field here is its only stored reference.
   */
  private View view7f090384;

  private View view7f090817;

  private View view7f09049a;

  @UiThread
  public DailyWorkRecordFragment_ViewBinding(final DailyWorkRecordFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once, then both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.header_iv_img, "field 'mHeaderIvScan' and method 'onViewClicked'");
    target.mHeaderIvScan = Utils.castView(view, R.id.header_iv_img, "field 'mHeaderIvScan'", ImageView.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view, which is how one method serves all three
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    target.mHeaderLLBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderLLBack'", LinearLayout.class);
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mTvNoRecordTips = Utils.findRequiredViewAsType(source, R.id.tv_noRecord_tips, "field 'mTvNoRecordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daily_work_unRead_message, "field 'mTvDailyWorkUnReadMsg' and method 'onViewClicked'");
    target.mTvDailyWorkUnReadMsg = Utils.castView(view, R.id.tv_daily_work_unRead_message, "field 'mTvDailyWorkUnReadMsg'", TextView.class);
    view7f090817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvDailyWorkRecord = Utils.findRequiredViewAsType(source, R.id.rv_daily_work_record, "field 'mRvDailyWorkRecord'", RecyclerView.class);
    target.mMiui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'mMiui10Calendar'", Miui10Calendar.class);
    target.mTvSelectedMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'mTvSelectedMonth'", TextView.class);
    target.mTvLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_last_month, "field 'mTvLastMonth'", TextView.class);
    target.mTvNextMonth = Utils.findRequiredViewAsType(source, R.id.tv_next_month, "field 'mTvNextMonth'", TextView.class);
    // Looked up only for its click handler. A missing view still throws, because findRequiredView
    // is used.
    view = Utils.findRequiredView(source, R.id.iv_daily_work_task_scan, "method 'onViewClicked'");
    view7f09049a = view;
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
    DailyWorkRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the check above.
    this.target = null;

    target.mHeaderIvScan = null;
    target.mHeaderLLBack = null;
    target.mHeaderTvTitle = null;
    target.mTvNoRecordTips = null;
    target.mTvDailyWorkUnReadMsg = null;
    target.mRvDailyWorkRecord = null;
    target.mMiui10Calendar = null;
    target.mTvSelectedMonth = null;
    target.mTvLastMonth = null;
    target.mTvNextMonth = null;

    // Listeners are removed through the saved views. The scan icon has no fragment field, and the
    // other fields were just set to null.
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090817.setOnClickListener(null);
    view7f090817 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
  }
}
