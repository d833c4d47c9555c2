/*
 * Connects the unread-message detail layout to its activity. The constructor finds each required
 * view under a root view, casts it and stores it in the matching activity field. The three
 * clickable views are also kept in this class, so that their listeners can be removed later. If a
 * view is missing or has an unexpected type, construction stops with an exception that names the
 * field. unbind sets the activity's view fields back to null and detaches the listeners, and a
 * second unbind throws, so each binding is created once after the content view is set and released
 * once.
 */
package com.valritra.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;
import com.valritra.app.view.CircleImageView;

/**
 * Binds the record, comment and like views of UnReadMessageItemDetailActivity and sends clicks on
 * back, comment and like to onViewClicked.
 */
public class UnReadMessageItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private UnReadMessageItemDetailActivity target;

  /**
   * The back header view, kept only so unbind can detach its listener; the activity has no field
   * for it.
   */
  private View view7f0904ef;

  /**
   * The comment area view, also stored in mLlWorkRecordComment and kept here so unbind can detach
   * its listener.
   */
  private View view7f091095;

  /**
   * The like checkbox, also stored in mCbWorkRecordLike and kept here so unbind can detach its
   * listener.
   */
  private View view7f090df1;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set, or every required lookup fails.
   */
  public UnReadMessageItemDetailActivity_ViewBinding(UnReadMessageItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run here in one pass; the first missing id or wrong type throws, and the fields
   * after it stay unset.
   */
  public UnReadMessageItemDetailActivity_ViewBinding(final UnReadMessageItemDetailActivity target, View source) {
    this.target = target;

    // A reused holder for the views that need both a field and a click listener, since each of
    // them is used three times below.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted text
    // only names the field in the error message.
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mUnReadMsgDetailTvType = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_type, "field 'mUnReadMsgDetailTvType'", TextView.class);
    target.mLlUnreadMsgHomeRecord = Utils.findRequiredViewAsType(source, R.id.ll_unread_msg_home_record, "field 'mLlUnreadMsgHomeRecord'", LinearLayout.class);
    target.mLlUnreadMsgHospitalRecord = Utils.findRequiredViewAsType(source, R.id.ll_unread_msg_hospital_record, "field 'mLlUnreadMsgHospitalRecord'", LinearLayout.class);
    target.mUnReadMsgDetailTvPlanContent = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_plan_content, "field 'mUnReadMsgDetailTvPlanContent'", TextView.class);
    target.mUnReadMsgDetailTvPlanName = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_plan_name, "field 'mUnReadMsgDetailTvPlanName'", TextView.class);
    target.mUnReadMsgDetailTvPlanTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_plan_time, "field 'mUnReadMsgDetailTvPlanTime'", TextView.class);
    target.mUnReadMsgDetailTvPlanManage = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_plan_manage, "field 'mUnReadMsgDetailTvPlanManage'", TextView.class);
    // Bound as a RecyclerView, so the cast fails if the layout element with this id is a different
    // kind of view.
    target.mUnReadMsgDetailRlPlanMedia = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_rv_plan_media, "field 'mUnReadMsgDetailRlPlanMedia'", RecyclerView.class);
    target.mLlUnreadMsgPlanRecord = Utils.findRequiredViewAsType(source, R.id.ll_unread_msg_plan_record, "field 'mLlUnreadMsgPlanRecord'", LinearLayout.class);
    target.mUnReadMsgDetailTvPlanEndTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_plan_endTime, "field 'mUnReadMsgDetailTvPlanEndTime'", TextView.class);
    target.mUnReadMsgDetailTvPlanStartTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_plan_startTime, "field 'mUnReadMsgDetailTvPlanStartTime'", TextView.class);
    // The plain View is fetched first because the same view is cast into the field and also
    // receives the listener; the description names both the field and the method, so a missing
    // view reports both.
    view = Utils.findRequiredView(source, R.id.ll_work_record_comment, "field 'mLlWorkRecordComment' and method 'onViewClicked'");
    target.mLlWorkRecordComment = Utils.castView(view, R.id.ll_work_record_comment, "field 'mLlWorkRecordComment'", LinearLayout.class);
    // Kept so that unbind can remove this listener, which holds the target activity.
    view7f091095 = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable it posts to the
    // view has run, so a fast double tap reaches onViewClicked once; doClick passes on the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A checkbox toggles its own checked state before its click listener runs, so onViewClicked
    // already sees the new like state.
    view = Utils.findRequiredView(source, R.id.cb_work_record_like, "field 'mCbWorkRecordLike' and method 'onViewClicked'");
    target.mCbWorkRecordLike = Utils.castView(view, R.id.cb_work_record_like, "field 'mCbWorkRecordLike'", CheckBox.class);
    view7f090df1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only get a field and no listener, so nothing else about them has to
    // be undone in unbind.
    target.mUnReadMsgDetailTvLikePeople = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_like_people, "field 'mUnReadMsgDetailTvLikePeople'", TextView.class);
    target.mUnReadMsgDetailRlComment = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_rv_comment, "field 'mUnReadMsgDetailRlComment'", RecyclerView.class);
    target.mTvWorkRecordDelete = Utils.findRequiredViewAsType(source, R.id.tv_work_record_delete, "field 'mTvWorkRecordDelete'", TextView.class);
    // The inspection form group and the value text views that follow are bound unconditionally, so
    // the layout must contain all of them even when the screen hides them.
    target.mLlItemInspectionForm = Utils.findRequiredViewAsType(source, R.id.ll_item_inspection_form, "field 'mLlItemInspectionForm'", LinearLayout.class);
    target.mTvInspectionTemp = Utils.findRequiredViewAsType(source, R.id.tv_inspection_temp, "field 'mTvInspectionTemp'", TextView.class);
    target.mTvInspectionHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_inspection_heart_rate, "field 'mTvInspectionHeartRate'", TextView.class);
    target.mTvInspectionHeartRhythm = Utils.findRequiredViewAsType(source, R.id.tv_inspection_heart_rhythm, "field 'mTvInspectionHeartRhythm'", TextView.class);
    target.mTvInspectionCholesterol = Utils.findRequiredViewAsType(source, R.id.tv_inspection_cholesterol, "field 'mTvInspectionCholesterol'", TextView.class);
    target.mTvInspectionBloodSugar1 = Utils.findRequiredViewAsType(source, R.id.tv_inspection_blood_sugar1, "field 'mTvInspectionBloodSugar1'", TextView.class);
    target.mTvInspectionBloodSugar2 = Utils.findRequiredViewAsType(source, R.id.tv_inspection_blood_sugar2, "field 'mTvInspectionBloodSugar2'", TextView.class);
    target.mTvInspectionBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_inspection_blood_pressure, "field 'mTvInspectionBloodPressure'", TextView.class);
    target.mTvInspectionPulseRate = Utils.findRequiredViewAsType(source, R.id.tv_inspection_pulse_rate, "field 'mTvInspectionPulseRate'", TextView.class);
    target.mLlUnreadMsgCheckInRecord = Utils.findRequiredViewAsType(source, R.id.ll_unread_msg_checkIn_record, "field 'mLlUnreadMsgCheckInRecord'", LinearLayout.class);
    target.mUnReadMsgDetailTvCheckInAddress = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_checkIn_address, "field 'mUnReadMsgDetailTvCheckInAddress'", TextView.class);
    target.mUnReadMsgDetailTvCheckInTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_checkIn_time, "field 'mUnReadMsgDetailTvCheckInTime'", TextView.class);
    target.mUnReadMsgDetailTvCheckInType = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_checkIn_type, "field 'mUnReadMsgDetailTvCheckInType'", TextView.class);
    target.mUnReadMsgDetailTvCheckInName = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_checkIn_name, "field 'mUnReadMsgDetailTvCheckInName'", TextView.class);
    target.mUnReadMsgDetailTvOutDoorName = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_outDoor_name, "field 'mUnReadMsgDetailTvOutDoorName'", TextView.class);
    target.mUnReadMsgDetailTvOutDoorTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_outDoor_time, "field 'mUnReadMsgDetailTvOutDoorTime'", TextView.class);
    target.mUnReadMsgDetailTvOutDoorContent = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_outDoor_content, "field 'mUnReadMsgDetailTvOutDoorContent'", TextView.class);
    target.mLlUnreadMsgOutdoorRecord = Utils.findRequiredViewAsType(source, R.id.ll_unread_msg_outdoor_record, "field 'mLlUnreadMsgOutdoorRecord'", LinearLayout.class);
    target.mUnReadMsgDetailRvOutDoorImg = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_rv_outDoor_img, "field 'mUnReadMsgDetailRvOutDoorImg'", RecyclerView.class);
    target.mUnReadMsgDetailTvOutDoorTarget = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_outDoor_target, "field 'mUnReadMsgDetailTvOutDoorTarget'", TextView.class);
    target.mUnReadMsgDetailLlMedia = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_ll_media, "field 'mUnReadMsgDetailLlMedia'", LinearLayout.class);
    // Cast to the app's CircleImageView, so the layout must declare that class under this id, not
    // a plain ImageView.
    target.unReadMsgDetailIvPortrait = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_iv_portrait, "field 'unReadMsgDetailIvPortrait'", CircleImageView.class);
    target.mUnReadMsgDetailTvName = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_name, "field 'mUnReadMsgDetailTvName'", TextView.class);
    target.mUnReadMsgDetailTvContent = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_content, "field 'mUnReadMsgDetailTvContent'", TextView.class);
    target.mUnReadMsgDetailTvTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_time, "field 'mUnReadMsgDetailTvTime'", TextView.class);
    target.mUnReadMsgDetailTvTarget = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_target, "field 'mUnReadMsgDetailTvTarget'", TextView.class);
    target.unReadMsgDetailTvHomeWorkName = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_home_work_name, "field 'unReadMsgDetailTvHomeWorkName'", TextView.class);
    target.unReadMsgDetailTvHomeWorkTarget = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_home_work_target, "field 'unReadMsgDetailTvHomeWorkTarget'", TextView.class);
    target.unReadMsgDetailTvHomeWorkPreTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_home_work_preTime, "field 'unReadMsgDetailTvHomeWorkPreTime'", TextView.class);
    target.unReadMsgDetailTvHomeWorkStartTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_home_work_startTime, "field 'unReadMsgDetailTvHomeWorkStartTime'", TextView.class);
    target.unReadMsgDetailTvHomeWorkAddress = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_home_work_address, "field 'unReadMsgDetailTvHomeWorkAddress'", TextView.class);
    target.unReadMsgDetailTvHomeWorkContent = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_home_work_content, "field 'unReadMsgDetailTvHomeWorkContent'", TextView.class);
    target.unReadMsgDetailTvHomeWorkEndTime = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_tv_home_work_endTime, "field 'unReadMsgDetailTvHomeWorkEndTime'", TextView.class);
    target.unReadMsgDetailRvHomeWorkMedia = Utils.findRequiredViewAsType(source, R.id.un_read_msg_detail_rv_home_work_media, "field 'unReadMsgDetailRvHomeWorkMedia'", RecyclerView.class);
    // The back header has no activity field, only a listener, so its lookup description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local first, so the fields can still be cleared after this.target is nulled.
    UnReadMessageItemDetailActivity target = this.target;
    // A repeated unbind fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity no longer holds views from this layout after unbind.
    target.mHeaderTvTitle = null;
    target.mUnReadMsgDetailTvType = null;
    target.mLlUnreadMsgHomeRecord = null;
    target.mLlUnreadMsgHospitalRecord = null;
    target.mUnReadMsgDetailTvPlanContent = null;
    target.mUnReadMsgDetailTvPlanName = null;
    target.mUnReadMsgDetailTvPlanTime = null;
    target.mUnReadMsgDetailTvPlanManage = null;
    target.mUnReadMsgDetailRlPlanMedia = null;
    target.mLlUnreadMsgPlanRecord = null;
    target.mUnReadMsgDetailTvPlanEndTime = null;
    target.mUnReadMsgDetailTvPlanStartTime = null;
    target.mLlWorkRecordComment = null;
    target.mCbWorkRecordLike = null;
    target.mUnReadMsgDetailTvLikePeople = null;
    target.mUnReadMsgDetailRlComment = null;
    target.mTvWorkRecordDelete = null;
    target.mLlItemInspectionForm = null;
    target.mTvInspectionTemp = null;
    target.mTvInspectionHeartRate = null;
    target.mTvInspectionHeartRhythm = null;
    target.mTvInspectionCholesterol = null;
    target.mTvInspectionBloodSugar1 = null;
    target.mTvInspectionBloodSugar2 = null;
    target.mTvInspectionBloodPressure = null;
    target.mTvInspectionPulseRate = null;
    target.mLlUnreadMsgCheckInRecord = null;
    target.mUnReadMsgDetailTvCheckInAddress = null;
    target.mUnReadMsgDetailTvCheckInTime = null;
    target.mUnReadMsgDetailTvCheckInType = null;
    target.mUnReadMsgDetailTvCheckInName = null;
    target.mUnReadMsgDetailTvOutDoorName = null;
    target.mUnReadMsgDetailTvOutDoorTime = null;
    target.mUnReadMsgDetailTvOutDoorContent = null;
    target.mLlUnreadMsgOutdoorRecord = null;
    target.mUnReadMsgDetailRvOutDoorImg = null;
    target.mUnReadMsgDetailTvOutDoorTarget = null;
    target.mUnReadMsgDetailLlMedia = null;
    target.unReadMsgDetailIvPortrait = null;
    target.mUnReadMsgDetailTvName = null;
    target.mUnReadMsgDetailTvContent = null;
    target.mUnReadMsgDetailTvTime = null;
    target.mUnReadMsgDetailTvTarget = null;
    target.unReadMsgDetailTvHomeWorkName = null;
    target.unReadMsgDetailTvHomeWorkTarget = null;
    target.unReadMsgDetailTvHomeWorkPreTime = null;
    target.unReadMsgDetailTvHomeWorkStartTime = null;
    target.unReadMsgDetailTvHomeWorkAddress = null;
    target.unReadMsgDetailTvHomeWorkContent = null;
    target.unReadMsgDetailTvHomeWorkEndTime = null;
    target.unReadMsgDetailRvHomeWorkMedia = null;

    // Each stored view drops its listener before the reference is cleared, because those listeners
    // capture the target activity.
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
    view7f091095.setOnClickListener(null);
    view7f091095 = null;
    view7f090df1.setOnClickListener(null);
    view7f090df1 = null;
  }
}
