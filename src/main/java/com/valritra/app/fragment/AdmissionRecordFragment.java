/*
 * A form for recording an elder leaving or returning to the centre: it shows the name passed in,
 * and the user picks a direction with the radio buttons, a time from a picker and types a reason.
 * commit validates these three inputs, posts them with Volley while a loading dialog shows, and
 * displays the server's message. Only when the server returns code 0 does addRecord send a second
 * request, a work-log entry built from the same fields. The fields set by the listeners and by
 * commit are shared state that addRecord reads, so it depends on commit having run first.
 */
package com.valritra.app.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: AdmissionRecordFragment
 * @Description: 出入院记录
 */
public class AdmissionRecordFragment extends MyBaseFragment {
    /**
     * Holds the most recent fragment built by newInstance; each call replaces it.
     */
    private static AdmissionRecordFragment mInstance;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.admission_record_tv_name)
    TextView mAdmissionRecordTvName;
    @BindView(R.id.admission_record_tv_time)
    TextView mAdmissionRecordTvTime;
    @BindView(R.id.admission_record_ed_reason)
    EditText mAdmissionRecordEdReason;
    @BindView(R.id.admission_record_rg_status)
    RadioGroup mAdmissionRecordRg;
    private Gson mGson = new Gson();
    private AlertLoadingDialog mLoadingDialog;

    /**
     * "enter" or "out", set by the radio listener; it stays empty until a button is checked, and
     * commit tests it first.
     */
    private String mOccupancyType;      //出入状态
    private String mToken;
    private String mAgeId;
    private String mHospitalTime;
    private String mReason;
    private String mUserId;
    private String mAgeName;
    private String mUserName;
    /**
     * Display text for the chosen direction, appended to the work-log content in addRecord.
     */
    private String mStatus;
    private View mRootView;
    private AdmissionRecordFragment mSelf;
    private Unbinder unbinder;

    /**
     * Stores the display name under "item_name" and the elder id under "item_id"; initDataView
     * reads them into mAgeName and mAgeId.
     */
    public static AdmissionRecordFragment newInstance(String toString, String mElderinfoId) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", toString);
        bundle.putString("item_id", mElderinfoId);
        mInstance = new AdmissionRecordFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept and reused, so initDataView, with its argument reads and radio
        // listener, runs only on the first inflation.
        if (null == mRootView) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_admission_record, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("出入院记录");
        mAgeId = getArguments().getString("item_id");
        mAgeName = getArguments().getString("item_name");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mAdmissionRecordTvName.setText(mAgeName);
        // OR-ing in the underline flag keeps the paint flags already on the view.
        mAdmissionRecordTvName.setPaintFlags(mAdmissionRecordTvName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        mAdmissionRecordTvTime.setPaintFlags(mAdmissionRecordTvTime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        mAdmissionRecordRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Each case sets the request value and the display text together so that the two
                // stay consistent; an id matching neither button leaves both unchanged.
                switch (checkId) {
                    case R.id.admission_record_rb_status_in:
                        mOccupancyType = ("enter");
                        mStatus = "回到中心";
                        break;
                    case R.id.admission_record_rb_status_out:
                        mOccupancyType = ("out");
                        mStatus = "离开中心";
                        break;
                }
            }
        });
    }

    /**
     * Checks status, then time, then reason. The first missing one shows a prompt and returns
     * before any dialog or request. The time is whatever text showDateSelector last wrote into the
     * time view.
     */
    private void commit() {
        if (TextUtils.isEmpty(mOccupancyType)) {
            showMsg("请选择出入院状态");
            return;
        }
        mHospitalTime = mAdmissionRecordTvTime.getText().toString();
        if (TextUtils.isEmpty(mHospitalTime)) {
            showMsg("请选择出入院时间");
            return;
        }
        mReason = mAdmissionRecordEdReason.getText().toString();
        if (TextUtils.isEmpty(mReason)) {
            showMsg("请填写出入院原因");
            return;
        }
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().show();
        Map<String, String> map = new HashMap<>();
        map.put("eldId", mAgeId);
        map.put("occupancyType", mOccupancyType);
        map.put("hospitalTime", mHospitalTime);
        map.put("reason", mReason);
        map.put("userId", mUserId);
        map.put("token", mToken);
        VolleyUtils.stringRequest(getContext(), HttpUrls.ADD_ADMISSION_RECORD, map, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String response, int mTimeStamp, String mResult) {
                LogUtils.e("TAG", "获取数据成功：" + mResult);
                // The loading dialog is dismissed first on both the success and failure paths.
                mLoadingDialog.dismiss();
                SimpleResultBean mResultBean = mGson.fromJson(mResult, SimpleResultBean.class);
                showResult(mResultBean.msg);
                // The work-log entry is sent only after the server accepts the record.
                if (mResultBean.code == 0) {
                    addRecord();
                }
            }

            @Override
            public void onFailure(String response, int mTimeStamp, String mResult) {
                mLoadingDialog.dismiss();
                LogUtils.e("TAG", "获取数据失败：" + mResult);
                showResult("提交失败，请重试");
            }
        });
    }

    /**
     * 服务日志上传
     */
    public void addRecord() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("elderuser_id", mAgeId);
        mMap.put("patrol_user_id", mUserId);
        mMap.put("patrol_user_name", mUserName);
        mMap.put("patrol_content", mAgeName + "于" + mHospitalTime + "，由于" + mReason + mStatus);
        VolleyUtils.postMixedData(getContext(), HttpUrls.DAILY_WORK_RECORD_UPLOAD, new ArrayList<>(), new ArrayList<>(), mMap, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String response, int mTimeStamp, String mResult) {
                LogUtils.e("TAG", "获取数据成功：" + mResult);
            }

            @Override
            public void onFailure(String response, int mTimeStamp, String mResult) {
                LogUtils.e("TAG", "获取数据：" + mResult);
            }
        });

    }

    /**
     * Shows a dialog with only a confirm button, since the cancel text is null. Concatenating with
     * "" makes a null message appear as "null". Both callbacks are empty, so the dialog only
     * displays the text.
     */
    public void showResult(String mResult) {
        DialogUtil.showDialog(getContext(), "提交结果", mResult + "", "确认", null, false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * 选择时间
     */
    private void showDateSelector() {
        // The picker's result gets ":00" appended before it is written into the time view, which
        // commit reads as the submitted time.
        PlaceSelectUtil.initTimePicker(mContext, mAdmissionRecordTvTime, new PlaceSelectUtil.TimePickerListener() {
            @Override
            public void onTimeSelected(String time) {
                mAdmissionRecordTvTime.setText(time + ":00");
            }
        }, "date");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back closes the host activity, the time view opens the picker and the commit view submits
     * the form.
     */
    @OnClick({R.id.header_ll_back, R.id.admission_record_tv_time, R.id.admission_record_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.admission_record_tv_time:
                showDateSelector();
                break;
            case R.id.admission_record_tv_commit:
                commit();
                break;
        }
    }

}
