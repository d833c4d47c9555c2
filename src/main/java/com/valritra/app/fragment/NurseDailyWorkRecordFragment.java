/*
 * Shows a nurse's daily work notes as a collapsible calendar. Each date change asks the server for
 * the month's marked days and for the chosen day's records, and the records are reshaped into a
 * RecyclerView list. The same screen holds shortcut tiles, unread-message badges fed by EventBus
 * events, and a QR scanner. The tiles are dimmed or switched by feature rights from
 * AppFunctionManage and by whether other apps are installed. The calendar listener stores the last
 * selected day and month in fields, and refreshData reuses them. mLastMonth stops the month
 * markers from being fetched again while the selection stays in the same month. initView runs once
 * per inflated view and registers with EventBus. onDestroyView and onDestroy unregister, and a
 * later onCreateView reuses the kept view and registers again.
 */
package com.valritra.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.valritra.app.R;
import com.valritra.app.activity.AddWorkRecordActivity;
import com.valritra.app.activity.AgedComplexFileActivity;
import com.valritra.app.activity.CheckInActivity;
import com.valritra.app.activity.CommunityWorkerInfoActivity;
import com.valritra.app.activity.CustomerListActivity;
import com.valritra.app.activity.EditElderInfoActivity;
import com.valritra.app.activity.EditPlanActivity;
import com.valritra.app.activity.ElderSearchActivity;
import com.valritra.app.activity.EmployeeListActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.NursingRecordActivity;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.activity.ProjectListActivity;
import com.valritra.app.activity.ServiceMainActivity;
import com.valritra.app.activity.UnReadMessageListActivity;
import com.valritra.app.activity.WorkExchangeActivity;
import com.valritra.app.adapter.EmployeeDailyWorkRecordAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.bean.EmployeeDailyWorkRecord;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.EventBusEvent.UnReadMsgEvent;
import com.valritra.app.bean.OrderManageListBean;
import com.valritra.app.bean.QRCodeBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppFunctionManage;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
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
 * It is handed to every newly built adapter through setClickListener in resetData, so the list
 * items call back into this fragment.
 */
public class NurseDailyWorkRecordFragment extends MyBaseFragment implements EmployeeDailyWorkRecordAdapter.ItemClickListener {


    /**
     * Switches the calendar between week view and month view, and its label is changed to name the
     * opposite action.
     */
    @BindView(R.id.tv_up_down)
    CheckBox mCbUpDown;


    /**
     * Jumps the calendar to today, which fires the date listener and reloads both the markers and
     * the day's list.
     */
    @BindView(R.id.tv_today)
    TextView mTvToday;

    /**
     * Label of the nurse_mine_bot tile, set once in initView.
     */
    @BindView(R.id.nurse_mine_tv_bot)
    TextView mTvBot;
    /**
     * Tiles in this group are drawn at 0.4 alpha by reSetFunctionByRight when the matching right
     * is missing or, for bot and watch, when the target app is absent; dimming does not block
     * clicks.
     */
    @BindView(R.id.nurse_mine_bot)
    LinearLayout mNurseMineBot;
    @BindView(R.id.nurse_mine_monitor)
    LinearLayout mNurseMineMonitor;
    @BindView(R.id.nurse_mine_watch)
    LinearLayout mNurseMineWatch;
    /**
     * Hidden in reSetFunctionByRight when the center-manage right is granted.
     */
    @BindView(R.id.nurse_mine_aged)
    LinearLayout mNurseMineAged;
    /**
     * Relabelled in reSetFunctionByRight when the center-manage right is missing.
     */
    @BindView(R.id.nurse_mine_manage)
    TextView mTvManage;
    /**
     * Made visible by refreshMessageCount when an event carries redPoint, and hidden again by
     * either branch of the nurse_mine_manager click.
     */
    @BindView(R.id.nurse_mine_manager_redPoint)
    TextView mTvRedPoint;
    /**
     * Station id read from preferences in initView and passed as an extra by the add-record menu.
     */
    private String mStationId;
    private String mToken;


    /**
     * Created lazily by the first getRecordsByDay call and reused afterwards; every response path
     * of the day request hides it, and onDestroyView dismisses it.
     */
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Replaced with a fresh list on every successful day request; removeIndex removes entries from
     * it directly.
     */
    private List<ComplexEmployeeRecord> mEmployeeRecordList;
    private EmployeeDailyWorkRecordAdapter mDailyWorkRecordAdapter;
    private Gson mGson = new Gson();


    /**
     * Cleared and refilled on each day request. It is kept apart from mParamsMonth because the
     * calendar listener builds both requests one right after the other.
     */
    private HashMap<String, String> mParams = new HashMap<>();
    private HashMap<String, String> mParamsMonth = new HashMap<>();

