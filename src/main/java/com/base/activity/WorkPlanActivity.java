/*
 * Shows a week-mode calendar and a server-loaded list of work items for the day picked in it. The
 * title extra picks one of two modes: personal plan or task arrangement. Each calendar change
 * records the date in mCurrentDate, requests the day's list and the month's marked days, and
 * toggles the tip and the add button. In personal mode three chained requests (plans, summaries,
 * unfinished plans) each append to the shared mWorkPlanList before the adapter is rebuilt; task
 * mode renders after the first request. Deleting or finishing an item, or a posted refresh event,
 * reloads the list for mCurrentDate.
 */
package com.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adapter.WorkPlanAdapter;
import com.valritra.app.bean.EventBusEvent.RefreshUIEvent;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.bean.WorkPlanBean;
import com.valritra.app.bean.WorkPlanByMonthBean;
import com.google.gson.Gson;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.activity.EditPlanActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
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

public class WorkPlanActivity extends BaseActivity implements WorkPlanAdapter.ItemClickListener {

    /**
     * Alias for this activity, used as the context and click listener inside the network
     * callbacks.
     */
    private WorkPlanActivity mSelf;
    private String mTitle;
    private boolean mIsPersonalPlan; // true为个人计划
    /**
     * Painter attached to the calendar; it receives the list of marked days returned by the month
     * request.
     */
    private MyInnerPainter myInnerPainter;
    private WorkPlanAdapter mWorkPlanAdapter;
    private Gson mGson = new Gson();
    /**
     * Shared by the three list requests and by deleteItem and finish, whose positions index into
     * it. It is deduplicated in place before being handed to the adapter.
     */
    private ArrayList<WorkPlanBean.DataBean.TaskListBean> mWorkPlanList = new ArrayList<>();
    /**
     * Set from each calendar callback. Reloads after delete, finish or an event use the day picked
     * last.
     */
    private String mCurrentDate;
    /**
     * Set by the calendar listener. When true, the empty-list tip is shown if the loaded list has
     * no items; when false, the tip stays hidden.
     */
    private boolean mIsShowTips;
    /**
     * Month number from the last month request that returned, whether it succeeded or failed. It
     * starts at 0.
     */
    private int mCurrentMonth;

    @BindView(R.id.miui10Calendar)
    Miui10Calendar mMiui10Calendar;
    @BindView(R.id.wp_rv_plan_list)
    RecyclerView mWpRvPlanList;
    @BindView(R.id.wp_tv_tips)
    TextView mWpTvTips;
    @BindView(R.id.wp_tv_add_plan)
    TextView mWpTvAddPlan;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // EventBus rejects a subscriber that registers twice, so registration is checked first;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mSelf = this;
        mTitle = getIntent().getStringExtra("title");

        String wpTvAddPlan;
        // Only this exact title selects task-arrangement mode, with its own add-button text and
        // empty tip. Any other title, including a missing one, selects personal-plan mode.
        if ("工作安排".equals(mTitle)) {
            mIsPersonalPlan = false;
            wpTvAddPlan = "派发任务";
            mWpTvTips.setText("没有任务安排");
        } else {
            mIsPersonalPlan = true;
            wpTvAddPlan = "添加工作计划或总结";
            mWpTvTips.setText("没有工作计划");
        }

