/*
 * Shows a two-tab bar over one list. The first tab lists four service packages built locally in
 * initData. The second loads the first page of products from a search endpoint for the user id
 * stored in shared preferences. Selecting a tab calls refreshData, which raises mRequestSeq, and
 * the products callbacks return early unless the value captured at sending is still current.
 * Products appear in a two-column grid, and tapping one opens ProductsDetailActivity with its id
 * and prices.
 */
package com.base.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.base.ProductsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomepageServiceFragment extends BaseFragment {

    @BindView(R.id.hp_fragment_xtl)
    XTabLayout mHpFragmentCompanyXtl;

    @BindView(R.id.hp_fragment_rv)
    RecyclerView mHpFragmentCompanyRv;

    private static final String COMPANY_SERVICES="服务套餐";
    private static final String COMPANY_PRODUCTS="适老产品";

    public static int curPage = 1;
    /**
     * Filled only by initData; refreshData hands this same list to each new service adapter.
     */
    private List<ServicePackageBean> mServicePackageBeanList = new ArrayList<>();
    private Gson mGson = new Gson();
    /**
     * Load generation; getProducts captures it when sending, and both of its callbacks compare
     * against it.
     */
    private int mRequestSeq;

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_homepage_company,container, false);
        ButterKnife.bind(this,mView);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        String [] tabsTitle={COMPANY_SERVICES,COMPANY_PRODUCTS};
        for (int i = 0; i < tabsTitle.length; i++) {
            mHpFragmentCompanyXtl.addTab(mHpFragmentCompanyXtl.newTab().setText(tabsTitle[i]));
        }

        // Called after the tabs exist and before the listener is attached, so adding the tabs does
        // not start a second load.
        refreshData(COMPANY_SERVICES);

        mHpFragmentCompanyXtl.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                String title = tab.getText().toString();
                refreshData(title);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void refreshData(String title) {
        // A products reply that arrives after another tab was selected is ignored.
        mRequestSeq++;
        if(COMPANY_SERVICES.equals(title)){
            // The services tab needs no request: a new adapter over the local list is installed
            // with a vertical layout.
            ServiceFragmentAdapter adapter = new ServiceFragmentAdapter(getActivity(),mServicePackageBeanList);
            mHpFragmentCompanyRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
            mHpFragmentCompanyRv.setAdapter(adapter);
        }else if(COMPANY_PRODUCTS.equals(title)){
            getProducts(1,getContext());
        }


    }

    /**
     * Plain holder for the three display strings of one service package; it is an inner class, so
     * each instance is tied to this fragment.
     */
    public class ServicePackageBean{
        public String name;
        public String content;
        public String price;

        public ServicePackageBean(String name, String content, String price) {
            this.name = name;
            this.content = content;
            this.price = price;
        }
    }

    private void getProducts(final int content_type, final Context activity) {
        Map<String, String> params = new HashMap<>();
        // The user id comes from shared preferences under the key sp_id, and currentPage is fixed
        // at 1, so only the first page is loaded.
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("currentPage", "1");
        // Captured after refreshData has raised the counter for this selection.
        final int seq = mRequestSeq;
        VolleyUtils.stringRequest(activity, HttpUrls.STORE_PRODUCT_SEARCH, params,
                Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int requestCode, String response) {
                        if (seq != mRequestSeq) return;
                        final ProductsListBean productsBean = mGson.fromJson(response, ProductsListBean.class);
                        // When result is false, the server's msg is shown and the RecyclerView
                        // keeps its previous adapter and layout.
                        if (productsBean.result) {
                            ProductsListAdapter adapter = new ProductsListAdapter(R.layout.adapter_products_list, productsBean.data);
                            // Grid of two columns; selecting the services tab switches back to a
                            // vertical linear layout.
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                            mHpFragmentCompanyRv.setLayoutManager(manager);
                            mHpFragmentCompanyRv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int pos) {
                                    Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                                    // pos indexes productsBean.data, the same list given to the
                                    // adapter, so it picks the tapped item.
                                    intent.putExtra("item_id", productsBean.data.get(pos).id);
                                    // Both prices are turned into strings by concatenation, so the
                                    // detail screen receives them as String extras.
                                    intent.putExtra("item_price", "" + productsBean.data.get(pos).minPrice);
                                    intent.putExtra("item_ori_price", "" + productsBean.data.get(pos).originalPrice);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            showMsg(productsBean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int requestCode, String errorMsg) {
                        if (seq != mRequestSeq) return;
                        // Unlike HomepageCompanyFragment, a failure here only shows the message
                        // and leaves the current rows in place.
                        showMsg(errorMsg);
                    }
                });
    }


    private void initData() {
        // Cleared first because the list field outlives the view; a second onCreateView on the
        // same fragment would otherwise add four more entries and show eight packages.
        mServicePackageBeanList.clear();
        mServicePackageBeanList.add(new ServicePackageBean("套餐一","200/月套餐","￥200"));
        mServicePackageBeanList.add(new ServicePackageBean("套餐二","300元优惠月套餐(原价400元)","￥300"));
        mServicePackageBeanList.add(new ServicePackageBean("套餐三","500元优惠元套餐(原价610元)","￥500"));
        mServicePackageBeanList.add(new ServicePackageBean("套餐四","800元优惠月套餐(原价970元)","￥800"));


    }
}
