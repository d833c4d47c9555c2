/*
 * Shows one elderly person's daily service records for the day picked on a calendar, fetched from
 * the server and listed in a RecyclerView. The factory stores the person's id and name as
 * arguments. getChildView binds the views and then runs initData, which wires up the calendar;
 * each calendar change saves the chosen day and month and calls getAgeDailyWorkRecord. That
 * request sends the saved token and merges the reply into one row list through addHomeWorkRecord.
 * It also hands the month's record days to the calendar painter, while the binding class routes
 * header and toolbar clicks to onViewClicked.
 */
package com.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldevan.adapter.AgedDailyRecordAdapter;
import com.eldevan.adapter.AgedHomeRecordAdapter;
import com.eldevan.model.AgedDailyServiceRecordBean;
import com.google.gson.Gson;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.dalmevex.R;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.dalmevex.widget.MyInnerPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import com.valritra.app.bean.EmployeeDailyWorkRecord;

/**
 * Implements the adapter's click callbacks with empty bodies, so the item clicks and visibility
 * changes it reports have no effect here.
 */
public class CheckAgedDailyServiceRecordFragment extends BaseFragment implements AgedHomeRecordAdapter.ItemClickListener {

    private static final String TAG = "CheckAgedDailyServiceRecordFragment";
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.family_mine_menu)
    LinearLayout mFamilyMineMenu;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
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
    @BindView(R.id.aged_tv_up_down)
    CheckBox mAgedTvUpDown;
    @BindView(R.id.aged_iv_call)
    ImageView mAgedIvCall;
    @BindView(R.id.aged_miui10Calendar)
    Miui10Calendar mAgedMiui10Calendar;
    private View mContentView;
    private CheckAgedDailyServiceRecordFragment mSelf;
    private Gson mGson = new Gson();
    private MyInnerPainter mInnerPainter;

    /**
     * Both values travel in the argument bundle under the keys "id" and "name", which initData
     * reads back; the bundle survives fragment recreation, unlike constructor fields.
     */
    public static CheckAgedDailyServiceRecordFragment newInstance(final String ageId, final String ageName) {
        CheckAgedDailyServiceRecordFragment fragment = new CheckAgedDailyServiceRecordFragment();

        Bundle args = new Bundle();
        args.putString("id", ageId);
        args.putString("name", ageName);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Last query sent: the day in ISO form, the month as year-month, the comparison with today and
     * the day of the month, all overwritten on every calendar change.
     */
    private String mRequestDay;
    private String mRequestMonth;
    private int mIsCurrentDay;
    private int mRequestSelectedDay;

    private AlertLoadingDialog mAlertLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getChildView(inflater, container);
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root's layout params come from the container that
        // later receives the returned view.
        mContentView = inflater.inflate(R.layout.fragment_aged_daily_service_record, null);

        ButterKnife.bind(this, mContentView);

        // Must run after ButterKnife.bind, because initData touches the bound fields and would hit
        // nulls otherwise.
        initData();

        return mContentView;
    }

    /**
     * Sets up the header, list and calendar and registers the listeners; the first data load comes
     * only from the calendar's change callback, not from a direct call here.
     */
    private void initData() {
        mSelf = this;
        mAgedIvCall.setVisibility(View.GONE);
        mFamilyMineMenu.setVisibility(View.GONE);
        // Assumes arguments were set through newInstance; a fragment built any other way has no
        // bundle here.
        String agedName = getArguments().getString("name");
        mHeaderTvTitle.setText(agedName + "护理记录");

        final String agedId = getArguments().getString("id");
        // Read once and captured by the calendar listener, so a token saved later is not used
        // until the view is rebuilt.
        String token = SharePrefsUtil.getInstance().getString("sp_token");

        mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mAgedMiui10Calendar.toWeek();
        // The painter is set and read back cast to MyInnerPainter, so the response handler can
        // later pass the month's record days to that same instance.
        mAgedMiui10Calendar.setCalendarPainter(new MyInnerPainter(mAgedMiui10Calendar));
        mInnerPainter = (MyInnerPainter) mAgedMiui10Calendar.getCalendarPainter();
        mAgedMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                mAgedTvCurrentMonth.setText(localDate + "");

                String s;
                // Pads single-digit months to two digits: month 3 gives "Y-03" and month 11 gives
                // "Y-11", where Y is the year.
                if (month < 10) {
                    s = year + "-0" + month;
                } else {
                    s = year + "-" + month;
                }

                // Joda's LocalDate prints as yyyy-MM-dd, and that string is sent as the day
                // parameter.
                String requestDay = localDate + "";

                String todayDay = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);

                mIsCurrentDay = DateUtil.isDate2Bigger(requestDay, todayDay);

                int requestSelectedDay = localDate.getDayOfMonth();

                mRequestDay = localDate + "";
                mRequestMonth = s;
                mRequestSelectedDay = requestSelectedDay;

                // Fires one request for every calendar change, including paging and jumps to
                // today, using the id and token captured when the view was created.
                getAgeDailyWorkRecord(mRequestDay, mRequestMonth, agedId, token);
            }
        });

        mAgedTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAgedMiui10Calendar.toToday();
            }
        });

        // Checked switches the calendar to month view and unchecked back to week view, and the
        // label alternates between 收起 and 展开 to match.
        mAgedTvUpDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mAgedMiui10Calendar.toMonth();
                    mAgedTvUpDown.setText("收起");
                } else {
                    mAgedMiui10Calendar.toWeek();
                    mAgedTvUpDown.setText("展开");
                }
            }
        });
    }

    /**
     * Only the back entry acts, by finishing the host activity; the other three ids are handled by
     * the listeners set in initData.
     */
    @OnClick({R.id.header_ll_back, R.id.aged_tv_current_month, R.id.aged_tv_up_down, R.id.aged_tv_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.aged_tv_current_month:
                break;
            case R.id.aged_tv_up_down:
                break;
            case R.id.aged_tv_today:
                break;
        }
    }

    /**
     * Shows a loading dialog, posts the elder id, month, day and token, and on success rebuilds
     * the list adapter and the painter's day list.
     */
    private void getAgeDailyWorkRecord(String requestDay, String requestMonth, String agedId, String token) {
        // A new dialog is built for each call, and the field holds only the latest one, which the
        // callbacks dismiss.
        mAlertLoadingDialog = new AlertLoadingDialog(getActivity());
        mAlertLoadingDialog.builder().show();

        // Hides the empty-list tip while loading; the success branch shows it again when no rows
        // come back.
        mAgedTvNoRecordTips.setVisibility(View.GONE);

        Map<String, String> params = new HashMap<>();
        params.put("elderId", agedId);
        params.put("queryMonth", requestMonth);
        params.put("queryDays", requestDay);
        params.put("token", token);

        // The request code 1 is passed through to the callbacks, which ignore it.
        VolleyUtils.stringRequest(getContext(), HttpUrls.AGED_DAILY_SERVICE_RECORD,
                params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String response) {
                        AgedDailyServiceRecordBean agedDailyServiceRecordBean = mGson.fromJson(response, AgedDailyServiceRecordBean.class);

                        // When result is false, only the dialog is dismissed, and the old adapter,
                        // painter days and tip stay as they were.
                        if (agedDailyServiceRecordBean.result) {
                            List<ComplexEmployeeRecord> complexEmployeeRecords = addHomeWorkRecord(agedDailyServiceRecordBean);
                            AgedDailyRecordAdapter agedDailyRecordAdapter = new AgedDailyRecordAdapter(
                                    getActivity(), complexEmployeeRecords, false, null, null);
                            // Sets a fresh layout manager on every success in addition to the one
                            // set in initData.
                            mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                            mAgedRvDailyWorkRecord.setAdapter(agedDailyRecordAdapter);

                            // Joins the work-order days and the record days for the month into one
                            // list; duplicates are not removed.
                            List<String> selectedDayList = new ArrayList<>();
                            selectedDayList.addAll(agedDailyServiceRecordBean.data.workOrderRecordByMonth);
                            selectedDayList.addAll(agedDailyServiceRecordBean.data.recordByMonth);

                            mInnerPainter.setSelectedList(selectedDayList);

                            // With an empty merged list, for example when both source lists are
                            // missing, the tip becomes visible.
                            if (complexEmployeeRecords.size() > 0) {
                                mAgedTvNoRecordTips.setVisibility(View.GONE);
                            } else {
                                mAgedTvNoRecordTips.setVisibility(View.VISIBLE);
                            }
                        }

                        mAlertLoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String url, int code, String failMsg) {
                        mAlertLoadingDialog.dismiss();
                        showMsg(failMsg);
                    }
                });
    }

    @Override
    public void onItemClickListener(int position, String complexEmployeeName) {

    }

    @Override
    public void onVisibilityChanged(boolean b) {

    }

    /**
     * Builds the rows with all work records first and then all inspection records, in server
     * order.
     */
    private List<ComplexEmployeeRecord> addHomeWorkRecord(AgedDailyServiceRecordBean agedDailyServiceRecordBean) {
        List<ComplexEmployeeRecord> complexEmployeeRecords = new ArrayList<>();

        // The try wraps the whole loop, so an exception stops the remaining work records but keeps
        // those already added, and the inspection section still runs; a null list yields no rows
        // from this section.
        try {
            for (int i = 0; i < agedDailyServiceRecordBean.data.workRecordList.size(); i++) {
                AgedDailyServiceRecordBean.DataBean.WorkRecordListBean workRecordListBean = agedDailyServiceRecordBean.data.workRecordList.get(i);

                String serviceName;

                // An empty or null serviceName falls back to fwlr, which also fills a later
                // argument.
                if (!TextUtils.isEmpty(workRecordListBean.serviceName)) {
                    serviceName = workRecordListBean.serviceName;
                } else {
                    serviceName = workRecordListBean.fwlr;
                }

                // WORKORDER_ID, createDt and yhry each fill two argument slots.
                complexEmployeeRecords.add(new ComplexEmployeeRecord(
                        workRecordListBean.WORKORDER_ID,
                        "完",
                        workRecordListBean.createDt,
                        serviceName,
                        workRecordListBean.yhry,
                        workRecordListBean.WORKORDER_ID,
                        workRecordListBean.sheetno,
                        workRecordListBean.ELDERUSER_ID,
                        workRecordListBean.fwlr,
                        workRecordListBean.lrxm,
                        workRecordListBean.endtime,
                        workRecordListBean.createDt,
                        workRecordListBean.createdt,
                        workRecordListBean.yhry,
                        workRecordListBean.recordId,
                        workRecordListBean.PREORDERDT,
                        workRecordListBean.gdbm,
                        workRecordListBean.sheetId,
                        workRecordListBean.svcAddress,
                        workRecordListBean.startTime,
                        workRecordListBean.account,
                        workRecordListBean.DURATION,
                        workRecordListBean.workorder_status));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int i = 0; i < agedDailyServiceRecordBean.data.inspectionRecord.size(); i++) {
                AgedDailyServiceRecordBean.DataBean.InspectionRecordBean inspectionRecordBean = agedDailyServiceRecordBean.data.inspectionRecord.get(i);
                List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean> enclosuresBeanList = new ArrayList<>();

                // A failure in one record's attachments is swallowed, keeping the attachments
                // copied so far; the record is still added, with an empty list if ENCLOSURES is
                // null.
                try {
                    for (int j = 0; j < inspectionRecordBean.ENCLOSURES.size(); j++) {
                        EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean enclosuresBean = new EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean(
                                inspectionRecordBean.ENCLOSURES.get(j).ENCLOSURE_ID,
                                inspectionRecordBean.ENCLOSURES.get(j).ENCLOSURE_TYPE,
                                inspectionRecordBean.ENCLOSURES.get(j).PATROL_RECORD_ID,
                                inspectionRecordBean.ENCLOSURES.get(j).CREATE_TIME,
                                inspectionRecordBean.ENCLOSURES.get(j).ANNEX);

                        enclosuresBeanList.add(enclosuresBean);
                    }
                } catch (Exception e) {

                }

                // Converts each attachment into the employee-record bean type before this
                // constructor receives it.
                complexEmployeeRecords.add(new ComplexEmployeeRecord(
                        inspectionRecordBean.PATROL_RECORD_ID,
                        "住",
                        inspectionRecordBean.PATROL_TIME,
                        inspectionRecordBean.PATROL_CONTENT,
                        inspectionRecordBean.PATROL_USER_NAME,

                        inspectionRecordBean.PATROL_TIME,
                        inspectionRecordBean.PATROL_RECORD_ID,
                        inspectionRecordBean.ELDERUSER_ID,
                        inspectionRecordBean.ELDERUSER_NAME,
                        inspectionRecordBean.CITYS,
                        inspectionRecordBean.PATROL_CONTENT,
                        inspectionRecordBean.PATROL_USER_NAME,
                        inspectionRecordBean.ROLE_NAME,
                        inspectionRecordBean.PATROL_USER_ID,
                        inspectionRecordBean.STATION_ADDRESS,
                        enclosuresBeanList,
                        inspectionRecordBean.DRUGRECORDS,
                        inspectionRecordBean.grade));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // May be empty, or short of the full response, when a loop above was cut off by an
        // exception.
        return complexEmployeeRecords;
    }

}
