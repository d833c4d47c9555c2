/*
 * Shows products in a two-column grid that loads more items as the user scrolls, and opens a
 * detail screen when an item is tapped. onCreateView inflates and binds the layout once.
 * initDataView then reads the saved token, id and user type, builds a MapAcUtil, sets up the
 * adapter and asks MapAcUtil for the first page. One list, mProductsBeanList, backs the adapter
 * and is passed along with the adapter to every MapAcUtil call. The load-more listener and the
 * category clicks both use the same page counter.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.utils.MapAcUtil;
import com.valritra.app.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductsFragment extends MyBaseFragment {
    /**
     * Holds the instance most recently built by newInstance until it is destroyed. Each call
     * replaces it.
     */
    private static ProductsFragment mInstance;
    private Unbinder unbinder;
    private ProductsFragment mSelf;
    private View mRootView;
    private String mToken;
    private String mUseId;
    private String mUserId;
    private String mCurrentUserType;
    private MapAcUtil mMapAcUtil;
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();

    @BindView(R.id.fg_products_rv_list)
    RecyclerView mFgProductsRvList;
    private ProductsListAdapter mProductsListAdapter;


    //reimbursement_is_reviewer 用来区分是否是审核人
    public static ProductsFragment newInstance(boolean is_Reviewer) {
        ProductsFragment productsFragment = null;
        Bundle args = new Bundle();
        args.putBoolean("reimbursement_is_reviewer", is_Reviewer);
        productsFragment = new ProductsFragment();
        mInstance = productsFragment;
        productsFragment.setArguments(args);
        return productsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once per fragment instance and reused when onCreateView runs
        // again for that instance, so the list, adapter and page counter keep their state.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_products, container, false);
            ButterKnife.bind(this, mRootView);
            // initDataView uses the bound RecyclerView, so it runs only after ButterKnife.bind.
            initDataView();
        } else {
            // A reused view may still be attached to its old container, and Android throws if a
            // view that already has a parent is added to another, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * The last page loaded; numbering starts at 1. The int is passed by value, so MapAcUtil never
     * changes this field. Load-more passes it and then advances it, as MapAcUtil asks for the page
     * after the one passed.
     */
    private int mCurrentProductsPage = 1;
    private Gson mGson = new Gson();


    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUseId = SharePrefsUtil.getInstance().getString("sp_id");
        SharePrefsUtil.getInstance().getString("sp_station_id");
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");

        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");


        // MapAcUtil is given the token and id read just above, so they must be loaded before it is
        // built.
        mMapAcUtil = new MapAcUtil(getActivity(), mGson, mToken, mUseId);
        // initAdapter must run before getProducts, because the adapter it creates is passed to
        // that call; false marks this as the initial load, and the load-more listener passes true.
        initAdapter();
        mMapAcUtil.getProducts(false, mCurrentProductsPage, mProductsListAdapter, mProductsBeanList);
    }


    private void initAdapter() {
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mProductsBeanList);
        // Two columns per row.
        mFgProductsRvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mFgProductsRvList.setAdapter(mProductsListAdapter);
        // The listener passes the current value of mCurrentProductsPage and only then increments
        // it. The first load-more sends 1 and leaves 2; the next sends 2 and leaves 3.
        mProductsListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mMapAcUtil.getProducts(true, mCurrentProductsPage++, mProductsListAdapter, mProductsBeanList);
            }
        });
        mProductsListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this set to false, load-more does not fire while the loaded items do not fill the
        // screen.
        mProductsListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // Taps whose position lies outside the list are ignored, so get(position) cannot
                // throw.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
                    // The prices are concatenated onto an empty string, so the detail activity
                    // receives them as String extras.
                    intent.putExtra("item_price", "" + mProductsBeanList.get(position).minPrice);
                    intent.putExtra("item_ori_price", "" + mProductsBeanList.get(position).originalPrice);
                    startActivity(intent);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent event) {
        if (EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST.equals(event.ActionTAG)) {
        }
    }


    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The static reference is cleared only while it still points to this instance, so a newer
        // fragment created by newInstance stays referenced.
        if (mInstance == this) {
            mInstance = null;
        }
    }


    @OnClick({R.id.fg_products_ll_baojian, R.id.fg_products_ll_yao, R.id.fg_products_ll_youji, R.id.fg_products_ll_qixie})
    public void onViewClicked(View view) {
        Log.e("tags", "点击");
        mMapAcUtil.clickEvent(view, null, mCurrentUserType, mCurrentProductsPage, mProductsListAdapter, mProductsBeanList, null);
    }
}
