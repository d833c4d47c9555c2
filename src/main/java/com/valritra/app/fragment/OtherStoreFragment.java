/*
 * Shows a two-column grid of products fetched by one POST request when the view is first built,
 * and opens a product detail screen when an item is tapped. onCreateView inflates and binds the
 * layout once and caches the root in mRootView. Later calls detach that cached view from its old
 * parent and reuse it, so initDataView, and with it the adapter setup and the request, runs only
 * on the first build. mProductsBeanList is shared by the adapter, by the response handler, which
 * appends to it, and by the click handler, which reads item ids from it. Header buttons finish the
 * activity or open HostFragmentActivity with an action_tag extra.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherStoreFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.my_store_rv_recommend)
    RecyclerView mMyStoreRvRecommend;

    /**
     * Same list object the adapter is built with in initAdapter, so a grid position is also an
     * index here, which the item click relies on.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    private ProductsListAdapter mProductsListAdapter;
    private OtherStoreFragment mSelf;
    private View mRootView;
    private Unbinder unbinder;
    private String mReason;
    private Gson mGson = new Gson();
    /**
     * Points at the fragment most recently made by newInstance; onDestroy clears it only while it
     * still points at the destroyed fragment, so a newer instance is kept.
     */
    private static OtherStoreFragment mInstance;
    /**
     * The flag is stored in the arguments Bundle under reimbursement_is_reviewer, which the system
     * keeps when it recreates the fragment.
     */
    public static OtherStoreFragment newInstance(boolean state){
        Bundle bundle = new Bundle();
        bundle.putBoolean("reimbursement_is_reviewer",state);
        mInstance = new OtherStoreFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so a reused root must be removed from its previous
        // parent before it is returned, or adding it again would throw IllegalStateException.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_my_store, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mRootView);
            }
        }
        // Binding runs again on every call so unbinder always belongs to the view being returned.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initDataView() {
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mHeaderTvTitle.setText("我的橱窗");
        initAdapter();
        getRecommend();
    }

    private void getRecommend() {
        Map<String, String> map = new HashMap<>();
        // Only page 1 with the fixed categoryId is requested, and results are appended rather than
        // replacing the list, so each call adds to what is already shown.
        map.put("currentPage", 1 + "");
        map.put("categoryId", "19");
        LogUtils.e("TAG","获取数据成功当前第几页："+1);
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_PRODUCT_SEARCH, map, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int method, String response) {
                LogUtils.e("TAG","获取数据成功：");
                try {
                    // A malformed body throws here, and an empty one yields a null bean that
                    // throws on the next line; both land in the catch, which only logs and leaves
                    // the grid as it was.
                    ProductsListBean productsListBean = mGson.fromJson(response, ProductsListBean.class);
                    if (productsListBean.result) {
                        mProductsBeanList.addAll(productsListBean.data);
                        // The list was grown in place, so it is handed back to the adapter to
                        // redraw.
                        mProductsListAdapter.setList(mProductsBeanList);
                    }else {
                        showMsg(productsListBean.msg);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String url, int method, String message) {
                // A network failure is only logged; no message is shown and the grid stays as it
                // was.
                Log.e("TAG", "获取数据失败：" + message);
            }
        });
    }

    private void initAdapter() {
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mProductsBeanList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mMyStoreRvRecommend.setLayoutManager(manager);
        mMyStoreRvRecommend.setAdapter(mProductsListAdapter);
        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // A position at or past the list end makes the tap do nothing.
                if (mProductsBeanList != null&&mProductsBeanList.size()>position) {
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null because this fragment builds its own view in onCreateView.
        return null;
    }
    /**
     * Receives each RefreshRecordEvent on the main thread while the fragment is registered from
     * initDataView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent event){
        if (EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST.equals(event.ActionTAG)){

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initDataView so EventBus stops holding a reference to
        // this fragment.
        EventBus.getDefault().unregister(this);
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @OnClick({R.id.header_ll_back, R.id.my_store_ll_mine, R.id.my_store_ll_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.my_store_ll_mine:
                // Both store buttons open HostFragmentActivity and differ only in the action_tag
                // value they put in the intent.
                Intent intent1 = new Intent(getContext(),HostFragmentActivity.class);
                intent1.putExtra("action_tag","my_store_products");
                startActivity(intent1);
                break;
            case R.id.my_store_ll_other:
                Intent intent = new Intent(getContext(),HostFragmentActivity.class);
                intent.putExtra("action_tag","select_products");
                startActivity(intent);
                break;
        }
    }
}