        mWpTvAddPlan.setText(wpTvAddPlan);
        mHeaderTvTitle.setText(mTitle);
        initMiui10Calendar();
    }

    private void initMiui10Calendar() {
        myInnerPainter = new MyInnerPainter(mMiui10Calendar);
        mMiui10Calendar.setCalendarPainter(myInnerPainter);
        // Every later date change goes through the listener set below, and that listener drives
        // all loading.
        mMiui10Calendar.toWeek();
        mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // The date string is stored before the request starts, so replies for earlier days
                // can be recognised by comparing against it.
                mCurrentDate = "" + localDate;
                getWorkPlan("" + localDate);
                // Pads single-digit months for the month request. For example, year Y with month 3
                // gives "Y-03", and month 11 gives "Y-11".
                String date = month < 10 ? (year + "-0" + month) : (year + "-" + month);
                statisticsWorkRecord(date, month);

                // The comparison with DateUtil.getTime's long-format string decides the controls.
                // A result below 2 shows the add button and hides the tip. Exactly 2 shows the tip
                // and hides the button. Any other value leaves both controls and mIsShowTips as
                // they were.
                int bigger = DateUtil.isDate2Bigger("" + localDate, DateUtil.getTime(DateUtil.LONG_DATE_FORMAT));
                if (bigger < 2) {
                    mWpTvTips.setVisibility(View.GONE);
                    mWpTvAddPlan.setVisibility(View.VISIBLE);
                    mIsShowTips = false;
                } else if (bigger == 2) {
                    mIsShowTips = true;
                    mWpTvTips.setVisibility(View.VISIBLE);
                    mWpTvAddPlan.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 统计某个月里的工作记录
     */
    private void statisticsWorkRecord(String date, final int month) {
        Map<String, String> map = new HashMap<>();
        map.put("queryTime", date);
        if (mIsPersonalPlan) {
            map.put("planType", "personalPlan");
        } else {
            map.put("planType", "taskArrangement");
        }
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        // The parameters above are built even when this returns. mCurrentMonth changes only in the
        // callbacks, so calls for the same month made before a reply arrives each send their own
        // request.
        if (month == mCurrentMonth) return;
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_PLAN_MARK, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int id, String data) {
                mCurrentMonth = month;
                WorkPlanByMonthBean bean = mGson.fromJson(data, WorkPlanByMonthBean.class);
                if (bean != null && bean.result && bean.data != null) {
                    List<String> stringList = bean.data;
                    myInnerPainter.setSelectedList(stringList);
                    myInnerPainter.setPointList(null, true);
                }
            }

            @Override
            public void onFailure(String tag, int id, String error) {
                // Because the month is recorded on failure too, a failed month is not requested
                // again until a different month has been requested.
                mCurrentMonth = month;
                showMsg(error);
            }
        });
    }

    /**
     * 获取当前日期下的工作计划
     */
    private void getWorkPlan(final String date) {
        Map<String, String> map = new HashMap<>();
        if (mIsPersonalPlan) {
            map.put("planType", "personalPlan");
            map.put("sameDay", "no");
        } else {
            map.put("planType", "taskArrangement");
            map.put("sameDay", "yes");
        }
        map.put("ordinaryUserId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("days", date);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_PLAN_LIST, map, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int id, String data) {
                        // Drops the reply if another day was picked after the request started, so
                        // a slow response cannot overwrite the newer day's list.
                        if (!date.equals(mCurrentDate)) return;
                        WorkPlanBean workPlanBean = mGson.fromJson(data, WorkPlanBean.class);
                        if (workPlanBean.result) {
                            // The list is cleared only here. getSummary and
                            // getUnFinishWorkPlan append, so they must run after this step. A
                            // response without a task list leaves the list empty.
                            mWorkPlanList.clear();
                            if (workPlanBean.data != null && workPlanBean.data.taskList != null) {
                                mWorkPlanList.addAll(workPlanBean.data.taskList);
                            }
                                if (mIsPersonalPlan) {
                                    getSummary(date);
                                } else {
                                    if (mIsShowTips) {
                                        if (mWorkPlanList.size() > 0) {
                                            mWpTvTips.setVisibility(View.GONE);
                                        } else {
                                            mWpTvTips.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        mWpTvTips.setVisibility(View.GONE);
                                    }

                                    // Rebuilds the adapter and layout manager on every load.
                                    // removeRepeat edits mWorkPlanList and returns that same list,
                                    // so adapter positions match the positions that deleteItem and
                                    // finish read from it.
                                    mWorkPlanAdapter = new WorkPlanAdapter(mSelf, removeRepeat(mWorkPlanList), mIsPersonalPlan);
                                    mWpRvPlanList.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                                    mWpRvPlanList.setAdapter(mWorkPlanAdapter);
                                    mWorkPlanAdapter.setClickListener(mSelf);
                                }
                        } else {
                            showMsg(workPlanBean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String error) {
                        showMsg(error);
                    }
                });
    }

    /**
     * 获取工作总结
     */
    private void getSummary(final String date) {
        Map<String, String> map = new HashMap<>();
        map.put("planType", "workSummary");
        map.put("sameDay", "yes");
        map.put("ordinaryUserId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("days", date);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_PLAN_LIST, map, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int id, String data) {
                        WorkPlanBean workPlanBean = mGson.fromJson(data, WorkPlanBean.class);
                        if (workPlanBean.result) {
                            // The stale-day check runs only after a successful result, so a
                            // failing reply for an earlier day still shows its message.
                            if (!date.equals(mCurrentDate)) return;
                            if (workPlanBean.data != null && workPlanBean.data.taskList != null) {
                                mWorkPlanList.addAll(workPlanBean.data.taskList);
                            }
                            getUnFinishWorkPlan(date);
                        } else {
                            showMsg(workPlanBean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String error) {
                        showMsg(error);
                    }
                });
    }

    /**
     * 获取未完成的工作计划
     */
    private void getUnFinishWorkPlan(final String date) {
        Map<String, String> map = new HashMap<>();
        if (mIsPersonalPlan) {
            map.put("planType", "personalPlan");
        } else {
            map.put("planType", "taskArrangement");
        }
        map.put("sameDay", "yes");
        map.put("ordinaryUserId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("days", date);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_PLAN_LIST, map, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int id, String data) {
                        WorkPlanBean workPlanBean = mGson.fromJson(data, WorkPlanBean.class);
                        if (workPlanBean.result) {
                            if (!date.equals(mCurrentDate)) return;
                            if (workPlanBean.data != null && workPlanBean.data.taskList != null) {
                                mWorkPlanList.addAll(workPlanBean.data.taskList);
                            }

                                // After three appends, the tip reflects the combined count. It
                                // appears only when mIsShowTips is set and none of the requests
                                // returned items.
                                if (mIsShowTips) {
                                    if (mWorkPlanList.size() > 0) {
                                        mWpTvTips.setVisibility(View.GONE);
                                    } else {
                                        mWpTvTips.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mWpTvTips.setVisibility(View.GONE);
                                }

                                mWorkPlanAdapter = new WorkPlanAdapter(mSelf, removeRepeat(mWorkPlanList), mIsPersonalPlan);
                                mWpRvPlanList.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                                mWpRvPlanList.setAdapter(mWorkPlanAdapter);
                                mWorkPlanAdapter.setClickListener(mSelf);
                        } else {
                            showMsg(workPlanBean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String error) {
                        showMsg(error);
                    }
                });
    }

    /**
     * 接收消息公共类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshUIEvent event) {
        if (event != null & event.workTask != null) {
            getWorkPlan(mCurrentDate);
        }

    }

    @OnClick({R.id.header_ll_back, R.id.wp_tv_add_plan})
    public void onViewClicked(View view) {
        // Back closes the screen. The add view opens the plan editor and passes this screen's
        // title on.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.wp_tv_add_plan:
                Intent intent = new Intent(mSelf, EditPlanActivity.class);
                intent.putExtra("title", mTitle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void deleteItem(final int position, String date) {
        Map<String, String> map = new HashMap<>();
        map.put("taskArrangementId", mWorkPlanList.get(position).task_arrangement_id);
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_PLAN_DELETE, map, Request.Method.POST,
                3, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int id, String data) {
                        SimpleResultBeanStringCode bean = mGson.fromJson(data, SimpleResultBeanStringCode.class);
                        if (bean.result) {
                            showMsg(bean.message);
                            getWorkPlan(mCurrentDate);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String error) {
                        showMsg(error);
                    }
                });
    }

    @Override
    public void finish(int position, String remarks) {
        Map<String, String> map = new HashMap<>();
        map.put("taskArrangementId", mWorkPlanList.get(position).task_arrangement_id);
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        if (remarks != null) map.put("remarks", remarks);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_PLAN_OPERATE, map, Request.Method.POST,
                3, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int id, String data) {
                        SimpleResultBeanStringCode bean = mGson.fromJson(data, SimpleResultBeanStringCode.class);
                        if (bean.result) {
                            showMsg(bean.message);
                            getWorkPlan(mCurrentDate);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String error) {
                        showMsg(error);
                    }
                });
    }

    @Override
    public void onItemClickListener(int position, String date) {
    }

    /**
     * 过滤掉列表的重复数据
     */
    public static ArrayList removeRepeat(ArrayList<WorkPlanBean.DataBean.TaskListBean> clientList) {
        for (int i = 0; i < clientList.size() - 1; i++) {
            for (int j = clientList.size() - 1; j > i; j--) {
                if (clientList.get(j).content_arrangement.equals(clientList.get(i).content_arrangement)) {
                    clientList.remove(j);
                }
            }
        }
        return clientList;
    }
}
