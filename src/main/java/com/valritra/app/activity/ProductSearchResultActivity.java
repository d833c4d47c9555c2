/*
 * Shows a two-column product search, paged and filtered by category. onCreate reads the user id
 * from shared preferences and two category ids from the intent, then requests the category tree.
 * initTab finds the matching first- and second-level category and builds tabs from that category's
 * children, with an all tab placed first. Selecting a tab, pressing search on the keyboard and
 * scrolling to the end of the list all go through getProduct. getProduct posts the search and
 * either replaces or extends the list that the adapter shares, with mPage and mParams shared
 * across these calls.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.valritra.app.adapter.HomePageProductsAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.StoreProductsCategoryBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.fragment.StoreFragment;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSearchResultActivity extends BaseActivity {

    @BindView(R.id.product_ed)
    EditTextWithDelAndClear mProductEd;
    @BindView(R.id.product_recyclerView)
    RecyclerView mProductRecyclerView;
    @BindView(R.id.product_view_pager)
    ViewPager2 mProductVp;
    @BindView(R.id.product_tablayout)
    TabLayoutScroll mProductTab;
    private ProductSearchResultActivity mSelf;
    /**
     * Backing list handed to the adapter. A fresh search clears and refills it and load-more
     * appends to it, so item clicks index the same data the grid shows.
     */
    private List<ProductsListBean.DataBean> mProductsList;
    private HomePageProductsAdapter mProductsAdapter;
    private Gson mGson = new Gson();
    private String mUserId;
    /**
     * Set after each successful response to the page after the one just loaded. For example, a
     * successful page 1 sets it to 2, which the load-more listener requests next.
     */
    private int mPage = 1;// 当前页码
    /**
     * A page with fewer items than this is treated as the last one, and load-more ends.
     */
    private int PAGE_SIZE = 15;
    private String mProductName;
    /**
     * Reused for every search request and cleared at the start of each, so no parameter carries
     * over from an earlier search.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Second-level category id from the item_id extra. It is passed to the adapter, used as the
     * category for keyboard searches and load-more, and matched against the category tree in
     * initTab.
     */
    private String mFilter;
    /**
     * First-level category id from the item_type extra, compared with each typeList entry in
     * initTab.
     */
    private String mType;
    /**
     * Id of the matched second-level category, sent as categoryId when a request has no specific
     * category or the all tab's 0. It stays null until initTab finds a match.
     */
    private String mSecondMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search_result);
        setStatusBarTextColor(true);
        ButterKnife.bind(this);
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mFilter = getIntent().getStringExtra("item_id");
        mType = getIntent().getStringExtra("item_type");
        mSelf = this;
        // Only starts the category request. The tabs, and the first product search their selection
        // triggers, come from its response.
        getOption();
        initAdapter();
        initView();
    }

    private void initAdapter() {
        mProductName = "";
        mProductsList = new ArrayList<>();
        mProductsAdapter = new HomePageProductsAdapter(R.layout.adapter_products_list, mProductsList, mFilter);
        // Inflated without a parent, so full-size layout params are set by hand. The adapter shows
        // this view whenever the list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProductsAdapter.setEmptyView(emptyView);
        GridLayoutManager layoutManager = new GridLayoutManager(mSelf, 2);
        mProductRecyclerView.setLayoutManager(layoutManager);
        mProductRecyclerView.setAdapter(mProductsAdapter);
        mProductsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent productIntent = new Intent(mSelf, ProductsDetailActivity.class);
                // The id and prices are read from mProductsList at the clicked position; the
                // prices are sent as strings.
                productIntent.putExtra("item_id", mProductsList.get(position).id);
                productIntent.putExtra("item_price", "" + mProductsList.get(position).minPrice);
                productIntent.putExtra("item_ori_price", "" + mProductsList.get(position).originalPrice);
                startActivity(productIntent);
            }
        });
        mProductsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more searches mFilter at mPage, the page after the last successful load.
                getProduct(true, mFilter, mPage, mUserId);
            }
        });
        mProductsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not offered while the first page does not fill the screen.
        mProductsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initView() {
        // Prefills the box with the str extra, which getProduct reads as the product name on every
        // request.
        mProductEd.setText(getIntent().getStringExtra("str"));
        mProductEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search action reloads page 1 for mFilter with the box's current
                // text. Returning false leaves the key event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = mProductEd.getText().toString().trim();
                    getProduct(false, mFilter, 1, mUserId);
                    UIUtil.hideKeyboard(mSelf);
                }
                return false;
            }
        });
    }

    /**
     * 获取商品分类
     */
    private void getOption() {
        Map<String, String> param = new HashMap<>();
        VolleyUtils.stringRequest(mSelf, HttpUrls.STORE_PRODUCT_CATEGORY, param, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String response, int method, String body) {
                StoreProductsCategoryBean categoryBean = mGson.fromJson(body, StoreProductsCategoryBean.class);
                initTab(categoryBean);
            }

            @Override
            public void onFailure(String response, int method, String body) {
                showMsg(body);
            }
        });
    }

    /**
     * Walks the category tree. For the first-level entry whose id equals mType, and each child
     * whose id equals mFilter, it collects the grandchildren's names and ids with 全部 mapped to 0
     * at the front, then builds the pager from them. Ids are compared as strings, so categoryId 12
     * matches "12". First-level entries that do not match are only logged.
     */
    private void initTab(StoreProductsCategoryBean categoryBean) {
        for (int i = 0; i < categoryBean.typeList.size(); i++) {
            if (("" + categoryBean.typeList.get(i).categoryId).equals(mType)) {
                for (int j = 0; j < categoryBean.typeList.get(i).children.size(); j++) {
                    if (mFilter.equals("" + categoryBean.typeList.get(i).children.get(j).categoryId)) {
                        List<String> nameList = new ArrayList<>();
                        Map<String, String> valueMap = new HashMap<>();
                        nameList.add("全部");
                        valueMap.put("全部", "0");
                        mSecondMenu = "" + categoryBean.typeList.get(i).children.get(j).categoryId;
                        for (int k = 0; k < categoryBean.typeList.get(i).children.get(j).children.size(); k++) {
                            String name = categoryBean.typeList.get(i).children.get(j).children.get(k).categoryName;
                            String value = "" + categoryBean.typeList.get(i).children.get(j).children.get(k).categoryId;
                            nameList.add(name);
                            valueMap.put(name, value);
                        }
                        intViewPage(nameList, valueMap);
                    }
                }
            } else {
                Log.e("sdaaw","类目："+categoryBean.typeList.get(i).categoryId);
            }
        }
    }

    /**
     * 初始化viewPager控件
     */
    private void intViewPage(List<String> nameList, Map<String, String> valueMap) {
        // Each page is a StoreFragment created with false; the product results appear in this
        // activity's own recycler view.
        FragPageAdapterVp2<String> adapter = new FragPageAdapterVp2<String>(this) {
            @Override
            public Fragment createFragment(String s, int i) {
                return StoreFragment.newInstance(false);
            }

            @Override
            public void bindDataToTab(TabViewHolder tabViewHolder, int i, String s, boolean isSelected) {
                TextView tv = (TextView) tabViewHolder.getView(R.id.tv);
                // A tab bound as selected is highlighted and starts a page-1 search with that
                // tab's id. For example, the 全部 tab yields 0, which getProduct replaces with
                // mSecondMenu.
                if (isSelected) {
                    tv.setTextColor(0xffe45540);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    String s1 = valueMap.get(nameList.get(i));
                    getProduct(false, s1, 1, mUserId);
                } else {
                    tv.setTextColor(0xff444444);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tv.setText(s);
            }

            @Override
            public int getTabLayoutID(int i, String s) {
                return R.layout.item_tab;
            }
        };
        // The mediator links the tab strip to the pager. Both adapters receive the same name list,
        // so tab index i matches nameList index i in bindDataToTab.
        TabAdapter tvp2 = new TabMediatorVp2<String>(mProductTab, mProductVp).setAdapter(adapter);
        adapter.add(nameList);
        tvp2.add(nameList);
    }

    /**
     * 获取商品信息
     *
     * @param isLoadMore 是否为加载更多
     */
    private void getProduct(boolean isLoadMore, String categoryId, int currPage, String userId) {
        mParams.clear();
        mParams.put("userId", userId);
        // 当前页码
        mParams.put("currentPage", currPage + "");
        // A real category id is sent as given. An empty id or 0 falls back to mSecondMenu, so the
        // all tab searches the whole second-level category.
        if (!TextUtils.isEmpty(categoryId) && !"0".equals(categoryId)) {
            mParams.put("categoryId", categoryId);
        } else {
            mParams.put("categoryId", mSecondMenu);
        }
        // The box text is read on every call, so tab changes and load-more keep the typed name. An
        // empty box sends no commodityName.
        mProductName = mProductEd.getText().toString();
        if (!TextUtils.isEmpty(mProductName)) {
            mParams.put("commodityName", mProductName);
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.STORE_PRODUCT_SEARCH, mParams, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String response, int method, String body) {
                try {
                    ProductsListBean productsListBean = mGson.fromJson(body, ProductsListBean.class);
                    // Only a response with result true changes the list or mPage; for example, a
                    // successful page 2 sets mPage to 3.
                    if (productsListBean.result) {
                        // 下一次加载更多请求的页码
                        mPage = currPage + 1;
                        // A fresh search clears and refills the shared list and passes it to
                        // setList. Load-more appends to the same list and then only notifies the
                        // adapter.
                        if (!isLoadMore) {
                            mProductsList.clear();
                            mProductsList.addAll(productsListBean.data);
                            mProductsAdapter.setList(mProductsList);
                        } else {
                            mProductsList.addAll(productsListBean.data);
                            mProductsAdapter.notifyDataSetChanged();
                        }
                        // A short page, such as 9 items against 15, ends load-more and shows a
                        // message. A full page leaves load-more ready for the next page.
                        if (productsListBean.data.size() < PAGE_SIZE) {
                            mProductsAdapter.getLoadMoreModule().loadMoreEnd();
                            showMsg("没有更多了");
                        } else {
                            mProductsAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        showMsg(productsListBean.msg);
                        // A false result shows the server message. For load-more it also marks the
                        // load as failed; a fresh search leaves the list as it was.
                        if (isLoadMore) {
                            mProductsAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or applying the response empties the shown list.
                    mProductsList.clear();
                    mProductsAdapter.setList(mProductsList);
                }
            }

            @Override
            public void onFailure(String response, int method, String body) {
                // A failed request shows the body text; for load-more it also marks the module as
                // failed.
                showMsg(body);
                if (isLoadMore) {
                    mProductsAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.product_ed, R.id.product_back})
    public void onViewClicked(View view) {
        // Only the back view acts. Clicks on the search box are bound here but fall to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.product_back://回退
                finish();
                break;
            default:
                break;
        }
    }
}
