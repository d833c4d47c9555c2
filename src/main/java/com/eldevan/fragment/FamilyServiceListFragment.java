/*
 * Shows the services ordered by the user saved under "sp_id" for one selected day, below a
 * calendar that marks the days of the month that have records. A date change on the calendar
 * drives everything: the change listener updates the neighbouring-month labels, requests the
 * marked days for that month and requests the order list for that day. Both requests go through
 * VolleyUtils, and their callbacks fill shared state: the painter's selected dates, and mDataList,
 * which backs the adapter and is indexed by item clicks. A RefreshDataEvent with the work-task tag
 * reloads the list for the last selected date.
 */
package com.eldevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.activity.DailyWorkRecordItemDetailActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.WorkRecordByMonthBean;
import com.eldevan.adapter.FamilyServiceListAdapter;
import com.google.gson.Gson;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.valritra.app.R;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.base.MyBaseFragment;
import com.dalmevex.pojo.WorkOderBean;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.MyInnerPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * Acts as the adapter's click listener, so a tapped row comes back to onItemClickListener with its
 * position in mDataList.
 */
public class FamilyServiceListFragment extends MyBaseFragment implements FamilyServiceListAdapter.ItemClickListener{
    @BindView(R.id.rv_daily_work_task)
    RecyclerView myWorkOrderRv;
    @BindView(R.id.tv_nothing_tips)
    TextView mTvNothingTips;
    @BindView(R.id.tv_current_month)
    TextView mTvSelectedMonth;
    @BindView(R.id.tv_last_month)
    TextView mTvLastMonth;
    @BindView(R.id.tv_next_month)
    TextView mTvNextMonth;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar mMiui10Calendar;

    /**
     * Kept across view recreation so that onCreateView can return the same inflated tree instead
     * of inflating again.
     */
    private View mRootView;
    private FamilyServiceListAdapter mWorkOrderAdapter;
    /**
     * Not assigned by newInstance, which returns each new fragment without keeping it.
     */
    private static FamilyServiceListFragment mInstance;
    /**
     * Text form of the last date the calendar reported; the refresh event reloads the list for
     * this value.
     */
    private String mCurrentDate;
    Unbinder unbinder;
    /**
     * Starts at 0, so the first month reported after initDateView is always fetched.
     */
    private int mCurrentMonth;//当前月份,为避免重复请求同一月份数据
    private String mCurrentUserId;//当前用户id
    private MyInnerPainter mInnerPainter;
    private Gson mGson = new Gson();
    /**
     * Shared by the adapter and onItemClickListener; a row position is read directly as an index
     * into this list.
     */
    private List<WorkOderBean.DataBean> mDataList = new ArrayList<>();

    /**
     * @param content 新Fragment固定写法
     * @return 用被创建的fragment类的newInstance方法获取对象
     */
    public static FamilyServiceListFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("fragment_content", content);

        FamilyServiceListFragment fragment = new FamilyServiceListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root may still be attached to the container from the previous view, and Android
        // throws if a view that already has a parent is added again, so it is detached first.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_family_service_list, container, false);
            ButterKnife.bind(this, mRootView);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        // Binds again on every onCreateView so the view fields point at mRootView and
        // onDestroyView has a fresh Unbinder to release.
        unbinder = ButterKnife.bind(this, mRootView);
        // Runs on each view creation, so the painter, listeners and the month guard are set up
        // again every time.
        initDateView();

