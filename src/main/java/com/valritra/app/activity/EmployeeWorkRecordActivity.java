/*
 * Shows one employee's work records on a week-view calendar and lets a reviewer file a review for
 * the selected day. Picking a date stores the date, the padded month and the day of month in
 * fields, then starts two POST requests. The month request feeds the dates to mark into the
 * calendar painter and is skipped when the month equals the last one answered. The day request
 * rebuilds the record list through resetData. A review typed into a popup is uploaded with the
 * selected date; on a true result the text is sent to the employee as a private chat message and
 * the chat screen opens.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;
import com.valritra.app.adapter.EmployeeDailyWorkRecordAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EmployeeDailyWorkRecord;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.MyInnerPainter;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the adapter's item listener, but every callback body in this class is empty.
 */
public class EmployeeWorkRecordActivity extends BaseActivity implements EmployeeDailyWorkRecordAdapter.ItemClickListener {
    /**
     * Reused by both day-request methods and never cleared, so a key put by one call stays in the
     * map for later calls.
     */
    private HashMap<String, String> mParams = new HashMap<>();
    /**
     * Kept apart from mParams so month and day requests do not share keys.
     */
    private HashMap<String, String> mParamsMonth = new HashMap<>();
    private Gson mGson = new Gson();
    private EmployeeWorkRecordActivity mSelf;
    /**
     * The painter set on the calendar in initView, kept so month results can be pushed into it as
     * marked dates.
     */
    private MyInnerPainter mInnerPainter;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.employee_detail_work_record_rv)
    RecyclerView mEmployeeDetailWorkRecordRv;
    @BindView(R.id.tv_nothing_tips)
    TextView mTvNothingTips;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar mMiui10Calendar;
    @BindView(R.id.employee_detail_work_record_tv_review)
    TextView mEmployeeDetailWorkRecordTvReview;

    /**
     * String form of the selected LocalDate; it becomes the review's upTime and the start of the
     * chat message, and is null until a date is picked.
     */
    private String mCurrentDate;
    private String mEmployeeId, mEmployeeName, mEmployeeRight, mEmployeeStationId, mEmployeeStationAddress;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Result of comparing the selected date with now, handed unchanged to
     * ComplexEmployeeDailyWorkRecordUtil in resetData.
     */
    private int mIsCurrentDay;
    private int mRequestSelectedDay;
    private String mRequestDay;
    private String mRequestMonth;
    /**
     * Set on any month response, true or false, but not on a network failure, so the next pick in
     * that month retries after a failure.
     */
    private String mLastMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_work_record);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mSelf = this;
        Intent intent = getIntent();
        mEmployeeId = intent.getStringExtra("sp_id");
        mEmployeeName = intent.getStringExtra("sp_user_name");
        mEmployeeRight = intent.getStringExtra("sp_right");
        mEmployeeStationId = intent.getStringExtra("sp_station_id");
        mEmployeeStationAddress = intent.getStringExtra("sp_station_address");
        // The logged-in user's own right from shared prefs, not the viewed employee's right from
        // the intent.
        String right = SharePrefsUtil.getInstance().getString("sp_right");
        boolean equals1 = "1".equals(right);
        boolean equals2 = "2".equals(right);
        // Users with right "1" or "2" get no review button; any other value, including null, keeps
        // it visible.
        if ((equals1|equals2)){
            mEmployeeDetailWorkRecordTvReview.setVisibility(View.GONE);
        }
        mHeaderTvTitle.setText(mEmployeeName + "工作记录");
        mHeaderTvSave.setText("审查记录");
        // Must come before getCalendarPainter below, whose cast to MyInnerPainter relies on this
        // painter.
        mMiui10Calendar.setCalendarPainter(new MyInnerPainter(mMiui10Calendar));
        mMiui10Calendar.toWeek(); // 显示周
        mInnerPainter = (MyInnerPainter) mMiui10Calendar.getCalendarPainter();
        mMiui10Calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate) -> {
            mCurrentDate = localDate + ""; //2018-10-10 选中时


            String date = "";
            // Pads the month to two digits, so month 3 gives "-03" while month 11 stays "-11",
            // matching the month string the server is queried with.
            if (month < 10){
                date = year + "-0" + month;
            }else {
                date = year + "-" + month;
            }

            String currentDate = localDate + "";
            // Today's time as text, compared with the selected date just below.
            String currentTime = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);

            //比较选中日期与今天
            mIsCurrentDay = DateUtil.isDate2Bigger(currentDate, currentTime);

            int selectedDay = localDate.getDayOfMonth();

            // These fields are read later by resetData, so they must be set before the requests
            // answer.
            mRequestDay = localDate + "";
            mRequestMonth= date;
            mRequestSelectedDay = selectedDay;
            // Both requests start at once; the month one may return at once if the month is
            // unchanged.
            getRecordDaysByMonth(localDate + "", mRequestMonth, mEmployeeId, mRequestSelectedDay);
            getRecordsByDay(localDate + "", mRequestMonth, mEmployeeId, mRequestSelectedDay);
        });
    }

    /**
     * Only month and token reach the server here, as queryMonth and userId.
     */
    private void getRecordDaysByMonth(String request, String month, String token, int day) {

        // Picking another day in an already answered month sends nothing; for example moving from
        // the 12th to the 13th of one month fetches the marks once.
        if (month.equals(mLastMonth)){
            return;
        }

        mParamsMonth.put("queryMonth", month);
        mParamsMonth.put("userId", token);
        VolleyUtils.stringRequest(mSelf, HttpUrls.GET_RECORD_DAYS_BY_MONTH, mParamsMonth, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String result) {
                // Stored before parsing, so the month counts as fetched even when the result flag
                // is false.
                mLastMonth =month;
                LogUtils.e("ssss", "数据：" + result);
                EmployeeDailyWorkRecord resultBean = mGson.fromJson(result, EmployeeDailyWorkRecord.class);
                if (resultBean.result) {


                    // The five monthly lists are joined in this order into one list of date
                    // strings; duplicates across lists are kept.
                    List<String> selectedList = new ArrayList<>();
                    selectedList.addAll(resultBean.data.orderCountByMonth);
                    selectedList.addAll(resultBean.data.recordByMonth);
                    selectedList.addAll(resultBean.data.preSendOrderCountByMonth);
                    selectedList.addAll(resultBean.data.informationRecordListByMonth);
                    selectedList.addAll(resultBean.data.taskRecordListByMonth);

                    //把要描点的添加到绘制日历中
                    mInnerPainter.setSelectedList(selectedList);
                } else {
                    showMsg(resultBean.msg);
                }
            }

            @Override
            public void onFailure(String url, int tag, String error) {
                showMsg(error);
            }
        });
    }

    private void getRecordsByDay(String request, String month, String token, int day) {
        // The full selected date goes as queryDays.
        mParams.put("queryDays", request);
        mParams.put("userId", token);
        // The dialog is built once on first use and then only shown again, so both day-request
        // methods share one instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertLoadingDialog(mSelf);
            mLoadingDialog.builder().setMsg("加载中").setCancelable(true).show();
        }else {
            mLoadingDialog.show();
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.GET_RECORDS_BY_DAY, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String result) {
                // hide rather than dismiss keeps the dialog for reuse.
                mLoadingDialog.hide();
                // Parse errors are caught here and their message shown.
                try {
                    EmployeeDailyWorkRecord resultBean = mGson.fromJson(result, EmployeeDailyWorkRecord.class);
                    if (resultBean.result) {
                        resetData(resultBean, day);
                    } else {
                        showMsg(resultBean.msg);
                    }
                }catch (Exception e){
                    showMsg(e.getMessage());
                }
            }

            @Override
            public void onFailure(String url, int tag, String error) {
                mLoadingDialog.hide();
                showMsg(error);
            }
        });

    }

    /**
     * Like getRecordsByDay but it also sends queryMonth, targets another URL and does not catch
     * parse errors.
     */
    private void getEmployeeDailyWorkRecord(String request, String month, String token, int day) {
        mParams.put("queryDays", request);
        mParams.put("queryMonth",month);
        mParams.put("userId", token);
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertLoadingDialog(mSelf);
            mLoadingDialog.builder().setMsg("加载中").setCancelable(true).show();
        }else {
            mLoadingDialog.show();
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.EMPLOYEE_DAILY_WORK_RECORD_LIST, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String result) {
                mLoadingDialog.hide();
                LogUtils.e("ssss", "数据：" + result);
                EmployeeDailyWorkRecord resultBean = mGson.fromJson(result, EmployeeDailyWorkRecord.class);
                if (resultBean.result) {
                    resetData(resultBean, day);
                } else {
                    showMsg(resultBean.msg);
                }
            }

            @Override
            public void onFailure(String url, int tag, String error) {
                mLoadingDialog.hide();
                showMsg(error);
            }
        });
    }

    /**
     * Builds a fresh adapter and layout manager on each call from the per-selection fields
     * mIsCurrentDay and mRequestMonth plus the day passed in.
     */
    private void resetData(EmployeeDailyWorkRecord resultBean, int day) {
        LogUtils.e("sdaw00","数据："+resultBean.data.dispatchWorkOrderByUserId.size());
        List complexEmployeeDailyWorkRecordList = ComplexEmployeeDailyWorkRecordUtil.getComplexEmployeeDailyWorkRecordList(mIsCurrentDay, resultBean, day, mRequestMonth);
        EmployeeDailyWorkRecordAdapter adapter = new EmployeeDailyWorkRecordAdapter(mSelf, complexEmployeeDailyWorkRecordList, true, mEmployeeId, mEmployeeName);
        mEmployeeDetailWorkRecordRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mEmployeeDetailWorkRecordRv.setAdapter(adapter);
        adapter.setClickListener(mSelf);
        LogUtils.e("sdaw","数据："+complexEmployeeDailyWorkRecordList.size());
        // Callers have already hidden the dialog; this covers any other path that reaches here.
        if (mLoadingDialog!=null){
            mLoadingDialog.hide();
        }

    }


    /**
     * header_tv_save is bound to this handler but has no case below, so its tap falls through the
     * switch.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save,R.id.employee_detail_work_record_tv_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                // Dismissed before finish so the dialog window does not outlive the activity.
                if (mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                }
                finish();
                break;
            case R.id.employee_detail_work_record_tv_review:
                //新增审查记录
                PopUtil.showWorkReviewPop(mSelf, new PopUtil.PopListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSelected(String data) {
                        upLoadWorkReview(data);
                    }
                });

                break;
        }
    }

    /**
     * Sends the review as a mixed-data POST with one file key and an empty file list, so only the
     * text fields carry data.
     */
    private void upLoadWorkReview(final String content) {
        //上传工作审查记录
        Map<String, Object> params = new HashMap<>();
        // The reviewed employee's identity comes from the intent extras.
        params.put("recordStationId", mEmployeeStationId);
        params.put("recordStationName", mEmployeeStationAddress);
        params.put("recordUserId", mEmployeeId);
        params.put("recordUserName", mEmployeeName);
        // The reviewer's identity and token come from shared prefs.
        params.put("upUserId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("upUserName", SharePrefsUtil.getInstance().getString("sp_user_name"));
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("content",content);
        // The selected calendar date, not the upload time.
        params.put("upTime", mCurrentDate);
        List<String> fileKey = new ArrayList<>();
        ArrayList<File> file = new ArrayList<>();
        fileKey.add("file_picture");
        VolleyUtils.postMixedData(mSelf, HttpUrls.WORK_REVIEW_RECORD_ADD, fileKey, file, params, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String result) {
                SimpleResultBean resultBean = mGson.fromJson(result, SimpleResultBean.class);
                if (resultBean.result) {
                    // A result of false sends no message.
                    sendMsg(mCurrentDate+"的工作记录审查情况："+content, mEmployeeId, mEmployeeName);
                } else {
                    showMsg("审查记录上传失败");
                }
            }

            @Override
            public void onFailure(String url, int tag, String error) {
                showMsg(error);
            }
        });
    }

    /**
     * 向员工发送审查结果消息
     */
    private void sendMsg(String content, String id, String name) {
        String targetId = id;
        // A private conversation keyed by the employee id, so the message lands in the chat with
        // that employee.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, TextMessage.obtain("" + content));
        IMCenter.getInstance()
                .sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        //保存数据库成功
                    }

                    @Override
                    public void onSuccess(Message message) {
                        //发送消息成功
                        //跳转聊天页面
                        RouteUtils.routeToConversationActivity(mSelf, Conversation.ConversationType.PRIVATE, targetId);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        //发送消息失败
                        Log.e("TAG", "发送工作审查消息失败错误码:" + errorCode);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a shown dialog from outliving the destroyed activity.
        if (mLoadingDialog!=null){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClickListener(int position, String time) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void faceRecognition() {

    }

    @Override
    public void removeIndex(int index) {

    }

    @Override
    public void startScan() {

    }

    @Override
    public void showAddRecordMenu(boolean isShow, String theCurrentDate,String address,String areaName) {

    }
}
