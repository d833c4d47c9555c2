/*
 * Shows one station's join requests, filtered by review status, loaded page by page over HTTP with
 * Volley and parsed with Gson. Three radio buttons choose the status: a shared listener maps the
 * checked button to mStatus and starts a fresh load. Pull-to-refresh also starts a fresh load, and
 * scrolling to the end appends the next page. Every load goes through getUserList, which rebuilds
 * all query parameters from the current token, station, status and page. mCurrentPage advances
 * only after a response with code 200.
 */
package com.valritra.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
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
import com.valritra.app.adapter.CenterJoinUserAdapter;
import com.valritra.app.base.CenterJoinUserBean;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterJoinUserFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.joinUser_rb_unreviewed)
    RadioButton mJoinUserRbUnreviewed;
    @BindView(R.id.joinUser_rb_reviewed)
    RadioButton mJoinUserRbReviewed;
    @BindView(R.id.joinUser_rb_refused)
    RadioButton mJoinUserRbRefused;
    @BindView(R.id.joinUser_rv)
    RecyclerView mJoinUserRv;
    @BindView(R.id.joinUser_srl)
    SwipeRefreshLayout mJoinUserSrl;

    private String mToken;
    private String mStationId;
    private String mStationName;
    private View mRootView;
    private CenterJoinUserFragment mSelf;
    /**
     * Backing list given to the adapter. Fresh loads clear it and refill it.
     */
    private List<CenterJoinUserBean.DataDTO> mConsumptionListBeans;
    private CenterJoinUserAdapter mCenterJoinUserAdapter;
    /**
     * Query parameters, cleared and fully rebuilt on every request.
     */
    private Map<String, String> mParams = new HashMap();
    /**
     * Next page to request. For example, a fresh load sends 1 and moves this to 2 on success, so
     * the next load-more sends 2.
     */
    private int mCurrentPage = 1;
    private AlertLoadingDialog mLoadingDialog;
    private Gson mGson = new Gson();
    // 当前审核状态：0 未审核，1 审核通过，2 审核不通过
    private String mStatus = "0";

    /**
     * Stores the station id and name under the keys that initDataView reads back.
     */
    public static CenterJoinUserFragment newInstance(String stationId, String stationName) {
        Bundle bundle = new Bundle();
        bundle.putString("sp_station_id", stationId);
        bundle.putString("sp_station_name", stationName);
        CenterJoinUserFragment fragment = new CenterJoinUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null; the layout is inflated in onCreateView instead.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding, listeners and the first load happen only on the first call. Later calls reuse
        // the kept root view.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_join_user, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // The kept root is detached from any old container, because Android will not add a
            // view that already has a parent.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mStationId = getArguments().getString("sp_station_id");
        mStationName = getArguments().getString("sp_station_name");
        mHeaderTvTitle.setText("中心加入用户管理");
        // 切换审核状态时重新加载第一页
        CompoundButton.OnCheckedChangeListener tabListener = (button, checked) -> {
            // The listener also fires when a button is unchecked. Only the checked call sets the
            // status and loads, so an uncheck event never sends a request.
            if (checked) {
                // Any button other than reviewed or refused maps to "0". For example, checking the
                // refused button sets "2".
                mStatus = button == mJoinUserRbReviewed ? "1" : button == mJoinUserRbRefused ? "2" : "0";
                getUserList(false);
            }
        };
        // All three buttons share one listener, which tells them apart by identity.
        mJoinUserRbUnreviewed.setOnCheckedChangeListener(tabListener);
        mJoinUserRbReviewed.setOnCheckedChangeListener(tabListener);
        mJoinUserRbRefused.setOnCheckedChangeListener(tabListener);
        initAdapter();
    }

    private void initAdapter() {
        // Created before the first getUserList call, which shows the dialog only when it is
        // non-null.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().show();
        mConsumptionListBeans = new ArrayList<>();
        mCenterJoinUserAdapter = new CenterJoinUserAdapter(R.layout.adapter_center_join_user_item, mConsumptionListBeans);
        // The view is inflated without a parent, so match-parent params are set explicitly before
        // it becomes the empty view.
        View empty = getLayoutInflater().inflate(R.layout.item_empty, null);
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCenterJoinUserAdapter.setEmptyView(empty);

        mJoinUserRv.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false));
        mJoinUserRv.setAdapter(mCenterJoinUserAdapter);
        //上拉加载更多
        mCenterJoinUserAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getUserList(true);
            }
        });
        //上拉加载更多--开关
        mCenterJoinUserAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the first page does not fill the list.
        mCenterJoinUserAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        getUserList(false);
        mJoinUserSrl.setColorSchemeColors(Color.rgb(47, 223, 189));
        mJoinUserSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while page 1 is refetched, so no append request runs
                // alongside it. Both response callbacks turn it back on.
                mCenterJoinUserAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                getUserList(false);
            }
        });
    }

    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.header_ll_back) {
            // Back finishes the whole host activity.
            getActivity().finish();
        }
    }

    /**
     * 获取加入申请列表：按选中的审核状态分页查询（0 未审核，1 审核通过，2 审核不通过）
     */
    private void getUserList(boolean isLoadMore) {
        // Only fresh loads show the blocking dialog.
        if (mLoadingDialog != null & !isLoadMore) {
            mLoadingDialog.show();
        }
        if (!isLoadMore) {
            mCurrentPage = 1;
        }
        // The map is cleared on every call, so a load-more request carries the status that is
        // selected now.
        mParams.clear();
        mParams.put("token", mToken);
        mParams.put("stationId", mStationId);
        mParams.put("status", mStatus);
        mParams.put("currentPage", mCurrentPage + "");
        // isLoadMore is captured by the callbacks, which use it to decide whether to hide the
        // dialog and whether to append or replace.
        VolleyUtils.getRequest(getContext(), HttpUrls.STATION_JOIN_USER_LIST, mParams, Request.Method.GET, 45, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                if (mLoadingDialog != null & !isLoadMore) {
                    mLoadingDialog.hide();
                }
                mJoinUserSrl.setRefreshing(false);
                mCenterJoinUserAdapter.getLoadMoreModule().setEnableLoadMore(true);
                CenterJoinUserBean bean = mGson.fromJson(response, CenterJoinUserBean.class);
                // code is checked for null first because comparing it with 200 unboxes it. A
                // missing code counts as a failure.
                if (bean.code != null && bean.code == 200) {
                    mCurrentPage++;
                    if (isLoadMore) {
                        // Appends the page after the rows already shown.
                        mCenterJoinUserAdapter.addData(bean.data);
                    } else {
                        mConsumptionListBeans.clear();
                        mConsumptionListBeans.addAll(bean.data);
                        mCenterJoinUserAdapter.setList(mConsumptionListBeans);
                    }
                    // Fewer than 10 rows marks the last page and ends paging, without a toast.
                    // Exactly 10 rows keep load-more open.
                    if (bean.data.size() < 10) {
                        mCenterJoinUserAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        mCenterJoinUserAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // The page is not advanced on failure, so a retry asks for the same page.
                    mCenterJoinUserAdapter.getLoadMoreModule().loadMoreFail();
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailure(String tag, int requestCode, String msg) {
                if (mLoadingDialog != null & !isLoadMore) {
                    mLoadingDialog.hide();
                }
                mJoinUserSrl.setRefreshing(false);
                mCenterJoinUserAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // As with a non-200 response, mCurrentPage stays the same and load-more is marked
                // failed, so a retry re-requests that page.
                mCenterJoinUserAdapter.getLoadMoreModule().loadMoreFail();
                showMsg(msg);
            }
        });
    }
}