    private String TAG = getClass().getSimpleName();

    private View mRootView;
    private NurseDailyWorkRecordFragment mSelf;
    private String mCurrentUserId;
    private String mCurrentUserName;

    /**
     * Result of DateUtil.isDate2Bigger comparing the selected date with today, handed unchanged to
     * ComplexEmployeeDailyWorkRecordUtil when the day's list is rebuilt.
     */
    private int mIsCurrentDay;
    /**
     * Last selected day, month and day-of-month, written by the calendar listener and read again
     * by refreshData; they stay null or zero until the calendar first reports a change.
     */
    private String mRequestDay;
    private String mRequestMonth;
    private int mRequestSelectedDay;
    /**
     * Month whose markers the painter currently shows. It is written only after a successful month
     * response, so a failed or rejected request is tried again on the next date change.
     */
    private String mLastMonth;
    /**
     * Holds the instance most recently made by newInstance; onDestroy clears it only when it still
     * points at the fragment being destroyed.
     */
    private static NurseDailyWorkRecordFragment mInstance;
    /**
     * Set to true in initView, and chooses the branch taken when the nurse_mine_bot tile is
     * clicked.
     */
    private boolean mIsShowProject;


    /**
     * Public no-argument constructor, which Android requires to recreate a fragment from its saved
     * state.
     */
    public NurseDailyWorkRecordFragment() {

    }

    /**
     * The newest instance is also kept in the static mInstance until it is destroyed, and content
     * is stored in its arguments under "fragment_content".
     */
    public static NurseDailyWorkRecordFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("fragment_content", content);
        mInstance = new NurseDailyWorkRecordFragment();
        mInstance.setArguments(args);
        return mInstance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept for the life of the fragment. On later calls it is detached
        // from its previous parent so the container can add it again. The preference reads and
        // initView run only on the first inflation; later calls bind the view and register again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_daily_work_record, container, false);
            // initView binds again and keeps that Unbinder, which onDestroyView later releases.
            ButterKnife.bind(this, mRootView);
            mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
            mCurrentUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
            initView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            // onDestroyView unbinds the views and unregisters from EventBus, so a reused view must
            // be bound and registered again here.
            unbinder = ButterKnife.bind(this, mRootView);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Returns no view, since this fragment inflates its own layout in onCreateView.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {

        return null;
    }

    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLLBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;


    /**
     * Assigned in initView and again whenever onCreateView reuses the kept view; onDestroyView
     * releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_daily_work_exchange_message)
    TextView mTvDailyWorkExchangeMsg;
    @BindView(R.id.tv_daily_work_unRead_message)
    TextView mTvDailyWorkUnReadMsg;
    @BindView(R.id.tv_daily_work_check_unfinished_record)
    TextView mTvUnFinishedRecord;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.rv_daily_work_record)
    RecyclerView mRvDailyWorkRecord;
    @BindView(R.id.tv_noRecord_tips)
    TextView mTvNoRecordTips;
    @BindView(R.id.tv_noRecord_more)
    TextView mTvLoadMore;
    @BindView(R.id.tv_current_month)
    TextView mTvSelectedMonth;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar mMiui10Calendar;
    /**
     * The painter the calendar draws with; getRecordDaysByMonth gives it the days that should show
     * a marker.
     */
    private MyInnerPainter mInnerPainter;

    /**
     * Runs once per inflated view. The views must already be bound, then the rights are applied,
     * the unfinished-order check is started, EventBus is registered and the calendar is wired up.
     */
    private void initView() {
        mHeaderTitle.setVisibility(View.GONE);
        mHeaderLLBack.setVisibility(View.GONE);
        unbinder = ButterKnife.bind(this, mRootView);
        mHeaderTvTitle.setText("工作笔记");
        mIsShowProject = true;
        mTvBot.setText("居家");
        AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_PROJECT_MANAGE);
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");


        // Reads the feature rights into fields before any tile can be clicked, because
        // onViewClicked relies on those flags.
        reSetFunctionByRight();
        // Starts the check for open work orders, which may pop up a dialog as soon as the screen
        // appears.
        getUnFinishHomeRecord();

        // Guarded because the reuse branch of onCreateView also registers, and registering the
        // same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRvDailyWorkRecord.setBackgroundColor(Color.parseColor("#ffffff"));
        mSelf = this;
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");

        mRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        // Opens in week view; mCbUpDown later switches between week and month.
        mMiui10Calendar.toWeek();


        mMiui10Calendar.setCalendarPainter(new MyInnerPainter(mMiui10Calendar));

        // Reads the painter back so that mInnerPainter is the same object the calendar draws with,
        // and marker updates show up on screen.
        mInnerPainter = (MyInnerPainter) mMiui10Calendar.getCalendarPainter();


