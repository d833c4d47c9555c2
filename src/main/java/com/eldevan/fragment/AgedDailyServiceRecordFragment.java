package com.eldevan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.activity.HostFragmentActivity;
import com.base.activity.UnReadMessageListActivity;
import com.base.bean.EventBusEvent.EventBusConfig;
import com.base.bean.EventBusEvent.RefreshRecordEvent;
import com.base.bean.QRCodeBean;
import com.base.bean.UnReadMsgEvent;
import com.valritra.app.config.CustomerServiceManager;
import com.base.utils.ContactUtil;
import com.base.utils.VolunteerActivityUtil;
import com.eldevan.adapter.AgedDailyRecordAdapter;
import com.eldevan.adapter.AgedHomeRecordAdapter;
import com.eldevan.model.AgedDailyServiceRecordBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.manager.ComplexEmployeeRecord;
import com.valritra.app.bean.EmployeeDailyWorkRecord;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.dalmevex.R;
import com.dalmevex.activity.MipcaActivityCapture;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.PopUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.dalmevex.widget.MyInnerPainter;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * 老管家-日常服务记录界面
 */
@SuppressWarnings("all")
public class AgedDailyServiceRecordFragment extends BaseFragment implements AgedHomeRecordAdapter.ItemClickListener {
    /**
     * Shows the elder's daily service records. Each date picked in the calendar loads that day's
     * work and inspection records and marks the month's days that have records.
     */
    private static final String TAG = AgedDailyServiceRecordFragment.class.getSimpleName();
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.aged_tv_current_month)
    TextView mAgedTvCurrentMonth;
    @BindView(R.id.aged_miui10Calendar)
    Miui10Calendar mAgedMiui10Calendar;
    @BindView(R.id.aged_tv_today)
    TextView mAgedTvToday;
    @BindView(R.id.aged_tv_up_down)
    CheckBox mAgedTvUpDown;
    @BindView(R.id.aged_rv_daily_work_record)
    RecyclerView mAgedRvDailyWorkRecord;
    @BindView(R.id.aged_tv_noRecord_tips)
    TextView mAgedTvNoRecordTips;
    @BindView(R.id.aged_tv_daily_work_unRead_message)
    TextView mAgedTvDailyWorkUnReadMessage;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    private String mRequestDay;
    private int mRequestSelectedDay;
    private String mRequestMonth;
    private AlertLoadingDialog mAlertLoadingDialog;
    private String mCurrentUserId;
    private String mCurrentStation;
    private MyInnerPainter mInnerPainter;
    private int mIsCurrentDay;
    private AgedDailyServiceRecordFragment mSelf;
    private View mContentView;
    private Gson mGson = new Gson();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getChildView(inflater, container);
    }

    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        mContentView = inflater.inflate(R.layout.fragment_aged_daily_service_record, null);
        ButterKnife.bind(this, mContentView);
        initData();
        return mContentView;
    }

    private void initData() {
        // getChildView runs each time the view is created, and EventBus throws when the same
        // subscriber registers twice. Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSelf = this;
        mHeaderTitle.setVisibility(View.GONE);
        mHeaderTvTitle.setText("护理记录");
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mCurrentStation = SharePrefsUtil.getInstance().getString("sp_station_id");
        // The token is captured here and reused by every request made from the calendar listener.
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAgedMiui10Calendar.toWeek();
        mAgedMiui10Calendar.setCalendarPainter(new MyInnerPainter(mAgedMiui10Calendar));
        // The cast holds because the painter set on the line above is a MyInnerPainter. It is kept
        // so that loaded months can mark their days.
        mInnerPainter = (MyInnerPainter) mAgedMiui10Calendar.getCalendarPainter();
        mAgedMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int localDate, LocalDate date) {
                mAgedTvCurrentMonth.setText(date + "");
                String month = "";
                // localDate holds the month number here and is zero-padded to two digits, so month
                // 7 gives "Y-07" and month 11 gives "Y-11" for year Y.
                if (localDate < 10) {
                    month = year + "-0" + localDate;
                } else {
                    month = year + "-" + localDate;
                }
                String day = date + "";
                String currentDate = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);
                mIsCurrentDay = DateUtil.isDate2Bigger(day, currentDate);
                int month_day = date.getDayOfMonth();
                mRequestDay = date + "";
                mRequestMonth = month;
                mRequestSelectedDay = month_day;
                // Every date change starts a request using the token read once in initData. A
                // token changed in preferences later is used only after the view is created again.
                getAgeDailyWorkRecord(mRequestDay, mRequestMonth, mCurrentUserId, token);
            }
        });
        mAgedTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgedMiui10Calendar.toToday();
            }
        });
        mAgedTvUpDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Checked means the calendar is expanded to the month view. The label shows the
                // action that switches back.
                if (checked) {
                    mAgedMiui10Calendar.toMonth();
                    mAgedTvUpDown.setText("收起");
                } else {
                    mAgedMiui10Calendar.toWeek();
                    mAgedTvUpDown.setText("展开");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(UnReadMsgEvent unReadMsgEvent) {
        // A null event or a count of zero or less hides the badge.
        if (unReadMsgEvent != null && unReadMsgEvent.messageCount > 0) {
            mAgedTvDailyWorkUnReadMessage.setVisibility(View.VISIBLE);
            mAgedTvDailyWorkUnReadMessage.setText(unReadMsgEvent.messageCount + "条新消息");
        } else {
            mAgedTvDailyWorkUnReadMessage.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent refreshRecordEvent) {
        // Only the daily record refresh action is handled; other refresh events are ignored.
        if (EventBusConfig.REFRESH_DAILY_RECORD_LIST.equals(refreshRecordEvent.ActionTAG)) {
            //返回到当天、刷新数据
            mAgedMiui10Calendar.toToday();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in initData, so events stop only when the fragment is
        // destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({2131296585, 2131296588, 2131296586, 2131297043, 2131297046, 2131297042, 2131297045, 2131296536})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aged_iv_call:
                callCenter();
                break;
            case R.id.aged_tv_daily_work_unRead_message:
                Intent intent = new Intent(getContext(), UnReadMessageListActivity.class);
                intent.putExtra("system_msg", true);
                startActivity(intent);
                break;
            case R.id.family_mine_watch:
                showMsg("如需使用电话手表功能请先与客服申请配置该设备");

                break;
            case R.id.family_mine_activity:
                Intent intent_forum = new Intent(getContext(), HostFragmentActivity.class);
                intent_forum.putExtra("action_tag", "sp_activity");
                intent_forum.putExtra("web_title", "爱心活动");
                startActivity(intent_forum);
                break;
            case R.id.family_mine_bot:
                showMsg("如需使用机器人服务请与客服联系");
                break;
            case R.id.family_mine_scan:
                Intent openCameraIntent = new Intent();
                openCameraIntent.setClass(getContext(), MipcaActivityCapture.class);
                startActivityForResult(openCameraIntent, 5);
                break;
        }
    }

    private void callCenter() {
        PopUtil.showCustomerServices(getActivity(), mHeaderTvTitle, new PopUtil.PopListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSelected(String name) {
                // "客服4" dials the station's center phone directly. Any other name is looked up in
                // the station's customer service map.
                if (("客服4").equals(name)) {
                    ContactUtil.telephoneCall(getContext(), CustomerServiceManager.getCenterTel(mCurrentStation));
                } else {
                    Map<String, UserModel> listdata = CustomerServiceManager.getCustomerServices(mCurrentStation);
                    // The call list holds only the selected service user.
                    List<UserModel> list = new ArrayList<>();
                    UserModel serviceUser = listdata.get(name);
                    list.add(listdata.get(name));
                    boolean isAvailable = SharePrefsUtil.getInstance().getBoolean("sp_is_im_available");
                    // The call is logged before the video call starts. Without audio/video access
                    // the user is offered the center phone with a notice instead.
                    if (isAvailable) {
                        saveCall(serviceUser.userId, "video");
                        TRTCVideoCallActivity.startCallSomeone(getContext(), list);
                    } else {
                        ContactUtil.telephoneCall(getContext(), "您尚未开通音视频通话功能如有需要请联系中心", CustomerServiceManager.getCenterTel(mCurrentStation));
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isVolunteerActivity = requestCode == Constants.VOLUNTEER_ACTIVITY_SCAN;
        if (isVolunteerActivity & resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The scan result is read as a serializable extra and expected to be a JSON string.
            String result = (String) bundle.getSerializable("result");

            if (result != null) {
                // Malformed JSON is logged and otherwise ignored.
                try {
                    QRCodeBean qrCodeBean = new Gson().fromJson(result, QRCodeBean.class);
                    if ("2".equals(qrCodeBean.type)) {
                        //爱心活动
                        VolunteerActivityUtil.joinActivity(getActivity(), qrCodeBean.id);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemClickListener(int viewType, String ITEM_TAG) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    private void getAgeDailyWorkRecord(String requestDay, String requestMonth, String clderId, String token) {
        // A new cancelable dialog is created for each request, so every calendar change shows its
        // own loading dialog.
        mAlertLoadingDialog = new AlertLoadingDialog(getActivity());
        mAlertLoadingDialog.builder().setCancelable(true);
        mAlertLoadingDialog.show();
        final AlertLoadingDialog loadingDialog = mAlertLoadingDialog;
        Map<String, String> params = new HashMap<>();
        params.put("elderId", clderId);
        params.put("queryMonth", requestMonth);//查询月份
        params.put("queryDays", requestDay);//查询日期
        params.put("token", token);
        VolleyUtils.stringRequest(getContext(), HttpUrls.AGED_DAILY_SERVICE_RECORD, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int REQUEST_TAG, String result) {
                AgedDailyServiceRecordBean dailyWorkRecordBean = mGson.fromJson(result, AgedDailyServiceRecordBean.class);
                // When result is false, the list, the adapter and the no-record tip are left as
                // they were. Only the dialog is closed.
                if (dailyWorkRecordBean.result) {
                    List<ComplexEmployeeRecord> list = addHomeWorkRecord(dailyWorkRecordBean);
                    AgedDailyRecordAdapter agedHomeRecordAdapter = new AgedDailyRecordAdapter(getActivity(), list, false,null,null);
                    // A new adapter and layout manager are installed on every successful response,
                    // replacing the previous day's list.
                    mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    mAgedRvDailyWorkRecord.setAdapter(agedHomeRecordAdapter);
                    // Work-order days come before record days. Duplicates are not removed before
                    // the painter receives the list.
                    List<String> stringSerializableList = new ArrayList<>();
                    stringSerializableList.addAll(dailyWorkRecordBean.data.workOrderRecordByMonth);
                    stringSerializableList.addAll(dailyWorkRecordBean.data.recordByMonth);
                    mInnerPainter.setSelectedList(stringSerializableList);
                    // The tip shows only when both sections produced nothing for the selected day.
                    if (list.size() == 0) {
                        mAgedTvNoRecordTips.setVisibility(View.VISIBLE);
                    } else {
                        mAgedTvNoRecordTips.setVisibility(View.GONE);
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String tag, int REQUEST_TAG, String error) {
                loadingDialog.dismiss();
                mAgedTvNoRecordTips.setVisibility(View.GONE);
                showMsg(error);
            }
        });
    }

    private List<ComplexEmployeeRecord> addHomeWorkRecord(AgedDailyServiceRecordBean dailyWorkRecordBean) {
        List<ComplexEmployeeRecord> list = new ArrayList<>();
        try {
            for (int i = 0; i < dailyWorkRecordBean.data.workRecordList.size(); i++) {
                AgedDailyServiceRecordBean.DataBean.WorkRecordListBean workRecordListBean = dailyWorkRecordBean.data.workRecordList.get(i);
                // An empty or null serviceName falls back to fwlr.
                String serviceName =  TextUtils.isEmpty(workRecordListBean.serviceName) ? workRecordListBean.fwlr : workRecordListBean.serviceName;
                String RECORD_ID = workRecordListBean.WORKORDER_ID;
                String startTime = workRecordListBean.createDt;
                String creator = workRecordListBean.yhry;
                String WORKORDER_ID = workRecordListBean.WORKORDER_ID;
                String SHEETNO = workRecordListBean.sheetno;
                String ELDERUSER_ID = workRecordListBean.ELDERUSER_ID;
                String FWLR = workRecordListBean.fwlr;
                String LRXM = workRecordListBean.lrxm;
                String ENDTIME = workRecordListBean.endtime;
                String CREATEDT = workRecordListBean.createDt;
                String CREATEDT_final = workRecordListBean.createdt;
                String YHRY = workRecordListBean.yhry;
                String recordId = workRecordListBean.recordId;
                String PREORDERDT = workRecordListBean.PREORDERDT;
                String GDBM = workRecordListBean.gdbm;
                String SHEET_ID = workRecordListBean.sheetId;
                String SVCADDRESS = workRecordListBean.svcAddress;
                String STARTTIME = workRecordListBean.startTime;
                String ACCOUNT = workRecordListBean.account;
                String DURATION = workRecordListBean.DURATION;
                String WORKORDER_STATUS = workRecordListBean.workorder_status;
                // Work records are tagged "完" and inspection records "住". RECORD_ID and
                // WORKORDER_ID carry the same value, while CREATEDT and CREATEDT_final come from
                // two different fields.
                ComplexEmployeeRecord complexEmployeeRecord = new ComplexEmployeeRecord(RECORD_ID, "完", startTime, serviceName,
                        creator, WORKORDER_ID, SHEETNO, ELDERUSER_ID, FWLR, LRXM, ENDTIME, CREATEDT, CREATEDT_final, YHRY,
                        recordId, PREORDERDT, GDBM, SHEET_ID, SVCADDRESS, STARTTIME, ACCOUNT, DURATION, WORKORDER_STATUS);
                list.add(complexEmployeeRecord);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each section has its own try block, so a null or malformed inspection list does not drop
        // the work records already built, and the reverse. An exception partway through a list
        // keeps the items added before it.
        try {
            for (int i = 0; i < dailyWorkRecordBean.data.inspectionRecord.size(); i++) {
                // A null grade is not "5", so such records are still shown.
                if (!("5".equals(dailyWorkRecordBean.data.inspectionRecord.get(i).grade))) {//grade为5的记录跳过
                    AgedDailyServiceRecordBean.DataBean.InspectionRecordBean inspectionRecordBean = dailyWorkRecordBean.data.inspectionRecord.get(i);
                    List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean> list_enclosures_inner = new ArrayList<>();
                    // A failure while copying attachments keeps those copied so far, and the
                    // inspection record is still added.
                    try {
                        for (int j = 0; j < inspectionRecordBean.ENCLOSURES.size(); j++) {
                            String ENCLOSURE_ID = inspectionRecordBean.ENCLOSURES.get(j).ENCLOSURE_ID;
                            String ENCLOSURE_TYPE = inspectionRecordBean.ENCLOSURES.get(j).ENCLOSURE_TYPE;
                            String PATROL_RECORD_ID = inspectionRecordBean.ENCLOSURES.get(j).PATROL_RECORD_ID;
                            String CREATE_TIME = inspectionRecordBean.ENCLOSURES.get(j).CREATE_TIME;
                            String ANNEX = inspectionRecordBean.ENCLOSURES.get(j).ANNEX;
                            EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean enclosuresBean = new EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean(ENCLOSURE_ID, ENCLOSURE_TYPE, PATROL_RECORD_ID, CREATE_TIME, ANNEX);
                            list_enclosures_inner.add(enclosuresBean);
                        }
                    } catch (Exception e) {

                    }
                    String PATROL_RECORD_ID = inspectionRecordBean.PATROL_RECORD_ID;
                    // PATROL_TIME is used for both the start and the end time, and PATROL_CONTENT
                    // and PATROL_USER_NAME each fill two arguments.
                    String PATROL_START_TIME = inspectionRecordBean.PATROL_TIME;
                    String PATROL_CONTENT = inspectionRecordBean.PATROL_CONTENT;
                    String PATROL_USER_NAME = inspectionRecordBean.PATROL_USER_NAME;
                    String PATROL_END_TIME = inspectionRecordBean.PATROL_TIME;
                    String RECORD_ID = inspectionRecordBean.PATROL_RECORD_ID;
                    String ELDERUSER_ID = inspectionRecordBean.ELDERUSER_ID;
                    String ELDERUSER_NAME = inspectionRecordBean.ELDERUSER_NAME;
                    String ELDER_ADDRESS = inspectionRecordBean.CITYS;
                    String ELDER_PATROL_NOTE = inspectionRecordBean.PATROL_CONTENT;
                    String ELDER_PATROL_PURSON = inspectionRecordBean.PATROL_USER_NAME;
                    String PATROL_USER_ROLE_NAME = inspectionRecordBean.ROLE_NAME;
                    String PATROL_USER_ID = inspectionRecordBean.PATROL_USER_ID;
                    String STATION_ADDRESS = inspectionRecordBean.STATION_ADDRESS;
                    // The drug records list is passed on as it is, not converted like the
                    // attachments.
                    List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.DRUGRECORDSBean> list_drugRecords_inner = inspectionRecordBean.DRUGRECORDS;
                    String GRADE = inspectionRecordBean.grade;
                    ComplexEmployeeRecord complexEmployeeRecord = new ComplexEmployeeRecord(PATROL_RECORD_ID, "住", PATROL_START_TIME, PATROL_CONTENT, PATROL_USER_NAME, PATROL_END_TIME, RECORD_ID, ELDERUSER_ID, ELDERUSER_NAME, ELDER_ADDRESS, ELDER_PATROL_NOTE, ELDER_PATROL_PURSON, PATROL_USER_ROLE_NAME, PATROL_USER_ID, STATION_ADDRESS, list_enclosures_inner, list_drugRecords_inner, GRADE);
                    list.add(complexEmployeeRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * This is fire-and-forget: the outcome is only logged and never reaches the user. DIAL_TIME is
     * the device's local time when the request is made.
     */
    private void saveCall(String calleeId, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("DIAL_TIME", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));//时间
        params.put("CALLER", mCurrentUserId);//主叫
        params.put("CALLEES_ID", calleeId);//被叫
        params.put("STATION_ID", mCurrentStation);//站点Id
        params.put("STATUS", "2");//拨打状态
        params.put("CALL_MODE", "2");
        params.put("TYPE",type);
        VolleyUtils.stringRequest(getContext(), HttpUrls.SAVE_CALL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int REQUEST_TAG, String result) {
                LogUtils.e(TAG, "存储通话记录结果：" + result);
            }

            @Override
            public void onFailure(String tag, int REQUEST_TAG, String error) {
                LogUtils.e(TAG, "存储通话记录出错：" + error);
            }
        });
    }
}
