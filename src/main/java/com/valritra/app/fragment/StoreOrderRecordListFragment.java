/*
 * Shows a paged list of store orders for the user id and token stored in preferences, with status
 * tabs, and opens a detail screen when a row is tapped. onCreateView inflates and binds the layout
 * once and keeps the root for reuse. On first creation it wires the tabs and adapter, then loads
 * page 1. Tab changes, EventBus refresh events and pull-up load-more all go through getData, which
 * shares mCurrentPage, mOrderStatus and mParams. EventBus registration is made in onCreateView,
 * directly or through initView, and undone in onDestroyView, so the two must stay paired.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.adapter.StoreRecordListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.StoreOrderRecordBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreOrderRecordListFragment extends MyBaseFragment {
    /**
     * Overwritten by every newInstance call, so it refers to the most recently created fragment
     * until that fragment is destroyed.
     */
    private static StoreOrderRecordListFragment mInstance;
    private static String TAG = "StoreOrderRecordListFragment";
    Unbinder unbinder;
    private Gson mGon = new Gson();

    /**
     * Same list object the adapter is built with; item clicks index into it by adapter position.
     */
    private List<StoreOrderRecordBean.DataDTO.CommodityListDTO> mStoreRecordList;
    private StoreRecordListAdapter mRecordListAdapter;

    @BindView(R.id.store_order_record_list_rv)
    RecyclerView mStoreOderRecordListRv;

    @BindView(R.id.store_order_record_list_rg)
    RadioGroup mStoreOderRecordListRg;


    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;


    private Gson gson = new Gson();

    /**
     * One-based page number sent as currentPage; reset to 1 on refresh and moved up or down by
     * load-more.
     */
    private int mCurrentPage = 1;

    /**
     * Status codes sent as the orderStatus parameter; the radio listener picks one per tab.
     */
    private String STATUS_UNTREATED = "0";

    private String STATUS_UNDO = "1";

    private String STATUS_SENDING = "2";

    private String STATUS_RECEIVED = "3";

    private String STATUS_FINISH = "4";

    private String STATUS_CANCEL = "5";


    /**
     * null means no orderStatus parameter is sent, which is what the all tab selects.
     */
    private String mOrderStatus = null;
    private String mUserId;

    private String mToken;
    /**
     * Reused for every request and cleared first, so a status from an earlier request cannot leak
     * into a later one.
     */
    private Map<String, String> mParams = new HashMap<>();

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public static StoreOrderRecordListFragment newInstance(boolean isRefresh) {
        Bundle args = new Bundle();
        args.putBoolean("action_tag", isRefresh);
        mInstance = new StoreOrderRecordListFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    /**
     * Survives onDestroyView, so a fragment whose view is recreated reuses the same inflated tree
     * and keeps its loaded list.
     */
    private View mRootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first creation reads the user id and token and starts the first load; later
        // calls keep the values read then.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_store_order_record_list, container, false);
            ButterKnife.bind(this, mRootView);
            mUserId = SharePrefsUtil.getInstance().getString("sp_id");
            mToken = SharePrefsUtil.getInstance().getString("sp_token");
            mHeaderTvTitle.setText("我的订单");
            initView();
            getData(false);
        } else {
            // A reused root may still be attached to its former container, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                //把根布局从父容器中移除
                parent.removeView(mRootView);
            }
            // Re-registers because onDestroyView unregistered this fragment; initView covers the
            // first-creation case.
            EventBus.getDefault().register(this);
        }

        // The Unbinder from this bind is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, mRootView);


        return mRootView;
    }

    private void initView() {
        EventBus.getDefault().register(this);

        mStoreOderRecordListRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Every checked change restarts at page 1 with the new status; an id matching no case
            // keeps the previous status but still reloads.
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.store_order_record_list_rb_untreated://待处理
                        mOrderStatus = STATUS_UNTREATED;
                        break;
                    case R.id.store_order_record_list_rb_undo:
                        mOrderStatus = STATUS_UNDO;
                        break;
                    case R.id.store_order_record_list_rb_sending://配送中
                        mOrderStatus = STATUS_SENDING;
                        break;
                    case R.id.store_order_record_list_rb_received:
                        mOrderStatus = STATUS_RECEIVED;
                        break;
                    case R.id.store_order_record_list_rb_finish://已完成
                        mOrderStatus = STATUS_FINISH;
                        break;
                    case R.id.store_order_record_list_rb_all://全部
                        mOrderStatus = null;
                        break;
                }

                getData(false);
            }
        });

        initAdapter();
    }


    /**
     * 收到刷新订单列表的事件时重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataList(RefreshDataEvent cartItemEvent) {
        // Only the store-order refresh tag reloads; other RefreshDataEvent posts are ignored.
        // ActionTAG must be non-null, since equals is called on it.
        if (cartItemEvent.ActionTAG.equals(EventBusConfig.REFRESH_STORE_ORDER_LIST)) {
            getData(false);
        }
    }


    private void initAdapter() {
        mStoreRecordList = new ArrayList<>();
        mRecordListAdapter = new StoreRecordListAdapter(R.layout.adapter_stroe_record_list, mStoreRecordList);
        //创建空数据view,并设置大小
        View view = getLayoutInflater().inflate(R.layout.item_empty, null);
        // The empty view is inflated without a parent, so its own layout params are lost; setting
        // match_parent here lets it fill the list area.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecordListAdapter.setEmptyView(view);
        mStoreOderRecordListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mStoreOderRecordListRv.setAdapter(mRecordListAdapter);
        mRecordListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() { //监听上拉加载事件
            @Override
            public void onLoadMore() {
                getData(true);
            }
        });
        // Load-more fires by itself as the list is scrolled to its end, without a separate tap.
        mRecordListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mRecordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "store_record_detail");
                // Position indexes mStoreRecordList directly, so that list must match what the
                // adapter displays.
                intent.putExtra("item_id", mStoreRecordList.get(position).commodityOrderId);
                startActivity(intent);
            }
        });
    }


    /**
     * Example: on page 3, a load-more call asks for page 4. If that fails or returns no usable
     * list, the page goes back to 3, so the next attempt asks for 4 again. A refresh always asks
     * for page 1.
     */
    private void getData(boolean isLoadMore) {
        //加载更多，获取更多分页数据
        if (isLoadMore) {
            mCurrentPage++;
        } else {
            //重新下拉刷新，查询新增的数据
            mCurrentPage = 1;
        }
        mParams.clear();
        // Sent only when a status tab is chosen and omitted for the all tab.
        if (mOrderStatus != null)
            mParams.put("orderStatus", mOrderStatus);
        mParams.put("token", mToken);
        mParams.put("currentPage", "" + mCurrentPage);
        mParams.put("placeOrderUserId", mUserId);
        OkHttpUtils.get(HttpUrls.STORE_ORDER_RECORD)
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, "当前页：" + mCurrentPage + "，，订单列表：" + s);
                        StoreOrderRecordBean recordListBean = gson.fromJson(s, StoreOrderRecordBean.class);
                        // Rows are used only when result is true and both data and commodityList
                        // are present; otherwise a refresh leaves the shown list as it was.
                        if (recordListBean.result && recordListBean.data != null && recordListBean.data.commodityList != null) {
                            if (isLoadMore) {
                                mRecordListAdapter.addData(recordListBean.data.commodityList);
                            } else {
                                // A refresh replaces the whole list; load-more above appends to
                                // the adapter's data instead.
                                mStoreRecordList.clear();
                                mStoreRecordList.addAll(recordListBean.data.commodityList);
                                mRecordListAdapter.setList(mStoreRecordList);
                            }
                            //不足10条时表示没有更多数据
                            if (recordListBean.data != null && recordListBean.data.commodityList.size() < 10) {
                                mRecordListAdapter.getLoadMoreModule().loadMoreEnd();
                                showMsg("没有更多了");
                            } else {
                                mRecordListAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                        } else if (isLoadMore) {
                            // Undoing the increment keeps mCurrentPage pointing at the last page
                            // actually loaded.
                            mCurrentPage--;
                            mRecordListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "收件人地址列表获取异常：" + e.toString());
                        // Only load-more rolls back; a failed refresh leaves the page at 1 and the
                        // list unchanged.
                        if (isLoadMore) {
                            mCurrentPage--;
                            mRecordListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView. Unregistering here pairs with the
        // register in initView or in the reuse branch, so each view lifetime registers once.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer fragment has replaced it.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.header_ll_back)
            getActivity().finish();
    }

}
