/*
 * Shows a tab that switches among three lists (single services, service packages and products),
 * chosen through a radio group. onCreateView inflates and binds the layout once, then initAdapter
 * wires the three RecyclerViews and their click handlers, and initData loads single services first
 * and attaches the scroll and tab listeners. Each tab fetch hides all three lists, posts a request
 * through VolleyUtils, shows its own list, and lets the response refill the backing list held by
 * that list's adapter. Packages and items are filtered by a station ID read from shared
 * preferences, while products are paged through mPage, which the first load and load-more calls
 * share.
 */
package com.daltatix;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.activity.ProductSearchResultActivity;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.ServiceItemBean;
import com.valritra.app.bean.ServicePackageBean;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ServicePackageDetailActivity;
import com.valritra.app.adapter.HomePageServiceItemAdapter;
import com.valritra.app.adapter.HomePageProductsAdapter;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceFragment extends BaseFragment {

    @BindView(R.id.hp_service_iv_type)
    ImageView mHpServiceIvType;
    @BindView(R.id.hp_service_rb_service_item)
    RadioButton mHpServiceRbServiceItem;
    @BindView(R.id.hp_service_rb_service_package)
    RadioButton mHpServiceRbServicePackage;
    @BindView(R.id.hp_service_rb_service_product)
    RadioButton mHpServiceRbServiceProduct;
    @BindView(R.id.hp_service_rg_type)
    RadioGroup mHpServiceRgType;
    @BindView(R.id.hp_service_rv_item)
    RecyclerView mHpServiceRvItem;
    @BindView(R.id.hp_service_rv_package)
    RecyclerView mHpServiceRvPackage;
    @BindView(R.id.hp_service_rv_product)
    RecyclerView mHpServiceRvProduct;
    @BindView(R.id.service_root_nsl)
    NestedScrollView mNsl;
    @BindView(R.id.hp_service_tv_search)
    TextView mHpServiceTvSearch;
    @BindView(R.id.service_root_ll)
    LinearLayout mRootLl;
    /**
     * Image of the package picked last in the package list; it is reset to the add icon when
     * another package is picked, so only one shows as chosen.
     */
    private ImageView mLastSelectedView;
    private Gson mGson = new Gson();
    private HomePageServicePackageAdapter mServicePackageAdapter;
    private List<ServicePackageBean.DataBean> mServicePackageList;
    private View mRootView;
    /**
     * True on the single-service and package tabs and false on the product tab; it gates whether a
     * tap on the type image opens CompanyFileActivity.
     */
    private boolean mIsServicePackage = true;
    private String mCurrentStationId;
    private List<ServiceItemBean.DataBean> mServiceItemList;
    private HomePageServiceItemAdapter mServiceItemAdapter;
    /**
     * Next product page to request: reset to 1 when the product tab opens and advanced by one
     * after each successful product response.
     */
    private int mPage;
    /**
     * A product page with fewer entries than this is taken as the last page and ends load-more.
     */
    private static int PAGE_SIZE = 20;
    private List<ProductsListBean.DataBean> mProductsList;
    private HomePageProductsAdapter mHomePageProductsAdapter;
    private String mUserId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so binding, adapter setup and the first
        // request happen only once per fragment instance.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_service, container, false);
            ButterKnife.bind(this, mRootView);
            initAdapter();
            initData();
        } else {
            // A cached view may still be attached to the old container, and adding a view that
            // already has a parent throws, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initAdapter() {
        // Falls back to a fixed ID when none is stored, so product requests always carry a userId
        // value.
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        if (mUserId == null) {
            mUserId = "9a8af81d487d4dc89128bf0ff489301f";
        }
        //服务包
        mServicePackageList = new ArrayList<>();
        // Search applies only to products and is hidden here because single services are the
        // default tab.
        mHpServiceTvSearch.setVisibility(View.GONE);
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_buy, null);
        TextView tvPrice = footView.findViewById(R.id.foot_tv_price);
        // When a package is picked, the previous pick's image returns to the add icon, the new
        // view is remembered, and the footer shows the price after a yuan sign; for example, a
        // price of 199 shows "￥199".
        mServicePackageAdapter = new HomePageServicePackageAdapter(R.layout.adapter_hp_service_package, mServicePackageList, (price, selectedView) -> {
            if (mLastSelectedView != null) {
                mLastSelectedView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_add));
            }
            mLastSelectedView = selectedView;
            tvPrice.setText("￥" + price);
        });
        mHpServiceRvPackage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mHpServiceRvPackage.setAdapter(mServicePackageAdapter);
        mServicePackageAdapter.addFooterView(footView);
        // Tapping the footer only shows a fixed message and starts no purchase.
        footView.setOnClickListener(v -> showMsg("请联系客服核对护理等级"));
        mServicePackageAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转服务包详情
            Intent intent = new Intent(getContext(), ServicePackageDetailActivity.class);
            // The position indexes mServicePackageList, the same list the adapter was built on,
            // and the bean is sent as a Serializable extra.
            intent.putExtra("bean", (Serializable) mServicePackageList.get(position));
            startActivity(intent);
        });

        //单项服务
        mServiceItemList = new ArrayList<>();
        mServiceItemAdapter = new HomePageServiceItemAdapter(R.layout.adapter_hp_service_item, mServiceItemList);
        mHpServiceRvItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mHpServiceRvItem.setAdapter(mServiceItemAdapter);

        //产品
        mProductsList = new ArrayList<>();
        mHomePageProductsAdapter = new HomePageProductsAdapter(R.layout.adapter_products_list, mProductsList, null);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mHpServiceRvProduct.setLayoutManager(manager);
        mHpServiceRvProduct.setAdapter(mHomePageProductsAdapter);
        mHomePageProductsAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转详情
            Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
            intent.putExtra("item_id", mProductsList.get(position).id);
            startActivity(intent);
        });
        // Load-more asks for mPage, which the previous successful response has already advanced.
        mHomePageProductsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //请求数据
            getProduct(true, mPage, mUserId);
        });
        // Load-more fires on its own near the list end, but not while the first page does not fill
        // the screen.
        mHomePageProductsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mHomePageProductsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initData() {
        //当前营业部
        mCurrentStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        if (mCurrentStationId == null) {
            mCurrentStationId = "123";
        }
        //默认请求单项服务
        getServiceItem();
        // getHitRect fills rect with the scroll view's bounds, then getLocalVisibleRect overwrites
        // it and returns whether any part of the type image is on screen; mRootLl stays hidden
        // while that image shows and appears once it scrolls away.
        mNsl.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Rect rect = new Rect();
            mNsl.getHitRect(rect);
            if (mHpServiceIvType.getLocalVisibleRect(rect)) {
                mRootLl.setVisibility(View.GONE);
            } else {
                mRootLl.setVisibility(View.VISIBLE);
            }
        });
        // Every checked change fires a fresh request; mIsServicePackage is cleared first, so only
        // the item and package cases set it back to true and the product tab leaves it false.
        mHpServiceRgType.setOnCheckedChangeListener((group, checkedId) -> {
            mIsServicePackage = false;
            switch (checkedId) {
                case R.id.hp_service_rb_service_item:
                    //单项服务
                    getServiceItem();
                    mHpServiceIvType.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hp_check_in));
                    mIsServicePackage = true;
                    mHpServiceTvSearch.setVisibility(View.GONE);
                    break;
                case R.id.hp_service_rb_service_package:
                    // 服务包
                    getServicePackage();
                    mHpServiceIvType.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_hp_check_in));
                    mIsServicePackage = true;
                    mHpServiceTvSearch.setVisibility(View.GONE);
                    break;
                case R.id.hp_service_rb_service_product:
                    //产品
                    getServiceProduct();
                    // The product tab swaps in a different type image and reveals the search
                    // entry.
                    mHpServiceIvType.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_hp_hospital_service));
                    mHpServiceTvSearch.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Resetting mPage to 1 makes a return to the product tab reload from the first page and
     * replace the list rather than append to it.
     */
    private void getServiceProduct() {
        //产品
        hideAll();
        mPage = 1;
        getProduct(false, mPage, mUserId);
    }

    private void getServicePackage() {
        //服务包
        hideAll();
        HashMap<String, String> params = new HashMap<>();
        // The request sends no parameters, so the station filtering below happens on the client.
        VolleyUtils.stringRequest(getContext(), HttpUrls.SERVICE_PACKAGE, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int statusCode, String msg) {
                ServicePackageBean servicePackageBean = mGson.fromJson(msg, ServicePackageBean.class);
                // When result is false or the request fails, the list keeps whatever it showed
                // before.
                if (servicePackageBean.result) {
                    mServicePackageList.clear();
                    for (int i = 0; i < servicePackageBean.data.size(); i++) {
                        // Keeps only packages whose STATION_ID matches the current station.
                        if (mCurrentStationId.equals(servicePackageBean.data.get(i).STATION_ID)) {
                            mServicePackageList.add(servicePackageBean.data.get(i));
                        }
                    }
                    //当前营业部无服务包时，使用默认营业部的服务包
                    if (mServicePackageList.size() == 0) {
                        for (int i = 0; i < servicePackageBean.data.size(); i++) {
                            // No package matched the current station, so the packages of one fixed
                            // station are shown instead.
                            if (servicePackageBean.data.get(i).STATION_ID.equals("4a6ceaf5af0641a5b5ff04f9c5350f6f")) {
                                mServicePackageList.add(servicePackageBean.data.get(i));
                            }
                        }
                    }
                    mServicePackageAdapter.setList(mServicePackageList);
                }
            }

            @Override
            public void onFailure(String requestTag, int statusCode, String error) {

            }
        });
        // This runs right after the request is sent and before any response, so the list shows its
        // earlier contents until setList refills it.
        mHpServiceRvPackage.setVisibility(View.VISIBLE);
    }

    private void getServiceItem() {
        //单项服务
        hideAll();
        HashMap<String, String> params = new HashMap<>();
        VolleyUtils.stringRequest(getContext(), HttpUrls.SERVICE_ITEM, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int statusCode, String msg) {
                ServiceItemBean serviceItemBean = mGson.fromJson(msg, ServiceItemBean.class);
                if (serviceItemBean.result) {
                    mServiceItemList.clear();
                    for (int i = 0; i < serviceItemBean.data.size(); i++) {
                        if (mCurrentStationId.equals(serviceItemBean.data.get(i).station_id)) {
                            mServiceItemList.add(serviceItemBean.data.get(i));
                        }
                    }
                    // Unlike packages, when no item matches the station, every returned item is
                    // shown unfiltered.
                    if (mServiceItemList.size() == 0) {
                        mServiceItemList.addAll(serviceItemBean.data);
                    }
                    mServiceItemAdapter.setList(mServiceItemList);
                }
            }

            @Override
            public void onFailure(String requestTag, int statusCode, String error) {

            }
        });
        mHpServiceRvItem.setVisibility(View.VISIBLE);
    }

    private void getProduct(boolean isLoadMore, int pageNumber, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The page number is sent as a decimal string, for example "1" on the first load.
        params.put("pageNumber", pageNumber + "");
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_PRODUCT_SEARCH, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int statusCode, String msg) {
                ProductsListBean productsBean = mGson.fromJson(msg, ProductsListBean.class);
                if (productsBean.result) {
                    // mPage advances only on success; for example, the first load asks for page 1
                    // and leaves mPage at 2, and the next load-more asks for page 2 and leaves it
                    // at 3.
                    ++mPage;
                    // A first load replaces the list, while a load-more appends the new page
                    // through the adapter, which holds mProductsList.
                    if (!isLoadMore) {
                        mProductsList.clear();
                        mProductsList.addAll(productsBean.data);
                        mHomePageProductsAdapter.setList(mProductsList);
                    } else {
                        mHomePageProductsAdapter.addData(productsBean.data);
                    }
                    // A full page of 20 keeps load-more open; a page of 12 ends it and shows a
                    // no-more message, and this also happens on a short first load.
                    if (productsBean.data.size() < PAGE_SIZE) {
                        mHomePageProductsAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mHomePageProductsAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // Shows the server's msg; only a load-more is marked failed, which lets the
                    // adapter offer a retry, while a failed first load leaves the list as it was.
                    showMsg(productsBean.msg);
                    if (isLoadMore) {
                        mHomePageProductsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String requestTag, int statusCode, String error) {
                showMsg(error);
                if (isLoadMore) {
                    mHomePageProductsAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
        mHpServiceRvProduct.setVisibility(View.VISIBLE);
    }

    /**
     * Called before each tab fetch so that only the requested list becomes visible.
     */
    private void hideAll() {
        mHpServiceRvItem.setVisibility(View.GONE);
        mHpServiceRvPackage.setVisibility(View.GONE);
        mHpServiceRvProduct.setVisibility(View.GONE);
    }

    /**
     * Visibility changes reported by BaseFragment trigger no reload here.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Bound to three views, but the switch has no case for the package radio button, so its click
     * does nothing here; tab switching is left to the radio group listener.
     */
    @OnClick({R.id.hp_service_iv_type, R.id.hp_service_rb_service_package, R.id.hp_service_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hp_service_iv_type:
                // The type image opens CompanyFileActivity only on the single-service and package
                // tabs.
                if (mIsServicePackage) {
                    startActivity(new Intent(getContext(), CompanyFileActivity.class));
                }
                break;
            case R.id.hp_service_tv_search:
                // Text picked in the search popup is passed to the result screen under the "str"
                // extra.
                PopUtil.showProductSearchPop(getActivity(), new PopUtil.PopListener() {
                    @Override
                    public void onSelected(String str) {
                        Intent intent = new Intent(getContext(), ProductSearchResultActivity.class);
                        intent.putExtra("str", str);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
        }
    }
}
