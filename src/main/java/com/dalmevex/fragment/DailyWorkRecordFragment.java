/*
 * Shows a daily service-record screen built around a week-mode calendar. Selecting a date loads
 * that day's records, and moving to a new month loads the month's marked days for the calendar
 * painter. The day list comes from two parallel requests, home orders and hospital patrol records.
 * Each one sets its finish flag and calls refreshAdapterDate, which merges only once both flags
 * are set, then appends data-collection records and lets setDate rebuild the adapter. Month marks
 * follow the same two-flag pattern into setWorkRemark. EventBus events update the unread badge or
 * reload the list, and the header scan button routes a scanned elder id to one of two activities.
 */
package com.dalmevex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.base.activity.DailyWorkRecordItemDetailActivity;
import com.valritra.app.activity.NursingRecordActivity;
import com.valritra.app.activity.UnReadMessageListActivity;
import com.valritra.app.bean.DailyWorkRecordBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.EventBusEvent.UnReadMsgEvent;
import com.valritra.app.bean.WorkRecordByMonthBean;
import com.google.gson.Gson;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.valritra.app.R;
import com.valritra.app.base.MyBaseFragment;
import com.dalmevex.activity.DataCollectionAddActivity;
import com.dalmevex.activity.MipcaActivityCapture;
import com.valritra.app.activity.ServiceMainActivity;
import com.dalmevex.adapter.DailyWorkRecordAdapter;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.DataCollectionListBean;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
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
 * Registered as the adapter's ItemClickListener, so row clicks arrive in onItemClickListener and
 * adapter-triggered reloads arrive in refreshDataList.
 */
