/*
 * Shows one elder's care records for the day picked in a calendar, using the id, name, station and
 * category passed in through newInstance arguments. initData wires the calendar: each date change
 * stores the chosen day and month and calls getAgeDailyWorkRecord, which posts them with the elder
 * id and saved token. On success, addHomeWorkRecord merges completed work orders and residential
 * inspection records into one list for the RecyclerView. The month's record days are then handed
 * to the calendar painter for marking. The save header button opens a record screen for the same
 * elder.
 */
package com.valritra.app.fragment;

import android.content.Intent;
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
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.adapter.AgedDailyRecordAdapter;
import com.valritra.app.adapter.AgedHomeRecordAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.AgedDailyServiceRecordBean;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.bean.EmployeeDailyWorkRecord;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.MyInnerPainter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * @Description: 查看老人护理记录界面
 */
public class CheckAgedDailyServiceRecordFragment extends MyBaseFragment implements AgedHomeRecordAdapter.ItemClickListener{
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
    private Gson mGson = new Gson();
    private AlertLoadingDialog mAlertLoadingDialog;
    private CheckAgedDailyServiceRecordFragment mSelf;
    /**
     * The three argument strings are read from the Bundle in initData and reused for the title,
     * the request and the save-button Intent.
     */
    private String mElderId, mName, mStationId, mCategory;//elderId: 老人id;    queryMonth: 查询月份;    queryDays: 查询日期
    /**
     * Set together on every calendar change before the request; mRequestDay is the Joda LocalDate
     * text and mRequestMonth is year plus a two-digit month.
     */
    private String mRequestDay, mRequestMonth;
    private int mRequestSelectedDay;
    /**
     * Kept as the painter installed on the calendar so each response can update which days are
     * marked.
     */
    private MyInnerPainter mInnerPainter;
    private int mIsCurrentDay;//选中日期与今天的比较结果

    /**
     * The Bundle keys written here ("id", "name", "stationId", "category") must match the
     * getString keys read in initData, or those fields come back null.
     */
    public static CheckAgedDailyServiceRecordFragment newInstance(String id, String name, String station, String centerService){
        CheckAgedDailyServiceRecordFragment fragment = new CheckAgedDailyServiceRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("stationId", station);
        bundle.putString("category", centerService);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getChildView(inflater, container);
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup group) {
        // ButterKnife.bind must run before initData, because initData dereferences the bound views
        // straight away.
        mContentView = inflater.inflate(R.layout.fragment_aged_daily_service_record, null);
        ButterKnife.bind(this, mContentView);
        initData();
        return mContentView;
    }

