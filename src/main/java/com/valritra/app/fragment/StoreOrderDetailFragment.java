/*
 * Shows the details of one store order and, below them, a two-column grid of recommended products
 * that pages in as the user scrolls. On the first onCreateView the layout is inflated and bound,
 * the saved token is read, and initView builds the adapter and requests page 1 of products. When
 * an item id was supplied through newInstance, initView also fetches the order detail, whose
 * response fills the text views in setData. Product responses either replace or extend the
 * adapter's list, depending on whether they answer a load-more. mCurrentPage is shared by the
 * paging calls and is rolled back when a load-more fails.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.adapter.StoreRecordListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.StoreOderDetailBean;
import com.valritra.app.bean.StoreOrderRecordBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderDetailFragment extends MyBaseFragment {

    private static String TAG = "StoreOrderDetailFragment";

    private static StoreOrderDetailFragment mInstance;
    private View mRootView;

    @BindView(R.id.store_oder_detail_tv_name)
    TextView mStoreOderRecordDetailTvName;
    @BindView(R.id.store_oder_detail_iv)
    ImageView mStoreOderRecordDetailIv;

    @BindView(R.id.store_oder_detail_tv_count)
    TextView mStoreOderRecordDetailTvCount;
    @BindView(R.id.store_oder_detail_tv_total)
    TextView mStoreOderRecordDetailTvTotal;
    @BindView(R.id.store_oder_detail_tv_order_num)
    TextView mStoreOderRecordDetailTvOrderNum;
    @BindView(R.id.store_oder_detail_tv_create_time)
    TextView mStoreOderRecordDetailTvCreateTime;
    @BindView(R.id.store_oder_detail_tv_operate_time)
    TextView mStoreOderRecordDetailTvOperateTime;
    @BindView(R.id.store_oder_detail_tv_sending_time)
    TextView mStoreOderRecordDetailTvSendingTime;
    @BindView(R.id.store_oder_detail_tv_deliver_time)
    TextView mStoreOderRecordDetailTvDeliverTime;
    @BindView(R.id.store_oder_detail_tv_order_userName)
    TextView mStoreOderRecordDetailTvOderUserName;
    @BindView(R.id.store_oder_detail_tv_order_userAddress)
    TextView mStoreOderRecordDetailTvOderUserAddress;
    @BindView(R.id.store_oder_detail_tv_price)
    TextView mStoreOderRecordDetailTvPrice;
    // 配送方式
    @BindView(R.id.store_oder_detail_tv_order_delivery_method)
    TextView mProductDetailTvDeliveryMethod;
    // 规格
    @BindView(R.id.store_oder_detail_tv_sku_name)
    TextView mProductDetailTvSkuName;

    @BindView(R.id.store_oder_detail_tv_delivery_price)
    TextView mProductDetailTvDeliveryPrice;

    @BindView(R.id.store_oder_detail_tv_save_money)
    TextView mStoreOderRecordDetailSaveMoney;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    @BindView(R.id.store_oder_detail_rv_recommend)
    RecyclerView mStoreOderRecordDetailRcRecommend;

    Unbinder unbinder;
    private Gson mGson = new Gson();
    /**
     * Page number of the recommended-product list: reset to 1 by a fresh load, raised by one
     * before each load-more request and lowered again when that request fails.
     */
    private int mCurrentPage = 1;
    private String mOrderStatus;// 当前订单的状态
    private String STATUS_UNTREATED = "0"; // 0:未处理
    private String STATUS_UNDO = "1";  // 1 派单驳回
    private String STATUS_SENDING = "2";  // 2 待收货
    private String STATUS_RECEIVED = "3";  // 3 已收货
    private String STATUS_FINISH = "4";  // 4 已完成
    private String STATUS_CANCEL = "5";  // 5 已取消
    private String mItemId;// 当前订单的id
    /**
     * Parameters for the order-detail request; getData overwrites the same two keys each time it
     * runs.
     */
    private Map<String, String> mParams = new HashMap<>();
    private String mToken;

    private ProductsListAdapter mProductsListAdapter;

    /**
     * Backing list given to the adapter at construction; a fresh load clears and refills it, while
     * load-more pages are appended through the adapter.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    private StoreRecordListAdapter mRecordListAdapter;
    private List<StoreOrderRecordBean.DataDTO.CommodityListDTO> mStoreRecordList;


    /**
     * initView reads the id back under the same "item_id" key; a null id skips the detail request.
     */
    public static StoreOrderDetailFragment newInstance(String itemId) {
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        StoreOrderDetailFragment fragment = new StoreOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept, so the token lookup, the title and the first
        // requests happen only the first time; later calls reuse the views and data already
        // loaded.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_store_order_detail, container, false);
            ButterKnife.bind(this, mRootView);
            mToken = SharePrefsUtil.getInstance().getString("sp_token");
            mHeaderTvTitle.setText("订单详情");
            initView();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // The Unbinder kept here is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initView() {
        // The adapter has to exist before getProducts runs, because the response callbacks update
        // that adapter.
        initAdapter();
        getProducts(false);
        mItemId = getArguments().getString("item_id");
        if (mItemId != null) {
            getData();
        }
    }

    private void getData() {
        mParams.put("token", mToken);
        mParams.put("commodityOrderId", mItemId);

        // Token and order id go out as a GET request. Only a response whose code is 0 reaches
        // setData, and any exception while parsing or filling the views is caught and reported as
        // a data error.
        VolleyUtils.getRequest(getContext(), HttpUrls.STORE_ORDER_RECORD_DETAIL, mParams, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String URL, int flag, String response) {
                LogUtils.e(TAG, "当前页：" + mCurrentPage + "，，订单详情：" + response);
                try {
                    StoreOderDetailBean mStoreOderDetailBean = mGson.fromJson(response, StoreOderDetailBean.class);
                    if (mStoreOderDetailBean.code == 0) {
                        setData(mStoreOderDetailBean);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "订单数据异常：" + e.getMessage());
                    showMsg("数据异常");
                }
            }

            @Override
            public void onFailure(String URL, int flag, String response) {
                showMsg("数据异常" + response);
            }
        });
    }

    private void setData(StoreOderDetailBean mDetailBean) {
        StoreOderDetailBean.CommodityOrderDTO mCommodityOrder = mDetailBean.commodityOrder;
        mStoreOderRecordDetailTvName.setText(mCommodityOrder.commodityName);
        mStoreOderRecordDetailTvCount.setText("数量×" + mCommodityOrder.commodityNum);
        mStoreOderRecordDetailTvOrderNum.setText(mCommodityOrder.orderNum + "");
        mStoreOderRecordDetailTvCreateTime.setText(mCommodityOrder.placeOrderTime + "");
        // Time fields are written only when present, so an empty or null time leaves the view as
        // the layout defines it.
        if (!TextUtils.isEmpty(mCommodityOrder.deliverTime)) {
            mStoreOderRecordDetailTvSendingTime.setText(mCommodityOrder.deliverTime);
        }
        if (!TextUtils.isEmpty(mCommodityOrder.dispatchTime)) {
            mStoreOderRecordDetailTvOperateTime.setText(mCommodityOrder.dispatchTime);
        }
        if (!TextUtils.isEmpty(mCommodityOrder.deliverTime)) {
            mStoreOderRecordDetailTvDeliverTime.setText(mCommodityOrder.deliverTime);
        }
        // Delivery method codes "0" to "4" map to fixed labels; any other value, including null,
        // shows "-".
        String deliveryMethod = mCommodityOrder.deliveryMethod;
        String mstrDeliveryMethod = "-";
        if ("0".equals(deliveryMethod)) {
            mstrDeliveryMethod = "一件代发";
        } else if ("1".equals(deliveryMethod)) {
            mstrDeliveryMethod = "即时配送";
        } else if ("2".equals(deliveryMethod)) {
            mstrDeliveryMethod = "预约服务";
        } else if ("3".equals(deliveryMethod)) {
            mstrDeliveryMethod = "站点自提";
        } else if ("4".equals(deliveryMethod)) {
            mstrDeliveryMethod = "刻钟达";
        }
        mProductDetailTvDeliveryMethod.setText(mstrDeliveryMethod);
        mProductDetailTvSkuName.setText(mCommodityOrder.skuName + "");
        // Name and phone share one line, as do area and detailed address, each pair joined by a
        // single space.
        mStoreOderRecordDetailTvOderUserName.setText(mCommodityOrder.placeOrderUserName + " " + mCommodityOrder.phone);
        mStoreOderRecordDetailTvOderUserAddress.setText(mCommodityOrder.area + " " + mCommodityOrder.detailAddress);
        mStoreOderRecordDetailTvPrice.setText("￥" + mCommodityOrder.commodityPrice);
        mStoreOderRecordDetailTvTotal.setText("合计" + "￥" + mCommodityOrder.totalPrice);
        // The delivery price line is filled only when the item price is nonzero; otherwise it
        // keeps its layout default.
        if (0 != mCommodityOrder.commodityPrice) {
            mProductDetailTvDeliveryPrice.setText("￥" + mCommodityOrder.deliveryPrice);
        }
        // Savings are the per-unit discount times the quantity, rounded half-up to two decimals.
        // For example, an original price of 20, a price of 15.5 and a quantity of 2 give 9.0,
        // shown as "共减￥9.0" because the double prints with one decimal.
        double save = (mCommodityOrder.commodityOriginalPrice - mCommodityOrder.commodityPrice) * mCommodityOrder.commodityNum;
        // 格式化小数点
        BigDecimal bg = new BigDecimal(save);
        double doubleSave = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        mStoreOderRecordDetailSaveMoney.setText("共减￥" + doubleSave);
        ImageUtil.loadUrlWithRadius(getContext(), mCommodityOrder.commodityThumbnail, mStoreOderRecordDetailIv, Constants.IMAGE_CIRCLE, 8);
    }

    private void initAdapter() {
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mProductsBeanList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mStoreOderRecordDetailRcRecommend.setLayoutManager(manager);

        mStoreOderRecordDetailRcRecommend.setAdapter(mProductsListAdapter);
        // 底部加载更多
        mProductsListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProducts(true);
            }
        });
        mProductsListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mProductsListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // The bounds check skips a position that no longer exists in the list, and then no
                // activity is started. Otherwise the product id and the minimum price, as a
                // string, go to ProductsDetailActivity.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    ProductsListBean.DataBean mDataBean = mProductsBeanList.get(position);
                    intent.putExtra("item_id", mDataBean.id);
                    intent.putExtra("item_price", "" + mDataBean.minPrice);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * isLoadMore chooses between two paths: reset to page 1 and replace the list, or advance the
     * page and append. The category id sent is fixed.
     */
    private void getProducts(boolean isLoadMore) {
        Map map = new HashMap<>();
        if (isLoadMore) {
            mCurrentPage++;
        } else {
            mCurrentPage = 1;
        }
        map.put("currentPage", "" + mCurrentPage);
        map.put("categoryId", "48");
        LogUtils.e("TAG", "获取数据成功当前第几页：" + mCurrentPage);
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_PRODUCT_SEARCH, map, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String URL, int flag, String response) {
                LogUtils.e("TAG", "获取数据成功：");
                try {
                    ProductsListBean mProductsListBean = mGson.fromJson(response, ProductsListBean.class);
                    // Load-more is enabled again on every response, success or failure, before the
                    // result is examined.
                    mProductsListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    if (mProductsListBean.result) {
                        if (!isLoadMore) {
                            mProductsBeanList.clear();
                            mProductsBeanList.addAll(mProductsListBean.data);
                            mProductsListAdapter.setList(mProductsBeanList);
                        } else {
                            mProductsListAdapter.addData(mProductsListBean.data);
                        }
                        // A page with fewer than 10 items counts as the last one. For example, a
                        // third page returning 7 items ends paging and shows a no-more message,
                        // while a full page of 10 leaves loading open.
                        if (mProductsListBean.data != null && mProductsListBean.data.size() < 10) {
                            mProductsListAdapter.getLoadMoreModule().loadMoreEnd();
                            showMsg("没有更多了");
                        } else {
                            mProductsListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // A response with result false shows its message and, for a load-more,
                        // rolls the page back.
                        showMsg(mProductsListBean.msg);
                        onLoadMoreFailed(isLoadMore);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                    onLoadMoreFailed(isLoadMore);
                }
            }

            @Override
            public void onFailure(String URL, int flag, String response) {
                mProductsListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                Log.e("TAG", "获取数据失败：" + response);
                onLoadMoreFailed(isLoadMore);
            }
        });
    }

    /**
     * Only a failed load-more rolls back. If the request for page 3 fails, mCurrentPage returns to
     * 2, the adapter shows its retry state, and the next scroll asks for page 3 again. A failed
     * first load changes nothing, since the page is already 1.
     */
    private void onLoadMoreFailed(boolean isLoadMore) {
        if (isLoadMore) {
            mCurrentPage--;
            mProductsListAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in the latest onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The header back button closes the whole host activity rather than only this
            // fragment.
            case R.id.header_ll_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

}