public class DailyWorkRecordFragment extends MyBaseFragment implements DailyWorkRecordAdapter.ItemClickListener {
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLLBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_iv_img)
    ImageView mHeaderIvScan;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar mMiui10Calendar;
    @BindView(R.id.tv_current_month)
    TextView mTvSelectedMonth;
    @BindView(R.id.tv_last_month)
    TextView mTvLastMonth;
    @BindView(R.id.tv_next_month)
    TextView mTvNextMonth;
    @BindView(R.id.rv_daily_work_record)
    RecyclerView mRvDailyWorkRecord;
    @BindView(R.id.tv_daily_work_unRead_message)
    TextView mTvDailyWorkUnReadMsg;
    @BindView(R.id.tv_noRecord_tips)
    TextView mTvNoRecordTips;
    Unbinder unbinder;
    private static DailyWorkRecordFragment mInstance = null;
    private Gson mGson = new Gson();
    private List<DailyWorkRecordBean.DataBean> mDailyWorkRecordList = new ArrayList<>();
    private DailyWorkRecordAdapter mDailyWorkRecordAdapter;

    /**
     * The last parsed responses of the hospital and home day requests, set to null when a request
     * fails so no earlier data is merged; refreshAdapterDate reads both once both finish flags are
     * true.
     */
    private DailyWorkRecordBean mDailyHospitalWorkRecord, mDailyHomeWorkRecord;
    private View mRootView;
    /**
     * Month number whose marks were last requested, set in every mark callback on success or
     * failure; statisticsWorkRecord sends no requests when the selected month equals it.
     */
    private int mCurrentMonth;
    private MyInnerPainter mInnerPainter;
    private String mCurrentUserId;
    private String mCurrentDate;
    /**
     * Starts at STATUS_DONE, so refreshData requests both lists and refreshAdapterDate keeps
     * hospital records and every home record.
     */
    private int mCurrentRecordStatus = 2;
    /**
     * In STATUS_DOING mode refreshData skips the hospital request and refreshAdapterDate keeps
     * only home records whose workorder_status is "服务中".
     */
    private int STATUS_DOING = 1;
    private int STATUS_DONE = 2;
    private boolean mIsVisibleToUser;
    /**
     * Day-request flags: each is set false when its request starts and true on success or failure,
     * and together they gate the merge in refreshAdapterDate.
     */
    private boolean mIsGetDailyHomeWorkRecordFinish;
    private boolean mIsGetDailyHospitalWorkRecordFinish;
    /**
     * Month-mark flags with the same rule, gating setWorkRemark.
     */
    private boolean mIgGetHomeServiceDayCountEnd;
    private boolean mIgGetHospitalServiceDayCountEnd;
    /**
     * Day strings for the selected month; the home list later also receives the hospital and
     * data-collection marks and is handed to the painter as one list.
     */
    private List<String> mHospitalWorkPointList = new ArrayList<>();
    private List<String> mHomeWorkPointList = new ArrayList<>();
    private String TAG = this.getClass().getSimpleName();



    /**
     * Builds the fragment with its argument bundle and keeps the new instance in mInstance.
     */
    public static DailyWorkRecordFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        mInstance = new DailyWorkRecordFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView survives view recreation: the first call inflates, binds, reads the user id
        // from preferences and runs initView; later calls detach the kept view from its old
        // parent, since a view with a parent cannot be added to a new container.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_daily_work_record, container, false);
            ButterKnife.bind(this, mRootView);
            mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
            initView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        mHeaderIvScan.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.scan));
        mHeaderLLBack.setVisibility(View.GONE);
        // unbinder holds the binding made by this call, which onDestroyView releases.
        unbinder = ButterKnife.bind(this, mRootView);
        mHeaderTvTitle.setText("服务记录");
        // onCreateView can run several times while the fragment lives, and EventBus rejects a
        // second registration of the same subscriber, so registration is guarded; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    private void initView() {
        // The adapter is built over mDailyWorkRecordList itself, so changes to that list show once
        // the adapter is notified or replaced.
        mRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDailyWorkRecordAdapter = new DailyWorkRecordAdapter(mContext, mDailyWorkRecordList);
        mDailyWorkRecordAdapter.setClickListener(this);
        mRvDailyWorkRecord.setAdapter(mDailyWorkRecordAdapter);
        mMiui10Calendar.toWeek();
        // The painter is read back and cast, so setWorkRemark can push marked days to the same
        // instance the calendar draws with.
        mMiui10Calendar.setCalendarPainter(new MyInnerPainter(mMiui10Calendar));
        mInnerPainter = (MyInnerPainter) mMiui10Calendar.getCalendarPainter();
        // Runs on each selection change: updates the month labels, requests the month's marks,
        // then either clears the list for a date after today or loads that day's records.
        mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                mTvSelectedMonth.setText(localDate + "");
                // Neighbour-month labels wrap around the year: month 5 shows 4 and 6, month 1
                // shows 12 and 2, month 12 shows 11 and 1.
                if ((month > 1) & (month < 12)) {
                    mTvLastMonth.setText(month - 1 + "月");
                    mTvNextMonth.setText(month + 1 + "月");
                } else if (month <= 1) {
                    mTvLastMonth.setText("12月");
                    mTvNextMonth.setText(month + 1 + "月");
                } else if (month >= 12) {
                    mTvLastMonth.setText(month - 1 + "月");
                    mTvNextMonth.setText("1月");
                }
                // mCurrentDate is the date later sent as "days" for the data-collection records
                // and reused by refreshDataList.
                mCurrentDate = localDate + "";
                String dateFormatter = "";
                // Zero-pads the month to two digits: year Y with month 3 gives "Y-03", month 11
                // gives "Y-11"; this string becomes PATROL_TIME for the mark requests and
                // queryTime in setWorkRemark.
                if (month < 10) {
                    dateFormatter = year + "-" + "0" + month;
                } else {
                    dateFormatter = year + "-" + month;
                }
                // The user id goes in as polarName and becomes PATROL_USER_ID; the month number is
                // compared with mCurrentMonth.
                statisticsWorkRecord(dateFormatter, null, mCurrentUserId, month);
                // Compares the selected date with today's date from DateUtil; when the result is
                // 1, no request is made and the empty tip is shown instead.
                if (DateUtil.isDate2Bigger(localDate + "", DateUtil.getTime(DateUtil.LONG_DATE_FORMAT)) == 1) {
                    mDailyWorkRecordList.clear();
                    mDailyWorkRecordAdapter.notifyDataSetChanged();
                    mTvNoRecordTips.setText("暂无记录");
                    mTvNoRecordTips.setVisibility(View.VISIBLE);
                } else {
                    refreshData(localDate + "");
                }
            }
        });
        // Both arrows only page the calendar; the selection change that follows reaches the
        // listener above, which updates labels and data.
        mTvLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMiui10Calendar.toLastPager();
            }
        });
        mTvNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMiui10Calendar.toNextPager();
            }
        });
    }

    /**
     * In STATUS_DOING mode the hospital flag is preset to true, so the merge gate opens as soon as
     * the home request ends; otherwise both requests run in parallel and the later one triggers
     * the merge.
     */
    private void refreshData(String getDate) {
        if (mCurrentRecordStatus == STATUS_DOING) {
            mIsGetDailyHospitalWorkRecordFinish = true;
            getHomeWorkRecord(getDate);
        } else {
            getHomeWorkRecord(getDate);
            getDailyWorkRecord(getDate);
        }
    }

    /**
     * Sends accountId, plus createTime when a date is given; success and failure both set the flag
     * and call refreshAdapterDate, so a failed request still lets the merge go ahead.
     */
    private void getHomeWorkRecord(String getDate) {
        mIsGetDailyHomeWorkRecordFinish = false;
        Map<String, String> header = new HashMap<>();
        header.put("accountId", mCurrentUserId);
        if (getDate != null) {
            header.put("createTime", getDate);
        }
        String url = HttpUrls.NURSE_ORDER_RECORD_LIST;
        VolleyUtils.stringRequest(getContext(), url, header, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String content) {
                mIsGetDailyHomeWorkRecordFinish = true;
                mDailyHomeWorkRecord = mGson.fromJson(content, DailyWorkRecordBean.class);
                refreshAdapterDate(mDailyHomeWorkRecord);
            }

            @Override
            public void onFailure(String url, int requestCode, String message) {
                mIsGetDailyHomeWorkRecordFinish = true;
                mDailyHomeWorkRecord = null;
                showMsg("出错了：" + message);
                refreshAdapterDate(null);
            }
        });

    }


    /**
     * polarTime is the "Y-MM" month string, polarName the user id and currentDate the month
     * number. The flags and point lists are reset before the same-month check.
     */
    private void statisticsWorkRecord(String polarTime, String parkId, String polarName, int currentDate) {
        mIgGetHomeServiceDayCountEnd = false;
        mIgGetHospitalServiceDayCountEnd = false;
        mHospitalWorkPointList.clear();
        mHomeWorkPointList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("PATROL_TIME", polarTime);
        map.put("PATROL_USER_ID", polarName);
        if (currentDate == mCurrentMonth) {
            return;
        }
        // The hospital and home mark requests run in parallel. Each success sets its flag and
        // calls setWorkRemark, and only the call that finds both flags set goes on. A failure sets
        // its flag and calls setWorkRemark too, so the marks are shown whichever request ends last.
        VolleyUtils.stringRequest(getContext(), HttpUrls.WORK_RECORD_HOSPITAL_MARK, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String content) {
                // mCurrentMonth is updated on failure as well, so a month is not requested again
                // until the selected month changes.
                mCurrentMonth = currentDate;
                WorkRecordByMonthBean workRecordByMonthBean = mGson.fromJson(content, WorkRecordByMonthBean.class);
                if (workRecordByMonthBean != null && workRecordByMonthBean.data != null) {
                    // Each data entry is a day string added to the hospital list, which
                    // setWorkRemark merges into the home list.
                    for (int x = 0; x < workRecordByMonthBean.data.size(); x++) {
                        mHospitalWorkPointList.add(workRecordByMonthBean.data.get(x));
                    }
                }
                mIgGetHospitalServiceDayCountEnd = true;
                setWorkRemark(polarTime);
            }

            @Override
            public void onFailure(String url, int requestCode, String message) {
                mCurrentMonth = currentDate;
                mIgGetHospitalServiceDayCountEnd = true;
                showMsg(message);
                setWorkRemark(polarTime);
            }
        });
        // The home mark request gets its own map with the same two parameters.
        Map<String, String> map1 = new HashMap<>();
        map1.put("PATROL_TIME", polarTime);
        map1.put("PATROL_USER_ID", polarName);
        VolleyUtils.stringRequest(getContext(), HttpUrls.WORK_RECORD_HOME_MARK_DONING, map1, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String content) {
                mCurrentMonth = currentDate;
                WorkRecordByMonthBean workRecordByMonthBean = mGson.fromJson(content, WorkRecordByMonthBean.class);
                if (workRecordByMonthBean != null && workRecordByMonthBean.data != null) {
                    for (int x = 0; x < workRecordByMonthBean.data.size(); x++) {
                        mHomeWorkPointList.add(workRecordByMonthBean.data.get(x));
                    }
                }
                mIgGetHomeServiceDayCountEnd = true;
                setWorkRemark(polarTime);
            }

            @Override
            public void onFailure(String url, int requestCode, String message) {
                mCurrentMonth = currentDate;
                mIgGetHomeServiceDayCountEnd = true;
                showMsg(message);
                setWorkRemark(polarTime);
            }
        });
    }

    /**
     * Only the call that finds both mark flags set continues: it folds the hospital days into the
     * home list, asks DATA_COLLECTION_MARK for the month's collection days and hands the combined
     * list to the painter.
     */
    private void setWorkRemark(String queryTime) {
        if (mIgGetHomeServiceDayCountEnd && mIgGetHospitalServiceDayCountEnd) {
            // The merge happens once per month load, because only the second of the two callbacks
            // gets past the check.
            mHomeWorkPointList.addAll(mHospitalWorkPointList);
            Map<String, String> map = new HashMap<>();
            // The user id is read again from preferences under the same "sp_id" key used for
            // mCurrentUserId.
            map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
            map.put("queryTime", queryTime);
            String url = HttpUrls.DATA_COLLECTION_MARK;
            VolleyUtils.stringRequest(mContext, url, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String s, int i, String s1) {
                    WorkRecordByMonthBean workRecordByMonthBean = mGson.fromJson(s1, WorkRecordByMonthBean.class);
                    if (workRecordByMonthBean != null) {
                        // Collection days are added only when the response parses and its result
                        // flag is true.
                        if (workRecordByMonthBean.result) {
                            if (workRecordByMonthBean.data != null) {
                                // 遍历本月所有的服务记录
                                for (int x = 0; x < workRecordByMonthBean.data.size(); x++) {
                                    mHomeWorkPointList.add(workRecordByMonthBean.data.get(x));
                                }
                            }
                        }
                    }
                    // The painter gets the list whether or not the third request succeeds, so
                    // hospital and home marks still show after a failure.
                    mInnerPainter.setSelectedList(mHomeWorkPointList);
                    mInnerPainter.setPointList(null, true);
                }

                @Override
                public void onFailure(String s, int i, String s1) {
                    mInnerPainter.setSelectedList(mHomeWorkPointList);
                    mInnerPainter.setPointList(null, true);
                }
            });
        }
    }

    /**
     * Hides the tip and clears the list before the request, then sends PATROL_USER_ID, showCount
     * "100" and, when given, PATROL_TIME as the day.
     */
    private void getDailyWorkRecord(String getDate) {
        mIsGetDailyHospitalWorkRecordFinish = false;
        mTvNoRecordTips.setVisibility(View.GONE);
        mDailyWorkRecordList.clear();
        Map<String, String> header = new HashMap<>();
        header.put("PATROL_USER_ID", mCurrentUserId);
        header.put("showCount", "100");
        if (getDate != null) {
            header.put("PATROL_TIME", getDate);
        }
        String url = HttpUrls.DAILY_WORK_RECORD_LIST;
        VolleyUtils.stringRequest(getContext(), url, header, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String content) {
                mIsGetDailyHospitalWorkRecordFinish = true;
                mDailyHospitalWorkRecord = mGson.fromJson(content, DailyWorkRecordBean.class);
                refreshAdapterDate(mDailyHospitalWorkRecord);
            }

            @Override
            public void onFailure(String url, int requestCode, String content) {
                mIsGetDailyHospitalWorkRecordFinish = true;
                mDailyHospitalWorkRecord = null;
                showMsg("出错了：" + content);
                refreshAdapterDate(null);
            }
        });
    }

    /**
     * Works from the stored responses rather than its argument. Each call clears the list, but
     * only the call made after both flags are true rebuilds it, so the first request to finish
     * leaves the list empty until the second arrives.
     */
    private void refreshAdapterDate(DailyWorkRecordBean dailyWorkRecord) {
        mDailyWorkRecordList.clear();
        // 如果两个服务记录都获取完了，则进行数据的合并
        if (mIsGetDailyHomeWorkRecordFinish & mIsGetDailyHospitalWorkRecordFinish) {
            // Hospital records are included only in STATUS_DONE mode.
            if (mDailyHospitalWorkRecord != null) {
                if (mCurrentRecordStatus == STATUS_DONE) {
                    mDailyWorkRecordList.addAll(mDailyHospitalWorkRecord.data);
                }
            }
            // In STATUS_DOING mode only home records whose status is "服务中" are kept; in any other
            // mode all home records are added.
            if (mDailyHomeWorkRecord != null) {
                if (mCurrentRecordStatus == STATUS_DOING) {
                    for (int i = 0; i < mDailyHomeWorkRecord.data.size(); i++) {
                        if ("服务中".equals(mDailyHomeWorkRecord.data.get(i).workorder_status)) {
                            mDailyWorkRecordList.add(mDailyHomeWorkRecord.data.get(i));
                        }
                    }
                } else {
                    mDailyWorkRecordList.addAll(mDailyHomeWorkRecord.data);
                }
            }
            // 从网络加载摸牌数据
            Map<String, String> map = new HashMap<>();
            map.put("userId", mCurrentUserId);
            map.put("days", mCurrentDate);
            String strUrl = HttpUrls.DATA_COLLECTION_RECORD_LIST;
            VolleyUtils.stringRequest(mContext, strUrl, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int requestCode, String content) {
                    DataCollectionListBean dataCollectionListBean = mGson.fromJson(content, DataCollectionListBean.class);
                    if (dataCollectionListBean.result) {
                        if (dataCollectionListBean.data != null) {
                            for (int i = 0; i < dataCollectionListBean.data.size(); i++) {
                                DataCollectionListBean.DataBean bean = dataCollectionListBean.data.get(i);
                                // Each collection record becomes a DailyWorkRecordBean.DataBean
                                // with the fixed type label "社区摸牌记录" and its content, elder name,
                                // file paths and upload time.
                                DailyWorkRecordBean.DataBean dataBean = new DailyWorkRecordBean.DataBean(
                                        "社区摸牌记录", bean.content, bean.elderly_name,
                                        bean.filePathList, bean.upload_time);
                                mDailyWorkRecordList.add(dataBean);
                            }
                        }
                    }
                    // setDate runs on success and on failure, so the merged records show even when
                    // this request fails.
                    setDate();
                }

                @Override
                public void onFailure(String url, int requestCode, String message) {
                    setDate();
                }
            });
        }
    }

    /**
     * Rebuilds the adapter over the same list instead of notifying the old one, then shows
     * "当天没有服务记录" for an empty list or hides the tip; any exception is logged under TAG.
     */
    public void setDate() {
        try {
            mDailyWorkRecordAdapter = new DailyWorkRecordAdapter(mContext, mDailyWorkRecordList);
            mDailyWorkRecordAdapter.setClickListener(DailyWorkRecordFragment.this);
            mRvDailyWorkRecord.setAdapter(mDailyWorkRecordAdapter);
            if (mDailyWorkRecordList.size() == 0) {
                mTvNoRecordTips.setText("当天没有服务记录");
                mTvNoRecordTips.setVisibility(View.VISIBLE);
            } else {
                mTvNoRecordTips.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }


    /**
     * Bound fields are released here while mRootView is kept for the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(UnReadMsgEvent event) {
        // Unbinding sets the bound fields to null, and the subscription lasts until onDestroy, so
        // events that arrive with no view are ignored.
        if (mTvDailyWorkUnReadMsg == null) {
            return;
        }
        // A positive count shows the badge as "N条新消息"; a null event or a count of zero hides it.
        if (event != null && event.messageCount > 0) {
            mTvDailyWorkUnReadMsg.setVisibility(View.VISIBLE);
            mTvDailyWorkUnReadMsg.setText(event.messageCount + "条新消息");
        } else {
            mTvDailyWorkUnReadMsg.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTargetIndex(RefreshDataEvent refreshDataEvent) {
        // Events that arrive between onDestroyView and onDestroy are ignored through the same null
        // check.
        if (mTvNoRecordTips == null) {
            return;
        }
        // Only the REFRESH_DATA_COLLECTION_LIST action reloads, using today's date for the day
        // requests while the data-collection request still uses mCurrentDate.
        if (EventBusConfig.REFRESH_DATA_COLLECTION_LIST.equals(refreshDataEvent.ActionTAG)) {
            refreshData(DateUtil.getCurrentDate());
        }
    }


    @Override
    public void onItemClickListener(int position, String type) {
        Intent intent = new Intent(mContext, DailyWorkRecordItemDetailActivity.class);
        // The type string from the adapter is passed on unchanged as item_type.
        intent.putExtra("item_type", type);
        // position indexes mDailyWorkRecordList. Hospital items are opened by patrol_record_id and
        // all other types by sheetId.
        if ("hospital_work".equals(type)) {
            intent.putExtra("item_id", mDailyWorkRecordList.get(position).patrol_record_id);
        } else {
            intent.putExtra("item_id", mDailyWorkRecordList.get(position).sheetId);
        }
        startActivity(intent);
    }

    @Override
    public void refreshDataList() {
        getHomeWorkRecord(mCurrentDate);
    }

    /**
     * position must index the current list; the field always points to the adapter built by
     * setDate over this list, so the notify reaches the one shown.
     */
    public void removeItem(int position) {
        mDailyWorkRecordList.remove(position);
        mDailyWorkRecordAdapter.notifyDataSetChanged();
    }



    /**
     * The header scan opens the capture screen with request code 5, which onActivityResult
     * handles; the task scan opens DataCollectionAddActivity; the badge opens the message list
     * with system_msg set to true.
     */
    @OnClick({R.id.header_iv_img, R.id.iv_daily_work_task_scan, R.id.tv_daily_work_unRead_message})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.header_iv_img:
                intent.setClass(getContext(), MipcaActivityCapture.class);
                this.startActivityForResult(intent, 5);
                break;
            case R.id.iv_daily_work_task_scan:
                startActivity(new Intent(mContext, DataCollectionAddActivity.class));
                break;
            case R.id.tv_daily_work_unRead_message:
                Intent intent1 = new Intent(getContext(), UnReadMessageListActivity.class);
                intent1.putExtra("system_msg", true);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        // Only request code 5 with RESULT_OK is handled; the "result" extra is read as a String
        // and passed to getAgedDetailInfo as the elder id.
        if (_resultCode == Activity.RESULT_OK & _requestCode == 5) {
            Bundle bundle = _data.getExtras();
            String scanResult = (String) bundle.getSerializable("result");
            if (scanResult != null) {
                Log.e("sss","获取老人详情");
                getAgedDetailInfo(scanResult);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateView, so the subscription spans the
        // fragment's whole life rather than a single view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据老人id获取老人个人档案
     */
    private void getAgedDetailInfo(String elderId) {
        // Sends a GET with an empty parameter map to the base URL plus "appElderuser/" and the
        // scanned id; a response code of 200 routes by the elder's CATEGORY.
        String url = Constants.getBaseUrl(false) + "appElderuser/" + elderId;
        HashMap<String, Object> map = new HashMap<>();
        VolleyUtils.postRequest(getContext(), url, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String s, int i, String s1) {
                AgedDetail agedDetail = new Gson().fromJson(s1, AgedDetail.class);
                if (agedDetail.code == 200) {
                    if (agedDetail.data.CATEGORY.equals("入住老人")) {
                        //是入住老人，不能进行数据采集
                        Intent intent = new Intent(getContext(), NursingRecordActivity.class);
                        intent.putExtra("AgedDetail", s1);
                        startActivity(intent);
                    } else {
                        //记录扫码时间
                        long scanTime = System.currentTimeMillis();
                        // For other categories, the scan time, the raw JSON and ELDERUSER_ID are
                        // stored in preferences under scan_time, age_detail and age_id before
                        // ServiceMainActivity opens with the same JSON.
                        SharePrefsUtil.getInstance().putLong("scan_time", scanTime);
                        SharePrefsUtil.getInstance().putString("age_detail", s1);
                        SharePrefsUtil.getInstance().putString("age_id", agedDetail.data.ELDERUSER_ID);
                        Intent intent = new Intent(getContext(), ServiceMainActivity.class);
                        intent.putExtra("AgedDetail", s1);
                        startActivity(intent);
                    }
                } else {
                    // Any other response code shows a toast; a failed request is only logged.
                    Toast.makeText(getContext(),"没找到相关老人资料",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String s, int i, String s1) {
                LogUtils.e("ssss", "获取老人信息失败：" + s1);
            }
        });
    }



    /**
     * The view is built in onCreateView, and this override returns null.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup root) {
        return null;
    }
}
