/*
 * Shows a searchable, paged list of store products that the user can add to their own selection,
 * filtered by a category tab strip built from the server's category tree. On first view creation
 * it reads the token and user id from shared preferences, requests the categories, builds the list
 * adapter and loads page one for all categories. getProducts is the one loader: a search submit, a
 * tab change, load more and a successful add all go through it. These callers share mCurrentPage,
 * mParams and mType with it. Tabs map labels to category ids, and the selected tab's id becomes
 * mType for every later load.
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
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.adapter.CommodityListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.bean.StoreProductsCategoryBean;
import com.valritra.app.config.HttpUrls;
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

public class SelectStoreProductsFragment extends MyBaseFragment {
    @BindView(R.id.product_tab)
    TabLayoutScroll mProductTab;
    @BindView(R.id.product_vp)
    ViewPager2 mProductVp;
    /**
     * The inflated root is cached so that a later onCreateView returns the same view instead of
     * building and binding it again.
     */
    private View mRootView;
    /**
     * Category id used by every load; it stays null until a tab other than the first is selected,
     * and while null getProducts sends no category filter.
     */
    private String mType;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.select_store_products_rv)
    RecyclerView mProductsRv;
    @BindView(R.id.select_store_products_ed)
    EditText mSelectStoreProductsEd;
    private String mName;
    private String mId;
    private String mToken;
    /**
     * Page asked for by the last getProducts call: set to 1 for a fresh load, raised by one for
     * load more, and lowered again when that load more fails.
     */
    private int mCurrentPage;
    /**
     * Position of the tab whose category was last loaded; it starts at 0, the first tab, whose
     * products the initial load already fetches.
     */
    private int mLastPosition;
    private SelectStoreProductsFragment mSelf;
    private Gson mGson = new Gson();
    /**
     * Reused by every getProducts call and cleared at its start, so values from an earlier search
     * or category do not carry over.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Backing list handed to the adapter; the item click handler reads rows from it by position.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    private CommodityListAdapter mCommodityListAdapter;
    private AlertLoadingDialog mLoadingDialog;

    public static SelectStoreProductsFragment newInstance(String name, String id) {
        Bundle args = new Bundle();
        args.putString("item_name", name);
        args.putString("item_id", id);
        SelectStoreProductsFragment fragment = new SelectStoreProductsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup layout) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts loading; later calls reuse the cached
        // root and first detach it from its old parent, because Android will not add a view that
        // already has a parent.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_select_store_products, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * Reads the session values the requests need, wires search-on-enter, then starts the category
     * request, builds the adapter and loads page one; initAdapter must run before getProducts,
     * whose response handler writes to mCommodityListAdapter.
     */
    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mId = SharePrefsUtil.getInstance().getString("sp_id");
        mName = SharePrefsUtil.getInstance().getString("sp_user_name");
        mHeaderTvTitle.setText("选品广场");
        //输入框回车监听事件
        mSelectStoreProductsEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; it starts again at page 1 with the
                // typed text and the current category, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    getProducts(false, mType);
                    return true;
                }
                return false;
            }
        });
        getOption();
        initAdapter();
        // mType is still null here, so this first load has no category filter, matching the first
        // tab.
        getProducts(false, mType);
    }

    private void initAdapter() {
        mCommodityListAdapter = new CommodityListAdapter(R.layout.adapter_commodity_list, mProductsBeanList, "select");
        // A one-column grid lays the products out as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        mProductsRv.setLayoutManager(layoutManager);
        mProductsRv.setAdapter(mCommodityListAdapter);
        //设置加载更多
        mCommodityListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtils.e("sdaw", "加载更多：" + System.currentTimeMillis());
                getProducts(true, mType);
            }
        });
        // With auto load more on, reaching the end of the list fires onLoadMore, which asks
        // getProducts for the next page.
        mCommodityListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Shown by the adapter when the list has no rows, stretched to fill the list area.
        View view = getLayoutInflater().inflate(R.layout.item_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCommodityListAdapter.setEmptyView(view);

        //选品按钮事件
        mCommodityListAdapter.setClickListener(new CommodityListAdapter.DeleteInterface() {
            @Override
            public void deleteCommodity(String sellId) {
            }

            @Override
            public void selectCommodity(String sellId, int position) {
                // Adding a product is handed to commodity, which reloads the list after a success.
                commodity(sellId, position);
            }
        });
        //条目点击事件
        mCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // The size check drops clicks whose position is past the end of the list.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
                    //跳转 ProductsDetailActivity
                    intent.putExtra("is_manage", true);
                    intent.putExtra("item_ori_price", "" + mProductsBeanList.get(position).originalPrice);
                    intent.putExtra("item_price", "" + mProductsBeanList.get(position).minPrice);
                    Log.e("TAG", "原价：" + mProductsBeanList.get(position).minPrice + "会员价：" + mProductsBeanList.get(position).originalPrice);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the category tree with an empty GET and hands the parsed result to initTab; a
     * failure only shows the error text.
     */
    private void getOption() {
        Map<String, String> params = new HashMap<>();
        VolleyUtils.stringRequest(mSelf.mContext, HttpUrls.STORE_PRODUCT_CATEGORY, params, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String path, int requestCode, String result) {
                StoreProductsCategoryBean bean = mGson.fromJson(result, StoreProductsCategoryBean.class);
                initTab(bean);
            }

            @Override
            public void onFailure(String path, int requestCode, String error) {
                showMsg(error);
            }
        });
    }

    /**
     * 获取商品列表
     *
     * @param isLoadMore 是否加载更多
     * @param typeId     类目id
     */
    private void getProducts(boolean isLoadMore, String typeId) {
        // The keyboard is hidden first because this runs after a search submit as well as for
        // paging and tab changes.
        UIUtil.hideKeyboard(this.getActivity());
        mParams.clear();
        // Example: after a fresh load, two load mores move mCurrentPage 1, 2, 3; if the load for 3
        // fails it goes back to 2.
        if (isLoadMore) {
            mCurrentPage++;
        } else {
            mCurrentPage = 1;
        }
        // An empty search box sends no commodityName, and an empty or "0" type id, which the first
        // tab uses, sends no categoryId, so the request covers every category.
        String name = mSelectStoreProductsEd.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            mParams.put("commodityName", "" + name);
        }
        if (!TextUtils.isEmpty(typeId) && !"0".equals(typeId)) {
            mParams.put("categoryId", "" + typeId);
        }
        mParams.put("userId", mId);
        mParams.put("state", "0");
        mParams.put("currentPage", "" + mCurrentPage);
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_PRODUCT_SEARCH_COMMODITY, mParams, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String path, int requestCode, String result) {
                LogUtils.e("TAG", "获取数据成功是否加载更多：" + isLoadMore + "当前时间：" + System.currentTimeMillis());
                try {
                    ProductsListBean bean = mGson.fromJson(result, ProductsListBean.class);
                    // mProductsBeanList must track the adapter rows because the item click handler
                    // reads from it. A fresh load clears and refills it, and a load more appends
                    // the page through the adapter, which holds this same list.
                    if (bean.result) {
                        if (isLoadMore) {
                            mCommodityListAdapter.addData(bean.data);
                        } else {
                            mProductsBeanList.clear();
                            mProductsBeanList.addAll(bean.data);
                            mCommodityListAdapter.setList(mProductsBeanList);
                        }

                        // A page of fewer than 10 rows is taken as the last one: 7 rows ends load
                        // more and shows the no-more message, while 10 rows completes this load
                        // and leaves load more on; a null page also goes to loadMoreComplete.
                        if (bean.data != null && bean.data.size() < 10) {
                            //数据全部加载完毕
                            mCommodityListAdapter.getLoadMoreModule().loadMoreEnd();
                            showMsg("没有更多了");
                        } else {
                            //成功获取更多数据
                            mCommodityListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // A false result flag shows the server's message and leaves the list rows
                        // unchanged.
                        showMsg(bean.msg);
                    }
                } catch (Exception e) {
                    // A parse or list error rolls back a load-more page just as a network failure
                    // does; a fresh load keeps its page of 1.
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                    if (isLoadMore) {
                        mCurrentPage--;
                        mCommodityListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String path, int requestCode, String error) {
                // A network failure shows no message to the user. A failed load more is reported
                // to the load-more module and its page is requested again on the next try.
                Log.e("TAG", "获取数据失败：" + error);
                if (isLoadMore) {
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


    /**
     * The back header finishes the host activity.
     */
    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.header_ll_back) {
            getActivity().finish();
        }
    }


    /**
     * Builds parallel tab data: labels in display order and a label-to-id map. The first tab is
     * always the "全部" label mapped to "0", which getProducts treats as no filter. Only children of
     * top-level categories whose id is 47, 48 or 49 become tabs, in server order; other top-level
     * categories add no tabs. If two children share a name, the map keeps the later id for both
     * labels.
     */
    private void initTab(StoreProductsCategoryBean bean) {
        List<String> arrayList = new ArrayList<>();
        Map<String, String> valueMap = new HashMap<>();
        arrayList.add("全部");
        valueMap.put("全部", "0");
        for (int i = 0; i < bean.typeList.size(); i++) {
            if ("47".equals(bean.typeList.get(i).categoryId + "")
                    | "48".equals("" + bean.typeList.get(i).categoryId)
                    | "49".equals("" + bean.typeList.get(i).categoryId)) {
                for (int k = 0; k < bean.typeList.get(i).children.size(); k++) {
                    String name = bean.typeList.get(i).children.get(k).categoryName;
                    String value = bean.typeList.get(i).children.get(k).categoryId + "";
                    arrayList.add(name);
                    valueMap.put(name, value);
                }
            }
            if (mType != null && mType.equals("" + bean.typeList.get(i).categoryId)) {
            } else {
                Log.e("sdaaw", "类目：" + bean.typeList.get(i).categoryId);
            }
        }
        intViewPage(arrayList, valueMap);
    }

    /**
     * Links the tab strip and the ViewPager2 through TabMediatorVp2 and gives both adapters the
     * same label list, so tabs and pages line up by position; each page is a separate
     * StoreFragment, while selecting a tab reloads this fragment's own product list.
     */
    private void intViewPage(List<String> arrayList, Map<String, String> valueMap) {
        FragPageAdapterVp2<String> adapter = new FragPageAdapterVp2<String>(SelectStoreProductsFragment.this) {

            @Override
            public Fragment createFragment(String item, int position) {
                return StoreFragment.newInstance(false);
            }

            @Override
            public void bindDataToTab(TabViewHolder holder, int position, String item, boolean isSelect) {
                TextView textView = holder.getView(R.id.tv);
                // A selected tab at a new position switches mType to its id and reloads page 1,
                // and the mLastPosition check skips rebinding the tab already loaded; example:
                // selecting position 2 while mLastPosition is 0 loads that category and sets
                // mLastPosition to 2.
                if (isSelect) {
                    textView.setTextColor(0xffe45540);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    String value = valueMap.get(arrayList.get(position));
                    if (mLastPosition!=position) {
                        Log.e("sdaw", "加载更多22：" + System.currentTimeMillis());
                        mType = value;
                        getProducts(false, value);
                        mLastPosition = position;
                    }
                } else {
                    textView.setTextColor(Color.DKGRAY);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                textView.setText(item);
            }

            @Override
            public int getTabLayoutID(int position, String item) {
                return R.layout.item_tab;
            }
        };
        TabAdapter tabAdapter = new TabMediatorVp2<>(mProductTab, mProductVp).setAdapter(adapter);


        adapter.add(arrayList);
        tabAdapter.add(arrayList);
    }

    /**
     * Sends userId, sellId and token as a GET; on a success result the list is reloaded from page
     * 1 with the current search text and category, otherwise the server message or error text is
     * shown.
     */
    private void commodity(String sellId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mId);
        params.put("sellId", sellId);
        params.put("token", mToken);
        showMsg("选品");
        VolleyUtils.getRequest(mSelf.mContext, HttpUrls.PERSONAL_COMMODITY, params, Request.Method.GET, 15, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String path, int requestCode, String result) {
                SimpleResultBean bean = mGson.fromJson(result, SimpleResultBean.class);
                if (bean.result) {
                    showMsg("添加成功");
                    getProducts(false, mType);
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailure(String path, int requestCode, String error) {
                showMsg(error);
            }
        });
    }

}
