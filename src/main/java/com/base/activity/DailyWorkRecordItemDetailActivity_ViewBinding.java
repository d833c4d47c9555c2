/*
 * Binds the views of the record-detail activity's layout to its fields and routes clicks on the
 * back header to the activity's onViewClicked. The one-argument constructor uses the activity
 * window's decor view as the search root and hands off to the two-argument constructor, which does
 * all the lookups. The clicked view is kept in a field so unbind can detach its listener. unbind
 * clears every bound field and can run only once per binding.
 */
package com.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class DailyWorkRecordItemDetailActivity_ViewBinding implements Unbinder {
  private DailyWorkRecordItemDetailActivity target;

  /**
   * Holds the back-header view after binding so unbind can remove its click listener; no field on
   * the activity keeps it.
   */
  private View view7f090385;

  @UiThread
  public DailyWorkRecordItemDetailActivity_ViewBinding(DailyWorkRecordItemDetailActivity target) {
    // Searching the decor view only finds the layout's views if setContentView has already run on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyWorkRecordItemDetailActivity_ViewBinding(final DailyWorkRecordItemDetailActivity target,
                                                       View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTvTime'", TextView.class);
    target.mTvTargetName = Utils.findRequiredViewAsType(source, R.id.tv_detail_target_name_value, "field 'mTvTargetName'", TextView.class);
    target.mTvWorker = Utils.findRequiredViewAsType(source, R.id.tv_detail_worker, "field 'mTvWorker'", TextView.class);
    target.mTvInspectionTemp = Utils.findRequiredViewAsType(source, R.id.tv_inspection_temp, "field 'mTvInspectionTemp'", TextView.class);
    target.mTvInspectionPulseRate = Utils.findRequiredViewAsType(source, R.id.tv_inspection_pulse_rate, "field 'mTvInspectionPulseRate'", TextView.class);
    target.mTvInspectionHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_inspection_heart_rate, "field 'mTvInspectionHeartRate'", TextView.class);
    target.mTvInspectionHeartRhythm = Utils.findRequiredViewAsType(source, R.id.tv_inspection_heart_rhythm, "field 'mTvInspectionHeartRhythm'", TextView.class);
    target.mTvInspectionBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_inspection_blood_pressure, "field 'mTvInspectionBloodPressure'", TextView.class);
    target.mTvInspectionCholesterol = Utils.findRequiredViewAsType(source, R.id.tv_inspection_cholesterol, "field 'mTvInspectionCholesterol'", TextView.class);
    target.mTvInspectionBloodSugar1 = Utils.findRequiredViewAsType(source, R.id.tv_inspection_blood_sugar1, "field 'mTvInspectionBloodSugar1'", TextView.class);
    target.mTvInspectionBloodSugar2 = Utils.findRequiredViewAsType(source, R.id.tv_inspection_blood_sugar2, "field 'mTvInspectionBloodSugar2'", TextView.class);
    target.mIvDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_detail_img, "field 'mIvDetailImg'", ImageView.class);
    target.mIvDetailVideo = Utils.findRequiredViewAsType(source, R.id.iv_detail_video, "field 'mIvDetailVideo'", ImageView.class);
    target.mLLInspectionForm = Utils.findRequiredViewAsType(source, R.id.ll_item_inspection_form, "field 'mLLInspectionForm'", LinearLayout.class);
    target.mLLItemTypeHome = Utils.findRequiredViewAsType(source, R.id.ll_item_type_home, "field 'mLLItemTypeHome'", LinearLayout.class);
    target.mLLItemTypeHospital = Utils.findRequiredViewAsType(source, R.id.ll_item_type_hospital, "field 'mLLItemTypeHospital'", LinearLayout.class);
    // The back header has no field on the activity, so it is only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f090385 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so it keeps the activity reachable
        // until unbind removes it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyWorkRecordItemDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvTargetName = null;
    target.mTvWorker = null;
    target.mTvInspectionTemp = null;
    target.mTvInspectionPulseRate = null;
    target.mTvInspectionHeartRate = null;
    target.mTvInspectionHeartRhythm = null;
    target.mTvInspectionBloodPressure = null;
    target.mTvInspectionCholesterol = null;
    target.mTvInspectionBloodSugar1 = null;
    target.mTvInspectionBloodSugar2 = null;
    target.mIvDetailImg = null;
    target.mIvDetailVideo = null;
    target.mLLInspectionForm = null;
    target.mLLItemTypeHome = null;
    target.mLLItemTypeHospital = null;

    // Removing the listener drops the captured activity reference held by the header view.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
