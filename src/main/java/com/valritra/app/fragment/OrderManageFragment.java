/*
 * Shows a paged, filterable list of orders for the station id read from shared preferences,
 * fetching pages with a POST request and rendering them through OrderManageListAdapter. First
 * display, swipe-to-refresh, the search action on either text field, picking a start or end date,
 * the reset header button and an EventBus refresh event all call getOrderList(false), which
 * restarts at page 1. Scrolling to the end calls getOrderList(true) to append the next page.
 * mCurrentPage and mLoadGeneration are shared between these calls and their asynchronous replies:
 * the page number advances only on a successful reply, and replies from superseded fresh loads are
 * discarded.
 */
package com.valritra.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.OrderManageListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.OrderManageListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderManageFragment extends MyBaseFragment {
    /**
     * Stores param1 in the arguments bundle under "fragment_content" so it survives fragment
     * recreation.
     */
    public static OrderManageFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("fragment_content", param1);
        OrderManageFragment fragment = new OrderManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private OrderManageFragment mSelf;
    Unbinder unbinder;
    private View mRootView;
    private Gson mGson = new Gson();
    /**
     * Threshold for detecting the last page: a reply with fewer items than this ends paging.
     */
    private int PAGE_SIZE = 10;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Next page to request, counted from 1. Fresh loads reset it to 1 and only a successful reply
     * increments it, so a failed load-more asks for the same page again.
     */
    private int mCurrentPage;
    private String mStationId;
    /**
     * Advanced on every fresh load so replies to requests made before it are ignored.
     */
    private int mLoadGeneration;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.order_manage_rv)
    RecyclerView mOrderManageRv;
    @BindView(R.id.order_manage_srl)
    SwipeRefreshLayout mOrderSRL;
    @BindView(R.id.order_manage_ed_target)
    EditTextWithDelAndClear mOrderManageEdTarget;
    @BindView(R.id.order_manage_ed_nurse)
    EditTextWithDelAndClear mOrderManageEdNurse;
    @BindView(R.id.order_manage_tv_start_time)
    TextView mOrderTvStartTime;
    @BindView(R.id.order_manage_tv_end_time)
    TextView mOrderTvEndTime;

    private OrderManageListAdapter mOrderManageListAdapter;
    /**
     * The list the adapter was built with. Fresh loads clear and refill it in place, and
     * showOrderDetail indexes into it by the clicked position.
     */
    private List<OrderManageListBean.DataBean> mOrderList;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and initialised only once per fragment instance. When the view
        // is requested again, the same view is reused, so the loaded list, filters and listeners
        // survive.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_order_manage, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A view can have only one parent, so it is detached from its previous container;
            // adding it again without this makes Android throw.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Binding on every call refreshes the view fields and keeps the latest Unbinder in
        // unbinder.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("工单管理");
        mHeaderTvSave.setText("重置");
        // EventBus rejects registering the same subscriber twice, so registration is guarded by
        // this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initAdapter must run before getOrderList, whose reply writes into mOrderList and the
        // adapter created there. mStationId and mLoadingDialog must also be set first, because
        // every request sends STATION_ID and every fresh load shows the dialog.
        initAdapter();
        mCurrentPage = 1;
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mLoadingDialog = new AlertLoadingDialog(getActivity());
        mLoadingDialog.builder().show();
        getOrderList(false);

        // The search key on either field starts a fresh load using the current contents of all
        // four filters. Returning true marks the action as handled; any other action returns false
        // and is left to the default handling.
        mOrderManageEdTarget.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtil.hideSoftInputFromWindow(getActivity());
                    getOrderList(false);
                    flag = true;
                }
                return flag;
            }
        });
        mOrderManageEdNurse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtil.hideSoftInputFromWindow(getActivity());
                    getOrderList(false);
                    flag = true;
                }
                return flag;
            }
        });
    }


    private void initAdapter() {
        mOrderList = new ArrayList<>();
        mOrderManageListAdapter = new OrderManageListAdapter(R.layout.adapter_order_manage_list, mOrderList);
        mOrderManageRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mOrderManageRv.setAdapter(mOrderManageListAdapter);
        // Called by the adapter's load-more module when the list nears its end. It requests
        // mCurrentPage, which already points one past the last page received.
        mOrderManageListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                boolean mIsLoadMore = true;
                getOrderList(mIsLoadMore);
            }
        });
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOrderManageListAdapter.setEmptyView(emptyView);
        // Auto load-more is on, but it is disabled while the items do not fill the screen, so a
        // short first page never triggers an extra request by itself.
        mOrderManageListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mOrderManageListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mOrderManageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showOrderDetail(position);
            }
        });
        mOrderSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        mOrderSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a pull-to-refresh so a scroll-triggered page
                // request cannot run alongside the page-1 reload. Every reply that is not
                // discarded switches it back on.
                mOrderManageListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                boolean isLoadMore = false;
                getOrderList(isLoadMore);
            }
        });
    }

    /**
     * Opens a popup for the tapped order. Both listener callbacks are empty, so dismissing or
     * selecting in the popup leaves the list unchanged.
     */
    private void showOrderDetail(int position) {
        OrderManageListBean.DataBean item = mOrderList.get(position);
        PopUtil.showOrder(getActivity(), item, new PopUtil.PopListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onSelected(String result) {

            }
        });
    }

    /**
     * Delivered on the main thread because the handler touches views. Only the
     * REFRESH_WORK_TASK_LIST action starts a fresh load; other refresh events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataList(RefreshDataEvent event) {
        if (event.ActionTAG.equals(EventBusConfig.REFRESH_WORK_TASK_LIST)) {
            getOrderList(false);
        }
    }

    /**
     * A fresh load (mIsLoadMore false) shows the dialog, resets to page 1 and bumps
     * mLoadGeneration. A load-more keeps both, so it shares the generation of the fresh load
     * before it. Example: the first load takes generation 1, then the user searches before it
     * replies, which sets generation 2. The late generation-1 reply, and any load-more issued
     * under generation 1, fail the check and are dropped.
     */
    private void getOrderList(final boolean mIsLoadMore) {
        if (!mIsLoadMore) {
            mLoadingDialog.show();
            mCurrentPage = 1;
            mLoadGeneration++;
        }
        final int generation = mLoadGeneration;
        // Filters are read from the views at call time. Empty ones are left out of the request
        // rather than sent blank.
        String user_name = mOrderManageEdNurse.getText().toString();
        String elderuser_name = mOrderManageEdTarget.getText().toString();
        String start = mOrderTvStartTime.getText().toString();
        String end = mOrderTvEndTime.getText().toString();

        Map<String, String> mMap = new HashMap<>();
        // The page number is sent as text because the request map holds only strings.
        mMap.put("currentPage", mCurrentPage + "");
        mMap.put("STATION_ID", mStationId);
        if (!TextUtils.isEmpty(user_name)) {
            mMap.put("user_name", user_name);
        }
        if (!TextUtils.isEmpty(elderuser_name)) {
            mMap.put("elderuser_name", elderuser_name);
        }
        if (!TextUtils.isEmpty(start)) {
            mMap.put("buydate_start", start);
        }
        if (!TextUtils.isEmpty(end)) {
            mMap.put("buydate_end", end);
        }
        VolleyUtils.stringRequest(getActivity(), HttpUrls.GET_ORDER_LIST, mMap, Request.Method.POST, 21, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int serverActionCode, String msg) {
                // Checked before touching any view or list, so a superseded reply cannot overwrite
                // newer results or hide the dialog of the request still running.
                if (generation != mLoadGeneration) {
                    return;
                }
                mLoadingDialog.hide();
                mOrderSRL.setRefreshing(false);
                mOrderManageListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                OrderManageListBean mOrderManageListBean = mGson.fromJson(msg, OrderManageListBean.class);
                if (mOrderManageListBean.result) {
                    // Example: after page 1 of a fresh load succeeds, mCurrentPage becomes 2, so
                    // the next scroll-triggered load asks for page 2.
                    mCurrentPage = mCurrentPage + 1;
                    if (!mIsLoadMore) {
                        // A fresh load replaces the contents of the shared list in place, while a
                        // load-more appends through the adapter.
                        mOrderList.clear();
                        mOrderList.addAll(mOrderManageListBean.data);
                        mOrderManageListAdapter.setList(mOrderList);
                    } else {
                        mOrderManageListAdapter.addData(mOrderManageListBean.data);
                    }
                    // Example: with PAGE_SIZE 10, a reply of 7 items ends paging and tells the
                    // user there is nothing more. A reply of exactly 10 keeps paging open, even if
                    // the next page turns out to be empty.
                    if (mOrderManageListBean.data.size() < PAGE_SIZE) {
                        mOrderManageListAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mOrderManageListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // When result is false the server's msg is shown, and the list and page number
                    // stay as they were.
                    showMsg(mOrderManageListBean.msg);
                }
            }

            @Override
            public void onFailure(String url, int serverActionCode, String msg) {
                // Same stale-reply check. On failure the page number is not advanced, and
                // loadMoreFail lets the load-more footer retry the same page.
                if (generation != mLoadGeneration) {
                    return;
                }
                mOrderSRL.setRefreshing(false);
                mLoadingDialog.hide();
                mOrderManageListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mOrderManageListAdapter.getLoadMoreModule().loadMoreFail();
                showMsg(msg);
            }
        });
    }


    @OnClick({R.id.header_iv_img, R.id.order_manage_tv_end_time, R.id.header_tv_save, R.id.header_ll_back, R.id.order_manage_tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_manage_tv_start_time: {
                UIUtil.hideKeyboard(getActivity());
                // The callback ignores dataTime and reloads from the text views, so the new range
                // takes effect only through what the picker puts into mOrderTvStartTime.
                PlaceSelectUtil.initTimePicker(getContext(), mOrderTvStartTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String dataTime) {
                        getOrderList(false);
                    }
                }, "day");
                break;
            }
            case R.id.order_manage_tv_end_time: {
                UIUtil.hideKeyboard(getActivity());
                // Same as the start picker but for mOrderTvEndTime; either bound may be set alone,
                // since empty ones are not sent.
                PlaceSelectUtil.initTimePicker(getContext(), mOrderTvEndTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String dataTime) {
                        getOrderList(false);
                    }
                }, "day");
                break;
            }
            case R.id.header_tv_save: {
                // Clears all four filters before the fresh load, so the reload is filtered only by
                // the station id.
                mOrderTvEndTime.setText("");
                mOrderTvStartTime.setText("");
                mOrderManageEdNurse.setText("");
                mOrderManageEdTarget.setText("");
                getOrderList(false);
                break;
            }
            case R.id.header_ll_back: {
                // Back ends the hosting activity rather than returning to an earlier fragment.
                getActivity().finish();
                break;
            }
        }
    }

    /**
     * Unregistering here, not in onDestroyView, matches registration in initDataView, which runs
     * once per instance because the root view is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
