/*
 * Lists products that match a search text in a two-column grid with load-more paging. The text
 * comes in as the "str" extra or from the search box on submit. getProduct posts it with the user
 * id and a page number; the response either replaces the list for a new search or is appended for
 * load-more. mPage is the shared paging cursor: it moves forward only on a successful response and
 * resets to 0 for each new search. The load-more listener reads mPage and mFilter at the moment it
 * fires. A page shorter than PAGE_SIZE ends paging.
 */
package com.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.bean.ProductsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.daltatix.HomePageProductsAdapter;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.EditTextWithDelAndClear;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSearchResultActivity extends BaseActivity {


    @BindView(R.id.product_ed)
    EditTextWithDelAndClear mProductEd;
    private Gson mGson = new Gson();
    private ProductSearchResultActivity mSelf;
    private HomePageProductsAdapter mProductsAdapter;
    private String mUserId;
    /**
     * Current search text. It is replaced on each editor submit, so later load-more pages keep
     * using the newest query.
     */
    private String mFilter;
    private List<ProductsBean.DataBean> mProductsList;
    /**
     * Threshold compared against the size of each returned page: fewer items than this ends loading more.
     */
    private int PAGE_SIZE = 15;
    @BindView(R.id.product_recyclerView)
    RecyclerView mProductRecyclerView;

    /**
     * Next page to request. It starts at 0 and is advanced only inside getProduct's success
     * branch.
     */
    private int mPage;
    private List<ProductsBean.DataBean> dataBeans;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setStatusBarTextColor(true);
        ButterKnife.bind(this);
        mFilter = getIntent().getStringExtra("str");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        initAdapter();
        initView();
    }

    private void initAdapter() {
        mProductsList = new ArrayList<>();
        // The adapter is built over mProductsList, which the item click handler indexes by adapter
        // position.
        mProductsAdapter = new HomePageProductsAdapter(R.layout.adapter_products_list, mProductsList);
        GridLayoutManager layoutManager = new GridLayoutManager(mSelf, 2);
        mProductRecyclerView.setLayoutManager(layoutManager);
        mProductRecyclerView.setAdapter(mProductsAdapter);
        //item的点击事件
        mProductsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mSelf, ProductsDetailActivity.class);
                // The cast requires the item type to implement Serializable at runtime; otherwise
                // it throws when an item is tapped.
                intent.putExtra("productBean", (Serializable) mProductsList.get(position));
                startActivity(intent);
            }
        });
        //设置上拉加载更多
        mProductsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            // Reads mFilter and mPage when it fires, not at setup, so it follows the latest search
            // and page.
            @Override
            public void onLoadMore() {
                //进行联网请求数据
                getProduct(true, mFilter, mPage, mUserId);
            }
        });
        //设置是否开启自动加载功能
        mProductsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //这是当数据不足一页是不进行自动加载如果设置为false也可以自动加载
        mProductsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initView() {
        mSelf=this;
        mProductEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                 @Override
                                                 public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                     // Submitting the search box starts a fresh search:
                                                     // the trimmed text becomes mFilter, paging restarts
                                                     // at page 0, and the response replaces the list
                                                     // instead of being appended.
                                                     String trim = mProductEd.getText().toString().trim();
                                                     mFilter = trim;
                                                     mPage = 0;
                                                     getProduct(false,trim,0,mUserId);
                                                     // Returning false leaves the editor's default action
                                                     // handling in place.
                                                     return false;
                                                 }
                                             }

        );
        // First load uses the text passed in the intent. A null or empty extra sends the request
        // without a title field.
        getProduct(false,mFilter,0,mUserId);

    }

    /**
     *
     * @param isLoadMore 请求获取更多吗
     * @param title 搜索信息保存的变量
     * @param pageNumber 搜索信息时对应的页码
     * @param userId 当前登录的用户id
     *
     *
     */
    private void getProduct(boolean isLoadMore, String title, int pageNumber, String userId) {
        // pageNumber is sent as a string. title is added only when non-empty, so an empty search
        // carries only the user and the page.
        Map map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNumber", "" + pageNumber);
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }

        VolleyUtils.stringRequest(mSelf, HttpUrls.PRODUCT_SEARCH, map,
                Request.Method.POST, 2,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int code, String response) {
                        //获取服务器返回的请求
                        ProductsBean productsBean = mGson.fromJson(response, ProductsBean.class);
                        if (productsBean.result) {
                            // Trace: the first load asks for page 0 and a successful answer sets
                            // mPage to 1. The next load-more asks for page 1 and moves it to 2. A
                            // failed answer leaves mPage unchanged, so a retry asks for the same
                            // page.
                            mPage += 1;
                            //如果联网成功那么拿到请求的数据加在adapter里面
                            if (isLoadMore) {
                                //如果是要求获取更多
                                mProductsAdapter.addData(productsBean.data);

                            } else {
                                // A new search clears the old items first, so results from two
                                // queries are never mixed.
                                mProductsList.clear();
                                mProductsList.addAll(productsBean.data);
                                mProductsAdapter.setList(mProductsList);
                            }
                            // Uses the size of the returned page: a response of 9 items ends paging
                            // and shows the message, while 15 or more keeps it open.
                            if (productsBean.data.size() < PAGE_SIZE) {
                                //如果数量已经小于每页要求请求的个数
                                mProductsAdapter.getLoadMoreModule().loadMoreEnd();
                                showMsg("没有更多了");
                            } else {
                                //如果数量还在
                                mProductsAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            showMsg(productsBean.msg);
                            // The load-more state is touched only for load-more requests; a failed
                            // first page just shows the message.
                            if (isLoadMore) {
                                mProductsAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {

                        showMsg(message);
                        if (isLoadMore) {
                            mProductsAdapter.getLoadMoreModule().loadMoreFail();
                        }

                    }
                });
    }


    @OnClick({R.id.product_back, R.id.product_ed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_back:
                // Clicks on the search box also arrive here but match no case, so they have no
                // effect.
                finish();
                break;



        }
    }
}
