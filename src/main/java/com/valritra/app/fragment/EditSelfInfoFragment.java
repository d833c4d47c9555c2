/*
 * Shows a store summary screen with commission totals for the last seven days and a two-column
 * grid of recommended products; entries open a product detail screen or a host activity. On first
 * view creation it registers with EventBus, reads the stored user id and token, builds the
 * adapter, then sends the product and commission requests. Their callbacks fill the list and the
 * text views independently, in whatever order the responses arrive. The root view is cached and
 * reused across onCreateView calls, and the static mInstance refers to the instance most recently
 * created by newInstance until that instance is destroyed.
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
import com.valritra.app.bean.CommissionBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditSelfInfoFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.my_store_rv_recommend)
    RecyclerView mMyStoreRvRecommend;
    @BindView(R.id.my_store_tv_totalSize)
    TextView mMyStoreTotalSize;
    @BindView(R.id.my_store_tv_totalPrice)
    TextView mMyStoreTotalPrice;
    @BindView(R.id.my_store_tv_commissionAmount)
    TextView mMyStoreCommissionAmount;
    @BindView(R.id.my_store_tv_commissionIncome)
    TextView mMyStoreCommissionIncome;
    @BindView(R.id.my_store_tv_paymentSize)
    TextView mMyStorePaymentSize;
    @BindView(R.id.my_store_tv_totalCommission)
    TextView mMyStoreTotalCommission;

    private EditSelfInfoFragment mSelf;
    private static EditSelfInfoFragment mInstance;
    private View mRootView;
    private Unbinder unbinder;
    private ProductsListAdapter mProductsListAdapter;
    /**
     * Backing list shared with the adapter: getRecommend appends into it and item clicks index
     * into it, so a grid position and a list index point at the same product.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    private Gson mGson = new Gson();
    private String mToken, mUserId;


    private String mReason;

    /**
     * Stores the boolean in the fragment arguments and records the new fragment in the static
     * mInstance before returning it.
     */
    public static EditSelfInfoFragment newInstance(boolean isReviewer) {
        Bundle args = new Bundle();
        args.putBoolean("reimbursement_is_reviewer", isReviewer);
        mInstance = new EditSelfInfoFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the door-code screen, only the first call inflates, binds and loads; later calls
        // reuse the cached view.
        if (null == mRootView) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_my_store, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // The cached root is detached from its old parent because a view can belong to only
            // one parent at a time.
            ViewGroup p = (ViewGroup) mRootView.getParent();
            if (p != null) {
                p.removeView(mRootView);
            }
        }
        // Rebinds on every call and keeps the Unbinder from the latest bind.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Registration is guarded because EventBus throws if the same subscriber registers twice.
     */
    private void initDataView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHeaderTvTitle.setText("个人云商");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // The adapter must exist before getRecommend runs, since its success callback calls
        // setList on it.
        initAdapter();
        getRecommend();
        getCommission();
    }

    /**
     * Posts form parameters for this user over a fixed seven-day window; on code 0 it fills the
     * six summary views from countPd, otherwise it shows the server's message.
     */
    private void getCommission() {
        Map<String, String> params = new HashMap<>();
        params.put("agencyPersonnelId", mUserId);
        params.put("recentDays", "7");
        params.put("token", mToken);
        VolleyUtils.stringRequest(getContext(), HttpUrls.COMMISSION_DETAIL, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int type, String response) {
                LogUtils.e("TAG", "获取数据成功：");
                try {
                    CommissionBean commissionBean = mGson.fromJson(response, CommissionBean.class);
                    if (commissionBean.code == 0) {
                        // Money fields get a ￥ prefix. Counts are concatenated with an empty
                        // string so that setText receives text; if these fields are ints, passing
                        // one directly would select setText(int), which treats the number as a
                        // string resource id.
                        mMyStoreTotalPrice.setText("￥" + commissionBean.countPd.totalPrice);
                        mMyStoreTotalSize.setText("" + commissionBean.countPd.totalSize);
                        mMyStoreTotalCommission.setText("￥" + commissionBean.countPd.totalCommission);
                        mMyStoreCommissionAmount.setText("￥" + commissionBean.countPd.commissionAmount);
                        mMyStoreCommissionIncome.setText("￥" + commissionBean.countPd.commissionIncome);
                        mMyStorePaymentSize.setText("" + commissionBean.countPd.paymentSize);
                    } else {
                        showMsg(commissionBean.msg);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String url, int type, String response) {
                // A network failure is only logged; nothing is shown to the user.
                Log.e("TAG", "获取数据失败：" + response);
            }
        });
    }

    /**
     * Requests the first page of one fixed category without a token; on success it appends the
     * products to the shared list and hands that list to the adapter.
     */
    private void getRecommend() {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", 1 + "");
        params.put("categoryId", "120");
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_PRODUCT_SEARCH, params, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int type, String response) {
                LogUtils.e("TAG", "获取数据成功：");
                try {
                    ProductsListBean bean = mGson.fromJson(response, ProductsListBean.class);
                    if (bean.result) {
                        // Items are appended rather than replacing the list, so each successful
                        // call adds more entries; if data is null, addAll throws a
                        // NullPointerException, which is caught and logged below.
                        mProductsBeanList.addAll(bean.data);
                        mProductsListAdapter.setList(mProductsBeanList);
                    } else {
                        showMsg(bean.msg);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String url, int type, String response) {
                Log.e("TAG", "获取数据失败：" + response);
            }
        });
    }

    /**
     * Sets up a two-column grid backed by mProductsBeanList, and item clicks open the product
     * detail screen with that product's id.
     */
    private void initAdapter() {
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mProductsBeanList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mMyStoreRvRecommend.setLayoutManager(layoutManager);
        mMyStoreRvRecommend.setAdapter(mProductsListAdapter);
        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // The size check keeps get from going out of range when the list is shorter than
                // the clicked position; in that case no screen is opened.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Delivered on the main thread while this fragment is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent event) {
        EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST.equals(event.ActionTAG);
    }

    /**
     * Unregisters the subscription made in initDataView. mInstance is cleared only if it still
     * points at this fragment, so destroying an older instance does not clear a newer one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * Back finishes the host activity; the other two entries start the same host activity and
     * differ only in the action_tag extra they pass.
     */
    @OnClick({R.id.header_ll_back, R.id.my_store_ll_mine, R.id.my_store_ll_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.my_store_ll_mine:
                Intent mine = new Intent(getContext(), HostFragmentActivity.class);
                mine.putExtra("action_tag", "my_store_products");
                startActivity(mine);
                break;
            case R.id.my_store_ll_other:
                Intent other = new Intent(getContext(), HostFragmentActivity.class);
                other.putExtra("action_tag", "select_products");
                startActivity(other);
                break;
        }
    }

    /**
     * Supplies no child view; the layout is inflated directly in onCreateView.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
