package com.valritra.app.activity;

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

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.CommentAdapter;
import com.valritra.app.adapter.WorkRecordMediaAdapter;
import com.valritra.app.adapter.WorkRecordMediaAdapter.WorkRecordMedia;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.bean.OutDoorRecordFileBean;
import com.valritra.app.bean.CheckInItemBean;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.bean.DailyWorkRecordItemDetailBean;
import com.valritra.app.bean.HomeWorkRecordBean;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.valritra.app.bean.KitchenRecordDetailBean;
import com.valritra.app.bean.OutdoorRecordItemBean;
import com.valritra.app.bean.PlanRecordItemBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for one unread-message record. The intent's "item_type" picks which layout block is shown
 * and which detail request runs. Comments and likes load for every type, and the "tid"/"rid"
 * extras are marked read on open.
 */
public class UnReadMessageItemDetailActivity extends BaseActivity {


  @BindView(R.id.header_tv_title)
  TextView mHeaderTvTitle;
  @BindView(R.id.un_read_msg_detail_tv_type)
  TextView mUnReadMsgDetailTvType;
  @BindView(R.id.ll_unread_msg_home_record)
  LinearLayout mLlUnreadMsgHomeRecord;
  @BindView(R.id.ll_unread_msg_hospital_record)
  LinearLayout mLlUnreadMsgHospitalRecord;
  @BindView(R.id.un_read_msg_detail_tv_plan_content)
  TextView mUnReadMsgDetailTvPlanContent;
  @BindView(R.id.un_read_msg_detail_tv_plan_name)
  TextView mUnReadMsgDetailTvPlanName;
  @BindView(R.id.un_read_msg_detail_tv_plan_time)
  TextView mUnReadMsgDetailTvPlanTime;
  @BindView(R.id.un_read_msg_detail_tv_plan_manage)
  TextView mUnReadMsgDetailTvPlanManage;
  @BindView(R.id.un_read_msg_detail_rv_plan_media)
  RecyclerView mUnReadMsgDetailRlPlanMedia;
  @BindView(R.id.ll_unread_msg_plan_record)
  LinearLayout mLlUnreadMsgPlanRecord;
  @BindView(R.id.un_read_msg_detail_tv_plan_endTime)
  TextView mUnReadMsgDetailTvPlanEndTime;
  @BindView(R.id.un_read_msg_detail_tv_plan_startTime)
  TextView mUnReadMsgDetailTvPlanStartTime;
  private String mEventId;
  private String mItemType;
  private String mEventOwnerId;
  private String mEventOwnerName;
  private Gson mGson;
  private UnReadMessageItemDetailActivity mSelf;
  private String mToken;
  private AlertLoadingDialog mLoadingDialog;
  @BindView(R.id.ll_work_record_comment)
  LinearLayout mLlWorkRecordComment;
  @BindView(R.id.cb_work_record_like)
  CheckBox mCbWorkRecordLike;
  @BindView(R.id.un_read_msg_detail_tv_like_people)
  TextView mUnReadMsgDetailTvLikePeople;
  @BindView(R.id.un_read_msg_detail_rv_comment)
  RecyclerView mUnReadMsgDetailRlComment;
  private String mTid;
  private String mRid;
  private String TAG = "UnReadMessageItemDetailActivity";
  private String mLikeId;
  @BindView(R.id.tv_work_record_delete)
  TextView mTvWorkRecordDelete;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_un_read_message_item_detail);
    ButterKnife.bind(this);
    initView();

  }

  /**
   * Intent extras must be read before clearUnreadMsg(), which sends mTid and mRid; calling it
   * earlier would send nothing and skip the request.
   */
  private void initView() {
    mSelf = this;
    mGson = new Gson();
    mEventId = getIntent().getStringExtra("item_id");
    mItemType = getIntent().getStringExtra("item_type");
    mToken = SharePrefsUtil.getInstance().getString("sp_token");
    mTid = getIntent().getStringExtra("tid");
    mRid = getIntent().getStringExtra("rid");
    clearUnreadMsg();
    mHeaderTvTitle.setText("消息详情");
    mTvWorkRecordDelete.setVisibility(View.GONE);
    // Types 6 and 9 share the outdoor layout block, so the kitchen response fills the outdoor
    // views. Type 3 gets no type label here; getPlanRecord sets it once plan_type is known.
    if ("1".equals(mItemType)) {
      mUnReadMsgDetailTvType.setText("居家服务记录");
      mLlUnreadMsgHomeRecord.setVisibility(View.VISIBLE);
    }
    if ("2".equals(mItemType)) {
      mUnReadMsgDetailTvType.setText("住养服务记录");
      mLlUnreadMsgHospitalRecord.setVisibility(View.VISIBLE);
    }
    if ("3".equals(mItemType)) {
      mLlUnreadMsgPlanRecord.setVisibility(View.VISIBLE);
    }
    if ("6".equals(mItemType)) {
      mUnReadMsgDetailTvType.setText("居家养老");
      mLlUnreadMsgOutdoorRecord.setVisibility(View.VISIBLE);
    }
    if ("7".equals(mItemType)) {
      mUnReadMsgDetailTvType.setText("打卡记录");
      mLlUnreadMsgCheckInRecord.setVisibility(View.VISIBLE);
    }
    if ("9".equals(mItemType)) {
      mUnReadMsgDetailTvType.setText("厨房记录");
      mLlUnreadMsgOutdoorRecord.setVisibility(View.VISIBLE);
    }
    // A non-empty "title" extra replaces the header text and hides the type label. This runs after
    // the type branches, so it wins over them.
    String title = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(title)) {
      mHeaderTvTitle.setText(title);
      mUnReadMsgDetailTvType.setVisibility(View.GONE);
    }
    // Detail and comments load in parallel. Their callbacks may arrive in either order, so neither
    // may depend on the other's fields.
    getWorkRecordDetail(mEventId, mItemType);
    getWorkRecordCommentDetail(mEventId);
  }

  /**
   * Shows the loading dialog, then sends the token plus a type-specific id key: workOrderId,
   * taskArrangementId, informationId, punchClockId or kitchenId. Type 2 adds its key inside
   * getHospitalRecord, and type 8 sends only the token.
   */
  private void getWorkRecordDetail(String id, String type) {
    mLoadingDialog = new AlertLoadingDialog(mSelf);
    mLoadingDialog.builder().setCancelable(true).show();
    Map<String, String> params = new HashMap<>();
    params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
    if ("2".equals(type)) {
      getHospitalRecord(params, id);
    } else if ("1".equals(type)) {
      params.put("workOrderId", id);
      getHomeRecord(params, id);
    } else if ("3".equals(type)) {
      params.put("taskArrangementId", id);
      getPlanRecord(params, id);
    } else if ("6".equals(type)) {
      params.put("informationId", id);
      getOutDoorRecord(params, id);
    } else if ("7".equals(type)) {
      params.put("punchClockId", id);
      getCheckInRecord(params, id);
    } else if ("8".equals(type)){
      getActivityRecord(params,id);
    } else if ("9".equals(type)){
      params.put("kitchenId", id);
      getKitchenRecord(params, id);
    }
  }

  private void getActivityRecord(Map<String, String> params, String id) {
  }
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
  private DailyWorkRecordItemDetailBean mDailyWorkItemDetailBean;
  /**
   * A null kitchenRecord or file list leaves those views unchanged. Every kitchen file is shown as
   * an image.
   */
  private void getKitchenRecord(Map<String, String> params, String eventId) {
    VolleyUtils.getRequest(mSelf, HttpUrls.KITCHEN_RECORD_DETAIL, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {
        Log.e("ssss", "厨房记录详情："+data);
        mLoadingDialog.dismiss();
        KitchenRecordDetailBean detailBean = mGson.fromJson(data, KitchenRecordDetailBean.class);
        if (detailBean.result) {
          if (detailBean.data.kitchenRecord != null) {
            mUnReadMsgDetailTvOutDoorTarget.setText("服务对象：" + detailBean.data.kitchenRecord.SERVICE_USER_NAME);
            mUnReadMsgDetailTvOutDoorName.setText("工作人员："+detailBean.data.kitchenRecord.UP_USER_NAME);
            mUnReadMsgDetailTvOutDoorTime.setText(detailBean.data.kitchenRecord.CREATE_TIME);
            mUnReadMsgDetailTvOutDoorContent.setText(detailBean.data.kitchenRecord.CONTENT);
            mEventOwnerId = detailBean.data.kitchenRecord.UP_USER_ID;
            mEventOwnerName = detailBean.data.kitchenRecord.UP_USER_NAME;
          }
          if (detailBean.data.kitchenRecordFileList != null) {
            List<WorkRecordMedia> mediaList = new ArrayList<>();
            for (int i = 0; i < detailBean.data.kitchenRecordFileList.size(); i++) {
              mediaList.add(new WorkRecordMedia("图片", detailBean.data.kitchenRecordFileList.get(i).PATH, ""));
            }
            WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mSelf, mediaList);
            mUnReadMsgDetailRvOutDoorImg.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.HORIZONTAL, false));
            mUnReadMsgDetailRvOutDoorImg.setAdapter(mediaAdapter);
          }
        } else {
          showMsg(detailBean.msg);
        }
      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        mLoadingDialog.dismiss();
        showMsg(errorMessage);
      }
    });

  }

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
  /**
   * Sets the owner fields only when result is true. Any TYPE other than "up" is shown as
   * clock-out.
   */
  private void getCheckInRecord(Map<String, String> params, String id) {
    VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {
        mLoadingDialog.dismiss();
        CheckInItemBean checkInItemBean = mGson.fromJson(data, CheckInItemBean.class);
        if (checkInItemBean != null && checkInItemBean.result) {
          mUnReadMsgDetailTvCheckInAddress.setText(checkInItemBean.data.address);
          mUnReadMsgDetailTvCheckInTime.setText(checkInItemBean.data.CLOCK_TIME);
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
      public void onFailure(String tag, int code, String errorMessage) {
        mLoadingDialog.dismiss();
        showMsg(errorMessage);
      }
    });
  }


  @BindView(R.id.un_read_msg_detail_tv_outDoor_name)
  TextView mUnReadMsgDetailTvOutDoorName;
  @BindView(R.id.un_read_msg_detail_tv_outDoor_time)
  TextView mUnReadMsgDetailTvOutDoorTime;
  @BindView(R.id.un_read_msg_detail_tv_outDoor_content)
  TextView mUnReadMsgDetailTvOutDoorContent;
  @BindView(R.id.ll_unread_msg_outdoor_record)
  LinearLayout mLlUnreadMsgOutdoorRecord;
  @BindView(R.id.un_read_msg_detail_rv_outDoor_img)
  RecyclerView mUnReadMsgDetailRvOutDoorImg;
  @BindView(R.id.un_read_msg_detail_tv_outDoor_target)
  TextView mUnReadMsgDetailTvOutDoorTarget;

  /**
   * The file request is sent only after the detail request succeeds. It reuses the same map, so it
   * is cleared and refilled with just the token and informationId.
   */
  private void getOutDoorRecord(final Map<String, String> params, final String id) {
    VolleyUtils.stringRequest(mSelf, HttpUrls.DATA_COLLECTION_RECORD_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String
      data) {
        Log.e("ssss", "外勤记录详情："+data);
        mLoadingDialog.dismiss();
        OutdoorRecordItemBean itemBean = mGson.fromJson(data, OutdoorRecordItemBean.class);
        if (itemBean != null && itemBean.result) {
          if (!TextUtils.isEmpty(itemBean.data.elderly_name)) {
            mUnReadMsgDetailTvOutDoorTarget.setText("服务对象：" + itemBean.data.elderly_name);
          } else {
            mUnReadMsgDetailTvOutDoorTarget.setVisibility(View.GONE);
          }
          mUnReadMsgDetailTvOutDoorName.setText("工作人员：" + itemBean.data.uploadedName);
          mUnReadMsgDetailTvOutDoorTime.setText(itemBean.data.upload_time);
          mUnReadMsgDetailTvOutDoorContent.setText(itemBean.data.content);
          mEventOwnerId = itemBean.data.uploaded;
          mEventOwnerName = itemBean.data.uploadedName;
          params.clear();
          params.put("token", mToken);
          params.put("informationId", id);
          VolleyUtils.getRequest(mSelf, HttpUrls.DATA_COLLECTION_RECORD_ITEM, params, Request.Method.GET, 234, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String data) {
              OutDoorRecordFileBean itemBean = mGson.fromJson(data, OutDoorRecordFileBean.class);
              List<WorkRecordMedia> mediaList = new ArrayList<>();
              for (int i = 0; i < itemBean.data.size(); i++) {
                // Each file path gets a fixed folder prefix. For example, file_path "x.jpg"
                // becomes "uploadFiles/informationRecord/x.jpg".
                mediaList.add(new WorkRecordMedia("图片", "uploadFiles/informationRecord/" + itemBean.data.get(i).file_path, itemBean.data.get(i).file_name));
              }
              WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mSelf, mediaList);
              mUnReadMsgDetailRvOutDoorImg.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.HORIZONTAL, false));
              mUnReadMsgDetailRvOutDoorImg.setAdapter(mediaAdapter);
            }

            @Override
            public void onFailure(String tag, int code, String errorMessage) {

            }
          });
        }

      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        mLoadingDialog.dismiss();
        showMsg(errorMessage);
      }
    });

  }

  /**
   * plan_type "taskArrangement" shows the arranger; "personalPlan" and every other value hide it.
   * Any unknown plan_type falls through to the third label.
   */
  private void getPlanRecord(Map<String, String> params, String eventId) {
    VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_PLAN_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {
        mLoadingDialog.dismiss();
        PlanRecordItemBean itemBean = mGson.fromJson(data, PlanRecordItemBean.class);
        if (itemBean != null && itemBean.result) {
          mUnReadMsgDetailTvPlanContent.setText(itemBean.data.content_arrangement);
          mUnReadMsgDetailTvPlanName.setText(itemBean.data.executorName);
          mUnReadMsgDetailTvPlanStartTime.setText(itemBean.data.start_time);
          if ("taskArrangement".equals(itemBean.data.plan_type)) {
            mUnReadMsgDetailTvType.setText("工作交流");
            mUnReadMsgDetailTvPlanManage.setText(itemBean.data.arrangerName);
          } else if ("personalPlan".equals(itemBean.data.plan_type)) {
            mUnReadMsgDetailTvType.setText("工作计划");
            mUnReadMsgDetailTvPlanManage.setVisibility(View.GONE);

          } else {
            mUnReadMsgDetailTvType.setText("工作总结");
            mUnReadMsgDetailTvPlanManage.setVisibility(View.GONE);
          }
          mEventOwnerId = itemBean.data.executor;
          mEventOwnerName = itemBean.data.executorName;
        }
      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        mLoadingDialog.dismiss();
        showMsg(errorMessage);
      }
    });
  }

  @BindView(R.id.un_read_msg_detail_ll_media)
  LinearLayout mUnReadMsgDetailLlMedia;
  @BindView(R.id.un_read_msg_detail_iv_portrait)
  CircleImageView unReadMsgDetailIvPortrait;
  @BindView(R.id.un_read_msg_detail_tv_name)
  TextView mUnReadMsgDetailTvName;
  @BindView(R.id.un_read_msg_detail_tv_content)
  TextView mUnReadMsgDetailTvContent;
  @BindView(R.id.un_read_msg_detail_tv_time)
  TextView mUnReadMsgDetailTvTime;
  @BindView(R.id.un_read_msg_detail_tv_target)
  TextView mUnReadMsgDetailTvTarget;

  /**
   * The whole response handling is inside a try. A null bean or a missing field ends in the
   * generic failure toast instead of a crash.
   */
  private void getHospitalRecord(Map<String, String> params, String id) {
    params.put("patrol_record_id", id);

    VolleyUtils.stringRequest(mSelf, HttpUrls.DAILY_WORK_RECORD_ITEM_DETAIL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {
        mLoadingDialog.dismiss();
        mDailyWorkItemDetailBean = mGson.fromJson(data, DailyWorkRecordItemDetailBean.class);
        try {
          if (mDailyWorkItemDetailBean != null) {
            mEventOwnerName = mDailyWorkItemDetailBean.data.patrol_user_name;
            mEventOwnerId = mDailyWorkItemDetailBean.data.patrol_user_id;
            mUnReadMsgDetailTvContent.setText(mDailyWorkItemDetailBean.data.patrol_content);
            mUnReadMsgDetailTvTime.setText(mDailyWorkItemDetailBean.data.patrol_time);
            mUnReadMsgDetailTvTarget.setText("服务对象：" + mDailyWorkItemDetailBean.data.elderuser_id);
            mUnReadMsgDetailTvName.setText(mDailyWorkItemDetailBean.data.patrol_user_name);
            int type = 0;
            // Nurse and doctor share one icon. Any role other than the three named ones gets the
            // fallback icon.
            if ("护士".equals(mDailyWorkItemDetailBean.data.role_name) || "医生".equals(mDailyWorkItemDetailBean.data.role_name)) {
              type = R.mipmap.icon_user_type_nurse;
            } else if ("护工".equals(mDailyWorkItemDetailBean.data.role_name)) {
              type = R.mipmap.icon_user_type_worker;
            } else {
              type = R.mipmap.icon_user_type_other;
            }
            unReadMsgDetailIvPortrait.setImageBitmap(BitmapFactory.decodeResource(getResources(), type));
            mUnReadMsgDetailLlMedia.removeAllViews();
            if (mDailyWorkItemDetailBean.data.enclosures != null && mDailyWorkItemDetailBean.data.enclosures.size() > 0) {
              mUnReadMsgDetailLlMedia.removeAllViews();
              for (int i = 0; i < mDailyWorkItemDetailBean.data.enclosures.size(); i++) {
                ImageView imageView = new ImageView(mSelf);
                // Attachment URLs are the non-forced base URL plus the relative annex. Thumbnails
                // are 200×200 pixels, since LayoutParams take raw pixels, not dp.
                final String imgUrl = Constants.getBaseUrl(false) + mDailyWorkItemDetailBean.data.enclosures.get(i).annex;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                layoutParams.setMargins(10, 0, 5, 0);
                imageView.setLayoutParams(layoutParams);
                ImageUtil.loadUrl(mSelf, imgUrl, imageView, "centerCrop");
                // Only image attachments open the viewer, which gets a one-element URL array and
                // start index 0.
                if ("图片".equals(mDailyWorkItemDetailBean.data.enclosures.get(i).enclosure_type)) {
                  imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);
                      intent.putExtra("ID", 0);
                      intent.putExtra("urls", new String[]{imgUrl});
                      mSelf.startActivity(intent);
                    }
                  });
                } else if ("视频".equals(mDailyWorkItemDetailBean.data.enclosures.get(i).enclosure_type)) {
                  imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                  });
                }
                mUnReadMsgDetailLlMedia.addView(imageView);
              }
            }
          }
          if (mDailyWorkItemDetailBean.data.eldercheckup != null) {
            mLlItemInspectionForm.setVisibility(View.VISIBLE);
            mTvInspectionTemp.setText(mDailyWorkItemDetailBean.data.eldercheckup.temper);
            mTvInspectionHeartRate.setText(mDailyWorkItemDetailBean.data.eldercheckup.arrhythmia);
            mTvInspectionHeartRhythm. setText(mDailyWorkItemDetailBean.data.eldercheckup.heartrate);
            mTvInspectionCholesterol. setText(mDailyWorkItemDetailBean.data.eldercheckup.bloodfatone);
            mTvInspectionBloodSugar1.setText(mDailyWorkItemDetailBean.data.eldercheckup.bloodsugarone);
            mTvInspectionBloodSugar2.setText(mDailyWorkItemDetailBean.data.eldercheckup.bloodsugartwo);
            mTvInspectionBloodPressure.setText(mDailyWorkItemDetailBean.data.eldercheckup.lpress);
            mTvInspectionPulseRate.setText(mDailyWorkItemDetailBean.data.eldercheckup.pulse);
          }else {
            mLlItemInspectionForm.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          showMsg("获取详情失败");
        }
      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        mLoadingDialog.dismiss();
        showMsg(errorMessage);
      }
    });

  }

  @BindView(R.id.un_read_msg_detail_tv_home_work_name)
  TextView unReadMsgDetailTvHomeWorkName;
  @BindView(R.id.un_read_msg_detail_tv_home_work_target)
  TextView unReadMsgDetailTvHomeWorkTarget;
  @BindView(R.id.un_read_msg_detail_tv_home_work_preTime)
  TextView unReadMsgDetailTvHomeWorkPreTime;
  @BindView(R.id.un_read_msg_detail_tv_home_work_startTime)
  TextView unReadMsgDetailTvHomeWorkStartTime;
  @BindView(R.id.un_read_msg_detail_tv_home_work_address)
  TextView unReadMsgDetailTvHomeWorkAddress;
  @BindView(R.id.un_read_msg_detail_tv_home_work_content)
  TextView unReadMsgDetailTvHomeWorkContent;
  @BindView(R.id.un_read_msg_detail_tv_home_work_endTime)
  TextView unReadMsgDetailTvHomeWorkEndTime;
  @BindView(R.id.un_read_msg_detail_rv_home_work_media)
  RecyclerView unReadMsgDetailRvHomeWorkMedia;

  /**
   * Only the first element of the returned list is shown. A null or empty list leaves the view
   * unfilled and the owner fields unset.
   */
  private void getHomeRecord(Map<String, String> params, String id) {
    VolleyUtils.stringRequest(mSelf, HttpUrls.NURSE_ORDER_RECORD_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {
        mLoadingDialog.dismiss();
        HomeWorkRecordBean itemBean = mGson.fromJson(data, HomeWorkRecordBean.class);
        if (itemBean != null && itemBean.data != null && itemBean.data.size() > 0) {
          HomeWorkRecordBean.DataBean dataBean = itemBean.data.get(0);
          unReadMsgDetailTvHomeWorkName.setText("工作人员：" + dataBean.yhry);
          unReadMsgDetailTvHomeWorkTarget.setText("服务对象：" + dataBean.lrxm);
          unReadMsgDetailTvHomeWorkPreTime.setText("预约时间：" + dataBean.PREORDERDT);
          unReadMsgDetailTvHomeWorkStartTime.setText("开始时间：" + dataBean.startTime);
          unReadMsgDetailTvHomeWorkAddress.setText("地址：" + dataBean.svcAddress);
          // serviceName is preferred; fwlr is used when serviceName is null or empty.
          if (!TextUtils.isEmpty(dataBean.serviceName)) {
            unReadMsgDetailTvHomeWorkContent.setText(dataBean.serviceName);
          } else {
            unReadMsgDetailTvHomeWorkContent.setText(dataBean.fwlr);
          }
          mEventOwnerId = dataBean.account;
          mEventOwnerName = dataBean.yhry;
          // While the order's status is the in-service value, the end-time line shows that status
          // instead of endtime.
          if ("服务中".equals(itemBean.data.get(0).workorder_status)) {
            unReadMsgDetailTvHomeWorkEndTime.setText("结束时间：服务中");
          } else {
            unReadMsgDetailTvHomeWorkEndTime.setText("结束时间："+dataBean.endtime);
          }
          // Media is fetched by the record's recordId, not by the event id that came in the
          // intent.
          getHomeWorkRecordMedia(dataBean.recordId);
        }
      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        mLoadingDialog.dismiss();
        showMsg(errorMessage);
      }
    });
  }

  /**
   * This request carries only recordId. A failure is only logged.
   */
  private void getHomeWorkRecordMedia(String recordId) {
    Map<String, String> params = new HashMap<>();
    params.put("recordId", recordId);
    VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_DETAIL_MEDIA, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {

        HomeWorkRecordMediaBean mediaBean = mGson.fromJson(data, HomeWorkRecordMediaBean.class);
        if (mediaBean != null && mediaBean.data != null) {
          List<WorkRecordMedia> mediaList = new ArrayList<>();
          for (int i = 0; i < mediaBean.data.size(); i++) {
            // ANNEX serves as both the media path and its name.
            mediaList.add(new WorkRecordMedia(mediaBean.data.get(i).enclosureId_type, mediaBean.data.get(i).ANNEX, mediaBean.data.get(i).ANNEX));
          }
          WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mSelf, mediaList);
          unReadMsgDetailRvHomeWorkMedia.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.HORIZONTAL, false));
          unReadMsgDetailRvHomeWorkMedia.setAdapter(mediaAdapter);
        }
      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        LogUtils.e("ssss", errorMessage);
      }
    });
  }

  /**
   * Called on open and again after every successful like or comment change to refresh likes and
   * comments.
   */
  private void getWorkRecordCommentDetail(String recordId) {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("eventId", recordId);

    VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {
        CommentDetailBean commentDetailBean = mGson.fromJson(data, CommentDetailBean.class);
        // Looks for the current user's sp_id among the likes. A match checks the box and keeps its
        // ppid in mLikeId, which an unlike needs. This code only ever sets the box to checked,
        // never clears it.
        if (commentDetailBean != null && commentDetailBean.point != null) {
          for (int i = 0; i < commentDetailBean.point.size(); i++) {
            if (SharePrefsUtil.getInstance().getString("sp_id").equals(commentDetailBean.point.get(i).praise_people)) {
              mLikeId = commentDetailBean.point.get(i).ppid;
              mCbWorkRecordLike.setChecked(true);
            }
          }
        }
        if (commentDetailBean != null) {
          setCommentDetail(commentDetailBean);
        }
      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        Toast.makeText(mSelf, errorMessage, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Like names are prepended, so the newest ends up first. For likes A, B, C the text is "C  B  A
   * ", with a trailing separator.
   */
  private void setCommentDetail(CommentDetailBean commentDetailBean) {
    if (commentDetailBean.point != null) {
      String name = "";
      for (int i = 0; i < commentDetailBean.point.size(); i++) {
        name = commentDetailBean.point.get(i).praise_people_name + "  " + name;
      }
      mUnReadMsgDetailTvLikePeople.setText(name);
    }
    // The server list goes through CommentDetailBean.sortCommentList before display. Tapping an
    // item opens the reply popup for that comment.
    CommentAdapter commentAdapter = new CommentAdapter(mSelf, CommentDetailBean.sortCommentList(commentDetailBean));
    mUnReadMsgDetailRlComment.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
    mUnReadMsgDetailRlComment.setAdapter(commentAdapter);
    commentAdapter.setClickListener(new CommentAdapter.ItemClickListener() {
      @Override
      public void onItemClickListener(int index, CommentDetailBean.MultipleCommentBean bean) {
        showCommentPop(mSelf, bean);
      }
    });
  }

  /**
   * isChecked is the checkbox state after the tap: checked sends flag "1" to add a like, unchecked
   * sends flag "0" with mLikeId to remove it. The response body is ignored; the comment reload
   * re-reads the real like state.
   */
  private void pointPraise(boolean isChecked) {
    // mEventOwnerId and mEventOwnerName are set only by a successful detail callback. Until then,
    // liking and commenting stop here with a message and send nothing.
    if (mEventOwnerId == null || mEventOwnerName == null) {
      showMsg("参数异常请检查");
      return;
    }
    Map<String, String> params = new LinkedHashMap<>();
    params.put("event_id", mEventId);
    params.put("target_id", mEventOwnerId);
    params.put("point_type", mItemType);
    params.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
    params.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
    if (isChecked) {
      params.put("flag", "1");
    } else {
      params.put("flag", "0");
      params.put("id", mLikeId);
    }
    VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_POINT_EDIT, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {
        getWorkRecordCommentDetail(mEventId);
      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        Toast.makeText(mSelf, errorMessage, Toast.LENGTH_SHORT).show();
      }
    });

  }

  /**
   * A null commentBean means a new top-level comment; otherwise the text is posted as a reply to
   * that comment.
   */
  private void showCommentPop(final Activity context, final CommentDetailBean.MultipleCommentBean commentBean) {
    if (mEventOwnerId == null || mEventOwnerName == null) {
      showMsg("参数异常请检查");
      return;
    }
    PopUtil.showCommentPop(mSelf, new PopUtil.PopListener() {
      @Override
      public void onSelected(String data) {
        addComment(context, data, commentBean);
      }

      @Override
      public void onDismiss() {

      }
    });
  }

  /**
   * Replies and new comments use different URLs and key names, so the two maps must not be mixed.
   */
  private void addComment(final Activity context, String content, CommentDetailBean.MultipleCommentBean commentBean) {
    Map<String, String> params = new HashMap<>();
    params.put("event_id", mEventId);
    String url;
    if (commentBean != null) {
      url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
      params.put("replay_type", mItemType);
      params.put("rcontent", content);
      // The reply target is the comment's tid, or rid when tid is null. The addressee name and id
      // come from from_uname/from_uid, or uname/uid when those are null.
      params.put("torrid", commentBean.tid != null ? commentBean.tid : commentBean.rid);
      params.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
      params.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
      params.put("touname", commentBean.from_uname != null ? commentBean.from_uname : commentBean.uname);
      params.put("torr", "0");
      params.put("touname_id", commentBean.from_uid != null ? commentBean.from_uid : commentBean.uid);
    } else {
      url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
      params.put("topic_type", mItemType);
      params.put("content", content);
      params.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
      params.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
      params.put("commentator_name", mEventOwnerName);
      params.put("commentator_id", mEventOwnerId);
    }
    VolleyUtils.stringRequest(context, url, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
      @Override
      public void onResponse(String tag, int code, String data) {
        SimpleResultBeanStringCode resultBeanStringCode = mGson.fromJson(data, SimpleResultBeanStringCode.class);

        // Only a string code "200" counts as success and triggers the reload. Any other code shows
        // the server message.
        if (resultBeanStringCode != null && "200".equals(resultBeanStringCode.code)) {
          getWorkRecordCommentDetail(mEventId);
        } else if (resultBeanStringCode != null) {
          Toast.makeText(mSelf, resultBeanStringCode.message + "", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(String tag, int code, String errorMessage) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * The like checkbox toggles itself before this runs, so its isChecked() is already the requested
   * state.
   */
  @OnClick({R.id.header_ll_back, R.id.ll_work_record_comment, R.id.cb_work_record_like})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.header_ll_back:
        finish();
        break;
      case R.id.ll_work_record_comment:
        showCommentPop(mSelf, null);
        break;
      case R.id.cb_work_record_like:
        pointPraise(mCbWorkRecordLike.isChecked());
        break;
    }
  }

  /**
   * Only non-empty ids are sent, and the request is skipped entirely when neither extra is set.
   * The result is only logged, so a failure does not block the screen.
   */
  private void clearUnreadMsg() {
    Map<String, String> params = new HashMap<>();
    if (!TextUtils.isEmpty(mTid)) {
      params.put("topicIds", mTid);
    }
    if (!TextUtils.isEmpty(mRid)) {
      params.put("replayIds", mRid);
    }
    if (params.size() > 0) {
      VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_CLEAR_UNREAD_MESSAGE, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
        @Override
        public void onResponse(String tag, int code, String data) {
          LogUtils.e(TAG, data);
        }

        @Override
        public void onFailure(String tag, int code, String errorMessage) {
          LogUtils.e(TAG, errorMessage);
        }
      });
    }
  }
}
