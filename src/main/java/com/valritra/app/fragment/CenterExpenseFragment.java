/*
 * Shows a paged list of consumption records for one station, loaded over HTTP with Volley and
 * parsed with Gson. The station id and name come in as fragment arguments from newInstance, and
 * the token comes from shared preferences. onCreateView inflates and binds the layout once, then
 * sets up the adapter and issues the first request. Every load goes through getExpenseRecord. A
 * fresh load (first open, pull-to-refresh or search) rebuilds the filters from the date and name
 * inputs and replaces the list, while a load-more call keeps those filters and appends the next
 * page. mCurrentPage is shared by all these paths.
 */
package com.valritra.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProjectExpenseAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.SC105ProjectExpenseBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterExpenseFragment extends MyBaseFragment {
    @BindView(R.id.expense_ed_name)
    EditText mExpenseEdName;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.expense_list_srl)
    SwipeRefreshLayout mExpenseListSrl;
    @BindView(R.id.expense_list_rv)
    RecyclerView mExpenseListRv;
    @BindView(R.id.expense_tv_start_time)
    TextView mExpenseTvStartTime;
    @BindView(R.id.expense_tv_end_time)
    TextView mExpenseTvEndTime;

    /**
     * Login token, read in initDataView and sent with every request.
     */
    private String mToken;
    private String mStationId;
    private String mStationName;
    private View mRootView;
    private CenterExpenseFragment mSelf;
    /**
     * Backing list handed to the adapter. Fresh loads clear it and refill it.
     */
    private List<SC105ProjectExpenseBean.DataBean.ConsumptionListBean> mConsumptionListBeans;
    private ProjectExpenseAdapter mExpenseAdapter;
    /**
     * Query parameters shared by every request. Fresh loads rebuild the filter entries; load-more
     * calls keep the filters from the last fresh load and only overwrite the token, station and
     * page entries.
     */
    private Map<String, String> mParams = new HashMap();
    private String mStartTime;
    private String mEndTime;
    private String mTargetName;
    /**
     * Next page to request, starting at 1. For example, a first load sends page 1 and moves this
     * to 2, so the following load-more asks for page 2.
     */
    private int mCurrentPage = 1;
    private AlertLoadingDialog mLoadingDialog;
    private Gson mGson = new Gson();

    /**
     * Puts the station id and name into the argument bundle under the same keys that initDataView
     * reads them back with.
     */
    public static CenterExpenseFragment newInstance(String stationId, String stationName) {
        Bundle bundle = new Bundle();
        bundle.putString("sp_station_id", stationId);
        bundle.putString("sp_station_name", stationName);
        CenterExpenseFragment fragment = new CenterExpenseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null; this fragment inflates its layout in onCreateView instead.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view re-creation, so binding and the first load happen only
        // while it has not been inflated yet.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_expense, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A reused root may still be attached to its old container, and Android refuses to add
            // a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound header title and then builds
     * the list.
     */
    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mStationId = getArguments().getString("sp_station_id");
        mStationName = getArguments().getString("sp_station_name");
        mHeaderTvTitle.setText("中心消费记录");
        initAdapter();
    }

    private void initAdapter() {
        // The dialog must exist before the first getExpenseRecord call, since that method only
        // shows it when it is non-null.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().show();
        mConsumptionListBeans = new ArrayList<>();
        mExpenseAdapter = new ProjectExpenseAdapter(R.layout.ad_project_expense, mConsumptionListBeans);
        // The view is inflated with a null parent, so match-parent layout params are set
        // explicitly before it becomes the adapter's empty view.
        View empty = getLayoutInflater().inflate(R.layout.item_empty, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mExpenseAdapter.setEmptyView(empty);

        mExpenseListRv.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false));
        mExpenseListRv.setAdapter(mExpenseAdapter);
        //上拉加载更多
        mExpenseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //请求网络获取消费记录
                getExpenseRecord(true);
            }
        });
        //上拉加载更多--开关
        mExpenseAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the first page does not fill the list.
        mExpenseAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // The first request is a fresh load using whatever the filter inputs hold at that moment.
        getExpenseRecord(false);
        mExpenseListSrl.setColorSchemeColors(Color.rgb(47, 223, 189));
        mExpenseListSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 1 is refetched, so reaching the bottom
                // cannot start an append request in parallel. Both response callbacks switch it
                // back on.
                mExpenseAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                getExpenseRecord(false);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.expense_tv_start_time, R.id.expense_tv_end_time, R.id.expense_tv_search, R.id.expense_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                // Back finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.expense_tv_start_time:
                // The picker is given the start TextView. getExpenseRecord later reads the filter
                // from that view's text, and the callback here has an empty body.
                PlaceSelectUtil.initTimePicker(getContext(), mExpenseTvStartTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                    }
                },"day");
                break;
            case R.id.expense_tv_end_time:
                PlaceSelectUtil.initTimePicker(getContext(), mExpenseTvEndTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                    }
                },"day");
                break;
            case R.id.expense_tv_search:
                // Search starts a fresh load, which rebuilds the filters from the current inputs
                // and replaces the list.
                mCurrentPage = 1;
                getExpenseRecord(false);
                break;
            case R.id.expense_tv_reset:
                // Reset only clears the inputs. The list keeps its rows until the next search or
                // refresh.
                mExpenseTvStartTime.setText("");
                mExpenseTvEndTime.setText("");
                mExpenseEdName.setText("");
                break;
        }
    }

    /**
     * 获取消费记录
     */
    private void getExpenseRecord(boolean isLoadMore) {
        // Only fresh loads show the blocking dialog; load-more calls run without it.
        if (mLoadingDialog != null & !isLoadMore) {
            mLoadingDialog.show();
        }
        // The inputs are read on every call, but on a load-more call these values are not put into
        // mParams.
        mStartTime = mExpenseTvStartTime.getText().toString();
        mEndTime = mExpenseTvEndTime.getText().toString();
        mTargetName = mExpenseEdName.getText().toString();

        if (!isLoadMore) {
            mCurrentPage = 1;
            // Clearing the map first drops filters that were set last time but are now empty. For
            // example, after a search by name, a new search with a blank name sends no
            // elderuser_name.
            mParams.clear();
            if (!TextUtils.isEmpty(mStartTime)) {
                mParams.put("PREORDERDT_start", mStartTime);
            }
            if (!TextUtils.isEmpty(mEndTime)) {
                mParams.put("PREORDERDT_end", mEndTime);
            }
            if (!TextUtils.isEmpty(mTargetName)) {
                mParams.put("elderuser_name", mTargetName);
            }
        }
        // Token, station and page are written on every call and overwrite their previous entries
        // in the shared map.
        mParams.put("token", mToken);
        mParams.put("stationId", mStationId);
        mParams.put("currentPage", mCurrentPage + "");
        // The response arrives later. isLoadMore is captured so the callbacks know whether to hide
        // the dialog and whether to append or replace.
        VolleyUtils.getRequest(getContext(), HttpUrls.GET_CENTER_EXPENSE, mParams, Request.Method.GET, 45, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                if (mLoadingDialog != null & !isLoadMore) {
                    mLoadingDialog.hide();
                }
                // Both callbacks stop the refresh spinner and turn load-more back on after
                // onRefresh disabled it.
                mExpenseListSrl.setRefreshing(false);
                mExpenseAdapter.getLoadMoreModule().setEnableLoadMore(true);
                SC105ProjectExpenseBean SC105ProjectExpenseBean = mGson.fromJson(response, SC105ProjectExpenseBean.class);
                // The page advances only after a response whose result flag is true.
                if (SC105ProjectExpenseBean.result) {
                    mCurrentPage++;
                    if (isLoadMore) {//加载更多
                        // A load-more page is appended after the rows already shown.
                        mExpenseAdapter.addData(SC105ProjectExpenseBean.data.consumptionList);
                    } else {
                        // A fresh load replaces the contents of the backing list before handing it
                        // to the adapter.
                        mConsumptionListBeans.clear();
                        mConsumptionListBeans.addAll(SC105ProjectExpenseBean.data.consumptionList);
                        mExpenseAdapter.setList(mConsumptionListBeans);
                    }
                    // For example, a page of 7 rows ends paging and shows the toast. A page of
                    // exactly 10 leaves load-more open, so reaching the end sends one more request
                    // for the next page.
                    if (SC105ProjectExpenseBean.data.consumptionList.size() < 10) {//如果返回结果没有10条数据，则不再加载更多
                        mExpenseAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mExpenseAdapter.getLoadMoreModule().loadMoreComplete();//完成
                    }

                } else {
                    // On a false result mCurrentPage is not advanced, so a retry asks for the same
                    // page again.
                    mExpenseAdapter.getLoadMoreModule().loadMoreFail();
                    showMsg(SC105ProjectExpenseBean.msg);
                }
            }

            @Override
            public void onFailure(String tag, int requestCode, String msg) {
                if (mLoadingDialog != null & !isLoadMore) {
                    mLoadingDialog.hide();
                }
                mExpenseListSrl.setRefreshing(false);
                mExpenseAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // A failed request also leaves mCurrentPage unchanged, so a retry re-requests the
                // same page.
                mExpenseAdapter.getLoadMoreModule().loadMoreFail();//加载失败--点击重新加载
                showMsg(msg);
            }
        });
    }
}
