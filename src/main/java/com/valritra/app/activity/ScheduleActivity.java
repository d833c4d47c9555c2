/*
 * Shows one user's monthly shift calendar and the check-in times for the selected day, and lets a
 * permitted viewer change the shift type of one day. iniView decides whose schedule is shown,
 * either a worker passed in the Intent or the logged-in user, then requests the current month
 * through geSchedule and today's check-ins through getCheckInDetail. After that, onCalendarSelect
 * repeats the check-in request for each picked day and calls geSchedule only when the month
 * changes. geSchedule sorts the returned entries into day lists, and these become colored calendar
 * marks and the shift label of the selected day. Both request callbacks compare their captured
 * argument with a shared field (mRequestDay, or the month stored in mParams), so replies to older
 * requests are dropped.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CheckInBean;
import com.valritra.app.bean.ScheduleListBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for calendar day and year events, so every date pick goes through
 * onCalendarSelect.
 */
public class ScheduleActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.calendarView)
    CalendarView mScheduleCalendar;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.schedule_tv_date)
    TextView mScheduleTvDate;
    @BindView(R.id.schedule_tv_duty_time)
    TextView mScheduleTvDutyTime;
    @BindView(R.id.schedule_tv_duty_type)
    TextView mScheduleTvDutyType;
    @BindView(R.id.schedule_tv_current_type)
    TextView mScheduleTvCurrentType;
    @BindView(R.id.schedule_tv_current_type_time)
    TextView mScheduleTvCurrentTypeTime;
    @BindView(R.id.schedule_tv_start_work)
    TextView mScheduleTvStartWork;
    @BindView(R.id.schedule_tv_off_work)
    TextView mScheduleTvOffWork;
    @BindView(R.id.schedule_ed_duty_remark)
    EditTextWithDelAndClear mScheduleEdDutyRemark;
    @BindView(R.id.schedule_ll)
    LinearLayout mScheduleLl;
    @BindView(R.id.schedule_tv_work_record)
    TextView mScheduleTvRecord;
    @BindView(R.id.schedule_ll_operate_duty)
    LinearLayout mScheduleLlOperateDuty;
    @BindView(R.id.schedule_ll_off_work)
    LinearLayout mScheduleLlOffWork;
    @BindView(R.id.schedule_ll_record)
    LinearLayout mScheduleLlRecord;
    @BindView(R.id.schedule_ll_start_work)
    LinearLayout mScheduleLlStartWork;
    private Gson mGson = new Gson();
    private List<CheckInBean.DataBean> mCheckInUpList = new ArrayList<>();
    private List<CheckInBean.DataBean> mCheckInDownList = new ArrayList<>();

    private ScheduleActivity mSelf;
    /**
     * Newline-joined clock times for start-work and off-work punches; each time is prefixed with
     * "\n", so a non-empty value starts with a line break.
     */
    private String mCheckUp;
    private String mCheckDown;
    /**
     * Reused for every month request; its schedulingMonth entry always holds the month of the
     * latest geSchedule call, which the response callback checks.
     */
    private Map<String, String> mParams;
    private String mToken;
    /**
     * Lists of SCHEDULING_TIME strings sorted by category in geSchedule; clearData empties them
     * when a month is requested and again when its reply arrives.
     */
    private List<String> mDutyDay = new ArrayList<>();
    private List<String> mDutyMorning = new ArrayList<>();
    private List<String> mDutyNormal = new ArrayList<>();
    private List<String> mDutyNight = new ArrayList<>();
    private List<String> mDutyImportant = new ArrayList<>();
    private List<String> mDutyOff = new ArrayList<>();
    private Map<String, String> mCheckInParams;
    private List<String> mScheduleTypeList = new ArrayList<>();
    private String mScheduleType;
    /**
     * Entries of the last non-empty month reply; it is only replaced by another non-empty reply,
     * so an empty month leaves the previous list in place.
     */
    private List<ScheduleListBean.DataBean> mScheduleList;
    private String mWorkerId;
    private String mWorkerName;
    private String mWorkerRight;
    private Map<String, String> mScheduleParams;
    /**
     * SCHEDULING_ID of the entry whose date equals the day picked in the time picker; it stays
     * null when no entry matches, and saveSchedule then refuses to send.
     */
    private String mSCHEDULING_id;
    /**
     * Maps each popup label to the TYPE_ID value that saveSchedule sends.
     */
    private Map<String, String> mScheduleTypeMap;
    /**
     * Day of the latest check-in request; getCheckInDetail overwrites it, and both callbacks
     * compare against it.
     */
    private String mRequestDay = DateUtil.getCurrentDate();
    /**
     * yyyy-MM prefix of the day picked for editing, used to reload the month after a successful
     * save.
     */
    private String mRequestMonth;
    /**
     * Month whose reply was last applied; onCalendarSelect skips geSchedule while the picked day
     * stays in this month.
     */
    private String mCurrentMonth;
    /**
     * userId sent with the check-in, month and save requests, set once in iniView.
     */
    private String mCurrentUserId;
    /**
     * Year and month of the last picked or initial day; geSchedule builds calendar marks from
     * these rather than from the reply.
     */
    private int mCurrentResultYear;
    private int mCurrentResultMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Binding must happen before iniView, because iniView reads and changes the bound views.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        iniView();
    }

    private void iniView() {
        mSelf = this;
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mParams = new HashMap<>();
        mCheckInParams = new HashMap<>();
        mScheduleParams = new HashMap<>();
        // The "action_tag_schedule" value means a specific worker was chosen elsewhere.
        // mWorkerName is then taken from the extras, and the header button saves edits instead of
        // opening the worker picker.
        String actionTag = getIntent().getStringExtra("action_tag");
        if ("action_tag_schedule".equals(actionTag)) {
            mWorkerRight = getIntent().getStringExtra("sp_right");
            mWorkerName = getIntent().getStringExtra("workerName");
            mWorkerId = getIntent().getStringExtra("workerId");
            mHeaderTvTitle.setText(mWorkerName + "排班表");
            mCurrentUserId = mWorkerId;
            mHeaderTvSave.setText("确认");
        } else {
            // Viewing one's own schedule hides the work-record link and the editing row, and the
            // data is read for the stored sp_id.
            mScheduleTvRecord.setVisibility(View.GONE);
            mScheduleLlOperateDuty.setVisibility(View.GONE);
            mHeaderTvTitle.setText("我的排班表");
            mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
            String right = SharePrefsUtil.getInstance().getString("sp_right");
            String phone = SharePrefsUtil.getInstance().getString("sp_account");
            // Accounts that may edit schedules regardless of their right level
            boolean f1 = "13800000001".equals(phone) | "user01".equals(phone) | "user02".equals(phone) | "13800000002".equals(phone) | "user03".equals(phone);
            boolean f2 = "王小明".equals(phone) | f1;
            // Right "4" or one of the accounts listed above gets the schedule label on the header
            // button; the click still opens the worker picker either way, because mWorkerName is
            // null here.
            if ("4".equals(right) | f2) {
                mHeaderTvSave.setText("排班");
            }
        }
        mScheduleCalendar.setOnCalendarSelectListener(this);
        mScheduleCalendar.setOnYearChangeListener(this);
        int month = mScheduleCalendar.getCurMonth();
        String monthStr = "";
        // Zero-padding produces the yyyy-MM-dd form that getCheckInDetail compares with
        // SCHEDULING_TIME: month 3 becomes "03" and day 7 becomes "07".
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }
        int day = mScheduleCalendar.getCurDay();
        String dayStr = "";
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        // Runs before any month data exists, so the shift label stays at its placeholder until
        // geSchedule's reply fills it in.
        getCheckInDetail(mScheduleCalendar.getCurYear() + "-" + monthStr + "-" + dayStr);
        String requestMonth = mScheduleCalendar.getCurYear() + "-" + monthStr;
        mCurrentResultYear = mScheduleCalendar.getCurYear();
        mCurrentResultMonth = month;
        geSchedule(requestMonth, mCurrentResultYear, mCurrentResultMonth);
        initScheduleType();
        mScheduleTvDate.setText(mScheduleCalendar.getCurYear() + "-" + monthStr + "-" + dayStr);
    }

    /**
     * The list order is the popup order, and every label has a map entry, so any popup choice
     * gives saveSchedule a TYPE_ID.
     */
    private void initScheduleType() {
        mScheduleTypeList.add("白");
        mScheduleTypeList.add("早");
        mScheduleTypeList.add("早1");
        mScheduleTypeList.add("早2");
        mScheduleTypeList.add("晚");
        mScheduleTypeList.add("晚1");
        mScheduleTypeList.add("晚2");
        mScheduleTypeList.add("行");
        mScheduleTypeList.add("行1");
        mScheduleTypeList.add("行2");
        mScheduleTypeList.add("休");
        mScheduleTypeList.add("假");
        mScheduleTypeMap = new HashMap<>();
        mScheduleTypeMap.put("白", "white");
        mScheduleTypeMap.put("早", "morning");
        mScheduleTypeMap.put("早1", "morning1");
        mScheduleTypeMap.put("早2", "morning2");
        mScheduleTypeMap.put("晚", "night");
        mScheduleTypeMap.put("晚1", "night1");
        mScheduleTypeMap.put("晚2", "night2");
        mScheduleTypeMap.put("行", "travel");
        mScheduleTypeMap.put("行1", "travel1");
        mScheduleTypeMap.put("行2", "travel2");
        mScheduleTypeMap.put("休", "rest");
        mScheduleTypeMap.put("假", "leave");
    }

    /**
     * Clears the punch and shift texts, shows the shift for the day from the cached month list,
     * then fetches that day's punches. Each call replaces the shared parameter map values and
     * mRequestDay.
     */
    private void getCheckInDetail(final String day) {
        mRequestDay = day;
        mScheduleTvStartWork.setText("");
        mScheduleTvOffWork.setText("");
        mScheduleTvCurrentType.setText("暂无数据");
        mScheduleTvCurrentTypeTime.setText("暂无数据");
        mCheckUp = "";
        mCheckDown = "";
        mCheckInParams.put("userId", mCurrentUserId);
        mCheckInParams.put("day", mRequestDay);
        mCheckInParams.put("token", mToken);
        if (mScheduleList != null) {
            for (int i = 0; i < mScheduleList.size(); i++) {
                // The label follows the first entry with this date. A name containing 晚 gets
                // 20:00-08:00, 行 gets 08:00-20:00, and any other name keeps 06:30-18:30; for
                // example, 晚1 shows 晚1班 with 20:00-08:00.
                if (mRequestDay.equals(mScheduleList.get(i).SCHEDULING_TIME)) {
                    String typeName = mScheduleList.get(i).TYPE_NAME;
                    String time = "06:30-18:30";
                    if (!typeName.contains("白")) {
                        if (typeName.contains("晚")) {
                            time = "20:00-08:00";
                        } else if (typeName.contains("行")) {
                            time = "08:00-20:00";
                        } else if (typeName.contains("早")) {

                        }
                    } else {
                        time = "06:30-18:30";
                    }
                    mScheduleTvCurrentType.setText(typeName + "班");
                    mScheduleTvCurrentTypeTime.setText(time);
                    break;
                }
            }
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN_LIST, mCheckInParams, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String result) {
                // A reply for a day the user has since left is ignored, because mRequestDay
                // already holds the newer day.
                if (!day.equals(mRequestDay)) {
                    return;
                }
                mCheckUp = "";
                mCheckDown = "";
                CheckInBean bean = mGson.fromJson(result, CheckInBean.class);
                if (bean.result) {
                    if (bean.data != null && bean.data.size() > 0) {
                        for (int i = 0; i < bean.data.size(); i++) {
                            // Only TYPE "up" counts as start of work; every other type is listed
                            // under off-work.
                            if ("up".equals(bean.data.get(i).TYPE)) {
                                mCheckInUpList.add(bean.data.get(i));
                                mCheckUp = mCheckUp + "\n" + bean.data.get(i).CLOCK_TIME;
                            } else {
                                mCheckInDownList.add(bean.data.get(i));
                                mCheckDown = mCheckDown + "\n" + bean.data.get(i).CLOCK_TIME;
                            }
                        }
                    }
                    // A day with no punches of one kind shows 未打卡. When result is false, both
                    // texts keep the blank set at the start of the call.
                    if (TextUtils.isEmpty(mCheckUp)) {
                        mScheduleTvStartWork.setText("未打卡");
                    } else {
                        mScheduleTvStartWork.setText(mCheckUp);
                    }
                    if (TextUtils.isEmpty(mCheckDown)) {
                        mScheduleTvOffWork.setText("未打卡");
                    } else {
                        mScheduleTvOffWork.setText(mCheckDown);
                    }

                }
            }

            @Override
            public void onFailure(String tag, int code, String result) {
            }
        });
    }

    /**
     * Loads one user's shifts for requestMonth. The year and month arguments decide where the
     * marks land on the calendar, because each entry contributes only its last two characters as
     * the day.
     */
    private void geSchedule(final String requestMonth, final int year, final int month) {
        mParams.put("schedulingMonth", requestMonth);
        mParams.put("token", mToken);
        mParams.put("userId", mCurrentUserId);
        // The category lists are emptied at once, so they never mix two months while a reply is
        // pending.
        clearData();
        VolleyUtils.stringRequest(mSelf, HttpUrls.GET_WORKER_SCHEDULE, mParams, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String result) {
                // mParams holds the month of the most recent call, so a slower reply for an
                // earlier month is discarded.
                if (!TextUtils.equals(requestMonth, mParams.get("schedulingMonth"))) {
                    return;
                }
                clearData();
                // Set on every response to the latest request, even an empty or unparsable one, so
                // onCalendarSelect will not request this month again.
                mCurrentMonth = requestMonth;
                try {
                    ScheduleListBean bean = mGson.fromJson(result, ScheduleListBean.class);
                    // result must be true and the list non-empty; otherwise a message is shown,
                    // and the calendar marks and mScheduleList keep their previous values.
                    if (bean.result && bean.data.size() > 0) {
                        mScheduleList = bean.data;
                        for (int i = 0; i < bean.data.size(); i++) {
                            String name = bean.data.get(i).TYPE_NAME;
                            // 休 and 假 go only to the off list. Any other type goes to mDutyDay and
                            // to each list whose character it contains; for example, 早2 lands in
                            // mDutyDay, mDutyImportant and mDutyMorning.
                            if ("休".equals(name) | "假".equals(name)) {
                                mDutyOff.add(bean.data.get(i).SCHEDULING_TIME);
                            } else {
                                mDutyDay.add(bean.data.get(i).SCHEDULING_TIME);
                                if (name.contains("2")) {
                                    mDutyImportant.add(bean.data.get(i).SCHEDULING_TIME);
                                }
                                if (bean.data.get(i).TYPE_NAME.contains("白") | bean.data.get(i).TYPE_NAME.contains("早")) {
                                    mDutyMorning.add(bean.data.get(i).SCHEDULING_TIME);
                                }
                                if (bean.data.get(i).TYPE_NAME.contains("行")) {
                                    mDutyNormal.add(bean.data.get(i).SCHEDULING_TIME);
                                }
                                if (bean.data.get(i).TYPE_NAME.contains("晚")) {
                                    mDutyNight.add(bean.data.get(i).SCHEDULING_TIME);
                                }
                            }
                        }
                        // Same lookup as in getCheckInDetail, repeated here because the first
                        // check-in call runs before any month list exists. Types matching none of
                        // the four branches, such as 休, keep the bare name and 08:00-20:00.
                        for (int i = 0; i < mScheduleList.size(); i++) {
                            if (mRequestDay.equals(mScheduleList.get(i).SCHEDULING_TIME)) {
                                String typeName = mScheduleList.get(i).TYPE_NAME;
                                String time = "08:00-20:00";
                                if (typeName.contains("白")) {
                                    typeName = typeName + "班";
                                    time = "06:30-18:30";
                                } else if (typeName.contains("晚")) {
                                    typeName = typeName + "班 ";
                                    time = "20:00-08:00";
                                } else if (typeName.contains("行")) {
                                    typeName = typeName + "班 ";
                                    time = "08:00-20:00";
                                } else if (typeName.contains("早")) {
                                    typeName = typeName + "班";
                                    time = "06:30-18:30";
                                }
                                mScheduleTvCurrentType.setText(typeName);
                                mScheduleTvCurrentTypeTime.setText(time);
                                break;
                            }
                        }
                        // Only morning, night and travel days are marked; off days and the
                        // important list get no mark. The map is keyed by the Calendar's string
                        // form, as setSchemeDate expects.
                        Map<String, Calendar> map = new HashMap<>();
                        for (int i = 0; i < mDutyMorning.size(); i++) {
                            String day = mDutyMorning.get(i);
                            // The day number comes from the last two characters of the date
                            // string: an entry ending in "-07" becomes day 7 of the given month.
                            int o = Integer.parseInt(day.substring(day.length() - 2));
                            map.put(getSchemeCalendar(year, month, o, 0xFFFFA02C, "白").toString(), getSchemeCalendar(year, month, o, 0xFFFFA02C, "白"));
                        }
                        for (int i = 0; i < mDutyNight.size(); i++) {
                            String day = mDutyNight.get(i);
                            int o = Integer.parseInt(day.substring(day.length() - 2));
                            map.put(getSchemeCalendar(year, month, o, 0xFFF97BA1, "夜").toString(), getSchemeCalendar(year, month, o, 0xFFF97BA1, "夜"));
                        }
                        for (int i = 0; i < mDutyNormal.size(); i++) {
                            String day = mDutyNormal.get(i);
                            int o = Integer.parseInt(day.substring(day.length() - 2));
                            map.put(getSchemeCalendar(year, month, o, 0xFF12CFA9, "行").toString(), getSchemeCalendar(year, month, o, 0xFF12CFA9, "行"));
                        }
                        mScheduleCalendar.setSchemeDate(map);
                    } else {
                        // mWorkerName is set only when viewing another worker, so the message
                        // differs for one's own schedule.
                        if (TextUtils.isEmpty(mWorkerName)) {
                            showMsg("该月份还没有排班记录");
                        } else {
                            showMsg("此员工该月份还没有排班记录，请先到电脑端上传排班表");
                        }
                    }
                } catch (Exception e) {
                    // Any parse or data error during handling is shown as its exception message
                    // instead of reaching the caller.
                    showMsg(e.getMessage());
                }
            }

            @Override
            public void onFailure(String tag, int code, String result) {
                showMsg(result);
            }
        });
    }


    /**
     * Empties the six category lists but leaves mScheduleList and the calendar marks as they are.
     */
    private void clearData() {
        mDutyDay.clear();
        mDutyImportant.clear();
        mDutyMorning.clear();
        mDutyNight.clear();
        mDutyOff.clear();
        mDutyNormal.clear();
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.schedule_ll_duty_time, R.id.schedule_ll_duty_type, R.id.schedule_tv_work_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.schedule_ll_duty_time:
                // Both values are cleared before the picker opens, so a day without a schedule
                // entry leaves nothing to save.
                mRequestMonth = null;
                mSCHEDULING_id = null;
                PlaceSelectUtil.initTimePicker(mSelf, mScheduleTvDutyTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        mScheduleTvDutyTime.setText(time);
                        if (mScheduleList != null) {
                            for (int i = 0; i < mScheduleList.size(); i++) {
                                if (mScheduleList.get(i).SCHEDULING_TIME.equals(time)) {
                                    mSCHEDULING_id = mScheduleList.get(i).SCHEDULING_ID;
                                    // Dropping the last three characters turns yyyy-MM-dd into
                                    // yyyy-MM, the format geSchedule sends as schedulingMonth.
                                    mRequestMonth = time.substring(0, (time.length() - 3));
                                    break;
                                }
                            }
                        }
                    }
                }, "day");
                break;
            case R.id.schedule_ll_duty_type:
                PopUtil.showPop(mScheduleTvDutyType, mSelf, mScheduleTypeList, new PopUtil.PopListener() {
                    @Override
                    public void onSelected(String name) {
                        // Only the label is stored; saveSchedule looks up its TYPE_ID later.
                        mScheduleType = name;
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
            case R.id.header_tv_save:
                // mWorkerName is non-null only when this screen was opened with a worker's extras,
                // so only that mode saves.
                if (mWorkerName != null) {
                    saveSchedule();
                } else {
                    Intent intent = new Intent(mSelf, CenterWorkerSelectorActivity.class);
                    intent.putExtra("title", "排班");
                    // Passes the same action_tag value that iniView checks for worker mode.
                    intent.putExtra("action_tag", "action_tag_schedule");
                    startActivity(intent);
                }

                break;
            case R.id.schedule_tv_work_record:
                // Passes the viewed worker's id, name and right; this link is hidden when viewing
                // one's own schedule.
                Intent intent = new Intent(mSelf, EmployeeWorkRecordActivity.class);
                intent.putExtra("sp_id", mWorkerId);
                intent.putExtra("sp_user_name", mWorkerName);
                intent.putExtra("sp_right", mWorkerRight);
                startActivity(intent);
                break;
        }
    }

    /**
     * Both a matched schedule entry and a chosen type are required before the loading dialog opens
     * and the request is sent.
     */
    private void saveSchedule() {
        if (TextUtils.isEmpty(mSCHEDULING_id)) {
            showMsg("请选择需要修改的日期");
            return;
        }
        if (TextUtils.isEmpty(mScheduleType)) {
            showMsg("请选择上班类型");
            return;
        }
        final AlertLoadingDialog dialog = new AlertLoadingDialog(mSelf);
        dialog.builder().show();
        // Cleared first so the map carries exactly these four fields for each save.
        mScheduleParams.clear();
        mScheduleParams.put("SCHEDULING_ID", mSCHEDULING_id);
        mScheduleParams.put("TYPE_ID", mScheduleTypeMap.get(mScheduleType));
        mScheduleParams.put("USER_ID", mCurrentUserId);
        mScheduleParams.put("token", mToken);
        VolleyUtils.stringRequest(mSelf, HttpUrls.SAVE_SCHEDULE, mScheduleParams, Request.Method.POST, 21, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String result) {
                String msg = "";
                SimpleResultBean bean = mGson.fromJson(result, SimpleResultBean.class);
                dialog.dismiss();
                if (bean.result) {
                    // Reloads the edited month, but marks are placed using the year and month of
                    // the last day selected on the calendar.
                    geSchedule(mRequestMonth, mCurrentResultYear, mCurrentResultMonth);
                    msg = "修改成功";
                } else {
                    msg = bean.msg;
                }
                showMsg(msg);
            }

            @Override
            public void onFailure(String tag, int code, String result) {
                dialog.dismiss();
                showMsg(result);
            }
        });
    }

    /**
     * Builds a marked day; the color and text are what the calendar draws for that date.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {


    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        String dayStr = "";
        String monthStr = month + "";
        if (month < 10) {
            monthStr = "0" + month;
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        mScheduleTvDate.setText(year + "-" + monthStr + "-" + dayStr);
        getCheckInDetail(year + "-" + monthStr + "-" + dayStr);
        String requestMonth = year + "-" + monthStr;
        // Updated on every pick, even when no month reload follows, and later used for mark
        // placement after a save.
        mCurrentResultYear = year;
        mCurrentResultMonth = month;
        if (!requestMonth.equals(mCurrentMonth)) {
            geSchedule(requestMonth, mCurrentResultYear, mCurrentResultMonth);
        }
    }

    @Override
    public void onYearChange(int year) {

    }
}
