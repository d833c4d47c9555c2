/*
 * Runs one questionnaire screen that serves both customer evaluations and online exams. onCreate
 * reads the title extra to pick the mode. initData then loads credentials from shared preferences
 * and fetches the questions into a RecyclerView with a submit footer. Each selected answer is kept
 * in mAnswerList, and each selection also calls getTargetId, which resolves the person being
 * evaluated into mTargetId through a customer search by ID number. uploadAnswer submits only once
 * mTargetId is set, and the ID number and name fields can be filled by scanning an ID card through
 * the camera and OCR flow.
 */
package com.valritra.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.EvaluationAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.bean.EvaluationBean;
import com.valritra.app.bean.EvaluationResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.FileUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.evaluation_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.evaluation_et_name)
    EditText mEvaluationEtName;
    @BindView(R.id.evaluation_et_number)
    EditText mEvaluationEtNumber;
    @BindView(R.id.evaluation_ll_target)
    LinearLayout mEvaluationLLTarget;


    /**
     * Set in onCreate before initData; the request and dialog helpers receive it as their context.
     */
    private EvaluationActivity mSelf;
    private Gson mGson = new Gson();
    /**
     * mCurrentUserId, mStationId and mToken are filled once in initData and reused by the search
     * and upload requests, so both of those depend on initData having run first.
     */
    private String mCurrentUserId;
    private String mToken;    //身份验证令牌
    private String mStationId;
    /**
     * Holds the raw answer strings reported by the adapter; uploadAnswer splits each one at '-'
     * into a form key and value.
     */
    private List<String> mAnswerList;
    /**
     * Null until resolved; uploadAnswer refuses to submit while it is null, and getTargetId stops
     * searching once it is set.
     */
    private String mTargetId;  //评估对象
    /**
     * When true, getTargetId no longer prompts about an empty ID number; it is only set together
     * with the fixed mTargetId.
     */
    private boolean mIsIgnoreIdentify;  //是否忽略身份证号码

    /**
     * Title of the result dialog after submission, switched to the exam wording in exam mode.
     */
    private String mResultTipsTitile = "评估结果";

    /**
     * The request code and the RIGHT_SIDE save-file name tie scanBackSide to onActivityResult.
     * Both build the image path from RIGHT_SIDE, so the file the camera writes is the file that
     * gets recognized.
     */
    private static final int REQUEST_RIGHT_SIDE = 102;
    private static String RIGHT_SIDE = "zhengmian";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        mSelf = this;
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mHeaderTvTitle.setText(title);
            // A title containing either exam keyword switches to exam mode. The target section is
            // hidden, the name comes from the logged-in user's stored name, and a fixed target id
            // is set, so no customer search or ID prompt ever happens.
            boolean kaoHe = title.contains("考核");
            if (title.contains("考试") | kaoHe) {
                mResultTipsTitile = "考试结果";
                mEvaluationLLTarget.setVisibility(View.GONE);
                mEvaluationEtName.setText(SharePrefsUtil.getInstance().getString("sp_user_name"));
                mTargetId = "9d27ce3fde6b4b88a7358e414aed8b8e";
                mIsIgnoreIdentify = true;
            }
        } else {
            // With no title extra, evaluation mode stays active and a generic title is shown.
            mHeaderTvTitle.setText("客户评估/在线考试");
        }
        initData();
    }

    private void initData() {
        mAnswerList = new ArrayList<>();
        String surveyId = getIntent().getStringExtra("survey_id");
        // An empty or absent survey_id extra falls back to a fixed survey id; the station id below
        // gets the same treatment.
        if (TextUtils.isEmpty(surveyId)) {
            surveyId = "b3725046c28940f1aee4aa71d0647b3e";
        }
        Map<String, String> map = new HashMap<String, String>();
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        if (TextUtils.isEmpty(mStationId)) {
            mStationId = "3db4f57f75ed4d219573f7e40a0c8270";
        }
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        map.put("userId", mCurrentUserId);
        map.put("stationId", mStationId);
        map.put("token", mToken);
        map.put("SURVEY_ID", surveyId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.EVALUATION_QUESTION, map, Request.Method.POST, 23, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int type, String result) {
                final EvaluationBean evaluationBean = mGson.fromJson(result, EvaluationBean.class);
                // A successful response with no questions shows the server message and builds no
                // list, so there is no submit footer either.
                if (evaluationBean.result) {
                    if (evaluationBean.data == null || evaluationBean.data.isEmpty()) {
                        showMsg(evaluationBean.msg);
                        return;
                    }
                    EvaluationAdapter adapter = new EvaluationAdapter(R.layout.adapter_evaluation, evaluationBean.data, new EvaluationAdapter.SelectedListener() {
                        @Override
                        public void onSelected(String answer) {
                            // Every selection also retries the target lookup, so the first answer
                            // tapped after the name is filled starts the customer search.
                            mAnswerList.add(answer);
                            getTargetId();
                        }

                        @Override
                        public void onUnSelected(String answer) {
                            // List.remove(Object) drops only the first equal entry.
                            mAnswerList.remove(answer);
                        }
                    });
                    TextView footTv = new TextView(mSelf);
                    footTv.setText("提交");
                    footTv.setGravity(Gravity.CENTER);
                    footTv.setTextColor(Color.BLACK);
                    footTv.setTextSize(24);
                    // The submit button is a footer row, so it appears after the last question.
                    adapter.addFooterView(footTv);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(EvaluationActivity.this, LinearLayoutManager.VERTICAL, false));
                    mRecyclerView.setAdapter(adapter);
                    // Keeps up to 40 off-screen rows in the view cache, which RecyclerView
                    // reattaches without rebinding when they scroll back.
                    mRecyclerView.setItemViewCacheSize(40);
                    footTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Submits with the survey id carried by the first question, not the id
                            // requested in initData.
                            uploadAnswer(evaluationBean.data.get(0).TB_SURVEY_ID);
                        }
                    });
                } else {
                    showMsg(evaluationBean.msg);
                }
            }

            @Override
            public void onFailure(String url, int type, String error) {
                showMsg(error);
            }
        });
    }


    /**
     * Posts the answers together with the target id, the typed ID number and the name. mTargetId
     * is filled asynchronously by getTargetId, so a submit tapped before the search returns, or
     * after it found nothing, shows the new-record dialog instead.
     */
    private void uploadAnswer(String surveyID) {
        if (mTargetId != null) {
            Map<String, String> map = new HashMap<>();
            String idNumber = mEvaluationEtNumber.getText().toString();
            String targetName = mEvaluationEtName.getText().toString();
            map.put("userId", mCurrentUserId);
            map.put("stationId", mStationId);
            map.put("token", mToken);
            map.put("SURVEY_ID", surveyID);
            map.put("ELDER_USER_ID", mTargetId);
            map.put("identity", idNumber);
            map.put("RESPONDENTS", targetName);
            // Each "key-value" answer becomes one form field; for example "Q3-B" puts Q3=B.
            // Strings without '-' are skipped, only the first two pieces of "a-b-c" are used, and
            // a later entry with the same key overwrites an earlier one in the map.
            for (String str : mAnswerList) {
                String[] result = str.split("-");
                if (result != null && result.length > 1) {
                    map.put(result[0], result[1]);
                }
            }
            VolleyUtils.stringRequest(mSelf, HttpUrls.EVALUATION_ANSWER_UPLOAD, map, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int type, String result) {
                    EvaluationResultBean evaluationResultBean = mGson.fromJson(result, EvaluationResultBean.class);
                    if (evaluationResultBean.result) {
                        // A result dialog appears only on success. Both of its button handlers are
                        // empty, and a failed result shows nothing.
                        DialogUtil.showDialog(mSelf, mResultTipsTitile, evaluationResultBean.data.ASSESSMENT_RESULTS, "确定", "取消", false, new DialogUtil.DialogUtilListener() {
                            @Override
                            public void confirmClick() {
                            }

                            @Override
                            public void cancelClick() {
                            }
                        });
                    }
                }

                @Override
                public void onFailure(String url, int type, String error) {
                    showMsg(error);
                }
            });
        } else {
            showTips();
        }
    }

    /**
     * Resolves mTargetId only once. If it is already set nothing happens, and an empty name shows
     * a prompt. An empty ID number in evaluation mode opens the ignore dialog instead of
     * searching. Otherwise the code searches customers by ID number.
     */
    private void getTargetId() {
        if (mTargetId != null) {
            return;
        }
        if (TextUtils.isEmpty(mEvaluationEtName.getText().toString())) {
            showMsg("请填写评估对象姓名");
            return;
        }
        String idNumber = mEvaluationEtNumber.getText().toString();
        if (!mIsIgnoreIdentify) {
            if (TextUtils.isEmpty(idNumber)) {
                ignoreIdentify();
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", mCurrentUserId);
        map.put("token", mToken);
        map.put("identity", idNumber);
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, map, Request.Method.POST, 232, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int type, String result) {
                CustomerListBean customerListBean = mGson.fromJson(result, CustomerListBean.class);
                if (customerListBean.result) {
                    if (customerListBean.data != null && customerListBean.data.size() > 0) {
                        // Only the first match is used when several customers come back.
                        mTargetId = customerListBean.data.get(0).ELDERUSER_ID;
                    } else {
                        // An empty match list offers to create a new customer record.
                        showTips();
                    }
                } else {
                    showMsg(customerListBean.msg);
                }
            }

            @Override
            public void onFailure(String url, int type, String error) {
                showMsg(error);
            }
        });
    }

    /**
     * Confirming assigns the same fixed target id used by exam mode and stops further ID prompts.
     * Cancelling leaves mTargetId null, so submit is still refused.
     */
    private void ignoreIdentify() {
        DialogUtil.showDialog(mSelf, "提示", "如果没有身份证号可选择忽略身份证", "暂不填写身份证", "取消", false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                mTargetId = "9d27ce3fde6b4b88a7358e414aed8b8e";
                mIsIgnoreIdentify = true;
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * Confirm opens the customer editing screen on top of this one; mTargetId stays null until a
     * later search succeeds.
     */
    private void showTips() {
        DialogUtil.showDialog(mSelf, "提示", "找不到该客户的相关信息，请检查身份证输入是否有误，或者给此用户建立档案", "新建档案", "取消", false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                startActivity(new Intent(mSelf, EditElderInfoActivity.class));
            }

            @Override
            public void cancelClick() {
            }
        });
    }


    @OnClick({R.id.header_ll_back, R.id.evaluation_tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.evaluation_tv_check:
                scanBackSide();
                break;
        }
    }


    /**
     * Launches the OCR camera for the card's front side, writing the photo to the RIGHT_SIDE save
     * file. The result comes back in onActivityResult under REQUEST_RIGHT_SIDE.
     */
    public void scanBackSide() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication(), RIGHT_SIDE).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_RIGHT_SIDE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_RIGHT_SIDE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // Rebuilds the path from RIGHT_SIDE rather than reading it from the result, so it
                // must match the outputFilePath passed in scanBackSide.
                String filePath = FileUtil.getSaveFile(getApplicationContext(), RIGHT_SIDE).getAbsolutePath();
                // The side comes from the contentType extra returned by the camera; any other
                // value is ignored.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }

        }
    }

    /**
     * Sends the saved image to OCR with direction detection and JPEG quality 95 on a 0-100 scale,
     * then fills the ID number and name fields from the result.
     */
    private void recIDCard(final String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(95);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    LogUtils.e("sss", "身份证信息：" + result.toString());
                    //获取到身份证各项信息
                    String idNum = result.getIdNumber() == null ? "" : "" + result.getIdNumber();
                    // Number and name are checked separately. If both are missing, the retry
                    // message is shown twice, and a field that was found is still filled when the
                    // other is missing.
                    if (!TextUtils.isEmpty(idNum)) {
                        mEvaluationEtNumber.setText(idNum);
                    } else {
                        showMsg("扫描结果有误请重试");
                    }
                    String name = result.getName() == null ? "" : "" + result.getName();
                    if (!TextUtils.isEmpty(name)) {
                        mEvaluationEtName.setText(name);
                    } else {
                        showMsg("扫描结果有误请重试");
                    }
                } else {
                    showMsg("扫描结果有误请重试");
                }
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.e("sss", error.toString());
                showMsg(error.toString());
            }
        });
    }

}
