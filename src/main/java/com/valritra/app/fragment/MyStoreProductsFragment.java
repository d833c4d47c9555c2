/*
 * Shows the signed-in seller's own products as a paged list under category tabs, with a search box
 * and a delete action. On view creation it reads the token and user id from shared preferences,
 * sets up the list adapter, requests the categories and loads page 1 of category "0". The category
 * response builds the tabs, and selecting a different tab stores its id in mType and reloads.
 * Fresh loads, searches, tab changes and successful deletes all call getProducts(false, ...),
 * while scrolling to the end calls getProducts(true, ...). mListGeneration and mCurrentPage are
 * the state shared between these calls.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cy.tablayoutniubility.FragPageAdapterVp2;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabMediatorVp2;
import com.cy.tablayoutniubility.TabViewHolder;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.adapter.CommodityListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.CommodityCategoryBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的店铺商品
 */
public class MyStoreProductsFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.my_store_products_rv)
    RecyclerView mMyStoreProductsRv;
    @BindView(R.id.product_view_pager)
    ViewPager2 mProductVp;
    @BindView(R.id.my_store_products_ed)
    EditText mMyStoreProductsEd;

    @BindView(R.id.product_tablayout)
    TabLayoutScroll mProductTab;

    /**
     * The inflated layout, kept across view recreation so onCreateView can hand back the same view
     * tree.
     */
    private View mRootView;
    private MyStoreProductsFragment mSelf;
    private Gson mGson = new Gson();
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    private String mToken, mUserId;
    /**
     * Category id sent with every list request; "0" is the id given to the 全部 tab, and a tab
     * change replaces it.
     */
    private String mType = "0";
    /**
     * Request parameters reused by every getProducts call, cleared at its start so no key from an
     * earlier search or page remains.
     */
    private Map<String, String> mParams = new HashMap<>();
    private CommodityListAdapter mCommodityListAdapter;
    /**
     * Page number of the last request: set to 1 on a fresh load, raised by one for each load-more
     * and lowered again when that load-more fails.
     */
    private int mCurrentPage;
    // 标记当前选中的viewPager的位置，判断是否有切换
    private int mLastPosition;
    private AlertLoadingDialog mLoadingDialog;
    // Bumped by each fresh load, so responses of earlier lists are ignored.
    private int mListGeneration;

    public static MyStoreProductsFragment newInstance() {
        return new MyStoreProductsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built and bound only once; later calls reuse it.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_my_store_products, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A reused view may still be attached to an earlier container, and Android throws when
            // a view that already has a parent is added, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns no view; this fragment builds its layout in onCreateView.
        return null;
    }

    private void initDataView() {
        // Token and user id must be read before the requests below, which send them.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mHeaderTvTitle.setText("商品管理");
        initAdapter();
        // Categories and the first page are requested in parallel, so the list does not wait for
        // the tabs.
        getOption();
        getProducts(false, mType);


        mMyStoreProductsEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action restarts the list at page 1 of the current category
                // with the typed text; other actions return false so their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getProducts(false, mType);
                    return true;
                }

                return false;
            }
        });
    }


    private void initAdapter() {
        // Built over mProductsBeanList; the item click handler below reads products from that list
        // by position.
        mCommodityListAdapter = new CommodityListAdapter(R.layout.adapter_commodity_list, mProductsBeanList, "");
        mMyStoreProductsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mMyStoreProductsRv.setAdapter(mCommodityListAdapter);
        mCommodityListAdapter.setClickListener(new CommodityListAdapter.DeleteInterface() {
            @Override
            public void deleteCommodity(String itemId) {
                // The delete icon of an item only opens a confirmation; nothing is sent yet.
                deleteCommodityItem(itemId);
            }

            @Override
            public void selectCommodity(String itemId, int pos) {

            }
        });

        // Scrolling to the end requests the next page of the current category.
        mCommodityListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProducts(true, mType);
            }
        });
        mCommodityListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // 空布局
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCommodityListAdapter.setEmptyView(emptyView);
        mCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // The position is checked against the list size, so a click on a position past the
                // end of the current list opens nothing.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    // Passes the item id, original price and minimum price, the prices turned into
                    // strings, with is_manage set to true.
                    intent.putExtra("is_manage", true);
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
                    intent.putExtra("item_ori_price", mProductsBeanList.get(position).originalPrice + "");
                    intent.putExtra("item_price", mProductsBeanList.get(position).minPrice + "");
                    Log.e("TAG", "原价：" + mProductsBeanList.get(position).minPrice + "会员价：" + mProductsBeanList.get(position).originalPrice);
                    startActivity(intent);
                }

            }
        });
    }

    private void deleteCommodityItem(String itemId) {
        // Nothing is sent until the user confirms; cancel leaves the list unchanged.
        DialogUtil.showDialog(mSelf.getContext(), "提醒", "是否要移除此产品？", "确定", "取消", false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", mUserId);
                params.put("sellId", itemId);
                params.put("token", mToken);

                // POSTs userId, sellId (the item id) and token.
                VolleyUtils.stringRequest(getContext(), HttpUrls.PERSONAL_COMMODITY_DELETE, params, Request.Method.POST, 2,
                        new VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String tag, int method, String response) {
                                LogUtils.e("sdaa", "移出结果：" + response);
                                SimpleResultBean simpleResultBean = mGson.fromJson(response, SimpleResultBean.class);
                                // On success the list is reloaded from page 1 of the current
                                // category, so the removed item disappears and paging restarts.
                                if (simpleResultBean.result) {
                                    getProducts(false, mType);
                                } else {
                                    showMsg(simpleResultBean.msg);
                                }
                            }

                            @Override
                            public void onFailure(String tag, int method, String msg) {
                                showMsg(msg);
                            }
                        });
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    // 获取分类
    private void getOption() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        // Sends only userId. Tabs are built only when this answers; on failure the message is
        // shown and no tabs appear.
        VolleyUtils.getRequest(getContext(), HttpUrls.PERSONAL_COMMODITY_CATEGORY_LIST, params, Request.Method.GET, 2,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int method, String response) {
                        CommodityCategoryBean categoryBean = mGson.fromJson(response, CommodityCategoryBean.class);
                        initTab(categoryBean);
                    }

                    @Override
                    public void onFailure(String tag, int method, String msg) {
                        showMsg(msg);
                    }
                });


    }

    private void initTab(CommodityCategoryBean categoryBean) {
        // Tab titles and a title-to-category-id map are built side by side: 全部 always comes first
        // with id 0, and categories follow in response order.
        List<String> tabName = new ArrayList<>();
        Map<String, String> valuesByIndex = new HashMap<>();
        tabName.add("全部");
        valuesByIndex.put("全部", "0");
        // When result is false or data is null only the 全部 tab is shown. Ids are looked up by
        // title, so two categories with the same name both map to the id of the later one.
        if (categoryBean.result && categoryBean.data != null) {
            for (int i = 0; i < categoryBean.data.size(); i++) {
                tabName.add(categoryBean.data.get(i).categoryName);
                valuesByIndex.put(categoryBean.data.get(i).categoryName, categoryBean.data.get(i).categoryId + "");
            }
        }


        intViewPage(tabName, valuesByIndex);
    }

    private void intViewPage(List<String> tabName, Map<String, String> valuesByIndex) {
        // Each tab's page is StoreFragment.newInstance(false); the product list itself sits
        // outside the pager in mMyStoreProductsRv, and tab selection only changes which category
        // it shows.
        FragPageAdapterVp2<String> fragmentPagerAdapter = new FragPageAdapterVp2<String>(this) {
            @Override
            public int getTabLayoutID(int position, String s) {
                return R.layout.item_tab;
            }

            @Override
            public Fragment createFragment(String s, int position) {
                return StoreFragment.newInstance(false);
            }

            @Override
            public void bindDataToTab(TabViewHolder holder, int position, String title, boolean isSelect) {
                TextView textView = (TextView) holder.getView(R.id.tv);
                // A selected tab is drawn bold in a fixed color, and this branch is also where a
                // category switch triggers a reload.
                if (isSelect) {
                    textView.setTextColor(0xFFE45540);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗

                    String type = valuesByIndex.get(tabName.get(position));
                    // Binding can repeat for the same selected tab, so a reload happens only when
                    // the position differs from the last one. Example: moving from tab 0 to tab 2
                    // sets mType to tab 2's id, loads page 1 and stores 2; a later rebind of tab 2
                    // sends nothing.
                    if (mLastPosition != position) {
                        Log.e("sdaw", "加载更多22：" + System.currentTimeMillis());
                        mType = type;
                        getProducts(false, type);
                        mLastPosition = position;
                    }
                } else {
                    textView.setTextColor(Color.DKGRAY);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//正常
                }

                textView.setText(title);
            }

        };

        // The mediator links the tab strip to the pager; the same title list is then added to both
        // adapters so the page and tab counts match.
        TabAdapter tabAdapter = new TabMediatorVp2<>(mProductTab, mProductVp).setAdapter(fragmentPagerAdapter);
        fragmentPagerAdapter.add(tabName);
        tabAdapter.add(tabName);


    }


    /**
     * 获取产品列表
     */
    private void getProducts(boolean isLoadMore, String cId) {
        // Runs for fresh loads and load-mores alike, hiding the keyboard first.
        UIUtil.hideKeyboard(getActivity());
        mParams.clear();
        if (isLoadMore) {
            mCurrentPage++;
        } else {
            mCurrentPage = 1;
            // Each fresh load starts a new generation; a load-more keeps the current one, so its
            // response is used only if no fresh load began after it.
            mListGeneration++;
        }
        // Captured per request for the checks in the callbacks.
        final int generation = mListGeneration;
        mParams.put("currentPage", mCurrentPage + "");
        mParams.put("userId", mUserId + "");
        mParams.put("categoryId", cId + "");
        // Pages hold 10 items; the end-of-list test below uses the same number.
        mParams.put("showCount", "10");
        String text = mMyStoreProductsEd.getText().toString();
        // The search text is read on every call, load-mores included; an empty box sends no
        // commodityName filter.
        if (!TextUtils.isEmpty(text)) {
            mParams.put("commodityName", "" + text);
        }


        VolleyUtils.getRequest(getContext(), HttpUrls.PERSONAL_COMMODITY_LIST, mParams, Request.Method.POST, 2,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int method, String response) {
                        LogUtils.e("TAG", "获取数据成功：");
                        // Example: searching while a tab's page 1 is in flight raises the
                        // generation from 3 to 4, so the tab's generation-3 response returns here
                        // without touching the list.
                        if (generation != mListGeneration) {
                            return;
                        }

                        try {
                            ProductsListBean productsListBean = mGson.fromJson(response, ProductsListBean.class);
                            if (productsListBean.result) {
                                // A fresh load replaces the whole list. Load-more appends the page
                                // through the adapter, which holds the backing list.
                                if (!isLoadMore) {
                                    mProductsBeanList.clear();
                                    mProductsBeanList.addAll(productsListBean.data);
                                    // 重置刷新数据的方法
                                    mCommodityListAdapter.setList(mProductsBeanList);
                                } else {
                                    mCommodityListAdapter.addData(productsListBean.data);
                                }
                                // 根据size判断是否可以加载下一页
                                if (productsListBean.data != null && productsListBean.data.size() < 10) {
                                    mCommodityListAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    mCommodityListAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                showMsg(productsListBean.msg);
                            }
                        } catch (Exception e) {
                            // Parse and list errors are logged, the list is redrawn, and a
                            // load-more is marked failed so it can be retried.
                            Log.e("TAG", "获取数据异常：" + e.getMessage());
                            mCommodityListAdapter.notifyDataSetChanged();
                            if (isLoadMore) {
                                // The page counter is rolled back so a retry asks for the same
                                // page.
                                mCurrentPage--;
                                mCommodityListAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onFailure(String tag, int method, String msg) {
                        Log.e("TAG", "获取数据失败：" + msg);
                        // Failures of stale requests or of fresh loads change nothing; only a
                        // current load-more rolls back the page and shows the failed state.
                        if (generation == mListGeneration && isLoadMore) {
                            mCurrentPage--;
                            mCommodityListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        // The header back button finishes the host activity.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
        }
    }

}
