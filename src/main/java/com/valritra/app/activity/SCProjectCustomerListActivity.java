/*
 * Lists a project's service recipients, either as a paged list or behind a summary of counts per
 * status, with name search and a link to a map screen. initView reads the intent extras. An action
 * tag of "Sa" loads the paged list at once, while any other tag builds the status summary from the
 * count bean passed in. customerSearch and reformCustomerSearch share mParmas and the result
 * adapter: the first fetches matches for a typed name, the second fetches pages and backs
 * load-more. A non-empty success hides the summary layout and shows the result list, and the
 * summary adapter calls back through hideList and showList.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProjectCustomerItemAdapter;
import com.valritra.app.adapter.ProjectCustomerListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.SC105ProjectCustomerBean;
import com.valritra.app.base.SC105ProjectCustomerCountBean;
import com.valritra.app.base.bean.CustomerTypeBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SCProjectCustomerListActivity extends BaseActivity implements ProjectCustomerListAdapter.CheckDetailClickListener {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.ac_customer_rv_result)
    RecyclerView mAcCustomerRvResult;
    @BindView(R.id.ac_customer_ed_search)
    EditText mAcCustomerEdSearch;
    private SCProjectCustomerListActivity mSelf;
    private String mToken;
    private Map<String, String> mParmas = new HashMap<>();
    private Gson mGson = new Gson();
    private List<CustomerTypeBean.DataBean> mCustomerCountList;
    private String mProjectId;
    private ProjectCustomerListAdapter mProjectCustomerListAdapter;
    private String mStationId;
    private String mStationName;
    private String mStationType;
    private String mStationAddress;
    private SC105ProjectCustomerCountBean mCustomerCountBean;
    private ProjectCustomerItemAdapter mCustomerItemAdapter;
    /**
     * Item clicks read rows from this list by adapter position. Each search or refresh replaces
     * it, and each load-more extends it.
     */
    private List<SC105ProjectCustomerBean.DataBean> mCustomerItemList;
    /**
     * Number of rows in a full page; a response with fewer rows is treated as the last page.
     */
    private int PAGE_SIZE = 10;
    private int mPage = 1;
    @BindView(R.id.ac_customer_list_rl)
    RelativeLayout mAcCustomerListRl;
    @BindView(R.id.ac_customer_list)
    RecyclerView mAcCustomerList;
    @BindView(R.id.ac_customer_list_hide)
    TextView mAcCustomerListHide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_project_customer_list);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();

    }

    private void initView() {
        String mTag = getIntent().getStringExtra("action_tag");
        // May be null or carry a false result, in which case no summary list or adapter is
        // created.
        mCustomerCountBean = (SC105ProjectCustomerCountBean) getIntent().getSerializableExtra("bean");
        mHeaderTvTitle.setText("服务对象列表");
        mHeaderTvSave.setText("地图分布");
        mSelf = this;
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mProjectId = getIntent().getStringExtra("projectId");
        mStationId = getIntent().getStringExtra("sp_station_id");
        mStationName = getIntent().getStringExtra("sp_station_name");
        mStationType = getIntent().getStringExtra("sp_station_type");
        mStationAddress = getIntent().getStringExtra("sp_station_address");
        // With the "Sa" tag the first page is requested right away and the summary list is never
        // built.
        if ("Sa".equals(mTag)) {
            reformCustomerSearch(false);
        } else {
            mCustomerCountList = new ArrayList<>();
            if (mCustomerCountBean != null && mCustomerCountBean.result) {
                // Each status row gets a label, the count from the matching _$ field followed by
                // "人", and a numeric status code. For example, a _$3 of 12 becomes "12人" with code
                // 3.
                mCustomerCountList.add(new CustomerTypeBean.DataBean("服务中", mCustomerCountBean.data._$0 + "人", 0));
                mCustomerCountList.add(new CustomerTypeBean.DataBean("外地居住", mCustomerCountBean.data._$3 + "人", 3));
                mCustomerCountList.add(new CustomerTypeBean.DataBean("养老院", mCustomerCountBean.data._$6 + "人", 6));
                mCustomerCountList.add(new CustomerTypeBean.DataBean("住院", mCustomerCountBean.data._$4 + "人", 4));
                mCustomerCountList.add(new CustomerTypeBean.DataBean("拒绝服务", mCustomerCountBean.data._$2 + "人", 2));
                mCustomerCountList.add(new CustomerTypeBean.DataBean("去世", mCustomerCountBean.data._$5 + "人", 5));
                // The activity is passed as the CheckDetailClickListener and receives hideList and
                // showList.
                mProjectCustomerListAdapter = new ProjectCustomerListAdapter(mProjectId, mToken, R.layout.adapter_project_customer_item, mCustomerCountList, mSelf);
                mAcCustomerList.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                mAcCustomerList.setAdapter(mProjectCustomerListAdapter);
            }
        }
        mCustomerItemList = new ArrayList<>();
        mCustomerItemAdapter = new ProjectCustomerItemAdapter(mTag, R.layout.adapter_105project_customer_item, mCustomerItemList, mProjectId);
        mAcCustomerRvResult.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mAcCustomerRvResult.setAdapter(mCustomerItemAdapter);
        mCustomerItemAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more triggers only once the list overflows the screen, so an under-filled first
        // page does not fetch page 2 by itself.
        mCustomerItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mCustomerItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                reformCustomerSearch(true);
            }
        });
        // Position indexes mCustomerItemList, so that list must match what the adapter shows.
        mCustomerItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mSelf, AgedComplexFileActivity.class);
                intent.putExtra("age_id", mCustomerItemList.get(position).ELDERUSER_ID);
                intent.putExtra("sp_user_name", mCustomerItemList.get(position).NAME);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
            }
        });
        mAcCustomerEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false lets the editor
                // continue its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String mSearchName = mAcCustomerEdSearch.getText().toString().trim();
                    // A non-empty trimmed name runs a name search. Blank input falls back to the
                    // paged list in "Sa" mode, and otherwise shows the summary again.
                    if (!TextUtils.isEmpty(mSearchName)) {
                        customerSearch(mSearchName);
                    } else {
                        if ("Sa".equals(mTag)) {
                            reformCustomerSearch(false);
                        } else {
                            mAcCustomerListRl.setVisibility(View.VISIBLE);
                            mAcCustomerRvResult.setVisibility(View.GONE);
                        }
                    }
                    UIUtil.hideKeyboard(mSelf);
                }
                return false;
            }
        });
    }

    private void customerSearch(String searchName) {
        // Clearing removes any currentPage left by a paged request, so a name search carries only
        // the token, project id and name.
        mParmas.clear();
        mParmas.put("token", mToken);
        mParmas.put("subsidyId", mProjectId);
        mParmas.put("elderlyName", searchName);
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_CUSTOMER, mParmas, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String customTag, int successResultCode, String responseInfo) {
                Log.e("sdad", responseInfo);
                SC105ProjectCustomerBean mCustomerItemBean = mGson.fromJson(responseInfo, SC105ProjectCustomerBean.class);
                if (mCustomerItemBean.result) {
                    // An empty match shows a message and returns before the adapter or visibility
                    // is touched, so the previous results stay on screen.
                    if (mCustomerItemBean.data.size() == 0) {
                        showMsg("无相关用户信息，请检查是否输入有误");
                        return;
                    }
                    mCustomerItemList = mCustomerItemBean.data;
                    mCustomerItemAdapter.setList(mCustomerItemList);
                    // The load-more state is set after setList, which resets it.
                    if (mCustomerItemBean.data.size() < PAGE_SIZE) {
                        // Both branches end load-more, so name results are not paged further; only
                        // the short-result case also shows the no-more message.
                        mCustomerItemAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mCustomerItemAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    // The view switches to the results list only after a non-empty match.
                    mAcCustomerListRl.setVisibility(View.GONE);
                    mAcCustomerRvResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String customTag, int errorResultCode, String errorResultInfo) {
                showMsg(errorResultInfo);
            }
        });
    }

    private void reformCustomerSearch(boolean isLoadmore) {
        if (!isLoadmore) {//不是上拉加载更多，则是重新获取List集合
            mPage = 1;
        }
        // Clearing drops any elderlyName left by a name search, so paging returns unfiltered rows.
        mParmas.clear();
        mParmas.put("token", mToken);
        mParmas.put("currentPage", mPage + "");
        mParmas.put("subsidyId", mProjectId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_CUSTOMER, mParmas, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String customTag, int successResultCode, String responseInfo) {
                // Turns load-more back on at every response, before the result is parsed.
                mCustomerItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                SC105ProjectCustomerBean mCustomerItemBean = mGson.fromJson(responseInfo, SC105ProjectCustomerBean.class);
                if (mCustomerItemBean.result) {
                    // Example: page 1 succeeds and mPage becomes 2, so the next scroll to the end
                    // posts currentPage=2.
                    mPage = mPage + 1;
                    if (!isLoadmore) {//不是上拉加载更多，则是重新获取List集合
                        // A refresh makes the response list the held list, replacing any
                        // name-search results.
                        mCustomerItemList = mCustomerItemBean.data;
                        mCustomerItemAdapter.setList(mCustomerItemList);
                    } else {//上拉加载更多，则是添加List集合
                        mCustomerItemList.addAll(mCustomerItemBean.data);
                        mCustomerItemAdapter.addData(mCustomerItemBean.data);
                    }
                    //加载更多
                    if (mCustomerItemBean.data.size() < PAGE_SIZE) {
                        // For example, 4 rows ends load-more with a no-more message, while 10 rows
                        // completes it so another page can be requested.
                        mCustomerItemAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mCustomerItemAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // An empty page also shows the no-match message and returns, leaving the
                    // summary layout visible; the load-more state was already set above.
                    if (mCustomerItemBean.data.size() == 0) {
                        showMsg("无相关用户信息，请检查是否输入有误");
                        return;
                    }
                    mAcCustomerListRl.setVisibility(View.GONE);
                    mAcCustomerRvResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String customTag, int errorResultCode, String errorResultInfo) {
                // A failed first page only shows the error; a failed load-more also puts the
                // footer into the failed state.
                if (isLoadmore) {
                    mCustomerItemAdapter.getLoadMoreModule().loadMoreFail();
                }
                showMsg(errorResultInfo);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.ac_customer_list, R.id.ac_customer_list_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_customer_list_hide:
                // Re-attaching the summary adapter shows its rows again, and the hide control is
                // removed.
                mAcCustomerList.setAdapter(mProjectCustomerListAdapter);
                mAcCustomerListHide.setVisibility(View.GONE);
                break;
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                // Opens the map host with the station extras, passing the project id as item_id.
                Intent intent = new Intent(mSelf, FragmentHostActivity.class);
                intent.putExtra("sp_station_address", mStationAddress);
                intent.putExtra("action_tag", "sp_station_map_target");
                intent.putExtra("sp_station_id", mStationId);
                intent.putExtra("sp_userType", "user_type_aged");
                intent.putExtra("sp_station_name", mStationName);
                intent.putExtra("item_id", mProjectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void hideList() {
        // Callback from the summary adapter through CheckDetailClickListener.
        mAcCustomerListHide.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        mAcCustomerListHide.setVisibility(View.VISIBLE);
    }
}
