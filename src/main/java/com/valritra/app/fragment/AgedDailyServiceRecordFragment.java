/*
 * Shows an elder's care records for one day, chosen on a calendar that starts in week view and can
 * expand to month view. Each date change builds a month string and a day string and posts them
 * with the stored user id and token. The response becomes one list of work orders followed by
 * inspection records for the RecyclerView, plus the month's marked dates for the calendar painter.
 * EventBus events, registered in initData and unregistered in onDestroy, update an unread-message
 * badge and move the calendar back to today. Header buttons open messages, activities, a QR
 * scanner whose result is routed by its content, an outside app and a customer-service call.
 */
package com.valritra.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.JsonSyntaxException;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.valritra.app.R;
import com.valritra.app.activity.CommunityWorkerInfoActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.activity.UnReadMessageListActivity;
import com.valritra.app.adapter.AgedDailyRecordAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.AgedDailyServiceRecordBean;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.bean.EmployeeDailyWorkRecord;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.EventBusEvent.UnReadMsgEvent;
import com.valritra.app.bean.QRCodeBean;
import com.valritra.app.config.CustomerServiceManager;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.utils.VolunteerActivityUtil;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.MyInnerPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * 护理记录页面
 */
public class AgedDailyServiceRecordFragment extends MyBaseFragment {
    /**
     * Log tag used by the call-record callbacks in saveCall.
     */
    private static final String TAG = "AgedDailyServiceRecordFragment";
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.aged_tv_current_month)
    TextView mAgedTvCurrentMonth;
    @BindView(R.id.aged_tv_today)
    TextView mAgedTvToday;
    @BindView(R.id.aged_rv_daily_work_record)
    RecyclerView mAgedRvDailyWorkRecord;
    @BindView(R.id.aged_miui10Calendar)
    Miui10Calendar mAgedMiui10Calendar;
    @BindView(R.id.aged_tv_up_down)
    CheckBox mAgedTvUpDown;
    @BindView(R.id.aged_tv_daily_work_unRead_message)
    TextView mAgedTvDailyWorkUnReadMessage;
    @BindView(R.id.aged_tv_noRecord_tips)
    TextView mAgedTvNoRecordTips;
    @BindView(R.id.family_mine_watch)
    LinearLayout mLLWatch;
    @BindView(R.id.family_mine_bot)
    LinearLayout mLLRot;
    /**
     * Set to this fragment in initData and not read elsewhere in this class.
     */
    private AgedDailyServiceRecordFragment mSelf;
    private View mContentView;
    /**
     * Holds the result of DateUtil.isDate2Bigger for the last selected date compared with today;
     * it is only written here.
     */
    private int mIsCurrentDay;
    /**
     * Month of the last calendar selection, zero-padded as "year-MM", and sent as queryMonth.
     */
    private String mRequestMonth;
    /**
     * Last selected date as LocalDate.toString gives it (ISO "yyyy-MM-dd"), sent as queryDays.
     */
    private String mRequestDay;
    /**
     * Day of month of the last selection, stored from the change listener.
     */
    private int mRequestSelectedDay;
    /**
     * User id read from shared preferences under "sp_id"; it is sent as elderId and as the caller
     * in saveCall.
     */
    private String mCurrentUserId;
    /**
     * Station id from shared preferences; it picks the center phone number in callCenter and is
     * sent with saved call records.
     */
    private String mCurrentStation;
    /**
     * Replaced by a new dialog on every record request, so it always points at the newest one.
     */
    private AlertLoadingDialog mAlertLoadingDialog;
    /**
     * The same painter instance the calendar draws with, kept so responses can hand it the dates
     * to mark.
     */
    private MyInnerPainter mInnerPainter;
    /**
     * Shared parser for record responses; onActivityResult builds its own instance for scan
     * results.
     */
    private Gson mGson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to getChildView so view creation and binding go through the base-class hook.
        return getChildView(inflater, container);
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the layout's root layout params are not applied against
        // the container.
        mContentView = inflater.inflate(R.layout.fragment_aged_daily_service_record, null);
        // Binding must happen before initData, which uses the bound views at once.
        ButterKnife.bind(this, mContentView);
        initData();
        return mContentView;
    }

    @Override
    public void initData() {

        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册消息回执界面，在点击消息后刷新记录页面未读消息数量
        }
        mSelf = this;

        mHeaderTitle.setVisibility(View.GONE);
        mHeaderTvTitle.setText("护理记录");
        // Both ids and the token are read once here; later requests use these copies, not fresh
        // preference reads.
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mCurrentStation = SharePrefsUtil.getInstance().getString("sp_station_id");
        // Captured by the calendar listener below, so every record request sends the token read at
        // this moment.
        String token = SharePrefsUtil.getInstance().getString("sp_token");

        mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Starts collapsed to a single week; the up/down checkbox switches between week and month.
        mAgedMiui10Calendar.toWeek();
        MyInnerPainter innerPainter = new MyInnerPainter(mAgedMiui10Calendar);
        mAgedMiui10Calendar.setCalendarPainter(innerPainter);
        // Read back from the calendar and cast, so the field refers to whatever painter the
        // calendar now holds.
        mInnerPainter = (MyInnerPainter) mAgedMiui10Calendar.getCalendarPainter();
        mAgedMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                mAgedTvCurrentMonth.setText(localDate + "");

                String requestMonth;
                // Pads single-digit months to two digits: year Y with month 3 gives "Y-03", month
                // 11 gives "Y-11".
                if (month < 10) {
                    requestMonth = year + "-0" + month;
                } else {
                    requestMonth = year + "-" + month;
                }
                String requestDate = localDate + "";
                String currentDate = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);
                // Compares the selected date with today's date, both as strings in
                // DateUtil.LONG_DATE_FORMAT.
                mIsCurrentDay = DateUtil.isDate2Bigger(requestDate, currentDate);
                int selectedDay = localDate.getDayOfMonth();
                mRequestDay = localDate + "";
                mRequestMonth = requestMonth;
                mRequestSelectedDay = selectedDay;
                // Every date change, including week or month paging that moves the selection,
                // triggers a new request and a new loading dialog.
                getAgeDailyWorkRecord(mRequestDay, mRequestMonth, mCurrentUserId, token);
            }

        });

        // Both the watch and robot entries are drawn at 40% opacity; they stay clickable and are
        // handled in onViewClicked.
        mLLWatch.setAlpha(0.4f);//颜色透明度

        mLLRot.setAlpha(0.4f);
        // 返回今日 和 日月展开
        mAgedTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is set after ButterKnife.bind, so it replaces the @OnClick binding
                // for this view. Taps here only move the calendar; any reload comes from the
                // calendar's change listener.
                mAgedMiui10Calendar.toToday();
            }
        });

        mAgedTvUpDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the month view is showing, and the label then offers to collapse;
                // unchecked returns to week view.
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

    //刷新未读消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(UnReadMsgEvent unReadMsgEvent) {
        // A null event, a zero count or a negative count hides the badge; a count of 3 shows
        // "3条新消息".
        if (unReadMsgEvent != null && unReadMsgEvent.messageCount > 0) {
            mAgedTvDailyWorkUnReadMessage.setVisibility(View.VISIBLE);
            mAgedTvDailyWorkUnReadMessage.setText(unReadMsgEvent.messageCount + "条新消息");
        } else {
            mAgedTvDailyWorkUnReadMessage.setVisibility(View.GONE);
        }
    }

    //刷新记录列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent refreshRecordEvent) {
        // Only events tagged REFRESH_DAILY_RECORD_LIST act; any other tag is ignored. The calendar
        // moves back to today rather than reloading the current day directly.
        if (EventBusConfig.REFRESH_DAILY_RECORD_LIST.equals(refreshRecordEvent.ActionTAG)) {
            mAgedMiui10Calendar.toToday();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops calling into a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.aged_tv_current_month, R.id.aged_tv_today, R.id.aged_tv_daily_work_unRead_message, R.id.family_mine_bot, R.id.family_mine_watch, R.id.family_mine_activity, R.id.family_mine_scan, R.id.aged_iv_call})
    public void onViewClicked(View view) {
        Intent intent;
        // The current-month and today ids are bound here but have no case, so clicks on them do
        // nothing in this method.
        switch (view.getId()) {
            case R.id.aged_iv_call:
                callCenter();
                break;
            case R.id.aged_tv_daily_work_unRead_message:
                intent = new Intent(getContext(), UnReadMessageListActivity.class);
                // The "system_msg" flag is passed to the message list screen unchanged.
                intent.putExtra("system_msg", true);
                startActivity(intent);
                break;
            case R.id.family_mine_activity:
                //爱心活动
                intent = new Intent(getContext(), HostFragmentActivity.class);
                // HostFragmentActivity picks its content from "action_tag"; the same activity is
                // reused with another tag for scanned station codes.
                intent.putExtra("action_tag", "sp_activity");
                intent.putExtra("web_title", "爱心活动");
                startActivity(intent);
                break;
            case R.id.family_mine_bot:
                showMsg("如需使用机器人服务请与客服联系");
                break;
            case R.id.family_mine_scan:
                intent = new Intent(getContext(), CaptureActivity.class);
                /*ZxingConfig是配置类*/
                ZxingConfig zxingConfig = new ZxingConfig();
                zxingConfig.setPlayBeep(true);//是否播放扫描声音
                zxingConfig.setShake(true);//是否震动
                zxingConfig.setDecodeBarCode(true);//是否扫描条形码
                zxingConfig.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
                zxingConfig.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色
                zxingConfig.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
                zxingConfig.setFullScreenScan(false);//是否全屏扫描

                // The config travels as the "zxingConfig" extra; request code 5 is what
                // onActivityResult checks for.
                intent.putExtra("zxingConfig", zxingConfig);
                //扫码请求码为5
                startActivityForResult(intent, 5);

                break;
            case R.id.family_mine_watch:
                try {
                    // getLaunchIntentForPackage returns null when that package is not installed.
                    // startActivity then throws, and the catch shows the contact-administrator
                    // message instead.
                    Intent intent2 = getActivity().getPackageManager().getLaunchIntentForPackage("org.zywx.wbpalmstar.widgetone.uexaaagg10001");
                    startActivity(intent2);
                } catch (Exception e) {
                    showMsg("如需使用该功能请先联系管理员获取相关设备信息");
                }

                break;
        }
    }

    //拨打客服电话
    private void callCenter() {
        // The popup is anchored to the title view. Only the item that equals "客服4" places a call,
        // to the center number looked up for the current station; every other choice shows a
        // not-yet-open message.
        PopUtil.showCustomerServices(getActivity(), mHeaderTvTitle,
                new PopUtil.PopListener() {
                    @Override
                    public void onSelected(String item) {
                        if ("客服4".equals(item)) {
                            ContactUtil.telephoneCall(getContext(), CustomerServiceManager.getCenterTel(mCurrentStation));
                        } else {
                            showMsg("该功能暂未开放");
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    //处理二维码扫描结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the scanner request code 5 with RESULT_OK; cancelled scans and other
        // requests fall through after the base call.
        if (Activity.RESULT_OK == resultCode & 5 == requestCode) {
            String url = data.getStringExtra("codedContent");
            if (url != null) {
                Log.e("sada", "扫描内容：" + url);
                // Checks are made in order, so content containing both "user" and "commodity" goes
                // to the worker screen. Each matched branch returns, and content matching none of
                // them goes on to the JSON parse below.
                if (url.contains("user")) {
                    // The id is taken as the piece after the first '=', e.g. "a?user=42" gives
                    // "42". If there is a second '=', only the text between the first and second
                    // is used. Without an id nothing opens.
                    String[] split = url.split("=");
                    if (split.length > 1) {
                        Intent intent = new Intent(getContext(), CommunityWorkerInfoActivity.class);
                        intent.putExtra("item_id", split[1]);
                        intent.putExtra("item_name", "tag");
                        startActivity(intent);
                    }
                    return;
                } else if (url.contains("commodity")) {
                    // The product screen opens with a fixed item id and blank price strings, not
                    // with values read from the scanned content.
                    Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                    intent.putExtra("item_id", "edb81ec84fc343cca20774c1310e1cde");
                    intent.putExtra("item_price", " ");
                    intent.putExtra("item_ori_price", "  ");
                    startActivity(intent);
                    return;
                } else if (url.contains("stationId")) {
                    // The station screen gets fixed station extras; nothing from the scanned
                    // content is passed on.
                    Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                    intent.putExtra("action_tag", "action_tag_center_detail");
                    intent.putExtra("sp_station_id", "3f946849168e4499b4389436f3e2b6e9");
                    intent.putExtra("sp_station_name", "样板站点");
                    intent.putExtra("sp_station_address", "样板省样板市样板路1号样板站点");
                    intent.putExtra("sp_station_type", "Sc");
                    startActivity(intent);
                    return;
                }
            }
            // Content that is not a recognised URL is parsed as a QRCodeBean. Only type "2" joins
            // a volunteer activity with the parsed id, and malformed JSON is caught and printed.
            if (url != null) {

                try {
                    Gson gson = new Gson();
                    QRCodeBean qrCodeBean = gson.fromJson(url, QRCodeBean.class);
                    if ("2".equals(qrCodeBean.type)) {
                        VolunteerActivityUtil.joinActivity(getActivity(), qrCodeBean.id);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //获取老人护理记录
    private void getAgeDailyWorkRecord(String requestDay, String queryMonth, String userId, String token) {
        // A new dialog is created for every request. It is cancelable, and both callbacks dismiss
        // the one made for their own request.
        mAlertLoadingDialog = new AlertLoadingDialog(getActivity());
        mAlertLoadingDialog.builder().setCancelable(true);
        mAlertLoadingDialog.show();
        // The field is overwritten by the next request, so each callback keeps its own dialog in
        // this final local.
        final AlertLoadingDialog loadingDialog = mAlertLoadingDialog;
        Map<String, String> params = new HashMap<>();
        // The server receives the elder id, the month for calendar marks and the day for the list,
        // plus the token.
        params.put("elderId", userId);
        params.put("queryMonth", queryMonth);
        params.put("queryDays", requestDay);
        params.put("token", token);
        VolleyUtils.stringRequest(getContext(), HttpUrls.AGED_DAILY_SERVICE_RECORD, params, 0x01, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String actionUrl, int requestTag, String result) {
                AgedDailyServiceRecordBean agedDailyServiceRecordBean =
                        mGson.fromJson(result, AgedDailyServiceRecordBean.class);

                // When result is false, the list, marks and empty tip keep their previous state;
                // only the dialog is dismissed.
                if (agedDailyServiceRecordBean.result == true) {

                    List<ComplexEmployeeRecord> complexEmployeeRecords = addHomeWorkRecord(agedDailyServiceRecordBean);

                    AgedDailyRecordAdapter adapter = new AgedDailyRecordAdapter(getActivity(), complexEmployeeRecords, false, null, null);

                    // A fresh adapter and layout manager replace the previous ones on every
                    // successful response.
                    mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                    mAgedRvDailyWorkRecord.setAdapter(adapter);

                    //在日历中展示 包括巡检记录和工单
                    List<String> selectedList = new ArrayList<>();
                    // Work-order dates are added first and inspection dates after; duplicates are
                    // kept, and the painter receives the combined month list.
                    selectedList.addAll(agedDailyServiceRecordBean.data.workOrderRecordByMonth);
                    selectedList.addAll(agedDailyServiceRecordBean.data.recordByMonth);
                    mInnerPainter.setSelectedList(selectedList);

                    // The empty tip depends on the converted list, so a day whose inspections all
                    // have grade "5" also shows it.
                    if (complexEmployeeRecords.size() == 0) {
                        mAgedTvNoRecordTips.setVisibility(View.VISIBLE);
                    } else {
                        mAgedTvNoRecordTips.setVisibility(View.GONE);
                    }
                }

                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String actionUrl, int requestTag, String msg) {
                loadingDialog.dismiss();
                // On failure the tip is hidden and the old list stays on screen, alongside the
                // error message.
                mAgedTvNoRecordTips.setVisibility(View.GONE);
                showMsg(msg);
            }
        });
    }

    //构造工单对象 && 补充申请药单
    private List<ComplexEmployeeRecord> addHomeWorkRecord(AgedDailyServiceRecordBean agedDailyServiceRecordBean) {
        //造护理数据
        List<ComplexEmployeeRecord> complexEmployeeRecordList = new ArrayList<>();

        //工单数据
        try {
            // Work orders come first in the result. An exception anywhere in this loop, such as a
            // null list, stops the remaining work orders but is caught, so the inspections below
            // still get added.
            for (int i = 0; i < agedDailyServiceRecordBean.data.workRecordList.size(); i++) {
                AgedDailyServiceRecordBean.DataBean.WorkRecordListBean workRecordListBean = agedDailyServiceRecordBean.data.workRecordList.get(i);

                String itemName = "";//项目名称
                // TextUtils.isEmpty covers both null and "", so either falls back to fwlr.
                if (!TextUtils.isEmpty(workRecordListBean.serviceName)) {
                    itemName = workRecordListBean.serviceName;
                } else {
                    itemName = workRecordListBean.fwlr;
                }

                // Every work order gets the "完" type marker, while inspections get "住"; the
                // adapter receives these strings as the record type.
                String recordType = "完";//记录类型
                String createtime = workRecordListBean.createDt;//日期
                String operatorTime = workRecordListBean.yhry;
                String workOrderId = workRecordListBean.WORKORDER_ID;//工单id
                String sheetno = workRecordListBean.sheetno;//工单号
                String elderUserId = workRecordListBean.ELDERUSER_ID;
                String fwlr = workRecordListBean.fwlr;
                String lrxm = workRecordListBean.lrxm;//录入人

                String actualEndTime = workRecordListBean.endtime;//实际完成的时间
                // createDt feeds both the creation time and the planned finish time, and yhry
                // feeds both the operator time and the actual service user.
                String plannedfinishtime = workRecordListBean.createDt;
                String statustime = workRecordListBean.createdt;
                String actualServiceUser = workRecordListBean.yhry;
                String conpacctfaceId = workRecordListBean.recordId;

                String preorderTime = workRecordListBean.PREORDERDT;//预约时间
                String gdbm = workRecordListBean.gdbm;//工单编码
                String yxbs = workRecordListBean.sheetId;//页面隐性标识
                String fwdz = workRecordListBean.svcAddress;//服务地址
                String kssj = workRecordListBean.startTime;//开始时间
                String FWLR = workRecordListBean.account;
                String cjsc = workRecordListBean.DURATION;//持续时间

                String workOrderStatus = workRecordListBean.workorder_status;
                String orderPlus = workRecordListBean.EVALUATE;

                //构造护理对象无图
                ComplexEmployeeRecord complexEmployeeRecord =
                        new ComplexEmployeeRecord(workOrderId, recordType, createtime, itemName,
                                operatorTime, workOrderId, sheetno, elderUserId, fwlr, lrxm,
                                actualEndTime, plannedfinishtime, statustime, actualServiceUser, conpacctfaceId,
                                preorderTime, gdbm, yxbs, fwdz, kssj, FWLR, cjsc, workOrderStatus, orderPlus, null);
                complexEmployeeRecordList.add(complexEmployeeRecord);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        //巡视数据
        try {
            // Same isolation as above: a failure while reading inspections drops only the
            // inspections not yet added.
            for (int i = 0; i < agedDailyServiceRecordBean.data.inspectionRecord.size(); i++) {
                String grade = agedDailyServiceRecordBean.data.inspectionRecord.get(i).grade;//过滤grade为5的记录
                // Inspection records with grade "5" never reach the list.
                if ("5".equals(grade)) {
                    continue;
                }
                AgedDailyServiceRecordBean.DataBean.InspectionRecordBean inspectionRecordBean = agedDailyServiceRecordBean.data.inspectionRecord.get(i);
                List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean> enclosuresBeans = new ArrayList<>();
                // Attachment failures are swallowed; the inspection is still added with whatever
                // attachments were converted before the error, or none.
                try {
                    for (int j = 0; j < inspectionRecordBean.ENCLOSURES.size(); j++) {
                        String enclosureid = inspectionRecordBean.ENCLOSURES.get(j).ENCLOSURE_ID;//文件id
                        String enclosuremode = inspectionRecordBean.ENCLOSURES.get(j).ENCLOSURE_TYPE;//文件的类型
                        String enclosureitem = inspectionRecordBean.ENCLOSURES.get(j).PATROL_RECORD_ID;//巡视记录id
                        String subTime = inspectionRecordBean.ENCLOSURES.get(j).CREATE_TIME;//上传文件的时间
                        String annex = inspectionRecordBean.ENCLOSURES.get(j).ANNEX;//附件
                        //组装成正式bean
                        EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean enclosuresBean =
                                new EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean(enclosureid, enclosuremode, enclosureitem, subTime, annex);

                        enclosuresBeans.add(enclosuresBean);
                    }
                } catch (Exception e) {

                }

                String recordType = "住";//记录类型
                String serviceTime = inspectionRecordBean.PATROL_TIME;//服务时间
                String itemName = inspectionRecordBean.PATROL_CONTENT;//项目名称
                String operatorName = inspectionRecordBean.PATROL_USER_NAME;//服务人员
                String operatorTime = inspectionRecordBean.PATROL_TIME;
                String patrolrecord_id = inspectionRecordBean.PATROL_RECORD_ID;//巡视记录id

                String elderUserId = inspectionRecordBean.ELDERUSER_ID;//服务对象
                String elderUserName = inspectionRecordBean.ELDERUSER_NAME;//服务对象名字
                String operatorPlace = inspectionRecordBean.CITYS;
                String patrolContent = inspectionRecordBean.PATROL_CONTENT;
                String patrolUserName = inspectionRecordBean.PATROL_USER_NAME;//巡视用户名称
                String userRoleName = inspectionRecordBean.ROLE_NAME;//用户角色

                String userId = inspectionRecordBean.PATROL_USER_ID;//巡视用户id
                String stationAddress = inspectionRecordBean.STATION_ADDRESS;//站点地址
                // The drug-order list is passed through as a raw List without conversion.
                List requestDrugRecords = inspectionRecordBean.DRUGRECORDS;//药单

                // The grade is stored as the record's extra value; by this point it is never "5".
                String orderPlus = inspectionRecordBean.grade;

                //构造护理对象
                ComplexEmployeeRecord complexEmployeeRecord =
                        new ComplexEmployeeRecord(patrolrecord_id, recordType, serviceTime, itemName, operatorName,
                                operatorTime, patrolrecord_id, elderUserId, elderUserName,
                                operatorPlace, patrolContent, patrolUserName, userRoleName, userId,
                                stationAddress, enclosuresBeans, requestDrugRecords, orderPlus);
                complexEmployeeRecordList.add(complexEmployeeRecord);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return complexEmployeeRecordList;
    }

    //存储通话记录
    private void saveCall(String id, String type) {
        // Builds a call record with the current time in LONG_DATE_TIME_FORMAT, the current user as
        // caller, the callee id and station, and fixed status and mode values of "2".
        Map<String, String> map = new HashMap<>();
        map.put("DIAL_TIME", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));//通话时间
        map.put("CALLER", mCurrentUserId);//发起人
        map.put("CALLEES_ID", id);//被发起人
        map.put("STATION_ID", mCurrentStation);//用户所属站点
        map.put("STATUS", "2");//状态
        map.put("CALL_MODE", "2");//通话方式
        map.put("TYPE", type);//类型
        // Both outcomes are only logged; nothing is shown to the user or retried.
        VolleyUtils.stringRequest(getContext(), HttpUrls.SAVE_CALL, map, 0x01, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String actionUrl, int requestTag, String result) {
                LogUtils.e(TAG, "存储通话记录结果：" + result);
            }

            @Override
            public void onFailure(String actionUrl, int requestTag, String msg) {
                LogUtils.e(TAG, "存储通话记录出错：" + msg);
            }
        });
    }


}