        // Fires for every change of the selected date, including toToday, jumpDate and swiping
        // between weeks or months.
        mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int monthOfYear, LocalDate localDate) {
                // A Joda LocalDate turns into its ISO form, year-month-day, when joined to a
                // string, and that form is both shown and sent as queryDays.
                mTvSelectedMonth.setText(localDate + "");
                String month;
                // Pads the month to two digits, so month 3 of year Y becomes "Y-03" and month 11
                // becomes "Y-11", matching the queryMonth string sent to the server.
                if (monthOfYear < 10) {
                    month = year + "-0" + monthOfYear;
                } else month = year + "-" + monthOfYear;
                String date = localDate + "";
                String currentData = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);
                mIsCurrentDay = DateUtil.isDate2Bigger(date, currentData);
                int dayOfMonth = localDate.getDayOfMonth();
                mRequestDay = localDate + "";
                mRequestMonth = month;
                mRequestSelectedDay = dayOfMonth;
                // The month request returns at once when the month equals mLastMonth, so within
                // one month only the day list is fetched again.
                getRecordDaysByMonth(mRequestDay, mRequestMonth, mCurrentUserId, mRequestSelectedDay);
                getRecordsByDay(mRequestDay, mRequestMonth, mCurrentUserId, mRequestSelectedDay);


            }
        });
        mTvSelectedMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date string goes to jumpDate, and the calendar's change listener then
                // performs the reload.
                PlaceSelectUtil.initTimePicker(getActivity(), mTvSelectedMonth, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String str) {
                        mMiui10Calendar.jumpDate(str);
                    }
                }, "day");
            }
        });
        mTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMiui10Calendar.toToday();
            }
        });
        mCbUpDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means month view; the label then offers collapsing, and unchecked means
                // week view with a label that offers expanding.
                if (isChecked) {
                    mMiui10Calendar.toMonth();
                    mCbUpDown.setText("收起");
                } else {
                    mMiui10Calendar.toWeek();
                    mCbUpDown.setText("展开");
                }
            }
        });
    }


    private boolean mIsMonitorUseful;
    private boolean mIsRobotUseful;
    private boolean mIsBraceletUseful;
    private boolean mIsCenterUseful;

    /**
     * Caches four rights in fields for onViewClicked and dims the tiles whose right is missing.
     * Dimming only changes alpha: the tiles still receive clicks, and the click handlers check the
     * flags themselves.
     */
    private void reSetFunctionByRight() {
        mIsMonitorUseful = AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_MONITOR_MANAGE);
        mIsRobotUseful = AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_ROBOT_MANAGE);
        mIsBraceletUseful = AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_BRACELET_MANAGE);
        mIsCenterUseful = AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_CENTER_MANAGE);

        if (!mIsMonitorUseful) {
            mNurseMineMonitor.setAlpha(0.4f);
        }
        if (!mIsBraceletUseful) {
            mNurseMineWatch.setAlpha(0.4f);
        }
        if (!mIsRobotUseful) {
            mNurseMineBot.setAlpha(0.4f);
        }
        // With the center-manage right the nurse_mine_aged tile is hidden; without it the manage
        // label is changed instead.
        if (mIsCenterUseful) {
            mNurseMineAged.setVisibility(View.GONE);
        } else {
            mTvManage.setText("交流");
        }


        // Checks by package name whether the target apps are installed. A missing app dims its
        // tile even when the right is granted, while the click handler checks only the right.
        boolean hasRobotApp = AppUtil.isApplicationAvilible(getActivity(), "com.sanbot.sanlink");
        boolean hasBraceletApp = AppUtil.isApplicationAvilible(getActivity(), "org.zywx.wbpalmstar.widgetone.uexaaagg10001");
        if (!hasRobotApp) {
            mNurseMineBot.setAlpha(0.4f);
        }
        if (!hasBraceletApp) {
            mNurseMineWatch.setAlpha(0.4f);
        }


    }

    /**
     * get the works record by special day
     */
    private void getRecordsByDay(String day, String month, String currentUserId, final int selected) {

        // Sends only the day and the user id; the month and the selected day matter only later,
        // through the fields read in resetData.
        mParams.clear();
        mParams.put("queryDays", day);
        mParams.put("userId", currentUserId);
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertLoadingDialog(getActivity());
            mLoadingDialog.builder().setMsg("加载中").setCancelable(true);

        }
        mLoadingDialog.show();
        // On success resetData hides the dialog, and each other path hides it here, so the dialog
        // is always closed whatever the outcome.
        VolleyUtils.getRequest(getActivity(), HttpUrls.GET_RECORDS_BY_DAY, mParams, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String TAG, int flag, String jsonString) {
                LogUtils.e(NurseDailyWorkRecordFragment.this.TAG, "数据：" + jsonString);

                try {

                    // A body Gson cannot parse, or an empty body that gives a null result, throws
                    // inside the try and is reported as a failure message.
                    EmployeeDailyWorkRecord result = mGson.fromJson(jsonString, EmployeeDailyWorkRecord.class);
                    if (result.result) {
                        //设置每日工作记录列表数据
                        resetData(result, selected);
                    } else {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.hide();
                        }
                        showMsg(result.msg);
                    }

                } catch (Exception e) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.hide();
                        showMsg("数据获取失败请稍后再试" + e.getMessage());
                        LogUtils.e(NurseDailyWorkRecordFragment.this.TAG, "工作记录异常：" + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String TAG, int flag, String msg) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.hide();
                }
                showMsg(msg);
            }
        });
    }


    /**
     * 显示区间内有工作记录的每一天
     */
    private void getRecordDaysByMonth(final String day, final String month, String currentUserId, final int selected) {
        // Example: moving from the 3rd to the 20th of one month sends no request, while moving
        // into the next month fetches that month's markers.
        if (month.equals(mLastMonth)) {
            return;
        }

        mParamsMonth.clear();
        mParamsMonth.put("queryMonth", month);
        mParamsMonth.put("userId", currentUserId);
        // Unlike the day request, this one goes out as a POST through stringRequest.
        VolleyUtils.stringRequest(getActivity(), HttpUrls.GET_RECORD_DAYS_BY_MONTH, mParamsMonth, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String TAG, int flag, String jsonString) {
                LogUtils.e(NurseDailyWorkRecordFragment.this.TAG, "数据：" + jsonString);

                try {

                    EmployeeDailyWorkRecord result = mGson.fromJson(jsonString, EmployeeDailyWorkRecord.class);
                    if (result.result) {

                        // Merges the six per-category day lists into one marker list; a day that
                        // appears in several lists is added again for each one.
                        List<String> days = new ArrayList<>();
                        // A null category list throws inside addAll, and the catch below leaves
                        // both the markers and mLastMonth unchanged.
                        days.addAll(result.data.orderCountByMonth);
                        days.addAll(result.data.recordByMonth);
                        days.addAll(result.data.preSendOrderCountByMonth);
                        days.addAll(result.data.informationRecordListByMonth);
                        days.addAll(result.data.taskRecordListByMonth);
                        days.addAll(result.data.kitchenMonthList);
                        if (days.size() > 0) {
                            Log.e("sa", "日期：" + days.get(0));
                        }
                        // Markers are set before mLastMonth is recorded, so the skip check only
                        // applies to a month whose markers have actually been painted.
                        mInnerPainter.setSelectedList(days);
                        mLastMonth = month;


                    } else {
                        showMsg(result.msg);
                    }

                } catch (Exception e) {
                    showMsg("数据获取失败请稍后再试" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String TAG, int flag, String msg) {
                showMsg(msg);
            }
        });

    }

    /**
     * Builds a new adapter for every response instead of updating the old one, and passes
     * mIsCurrentDay, the selected day and mRequestMonth into the reshaping util. An empty result
     * shows the no-record tip, and any other result hides it.
     */
    private void resetData(EmployeeDailyWorkRecord result, int selected) {
        //对获取的数据进行重新整理
        mEmployeeRecordList = ComplexEmployeeDailyWorkRecordUtil.getComplexEmployeeDailyWorkRecordList(mIsCurrentDay, result, selected, mRequestMonth);
        mDailyWorkRecordAdapter = new EmployeeDailyWorkRecordAdapter(getActivity(), mEmployeeRecordList, false, mCurrentUserId, mCurrentUserName);
        mRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvDailyWorkRecord.setAdapter(mDailyWorkRecordAdapter);
        mDailyWorkRecordAdapter.setClickListener(mSelf);
        if (mEmployeeRecordList.size() == 0) {
            mTvNoRecordTips.setVisibility(View.VISIBLE);
        } else {
            mTvNoRecordTips.setVisibility(View.GONE);
        }


        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }

    }


    /**
     * mRootView is kept after this call, so the next onCreateView reuses it and binds and
     * registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * A badge is shown only for a matching tag with a positive count; "3" becomes "3条新消息". A
     * matching tag with a count of zero falls through to the redPoint check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(UnReadMsgEvent event) {
        LogUtils.e(TAG, "当前未读消息:" + event.messageCount + ",类型" + event.tag);
        if (EventBusConfig.REFRESH_WORK_EXCHANGE_LIST.equals(event.tag) && event.messageCount > 0) {
            mTvDailyWorkExchangeMsg.setVisibility(View.VISIBLE);
            mTvDailyWorkExchangeMsg.setText(event.messageCount + "条新消息");
        } else if (EventBusConfig.REFRESH_UNREAD_MEG_LIST.equals(event.tag) && event.messageCount > 0) {
            mTvDailyWorkUnReadMsg.setVisibility(View.VISIBLE);
            mTvDailyWorkUnReadMsg.setText(event.messageCount + "条新消息");
        } else if (event.redPoint != null) {
            mTvRedPoint.setVisibility(View.VISIBLE);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jpushMsg(JPushMessageEvent event) {
        LogUtils.e(TAG, "当前未读消息:" + event.msg);

        if (event != null) {
            if (EventBusConfig.JPUSH_MSG_TAG_301.equals(event.pushType)) {

            } else if (EventBusConfig.JPUSH_MSG_TAG_302.equals(event.pushType)) {
                LogUtils.e(TAG, "刷新评论回复");
            } else if (EventBusConfig.JPUSH_MSG_TAG_102.equals(event.pushType)) {

            } else if (EventBusConfig.JPUSH_MSG_TAG_504.equals(event.pushType)) {

            } else if ("animation".equals(event.pushType)) {

            }
        }
    }

    /**
     * toToday fires the calendar listener, which reloads today's markers and records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshRecordEvent event) {
        if (EventBusConfig.REFRESH_DAILY_RECORD_LIST.equals(event.ActionTAG)) {
            mMiui10Calendar.toToday();
        }
    }

    @OnClick({
            R.id.tv_daily_work_unRead_message,
            R.id.tv_daily_work_exchange_message,
            R.id.nurse_mine_input,
            R.id.iv_daily_work_task_mine,
            R.id.iv_daily_work_task_scan,
            R.id.nurse_mine_bot,
            R.id.nurse_mine_activity,
            R.id.nurse_mine_scan,
            R.id.nurse_mine_monitor,
            R.id.nurse_mine_watch,
            R.id.nurse_mine_check_in,
            R.id.nurse_mine_manager,
            R.id.nurse_mine_aged,
            R.id.tv_daily_work_check_unfinished_record,
    })
    public void onViewClicked(View view) {
        // Each branch picks a target screen and its extras from the clicked view's id; the
        // rights-based branches show a message instead when the cached flag is false.
        Intent intent;
        switch (view.getId()) {
            case R.id.nurse_mine_input:
                intent = new Intent(getContext(), EditElderInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_daily_work_check_unfinished_record:
                intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_unfinished_home_work_record");
                startActivity(intent);
                break;
            case R.id.iv_daily_work_task_scan:
                // Opens the add-record menu in non-manage mode, stamped with the current date and
                // time.
                String selectedTime = DateUtil.getTime(DateUtil.LONG_DATE_TIME_FORMAT);
                showAddRecordMenu(false, "", "", selectedTime);
                break;
            case R.id.iv_daily_work_task_mine:
                intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "map_community_mine");
                startActivity(intent);
                break;
            case R.id.nurse_mine_aged:
                intent = new Intent(getContext(), ElderSearchActivity.class);
                intent.putExtra("tag", "record");
                startActivity(intent);
                break;//老人
            case R.id.nurse_mine_bot:

                // While mIsShowProject is true, this tile opens the elder search in record mode,
                // limited to a fixed project id.
                if (mIsShowProject) {
                    intent = new Intent(getContext(), ElderSearchActivity.class);
                    intent.putExtra("tag", "record");
                    intent.putExtra("projectId", "ea00e9ed25de49f197cbf70e773213a6");
                    startActivity(intent);
                } else {
                    if (mIsRobotUseful) {
                        //三宝智家
                        try {
                            PackageManager packageManager = getActivity().getPackageManager();
                            intent = packageManager.getLaunchIntentForPackage("com.sanbot.sanlink");
                            startActivity(intent);
                        } catch (Exception e) {
                            showMsg("暂未支持直接操控请先安装三宝智家app");
                        }

                    } else {
                        showMsg("您的权限不足暂不能使用该功能，如有疑问请联系中心客服");
                    }
                }


                break;//居家
            case R.id.nurse_mine_watch:
                // When the watch app is not installed, the launch fails inside the try and the
                // catch turns that into a message.
                if (mIsBraceletUseful) {
                    //e家宝
                    try {
                        PackageManager packageManager = getActivity().getPackageManager();
                        intent = packageManager.getLaunchIntentForPackage("org.zywx.wbpalmstar.widgetone.uexaaagg10001");
                        startActivity(intent);
                    } catch (Exception e) {
                        showMsg("如需使用该功能请先联系管理员获取相关设备信息");
                    }

                } else {
                    showMsg("您的权限不足暂不能使用该功能，如有疑问请联系中心客服");
                }

                break;//手表
            case R.id.nurse_mine_scan:
                ScanCode();
                break;//扫描
            case R.id.nurse_mine_activity:
                intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "sp_activity");
                intent.putExtra("web_title", "爱心活动");
                startActivity(intent);
                break;//爱心活动
            case R.id.nurse_mine_monitor:
                //监控
                if (mIsMonitorUseful) {
                    intent = new Intent(mContext, HostFragmentActivity.class);
                    intent.putExtra("action_tag", "action_tag_center_monitor");
                    intent.putExtra("sp_station_id", "");
                    startActivity(intent);
                } else {
                    showMsg("您的权限不足暂不能使用该功能，如有疑问请联系中心客服");
                }
                break;
            case R.id.nurse_mine_check_in:
                startActivity(new Intent(getContext(), CheckInActivity.class));
                break;
            case R.id.nurse_mine_manager:
                //管理机构
                if (mIsCenterUseful) {
                    mTvRedPoint.setVisibility(View.GONE);
                    intent = new Intent(getContext(), HostFragmentActivity.class);
                    intent.putExtra("action_tag", "action_tag_center_manage");
                    intent.putExtra("web_title", "中心管理");
                    startActivity(intent);
                } else {
                    mTvRedPoint.setVisibility(View.GONE);
                    startActivity(new Intent(getContext(), EmployeeListActivity.class));

                }
                break;
            // Both badges open the same list with system_msg set, and each hides only its own
            // badge.
            case R.id.tv_daily_work_exchange_message:
                intent = new Intent(getContext(), UnReadMessageListActivity.class);
                intent.putExtra("system_msg", true);
                startActivity(intent);
                mTvDailyWorkExchangeMsg.setVisibility(View.GONE);
                break;
            case R.id.tv_daily_work_unRead_message:
                intent = new Intent(getContext(), UnReadMessageListActivity.class);
                intent.putExtra("system_msg", true);
                startActivity(intent);
                mTvDailyWorkUnReadMsg.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onItemClickListener(int position, String from) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reloads with the last selection. The month request is skipped unless the month differs from
     * mLastMonth, so usually only the day list is fetched again.
     */
    @Override
    public void refreshData() {
        getRecordDaysByMonth(mRequestDay, mRequestMonth, mCurrentUserId, mRequestSelectedDay);
        getRecordsByDay(mRequestDay, mRequestMonth, mCurrentUserId, mRequestSelectedDay);
    }

    /**
     * The position must be a valid index into mEmployeeRecordList; the adapter is then asked to
     * redraw the whole list.
     */
    @Override
    public void removeIndex(int position) {
        mEmployeeRecordList.remove(position);
        mDailyWorkRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void startScan() {
        ScanCode();
    }

    /**
     * 点击扫码
     */
    public void ScanCode() {
        int permissionCheck1 = ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA);
        if (permissionCheck1 == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            // 扫码配置：提示音、震动、扫描框颜色等
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);
            config.setShake(true);
            config.setDecodeBarCode(true);
            config.setReactColor(R.color.colorAccent);
            config.setFrameLineColor(R.color.colorAccent);
            config.setScanLineColor(R.color.colorAccent);
            config.setFullScreenScan(false);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, 5);
        } else {

            DialogUtil.showDialog(mContext, "提示", "此功能需要照相机权限，是否马上开启", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {
                    //跳转到应用设置页开启权限
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void cancelClick() {

                }
            });
        }


    }

    /**
     * 点击添加
     */
    @Override
    public void showAddRecordMenu(boolean isManage, String id, String name, final String selectedTime) {
        if (isManage) {
            Intent intent = new Intent(mContext, EditPlanActivity.class);
            intent.putExtra("sp_id", id);
            intent.putExtra("sp_user_name", name);
            intent.putExtra("sp_time", selectedTime);
            intent.putExtra("is_manage", true);
            mContext.startActivity(intent);
        } else {
            PopUtil.showAddRecordMenu(mHeaderTvTitle, getActivity(), OptionsUtil.getmWorkTypeList("ss"), new PopUtil.PopListener() {
                @Override
                public void onSelected(String item) {
                    if ("打卡".equals(item)) {
                        startActivity(new Intent(getContext(), CheckInActivity.class));
                    } else if ("扫码".equals(item)) {
                        startScan();
                    } else if ("记录工作".equals(item)) {
                        startActivity(new Intent(mContext, AddWorkRecordActivity.class));
                    } else if ("老人建档".equals(item)) {
                        startActivity(new Intent(getContext(), EditElderInfoActivity.class));
                    } else if ("工作笔记".equals(item)) {
                        // Only some targets receive selectedTime, such as the work-note and
                        // work-exchange entries, so they open at the time given by the caller.
                        Intent intent = new Intent(mContext, EditPlanActivity.class);
                        intent.putExtra("sp_time", selectedTime);
                        startActivity(intent);
                    } else if ("机构照护".equals(item)) {
                        startActivity(new Intent(mContext, CustomerListActivity.class));
                    } else if ("工作交流".equals(item)) {
                        Intent intent = new Intent();
                        intent.putExtra("sp_time", selectedTime);
                        intent.putExtra("title", "工作安排");
                        intent.setClass(getContext(), WorkExchangeActivity.class);
                        startActivity(intent);
                    } else if ("派单".equals(item)) {
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_order_manage");
                        intent.putExtra("web_title", "工单管理");
                        startActivity(intent);
                    } else if ("工作审查".equals(item)) {
                        Intent intent = new Intent(mContext, HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_center_worker");
                        intent.putExtra("sp_station_id", mStationId);
                        intent.putExtra("sp_station_name", mStationId);
                        startActivity(intent);//工作管理
                    } else if ("库存管理".equals(item)) {
                        Intent intent = new Intent(mContext, HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_center_stock");
                        intent.putExtra("sp_station_id", mStationId);
                        intent.putExtra("sp_station_name", mStationId);
                        startActivity(intent);//库存管理
                    } else if ("外勤行程".equals(item)) {
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_outdoor_record");
                        intent.putExtra("web_title", "外勤行程记录");
                        startActivity(intent);
                    } else if ("项目列表".equals(item)) {
                        Intent intent = new Intent(getContext(), ProjectListActivity.class);
                        startActivity(intent);
                    } else if ("站点管理".equals(item)) {
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "center_manager");
                        intent.putExtra("web_title", "站点管理");
                        startActivity(intent);
                    } else if ("配送清单".equals(item)) {
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "store_record_list_undo");
                        intent.putExtra("web_title", "配送清单");
                        startActivity(intent);
                    } else if ("加入申请".equals(item)) {
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "station_join_user");
                        intent.putExtra("web_title", "配送清单");
                        startActivity(intent);
                    }
                }

                @Override
                public void onDismiss() {

                }
            });
        }

    }

    /**
     * Request code 5 is the scanner started by ScanCode. The scanned text is routed by the first
     * substring it contains, in order: user, commodity, stationId, socketDevice?, and anything
     * else is treated as JSON. Text holding both "user" and "commodity" therefore goes to the user
     * branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //结果回调
        if (resultCode == Activity.RESULT_OK & requestCode == 5) {
            String result = data.getStringExtra("codedContent");
            if (result != null) {
                Log.e("sada", "扫描内容：" + result);
                if (result.contains("user")) {
                    try {
                        // Takes the text between the first and second '=', so "a?user=abc" gives
                        // the id "abc"; text with no '=' throws out of bounds and the empty catch
                        // ignores the scan.
                        String[] strs = result.split("=");
                        Intent intent = new Intent(getContext(), CommunityWorkerInfoActivity.class);
                        intent.putExtra("item_id", strs[1]);
                        intent.putExtra("item_name", "tag");
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                } else if (result.contains("commodity")) {
                    try {
                        // The id is the text between "id=" and the next '&', so "x?id=42&t=1"
                        // gives "42"; text missing "id=" is ignored by the empty catch.
                        String strs = result.split("id=")[1];
                        String item_id = strs.split("&")[0];
                        Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                        intent.putExtra("item_id", item_id);
                        intent.putExtra("item_price", "0");
                        intent.putExtra("item_ori_price", "  ");
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                } else if (result.contains("stationId")) {
                    try {
                        String strs = result.split("id=")[1];
                        String item_id = strs.split("&")[0];
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_center_detail");
                        intent.putExtra("sp_station_id", item_id);
                        intent.putExtra("sp_station_name", "示范街道示范社区养老驿站");
                        intent.putExtra("sp_station_address", "某某省某某市示范街道示范社区养老驿站");
                        intent.putExtra("sp_station_type", "Sc");
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                } else if (result.contains("socketDevice?")) {
                    try {
                        String strs = result.split("id=")[1];
                        String item_id = strs.split("&")[0];
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "center_smart_devices");//智能设备健康监测
                        intent.putExtra("item_id", item_id);
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                } else {

                    try {
                        // Text Gson cannot read as a QRCodeBean throws JsonSyntaxException, and
                        // the catch treats the whole text as an elder id.
                        QRCodeBean qrCodeBean = mGson.fromJson(result, QRCodeBean.class);
                        // Only type "2" joins the activity; a missing or empty type does nothing.
                        if ("2".equals(qrCodeBean.type)) {


                            VolunteerActivityUtil.joinActivity(getActivity(), qrCodeBean.id);
                        }
                    } catch (JsonSyntaxException e) {

                        getAgedDetailInfo(result);
                        e.printStackTrace();
                    }


                }

            }
        } else if (resultCode == Activity.RESULT_OK & requestCode == 6) {
            // Result code 6 carries the elder id as a serializable "result" extra and goes through
            // the same elder lookup as a non-JSON scan.
            Bundle extras = data.getExtras();
            String result = (String) extras.getSerializable("result");
            getAgedDetailInfo(result);
        }
    }

    /**
     * Fetches one elder record by id with a GET and no parameters. Code 200 decides the screen by
     * category; any other code shows a not-found toast, and a network failure is only logged.
     */
    private void getAgedDetailInfo(final String id) {
        String url = Constants.getBaseUrl(false) + "appElderuser/" + id;
        HashMap<String, Object> params = new HashMap<>();
        VolleyUtils.postRequest(getContext(), url, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String TAG, int flag, final String jsonString) {
                final AgedDetail agedDetail = new Gson().fromJson(jsonString, AgedDetail.class);
                if (agedDetail.code == 200) {
                    // Elders in the resident-elder category go straight to the nursing record
                    // screen with the raw JSON; everyone else gets a popup with three actions.
                    if (agedDetail.data.CATEGORY.equals("入住老人")) {
                        Intent intent = new Intent(getContext(), NursingRecordActivity.class);
                        intent.putExtra("AgedDetail", jsonString);
                        startActivity(intent);
                    } else {
                        PopUtil.showCustomerInfo(getActivity(), agedDetail, new PopUtil.PopListener() {
                            @Override
                            public void onSelected(String action) {
                                if ("detail".equals(action)) {
                                    Intent intent = new Intent(getContext(), AgedComplexFileActivity.class);
                                    intent.putExtra("age_id", agedDetail.data.ELDERUSER_ID);
                                    intent.putExtra("sp_user_name", agedDetail.data.NAME);
                                    startActivity(intent);
                                } else if ("clientReview".equals(action)) {
                                    Intent intent = new Intent(getActivity(), HostFragmentActivity.class);
                                    intent.putExtra("age_id", agedDetail.data.ELDERUSER_ID);
                                    intent.putExtra("action_tag", "client_review");
                                    intent.putExtra("sp_user_name", agedDetail.data.NAME);
                                    startActivity(intent);
                                } else {
                                    // The service branch stores the current time in milliseconds,
                                    // the raw JSON and the elder id in preferences, then opens the
                                    // service screen with the same JSON and id as extras.
                                    SharePrefsUtil.getInstance().putLong("scan_time", System.currentTimeMillis());
                                    SharePrefsUtil.getInstance().putString("age_detail", jsonString);
                                    SharePrefsUtil.getInstance().putString("age_id", agedDetail.data.ELDERUSER_ID);
                                    Intent intent = new Intent(getContext(), ServiceMainActivity.class);
                                    intent.putExtra("AgedDetail", jsonString);
                                    intent.putExtra("age_id", agedDetail.data.ELDERUSER_ID);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                } else {
                    Toast.makeText(getContext(), "没找到相关老人资料", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String TAG, int flag, String msg) {
                LogUtils.e(NurseDailyWorkRecordFragment.this.TAG, "获取老人信息失败：" + msg);
            }
        });
    }

    /**
     * 获取员工未完成任务
     */
    private void getUnFinishHomeRecord() {

        Map<String, String> params = new HashMap<>();
        params.put("currentPage", "1");
        params.put("STATION_ID", SharePrefsUtil.getInstance()
                .getString("sp_station_id"));
        params.put("user_name", SharePrefsUtil.getInstance()
                .getString("sp_user_name"));
        params.put("workorder_status", "1");

        VolleyUtils.getRequest(getActivity(), HttpUrls.GET_ORDER_LIST, params, Request.Method.POST, 21, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String TAG, int flag, String jsonString) {
                OrderManageListBean orderManageListBean = mGson.fromJson(jsonString, OrderManageListBean.class);
                if (orderManageListBean.result) {
                    if (orderManageListBean.data != null && orderManageListBean.data.size() > 0) {
                        mTvUnFinishedRecord.setVisibility(View.VISIBLE);
                        DialogUtil.showDialog(getActivity(), "提示", "您有正在服务中的工单，是否马上查看", "确定", "取消", false, new DialogUtil.DialogUtilListener() {
                            @Override
                            public void confirmClick() {
                                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                                intent.putExtra("action_tag", "action_tag_unfinished_home_work_record");
                                startActivity(intent);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String TAG, int flag, String msg) {

            }
        });

    }

    @Override
    public void faceRecognition() {

    }
}
