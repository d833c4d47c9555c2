/*
 * Shows a station's subsidy recharge records in a paged, swipe-refreshable list, filtered by an
 * optional start date, end date and name. newInstance stores the station id and name as arguments.
 * onCreateView inflates the layout once and calls initDataView, which reads the token and
 * arguments and hands off to initAdapter to build the list, wire refresh and load-more, and fetch
 * the first page. Every fetch goes through getRechargeRecord, which shares mParams and
 * mCurrentPage across calls: a fresh query rebuilds the filters and replaces the list, while
 * load-more reuses the last filters and appends. Click handling picks dates, searches, resets the
 * fields or closes the host activity.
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
import com.valritra.app.adapter.ProjectRechargeAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.SC105ProjectRechargeBean;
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

/**
 * <p>
 * 中心补贴充值记录
 */

public class CenterRechargeFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.recharge_tv_end_time)
    TextView mRechargeTvEndTime;
    @BindView(R.id.recharge_tv_start_time)
    TextView mRechargeTvStartTime;
    @BindView(R.id.recharge_ed_name)
    EditText mRechargeEdName;
    @BindView(R.id.recharge_list_rv)
    RecyclerView mRechargeListRv;
    @BindView(R.id.recharge_list_srl)
    SwipeRefreshLayout mRechargeListSrl;
    /**
     * The root view is kept when the fragment's view is recreated, so the list, adapter and
     * filters survive; see onCreateView.
     */
    private View mRootView;
    private String mToken;
    private String mEndTime;
    private String mStartTime;
    /**
     * Query parameters shared by every request. Only a fresh query clears and refills the filters,
     * so load-more pages keep the filters from the last search or refresh even if the fields have
     * changed since.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Number of the next page to request, starting at 1. Search and refresh reset it to 1, and
     * only a successful response advances it.
     */
    private int mCurrentPage = 1;
    private AlertLoadingDialog mLoadingDialog;
    private Gson mGson = new Gson();
    private List<SC105ProjectRechargeBean.DataBean.SubsidyRechargeListBean> mRechargeList;
    private ProjectRechargeAdapter mRechargeAdapter;
    private String mStationId;
    private String mStationName;
    private CenterRechargeFragment mSelf;
    private String mTargetName;

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * The keys stored here must match the ones initDataView reads back.
     */
    public static CenterRechargeFragment newInstance(String sp_station_id, String sp_station_name) {
        Bundle b = new Bundle();
        b.putString("sp_station_id", sp_station_id);
        b.putString("sp_station_name", sp_station_name);
        CenterRechargeFragment fragment = new CenterRechargeFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On the first call the layout is inflated, bound and the first fetch starts. Later calls
        // return the same view without reloading.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_recharge, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A view can have only one parent, so the cached root is detached from its previous
            // container before the framework adds it again; adding it while still attached would
            // throw.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // getArguments() is expected to be non-null, which holds when the fragment is built
        // through newInstance.
        mStationId = getArguments().getString("sp_station_id");
        mStationName = getArguments().getString("sp_station_name");
        mHeaderTvTitle.setText("中心充值记录");
        initAdapter();
    }

    private void initAdapter() {
        // The dialog is created before the first getRechargeRecord call below, which shows it for
        // fresh queries.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().setCancelable(true);
        mRechargeList = new ArrayList<>();
        mRechargeAdapter = new ProjectRechargeAdapter(R.layout.ad_project_expense, mRechargeList);
        // The adapter shows this view when the list holds no rows, for example after a search with
        // no matches.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRechargeAdapter.setEmptyView(emptyView);
        mRechargeListRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRechargeListRv.setAdapter(mRechargeAdapter);
        mRechargeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRechargeRecord(true);
            }
        });
        // With auto load-more on, reaching the end of the list calls getRechargeRecord(true).
        // Disabling it for pages that don't fill the screen keeps a short first page from starting
        // a load-more.
        mRechargeAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mRechargeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mRechargeListSrl.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRechargeListSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 1 reloads so a scroll cannot request
                // another page meanwhile. Each response switches it back on.
                mRechargeAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                getRechargeRecord(false);
            }
        });
        // The first fetch runs as a fresh query with page 1 and whatever the filter fields hold,
        // normally nothing.
        getRechargeRecord(false);
    }

    @OnClick({R.id.header_ll_back, R.id.recharge_tv_start_time, R.id.recharge_tv_end_time,
            R.id.recharge_tv_search, R.id.recharge_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.recharge_tv_end_time:
                // The picker writes the chosen date into the text view. The listener does nothing,
                // so the date only takes effect when the next search or refresh reads the field.
                PlaceSelectUtil.initTimePicker(getContext(), mRechargeTvEndTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String selectTime) {
                    }
                }, "day");
                break;
            case R.id.recharge_tv_start_time:
                PlaceSelectUtil.initTimePicker(getContext(), mRechargeTvStartTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String selectTime) {
                    }
                }, "day");
                break;
            // A search restarts at page 1 and rebuilds the filters from the current fields.
            case R.id.recharge_tv_search:
                mCurrentPage = 1;
                getRechargeRecord(false);
                break;
            // Reset only clears the fields; the shown list stays until the next search or refresh.
            case R.id.recharge_tv_reset:
                mRechargeTvEndTime.setText("");
                mRechargeTvStartTime.setText("");
                mRechargeEdName.setText("");
                break;
        }
    }

    /**
     * <p>
     * 查询充值记录
     *
     * @param isLoadMore 是否为加载更多
     */
    private void getRechargeRecord(boolean isLoadMore) {
        // The fields are read on every call, but on load-more they are not copied into mParams.
        mStartTime = mRechargeTvStartTime.getText().toString();
        mEndTime = mRechargeTvEndTime.getText().toString();
        mTargetName = mRechargeEdName.getText().toString();
        // Only a fresh query clears and refills the filters and shows the loading dialog;
        // load-more shows no dialog.
        if (!isLoadMore) {
            mParams.clear();
            if (!TextUtils.isEmpty(mStartTime)) {
                mParams.put("RECHARGEDT_start", mStartTime);
            }
            if (!TextUtils.isEmpty(mEndTime)) {
                mParams.put("RECHARGEDT_end", mEndTime);
            }
            if (!TextUtils.isEmpty(mTargetName)) {
                mParams.put("elderUserName", mTargetName);
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
        // These three keys are rewritten on every call, so the page number sent is always the
        // current counter.
        mParams.put("token", mToken);
        mParams.put("stationId", mStationId);
        mParams.put("currentPage", mCurrentPage + "");
        String url = HttpUrls.GET_CENTER_RECHARGE;
        VolleyUtils.getRequest(getContext(), url, mParams, Request.Method.GET, 45, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String s, int requestCode, String result) {
                // The dialog and the refresh spinner are both dismissed before parsing, so they
                // clear whatever the outcome.
                if (mLoadingDialog != null) {
                    mLoadingDialog.hide();
                }
                mRechargeListSrl.setRefreshing(false);
                mRechargeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // The JSON body is mapped onto SC105ProjectRechargeBean. Its result flag decides
                // success, and msg carries the server's message otherwise.
                SC105ProjectRechargeBean bean = mGson.fromJson(result, SC105ProjectRechargeBean.class);
                if (bean.result) {
                    // After a successful response the counter points at the next page. For example,
                    // loading page 1 leaves it at 2, and the next load-more requests page 2.
                    mCurrentPage += 1;
                    // Load-more appends the page. A fresh query empties the backing list, refills
                    // it and hands it to the adapter, so the old rows are replaced.
                    if (isLoadMore) {
                        mRechargeAdapter.addData(bean.data.subsidyRechargeList);
                    } else {
                        mRechargeList.clear();
                        mRechargeList.addAll(bean.data.subsidyRechargeList);
                        mRechargeAdapter.setList(mRechargeList);
                    }
                    // A page with fewer than 10 rows is taken as the last one. For example, 7 rows
                    // end load-more and show the no-more message, while exactly 10 rows leave it
                    // open for another request.
                    if (bean.data.subsidyRechargeList.size() < 10) {
                        mRechargeAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mRechargeAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // The page counter is not advanced on a failed result, so the next load-more
                    // asks for the same page again.
                    mRechargeAdapter.getLoadMoreModule().loadMoreFail();
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailure(String s, int requestCode, String errorMessage) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.hide();
                }
                mRechargeListSrl.setRefreshing(false);
                mRechargeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // A network error is handled like a failed result: the counter stays where it is
                // and load-more is marked as failed.
                mRechargeAdapter.getLoadMoreModule().loadMoreFail();
                showMsg(errorMessage);
            }
        });
    }

}