    @Override
    public void initData() {
        mSelf = this;
        mAgedIvCall.setVisibility(View.GONE);
        mFamilyMineMenu.setVisibility(View.GONE);
        mName = getArguments().getString("name");
        mStationId = getArguments().getString("stationId");
        mCategory = getArguments().getString("category");
        mHeaderTvTitle.setText(mName + "护理记录");
        mElderId = getArguments().getString("id");
        // The token is read once here and captured by the calendar listener, so every later
        // request reuses this value.
        final String mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // The calendar starts folded to week view, matching the "展开" label the up/down checkbox
        // shows when unchecked.
        mAgedMiui10Calendar.toWeek();
        mAgedMiui10Calendar.setCalendarPainter(new MyInnerPainter(mAgedMiui10Calendar));
        // The painter is read back and cast so getAgeDailyWorkRecord can call setSelectedList on
        // it; this relies on the painter set on the line above.
        mInnerPainter = (MyInnerPainter) mAgedMiui10Calendar.getCalendarPainter();
        //日历选中的监听
        mAgedMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                mAgedTvCurrentMonth.setText(localDate + "");
                String monthStr = month + "";
                // Pads single-digit months: month 3 becomes "03", so queryMonth reads year + "-03"
                // rather than year + "-3".
                if (month < 10) {
                    monthStr = "0" + monthStr;
                }
                //比较选中的日期与今天
                String selected = localDate + "";
                String today = DateUtil.getTime(DateUtil.LONG_DATE_FORMAT);
                mIsCurrentDay = DateUtil.isDate2Bigger(selected, today);
                int dayOfMonth = localDate.getDayOfMonth();
                mRequestDay = localDate + "";
                mRequestMonth = year + "-" + monthStr;
                mRequestSelectedDay = dayOfMonth;
                // Every date change, including the initial selection and a tap on the today
                // button, triggers a new request for that day and month.
                getAgeDailyWorkRecord(mRequestDay, mRequestMonth, mElderId, mToken);
            }
        });

        // This listener runs after ButterKnife.bind, so it replaces the debouncing click listener
        // bind put on the same view; taps jump the calendar to today.
        mAgedTvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAgedMiui10Calendar.toToday();
            }
        });

        //日历展开收起的监听
        mAgedTvUpDown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isMonth) {
                // The checked state picks the calendar mode; the label names the action the next
                // tap will take.
                if (isMonth) {
                    mAgedMiui10Calendar.toMonth();
                    mAgedTvUpDown.setText("收起");
                } else {
                    mAgedMiui10Calendar.toWeek();
                    mAgedTvUpDown.setText("展开");
                }
            }
        });
    }

    @OnClick({R.id.header_tv_save, R.id.aged_tv_current_month, R.id.aged_tv_up_down, R.id.header_ll_back, R.id.aged_tv_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aged_tv_current_month:
                break;
            case R.id.aged_tv_up_down:
                break;
            // Forwards the elder's station, id, name and category to HostFragmentActivity;
            // action_tag selects which screen that activity hosts.
            case R.id.header_tv_save:
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_elder_record");
                intent.putExtra("sp_station_id", mStationId);
                intent.putExtra("age_id", mElderId);
                intent.putExtra("sp_user_name", mName);
                intent.putExtra("入住老人", mCategory);
                startActivity(intent);
                break;
            case R.id.aged_tv_today:
                break;
            case R.id.header_ll_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onItemClickListener(int pos, String action) {

    }

    /**
     * 查看老人的日常工作情况
     * @param queryDays
     * @param queryMonth
     * @param elderId
     * @param token
     */
    private void getAgeDailyWorkRecord(String queryDays, String queryMonth, String elderId, String token) {
        // A new loading dialog is made per request, and the field always points at the newest one,
        // which the callbacks dismiss.
        mAlertLoadingDialog = new AlertLoadingDialog(getActivity());
        mAlertLoadingDialog.builder().show();
        // The empty-state hint is hidden up front and shown again only when a successful response
        // yields an empty list; if result is false or the request fails, it stays hidden.
        mAgedTvNoRecordTips.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("elderId", elderId);
        params.put("queryMonth", queryMonth);
        params.put("queryDays", queryDays);
        params.put("token", token);
        VolleyUtils.stringRequest(getContext(), HttpUrls.AGED_DAILY_SERVICE_RECORD, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int callBackCode, String response) {
                AgedDailyServiceRecordBean dailyServiceRecordBean = mGson.fromJson(response, AgedDailyServiceRecordBean.class);

                // When result is false, the list, adapter and calendar markers keep what the
                // previous request showed; only the dialog is closed.
                if (dailyServiceRecordBean.result) {
                    List<ComplexEmployeeRecord> complexList = addHomeWorkRecord(dailyServiceRecordBean);
                    AgedDailyRecordAdapter adapter = new AgedDailyRecordAdapter(getActivity(), complexList, false, null, null);
                    mAgedRvDailyWorkRecord.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    mAgedRvDailyWorkRecord.setAdapter(adapter);
                    // Work-order days come first and inspection-record days are appended;
                    // duplicates are not removed before the painter gets them.
                    List<String> dataList = new ArrayList<>();
                    dataList.addAll(dailyServiceRecordBean.data.workOrderRecordByMonth);
                    dataList.addAll(dailyServiceRecordBean.data.recordByMonth);
                    mInnerPainter.setSelectedList(dataList);
                    if (complexList.size() > 0) {
                        mAgedTvNoRecordTips.setVisibility(View.GONE);
                    } else {
                        mAgedTvNoRecordTips.setVisibility(View.VISIBLE);
                    }
                }
                mAlertLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(String url, int callBackCode, String errorInfo) {
                mAlertLoadingDialog.dismiss();
                showMsg(errorInfo);
            }
        });

    }

    /**
     * 将家政和住养护理记录集合进行汇总显示
     * @param dailyServiceRecordBean
     * @return
     */
    private List<ComplexEmployeeRecord> addHomeWorkRecord(AgedDailyServiceRecordBean dailyServiceRecordBean) {
        // These one-character category tags are passed into each ComplexEmployeeRecord to mark
        // which of the two sources the item came from.
        String category1 = "完";//完成的家政护理工单
        String category2 = "住";//住养护理记录
        List<ComplexEmployeeRecord> complexList = new ArrayList<>();
        // Each source loop has its own try, so a null list or a bad entry ends only that loop;
        // records already added are kept and inspection records are still processed.
        try {
            for (int i = 0; i < dailyServiceRecordBean.data.workRecordList.size(); i++) {
                //已完成的家政护理工单
                AgedDailyServiceRecordBean.DataBean.WorkRecordListBean bean = dailyServiceRecordBean.data.workRecordList.get(i);
                String titleName;
                // The title uses serviceName and falls back to fwlr when serviceName is null or
                // empty.
                if (!TextUtils.isEmpty(bean.serviceName)) {
                    titleName = bean.serviceName;
                } else {
                    titleName = bean.fwlr;
                }
                ComplexEmployeeRecord record = new ComplexEmployeeRecord(bean.WORKORDER_ID, category1,
                        bean.createDt, titleName, bean.yhry, bean.WORKORDER_ID, bean.sheetno, bean.ELDERUSER_ID,
                        bean.fwlr, bean.lrxm, bean.endtime, bean.createDt, bean.createdt, bean.yhry,
                        bean.recordId, bean.PREORDERDT, bean.gdbm, bean.sheetId, bean.svcAddress,
                        bean.startTime, bean.account, bean.DURATION, bean.workorder_status, bean.EVALUATE,
                        null);
                complexList.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (int i = 0; i < dailyServiceRecordBean.data.inspectionRecord.size(); i++) {
                //住养护理记录
                AgedDailyServiceRecordBean.DataBean.InspectionRecordBean bean = dailyServiceRecordBean.data.inspectionRecord.get(i);
                List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean> enclosures = new ArrayList<>();
                // A null or failing ENCLOSURES list is swallowed silently, so the record is still
                // added with whatever attachments were copied before the error, possibly none.
                try {
                    for (int j = 0; j < bean.ENCLOSURES.size(); j++) {
                        EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean enclosuresBean = new EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean(
                                bean.ENCLOSURES.get(j).ENCLOSURE_ID, bean.ENCLOSURES.get(j).ENCLOSURE_TYPE, bean.ENCLOSURES.get(j).PATROL_RECORD_ID,
                                bean.ENCLOSURES.get(j).CREATE_TIME,bean.ENCLOSURES.get(j).ANNEX);
                        enclosures.add(enclosuresBean);
                    }
                } catch (Exception e) {
                }

                ComplexEmployeeRecord record = new ComplexEmployeeRecord(bean.PATROL_RECORD_ID, category2, bean.PATROL_TIME,
                        bean.PATROL_CONTENT, bean.PATROL_USER_NAME, bean.PATROL_TIME, bean.PATROL_RECORD_ID,
                        bean.ELDERUSER_ID, bean.ELDERUSER_NAME, bean.CITYS, bean.PATROL_CONTENT, bean.PATROL_USER_NAME,
                        bean.ROLE_NAME, bean.PATROL_USER_ID, bean.STATION_ADDRESS,
                        enclosures, bean.DRUGRECORDS, bean.grade);
                complexList.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Work-order records always precede inspection records in the returned list, which is the
        // display order in the adapter.
        return complexList;
    }
}
