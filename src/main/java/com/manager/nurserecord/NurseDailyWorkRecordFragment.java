/*
 * Shows a nurse's daily work record screen in which a calendar selection drives a POST request for
 * that day and month. The response fills a RecyclerView list and gives the calendar painter the
 * days to mark. onCreateView inflates and binds the layout once, keeps the root view for later
 * recreations, and registers with EventBus, whose events reload today's records or show
 * unread-message badges. A grid of shortcuts opens other screens or external apps depending on the
 * stored user right value. Scans return through onActivityResult with request code 5, where the
 * text is parsed as QR JSON or else looked up as an elder id.
 */
package com.manager.nurserecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.checkinrecord.CheckInActivity;
import com.valritra.app.activity.CustomerListActivity;
import com.base.activity.HostFragmentActivity;
import com.base.activity.NursingRecordActivity;
import com.base.activity.UnReadMessageListActivity;
import com.base.activity.WorkExchangeActivity;
import com.base.bean.EventBusEvent.EventBusConfig;
import com.base.bean.EventBusEvent.JPushMessageEvent;
import com.base.bean.EventBusEvent.RefreshRecordEvent;
import com.base.bean.QRCodeBean;
import com.base.bean.UnReadMsgEvent;
import com.base.utils.OptionsUtil;
import com.base.utils.PlaceSelectUtil;
import com.base.utils.VolunteerActivityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.manager.CenterSearchActivity;
import com.manager.ComplexEmployeeDailyWorkRecordUtil;
import com.manager.ComplexEmployeeRecord;
import com.valritra.app.bean.EmployeeDailyWorkRecord;
import com.manager.EmployeeDailyWorkRecordAdapter;
import com.manager.EmployeeListActivity;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.dalmevex.R;
import com.dalmevex.activity.DataCollectionAddActivity;
import com.valritra.app.activity.EditElderInfoActivity;
import com.dalmevex.activity.EditPlanActivity;
import com.dalmevex.activity.ElderSearchActivity;
import com.dalmevex.activity.MipcaActivityCapture;
import com.dalmevex.activity.ServiceMainActivity;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.fragment.MyBaseFragment;
import com.dalmevex.pojo.AgedDetail;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.PopUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.dalmevex.widget.MyInnerPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * Implements the adapter's ItemClickListener so that refresh, removal, scan and add-menu callbacks
 * from list rows come back into this fragment; resetData registers it on each new adapter.
 */
