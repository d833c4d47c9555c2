/*
 * Shows one elder's care records for the day picked on a calendar that can switch between week and
 * month view. newInstance stores the elder id, user name and station in the arguments.
 * getChildView inflates the layout, binds the views and calls initData, which reads those
 * arguments and registers the calendar listener. Each calendar change saves the selected day and
 * month, then calls getAgeDailyWorkRecord. That method POSTs a query and, on success, uses
 * addHomeWorkRecord to turn work orders and inspections into list rows and marks record days on
 * the calendar. mRequestDay is shared with the response callback so that replies for a day no
 * longer selected are dropped.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.valritra.app.R;
import com.valritra.app.adapter.AgedDailyRecordAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.AgedDailyServiceRecordBean;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.bean.EmployeeDailyWorkRecord;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.CircleImageView;
import com.valritra.app.view.MyInnerPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 老人的日常服务记录view
 */
public class AgedServiceRecordFragment extends MyBaseFragment {
    private static final String TAG = "AgedServiceRecordFragment";
    @BindView(R.id.aged_tv_daily_work_unRead_message)
    TextView mAgedTvDailyWorkUnReadMessage;
    @BindView(R.id.aged_tv_today)
    TextView mAgedTvToday;
    @BindView(R.id.aged_rv_daily_work_record)
    RecyclerView mAgedRvDailyWorkRecord;
    @BindView(R.id.aged_tv_noRecord_tips)
    TextView mAgedTvNoRecordTips;
    @BindView(R.id.aged_tv_current_month)
    TextView mAgedTvCurrentMonth;
    @BindView(R.id.aged_miui10Calendar)
    Miui10Calendar mAgedMiui10Calendar;
    @BindView(R.id.family_mine_menu)
    LinearLayout mHeaderTitle;
    @BindView(R.id.aged_iv_call)
    CircleImageView mAgedIvCall;
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.aged_tv_up_down)
    CheckBox mAgedTvUpDown;
    private AgedServiceRecordFragment mSelf;
    private View mContentView;
    private Gson mGson = new Gson();
    /**
     * Holds the int returned by DateUtil.isDate2Bigger for the most recently selected day and
     * today's date; it is overwritten on every calendar change.
     */
    private int mIsCurrentDay;
    private MyInnerPainter mInnerPainter;
    private AlertLoadingDialog mAlertLoadingDialog;
    /**
     * The latest calendar selection: mRequestDay is the day's text form and mRequestMonth is
     * year-month with a zero-padded month; the response handler compares against mRequestDay to
     * skip stale replies.
     */
    private String mRequestMonth, mRequestDay;
    private int mRequestSelectedDay;
    /**
     * Taken from the fragment arguments in initData; mCurrentUserId is sent as elderId in record
     * queries and as CALLER in saveCall.
     */
    private String mCurrentUserId;
    private String mCurrentStation;
    @BindView(R.id.family_mine_bot)
    LinearLayout mLLRot;
    @BindView(R.id.family_mine_watch)
    LinearLayout mLLWatch;

    /**
     * The bundle keys written here must match the ones initData reads back, otherwise those values
     * come back null.
     */
    public static AgedServiceRecordFragment newInstance(String ageId, String userName, String station) {
        Bundle bundle = new Bundle();
        bundle.putString("age_id", ageId);
        bundle.putString("sp_user_name", userName);
        bundle.putString("sp_station_id", station);
        AgedServiceRecordFragment recordFragment = new AgedServiceRecordFragment();
        recordFragment.setArguments(bundle);
        return recordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getChildView(inflater, container);
    }


    /**
     * The layout is inflated with a null parent, then bound before initData runs, because initData
     * dereferences the bound views right away.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        mContentView = inflater.inflate(R.layout.fragment_aged_daily_service_record, null);
        ButterKnife.bind(this, mContentView);
        initData();
        return mContentView;
    }

    /**
     * Relies on the arguments from newInstance being present; the title is the passed user name
     * followed by a fixed suffix.
     */
    @Override
    public void initData() {
        mSelf = this;
        mHeaderTitle.setVisibility(View.GONE);
        mAgedIvCall.setVisibility(View.GONE);
        String userName = getArguments().getString("sp_user_name");
        mHeaderTvTitle.setText(userName + "护理记录");
        mCurrentUserId = getArguments().getString("age_id");
        mCurrentStation = getArguments().getString("sp_station_id");
        // The token is read once here and captured by the calendar listener, so later requests
        // from this view keep using this value.
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        // This layout manager is replaced again every time a successful response installs a new
        // adapter.
        mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        //初始化日历（周视图）
        mAgedMiui10Calendar.toWeek();
        //设置绘制器
        mAgedMiui10Calendar.setCalendarPainter(new MyInnerPainter(mAgedMiui10Calendar));
        // The cast holds because the painter was set to a MyInnerPainter on the line above; the
        // reference is kept so responses can push record days to it.
        mInnerPainter = (MyInnerPainter) mAgedMiui10Calendar.getCalendarPainter();

        //日历点击或左右切换触发
        mAgedMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                mAgedTvCurrentMonth.setText(localDate + "");
                //月份只有一位数时补零
                String month_s = null;
                // Zero-pads single-digit months, for example month 3 yields year + "-03" while
                // month 11 yields year + "-11", matching the queryMonth format.
                if (month < 10) {
                    month_s = year + "-0" + month;
                } else {
                    month_s = year + "-" + month;
                }
                String currentSelectedDay = localDate + "";
                String currentDay = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);
                mIsCurrentDay = DateUtil.isDate2Bigger(currentSelectedDay, currentDay);
                //选中当前日历的日期
                int day = localDate.getDayOfMonth();
                // These fields are updated before the request starts, so a reply for an older
                // selection no longer equals mRequestDay and is ignored.
                mRequestDay = localDate + "";
                mRequestMonth = month_s;
                mRequestSelectedDay = day;
                getAgeDailyWorkRecord(mRequestDay, mRequestMonth, mCurrentUserId, token);
            }
        });

        // Both layouts are shown dimmed to 40% opacity; no click handling is attached to them
        // here.
        mLLWatch.setAlpha(0.4f);
        mLLRot.setAlpha(0.4f);

        //跳转到当天
        mAgedTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgedMiui10Calendar.toToday();
            }
        });

        // Checked expands the calendar to month view and shows the collapse label; unchecked
        // returns to week view with the expand label.
        mAgedTvUpDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAgedMiui10Calendar.toMonth();
                    mAgedTvUpDown.setText("收起");
                } else {
                    mAgedMiui10Calendar.toWeek();
                    mAgedTvUpDown.setText("展开");
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both branches are empty; the today view's listener is replaced in initData, so in practice
     * only the current-month label still reaches this method.
     */
    @OnClick({R.id.aged_tv_current_month, R.id.aged_tv_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aged_tv_current_month:
                break;
            case R.id.aged_tv_today:
                break;
        }

    }

    /**
     * Shows a cancelable loading dialog, then POSTs the elder id, month, day and token. The
     * callback either fills the list and calendar dots or reports the failure. The dialog is
     * closed in both outcomes.
     */
    private void getAgeDailyWorkRecord(String mRequestWhichDay, String mRequestSelectedMonth, String
            mCurrentUserId, String token) {
        //显示等待框
        final AlertLoadingDialog loadingDialog = new AlertLoadingDialog(getActivity());
        mAlertLoadingDialog = loadingDialog;
        loadingDialog.builder().setCancelable(true);
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("elderId", mCurrentUserId);
        params.put("queryMonth", mRequestSelectedMonth);
        params.put("queryDays", mRequestWhichDay);
        params.put("token", token);
        VolleyUtils.stringRequest(getContext(), HttpUrls.AGED_DAILY_SERVICE_RECORD, params,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(final String tag, int spendTime, String response) {
                        // When result is false or the date is no longer selected, the list,
                        // calendar dots and empty tip keep what they showed; only the dialog closes.
                        AgedDailyServiceRecordBean agedDailyWorkRecordBean = mGson.fromJson(response, AgedDailyServiceRecordBean
                                .class);
                        //请求成功
                        if (agedDailyWorkRecordBean.result && mRequestWhichDay.equals(mRequestDay)) {
                            // Each successful reply builds a new adapter, so the list is replaced
                            // wholesale rather than merged with earlier rows.
                            List<ComplexEmployeeRecord> complexWorkRecords = addHomeWorkRecord(agedDailyWorkRecordBean);
                            final AgedDailyRecordAdapter agedDailyRecordAdapter = new AgedDailyRecordAdapter(getActivity(),
                                    complexWorkRecords, false, null, null);
                            mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager
                                    .VERTICAL, false));
                            mAgedRvDailyWorkRecord.setAdapter(agedDailyRecordAdapter);

                            //设置日历上的点
                            List<String> dayList = new ArrayList<>();
                            dayList.addAll(agedDailyWorkRecordBean.data.workOrderRecordByMonth);
                            dayList.addAll(agedDailyWorkRecordBean.data.recordByMonth);
                            mInnerPainter.setSelectedList(dayList);

                            //没有服务记录
                            if (complexWorkRecords.size() == 0) {
                                mAgedTvNoRecordTips.setVisibility(View.VISIBLE);
                            } else {
                                mAgedTvNoRecordTips.setVisibility(View.GONE);
                            }
                        }
                        //关闭等待框
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String tag, int spendTime, String e) {
                        //关闭等待框
                        loadingDialog.dismiss();
                        // On a network failure the empty tip is hidden and the error text is
                        // shown, while the previous list stays in place.
                        mAgedTvNoRecordTips.setVisibility(View.GONE);
                        showMsg(e);
                    }
                });
    }

    /**
     * Returns the work-order rows first, followed by the inspection rows. Each loop has its own
     * try, so an exception in the work orders keeps the rows already built and still lets the
     * inspections be processed.
     */
    private List<ComplexEmployeeRecord> addHomeWorkRecord(AgedDailyServiceRecordBean agedDailyWorkRecordBean) {
        List<ComplexEmployeeRecord> complexWorkRecords = new ArrayList<>();
        //添加工单服务记录
        try {
            for (int i = 0; i < agedDailyWorkRecordBean.data.workRecordList.size(); i++) {
                AgedDailyServiceRecordBean.DataBean.WorkRecordListBean workRecordListBean = agedDailyWorkRecordBean.data.workRecordList
                        .get(i);
                // This tag marks work-order rows; inspection rows get a different tag below.
                String dataInfo = "完";
                String serviceFunctionName = null;
                // Uses the service name when it is non-empty and otherwise falls back to fwlr,
                // which may itself be null.
                if (!TextUtils.isEmpty(workRecordListBean.serviceName)) {
                    serviceFunctionName = workRecordListBean.serviceName;
                } else {
                    serviceFunctionName = workRecordListBean.fwlr;
                }

                String recordTime = workRecordListBean.createDt;
                String recordContent = serviceFunctionName;
                String exectorName = workRecordListBean.yhry;
                String workOrderId = workRecordListBean.WORKORDER_ID;
                String gdsh = workRecordListBean.sheetno;
                String useId = workRecordListBean.ELDERUSER_ID;
                String serviceProject = workRecordListBean.fwlr;
                String workRecord = workRecordListBean.lrxm;
                String endTime = workRecordListBean.endtime;
                String dispatchTime = workRecordListBean.createDt;
                String dispatchName = workRecordListBean.createdt;
                String accepterName = workRecordListBean.yhry;
                String preorderId = workRecordListBean.recordId;
                String workPhone = workRecordListBean.PREORDERDT;
                String gdbm = workRecordListBean.gdbm;
                String sheetId = workRecordListBean.sheetId;
                String svcAddress = workRecordListBean.svcAddress;
                String startTime = workRecordListBean.startTime;
                String account = workRecordListBean.account;
                String duration = workRecordListBean.DURATION;
                String workorderStatus = workRecordListBean.workorder_status;
                String evaluate = workRecordListBean.EVALUATE;
                // The work-order constructor receives WORKORDER_ID both as the record id and as
                // the work-order id; the trailing argument is passed as null.
                ComplexEmployeeRecord complexWorkRecord = new ComplexEmployeeRecord(workOrderId, dataInfo, recordTime, recordContent,
                        exectorName, workOrderId, gdsh, useId, serviceProject, workRecord, endTime, dispatchTime,
                        dispatchName, accepterName, preorderId, workPhone, gdbm, sheetId, svcAddress, startTime,
                        account, duration, workorderStatus, evaluate, null);
                complexWorkRecords.add(complexWorkRecord);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //添加巡检记录（跳过 grade 为 "5" 的记录）
        try {
            for (int j = 0; j < agedDailyWorkRecordBean.data.inspectionRecord.size(); j++) {
                // Comparing with "5".equals means a null grade does not throw, and such records
                // are kept.
                if (!"5".equals(agedDailyWorkRecordBean.data.inspectionRecord.get(j).grade)) {
                    AgedDailyServiceRecordBean.DataBean.InspectionRecordBean inspectionRecordBean = agedDailyWorkRecordBean
                            .data.inspectionRecord.get(j);
                    List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean> mEnclosureList = new ArrayList<>();
                    // If reading an attachment throws, the attachments read so far are kept and
                    // the inspection row is still added.
                    try {
                        for (int k = 0; k < inspectionRecordBean.ENCLOSURES.size(); k++) {
                            String eNCLOSUREID = inspectionRecordBean.ENCLOSURES.get(k).ENCLOSURE_ID;
                            String eNCLOSURETYPE = inspectionRecordBean.ENCLOSURES.get(k).ENCLOSURE_TYPE;
                            String pATROLRECORDID = inspectionRecordBean.ENCLOSURES.get(k).PATROL_RECORD_ID;
                            String cREATETIME = inspectionRecordBean.ENCLOSURES.get(k).CREATE_TIME;
                            String aNNEX = inspectionRecordBean.ENCLOSURES.get(k).ANNEX;
                            EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean enclosuresBean = new EmployeeDailyWorkRecord.DataBean
                                    .InspectionRecordBean.ENCLOSURESBean
                                    (eNCLOSUREID, eNCLOSURETYPE, pATROLRECORDID, cREATETIME, aNNEX);
                            mEnclosureList.add(enclosuresBean);
                        }
                    } catch (
                            Exception ex) {
                        //附件解析失败时忽略，保留已解析的附件
                    }
                    String recordId = inspectionRecordBean.PATROL_RECORD_ID;
                    String dataInfo = "住";
                    String recordTime = inspectionRecordBean.PATROL_TIME;
                    String recordContent = inspectionRecordBean.PATROL_CONTENT;
                    String exectorName = inspectionRecordBean.PATROL_USER_NAME;
                    String workOrderId = inspectionRecordBean.PATROL_TIME;
                    String gdsh = inspectionRecordBean.PATROL_RECORD_ID;
                    String useId = inspectionRecordBean.ELDERUSER_ID;
                    String serviceProject = inspectionRecordBean.ELDERUSER_NAME;
                    String workRecord = inspectionRecordBean.CITYS;
                    String endTime = inspectionRecordBean.PATROL_CONTENT;
                    String dispatchTime = inspectionRecordBean.PATROL_USER_NAME;
                    String dispatchName = inspectionRecordBean.ROLE_NAME;
                    String accepterName = inspectionRecordBean.PATROL_USER_ID;
                    String preorderId = inspectionRecordBean.STATION_ADDRESS;
                    List drugRecords = inspectionRecordBean.DRUGRECORDS;
                    String grade = inspectionRecordBean.grade;
                    // This overload carries the attachment list, the DRUGRECORDS list and the
                    // grade, unlike the work-order form above.
                    ComplexEmployeeRecord complexWorkRecord = new ComplexEmployeeRecord(recordId, dataInfo, recordTime, recordContent,
                            exectorName, workOrderId, gdsh, useId, serviceProject, workRecord, endTime, dispatchTime,
                            dispatchName, accepterName, preorderId, mEnclosureList, drugRecords, grade);
                    complexWorkRecords.add(complexWorkRecord);
                }
            }
        } catch (Exception ex) {
            // An exception here keeps the inspection rows added so far and drops the remaining
            // ones.
            ex.printStackTrace();

        }
        return complexWorkRecords;
    }

    /**
     * POSTs a call log whose caller is the current elder and whose station is the current station,
     * timestamped now. STATUS and CALL_MODE are fixed to "2", and the callee name goes into TYPE.
     */
    private void saveCall(String calleeId, String calleeName) {
        Map<String, String> params = new HashMap<>();
        params.put("DIAL_TIME", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
        params.put("CALLER", mCurrentUserId);
        params.put("CALLEES_ID", calleeId);
        params.put("STATION_ID", mCurrentStation);
        params.put("STATUS", "2");
        params.put("CALL_MODE", "2");
        params.put("TYPE", calleeName);
        // The outcome is only logged; no view changes on success or on failure.
        VolleyUtils.stringRequest(getContext(), HttpUrls.SAVE_CALL, params, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int spendTime, String response) {
                        LogUtils.e(TAG, "存储通话记录结果：" + response);
                    }

                    @Override
                    public void onFailure(String tag, int spendTime, String e) {
                        LogUtils.e(TAG, "存储通话记录出错：" + e);
                    }
                });
    }
}
