/*
 * Shows the detail of one service record. initView reads the record type and id from the launching
 * intent. For the "hospital_work" type it shows the hospital layout and posts the id to the detail
 * endpoint; any other type shows the home layout and sends no request. The response callback
 * parses the JSON with Gson and fills the time, content, elder and worker texts. It loads image
 * and video attachments into their views, with taps that open a full-size viewer or a player, and
 * shows the inspection form only when checkup values arrive.
 */
package com.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.bean.DailyWorkRecordItemDetailBean;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.activity.VideoPlayActivity;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 日常工作记录子项详情
 */
public class DailyWorkRecordItemDetailActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.tv_detail_time)
    TextView mTvTime;
    @BindView(R.id.tv_detail_target_name_value)
    TextView mTvTargetName;
    @BindView(R.id.tv_detail_content)
    TextView mTvContent;
    @BindView(R.id.iv_detail_img)
    ImageView mIvDetailImg;
    @BindView(R.id.tv_detail_worker)
    TextView mTvWorker;
    @BindView(R.id.ll_item_inspection_form)
    LinearLayout mLLInspectionForm;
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
    @BindView(R.id.iv_detail_video)
    ImageView mIvDetailVideo;
    @BindView(R.id.ll_item_type_hospital)
    LinearLayout mLLItemTypeHospital;
    @BindView(R.id.ll_item_type_home)
    LinearLayout mLLItemTypeHome;

    /**
     * Refers to the activity itself, so the anonymous callbacks and click listeners below can pass
     * it as a Context and start activities from it.
     */
    private DailyWorkRecordItemDetailActivity mSelf;
    /**
     * One parser, reused for the response this screen receives.
     */
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_work_record_item_detail);
        // Binding must follow setContentView and come before initView, because initView and the
        // request callback write to these bound fields.
        ButterKnife.bind(this);
        mSelf = this;

        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("服务记录详情");

        // A missing extra comes back as null, so a null item_type falls through to the home
        // branch.
        String item_type = getIntent().getStringExtra("item_type");
        String item_id = getIntent().getStringExtra("item_id");//巡查记录id

        // Calling equals on the literal keeps a null type from throwing.
        if ("hospital_work".equals(item_type)){
            mLLItemTypeHospital.setVisibility(View.VISIBLE);
            mLLItemTypeHome.setVisibility(View.GONE);
            getHospitalDailyWorkRecordDetail(item_id);
        }else {
            mLLItemTypeHospital.setVisibility(View.GONE);
            mLLItemTypeHome.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 获取医院类型工作记录详情
     */
    private void getHospitalDailyWorkRecordDetail(String item_id) {

        Map<String, String> params = new HashMap<>();
        params.put("PATROL_RECORD_ID", item_id);
        // Sends the record id as PATROL_RECORD_ID in a POST; the listener receives the raw
        // response body as data when the request completes.
        VolleyUtils.stringRequest(mSelf, HttpUrls.DAILY_WORK_RECORD_ITEM_DETAIL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int stateCode, String data) {

                DailyWorkRecordItemDetailBean dailyWorkRecordItemDetailBean = mGson.fromJson(data, DailyWorkRecordItemDetailBean.class);

                // Only the parsed bean is null-checked; the nested data object is read directly
                // for the four text fields, then for the attachments and checkup below.
                if (dailyWorkRecordItemDetailBean != null){
                    mTvContent.setText(dailyWorkRecordItemDetailBean.data.patrol_content);//内容
                    mTvTime.setText(dailyWorkRecordItemDetailBean.data.patrol_time);//时间
                    mTvTargetName.setText(dailyWorkRecordItemDetailBean.data.elderuser_name);//老人名字
                    mTvWorker.setText(dailyWorkRecordItemDetailBean.data.patrol_user_name);//工作人员

                    // Each attachment is routed by its type text, images to one view and videos to
                    // another. When several attachments share a type, each one overwrites the view
                    // and its click handler, so the last one in the list is what stays shown.
                    if (dailyWorkRecordItemDetailBean.data.enclosures != null && dailyWorkRecordItemDetailBean.data.enclosures.size() > 0){

                        for (int i = 0; i < dailyWorkRecordItemDetailBean.data.enclosures.size(); i++) {

                            if ("图片".equals(dailyWorkRecordItemDetailBean.data.enclosures.get(i).enclosure_type)){

                                // The stored annex path is appended to the base URL to form the
                                // address that is both loaded and handed to the viewer.
                                String iamgUrl = Constants.getBaseUrl(false) + dailyWorkRecordItemDetailBean.data.enclosures.get(i).annex;
                                ImageUtil.loadUrl(mSelf, iamgUrl, mIvDetailImg, "centerCro");


                                mIvDetailImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The viewer receives a one-element URL array, start index
                                        // 0 and a fixed title.
                                        Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);//查看大图
                                        intent.putExtra("ID", 0);
                                        intent.putExtra("urls", new String[]{iamgUrl});
                                        intent.putExtra("title", "服务记录");
                                        startActivity(intent);
                                    }
                                });
                            }

                            if ("视频".equals(dailyWorkRecordItemDetailBean.data.enclosures.get(i).enclosure_type)){

                                // Built the same way as the image URL, then given to the same
                                // loader for the video view and to the player on tap.
                                String videoUrl = Constants.getBaseUrl(false) + dailyWorkRecordItemDetailBean.data.enclosures.get(i).annex;
                                ImageUtil.loadUrl(mSelf, videoUrl, mIvDetailVideo, "centerCro");


                                mIvDetailVideo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the full URL is passed to the player.
                                        Intent intent = new Intent(mSelf, VideoPlayActivity.class);//播放视频
                                        intent.putExtra("url", videoUrl);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }

                        mHeaderTvTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }

                    // The form becomes visible only when the response carries a checkup object;
                    // its eight values are then copied into their text views.
                    if (dailyWorkRecordItemDetailBean.data.eldercheckup != null){

                        mLLInspectionForm.setVisibility(View.VISIBLE);
                        mTvInspectionTemp.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.temper);//体温
                        mTvInspectionHeartRate.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.arrhythmia);//心率
                        mTvInspectionHeartRhythm.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.heartrate);//心律
                        mTvInspectionCholesterol.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.bloodfatone);//胆固醇
                        mTvInspectionBloodSugar1.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.bloodsugarone);//血糖1
                        mTvInspectionBloodSugar2.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.bloodsugartwo);//血糖2
                        mTvInspectionBloodPressure.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.lpress);//血压
                        mTvInspectionPulseRate.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.pulse);//脉率
                    }
                }
            }

            // A failed request changes nothing, so the views keep their layout defaults.
            @Override
            public void onFailure(String requestUrl, int stateCode, String error) {

            }
        });


    }

    /**
     * Only the back header is bound here; tapping it closes this screen.
     */
    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
        }
    }
}