public class NurseDailyWorkRecordFragment extends MyBaseFragment implements EmployeeDailyWorkRecordAdapter.ItemClickListener {
    /**
     * Kept across view recreations so the layout is inflated and initialised only once;
     * onCreateView detaches it from any old parent before returning it.
     */
    private View mRootView;
    /**
     * One parser is shared by the record response and scanned QR results.
     */
    private Gson mGson = new Gson();
    private EmployeeDailyWorkRecordAdapter mDailyWorkRecordAdapter;
    private String mCurrentUserId;
    private String mCurrentUserName;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Rebuilt on every successful response and handed to the adapter, so removeIndex can remove an
     * item here and the adapter then shows the change.
     */
    private List<ComplexEmployeeRecord> mEmployeeRecordList;
    /**
     * Set in initView and passed to each new adapter as its click listener.
     */
    private NurseDailyWorkRecordFragment mSelf;
    /**
     * One map is reused for every request; its three keys are overwritten on each call, so it
     * always holds the latest query.
     */
    private HashMap<String, String> mParams = new HashMap<>();
    /**
     * The last requested day, month and day of month are kept so that refreshData can repeat the
     * same query without a calendar change; before the first change they are null and 0.
     */
    private String mRequestDay;
    private String mRequestMonth;
    private int mRequestSelectedDay;
    /**
     * Result of comparing the selected day with today, read later in resetData when the display
     * rows are built.
     */
    private int mIsCurrentDay;
    /**
     * Comes from the second bind in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * The painter installed in initView, kept so that resetData can hand it the days to mark.
     */
    private MyInnerPainter mInnerPainter;
    private String TAG = getClass().getSimpleName();
    /**
     * Read from preferences on each onCreateView; it decides which shortcuts are hidden and which
     * screen the manager and monitor shortcuts open.
     */
    private String mUserRight;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLLBack;
    @BindView(R.id.tv_up_down)
    CheckBox mCbUpDown;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_current_month)
    TextView mTvSelectedMonth;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar mMiui10Calendar;
    @BindView(R.id.rv_daily_work_record)
    RecyclerView mRvDailyWorkRecord;
    @BindView(R.id.tv_noRecord_more)
    TextView mTvLoadMore;
    @BindView(R.id.tv_noRecord_tips)
    TextView mTvNoRecordTips;
    @BindView(R.id.tv_daily_work_exchange_message)
    TextView mTvDailyWorkExchangeMsg;
    @BindView(R.id.tv_daily_work_unRead_message)
    TextView mTvDailyWorkUnReadMsg;
    @BindView(R.id.nurse_mine_manager_redPoint)
    TextView mTvRedPoint;
    @BindView(R.id.nurse_mine_aged)
    LinearLayout mNurseMineAged;

    /**
     * Points at the latest instance from newInstance; onDestroy clears it only while it still
     * refers to the instance being destroyed.
     */
    private static NurseDailyWorkRecordFragment mInstance;
    /**
     * The static field refers to the most recently created instance until it is destroyed. content is stored in
     * the arguments under "fragment_content".
     */
    public static NurseDailyWorkRecordFragment newInstance(String content) {
        // The content string goes into the arguments bundle so that it travels with the fragment's
        // saved state.
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        mInstance = new NurseDailyWorkRecordFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    /**
     * onCreateView is overridden below without calling super, so the layout comes from there and
     * this hook returns nothing.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //复用已创建的根布局
        if (mRootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(R.layout.fragment_daily_work_record, container, false);
            // The first bind happens before initView so that the bound views are not null when
            // initView configures them.
            ButterKnife.bind(this, mRootView);
            mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
            mCurrentUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
            initView();
        } else {
            // A reused root view can still sit in the previous container; removing it first avoids
            // the exception Android throws when a view that already has a parent is added again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        mHeaderTitle.setVisibility(View.GONE);
        mHeaderLLBack.setVisibility(View.GONE);
        // Binding the same root again resolves the same views, and it keeps an Unbinder for
        // onDestroyView on every creation, including the reuse path that skips the first bind.
        unbinder = ButterKnife.bind(this, mRootView);
        mHeaderTvTitle.setText("工作笔记");
        // Re-read on each creation, so a changed right takes effect the next time the view is
        // created.
        mUserRight = SharePrefsUtil.getInstance().getString("sp_right");
        // For right values "3" or "4" the elder shortcut is hidden; for other values it keeps its
        // layout visibility.
        if ("3".equals(mUserRight) | "4".equals(mUserRight)) {
            mNurseMineAged.setVisibility(View.GONE);
        }
        //防止重复订阅事件，引发EventBus类异常
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Runs only on the first inflation, so listeners and the painter are set up once per root
     * view.
     */
    private void initView() {
        //防止重复订阅事件，引发EventBus类异常
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRvDailyWorkRecord.setBackgroundColor(Color.parseColor("#ffffff"));
        mSelf = this;
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        // This initial layout manager is replaced by a new one each time resetData runs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvDailyWorkRecord.setLayoutManager(linearLayoutManager);
        // Starts in week mode, the collapsed state that the CheckBox restores when it is
        // unchecked.
        mMiui10Calendar.toWeek();
        mMiui10Calendar.setCalendarPainter(new MyInnerPainter(mMiui10Calendar));
        // Reads the painter back and casts it, so that resetData marks days on the same instance
        // the calendar draws with.
        mInnerPainter = (MyInnerPainter) mMiui10Calendar.getCalendarPainter();
        // Most loads start here: the today button, the date picker and RefreshRecordEvent all move
        // the calendar, which fires this listener, while refreshData calls the loader directly.
        mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int i, int i2, LocalDate date) {
                mTvSelectedMonth.setText(date + "");
                // Treats i as the year and i2 as the month and pads single-digit months. For
                // example, i2 = 7 gives i + "-07" and i2 = 11 gives i + "-11", matching the
                // yyyy-MM form the request expects.
                String selectedMonth = i2 < 10 ? i + "-0" + i2 : i + "-" + i2;
                // Joda LocalDate prints as ISO yyyy-MM-dd, which is the queryDays format.
                String selectedDay = date + "";
                String currentDateStr = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);
                //判断获取的当前选中时间段是否大于今天
                mIsCurrentDay = DateUtil.isDate2Bigger(selectedDay, currentDateStr);
                int dayOfMonth = date.getDayOfMonth();
                mRequestDay = date + "";
                mRequestMonth = selectedMonth;
                mRequestSelectedDay = dayOfMonth;
                getEmployeeDailyWorkRecord(mRequestDay, mRequestMonth, mCurrentUserId, mRequestSelectedDay);
            }
        });
        mTvSelectedMonth.setOnClickListener(getOnMonthClickListener());
        mTvToday.setOnClickListener(getOnTodayClickListener());
        mCbUpDown.setOnCheckedChangeListener(getCheckBoxClickListener());
    }

    //今日按钮监听
    @NonNull
    private View.OnClickListener getOnTodayClickListener() {
        return new View.OnClickListener() {
            //重新绘制当前时间，并跳转至今天
            @Override
            public void onClick(View v) {
                // Moving the calendar to today fires the change listener, which reloads today's
                // records.
                mMiui10Calendar.toToday();
            }
        };
    }

    //选中日期按钮监听
    @NonNull
    private View.OnClickListener getOnMonthClickListener() {
        return new View.OnClickListener() {
            //默认选择日期，跳转至选择的日期
            @Override
            public void onClick(View v) {
                // The picker writes into the month TextView in "day" mode, and its callback jumps
                // the calendar, so the change listener again performs the load.
                PlaceSelectUtil.initTimePicker(getActivity(), mTvSelectedMonth, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        mMiui10Calendar.jumpDate(time);
                    }
                }, "day");
            }
        };
    }

    //伸展按钮监听
    @NonNull
    private CompoundButton.OnCheckedChangeListener getCheckBoxClickListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //展开方式：按月显示（日历控件重新绘制布局）
                    mMiui10Calendar.toMonth();
                    mCbUpDown.setText("收起");
                } else {
                    //展开方式：按周显示（日历控件重新绘制布局）
                    mMiui10Calendar.toWeek();
                    mCbUpDown.setText("展开");
                }
            }
        };
    }

    //获取护理工作记录
    private void getEmployeeDailyWorkRecord(String queryDays, String queryMonths, String userId, final int requestSelectedDay) {
        //queryDays:yyyy-MM-dd,queryMonth:yyyy-MM，userId
        this.mParams.put("queryDays", queryDays);
        this.mParams.put("queryMonth", queryMonths);
        this.mParams.put("userId", userId);
        // A new dialog is created for each request; every outcome path below dismisses the one
        // held in the field.
        mLoadingDialog = new AlertLoadingDialog(getActivity());
        mLoadingDialog.builder().setMsg("加载中").setCancelable(true);
        mLoadingDialog.show();

        // Sends a POST to the record list URL with the shared params; the response is handled on
        // the listener below.
        VolleyUtils.stringRequest(getActivity(), HttpUrls.EMPLOYEE_DAILY_WORK_RECORD_LIST,
                this.mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestUrl, int code, String json) {
                        LogUtils.e(TAG, "数据：" + json);
                        try {
                            // Exceptions from parsing, or from resetData while filling the views,
                            // fall into the catch below, which dismisses the dialog.
                            EmployeeDailyWorkRecord record = mGson.fromJson(json, EmployeeDailyWorkRecord.class);
                            // On success resetData dismisses the dialog itself at the end; on a
                            // false result the server's msg is shown instead.
                            if (record.result) {
                                resetData(record, requestSelectedDay);
                            } else {
                                if (mLoadingDialog != null) {
                                    mLoadingDialog.dismiss();
                                }
                                showMsg(record.msg);
                            }
                        } catch (Exception e) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                                showMsg("数据获取失败请稍后再试" + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, int errorType, String error) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        showMsg(error);
                    }
                });
    }

    //更新控件数据
    private void resetData(EmployeeDailyWorkRecord record, int requestSelectedDay) {
        //控件数据
        mEmployeeRecordList = ComplexEmployeeDailyWorkRecordUtil.getComplexEmployeeDailyWorkRecordList(mIsCurrentDay, record, requestSelectedDay);
        //护理工作记录列表
        mDailyWorkRecordAdapter = new EmployeeDailyWorkRecordAdapter(getActivity(), mEmployeeRecordList, false,
                mCurrentUserId, mCurrentUserName);
        mRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvDailyWorkRecord.setAdapter(mDailyWorkRecordAdapter);
        //护理工作记录点击监听
        mDailyWorkRecordAdapter.setClickListener(mSelf);
        //显示'没有更多记录'
        if (mEmployeeRecordList.size() == 0) {
            mTvNoRecordTips.setVisibility(View.VISIBLE);
        } else {
            mTvNoRecordTips.setVisibility(View.GONE);
        }
        //显示日历当月1-31天的服务/任务信息
        List<String> indicatorDayList = new ArrayList<>();
        indicatorDayList.addAll(record.data.orderCountByMonth);
        indicatorDayList.addAll(record.data.recordByMonth);
        indicatorDayList.addAll(record.data.preSendOrderCountByMonth);
        indicatorDayList.addAll(record.data.informationRecordListByMonth);
        indicatorDayList.addAll(record.data.taskRecordListByMonth);
        mInnerPainter.setSelectedList(indicatorDayList);

        // The dialog is dismissed last, after the list and calendar markers are in place.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    //未读消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(UnReadMsgEvent event) {
        LogUtils.e(TAG, "当前未读消息:" + event.messageCount + ",类型" + event.tag);
        if (EventBusConfig.REFRESH_WORK_EXCHANGE_LIST.equals(event.tag) && (event.messageCount > 0)) {
            mTvDailyWorkExchangeMsg.setVisibility(View.VISIBLE);
            mTvDailyWorkExchangeMsg.setText(event.messageCount + "条新消息");
        } else if (EventBusConfig.REFRESH_UNREAD_MEG_LIST.equals(event.tag) && (event.messageCount > 0)) {
            mTvDailyWorkUnReadMsg.setVisibility(View.VISIBLE);
            mTvDailyWorkUnReadMsg.setText(event.messageCount + "条新消息");
        } else if (event.redPoint != null) {
            mTvRedPoint.setVisibility(View.VISIBLE);
        }
    }

    //监听推送消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jpushMsg(JPushMessageEvent event) {
        LogUtils.e(TAG, "当前未读消息:" + event.msg);
        if (event == null) return;
        if (EventBusConfig.JPUSH_MSG_TAG_301.equals(event.pushType)) {
        } else if (EventBusConfig.JPUSH_MSG_TAG_302.equals(event.pushType)) {
            LogUtils.e(TAG, "刷新评论回复");
        } else if (EventBusConfig.JPUSH_MSG_TAG_102.equals(event.pushType)) {
        } else if ("animation".equals(event.pushType)) {
        }
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshRecordEvent event) {
        if (EventBusConfig.REFRESH_DAILY_RECORD_LIST.equals(event.ActionTAG)) {
            LogUtils.e("刷新", "刷新数据");
            mMiui10Calendar.toToday();
        }
    }


    @OnClick({R.id.nurse_mine_input, R.id.nurse_mine_check_in, R.id.nurse_mine_scan, R.id.nurse_mine_monitor,
            R.id.nurse_mine_bot, R.id.nurse_mine_watch, R.id.nurse_mine_aged, R.id.nurse_mine_manager, R.id.nurse_mine_activity,
            R.id.tv_daily_work_exchange_message, R.id.tv_daily_work_unRead_message, R.id.iv_daily_work_task_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nurse_mine_input:
                startActivity(new Intent(getContext(), EditElderInfoActivity.class));
                break;
            case R.id.nurse_mine_check_in:
                //跳转打卡页面
                startActivity(new Intent(getContext(), CheckInActivity.class));
                break;
            case R.id.nurse_mine_aged:
                Intent intent = new Intent(getContext(), ElderSearchActivity.class);
                // The "record" tag tells the elder search screen where it was opened from.
                intent.putExtra("tag", "record");
                startActivity(intent);
                break;
            case R.id.nurse_mine_manager:
                // A right of "0" or no stored right only shows a message. Rights "1" or "2" open
                // the employee list, and any other value opens the center search; both clear the
                // red point before leaving.
                if ("0".equals(mUserRight) || null == mUserRight) {
                    showMsg("您的权限不足暂不能使用该功能，如有疑问请联系中心客服");
                } else {
                    if ("1".equals(mUserRight) || "2".equals(mUserRight)) {
                        mTvRedPoint.setVisibility(View.GONE);
                        startActivity(new Intent(getContext(), EmployeeListActivity.class));
                    } else {
                        mTvRedPoint.setVisibility(View.GONE);
                        startActivity(new Intent(getContext(), CenterSearchActivity.class));
                    }
                }
                break;
            case R.id.nurse_mine_scan:
                //跳转扫描页面
                Intent scanIntent = new Intent();
                scanIntent.setClass(getContext(), MipcaActivityCapture.class);
                startActivityForResult(scanIntent, 5);
                break;
            case R.id.nurse_mine_monitor:
                // Only rights "4" or "3" may open the external monitor app; any exception while
                // resolving or starting it is caught and shown as a message.
                if ("4".equals(mUserRight) || "3".equals(mUserRight)) {
                    try {
                        Intent videoIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.videogo");
                        startActivity(videoIntent);
                    } catch (Exception e) {
                        showMsg("如需使用该功能请先联系管理员获取权限");
                    }
                } else {
                    showMsg("您的权限不足暂不能使用该功能，如有疑问请联系中心客服");
                }
                break;
            case R.id.nurse_mine_bot:
                // The other app's launch intent comes from the package manager, and any exception
                // from starting it is turned into a message.
                try {
                    Intent lintIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.sanbot.sanlink");
                    startActivity(lintIntent);
                } catch (Exception e) {
                    showMsg("暂未支持直接操控请先安装三宝智家app");
                }
                break;
            case R.id.nurse_mine_watch:
                try {
                    Intent watchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("org.zywx.wbpalmstar.widgetone.uexaaagg10001");
                    startActivity(watchIntent);
                } catch (Exception e) {
                    showMsg("未找到该应用");
                }
                break;
            case R.id.nurse_mine_activity:
                // HostFragmentActivity receives an action tag and a title that choose the page it
                // hosts.
                Intent activityIntent = new Intent(getContext(), HostFragmentActivity.class);
                activityIntent.putExtra("action_tag", "sp_activity");
                activityIntent.putExtra("web_title", "爱心活动");
                startActivity(activityIntent);
                break;
            case R.id.tv_daily_work_exchange_message:
                // Both message badges open the same list with system_msg set and hide their own
                // badge after launching.
                Intent tagIntent = new Intent(getContext(), UnReadMessageListActivity.class);
                tagIntent.putExtra("system_msg", true);
                startActivity(tagIntent);
                mTvDailyWorkExchangeMsg.setVisibility(View.GONE);
                break;
            case R.id.tv_daily_work_unRead_message:
                Intent exchangeIntent = new Intent(getContext(), UnReadMessageListActivity.class);
                exchangeIntent.putExtra("system_msg", true);
                startActivity(exchangeIntent);
                mTvDailyWorkUnReadMsg.setVisibility(View.GONE);
                break;
            case R.id.iv_daily_work_task_scan:
                // Opens the work menu rather than the management branch, stamped with the current
                // date and time.
                showAddRecordMenu(false, "", "", DateUtil.getTime(DateUtil.LONG_DATE_TIME_FORMAT));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops a newer instance from being cleared when an older one is
        // destroyed.
        if (mInstance == this) {
            mInstance = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClickListener(int position, String tag) {

    }

    @Override
    public void refreshData() {
        // Repeats the last calendar query from the stored fields, for example after the adapter
        // reports a change to a record.
        getEmployeeDailyWorkRecord(mRequestDay, mRequestMonth, mCurrentUserId, mRequestSelectedDay);
    }

    @Override
    public void removeIndex(int position) {
        // Removes the item from the list shared with the adapter and redraws the whole list.
        mEmployeeRecordList.remove(position);
        mDailyWorkRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void startScan() {
        Intent intent = new Intent();
        intent.setClass(getContext(), MipcaActivityCapture.class);
        // Uses the same request code 5 as the scan shortcut, so both go through onActivityResult.
        startActivityForResult(intent, 5);
    }

    /**
     * @param isManage 来自管理板块
     */
    @Override
    public void showAddRecordMenu(boolean isManage, String userId, String userName, final String currentTime) {
        //管理板块的添加
        if (isManage) {
            Intent intent = new Intent(mContext, EditPlanActivity.class);
            intent.putExtra("sp_id", userId);
            intent.putExtra("sp_user_name", userName);
            intent.putExtra("sp_time", currentTime);
            intent.putExtra("is_manage", true);
            mContext.startActivity(intent);
        } else {
            //工作板块添加
            PopUtil.showAddRecordMenu(mHeaderTvTitle, getActivity(), OptionsUtil.getmWorkTypeList("ss"), new PopUtil.PopListener() {
                @Override
                public void onSelected(String result) {
                    if ("打卡".equals(result)) {
                        startActivity(new Intent(getContext(), CheckInActivity.class));
                    } else if ("扫码".equals(result)) {
                        startScan();
                    } else if ("外勤".equals(result)) {
                        startActivity(new Intent(mContext, DataCollectionAddActivity.class));
                    } else if ("老人建档".equals(result)) {
                        startActivity(new Intent(getContext(), EditElderInfoActivity.class));
                    } else if ("工作笔记".equals(result)) {
                        Intent intent = new Intent(mContext, EditPlanActivity.class);
                        // The time passed in from the caller is forwarded so the new note starts
                        // at that time.
                        intent.putExtra("sp_time", currentTime);
                        startActivity(intent);
                    } else if ("机构照护".equals(result)) {
                        startActivity(new Intent(mContext, CustomerListActivity.class));
                    } else if ("工作交流".equals(result)) {
                        Intent intent = new Intent();
                        intent.putExtra("sp_time", currentTime);
                        intent.putExtra("title", "工作安排");
                        intent.setClass(getContext(), WorkExchangeActivity.class);
                        startActivity(intent);

                    }
                }

                @Override
                public void onDismiss() {
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK & requestCode == 5) {
            String result = (String) data.getExtras().getSerializable("result");
            if (result != null) {
                try {
                    // Text that parses as QR JSON with type "2" joins the volunteer activity by
                    // its id, and other types are ignored. Text that is not valid JSON raises
                    // JsonSyntaxException and is treated as an elder id to look up.
                    QRCodeBean qrCodeBean = mGson.fromJson(result, QRCodeBean.class);
                    if ("2".equals(qrCodeBean.type)) {
                        VolunteerActivityUtil.joinActivity(getActivity(), qrCodeBean.id);
                    }
                } catch (JsonSyntaxException e) {
                    getAgedDetailInfo(result);
                    e.printStackTrace();
                }
            }
        }
    }

    private void getAgedDetailInfo(String id) {
        // Builds a GET URL from the base URL, the elder path and the scanned id; no body
        // parameters are sent.
        String url = Constants.getBaseUrl(false) + "appElderuser/" + id;
        HashMap<String, Object> map = new HashMap<>();
        VolleyUtils.postRequest(getContext(), url, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, final String json) {
                final AgedDetail detailData = new Gson().fromJson(json, AgedDetail.class);
                // A code of 200 means the elder was found. Elders in the resident category open
                // the nursing record screen directly for any role.
                if (detailData.code == 200) {
                    if (detailData.data.CATEGORY.equals("入住老人")) {
                        //开启对应的入住老人页面，不区分角色
                        Intent intent = new Intent(getContext(), NursingRecordActivity.class);
                        intent.putExtra("AgedDetail", json);
                        startActivity(intent);
                    } else {
                        // For other categories, a popup shows the customer, and choosing an option
                        // saves the scan time, raw JSON and elder id to preferences before opening
                        // the service screen with the same JSON.
                        PopUtil.showCustomerInfo(getActivity(), detailData, new PopUtil.PopListener() {
                            @Override
                            public void onSelected(String result) {
                                SharePrefsUtil.getInstance().putLong("scan_time", System.currentTimeMillis());
                                SharePrefsUtil.getInstance().putString("age_detail", json);
                                SharePrefsUtil.getInstance().putString("age_id", detailData.data.ELDERUSER_ID);
                                Intent intent = new Intent(getContext(), ServiceMainActivity.class);
                                intent.putExtra("AgedDetail", json);
                                startActivity(intent);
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
            public void onFailure(String url, int code, String error) {
                // A failed lookup is only logged; the user sees no message.
                LogUtils.e(TAG, "获取老人信息失败：" + error);
            }
        });
    }
}
