/*
 * Shows one user's product showcase as a paged list loaded from the server, titled with the name
 * passed in. newInstance stores the name and user id as arguments, and onCreateView inflates and
 * binds the layout once. initDataView then sets the title, builds the adapter and requests page 1.
 * Scrolling near the end calls getProducts(true) for the next page, and tapping a row opens
 * ProductsDetailActivity with that product's id. The page counter and the backing list are shared
 * by the first load and every load-more response.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.adapter.ServicesListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人店铺
 */

public class PersonalStoreFragment extends MyBaseFragment {

    private PersonalStoreFragment mSelf;
    private View mRootView;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.personal_store_rv)
    RecyclerView mProductsRv;
    private ServicesListAdapter mCommodityListAdapter;
    private AlertLoadingDialog mLoadingDialog;
    private String mToken;
    private Gson mGson = new Gson();
    private int mCurrentPage;
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();

    /**
     * param1 becomes the title's name and param2 the user id sent as userId with each page
     * request. Both are read back through getArguments, so the fragment must be built here or
     * given the same keys.
     */
    public static PersonalStoreFragment newInstance(String param1, String param2) {
        PersonalStoreFragment fragment = new PersonalStoreFragment();
        Bundle args = new Bundle();
        args.putString("item_name",param1);
        args.putString("item_id",param2);
        fragment.setArguments(args);
        return fragment;
    }

    //创建子视图父类的抽象方法
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so binding and the first data request
        // happen only once per fragment instance, and later calls reuse the same view and list
        // state.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_personal_store, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A cached view may still be attached to the container it was last shown in, and
            // Android refuses to add a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        return mRootView;

    }

    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        String item_id = getArguments().getString("item_id");
        String item_name = getArguments().getString("item_name");
        mHeaderTvTitle.setText(item_name+"的00橱窗");

        initAdapter();
        getProducts(false);
    }

    private void initAdapter() {
        mCommodityListAdapter = new ServicesListAdapter(R.layout.adapter_services_list, mProductsBeanList);
        mProductsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mProductsRv.setAdapter(mCommodityListAdapter);
        // Fires when the list nears its end and requests the next page. The loadMoreEnd call made
        // for a short page stops these requests.
        mCommodityListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProducts(true);
            }
        });
        mCommodityListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(),ProductsDetailActivity.class);
                // The position is checked against the backing list, so a tap with no matching
                // product starts nothing.
                if (mProductsBeanList!=null&&mProductsBeanList.size()>position){
                    intent.putExtra("item_id",mProductsBeanList.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * When b is true the page counter is raised before the request, and lowered again with the
     * load-more marked failed if that page fails; when false it is reset to 1 and the response
     * replaces the list. For example, one refresh followed by two load-mores requests pages 1, 2
     * and 3.
     */
    private void getProducts(boolean b){
        Map<String, String> params = new HashMap<>();
        if(b){
            mCurrentPage ++;
        }else {
            mCurrentPage = 1;
        }
        params.put("currentPage",mCurrentPage+"");
        params.put("userId",getArguments().getString("item_id"));
        // The response arrives through the listener below. The page counter has already changed,
        // so the failure paths step it back on a load-more.
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_PRODUCT_SEARCH,params,Request.Method.POST,2,
                new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String flag, int status, String result) {

                LogUtils.e("TAG","获取数据成功：");
                try {
                    ProductsListBean productsListBean = mGson.fromJson(result,ProductsListBean.class);
                    if(productsListBean.result){
                        // A first-page response replaces the shared list and hands it to the
                        // adapter, while a later page is appended through the adapter instead.
                        if (!b){
                            mProductsBeanList.clear();
                            mProductsBeanList.addAll(productsListBean.data);
                            mCommodityListAdapter.setList(mProductsBeanList);
                        }else {
                            mCommodityListAdapter.addData(productsListBean.data);
                        }

                        // Fewer than 10 items marks the last page. With 7 items the module is
                        // ended and a notice shown, while with exactly 10 another page may still
                        // be requested.
                        if(productsListBean.data!=null&&productsListBean.data.size()<10){
                            mCommodityListAdapter.getLoadMoreModule().loadMoreEnd();
                            showMsg("没有更多了");
                        }else {
                            mCommodityListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }else {
                        // A false result flag shows the server's message and leaves the list and
                        // load-more state unchanged.
                        showMsg(productsListBean.msg);
                    }
                }catch (Exception e){
                    Log.e("TAG","获取数据异常："+e.getMessage());
                    if (b){
                        mCurrentPage --;
                        mCommodityListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    showMsg("获取数据异常");
                }


            }

            @Override
            public void onFailure(String flag, int status, String result) {

                Log.e("TAG","获取数据失败："+result);
                if (b){
                    mCurrentPage --;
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
     * Only the back header is bound to this method, and it finishes the hosting activity.
     */
    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
