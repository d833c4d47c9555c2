/*
 * Shows a calendar, in week view at first, above a list of visitor records, and lets the user add
 * records through AddRecordDialog. Picking a date stores the chosen day, compares it with today
 * and rebuilds the list: records loaded from the "visitor" preference key, followed by empty
 * hourly placeholders. The adapter's addRecord callback opens the dialog, and the dialog's
 * refreshData reloads the same list after a save. mIsCurrentDay, mSelectedDay and mCurrentDay are
 * written only by the calendar listener and are read by initData to choose the placeholder range.
 */
package com.bralabex;

import android.graphics.Color;
import android.os.Bundle;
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
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.CircleImageView;
import com.valritra.app.view.MyInnerPainter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class VisitorDailyRecordFragment extends BaseFragment implements VisitorRecordAdapter.ItemClickListener {

    private static final String TAG="VistorDailyRecordFragment";

    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.visitor_tv_daily_work_unRead_message)
    TextView mVisitorTvDailyWorkUnReadMessage;
    @BindView(R.id.visitor_tv_current_month)
    TextView mVisitorTvCurrentMonth;
    @BindView(R.id.visitor_tv_up_down)
    CheckBox mVisitorTvUpDown;
    @BindView(R.id.visitor_tv_today)
    TextView mVisitorTvToday;
    @BindView(R.id.visitor_rv_daily_work_record)
    RecyclerView mVisitorRvDailyWorkRecord;
    @BindView(R.id.visitor_tv_noRecord_tips)
    TextView mVisitorTvNoRecordTips;
    @BindView(R.id.visitor_miui10Calendar)
    Miui10Calendar mVisitorMiui10Calendar;
    @BindView(R.id.visitor_iv_daily_work_task_scan)
    CircleImageView mVisitorIvDailyWorkTaskScan;

    private String mCurrentUserId;
    private String mCurrentDay;
    /**
     * Set in initView and handed to each new adapter as its click listener.
     */
    private VisitorDailyRecordFragment mSelf;
    private int mSelectedDay;
    /**
     * Result of DateUtil.isDate2Bigger. initData adds placeholders from the current hour when it
     * is 0 (also the default before any date change), for the whole day when it is 1, and none for
     * other values.
     */
    private int mIsCurrentDay;
    private Gson mGson = new Gson();
    /**
     * The same list instance goes to every new adapter; initData clears and refills it on each
     * call.
     */
    private List<VisitorRecordBean.DataBean> mList = new ArrayList<>();
    private MyInnerPainter mInnerPainter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visitor_daily_record, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mVisitorRvDailyWorkRecord.setBackgroundColor(Color.parseColor("#ffffff"));

        mSelf = this;

        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mVisitorRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Starts in week view; the toggle below switches between week and month.
        mVisitorMiui10Calendar.toWeek();
        mVisitorMiui10Calendar.setCalendarPainter(new MyInnerPainter(mVisitorMiui10Calendar));
        // The painter is read back and cast, so the one set above must stay a MyInnerPainter.
        mInnerPainter = (MyInnerPainter) mVisitorMiui10Calendar.getCalendarPainter();

        mVisitorMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int i, int i1, LocalDate localDate) {
                // LocalDate's string form is ISO year-month-day. That is the text passed to
                // DateUtil.isDate2Bigger and later parsed by LocalDate.parse in initData.
                mVisitorTvCurrentMonth.setText(localDate + "");

                String chosedDay = localDate + "";
                String currentDay = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);
                mIsCurrentDay = DateUtil.isDate2Bigger(chosedDay, currentDay);
                // Day of month only. initData's whole-day branch uses it as the day in placeholder
                // timestamps.
                mSelectedDay = localDate.getDayOfMonth();
                mCurrentDay = localDate + "";

                // Runs after the fields above are set, because initData reads mIsCurrentDay,
                // mCurrentDay and mSelectedDay.
                queryLocalData(mCurrentDay);
            }
        });

        mVisitorTvUpDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked expands to the full month and swaps the toggle's label; unchecked
                // returns to week view.
                if (isChecked) {
                    mVisitorMiui10Calendar.toMonth();
                    mVisitorTvUpDown.setText("收起");
                } else {
                    mVisitorMiui10Calendar.toWeek();
                    mVisitorTvUpDown.setText("展开");
                }
            }
        });
    }

    private void queryLocalData(String currentDay) {
        initData();
    }


    @OnClick({R.id.visitor_iv_daily_work_task_scan, R.id.visitor_tv_noRecord_tips, R.id.visitor_tv_today})
    public void onViewClicked(View view) {
        // Only the today label has an action. Clicks on the scan icon and the no-record tip fall
        // to the default branch and do nothing.
        switch (view.getId()) {
            case R.id.visitor_tv_today:
                mVisitorMiui10Calendar.toToday();
                break;
            default:
                break;
        }
    }

    private void initData() {

        // Read from preferences on every call, so a record saved by AddRecordDialog appears
        // without being passed back.
        String visitorRecordStr = SharePrefsUtil.getInstance().getString("visitor", null);
        // Cleared before refilling so repeated calls don't duplicate rows.
        mList.clear();
        if (visitorRecordStr != null) {
            VisitorRecordBean recordBean = mGson.fromJson(visitorRecordStr, VisitorRecordBean.class);
            List<VisitorRecordBean.DataBean> data = recordBean.data;

            // Every stored record is added whatever day is selected, and the placeholders follow
            // them.
            mList.addAll(data);
        }

        // Only indexes 0 to 3 are read. addEmptyRecord takes 0 and 1 as year and month, index 2 is
        // passed as the day, and index 3 as the hour after which rows start.
        int[] currentHour = DateUtil.getCurrentHour();
        if (mIsCurrentDay == 0) {
            // Today's branch: rows start one hour after currentHour[3]. For example, 14 gives rows
            // from 15:00:00 through 23:00:00.
            addEmptyRecord(currentHour, mList, currentHour[3], currentHour[2]);
        } else if (mIsCurrentDay == 1) {
            // Adds every hour of the selected day. The year and month come from the selected
            // date.
            LocalDate selectedDate = LocalDate.parse(mCurrentDay);
            int[] selectedYearMonth = {selectedDate.getYear(), selectedDate.getMonthOfYear()};
            addEmptyRecord(selectedYearMonth, mList, -1, mSelectedDay);
        }

        // Each reload builds a new adapter and replaces the layout manager as well, rather than
        // updating the existing ones.
        VisitorRecordAdapter recordAdapter = new VisitorRecordAdapter(getActivity(), mList);
        mVisitorRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mVisitorRvDailyWorkRecord.setAdapter(recordAdapter);
        recordAdapter.setClickListener(mSelf);
    }

    // Appends one empty placeholder record per hour after fromIndex for the given day
    private static void addEmptyRecord(int[] currentHour, List<VisitorRecordBean.DataBean> list, int fromIndex, int selectedDay) {
        // Month and day are zero-padded to two digits, so month 3 becomes "03" and day 12 stays
        // "12".
        String currentMonth = currentHour[1] < 10 ? "0" + currentHour[1] : (currentHour[1] + "");
        String currentDay = selectedDay < 10 ? "0" + selectedDay : (selectedDay + "");
        VisitorRecordBean.DataBean dataBean;
        // hour is incremented before use, so rows run from fromIndex+1 through 23. fromIndex 21
        // gives "22:00:00" and "23:00:00". fromIndex -1 gives 24 rows from "00:00:00".
        for (int hour = fromIndex; hour < 23; ) {
            hour = hour + 1;
            String hourStr = hour < 10 ? "0" + hour : (hour + "");
            // The timestamp text uses the array's year and month with selectedDay, not any day
            // slot in the array.
            String time = currentHour[0] + "-" + currentMonth + "-" + currentDay + " " + hourStr + ":00:00";
            // Placeholders carry empty text, true and a fixed string, unlike saved records, which
            // use false and an empty string.
            dataBean = new VisitorRecordBean.DataBean("", time, true, "9527");
            list.add(dataBean);
        }
    }

    @Override
    public void onItemClickListener(int position, String text) {

    }


    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void addRecord() {
        AddRecordDialog dialog = new AddRecordDialog("");
        dialog.show(getChildFragmentManager(), "");
        // The listener is set right after show(). Its refreshData reloads through initData, which
        // picks up the record the dialog just wrote.
        dialog.setClickListener(new AddRecordDialog.ClickListener() {
            @Override
            public void refreshData() {
                initData();
            }
        });
    }
}
