/*
 * Shows services as a two-column grid that MapAcUtil fills page by page; this fragment passes it
 * the adapter and the backing list. On first view creation it reads the token, user id and user
 * type from shared preferences, builds MapAcUtil and the adapter, and requests the first page.
 * Load more goes through MapAcUtil, as do the four header buttons. Item clicks open the detail
 * screen using rows from the backing list.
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

public class ServicesFragment extends MyBaseFragment {

    @BindView(R.id.fg_products_rv_list)
    RecyclerView mFgProductsRvList;
    private Unbinder unbinder;
    private View mRootView;
    private ServicesFragment mSelf;
    private String mUserId;
    private String mToken;
    private String mUseId;
    private String mCurrentUserType;
    private MapAcUtil mMapAcUtil;
    private ProductsListAdapter mProductsListAdapter;
    private Gson mGson = new Gson();
    /**
     * Holds the most recent instance made by newInstance; each call replaces it.
     */
    private static ServicesFragment mInstance;
    private int mCurrentProductsPage = 1;
    private List<ProductsListBean.DataBean> mServicesBeanList = new ArrayList<>();
    private ProductsListAdapter mServicesListAdapter;

    public static ServicesFragment newInstance(boolean isReviewer) {
        Bundle args = new Bundle();
        args.putBoolean("reimbursement_is_reviewer", isReviewer);
        mInstance = new ServicesFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup layout) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates and starts loading; a reused root is first detached from
        // its old parent, since Android will not add a view that already has a parent.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_services, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Runs on every call, so unbinder holds the binding for the current root.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUseId = SharePrefsUtil.getInstance().getString("sp_id");
        SharePrefsUtil.getInstance().getString("sp_station_id");
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");
        // MapAcUtil must exist before initAdapter registers the load-more listener that calls it.
        mMapAcUtil = new MapAcUtil(getActivity(), mGson, mToken, mUseId);
        initAdapter();
        // The first request uses page 1, the counter's starting value.
        mMapAcUtil.getServiceList(false, mCurrentProductsPage, mServicesListAdapter, mServicesBeanList);
    }

    private void initAdapter() {
        mServicesListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mServicesBeanList);
        mServicesBeanList = new ArrayList<>();
        // Two items per row.
        mFgProductsRvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mFgProductsRvList.setAdapter(mServicesListAdapter);
        //上拉加载更多
        mServicesListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The post-increment hands MapAcUtil the counter's current value and then raises
                // the field by one.
                mMapAcUtil.getServiceList(true, mCurrentProductsPage++, mServicesListAdapter, mServicesBeanList);
            }
        });
        mServicesListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //第一页如果不够一页就不执行加载更多
        mServicesListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //条目点击事件
        mServicesListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // Clicks at a position past the end of the list are ignored.
                if (mServicesBeanList != null && mServicesBeanList.size() > position) {
                    intent.putExtra("item_id", mServicesBeanList.get(position).id);
                    intent.putExtra("item_price", "" + mServicesBeanList.get(position).minPrice);
                    intent.putExtra("item_ori_price", "" + mServicesBeanList.get(position).originalPrice);
                    //跳转 ProductsDetailActivity
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * All four ids run the same call, with the clicked view passed on to clickEvent.
     */
    @OnClick({R.id.trading_publish_ll, R.id.house_resources_ll, R.id.trading_day_ll,R.id.service_industry_ll})
    public void onViewClicked(View view) {
        Log.e("tags", "点击");
        mMapAcUtil.clickEvent(view, null, mCurrentUserType, mCurrentProductsPage, mProductsListAdapter, mServicesBeanList, null);
    }

    /**
     * EventBus delivers this event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent event) {
        EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST.equals(event.ActionTAG);
    }

}
