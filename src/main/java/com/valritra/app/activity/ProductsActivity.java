/*
 * Shows a two-column store product list with paging, a title taken from the intent, and shortcuts
 * into product search. initView sets the title and loads page 1, and scrolling to the end loads
 * the next page through getProducts. getProducts keeps mCurrentPage in step with each success or
 * failure. Tapping an item opens its detail page. The search popup and each category shortcut open
 * ProductSearchResultActivity with the chosen text as str.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsActivity extends BaseActivity {

    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.product_rv)
    RecyclerView mProductRv;
    private ProductsListAdapter mProductsListAdapter;
    private ProductsActivity mSelf;
    /**
     * Page last requested. A refresh sets it to 1, and a load-more raises it before sending and
     * lowers it again if that load fails.
     */
    private int mCurrentPage = 1;
    private Gson mGson = new Gson();
    /**
     * Shared with the adapter; a refresh refills it in place instead of replacing it.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    private AlertLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (title != null) {
            mHeaderTvTitle.setText(title);
        } else {
            mHeaderTvTitle.setText("商城");
        }
        // Must be set before initAdapter, which passes it to the layout manager and to the click
        // handler's intent.
        mSelf = this;
        initAdapter();
        getProducts(false);
    }

    private void initAdapter() {
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mProductsBeanList);
        GridLayoutManager layoutManager = new GridLayoutManager(mSelf, 2);
        mProductRv.setLayoutManager(layoutManager);
        mProductRv.setAdapter(mProductsListAdapter);
        mProductsListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProducts(true);
            }
        });
        mProductsListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                Intent detailIntent = new Intent(mSelf, ProductsDetailActivity.class);
                // The bounds check ignores a position past the end of the list, such as position 5
                // in a 5-item list.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    detailIntent.putExtra("item_id", mProductsBeanList.get(position).id);
                    detailIntent.putExtra("item_price", "" + mProductsBeanList.get(position).minPrice);
                    startActivity(detailIntent);
                }
            }
        });
    }

    /**
     * 获取商品信息
     *
     * @param isLoadMore 是否为加载更多
     */
    private void getProducts(boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        // The page changes before the request is sent, which is why the failure paths undo the
        // increment for load-more.
        if (isLoadMore) {
            mCurrentPage++;
        } else {
            mCurrentPage = 1;
        }
        // Only the page number is sent, as pageNumber; no category or name is included.
        params.put("pageNumber", mCurrentPage + "");
        VolleyUtils.stringRequest(mSelf, HttpUrls.STORE_PRODUCT_SEARCH, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String response, int method, String body) {
                LogUtils.e("TAG", "获取数据成功：");
                try {
                    ProductsListBean productsListBean = mGson.fromJson(body, ProductsListBean.class);
                    if (productsListBean.result) {
                        // A refresh replaces the list; load-more appends through the adapter,
                        // which shares the backing list.
                        if (!isLoadMore) {
                            mProductsBeanList.clear();
                            mProductsBeanList.addAll(productsListBean.data);
                            mProductsListAdapter.setList(mProductsBeanList);
                        } else {
                            mProductsListAdapter.addData(productsListBean.data);
                        }
                        // A page of fewer than 10 items, such as 7, ends load-more and shows a
                        // message. Otherwise the module is set ready for the next page.
                        if (productsListBean.data != null && productsListBean.data.size() < 10) {
                            mProductsListAdapter.getLoadMoreModule().loadMoreEnd();
                            showMsg("没有更多了");
                        } else {
                            mProductsListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // A false result only shows the server message; the list is not touched.
                        showMsg(productsListBean.msg);
                    }
                } catch (Exception e) {
                    // A body that does not parse is logged and marks the load as failed, and the
                    // list stays as it was.
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                    if (isLoadMore) {
                        mCurrentPage--;
                    }
                    mProductsListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFailure(String response, int method, String body) {
                Log.e("TAG", "获取数据失败：" + body);
                // Rolling back means the next attempt asks for the same page. For example, a
                // failed request for page 3 leaves 2, so the retry requests 3 again.
                if (isLoadMore) {
                    mCurrentPage--;
                }
                mProductsListAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title, R.id.hp_service_tv_search, R.id.product_ll_type_1, R.id.product_ll_type_2, R.id.product_ll_type_3, R.id.product_ll_type_4, R.id.product_ll_type_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                //返回
                finish();
                break;
            // The text picked in the popup becomes the str extra, which the result screen puts
            // into its search box.
            case R.id.hp_service_tv_search:
                //搜索
                PopUtil.showProductSearchPop(mSelf, new PopUtil.PopListener() {
                    @Override
                    public void onSelected(String str) {
                        Intent intent = new Intent(mSelf, ProductSearchResultActivity.class);
                        intent.putExtra("str", str);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
            // Each category shortcut opens the search screen with a fixed category name as its
            // search text.
            case R.id.product_ll_type_1://点击搜索对应分类
                searchTpey("家具");
                break;
            case R.id.product_ll_type_2:
                searchTpey("卫浴");
                break;
            case R.id.product_ll_type_3:
                searchTpey("护理");
                break;
            case R.id.product_ll_type_4:
                searchTpey("理疗");
                break;
            case R.id.product_ll_type_5:
                searchTpey("清洁");
                break;
            default:
                break;
        }
    }

    //搜索
    public void searchTpey(String type) {
        // Sends only the str extra; the result screen takes its category extras from the intent,
        // and none are put here.
        Intent intent = new Intent(mSelf, ProductSearchResultActivity.class);
        intent.putExtra("str", type);
        startActivity(intent);
    }

}
