/*
 * Shows a paged, single-column list of punishment records for one user, with pull-to-refresh and
 * automatic load-more. onCreateView builds the view once and reuses it afterwards. On first build
 * initDataView reads the token from shared preferences and the user id from the arguments, falling
 * back to the stored id, and initAdapter then wires the adapter and sends the first request.
 * mCurrentPage is the state shared by every request path: refresh resets it to 1, each successful
 * response increments it, and load-more sends whatever it holds. A page with fewer than 10 rows
 * ends paging.
 */
package com.valritra.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.PunishmentRecordAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.PunishmentBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformanceRecordFragment extends MyBaseFragment {
    @BindView(R.id.performance_record_rv)
    RecyclerView mPerformaceRecordRv;
    @BindView(R.id.performance_record_srl)
    SwipeRefreshLayout mPerformaceRecordSRL;

    private View mRootView;
    private Map<String, String> mParams = new HashMap<>();
    private PunishmentRecordAdapter mPunishmentAdapter;
    /**
     * Same list object the adapter was built with; full reloads clear and refill it in place,
     * while load-more goes through addData.
     */
    private List<PunishmentBean.DataBean> mPunishmentBeanList;
    /**
     * Page to request next: starts at 1, is reset to 1 by pull-to-refresh, and is incremented
     * after every successful result, including one with null data.
     */
    private int mCurrentPage = 1;
    private String mUserName;
    private String mUserId;
    private String mToken;
    private Gson mGson = new Gson();
    private AlertLoadingDialog mLoadingDialog;
    private PerformanceRecordFragment mSelf;

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * The argument keys match the preference keys read in initDataView.
     */
    public static PerformanceRecordFragment newInstance(String UserName, String UserId) {
        Bundle bundle = new Bundle();
        bundle.putString("sp_user_name", UserName);
        bundle.putString("sp_id", UserId);
        PerformanceRecordFragment mPunishFragment = new PerformanceRecordFragment();
        mPunishFragment.setArguments(bundle);
        return mPunishFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root is detached from its old parent first because a View can have only one
        // parent.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_performence_record, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = getArguments().getString("sp_id");
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty argument falls back to
        // the id in preferences.
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        }
        mUserName = getArguments().getString("sp_user_name");
        initAdapter();
    }

    private void initAdapter() {
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mPunishmentBeanList = new ArrayList<>();
        mPunishmentAdapter = new PunishmentRecordAdapter(R.layout.adapter_punishment_item, mPunishmentBeanList);
        // Inflated with a null parent, so layout params are set by hand; MATCH_PARENT lets the
        // empty view fill the RecyclerView when there are no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPunishmentAdapter.setEmptyView(emptyView);
        mPerformaceRecordRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mPerformaceRecordRv.setAdapter(mPunishmentAdapter);

        // Fires when the user scrolls to the list end, and requests mCurrentPage in append mode.
        mPunishmentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPunishmentRecord(true);

            }
        });
        mPunishmentAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page that does not fill the screen does not trigger a second
        // request at once.
        mPunishmentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        getPunishmentRecord(false);

        mPerformaceRecordSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        mPerformaceRecordSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so a scroll cannot request a page
                // from the old sequence while page 1 reloads; both response paths switch it back
                // on.
                mPunishmentAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                getPunishmentRecord(false);
            }
        });
    }

    /**
     * When loadmore is true the response rows are appended to the adapter; when it is false they
     * replace the list. token, userId and the page number are sent.
     */
    private void getPunishmentRecord(boolean loadmore) {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("userId", mUserId);
        params.put("currentPage", mCurrentPage + "");
        VolleyUtils.stringRequest(getContext(), HttpUrls.PUNISHMENT_RECORD, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int method, String response) {
                // The refresh spinner and load-more are reset before parsing, so both recover
                // whatever the result.
                mPerformaceRecordSRL.setRefreshing(false);
                mPunishmentAdapter.getLoadMoreModule().setEnableLoadMore(true);
                PunishmentBean mPerformanceBean = mGson.fromJson(response, PunishmentBean.class);
                if (mPerformanceBean.result) {
                    // Advanced before the data check. Example: after page 1 succeeds, mCurrentPage
                    // is 2 and the next load-more asks for page 2.
                    mCurrentPage++;
                    // With a successful result but null data, a first load or refresh clears the
                    // list so the adapter shows the empty view; a load-more just ends loading.
                    if (mPerformanceBean.data == null) {
                        if (loadmore) {
                            mPunishmentAdapter.getLoadMoreModule().loadMoreEnd();
                            showMsg("没有更多了");
                            return;
                        }
                        showMsg("暂无相关记录");
                        mPunishmentBeanList.clear();
                        mPunishmentAdapter.setList(mPunishmentBeanList);
                        return;
                    }
                    if (loadmore) {
                        mPunishmentAdapter.addData(mPerformanceBean.data);
                    } else {
                        mPunishmentBeanList.clear();
                        mPunishmentBeanList.addAll(mPerformanceBean.data);
                        mPunishmentAdapter.setList(mPunishmentBeanList);
                    }
                    // 10 is the size treated as a full page. A page of 7 rows ends loading; a page
                    // of exactly 10 leaves load-more armed, and if the next page is empty the
                    // null-data branch ends it.
                    if (mPerformanceBean.data.size() < 10) {
                        mPunishmentAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mPunishmentAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // The page number is not advanced on a failed result, so a retried load-more
                    // asks for the same page; loadMoreFail puts the footer into its failure state.
                    showMsg(mPerformanceBean.msg);
                    if (loadmore) {
                        mPunishmentAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String url, int method, String message) {
                // Mirrors the failed-result branch: the page stays, load-more is marked failed in
                // append mode, and the request layer's message is shown.
                mPerformaceRecordSRL.setRefreshing(false);
                mPunishmentAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (loadmore) {
                    mPunishmentAdapter.getLoadMoreModule().loadMoreFail();
                }
                showMsg(message);
            }
        });
    }
}