        return mRootView;
    }

    private void initDateView() {

        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        // The painter installed here is read back and cast to MyInnerPainter below, so the two
        // steps must stay in this order.
        mMiui10Calendar.setCalendarPainter(new MyInnerPainter(mMiui10Calendar));
        mCurrentMonth = 0;
        // Shows the calendar collapsed to a single week row.
        mMiui10Calendar.toWeek();
        mInnerPainter = (MyInnerPainter) mMiui10Calendar.getCalendarPainter();
        mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // LocalDate's string form is year-month-day, and the same text is used both as the
                // label and as the preorderdt request value.
                mCurrentDate = "" + localDate;
                mTvSelectedMonth.setText("" + localDate);
                // Wraps the labels at the year ends: month 5 gives "4月" and "6月", month 1 gives
                // "12月" and "2月", and month 12 gives "11月" and "1月".
                if (month < 12 & month > 1) {//适配左右两个月份数值
                    mTvLastMonth.setText((month - 1) + "月");
                    mTvNextMonth.setText((month + 1) + "月");
                } else if (month <= 1) {
                    mTvLastMonth.setText("12月");
                    mTvNextMonth.setText((month + 1) + "月");
                } else if (month >= 12) {
                    mTvLastMonth.setText((month - 1) + "月");
                    mTvNextMonth.setText("1月");
                }
                // Zero-pads one-digit months, so month 3 becomes "Y-03" and month 11 becomes
                // "Y-11" for year Y.
                String date = (month < 10) ? (year + "-0" + month) : (year + "-" + month);
                // Passing the month lets statisticsWorkRecord skip the request when the user moves
                // between days of a month it has already loaded.
                statisticsWorkRecord(date, null, SharePrefsUtil.getInstance().getString("sp_id"), month);
                getDailyWorkTask("" + localDate, mCurrentUserId);
            }
        });
        // The arrow labels only page the calendar; the change callback then refreshes the labels
        // and both data sets.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataList(RefreshDataEvent event) {
        if (event.ActionTAG.equals(EventBusConfig.REFRESH_WORK_TASK_LIST)) {
            getDailyWorkTask(mCurrentDate, SharePrefsUtil.getInstance().getString("sp_id"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why the list callback checks mTvNothingTips for null
        // before touching the UI.
        unbinder.unbind();
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null because this fragment builds its view in onCreateView itself.
        return null;
    }

    /**
     * 根据账户统计签到记录
     *
     * @param patrolDate 巡访时间
     */
    private void statisticsWorkRecord(String patrolDate, String orderId, final String userId, final int month) {
        Map<String, String> params = new HashMap<>();
        params.put("PATROL_TIME", patrolDate);
        params.put("PATROL_USER_ID", userId);
        // Only the month number is compared, so a new month is fetched each time it differs from
        // the last one recorded.
        if (month == mCurrentMonth) {
            return;
        }
        VolleyUtils.stringRequest(getContext(), HttpUrls.WORK_RECORD_HOME_MARK_UNDO, params, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String urlStr, int dataLength, String result) {
                        // Recorded on both success and failure, so a month whose request failed is
                        // not asked for again until another month is shown or the view is
                        // recreated.
                        mCurrentMonth = month;
                        WorkRecordByMonthBean workRecordByMonthBean = mGson.fromJson(result, WorkRecordByMonthBean.class);
                        if (workRecordByMonthBean != null && workRecordByMonthBean.data != null) {
                            // Copies each returned date string in server order into a new list for
                            // the painter.
                            List<String> dateList = new ArrayList<>();
                            for (int i = 0; i < workRecordByMonthBean.data.size(); i++) {
                                String startDate = workRecordByMonthBean.data.get(i);
                                dateList.add(startDate);
                            }
                            // The painter receives the returned dates to draw as selected.
                            mInnerPainter.setSelectedList(dateList);//被选中的日期
                            mInnerPainter.setPointList(null, true);//背景小圆点
                        }
                    }

                    @Override
                    public void onFailure(String urlStr, int dataLength, String result) {
                        mCurrentMonth = month;
                        showMsg(result);
                    }
                });
    }

    /**
     * 获取老人的每日的订单
     *
     * @param preOrderDate 预约日期
     */
    private void getDailyWorkTask(final String preOrderDate, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("preorderdt", preOrderDate);
        VolleyUtils.stringRequest(getContext(), HttpUrls.ALREADY_BOUGHT_SERVICES_LIST, params, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String urlStr, int dataLength, String result) {
                        // A null view field means the view was unbound before the response
                        // arrived, so the result is dropped.
                        if (mTvNothingTips == null) {
                            return;
                        }
                        // Clears first so rows from the previous date disappear whatever the
                        // response turns out to be.
                        mDataList.clear();
                        if (mWorkOrderAdapter != null) {
                            mWorkOrderAdapter.notifyDataSetChanged();
                        }
                        WorkOderBean woBean = mGson.fromJson(result, WorkOderBean.class);
                        if (woBean != null && woBean.code.equals("200")) {
                            if (woBean.data != null && woBean.data.size() > 0) {
                                mTvNothingTips.setVisibility(View.GONE);
                                // On the first non-empty result, mDataList is replaced by the
                                // response list, and the adapter and layout manager are created
                                // around it once.
                                if (mWorkOrderAdapter == null) {
                                    mDataList = woBean.data;
                                    //设置适配器
                                    mWorkOrderAdapter = new FamilyServiceListAdapter(getContext(), mDataList);
                                    mWorkOrderAdapter.setClickListener(FamilyServiceListFragment.this);
                                    myWorkOrderRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                    myWorkOrderRv.setAdapter(mWorkOrderAdapter);
                                    mWorkOrderAdapter.setClickListener(FamilyServiceListFragment.this);
                                } else {
                                    // Later results are added into the cleared mDataList, which is
                                    // the same list object passed to the adapter's constructor, so
                                    // notifying shows the new rows.
                                    mDataList.addAll(woBean.data);
                                    mWorkOrderAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (mWorkOrderAdapter != null) {
                                    mDataList.clear();
                                    mWorkOrderAdapter.notifyDataSetChanged();
                                }
                                mTvNothingTips.setVisibility(View.VISIBLE);
                            }
                        } else if (woBean != null && woBean.code.equals("203")) {
                            if (mWorkOrderAdapter != null) {
                                mDataList.clear();
                                mWorkOrderAdapter.notifyDataSetChanged();
                            }
                            mTvNothingTips.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(String urlStr, int dataLength, String result) {
                        // On failure the list is emptied but the empty-hint visibility is left
                        // unchanged.
                        if (mWorkOrderAdapter != null) {
                            mDataList.clear();
                            mWorkOrderAdapter.notifyDataSetChanged();
                        }
                        showMsg("出错了：" + result);
                    }
                });
    }

    @Override
    public void onItemClickListener(int position, String type) {
        Intent iDetail = new Intent(mContext, DailyWorkRecordItemDetailActivity.class);
        iDetail.putExtra("item_type", type);
        // "hospital_work" rows are identified by PATROL_RECORD_ID and all other types by sheetId,
        // so the detail screen gets the id that matches item_type.
        if ("hospital_work".equals(type)) {
            iDetail.putExtra("item_id", mDataList.get(position).PATROL_RECORD_ID);
        } else {
            iDetail.putExtra("item_id", mDataList.get(position).sheetId);
        }
        startActivity(iDetail);
    }
}
