/*
 * Shows one project's dashboard. At creation it reads the project id, manager, title, tag and
 * address from the launching intent, then sends four POST requests whose callbacks fill in
 * customer counts, worker counts by role, and the expense and recharge totals. The expense and
 * recharge callbacks share flags, so the usage rate is computed by whichever of them arrives last.
 * The "Sa" action tag swaps the 105 panel for a reform panel, whose RecyclerView is filled by a
 * separate GET, and it makes every worker count as a nurse. The project address is geocoded to
 * place a marker on the embedded map, and the click handlers pass the loaded beans and ids on to
 * detail screens.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.AgedReformAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.SC105ProjectCustomerCountBean;
import com.valritra.app.base.SC105ProjectExpenseBean;
import com.valritra.app.base.SC105ProjectRechargeBean;
import com.valritra.app.base.SC105ProjectWorkerBean;
import com.valritra.app.base.WorkerTypeBean;
import com.valritra.app.base.bean.ReFormListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectManageActivity extends BaseActivity {

    /**
     * These fields are bound by ButterKnife.bind in onCreate, so each view field is null until
     * that call has run.
     */
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.project_map)
    MapView mMapView;
    @BindView(R.id.project_tv_project_manager)
    TextView mProjectTvProjectManager;
    @BindView(R.id.project_tv_project_content)
    TextView mProjectTvProjectContent;
    @BindView(R.id.project_tv_customer_total_count)
    TextView mProjectTvCustomerTotalCount;
    @BindView(R.id.project_tv_customer_type_serving)
    TextView mProjectTvCustomerTypeServing;
    @BindView(R.id.project_tv_customer_type_die)
    TextView mProjectTvCustomerTypeDie;
    @BindView(R.id.project_tv_customer_type_outSide)
    TextView mProjectTvCustomerTypeOutSide;
    @BindView(R.id.project_tv_customer_type_refused)
    TextView mProjectTvCustomerTypeRefused;
    @BindView(R.id.project_tv_customer_type_hospital)
    TextView mProjectTvCustomerTypeHospital;
    @BindView(R.id.project_tv_worker_total_count)
    TextView mProjectTvWorkerTotalCount;
    @BindView(R.id.project_tv_worker_type_pm)
    TextView mProjectTvWorkerTypePm;
    @BindView(R.id.project_tv_worker_type_doctor)
    TextView mProjectTvWorkerTypeDoctor;
    @BindView(R.id.project_tv_worker_type_nurse)
    TextView mProjectTvWorkerTypeNurse;
    @BindView(R.id.project_tv_worker_type_nursing)
    TextView mProjectTvWorkerTypeNursing;
    @BindView(R.id.project_tv_worker_type_control)
    TextView mProjectTvWorkerTypeControl;
    @BindView(R.id.project_tv_worker_type_dudao)
    TextView mProjectTvWorkerTypeDudao;
    @BindView(R.id.project_tv_expense)
    TextView mProjectTvExpense;
    @BindView(R.id.project_tv_recharge)
    TextView mProjectTvRecharge;
    @BindView(R.id.project_tv_usageRate)
    TextView mProjectTvUsageRate;
    @BindView(R.id.project_tv_customer_type_yangLaoYuan)
    TextView mProjectTvCustomerTypeYangLaoYuan;
    @BindView(R.id.project_ll_reform)
    LinearLayout mProjectLlReform;
    @BindView(R.id.project_ll_105)
    LinearLayout mProjectLl105;
    @BindView(R.id.project_reform_rv)
    RecyclerView mProjectRvReform;

    /**
     * One Gson instance is shared by every network callback to turn the raw response strings into
     * beans.
     */
    private Gson mGson;
    private SC105ProjectWorkerBean mSc105ProjectWorkerBean;
    /**
     * Role groups handed to the worker list screens as the "list" extra. It is assigned only in
     * the worker callback. In "Sa" mode it holds a single nurse group; otherwise it holds six
     * groups in a fixed order with type codes 1 to 6.
     */
    private ArrayList<WorkerTypeBean.DataBean> mWorkerBeanList;

    /**
     * The role counters start at zero and are incremented once for each worker whose role name
     * matches. They feed both the role text views and the group counts in mWorkerBeanList.
     */
    private int mDoctor;//医生
    private int mNurse;//护士
    private int mNursing;//护理员
    private int mManager;
    private int mControler;//监管
    private int mDudao;//督导

    /**
     * Read from shared preferences in initView. Every request sends it, so initView has to run
     * before the requests are started.
     */
    private String mToken;
    /**
     * Set to Constants.DEFUALT_ID in initView. Only the customer-count request sends it, as
     * userId.
     */
    private String mPublicId;
    private ProjectManageActivity mSelf;
    private String mStaionName;
    /**
     * Parsed customer-count response. It is assigned even when result is false, and it is passed
     * on as the "bean" extra by several buttons.
     */
    private SC105ProjectCustomerCountBean mSc105ProjectCustomerCountBean;
    /**
     * mProjectId and mStationId are both read from the "sp_station_id" extra, so they hold the
     * same value. mProjectId is sent as subsidyId.
     */
    private String mProjectId;
    private String mStationId;
    private String mStationAddress;
    /**
     * Amounts in yuan. Both stay 0 until their response succeeds, and a recharge of 0 makes
     * setUsageRate return without showing a rate.
     */
    private double mRecharge;
    private double mExpense;
    /**
     * Records which responses have been parsed. mIsGetCustomer gates the target list, and
     * mIsGetRecharge and mIsGetExpense let the second of the two amount callbacks compute the rate.
     */
    private boolean mIsGetCustomer;
    private boolean mIsGetRecharge;
    private boolean mIsGetExpense;
    private String mProjectManage;
    /**
     * The "Sa" value selects the reform layout in initView and changes how workers are grouped.
     * The reform buttons also forward it as action_tag.
     */
    private String mTag;
    private String mProjectContent;
    /**
     * Obtained in addressToLocation, and only when the address is non-empty. The geocode listener
     * draws the marker and moves the camera on it.
     */
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manage);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        mGson = new Gson();
        mSelf = this;
        mProjectId = getIntent().getStringExtra("sp_station_id");
        mProjectManage = getIntent().getStringExtra("is_manage");
        mProjectContent = getIntent().getStringExtra("content");

        // The manager name from the intent is shown right away. In non-"Sa" mode, the worker
        // response later replaces it with the name of any worker whose role is 项目负责人.
        if (mProjectManage != null) {
            mProjectTvProjectManager.setText("项目负责人：" + mProjectManage);
        }
        mTag = getIntent().getStringExtra("action_tag");
        // initView must come before the requests because it sets mToken and mPublicId, which they
        // send.
        initView();
        //获取项目列表
        getProjectCustomerCount();
        getProjectWorkerCount();
        getProjectExpense();
        getRecharge();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // "Sa" hides the 105 panel, shows the reform panel and starts the reform-list request.
        // mToken has already been read on the line above, so that request's URL carries it.
        if ("Sa".equals(mTag)) {
            mProjectLl105.setVisibility(View.GONE);
            mProjectLlReform.setVisibility(View.VISIBLE);
            getReformData();
        } else {
            mProjectLl105.setVisibility(View.VISIBLE);
            mProjectLlReform.setVisibility(View.GONE);
        }

        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to the fixed default heading.
        if (TextUtils.isEmpty(title)) {
            mHeaderTvTitle.setText("石城县105项目");
        } else {
            mHeaderTvTitle.setText(title);
            // A title longer than 10 characters, for example one of 12, gets a smaller size, taken
            // from DisplayUtils.dip2sp(mSelf, 5).
            if (title.length() > 10) {
                mHeaderTvTitle.setTextSize(DisplayUtils.dip2sp(mSelf, 5));
            }
        }

        mPublicId = Constants.DEFUALT_ID;
        requestLocationPermission();
        //获取项目id
        mStationId = getIntent().getStringExtra("sp_station_id");

        //获取项目Name
        mStaionName = getIntent().getStringExtra("sp_station_name");

        //获取项目地址
        mStationAddress = getIntent().getStringExtra("sp_station_address");

        //加载地图
        addressToLocation(mStationAddress);
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title, R.id.project_ll_info, R.id.project_ll_target, R.id.project_ll_worker, R.id.project_ll_record, R.id.project_ll_map, R.id.project_reform_tv_detail,
            R.id.project_reform_tv_target, R.id.project_reform_tv_woker, R.id.project_reform_tv_money})
    public void onViewClicked(View view) {
        // Each case starts a screen with extras taken from fields that the network callbacks fill.
        // If a request has not answered yet, its extra carries the field's current value, which is
        // null for the beans.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;

            case R.id.project_ll_worker://项目员工
                Intent intent2 = new Intent(mSelf, SCProjectWorkerListActivity.class);
                intent2.putExtra("list", mWorkerBeanList);
                intent2.putExtra("sp_station_name", mStaionName);
                intent2.putExtra("sp_station_id", mStationId);
                intent2.putExtra("projectId", mProjectId);
                intent2.putExtra("sp_station_address", mStationAddress);
                startActivity(intent2);
                break;

            case R.id.project_ll_target://目标人群
                // Only the 105 target button waits for mIsGetCustomer, which is set only when the
                // customer response has result true. After a failed or false response, every tap
                // shows the loading message.
                if (mIsGetCustomer) {
                    Intent intent7 = new Intent(mSelf, SCProjectCustomerListActivity.class);
                    intent7.putExtra("bean", mSc105ProjectCustomerCountBean);
                    intent7.putExtra("projectId", mProjectId);
                    intent7.putExtra("sp_station_name", mStaionName);
                    intent7.putExtra("sp_station_id", mStationId);
                    intent7.putExtra("sp_station_address", mStationAddress);
                    startActivity(intent7);
                } else {
                    showMsg("数据正在加载中请稍后再试");
                }
                break;

            case R.id.project_ll_map://地图
                // The map screen is a FragmentHostActivity that is told what to show by action_tag
                // "sp_station_map_target" and the user type "user_type_aged".
                Intent intent3 = new Intent(mSelf, FragmentHostActivity.class);
                intent3.putExtra("sp_station_address", mStationAddress);
                intent3.putExtra("action_tag", "sp_station_map_target");
                intent3.putExtra("sp_station_id", mStationId);
                intent3.putExtra("sp_userType", "user_type_aged");
                intent3.putExtra("sp_station_name", mStaionName);
                intent3.putExtra("item_id", mProjectId);
                startActivity(intent3);
                break;

            case R.id.project_ll_info://项目详情
                Intent intent5 = new Intent(mSelf, ProjectDetailActivity.class);
                intent5.putExtra("sp_station_address", mStationAddress);
                intent5.putExtra("bean", mSc105ProjectCustomerCountBean);
                intent5.putExtra("projectId", mProjectId);
                intent5.putExtra("projectManager", mProjectManage);
                intent5.putExtra("content", mProjectContent);
                startActivity(intent5);
                break;

            case R.id.project_ll_record://项目流水详情
                Intent intent6 = new Intent(mSelf, SC105ProjectMoneyActivity.class);
                intent6.putExtra("bean", mSc105ProjectCustomerCountBean);
                intent6.putExtra("projectId", mProjectId);
                startActivity(intent6);
                break;
            // The reform buttons pass mTag as action_tag so the list screens can tell which mode
            // they are in, and they open without checking any loaded flag.
            case R.id.project_reform_tv_target://目标人群
                Intent intent = new Intent(mSelf, SCProjectCustomerListActivity.class);
                intent.putExtra("action_tag", mTag);
                intent.putExtra("bean", mSc105ProjectCustomerCountBean);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
                break;
            case R.id.project_reform_tv_woker://员工
                Intent intent1 = new Intent(mSelf, SCProjectWorkerListActivity.class);
                intent1.putExtra("list", mWorkerBeanList);
                intent1.putExtra("action_tag", mTag);
                intent1.putExtra("projectId", mProjectId);
                startActivity(intent1);

                break;
        }
    }

    /**
     * 获取项目支出
     */
    private void getProjectExpense() {
        // Only page "1" is requested. The amount is read from bean.data.userConsumption.collect.
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("subsidyId", mProjectId);
        params.put("currentPage", "1");
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_EXPENSE, params,
                Request.Method.POST, 34, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String TAG, int what, String Result) {
                        SC105ProjectExpenseBean bean = mGson.fromJson(Result, SC105ProjectExpenseBean.class);
                        // When result is false, mIsGetExpense stays false, so the recharge
                        // callback never computes the rate.
                        if (bean.result) {
                            mIsGetExpense = true;
                            mExpense = bean.data.userConsumption.collect;
                            mProjectTvExpense.setText("服务消费：" + mExpense + "元");

                            // Expense and recharge arrive in either order, and whichever arrives
                            // second computes the rate, so it is shown only once both amounts
                            // have been loaded.
                            if (mIsGetRecharge) {
                                setUsageRate();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String TAG, int what, String Error) {
                        // On failure the error text is shown through showMsg, and neither the
                        // flags nor the amounts change.
                        showMsg(Error);
                    }
                });
    }

    /**
     * 计算资金使用率
     */
    private void setUsageRate() {
        // With doubles, dividing by zero would give Infinity or NaN. Returning here leaves the
        // rate text as it was.
        if (mRecharge == 0) {
            return;
        }

        // For example, an expense of 250 and a recharge of 1000 give 250 / 1000 * 100 = 25.0.
        double v = mExpense / mRecharge * 100;

        // The pattern always prints at least one integer digit and exactly two decimals, with
        // DecimalFormat's default half-even rounding. For example, 25.0 becomes "25.00" and 0.5
        // becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        String value = decimalFormat.format(v);
        mProjectTvUsageRate.setText("资金使用率：" + value + "%");
    }

    /**
     * 获取项目充值总额
     */
    private void getRecharge() {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("subsidyId", mProjectId);
        params.put("currentPage", "1");
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_RECHARGE, params,
                Request.Method.POST, 24, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String TAG, int what, String Result) {
                        // The recharge flag is set before result is checked. So after a false
                        // recharge result, a later expense callback still calls setUsageRate,
                        // which returns early because mRecharge is still 0.
                        mIsGetRecharge = true;
                        SC105ProjectRechargeBean bean = mGson.fromJson(Result, SC105ProjectRechargeBean.class);
                        if (bean.result) {
                            // The total is read from data.subsidyRechargeMap.recharge and is shown
                            // before the rate is attempted.
                            mRecharge = bean.data.subsidyRechargeMap.recharge;
                            mProjectTvRecharge.setText("充值总额：" + mRecharge + "元");

                            if (mIsGetExpense) {
                                setUsageRate();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String TAG, int what, String Error) {
                        showMsg(Error);
                    }
                });

    }

    /**
     * 获取项目各种人数
     */
    private void getProjectCustomerCount() {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("userId", mPublicId);
        params.put("subsidyId", mProjectId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_CUSTOMER_COUNT, params,
                Request.Method.POST, 23, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String TAG, int what, String Result) {
                        // The raw response is logged under the tag "ads" before parsing.
                        Log.e("ads", "项目列表:" + Result);
                        mSc105ProjectCustomerCountBean = mGson.fromJson(Result, SC105ProjectCustomerCountBean.class);
                        if (mSc105ProjectCustomerCountBean.result) {
                            mIsGetCustomer = true;
                            // Each of the six counts _$0 and _$2 to _$6 is formatted with its
                            // label and the 人 suffix.
                            String typeServing = "服务中：" + mSc105ProjectCustomerCountBean.data._$0 + "人";
                            String typeRefused = "拒绝服务：" + mSc105ProjectCustomerCountBean.data._$2 + "人";
                            String typeOutSide = "外地居住：" + mSc105ProjectCustomerCountBean.data._$3 + "人";

                            String typeHospital = "住院：" + mSc105ProjectCustomerCountBean.data._$4 + "人";
                            String typeDie = "去世：" + mSc105ProjectCustomerCountBean.data._$5 + "人";
                            String typeYangLaoYuan = "养老院：" + mSc105ProjectCustomerCountBean.data._$6 + "人";

                            setTextType(mProjectTvCustomerTypeServing, typeServing, 4);
                            setTextType(mProjectTvCustomerTypeRefused, typeRefused, 5);
                            setTextType(mProjectTvCustomerTypeOutSide, typeOutSide, 5);

                            setTextType(mProjectTvCustomerTypeHospital, typeHospital, 3);
                            setTextType(mProjectTvCustomerTypeDie, typeDie, 3);
                            setTextType(mProjectTvCustomerTypeYangLaoYuan, typeYangLaoYuan, 3);

                            // The total is the sum of the same six counts shown above. For
                            // example, 10+1+2+0+3+4 gives "20人".
                            int total = mSc105ProjectCustomerCountBean.data._$0 + mSc105ProjectCustomerCountBean.data._$2
                                    + mSc105ProjectCustomerCountBean.data._$3 + mSc105ProjectCustomerCountBean.data._$4
                                    + mSc105ProjectCustomerCountBean.data._$5 + mSc105ProjectCustomerCountBean.data._$6;
                            mProjectTvCustomerTotalCount.setText(total + "人");

                        }
                    }

                    @Override
                    public void onFailure(String TAG, int what, String Error) {
                        showMsg(Error);
                    }
                });
    }

    /**
     * Fetches the first page of project workers, sorts them into role buckets and fills
     * mWorkerBeanList and the role text views.
     */
    private void getProjectWorkerCount() {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("subsidyId", mProjectId);
        params.put("currentPage", "1");
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_WORKER, params,
                Request.Method.POST, 23, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String TAG, int what, String Result) {
                        mSc105ProjectWorkerBean = mGson.fromJson(Result, SC105ProjectWorkerBean.class);
                        // The buckets are beans for doctors, beans1 for managers, beans2 for
                        // nurses, beans3 for care workers, beans4 for supervision and beans5 for
                        // 督导.
                        ArrayList<SC105ProjectWorkerBean.DataBean> beans = new ArrayList<>();
                        ArrayList<SC105ProjectWorkerBean.DataBean> beans1 = new ArrayList<>();
                        ArrayList<SC105ProjectWorkerBean.DataBean> beans2 = new ArrayList<>();
                        ArrayList<SC105ProjectWorkerBean.DataBean> beans3 = new ArrayList<>();
                        ArrayList<SC105ProjectWorkerBean.DataBean> beans4 = new ArrayList<>();
                        ArrayList<SC105ProjectWorkerBean.DataBean> beans5 = new ArrayList<>();
                        // The group list is replaced on every response, even when result is false,
                        // which leaves it empty.
                        mWorkerBeanList = new ArrayList<>();

                        if (mSc105ProjectWorkerBean.result) {
                            // In "Sa" mode, every entry goes into one nurse group with type code 3
                            // and a count equal to the list size. The role text views and the
                            // total count are not updated in this branch.
                            if ("Sa".equals(mTag)) {//全部算成护士
                                beans2.addAll(mSc105ProjectWorkerBean.data);
                                mWorkerBeanList.add(new WorkerTypeBean.DataBean("护士", beans2.size() + "", 3, beans2));

                            } else {

                                // Role names are compared exactly. Any other value, including
                                // null, lands in the care-worker (护理员) bucket. Each entry's type
                                // field is set to its group name so that later screens can label
                                // it.
                                for (int i = 0; i < mSc105ProjectWorkerBean.data.size(); i++) {
                                    if ("医生".equals(mSc105ProjectWorkerBean.data.get(i).SUBSIDY_USER_ROLE_NAME)) {
                                        mSc105ProjectWorkerBean.data.get(i).type = "医生";
                                        beans.add(mSc105ProjectWorkerBean.data.get(i));
                                        mDoctor++;
                                    } else if ("护士".equals(mSc105ProjectWorkerBean.data.get(i).SUBSIDY_USER_ROLE_NAME)) {
                                        mSc105ProjectWorkerBean.data.get(i).type = "护士";
                                        beans2.add(mSc105ProjectWorkerBean.data.get(i));
                                        mNurse++;
                                    } else if ("项目负责人".equals(mSc105ProjectWorkerBean.data.get(i).SUBSIDY_USER_ROLE_NAME)) {//项目负责人
                                        mSc105ProjectWorkerBean.data.get(i).type = "项目负责人";
                                        beans1.add(mSc105ProjectWorkerBean.data.get(i));
                                        // With several managers, each one overwrites the header
                                        // text in turn, so the last one in the list is shown.
                                        mProjectTvProjectManager.setText("项目负责人：" + mSc105ProjectWorkerBean.data.get(i).NAME);
                                        mManager++;
                                    } else if ("监管".equals(mSc105ProjectWorkerBean.data.get(i).SUBSIDY_USER_ROLE_NAME)) {
                                        mSc105ProjectWorkerBean.data.get(i).type = "监管";
                                        beans4.add(mSc105ProjectWorkerBean.data.get(i));
                                        mControler++;
                                    } else if ("督导".equals(mSc105ProjectWorkerBean.data.get(i).SUBSIDY_USER_ROLE_NAME)) {
                                        mSc105ProjectWorkerBean.data.get(i).type = "督导";
                                        beans5.add(mSc105ProjectWorkerBean.data.get(i));
                                        mDudao++;
                                    } else {
                                        //护理员
                                        mSc105ProjectWorkerBean.data.get(i).type = "护理员";
                                        beans3.add(mSc105ProjectWorkerBean.data.get(i));
                                        mNursing++;
                                    }
                                }
                                // The groups are added in a fixed order (manager, doctor, nurse,
                                // care worker, supervision, 督导), with codes 1 to 6 and the count
                                // as a string.
                                mWorkerBeanList.add(new WorkerTypeBean.DataBean("项目负责人", mManager + "", 1, beans1));
                                mWorkerBeanList.add(new WorkerTypeBean.DataBean("医生", mDoctor + "", 2, beans));
                                mWorkerBeanList.add(new WorkerTypeBean.DataBean("护士", mNurse + "", 3, beans2));
                                mWorkerBeanList.add(new WorkerTypeBean.DataBean("护理员", mNursing + "", 4, beans3));
                                mWorkerBeanList.add(new WorkerTypeBean.DataBean("监管", mControler + "", 5, beans4));
                                mWorkerBeanList.add(new WorkerTypeBean.DataBean("督导", mDudao + "", 6, beans5));

                                setTextType(mProjectTvWorkerTypeDoctor, "医生：" + mDoctor + "人", 4);

                                setTextType(mProjectTvWorkerTypeNurse, "护士：" + mNurse + "人", 4);
                                setTextType(mProjectTvWorkerTypeNursing, "护理员：" + mNursing + "人", 4);
                                setTextType(mProjectTvWorkerTypePm, "项目负责人：" + mManager + "人", 4);
                                setTextType(mProjectTvWorkerTypeControl, "监管：" + mControler + "人", 4);
                                setTextType(mProjectTvWorkerTypeDudao, "督导：" + mDudao + "人", 4);

                                // Each entry lands in exactly one bucket, so this total equals the
                                // sum of the six role counts shown above.
                                mProjectTvWorkerTotalCount.setText(mSc105ProjectWorkerBean.data.size() + "人");

                            }

                        }
                    }

                    @Override
                    public void onFailure(String TAG, int what, String Error) {
                        showMsg(Error);
                    }
                });
    }

    private void requestLocationPermission() {
        new ArrayList<>();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One dialog is shown for each denied entry in grantResults, whatever the requestCode.
        // Confirming opens the app's settings through AppUtil, and cancelling does nothing.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.showDialog(mSelf, "提示", "获取您的定位信息，请在设置里打开定位权限",
                        "马上设置", "取消", false, false, new DialogUtil.DialogUtilListeners() {
                            @Override
                            public void confirmClick(String str) {
                                AppUtil.getAppDetailSettingIntent(mSelf);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is handed the activity's resume and pause events so that map rendering
        // follows the screen's lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 设置TextView文本
     *
     * @param textView
     * @param str
     */
    public void setTextType(TextView textView, String str, int start) {

        SpannableString spannableString = new SpannableString(str);

        textView.setText(spannableString);
    }


    /**
     * 获取改造列表数据
     */
    private void getReformData() {
        Map<String, String> p = new HashMap<>();
        p.put("currentPage", "1");
        p.put("token", mToken);
        // The query string carries the token, page 1 and subsidyId, while the map p holds only
        // currentPage and the token.
        String httpUrls = HttpUrls.PROJECT_REFORM_LIST + "?token=" + mToken + "&currentPage=1&subsidyId=" + mProjectId;
        VolleyUtils.stringRequest(mSelf, httpUrls, p, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String TAG, int what, String Result) {
                ReFormListBean reFormListBean = mGson.fromJson(Result, ReFormListBean.class);
                // A false result leaves the RecyclerView with no adapter, so the reform list stays
                // empty.
                if (reFormListBean.result) {
                    // The adapter is built from the item layout and the returned data, and it is
                    // shown in a vertical list in normal (not reversed) order.
                    AgedReformAdapter agedReformAdapter = new AgedReformAdapter(R.layout.adapter_aged_refrom_item, reFormListBean.data);
                    mProjectRvReform.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
                    mProjectRvReform.setAdapter(agedReformAdapter);
                    agedReformAdapter.setList(reFormListBean.data);

                }

            }

            @Override
            public void onFailure(String TAG, int what, String Error) {
                showMsg(Error);
            }
        });
    }

    /**
     * 地址坐标转换
     *
     * @param address 项目地址
     */
    public void addressToLocation(String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // The map is fetched here and not in initView, so mBaiduMap is set only for a non-empty
        // address.
        mBaiduMap = mMapView.getMap();
        // 创建Geo搜索实例
        GeoCoder geoCoder = GeoCoder.newInstance();
        // 设置查询结果监听者
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A null result or any error code leaves the map unchanged.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    LatLng geoPoint = result.getLocation();
                    LatLng latLng = new LatLng(geoPoint.latitude, geoPoint.longitude);

                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_check_in_location);
                    //在地图上添加Marker，并显示
                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(descriptor);
                    // Each successful result adds one more marker and centres the camera on it at
                    // zoom level 18.
                    mBaiduMap.addOverlay(markerOptions);

                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(latLng).zoom(18.0f);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }

            // Only forward geocoding is requested here, so reverse results are ignored.
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
            }
        });

        if (address != null) {
            // Matches a leading run of Chinese characters ending in "市", with "省" optional. For
            // example, "江西省赣州市石城县..." yields "江西省赣州市". The runs are lazy, so the match ends
            // at the first "市". An address without such a prefix is never geocoded, and the map
            // gets no marker.
            String regex = "^[\\u4e00-\\u9fa5]+?省?[\\u4e00-\\u9fa5]+?市";
            Pattern pCity = Pattern.compile(regex);
            Matcher mCity = pCity.matcher(address);
            // The pattern has no capturing groups, so groupCount() is 0 and the whole match, for
            // example "江西省赣州市", is used as the city.
            if (mCity.find()) {
                String city = mCity.group(0);
                if (mCity.groupCount() > 1) {
                    city = mCity.group(1);
                }
                // The city and the full address are both passed to the geocoder, and the result
                // comes back through onGetGeoCodeResult above.
                geoCoder.geocode(new GeoCodeOption()
                        .city(city)//市必须指定
                        .address(address));
            }
        }
    }

    public void onViewClicked() {
    }

}
