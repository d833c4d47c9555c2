/*
 * Shows a paged list of elderly people for one service station, filtered by one of four categories
 * picked in a radio group, and opens a person's detail screen when a row is tapped. Every load
 * goes through getElderInfo, which rebuilds the shared request map from mPage and mCurrentType and
 * posts it. The tab listener, pull-to-refresh and the first call from onCreate all reset to page 0
 * and use FIRST_LOAD, while scrolling to the end increments mPage and uses LOAD_MORE. The response
 * either replaces or extends both mElderListBean and the adapter, and a short page switches
 * load-more off.
 */
package com.dalmevex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.eldevan.activity.AgedComplexFileActivity;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.adapter.ElderSearchElderListAdapter;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.CustomerListBean;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationElderListActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.elder_list_rv)
    RecyclerView mElderListRv;
    @BindView(R.id.elder_list_rb_fit)
    RadioButton elderListRbFit;
    @BindView(R.id.elder_list_rb_create)
    RadioButton elderListRbCreate;
    @BindView(R.id.elder_list_rb_service)
    RadioButton elderListRbService;
    @BindView(R.id.elder_list_rb_check_in)
    RadioButton elderListRbCheckIn;
    @BindView(R.id.elder_list_rg_type)
    RadioGroup mElderListRgType;
    @BindView(R.id.elder_list_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Rows expected in a full page; a response with fewer rows is taken as the last page, so 13
     * rows ends load-more while 20 rows allows the next page.
     */
    private static final int PAGE_SIZE = 20;
    private ElderSearchElderListAdapter mElderListAdapter;//老人列表的adapter
    private StationElderListActivity mSelf;
    private String mUserId;
    private String mToken;
    /**
     * Shared by every request: getElderInfo clears and refills it each time, so no parameter from
     * an earlier call survives.
     */
    private Map<String, String> mSearchParams = new HashMap<>();
    private Gson mGson = new Gson();
    /**
     * Item clicks read this list by adapter position, so it is replaced on a first load and
     * extended on load-more in step with the adapter.
     */
    private List<CustomerListBean.DataBean> mElderListBean = new ArrayList<>();
    /**
     * Zero-based page number sent as pageNum; reset to 0 before each FIRST_LOAD request and
     * stepped back after a failed LOAD_MORE.
     */
    private int mPage = 0;//当前是第几页

    private int LOAD_MORE = 2;//requestType ，上拉加载更多
    private int FIRST_LOAD = 0;//requestType ，刷新或者第一次进入
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Category string sent as elderlyType; initView sets it to the check-in category, which is
     * what the first request sends.
     */
    private String mCurrentType;
    private String mStationId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound first, the adapter must exist before initLoadMore and
        // initRefreshLayout reach its load-more module, and inData runs last so the first request
        // starts only after every listener is in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_elder_list);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
        initAdapter();
        initLoadMore();
        initRefreshLayout();
        inData();
    }

    private void initView() {
        mSelf = this;
        // Both values come from the launching intent; stationId is sent unchanged with every
        // request, and a missing or empty stationName falls back to the fixed title.
        String stationName = getIntent().getStringExtra("stationName");
        mStationId = getIntent().getStringExtra("stationId");
        if (!TextUtils.isEmpty(stationName)) {
            mHeaderTvTitle.setText(stationName);
        } else {
            mHeaderTvTitle.setText("数据中心");
        }
        mCurrentType = "入住老人";
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mElderListRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab change starts a fresh list from page 0 with the loading dialog shown;
                // an id outside the four buttons only resets the page.
                mPage = 0;//从第一页开始加载该数据
                switch (checkedId) {
                    case R.id.elder_list_rb_check_in:
                        mCurrentType = "入住老人";
                        getElderInfo(FIRST_LOAD);
                        break;
                    case R.id.elder_list_rb_service:
                        mCurrentType = "服务老人";
                        getElderInfo(FIRST_LOAD);
                        break;
                    case R.id.elder_list_rb_create:
                        mCurrentType = "建档老人";
                        getElderInfo(FIRST_LOAD);
                        break;
                    case R.id.elder_list_rb_fit:
                        mCurrentType = "适龄老人";
                        getElderInfo(FIRST_LOAD);
                        break;
                }
            }
        });
    }

    private void initAdapter() {
        mElderListAdapter = new ElderSearchElderListAdapter(mSelf, R.layout.adapter_center_elder, mElderListBean);
        mElderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent i = new Intent(mSelf, AgedComplexFileActivity.class);
                i.putExtra("age_id", mElderListBean.get(position).ELDERUSER_ID);
                i.putExtra("sp_user_name", mElderListBean.get(position).NAME);
                startActivity(i);
            }
        });
        //设置老人列表
        mElderListRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mElderListAdapter.setAnimationEnable(true);
        mElderListRv.setAdapter(mElderListAdapter);
    }

    private void initRefreshLayout() {
        //设置下拉刷新的按钮的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while a refresh runs so a scroll cannot request the
                // next page during it; both response callbacks switch it back on.
                mElderListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPage = 0;//从第一页开始加载该数据
                getElderInfo(FIRST_LOAD);
            }
        });
    }

    private void initLoadMore() {
        //上拉加载更多数据
        mElderListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and the callbacks undo it on failure, so
                // the same page is asked for again: page 1 fails, mPage drops back to 0, and the
                // next scroll requests page 1 again.
                mPage++;
                getElderInfo(LOAD_MORE);
            }
        });

        //是否自动加载下一页
        mElderListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        mElderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void inData() {
        getElderInfo(FIRST_LOAD);
    }

    /**
     * Builds the request from the current fields and posts it; requestType decides whether the
     * loading dialog is shown and whether the response replaces the list (FIRST_LOAD) or is
     * appended to it (LOAD_MORE).
     */
    private void getElderInfo(final int requestType) {
        mSearchParams.clear();
        mSearchParams.put("userId", mUserId);//登陆用户的id
        mSearchParams.put("token", mToken);//本次登陆凭证
        mSearchParams.put("stationId", mStationId);//服务站的id
        mSearchParams.put("pageNum", "" + mPage);//页码
        mSearchParams.put("elderlyType", mCurrentType);//入住 服务 建档 适龄 老人
        //first load || refresh
        if (requestType == FIRST_LOAD) {
            // Only first loads, refreshes and tab switches create and show a dialog; a load-more
            // response dismisses the one kept from the last first load.
            mLoadingDialog = new AlertLoadingDialog(mSelf);
            mLoadingDialog.builder().show();
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String result) {
                // The dialog, refresh spinner and load-more switch are reset before parsing, so
                // they are cleared whether or not the server reports success.
                mLoadingDialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
                mElderListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                CustomerListBean customerRecordBean = mGson.fromJson(result, CustomerListBean.class);
                // When result is false the server message is shown, and only a LOAD_MORE undoes
                // its page increment and marks the load as failed so the user can retry.
                if (customerRecordBean.result) {
                    if (FIRST_LOAD == requestType) {// 第一次进入页面要加数据
                        mElderListBean = customerRecordBean.data;
                        mElderListAdapter.setList(mElderListBean);
                    } else {//上拉加载更多数据
                        mElderListBean.addAll(customerRecordBean.data);
                        mElderListAdapter.addData(customerRecordBean.data);
                    }
                    // A page shorter than PAGE_SIZE, an empty one included, ends load-more and
                    // shows the no-more message; a full page marks this load complete so the next
                    // scroll fetches mPage + 1.
                    if (customerRecordBean.data.size() < PAGE_SIZE) {
                        mElderListAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mElderListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    showMsg(customerRecordBean.msg);
                    if (requestType == LOAD_MORE) {
                        mPage--;
                        mElderListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String error) {
                // Only LOAD_MORE advanced mPage, so only it is stepped back here; loadMoreFail is
                // called for either request type.
                if (requestType == LOAD_MORE) {
                    mPage--;
                }
                mLoadingDialog.dismiss();
                showMsg(error);
                mSwipeRefreshLayout.setRefreshing(false);
                mElderListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mElderListAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_ll_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_ll_img:
                break;
        }
    }
}
