/*
 * Shows the employees of a service station and lets the user open each one. Startup reads intent
 * extras and shared preferences, picks a manager or a regular layout, then calls getEmployeeList.
 * That method shows a loading dialog; when it is given a station id, it first fetches per-user
 * record counts and passes them into getEmployeeListWithRecordCount, which posts the search
 * filters and fills the RecyclerView. Submitting the name box searches without a station id.
 * Choosing an area loads service centres through getCenterList, and picking a centre reloads its
 * employees. Tapping an employee opens a detail screen or a work exchange screen, depending on
 * compared rights.
 */
package com.manager;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.addressselected.AreaSelector;
import com.baidu.addressselected.OnSelectedResultListener;
import com.base.activity.WorkExchangeActivity;
import com.base.bean.ServiceCenterBean;
import com.base.utils.OptionsUtil;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.activity.StationElderListActivity;
import com.dalmevex.adapter.PopAdapter;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.EmployeeRecordCountBean;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.UIUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.dalmevex.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工列表
 */
public class EmployeeListActivity extends BaseActivity implements EmployeeAdapter.ItemClickListener {
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.employee_list_iv_detail)
    ImageView mElderSearchIvDetail;
    @BindView(R.id.employee_list_ed_name)
    EditText employeeListEdName;
    @BindView(R.id.employee_list_tv_name)
    TextView employeeListTvName;
    @BindView(R.id.employee_list_tv_address)
    TextView employeeListTvAddress;
    @BindView(R.id.employee_list_iv_search)
    ImageView employeeListIvSearch;
    @BindView(R.id.employee_search_ll)
    LinearLayout employeeSearchLl;
    @BindView(R.id.employee_list_tv_center)
    TextView employeeListTvCenter;
    @BindView(R.id.employee_list_ll_employee)
    LinearLayout employeeListLlEmployee;
    @BindView(R.id.employee_list_ll_center)
    LinearLayout employeeListLlCenter;
    @BindView(R.id.employee_list_lv_center)
    MyListView employeeListLvCenter;
    @BindView(R.id.employee_list_rv)
    RecyclerView employeeListRv;
    @BindView(R.id.employee_list_rl_customer)
    RelativeLayout employeeListRlCustomer;
    @BindView(R.id.employee_list_rl_employee)
    RelativeLayout employeeListRlEmployee;
    @BindView(R.id.employee_list_ll_other)
    LinearLayout employeeListLlOther;
    @BindView(R.id.employee_list_tv_count)
    TextView employeeListTvCount;
    @BindView(R.id.employee_list_tv_tips)
    TextView employeeListTvTips;
    @BindView(R.id.tv_bg)
    TextView tvBg;


    /**
     * Reference to this activity, used as the Context in dialogs, requests, adapters and intents.
     */
    private EmployeeListActivity mSelf;
    private Gson mGson = new Gson();
    /**
     * Latest employee list from the server. onItemClickListener indexes into it by adapter
     * position, so it must match the adapter's data.
     */
    private List<EmployeeBean.DataBean> mEmployeeList;
    /**
     * True when the caller passed isManager. It selects which panels are hidden and where the
     * station id comes from.
     */
    private boolean mIsManager;
    /**
     * Counts taps on the employee header. Its parity decides whether the list expands or
     * collapses.
     */
    private int mClickTime;
    private String mCurrentUserId;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Station used for the customer screen and as the STATION parameter of the centre search.
     */
    private String mStation;
    private String mCurrentStationId;
    /**
     * Values read from shared preferences in initData. mRight must hold an integer string for the
     * rights comparison in onItemClickListener.
     */
    private String mRight, mToken,mTargetId;
    private String mStationName;
    /**
     * Reused on each record-count request and cleared first, so no stale station id carries over.
     */
    private Map<String, String> mDailyRecordParmas = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind, because it writes to bound views.
     */
    private void initView() {
        setStatusBarTextColor(true);
        String stringExtra = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(stringExtra)) {
            stringExtra = "交流";
        }
        headerTvTitle.setText(stringExtra);
        mSelf = this;
        mIsManager = getIntent().getBooleanExtra("isManager", false);
        // Manager mode takes the station from the intent and hides the search bar, the centre
        // picker and the list, showing the other panel with the station name instead. Regular mode
        // uses the logged-in user's station from preferences and hides the manager panels.
        if (mIsManager) {
            mStation = getIntent().getStringExtra("stationId");
            mStationName = getIntent().getStringExtra("stationName");
            employeeSearchLl.setVisibility(View.GONE);
            employeeListLlCenter.setVisibility(View.GONE);
            employeeListTvName.setText(mStationName);
            employeeListRv.setVisibility(View.GONE);
            mCurrentStationId = mStation;
        } else {
            mStation = SharePrefsUtil.getInstance().getString("sp_station_id");
            employeeListLlOther.setVisibility(View.GONE);
            employeeListRlEmployee.setVisibility(View.GONE);
            mCurrentStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        }
        // Runs last so that mCurrentStationId is set before the first load.
        initData();
    }

    private void initData() {
        // This dialog is replaced straight away by getEmployeeList, which dismisses it and builds
        // a fresh one.
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder();
        mLoadingDialog.setCancelable(true);
        // Credentials are read before the first request, because the list and record-count calls
        // send them.
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mRight = SharePrefsUtil.getInstance().getString("sp_right");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // 根据所属服务中心id 获取数据
        getEmployeeList(mCurrentStationId);
        //监听搜索框
        employeeListEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Fires for every editor action. Each one reloads the list with a null id, so the
            // search uses only the name and centre text. The keyboard is hidden only for the
            // search action.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索功能
                getEmployeeList(null);
                // 隐藏软键盘 回车事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtil.hideKeyboard(mSelf);
                }
                // Returning false leaves the event unconsumed, so the editor still does its
                // default handling.
                return false;
            }
        });

        employeeListEdName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the search icon while the box has text and shows it again when the box is
                // emptied.
                if (s.length() > 0) {
                    employeeListIvSearch.setVisibility(View.GONE);
                } else {
                    employeeListIvSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Single handler for every clickable view here, dispatched by view id.
     */
    @OnClick({R.id.header_ll_back, R.id.employee_list_rl_customer, R.id.employee_list_tv_address,
            R.id.employee_list_ll_employee,
            R.id.employee_list_ll_center, R.id.employee_list_rl_recharge, R.id.employee_list_rl_expenses,
            R.id.employee_list_rl_statistic, R.id.employee_list_rl_attendance, R.id.employee_list_rl_record_count})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.employee_list_rl_customer:// 客户  我的客户
                intent = new Intent(mSelf, StationElderListActivity.class);
                intent.putExtra("stationId", mStation);
                intent.putExtra("stationName", mStationName);
                startActivity(intent);
                break;
            case R.id.employee_list_tv_address:  //选择地址
                // Example of the text written to the address view: province "河北省", city "石家庄" and
                // empty county and township give "河北/石家庄". Only "省" is stripped from the province,
                // and empty parts add no separator.
                AreaSelector areaSelector = new AreaSelector(mSelf);
                areaSelector.setOnSelectedResultListener(new OnSelectedResultListener() {
                    @Override
                    public void SelectedData(String province, String shi, String xian, String xiang) {
                        String value = "";
                        // A null province leaves the value starting with the city part, so the
                        // text begins with "/".
                        if (province != null)
                            value += province.replaceAll("省", "");
                        if (!TextUtils.isEmpty(shi))
                            value = value + "/" + shi;
                        if (!TextUtils.isEmpty(xian))
                            value = value + "/" + xian;
                        if (!TextUtils.isEmpty(xiang))
                            value = value + "/" + xiang;
                        employeeListTvAddress.setText(value);
                    }

                    @Override
                    public void Commit() {
                        // Commit sends the displayed address text, with its slash separators, as
                        // the city filter.
                        getCenterList(employeeListTvAddress.getText().toString());
                    }
                });
                areaSelector.build().showSelector();
                break;
            case R.id.employee_list_ll_employee: //展开收起列表
                // Example: the first tap with mClickTime 0 expands the list and selects the icon;
                // the second tap with 1 collapses it. The counter is incremented after either
                // branch.
                if (mClickTime % 2 == 0) {
                    employeeListRv.setVisibility(View.VISIBLE);
                    employeeListLlEmployee.setBackground(getResources().getDrawable(R.drawable.bg_round_red_15dp));
                    mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_type_center_selectded));
                } else {
                    mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_type_center_unselectded));
                    employeeListLlEmployee.setBackground(getResources().getDrawable(R.drawable.bg_round_write_15dp));
                    employeeListRv.setVisibility(View.GONE);
                }
                mClickTime++;
                break;
            case R.id.employee_list_ll_center:// 显示中心列表

                // Only makes the centre list visible; its contents come from the last
                // getCenterList response.
                employeeListLvCenter.setVisibility(View.VISIBLE);
                break;
            case R.id.employee_list_rl_recharge:
                showMsg("该功能正在开发中");
                break;
            case R.id.employee_list_rl_expenses:
                showMsg("该功能正在开发中");
                break;
            case R.id.employee_list_rl_statistic:
                showMsg("该功能正在开发中");
                break;
            case R.id.employee_list_rl_attendance:
                //考勤统计
                showMsg("该功能正在开发中");
                break;
            case R.id.employee_list_rl_record_count:
                showMsg("该功能正在开发中");
                break;
        }
    }

    //人员列表
    public void getEmployeeList(String id) {
        // Any open dialog is dismissed before a new one is shown, so overlapping loads never stack
        // dialogs. The response or failure handlers of the list request close it.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder();
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();
        // With a station id, the record counts load first and then chain into the list request.
        // Without one, the list loads directly with no counts.
        if (id != null) {
            getEmployeeDailyRecord(id);
            return;
        }
        getEmployeeListWithRecordCount(id, null);

    }

    /**
     * Posts the user id plus any non-empty name, centre text and centre id. On success it replaces
     * mEmployeeList, writes the headcount, copies matching record counts into each employee and
     * builds a new adapter.
     */
    public void getEmployeeListWithRecordCount(String id, Map<String, Integer> map) {
        Map<String, String> params = new HashMap<>();
        String currentName = employeeListEdName.getText().toString().trim();
        String currentCenter = employeeListTvCenter.getText().toString().trim();
        //网络请求
        params.put("userId", mCurrentUserId);
        if (!TextUtils.isEmpty(currentName)) {
            params.put("userName", currentName);
        }
        if (!TextUtils.isEmpty(currentCenter)) {
            params.put("serviceCentre", currentCenter);
        }
        // An empty or null id omits serviceCentreId, so the server filters only by the text
        // fields.
        if (!TextUtils.isEmpty(id)) {
            params.put("serviceCentreId", id);
        }

        VolleyUtils.stringRequest(mSelf, HttpUrls.EMPLOYEE_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int response_code, String result) {
                LogUtils.e("ssss", "结果：" + result);
                // The dialog closes before parsing, so it also disappears when the result is an
                // error message.
                mLoadingDialog.dismiss();
                EmployeeBean employeeBean = mGson.fromJson(result, EmployeeBean.class);
                if (employeeBean != null) {
                    if (employeeBean.result) {
                        mEmployeeList = employeeBean.data;
                        // Example: a null data list shows "  人数：0  ", and five employees show "
                        // 人数：5  ".
                        employeeListTvCount.setText("  人数：" + (mEmployeeList == null ? 0 : mEmployeeList.size()) + "  ");
                        if (mEmployeeList != null && mEmployeeList.size() >= 0) {
                            // The counts are keyed by user id. Employees with no entry keep their
                            // existing recordCount.
                            if (map != null) {
                                for (int i = 0; i < mEmployeeList.size(); i++) {
                                    if (map.get(mEmployeeList.get(i).USER_ID) != null) {
                                        mEmployeeList.get(i).recordCount = map.get(mEmployeeList.get(i).USER_ID);
                                    }
                                }
                            }
                            // A new adapter and layout manager are set on every load, and this
                            // activity receives its item clicks.
                            EmployeeAdapter centerAdapter = new EmployeeAdapter(mSelf, mEmployeeList);
                            employeeListRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                            employeeListRv.setAdapter(centerAdapter);
                            centerAdapter.setClickListener(mSelf);
                        } else {
                            showMsg(employeeBean.msg);
                            employeeListRv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The server reported failure, so its message is shown and the previous
                        // list stays in place.
                        showMsg(employeeBean.msg);
                    }
                } else {
                    showMsg("数据获取出错");
                }
            }

            @Override
            public void onFailure(String tag, int error_code, String msg) {
                // Closes the dialog on transport errors too, so it cannot stay on screen.
                mLoadingDialog.dismiss();
                showMsg(msg);
            }
        });
    }

    /**
     * Fetches per-user activity counts for a station, then always goes on to load the employee
     * list. On success it passes the counts; if the result is missing, unsuccessful or the request
     * fails, it passes null.
     */
    private void getEmployeeDailyRecord(final String id) {
        mDailyRecordParmas.clear();
        mDailyRecordParmas.put("token", mToken);
        // getEmployeeList only calls this with a non-null id. The fallback to mCurrentStationId
        // covers other callers.
        if (id != null)
            mDailyRecordParmas.put("stationId", id);
        else
            mDailyRecordParmas.put("stationId", mCurrentStationId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.DAILY_RECORD_COUNT, mDailyRecordParmas, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int response_code, String result) {
                EmployeeRecordCountBean employeeRecordCountBean = mGson.fromJson(result, EmployeeRecordCountBean.class);
                if (employeeRecordCountBean != null && employeeRecordCountBean.result) {
                    for (int i = 0; i < employeeRecordCountBean.data.size(); i++) {
                        EmployeeRecordCountBean.DataBean dataBean = employeeRecordCountBean.data.get(i);
                        // Sums the four record kinds per user into the shared OptionsUtil map.
                        // Example: counts 1, 2, 0 and 3 give 6. An existing entry for the same
                        // user is overwritten, and users missing from this response keep their old
                        // value.
                        OptionsUtil.mEmployeeRecordCount.put(dataBean.userId, dataBean.informationRecordCount + dataBean.patrolRecordCount + dataBean.workOrderRecordCount + dataBean.taskArrangementCount);
                    }
                    // Stores the whole map as JSON under sp_msg_count, so the stored copy includes
                    // entries from earlier stations.
                    SharePrefsUtil.getInstance().putString("sp_msg_count", mGson.toJson(OptionsUtil.mEmployeeRecordCount));
                    getEmployeeListWithRecordCount(id, OptionsUtil.mEmployeeRecordCount);
                } else {
                    getEmployeeListWithRecordCount(id, null);
                }
            }

            @Override
            public void onFailure(String tag, int error_code, String msg) {
                Log.e("aaaa", "异常：" + msg);
                getEmployeeListWithRecordCount(id, null);
            }
        });
    }

    //城市服务中心获取
    public void getCenterList(String string) {
        // Hides the "no results" tip before each search; the response decides whether it shows
        // again.
        employeeListTvTips.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        // CITYS is only sent when an address string is given. STATION is always sent, even when
        // null.
        if (string != null) {
            params.put("CITYS", string);
        }
        params.put("STATION", mStation);
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int response_code, String result) {
                LogUtils.e("ssss", "结果：" + result);

                ServiceCenterBean serviceCenterBean = mGson.fromJson(result, ServiceCenterBean.class);
                List<String> list = new ArrayList<>();
                // The loop guard tolerates a null bean or null station list, leaving the address
                // list empty.
                for (int i = 0; serviceCenterBean != null && serviceCenterBean.stationList != null && i < serviceCenterBean.stationList.size(); i++) {
                    list.add(serviceCenterBean.stationList.get(i).STATION_ADDRESS);
                }
                // An empty result hides the centre list and shows the tip instead of an empty
                // dropdown.
                if (list.size() == 0) {
                    employeeListLvCenter.setVisibility(View.GONE);
                    employeeListTvTips.setVisibility(View.VISIBLE);
                } else {
                    PopAdapter centerAdapter = new PopAdapter(mSelf, list, R.layout.item_pop_spanner);
                    employeeListLvCenter.setAdapter(centerAdapter);
                    employeeListLvCenter.setVisibility(View.VISIBLE);
                    employeeListLvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Positions in the address list match stationList positions, because
                            // the list was built by the same index. The chosen address becomes the
                            // centre filter text, and that station's id triggers a reload through
                            // the record-count path.
                            employeeListTvCenter.setText(list.get(position));
                            employeeListLvCenter.setVisibility(View.GONE);
                            //根据服务中心id 获取人员列表
                            getEmployeeList(serviceCenterBean.stationList.get(position).STATION_ID);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String tag, int error_code, String msg) {
                // Only a message is shown; the centre list and tip keep their previous visibility.
                showMsg(msg);
            }
        });
    }

    /**
     * Chooses the destination from the tapped employee's rights. Both rights strings must parse as
     * integers, otherwise parseInt throws.
     */
    @Override
    public void onItemClickListener(int pos, String id) {
        int currentRight = Integer.parseInt(mEmployeeList.get(pos).RIGHTS);
        // Example: with mRight "3", an employee with RIGHTS "2" or "3" opens the detail screen,
        // while one with RIGHTS "5" opens work exchange.
        if (Integer.parseInt(mRight) >= currentRight) {
            // 跳转 员工详细信息
            Intent intent = new Intent(mSelf, EmployeeDetailActivity.class);
            // The employee bean is passed whole as the data extra, so it must be a type that
            // Intent extras accept.
            intent.putExtra("data", mEmployeeList.get(pos));
            startActivity(intent);
        } else {
            // 跳转工作交流界面
            Intent intent = new Intent(mSelf, WorkExchangeActivity.class);
            // Work exchange gets manage mode, the employee's name and id, and the current time in
            // the long date-time format.
            intent.putExtra("isManage", true);
            intent.putExtra("sp_user_name", mEmployeeList.get(pos).NAME);
            intent.putExtra("sp_id", mEmployeeList.get(pos).USER_ID);
            intent.putExtra("sp_time", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
            startActivity(intent);
        }
    }
}
