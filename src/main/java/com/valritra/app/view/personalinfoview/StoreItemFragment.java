/*
 * Shows a paged list of store products for a category and user id passed in as arguments, and
 * opens a product detail screen when a row is tapped. The first onCreateView inflates and caches
 * the root view, reads the arguments, wires the adapter and requests page 1; later calls reuse the
 * cached view. Reaching the list end calls getProducts(true), which advances mCurrentPage and
 * appends the next page of 10. A short page ends paging, and a failed load-more rolls the page
 * back through onLoadMoreFailed. mCurrentPage, mProductsBeanList and the adapter are state shared
 * by these callbacks.
 */
package com.valritra.app.view.personalinfoview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.adapter.ServicesListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreItemFragment extends MyBaseFragment {
    private StoreItemFragment mSelf;
    private View mRootView;
    private Unbinder unbinder;

    @BindView(R.id.store_item_rv)
    RecyclerView mMyStoreRvRecommend;
    //分页编号
    private int mCurrentPage;
    private String mItemType;
    private String mItemId;
    private String mReason;
    private ServicesListAdapter mCommodityListAdapter;
    private ServicesListAdapter mProductsListAdapter;
    /**
     * The list handed to the adapter in initAdapter; a fresh load clears and refills it in place,
     * and click handling reads product ids from it.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    private Gson mGson = new Gson();

    /**
     * The keys "item_type" and "item_id" must match the ones initDataView reads back.
     */
    public static StoreItemFragment newInstance(String itemType, String itemId) {
        Bundle args = new Bundle();
        args.putString("item_type", itemType);
        args.putString("item_id", itemId);
        StoreItemFragment fragment = new StoreItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts loading, so the list and the page state
        // survive when the pager asks for the view again.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_store_item, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        // Runs on every call, including the reuse path, and keeps the returned unbinder.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDataView() {
        mItemType = getArguments().getString("item_type");
        mItemId = getArguments().getString("item_id");
        // Both arguments are required; if either is missing, a message is shown and the
        // RecyclerView gets no adapter or request.
        if (mItemType == null | mItemId == null) {
            showMsg("参数错误");
            return;
        }
        initAdapter();
        getProducts(false);
    }

    private void initAdapter() {
        mCommodityListAdapter = new ServicesListAdapter(R.layout.adapter_services_list, mProductsBeanList);
        // The load-more listener and auto load-more below are what make reaching the end of the
        // vertical list fetch the next page.
        mMyStoreRvRecommend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mMyStoreRvRecommend.setAdapter(mCommodityListAdapter);
        mCommodityListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProducts(true);
            }
        });
        mCommodityListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // The bounds check means a position outside the list opens nothing.
                if (null != mProductsBeanList && mProductsBeanList.size() > position) {
                    // The detail screen gets the tapped product's id under "item_id".
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }

    private void getProducts(boolean isLoadMore) {
        Map<String, String> paramsMap = new HashMap();
        // Example: after pages 1 and 2, a load-more sends currentPage 3, while a fresh load always
        // resets to 1.
        if (isLoadMore) {
            ++mCurrentPage;
        } else {
            mCurrentPage = 1;
        }
        // The item type goes out as categoryId and the item id as userId; initDataView has already
        // rejected nulls, so neither becomes the text "null".
        paramsMap.put("categoryId", "" + mItemType);
        paramsMap.put("userId", "" + mItemId);
        paramsMap.put("currentPage", "" + mCurrentPage);
        // The page size of 10 here must match the under-10 check in the response handler that
        // detects the last page.
        paramsMap.put("showCount", "10");
        // POSTs the parameters to the store product search URL; the listener below handles both
        // the parsed response and network failure.
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_PRODUCT_SEARCH, paramsMap,
                Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int flag, String response) {
                        LogUtils.e("TAG", "获取数据成功：");
                        try {
                            // If the body is not valid JSON for ProductsListBean, the catch below
                            // handles it.
                            ProductsListBean mProductsListBean = mGson.fromJson(response, ProductsListBean.class);
                            if (mProductsListBean.result) {
                                // A fresh load replaces the list contents. Load-more appends the
                                // new page through the adapter, which holds the list.
                                if (!isLoadMore) {
                                    mProductsBeanList.clear();
                                    mProductsBeanList.addAll(mProductsListBean.data);
                                    mCommodityListAdapter.setList(mProductsBeanList);
                                } else {
                                    // Example: with 10 rows shown, a page-2 response of 4 items
                                    // appends them to give 14, and the check below then ends
                                    // paging.
                                    mCommodityListAdapter.addData(mProductsListBean.data);
                                }
                                // Fewer than 10 items marks the last page and stops load-more.
                                // Exactly 10 leaves it on, so one more request follows.
                                if (null != mProductsListBean.data && mProductsListBean.data.size() < 10) {
                                    // The empty-page case with size 0 also takes this branch, but
                                    // a null data list does not.
                                    mCommodityListAdapter.getLoadMoreModule().loadMoreEnd();
                                    showMsg("没有更多了");
                                } else {
                                    mCommodityListAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                // When result is false, the server message is shown and a
                                // load-more gives its page back and is marked failed.
                                showMsg(mProductsListBean.msg);
                                onLoadMoreFailed(isLoadMore);
                            }

                        } catch (Exception e) {
                            // A parse failure or missing data is logged, and a load-more gives
                            // its page back and is marked failed.
                            Log.e("TAG", "获取数据异常：" + e.getMessage());
                            onLoadMoreFailed(isLoadMore);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int flag, String msg) {
                        // A network failure is logged, and a load-more gives its page back and
                        // is marked failed, so a tap on the footer asks for the same page again.
                        Log.e("TAG", "获取数据失败：" + msg);
                        onLoadMoreFailed(isLoadMore);
                    }
                });
    }

    /**
     * A fresh load has nothing to roll back, so a failed page 1 leaves mCurrentPage at 1. A failed
     * page 3 returns it to 2, so the next load-more asks for 3 again.
     */
    private void onLoadMoreFailed(boolean isLoadMore) {
        if (isLoadMore) {
            mCurrentPage--;
            mCommodityListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Receives RefreshRecordEvent posts on the main thread and compares the action tag against the
     * reimbursement list refresh tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void refreshRecord(RefreshRecordEvent messageEvent) {
        if (EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST.equals(messageEvent.ActionTAG)) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
