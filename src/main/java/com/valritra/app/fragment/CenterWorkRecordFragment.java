/*
 * Shows one station's work records as a paged list with pull-to-refresh and load-more, switching
 * among home, hospital, kitchen and outdoor records through a radio group. onCreateView inflates
 * and binds the layout once, initDataView reads the token, user data and station arguments, and
 * initAdapter wires the list, its click, load-more and refresh handlers, then starts the first
 * fetch. getWorkRecord picks the endpoint from mCurrentRecordType and the page from mCurrentPage;
 * its callback either replaces or appends the list and advances the page. mCurrentPage, mParams
 * and mCenterWorkRecordList are shared by every request path.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.UnReadMessageItemDetailActivity;
import com.valritra.app.adapter.CenterWorkRecordAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.bean.CenterWorkRecordBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterWorkRecordFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.center_word_record_rb_home)
    RadioButton mCenterWordRecordRbHome;
    @BindView(R.id.center_word_record_rb_hospital)
    RadioButton mCenterWordRecordRbHospital;
    @BindView(R.id.center_word_record_rb_outdoor)
    RadioButton mCenterWordRecordRbOutdoor;
    @BindView(R.id.center_word_record_rg)
    RadioGroup mCenterWordRecordRg;
    @BindView(R.id.center_word_record_rv)
    RecyclerView mCenterWordRecordRv;
    @BindView(R.id.center_word_record_srl)
    SwipeRefreshLayout mCenterWordRecordSRL;

    private CenterWorkRecordFragment mSelf;
    private View mRootView;

    private String mToken;
    /**
     * initDataView reads these two argument keys back through getArguments() without a null check,
     * so the fragment should be created through this method.
     */
    public static CenterWorkRecordFragment newInstance(String stationId, String stationName) {
        Bundle args = new Bundle();
        args.putString("sp_station_id", stationId);
        args.putString("sp_station_name", stationName);
        CenterWorkRecordFragment fragment = new CenterWorkRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //缓存主页View，
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_work_record, container, false);
            // Binding must come before initDataView, which uses the bound views straight away.
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned for attachment again.
            ViewGroup vp = (ViewGroup) mRootView.getParent();
            if (vp != null) {
                vp.removeView(mRootView);
            }
        }
        return mRootView;
    }
    private String mStationId;
    private String mStationName;
    private AlertLoadingDialog mLoadingDialog;
    private String mCurrentUserId;
    private String mRight;
    private void initDataView() {
        mToken= SharePrefsUtil.getInstance().getString("sp_token");
        mStationId = getArguments().getString("sp_station_id");
        mStationName = getArguments().getString("sp_station_name");
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mLoadingDialog.setCancelable(true);

        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mRight= SharePrefsUtil.getInstance().getString("sp_right");

        mHeaderTvTitle.setText("中心工作记录");

        // Changing the category restarts at page 1 and reloads; an id matching none of the cases
        // keeps the previous category but still triggers a reload.
        mCenterWordRecordRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mCurrentPage = 1;
                switch (checkedId) {
                    case R.id.center_word_record_rb_home:
                        mCurrentRecordType = RECORD_TYPE_HOME;
                        break;
                    case R.id.center_word_record_rb_hospital:
                        mCurrentRecordType = RECORD_TYPE_HOSPITAL;
                        break;
                    case R.id.center_kitchen_record_rb_outdoor:
                        mCurrentRecordType = RECORD_TYPE_KITCHEN;
                        break;
                    case R.id.center_word_record_rb_outdoor:
                        mCurrentRecordType = RECORD_TYPE_OUTDOOR;
                        break;
                }
                getWorkRecord(false);
            }
        });
        // Runs last because initAdapter starts the first request, which needs the token and
        // station id read above.
        initAdapter();
    }
    private void initAdapter() {
        // This list is the one given to the adapter, and the item click handler reads records from
        // it by position.
        mCenterWorkRecordList = new ArrayList<>();
        mWorkRecordAdapter = new CenterWorkRecordAdapter(R.layout.adapter_center_work_record, mCenterWorkRecordList);
        mCenterWordRecordRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mCenterWordRecordRv.setAdapter(mWorkRecordAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWorkRecordAdapter.setEmptyView(emptyView);

        //上拉加载更多
        mWorkRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getWorkRecord(true);
            }
        });
        mWorkRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The first non-empty id wins, checked in the order patrol, work order, kitchen,
                // then information. Example: a record with an empty PATROL_RECORD_ID and
                // WORKORDER_ID "W1" opens with item_id "W1" and item_type "1".
                String itemId, itemType;
                if (!TextUtils.isEmpty(mCenterWorkRecordList.get(position).PATROL_RECORD_ID)) {
                    itemId = mCenterWorkRecordList.get(position).PATROL_RECORD_ID;
                    itemType = "2";
                } else if (!TextUtils.isEmpty(mCenterWorkRecordList.get(position).WORKORDER_ID)) {
                    itemId = mCenterWorkRecordList.get(position).WORKORDER_ID;
                    itemType = "1";
                } else if (!TextUtils.isEmpty(mCenterWorkRecordList.get(position).KITCHEN_ID)) {
                    itemId = mCenterWorkRecordList.get(position).KITCHEN_ID;
                    itemType = "9";
                } else {
                    itemId = mCenterWorkRecordList.get(position).information_id;
                    itemType = "6";
                }
                Intent intent = new Intent(getContext(), UnReadMessageItemDetailActivity.class);
                intent.putExtra("item_id", itemId);
                intent.putExtra("item_type", itemType);
                intent.putExtra("title", "记录详情");
                startActivity(intent);
            }
        });

        // Load-more fires on its own when the list is scrolled to its end, but not when the first
        // page does not fill the screen.
        mWorkRecordAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mWorkRecordAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        //下拉刷新监听
        mCenterWordRecordSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Load-more stays disabled during the refresh until either callback of getWorkRecord turns
        // it back on.
        mCenterWordRecordSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWorkRecordAdapter.getLoadMoreModule().setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                mCurrentPage = 1;
                getWorkRecord(false);
            }
        });
        getWorkRecord(false);
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Back closes the host activity, the worker view does nothing, and search reloads the first
     * page of the current category.
     */
    @OnClick({R.id.header_ll_back, R.id.center_word_record_tv_worker, R.id.center_word_record_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.center_word_record_tv_worker:
                break;
            case R.id.center_word_record_tv_search:
                getWorkRecord(false);
                break;
        }
    }

    private List<CenterWorkRecordBean.DataBean> mCenterWorkRecordList;
    private CenterWorkRecordAdapter mWorkRecordAdapter;
    /**
     * Reused across requests: a fresh load clears it, while a load-more overwrites the same keys.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Holds the next page to request; it starts at 1 and rises by one after each answered request.
     */
    private int mCurrentPage = 1;
    private Gson mGson = new Gson();

    private String RECORD_TYPE_HOME = "home";
    private String RECORD_TYPE_HOSPITAL = "hospital";
    private String RECORD_TYPE_OUTDOOR = "outdoor";
    private String RECORD_TYPE_KITCHEN = "kitchen";
    /**
     * Compared with equals in getWorkRecord, where any value other than home, hospital or kitchen
     * selects the outdoor endpoint.
     */
    private String mCurrentRecordType = RECORD_TYPE_HOME;

    /**
     * 获取工作记录列表数据
     */
    private void getWorkRecord(final boolean loadMore) {
        //区分获取哪个工作记录数据
        String url;
        if (mCurrentRecordType.equals(RECORD_TYPE_HOME)) {
            url = HttpUrls.GET_CENTER_HOME_RECORD;
        } else if (mCurrentRecordType.equals(RECORD_TYPE_HOSPITAL)) {
            url = HttpUrls.DAILY_WORK_RECORD_LIST;
        }else if (mCurrentRecordType.equals(RECORD_TYPE_KITCHEN)) {
            url = HttpUrls.KITCHEN_RECORD_LIST;
        } else {
            url = HttpUrls.GET_CENTER_OUTDOOR_RECORD;
        }
        // A fresh load restarts at page 1 and shows the loading dialog; a load-more keeps the page
        // the last response advanced to.
        if (!loadMore) {
            mCurrentPage = 1;
            mParams.clear();
            if (mLoadingDialog != null)
                mLoadingDialog.show();
        }
        mParams.put("stationId", "" + mStationId);
        mParams.put("currentPage", "" + mCurrentPage);
        mParams.put("token", mToken);

        // The callback parses the JSON body into CenterWorkRecordBean and updates the list on the
        // result flag.
        VolleyUtils.getRequest(getContext(), url, mParams, Request.Method.GET, 34, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url1, int dataKey, String data) {
                // Both callbacks stop the dialog and the refresh spinner and re-enable load-more,
                // undoing what onRefresh and a fresh load set up.
                if (mLoadingDialog != null)
                    mLoadingDialog.hide();
                mCenterWordRecordSRL.setRefreshing(false);
                mWorkRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                CenterWorkRecordBean centerWorkRecordBean = mGson.fromJson(data, CenterWorkRecordBean.class);
                // The page advances on every answered request, even when result is false. Example:
                // a fresh load asks for page 1 and leaves 2, so the next load-more asks for page 2
                // and leaves 3.
                mCurrentPage++;
                if (centerWorkRecordBean.result) {
                    if (loadMore) {
                        mWorkRecordAdapter.addData(centerWorkRecordBean.data);
                    } else {
                        mCenterWorkRecordList.clear();
                        mCenterWorkRecordList.addAll(centerWorkRecordBean.data);
                        mWorkRecordAdapter.setList(mCenterWorkRecordList);
                    }
                    // A page of fewer than 10 records is taken as the last. Example: 7 records end
                    // load-more and show the no-more message; exactly 10 allow another load.
                    if (centerWorkRecordBean.data.size() < 10) {
                        mWorkRecordAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mWorkRecordAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    showMsg(centerWorkRecordBean.msg);
                }
            }

            @Override
            public void onFailure(String url, int dataKey, String repeatMsg) {
                if (mLoadingDialog != null)
                    mLoadingDialog.hide();
                mCenterWordRecordSRL.setRefreshing(false);
                mWorkRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Marking the load as failed lets the user trigger the same page again, since
                // mCurrentPage was not advanced.
                mWorkRecordAdapter.getLoadMoreModule().loadMoreFail();
                showMsg(repeatMsg);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so its window is not left open after the fragment is
        // destroyed.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }
}
