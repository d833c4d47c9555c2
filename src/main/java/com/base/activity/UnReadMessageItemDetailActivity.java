/*
 * Shows the detail of one work event opened from an unread-message entry, reading the event id, a
 * numeric type code and the unread topic/reply ids from the launching intent. It first marks those
 * unread ids as read, then reveals only the layout section matching the type code and loads the
 * record from a type-specific endpoint, while comments and likes for the same event load in
 * parallel. Each record callback stores the record owner's id and name in shared fields, which the
 * like and comment actions require before they send anything. A successful like or comment reloads
 * the comment list, which also refreshes the like state.
 */
package com.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.checkinrecord.CheckInItemBean;
import com.valritra.app.bean.HomeWorkRecordBean;
import com.valritra.app.bean.OutdoorRecordItemBean;
import com.valritra.app.bean.PlanRecordItemBean;
import com.base.adapter.CommentAdapter;
import com.base.bean.CommentDetailBean;
import com.base.bean.DailyWorkRecordItemDetailBean;
import com.base.bean.SimpleResultBeanStringCode;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.adapter.WorkRecordMediaAdapter;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.PopUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are injected by ButterKnife in onCreate, so none of the bound fields below may be touched
 * before that bind call.
 */
public class UnReadMessageItemDetailActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.tv_work_record_delete)
    TextView mTvWorkRecordDelete;
    @BindView(R.id.ll_work_record_comment)
    LinearLayout mLlWorkRecordComment;
    @BindView(R.id.cb_work_record_like)
    CheckBox mCbWorkRecordLike;
    @BindView(R.id.un_read_msg_detail_iv_portrait)
    CircleImageView unReadMsgDetailIvPortrait;
    @BindView(R.id.un_read_msg_detail_tv_name)
    TextView mUnReadMsgDetailTvName;
    @BindView(R.id.un_read_msg_detail_tv_time)
    TextView mUnReadMsgDetailTvTime;
    @BindView(R.id.un_read_msg_detail_ll_media)
    LinearLayout mUnReadMsgDetailLlMedia;
    @BindView(R.id.un_read_msg_detail_tv_content)
    TextView mUnReadMsgDetailTvContent;
    @BindView(R.id.un_read_msg_detail_tv_target)
    TextView mUnReadMsgDetailTvTarget;
    @BindView(R.id.un_read_msg_detail_tv_like_people)
    TextView mUnReadMsgDetailTvLikePeople;
    @BindView(R.id.un_read_msg_detail_rv_comment)
    RecyclerView mUnReadMsgDetailRlComment;
    @BindView(R.id.ll_unread_msg_home_record)
    LinearLayout mLlUnreadMsgHomeRecord;
    @BindView(R.id.ll_unread_msg_hospital_record)
    LinearLayout mLlUnreadMsgHospitalRecord;
    @BindView(R.id.un_read_msg_detail_rv_plan_media)
    RecyclerView mUnReadMsgDetailRlPlanMedia;
    @BindView(R.id.un_read_msg_detail_tv_plan_content)
    TextView mUnReadMsgDetailTvPlanContent;
    @BindView(R.id.un_read_msg_detail_tv_plan_name)
    TextView mUnReadMsgDetailTvPlanName;

    @BindView(R.id.un_read_msg_detail_tv_plan_manage)
    TextView mUnReadMsgDetailTvPlanManage;
    @BindView(R.id.un_read_msg_detail_tv_plan_time)
    TextView mUnReadMsgDetailTvPlanTime;
    @BindView(R.id.un_read_msg_detail_tv_plan_startTime)
    TextView mUnReadMsgDetailTvPlanStartTime;
    @BindView(R.id.un_read_msg_detail_tv_plan_endTime)
    TextView mUnReadMsgDetailTvPlanEndTime;
    @BindView(R.id.un_read_msg_detail_tv_type)
    TextView mUnReadMsgDetailTvType;
    @BindView(R.id.ll_unread_msg_plan_record)
    LinearLayout mLlUnreadMsgPlanRecord;
    @BindView(R.id.un_read_msg_detail_tv_home_work_name)
    TextView unReadMsgDetailTvHomeWorkName;
    @BindView(R.id.un_read_msg_detail_tv_home_work_target)
    TextView unReadMsgDetailTvHomeWorkTarget;
    @BindView(R.id.un_read_msg_detail_tv_home_work_preTime)
    TextView unReadMsgDetailTvHomeWorkPreTime;
    @BindView(R.id.un_read_msg_detail_tv_home_work_startTime)
    TextView unReadMsgDetailTvHomeWorkStartTime;
    @BindView(R.id.un_read_msg_detail_tv_home_work_endTime)
    TextView unReadMsgDetailTvHomeWorkEndTime;
    @BindView(R.id.un_read_msg_detail_tv_home_work_address)
    TextView unReadMsgDetailTvHomeWorkAddress;
    @BindView(R.id.un_read_msg_detail_tv_home_work_content)
    TextView unReadMsgDetailTvHomeWorkContent;
    @BindView(R.id.un_read_msg_detail_rv_home_work_media)
    RecyclerView unReadMsgDetailRvHomeWorkMedia;
    @BindView(R.id.ll_unread_msg_outdoor_record)
    LinearLayout mLlUnreadMsgOutdoorRecord;
    @BindView(R.id.un_read_msg_detail_tv_outDoor_time)
    TextView mUnReadMsgDetailTvOutDoorTime;
    @BindView(R.id.un_read_msg_detail_tv_outDoor_target)
    TextView mUnReadMsgDetailTvOutDoorTarget;
    @BindView(R.id.un_read_msg_detail_tv_outDoor_content)
    TextView mUnReadMsgDetailTvOutDoorContent;

    @BindView(R.id.un_read_msg_detail_tv_outDoor_img)
    CircleImageView mUnReadMsgDetailTvOutDoorImg;
    @BindView(R.id.un_read_msg_detail_tv_outDoor_name)
    TextView mUnReadMsgDetailTvOutDoorName;
    @BindView(R.id.ll_item_inspection_form)
    LinearLayout mLlItemInspectionForm;
    @BindView(R.id.tv_inspection_temp)
    TextView mTvInspectionTemp;
    @BindView(R.id.tv_inspection_heart_rate)
    TextView mTvInspectionHeartRate;
    @BindView(R.id.tv_inspection_heart_rhythm)
    TextView mTvInspectionHeartRhythm;
    @BindView(R.id.tv_inspection_cholesterol)
    TextView mTvInspectionCholesterol;
    @BindView(R.id.tv_inspection_blood_sugar1)
    TextView mTvInspectionBloodSugar1;
    @BindView(R.id.tv_inspection_blood_sugar2)
    TextView mTvInspectionBloodSugar2;
    @BindView(R.id.tv_inspection_blood_pressure)
    TextView mTvInspectionBloodPressure;
    @BindView(R.id.tv_inspection_pulse_rate)
    TextView mTvInspectionPulseRate;
    @BindView(R.id.ll_unread_msg_checkIn_record)
    LinearLayout mLlUnreadMsgCheckInRecord;
    @BindView(R.id.un_read_msg_detail_tv_checkIn_address)
    TextView mUnReadMsgDetailTvCheckInAddress;
    @BindView(R.id.un_read_msg_detail_tv_checkIn_time)
    TextView mUnReadMsgDetailTvCheckInTime;
    @BindView(R.id.un_read_msg_detail_tv_checkIn_type)
    TextView mUnReadMsgDetailTvCheckInType;
    @BindView(R.id.un_read_msg_detail_tv_checkIn_name)
    TextView mUnReadMsgDetailTvCheckInName;

    private String TAG = UnReadMessageItemDetailActivity.class.getSimpleName();
    /**
     * Activity reference kept so anonymous callbacks and listeners can pass it as a Context and
     * start activities from it.
     */
    private UnReadMessageItemDetailActivity mSelf;
    /**
     * Event id from the "item_id" extra; it keys the record fetch, the comment fetch, and every
     * like and comment request.
     */
    private String mEventId;
    /**
     * Type code from the "item_type" extra ("1", "2", "3", "6", "7" or "8"); it picks the visible
     * section and endpoint, and it is also sent as point_type, replay_type or topic_type.
     */
    private String mItemType;
    /**
     * Kept only for type "2"; it is filled in the hospital-record response and read there while
     * filling the views.
     */
    private DailyWorkRecordItemDetailBean mDailyWorkItemDetailBean;
    private Gson mGson;
    /**
     * Server id of the current user's own like, found while loading comments; it is sent as "id"
     * when the like is withdrawn.
     */
    private String mLikeId;
    /**
     * Owner of the record, set by whichever record callback succeeds. It stays null until then,
     * and pointPraise and showCommentPop refuse to act while it or mEventOwnerName is null.
     */
    private String mEventOwnerId;
    /**
     * Unread topic id from the "tid" extra; clearUnreadMsg sends it together with mRid to mark the
     * messages read.
     */
    private String mTid;
    private String mRid;
    private String mEventOwnerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_read_message_item_detail);
        // Binding has to happen before initView, because initView writes to the injected views
        // straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mSelf = this;
        mGson = new Gson();
        mEventId = getIntent().getStringExtra("item_id");
        mItemType = getIntent().getStringExtra("item_type");
        mTid = getIntent().getStringExtra("tid");
        mRid = getIntent().getStringExtra("rid");
        // Runs after mTid and mRid are read from the intent, because clearUnreadMsg decides from
        // them whether any request is needed.
        clearUnreadMsg();
        Log.e(TAG, "事件id：" + mEventId + "----事件类型" + mItemType);
        mHeaderTvTitle.setText("消息详情");
        // The shared header layout includes a delete action that this screen hides.
        mTvWorkRecordDelete.setVisibility(View.GONE);
        // Each type check is independent, so only the section for the matching code becomes
        // visible; for type "3" the type label is set later from the plan_type in the response
        // instead.
        if ("1".equals(mItemType)) {
            mUnReadMsgDetailTvType.setText("居家服务记录");
            mLlUnreadMsgHomeRecord.setVisibility(View.VISIBLE);
        }
        // 日常巡检
        if ("2".equals(mItemType)) {
            mUnReadMsgDetailTvType.setText("住养服务记录");
            mLlUnreadMsgHospitalRecord.setVisibility(View.VISIBLE);
        }
        // 护工计划
        if ("3".equals(mItemType)) {
            mLlUnreadMsgPlanRecord.setVisibility(View.VISIBLE);
        }
        // 居家养老
        if ("6".equals(mItemType)) {
            mUnReadMsgDetailTvType.setText("居家养老");
            mLlUnreadMsgOutdoorRecord.setVisibility(View.VISIBLE);
        }
        // 打卡记录
        if ("7".equals(mItemType)) {
            mUnReadMsgDetailTvType.setText("打卡记录");
            mLlUnreadMsgCheckInRecord.setVisibility(View.VISIBLE);
        }
        // The record and comment requests start together and their responses may arrive in either
        // order; the comment load does not depend on the owner fields.
        getWorkRecordDetail(mEventId, mItemType);
        getWorkRecordCommentDetail(mEventId);
    }


    /**
     * Builds the request parameters starting with the stored login token, adds the id under the
     * key each endpoint expects, and dispatches on the type code. For an unmatched code no request
     * is made, so the owner fields stay null and like or comment attempts only show the parameter
     * error message.
     */
    private void getWorkRecordDetail(String item_id, String item_type) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        // 住养服务记录
        if ("2".equals(item_type)) {
            // The hospital branch adds its own id key, PATROL_RECORD_ID, inside getHospitalRecord
            // instead of here.
            getHospitalRecord(params, item_id);
        }
        // 居家服务记录
        else if ("1".equals(item_type)) {
            params.put("workOrderId", item_id);
            getHomeRecord(params, item_id);
        }
        // 护工计划详情
        else if ("3".equals(item_type)) {
            params.put("taskArrangementId", item_id);
            getPlanRecord(params, item_id);
        }
        // 居家养老（采集上传）
        else if ("6".equals(item_type)) {
            params.put("informationId", item_id);
            getOutDoorRecord(params, item_id);
        }
        // 打卡
        else if ("7".equals(item_type)) {
            params.put("punchClockId", item_id);
            getCheckInRecord(params, item_id);
        }
        // 动态交流
        else if ("8".equals(item_type)) {
             getActivityRecord(params, item_id);
        }
    }

    private void getActivityRecord(Map<String, String> params, String item_id) {
    }

    /**
     * Loads one clock-in record by punchClockId and fills the check-in section. The record owner
     * is taken from the PERSON field.
     */
    private void getCheckInRecord(Map<String, String> params, String item_id) {
        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int status, String json) {
                CheckInItemBean checkInItemBean = mGson.fromJson(json, CheckInItemBean.class);
                // The view is only filled when parsing yields a bean whose result flag is true;
                // otherwise the response is ignored with no message.
                if (checkInItemBean != null && checkInItemBean.result) {
                    mUnReadMsgDetailTvCheckInAddress.setText(checkInItemBean.data.address);
                    mUnReadMsgDetailTvCheckInTime.setText(checkInItemBean.data.CLOCK_TIME);
                    // Only the exact value "up" shows the clock-in label; any other TYPE,
                    // including null, shows the clock-out label.
                    if ("up".equals(checkInItemBean.data.TYPE)) {
                        mUnReadMsgDetailTvCheckInType.setText("上班打卡");

                    } else {
                        mUnReadMsgDetailTvCheckInType.setText("下班打卡");
                    }
                    mUnReadMsgDetailTvCheckInName.setText(checkInItemBean.data.userName);
                    mEventOwnerName = checkInItemBean.data.userName;
                    mEventOwnerId = checkInItemBean.data.PERSON;
                }
            }

            @Override
            public void onFailure(String url, int code, String e) {
                showMsg(e);
            }
        });
    }

    /**
     * Loads one collected-information record by informationId and fills the outdoor section; the
     * uploader becomes the record owner.
     */
    private void getOutDoorRecord(Map<String, String> params, String item_id) {
        VolleyUtils.stringRequest(mSelf, HttpUrls.DATA_COLLECTION_RECORD_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int status, String json) {
                OutdoorRecordItemBean outDoorRecords = mGson.fromJson(json, OutdoorRecordItemBean.class);
                if (outDoorRecords != null && outDoorRecords.result) {
                    // An empty or null elderly name hides the service-target row instead of
                    // showing the bare prefix.
                    if (!TextUtils.isEmpty(outDoorRecords.data.elderly_name)) {
                        mUnReadMsgDetailTvOutDoorTarget.setText("服务对象：" + outDoorRecords.data.elderly_name);
                    } else {
                        mUnReadMsgDetailTvOutDoorTarget.setVisibility(View.GONE);
                    }
                    mUnReadMsgDetailTvOutDoorName.setText(outDoorRecords.data.uploadedName);
                    mUnReadMsgDetailTvOutDoorTime.setText(outDoorRecords.data.upload_time);
                    mUnReadMsgDetailTvOutDoorContent.setText(outDoorRecords.data.content);
                    mEventOwnerId = outDoorRecords.data.uploaded;
                    mEventOwnerName = outDoorRecords.data.uploadedName;
                    // Only the first file path is shown, in the circular image view, under the
                    // informationRecord upload folder. For example, filePathList ["a.jpg","b.jpg"]
                    // loads base URL + "uploadFiles/informationRecord/a.jpg". An absent or empty
                    // list hides the image.
                    if (outDoorRecords.data.filePathList != null && outDoorRecords.data.filePathList.size() > 0) {
                        ImageUtil.loadUrl(mSelf, Constants.getBaseUrl(false) + "uploadFiles/informationRecord/" + outDoorRecords.data.filePathList.get(0), mUnReadMsgDetailTvOutDoorImg, "");
                    } else {
                        mUnReadMsgDetailTvOutDoorImg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String url, int code, String e) {
                showMsg(e);
            }
        });
    }

    /**
     * Loads one task or plan by taskArrangementId, fills the plan section, and sets the executor
     * as the record owner.
     */
    private void getPlanRecord(Map<String, String> params, String item_id) {
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_PLAN_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int status, String json) {
                PlanRecordItemBean planRecordInfo = mGson.fromJson(json, PlanRecordItemBean.class);
                if (planRecordInfo != null && planRecordInfo.result) {
                    mUnReadMsgDetailTvPlanContent.setText(planRecordInfo.data.content_arrangement);
                    mUnReadMsgDetailTvPlanName.setText(planRecordInfo.data.executorName);
                    mUnReadMsgDetailTvPlanStartTime.setText(planRecordInfo.data.start_time);
                    // plan_type picks the header label: "taskArrangement" shows the arranger name,
                    // "personalPlan" hides the arranger row, and any other value, including null,
                    // falls to the summary label with the row hidden.
                    if ("taskArrangement".equals(planRecordInfo.data.plan_type)) {
                        mUnReadMsgDetailTvType.setText("工作交流");
                        mUnReadMsgDetailTvPlanManage.setText(planRecordInfo.data.arrangerName);
                    } else if ("personalPlan".equals(planRecordInfo.data.plan_type)) {
                        mUnReadMsgDetailTvType.setText("工作计划");
                        mUnReadMsgDetailTvPlanManage.setVisibility(View.GONE);
                    } else {
                        mUnReadMsgDetailTvType.setText("工作总结");
                        mUnReadMsgDetailTvPlanManage.setVisibility(View.GONE);
                    }
                    mEventOwnerId = planRecordInfo.data.executor;
                    mEventOwnerName = planRecordInfo.data.executorName;
                }
            }

            @Override
            public void onFailure(String url, int code, String e) {
                showMsg(e);
            }
        });
    }

    /**
     * Loads one patrol record and fills the hospital section: the patroller, content, time, elder,
     * a role icon, attachment thumbnails and an optional checkup form. Any exception thrown while
     * filling the views is caught and reported as a generic load-failure message.
     */
    private void getHospitalRecord(Map<String, String> params, String eventId) {
        params.put("PATROL_RECORD_ID", eventId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.DAILY_WORK_RECORD_ITEM_DETAIL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int status, String json) {
                // The parsed bean is stored in the field before use; if parsing yields null, the
                // first block is skipped.
                mDailyWorkItemDetailBean = mGson.fromJson(json, DailyWorkRecordItemDetailBean.class);
                try {
                    if (mDailyWorkItemDetailBean != null) {
                        mEventOwnerName = mDailyWorkItemDetailBean.data.PATROL_USER_NAME;
                        mEventOwnerId = mDailyWorkItemDetailBean.data.PATROL_USER_ID;
                        mUnReadMsgDetailTvContent.setText(mDailyWorkItemDetailBean.data.PATROL_CONTENT);
                        mUnReadMsgDetailTvTime.setText(mDailyWorkItemDetailBean.data.PATROL_TIME);
                        mUnReadMsgDetailTvTarget.setText("服务对象：" + mDailyWorkItemDetailBean.data.ELDERUSER_NAME);
                        mUnReadMsgDetailTvName.setText(mDailyWorkItemDetailBean.data.PATROL_USER_NAME);
                        // The icon defaults to the nurse icon, which covers both the nurse and
                        // doctor role names. The care-worker role name gets the worker icon, and
                        // every other role, including null, gets the generic icon.
                        int im = R.mipmap.icon_user_type_nurse;
                        if (!"护士".equals(mDailyWorkItemDetailBean.data.ROLE_NAME) && !"医生".equals(mDailyWorkItemDetailBean.data.ROLE_NAME))
                            im = "护工".equals(mDailyWorkItemDetailBean.data.ROLE_NAME) ? R.mipmap.icon_user_type_worker : R.mipmap.icon_user_type_other;
                        unReadMsgDetailIvPortrait.setImageBitmap(BitmapFactory.decodeResource(getResources(), im));
                        // The media row is emptied before thumbnails are added, so a repeated
                        // response does not append duplicates.
                        mUnReadMsgDetailLlMedia.removeAllViews();
                        if (mDailyWorkItemDetailBean.data.ENCLOSURES != null && mDailyWorkItemDetailBean.data.ENCLOSURES.size() > 0) {
                            mUnReadMsgDetailLlMedia.removeAllViews();
                            // Each enclosure becomes a 200x200 px ImageView with a 10 px left and
                            // 5 px right margin, loaded from base URL + ANNEX with centre
                            // cropping.
                            for (int i = 0; i < mDailyWorkItemDetailBean.data.ENCLOSURES.size(); i++) {
                                ImageView imageView = new ImageView(mSelf);
                                // The URL is final so the click listeners below can capture it for
                                // this one enclosure.
                                final String imgUrl = Constants.getBaseUrl(false) + mDailyWorkItemDetailBean.data.ENCLOSURES.get(i).ANNEX;
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                                layoutParams.setMargins(10, 0, 5, 0);
                                imageView.setLayoutParams(layoutParams);
                                ImageUtil.loadUrl(mSelf, imgUrl, imageView, "centerCrop");
                                // Enclosures of the image type open the image viewer with a
                                // one-element URL array at index 0. The video type opens the video
                                // player with the same URL. Any other type gets a thumbnail that
                                // does nothing when tapped.
                                if ("图片".equals(mDailyWorkItemDetailBean.data.ENCLOSURES.get(i).ENCLOSURE_TYPE)) {
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);
                                            intent.putExtra("ID", 0);
                                            intent.putExtra("urls", new String[]{imgUrl});
                                            mSelf.startActivity(intent);
                                        }
                                    });
                                } else if ("视频".equals(mDailyWorkItemDetailBean.data.ENCLOSURES.get(i).ENCLOSURE_TYPE)) {
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mSelf, VideoPlayActivity.class);
                                            intent.putExtra("url", imgUrl);
                                            mSelf.startActivity(intent);
                                        }
                                    });
                                }
                                mUnReadMsgDetailLlMedia.addView(imageView);
                            }
                        }
                    }
                    // A non-null ELDERCHECKUP reveals the inspection form and fills its eight text
                    // fields; a null one keeps the form hidden.
                    if (mDailyWorkItemDetailBean.data.ELDERCHECKUP != null) {
                        mLlItemInspectionForm.setVisibility(View.VISIBLE);
                        mTvInspectionTemp.setText(mDailyWorkItemDetailBean.data.ELDERCHECKUP.TEMPER);
                        mTvInspectionHeartRate.setText(mDailyWorkItemDetailBean.data.ELDERCHECKUP.ARRHYTHMIA);
                        mTvInspectionHeartRhythm.setText(mDailyWorkItemDetailBean.data.ELDERCHECKUP.HEARTRATE);
                        mTvInspectionCholesterol.setText(mDailyWorkItemDetailBean.data.ELDERCHECKUP.BLOODFATONE);
                        mTvInspectionBloodSugar1.setText(mDailyWorkItemDetailBean.data.ELDERCHECKUP.BLOODSUGARONE);
                        mTvInspectionBloodSugar2.setText(mDailyWorkItemDetailBean.data.ELDERCHECKUP.BLOODSUGARTWO);
                        mTvInspectionBloodPressure.setText(mDailyWorkItemDetailBean.data.ELDERCHECKUP.LPRESS);
                        mTvInspectionPulseRate.setText(mDailyWorkItemDetailBean.data.ELDERCHECKUP.PULSE);
                    } else {
                        mLlItemInspectionForm.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    showMsg("获取详情失败");
                }
            }

            @Override
            public void onFailure(String url, int code, String e) {
                showMsg(e);
            }
        });
    }

    /**
     * Loads a home-service work order by workOrderId and fills the home section from the first
     * entry of the returned list only. An empty or null list leaves the section blank and the
     * owner fields null.
     */
    private void getHomeRecord(Map<String, String> params, String eventId) {
        VolleyUtils.stringRequest(mSelf, HttpUrls.NURSE_ORDER_RECORD_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int status, String json) {
                HomeWorkRecordBean homeWorkRecordBean = mGson.fromJson(json, HomeWorkRecordBean.class);
                if (homeWorkRecordBean != null && homeWorkRecordBean.data != null && homeWorkRecordBean.data.size() > 0) {
                    // 护工
                    unReadMsgDetailTvHomeWorkName.setText(homeWorkRecordBean.data.get(0).yhry);
                    // 服务对象
                    unReadMsgDetailTvHomeWorkTarget.setText("服务对象：" + homeWorkRecordBean.data.get(0).lrxm);
                    // 预约时间
                    unReadMsgDetailTvHomeWorkPreTime.setText("预约时间：" + homeWorkRecordBean.data.get(0).PREORDERDT);
                    // 开始时间
                    unReadMsgDetailTvHomeWorkStartTime.setText("开始时间：" + homeWorkRecordBean.data.get(0).startTime);
                    // 服务地址
                    unReadMsgDetailTvHomeWorkAddress.setText("服务地址：" + homeWorkRecordBean.data.get(0).svcAddress);
                    // The account field, not the displayed worker name, becomes the owner id used
                    // by like and comment requests.
                    mEventOwnerId = homeWorkRecordBean.data.get(0).account;
                    mEventOwnerName = homeWorkRecordBean.data.get(0).yhry;
                    // While the order's status is the in-service value, the end-time row shows
                    // that status instead of an end time.
                    if ("服务中".equals(homeWorkRecordBean.data.get(0).workorder_status)) {
                        unReadMsgDetailTvHomeWorkEndTime.setText("结束时间：" + "服务中");
                    } else {
                        unReadMsgDetailTvHomeWorkEndTime.setText("结束时间：" + homeWorkRecordBean.data.get(0).endtime);
                    }
                    // Media for the order is fetched only after this response arrives, because the
                    // request needs this entry's recordId.
                    getHomeWorkRecordMedia(homeWorkRecordBean.data.get(0).recordId);
                }
            }

            @Override
            public void onFailure(String url, int code, String e) {
                showMsg(e);
            }
        });
    }

    /**
     * Loads attachments for one service record and shows them in a horizontal list. A failure is
     * only logged, so the user sees no message and the list stays empty.
     */
    private void getHomeWorkRecordMedia(String recordId) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_DETAIL_MEDIA, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int status, String json) {
                HomeWorkRecordMediaBean homeWorkRecordMediaBean = mGson.fromJson(json, HomeWorkRecordMediaBean.class);
                List<WorkRecordMediaAdapter.WorkRecordMedia> list;
                if (homeWorkRecordMediaBean != null && homeWorkRecordMediaBean.data != null) {
                    list = new ArrayList<>();
                    for (int i = 0; i < homeWorkRecordMediaBean.data.size(); i++) {
                        // The ANNEX value is passed as both the second and third argument of each
                        // media item, alongside its enclosure type.
                        list.add(new WorkRecordMediaAdapter.WorkRecordMedia(homeWorkRecordMediaBean.data.get(i).enclosureId_type, homeWorkRecordMediaBean.data.get(i).ANNEX, homeWorkRecordMediaBean.data.get(i).ANNEX));
                    }
                    // A fresh adapter and layout manager are set on every response; a non-null but
                    // empty data list yields an empty horizontal list.
                    WorkRecordMediaAdapter workRecordMediaAdapter = new WorkRecordMediaAdapter(mSelf, list);
                    unReadMsgDetailRvHomeWorkMedia.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.HORIZONTAL, false));
                    unReadMsgDetailRvHomeWorkMedia.setAdapter(workRecordMediaAdapter);
                }
            }

            @Override
            public void onFailure(String url, int code, String e) {
                LogUtils.e("ssss", e);
            }
        });
    }

    /**
     * 获取评论
     */
    private void getWorkRecordCommentDetail(String eventId) {
        // Fetches likes and comments for the event; on success it syncs the like checkbox and
        // rebuilds the list through setCommentDetail. It is also the refresh step after every
        // successful like or comment.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", eventId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override

            public void onResponse(String url, int status, String json) {
                CommentDetailBean commentDetailBean = mGson.fromJson(json, CommentDetailBean.class);
                if (commentDetailBean != null && commentDetailBean.point != null) {
                    for (int i = 0; i < commentDetailBean.point.size(); i++) {
                        // A like whose praise_people equals the stored user id "sp_id" marks the
                        // checkbox as liked and records that like's ppid; if several match, the
                        // last one's id is kept.
                        if (SharePrefsUtil.getInstance().getString("sp_id").equals(commentDetailBean.point.get(i).praise_people)) {
                            mLikeId = commentDetailBean.point.get(i).ppid;
                            mCbWorkRecordLike.setChecked(true);
                        }
                    }
                }
                // The comment list is rebuilt even when the like list is null, as long as the
                // response parsed.
                if (commentDetailBean != null) {
                    setCommentDetail(commentDetailBean);
                }
            }

            @Override
            public void onFailure(String url, int code, String e) {
                Toast.makeText(mSelf, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the liker-name line and the comment list, and connects comment taps to the reply
     * popup.
     */
    private void setCommentDetail(CommentDetailBean commentDetailBean) {
        if (commentDetailBean.point != null) {
            String likeStr = "";
            // Each name is prepended, so the line lists likers in reverse order: points A, B, C
            // give "C  B  A  ", with two spaces after every name.
            for (int i = 0; i < commentDetailBean.point.size(); i++) {
                likeStr = commentDetailBean.point.get(i).praise_people_name + "  " + likeStr;
            }
            mUnReadMsgDetailTvLikePeople.setText(likeStr);
        }
        // sortCommentList turns the response into the adapter's ordered comment items; a new
        // adapter replaces the old one on each refresh.
        CommentAdapter commentAdapter = new CommentAdapter(mSelf, CommentDetailBean.sortCommentList(commentDetailBean));
        mUnReadMsgDetailRlComment.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mUnReadMsgDetailRlComment.setAdapter(commentAdapter);
        commentAdapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean commentBean) {
                showCommentPop(mSelf, commentBean);
            }
        });
    }

    /**
     * 点赞
     */
    private void pointPraise(final boolean isLiked) {
        if (mEventOwnerId == null || mEventOwnerName == null){
            showMsg("参数异常请检查");
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("event_id", mEventId);
            params.put("target_id", mEventOwnerId);
            params.put("point_type", mItemType);
            params.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
            if (isLiked) {
                params.put("flag", "1");
            } else {
                params.put("flag", "0");
                params.put("id", mLikeId);
            }
            VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_POINT_EDIT, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int status, String json) {
                    // The response body is not inspected; any success callback reloads comments so
                    // the liker line and mLikeId match the server. On failure only a toast appears
                    // and the checkbox keeps its toggled state.
                    getWorkRecordCommentDetail(mEventId);

                }

                @Override
                public void onFailure(String url, int code, String e) {
                    Toast.makeText(mSelf, e, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 展示评论框
     *
     * @param context    activity
     * @param commentBean 评论对象
     */

    private void showCommentPop(final Activity context, final CommentDetailBean.MultipleCommentBean commentBean) {
        if (mEventOwnerId == null || mEventOwnerName == null){
            showMsg("参数异常请检查");
        } else {
            PopUtil.showCommentPop(mSelf, new PopUtil.PopListener() {
                @Override
                public void onSelected(String content) {
                    addComment(context, content, commentBean);
                }

                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * Posts either a reply or a new comment, picking the endpoint and field names from whether
     * commentBean is null. A response with string code "200" reloads comments. Any other parsed
     * response shows its message, and an unparsable response does nothing.
     */
    private void addComment(final Activity context, String content, CommentDetailBean.MultipleCommentBean commentBean) {
        Map<String, String> params = new HashMap<>();
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
        params.put("event_id", mEventId);
        // 回复评论
        if (commentBean != null) {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            // 事件类型
            params.put("replay_type", mItemType);
            // 评论内容
            params.put("rcontent", content);
            // The reply target id prefers the comment's tid and falls back to rid.
            params.put("torrid", commentBean.tid != null ? commentBean.tid : commentBean.rid);
            // 评论者uid
            params.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            // 评论者name
            params.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            // 被回复者name
            params.put("touname", commentBean.from_uname != null ? commentBean.from_uname : commentBean.uname);
            params.put("torr", "0");
            // 被回复者id
            params.put("touname_id", commentBean.from_uid != null ? commentBean.from_uid : commentBean.uid);
        } else {
            // 话题类型
            params.put("topic_type", mItemType);
            // 评论内容
            params.put("content", content);
            // 评论者id
            params.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            // 评论者name
            params.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            // 被评论者name
            params.put("commentator_name", mEventOwnerName);
            // 被评论者id
            params.put("commentator_id", mEventOwnerId);
        }
        VolleyUtils.stringRequest(context, url, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int status, String json) {
                SimpleResultBeanStringCode simpleResultBean = mGson.fromJson(json, SimpleResultBeanStringCode.class);
                if (simpleResultBean != null && "200".equals(simpleResultBean.code)) {
                    getWorkRecordCommentDetail(mEventId);
                } else if (simpleResultBean != null) {
                    Toast.makeText(mSelf, "" + simpleResultBean.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String url, int code, String e) {
                Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Marks the unread topic and reply ids from the intent as read, adding only the non-empty
     * ones; no token is added here. If both are empty, no request is sent. Either outcome is only
     * logged.
     */
    private void clearUnreadMsg() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(mTid)) {
            map.put("topicIds", mTid);
        }
        if (!TextUtils.isEmpty(mRid)) {
            map.put("replayIds", mRid);
        }
        if (map.size() > 0){
            VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_CLEAR_UNREAD_MESSAGE, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int status, String json) {
                     LogUtils.e(TAG, json);
                }

                @Override
                public void onFailure(String url, int code, String e) {
                    LogUtils.e(TAG, e);
                }
            });
        }
    }


    /**
     * Back closes the screen, the like checkbox toggles the like, and the comment bar opens a
     * popup for a new top-level comment.
     */
    @OnClick({R.id.header_ll_back, R.id.cb_work_record_like, R.id.ll_work_record_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.cb_work_record_like:
                // A CheckBox has already switched state when the click is delivered, so
                // isChecked() gives the state the user wants.
                pointPraise(mCbWorkRecordLike.isChecked());
                break;
            case R.id.ll_work_record_comment:
                showCommentPop(mSelf, null);
                break;
            default:
                break;
        }
    }
}
