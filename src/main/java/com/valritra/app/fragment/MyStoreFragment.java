/*
 * Shows a store screen with a title, commission figures for a chosen day range, and a two-column
 * grid of recommended products that open a detail screen when tapped. onCreateView inflates and
 * binds the layout once. initDataView then registers with EventBus, builds the grid adapter and
 * starts the product request. It also reads the user id and token and asks for one day of
 * commission figures. Finally it hooks the radio group so that picking one of four range buttons
 * asks again. Both requests go through VolleyUtils, and their callbacks write parsed results
 * straight into the bound views and into the product list that the adapter and click handler both
 * read.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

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

/**
 * Keeps mRootView across view recreation, so the inflated layout, adapter and fetched data survive
 * when the fragment's view is rebuilt, and the setup in initDataView runs once per fragment
 * instance.
 */
public class MyStoreFragment extends MyBaseFragment {


    @BindView(R.id.header_tv_title)
    TextView        mHeaderTvTitle;
    @BindView(R.id.my_store_rv_recommend)
    RecyclerView    mMyStoreRvRecommend;
    @BindView(R.id.my_store_tv_totalSize)
    TextView        mMyStoreTotalSize;
    @BindView(R.id.my_store_tv_totalPrice)
    TextView        mMyStoreTotalPrice;
    @BindView(R.id.my_store_tv_commissionAmount)
    TextView        mMyStoreCommissionAmount;
    @BindView(R.id.my_store_tv_commissionIncome)
    TextView        mMyStoreCommissionIncome;
    @BindView(R.id.my_store_tv_paymentSize)
    TextView        mMyStorePaymentSize;
    @BindView(R.id.my_store_tv_totalCommission)
    TextView        mMyStoreTotalCommission;
    @BindView(R.id.my_store_rg_day)
    RadioGroup      mMyStoreRgDay;
    private View    mRootView;
    private String  mReason;
    private String  mUserId;
    private String  mToken;
    /**
     * One list object shared by the adapter (handed over in initAdapter) and the item click
     * handler. getRecommend appends to it, so a grid position indexes straight into it.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    /**
     * Overwritten by every newInstance call, so it holds only the most recently created fragment.
     */
    private static MyStoreFragment          mInstance;
    private Unbinder unbinder;
    private Gson     mGson            = new Gson();
    private MyStoreFragment                          mSelf;
    private ProductsListAdapter                      mProductsListAdapter;

    /**
     * Stores the flag in the arguments bundle under reimbursement_is_reviewer, so it survives
     * fragment recreation with the rest of the arguments.
     */
    public static MyStoreFragment newInstance(boolean isReviewer) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("reimbursement_is_reviewer", isReviewer);
        mInstance = new MyStoreFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and fills the screen. Later calls reuse the same view, which
        // must first leave its old parent because a View can have only one parent, and adding it
        // again would throw IllegalStateException.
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
        // Binds on every call so unbinder refers to the current binding; the bind in the first
        // branch has already filled the fields that initDataView uses.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initDataView() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter must exist before getRecommend runs, because its response callback passes
        // the list to mProductsListAdapter.
        initAdapter();
        getRecommend();
        mHeaderTvTitle.setText("个人云商");
        // These must be read before getCommission(1) below, which puts them in the request map.
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        getCommission(1);
        // Maps each button to the recentDays value sent: today 1, week 7, month 30, half year 183.
        // Any other id sends nothing and leaves the last figures on screen.
        mMyStoreRgDay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.my_store_rb_today:
                        getCommission(1);
                        break;
                    case R.id.my_store_rb_week:
                        getCommission(7);
                        break;
                    case R.id.my_store_rb_month:
                        getCommission(30);
                        break;
                    case R.id.my_store_rb_halfYear:
                        getCommission(183);
                        break;
                }
            }
        });
    }

    /**
     * Posts the user id, token and day count, as a decimal string, to the commission endpoint. On
     * code 0 it fills six views from countPd, with the money fields shown after ￥ (totalPrice 12.5
     * shows as ￥12.5) and the two counts shown bare. Any other code shows the server msg. A parse
     * error, including a missing countPd, and a request failure are only logged, so the views keep
     * their previous values.
     */
    private void getCommission(int recentDays) {
        Map<String, String> map = new HashMap<>();
        map.put("agencyPersonnelId", mUserId);
        map.put("recentDays", recentDays + "");
        map.put("token", mToken);
        VolleyUtils.stringRequest(getContext(), HttpUrls.COMMISSION_DETAIL, map, Request.Method.POST,
                2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int from, String result) {
                LogUtils.e("TAG", "获取数据成功：");
                try {
                    CommissionBean bean = mGson.fromJson(result, CommissionBean.class);
                    if (bean.code==0){
                        mMyStoreTotalPrice.setText("￥"+bean.countPd.totalPrice);
                        mMyStoreTotalSize.setText(""+bean.countPd.totalSize);
                        mMyStoreTotalCommission.setText("￥"+bean.countPd.totalCommission);
                        mMyStoreCommissionAmount.setText("￥"+bean.countPd.commissionAmount);
                        mMyStoreCommissionIncome.setText("￥"+bean.countPd.commissionIncome);
                        mMyStorePaymentSize.setText(""+bean.countPd.paymentSize);
                    } else {
                        showMsg(bean.msg);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String tag, int from, String error) {
                Log.e("TAG", "获取数据失败：" + error);
            }
        });
    }

    /**
     * Fetches page 1 of the recommended category. On a true result flag it appends the data to the
     * shared list and hands that list to the adapter; otherwise it shows the server msg. Because
     * it appends rather than replaces, running it again would add the same products a second time.
     */
    private void getRecommend() {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage",1+"");
        map.put("categoryId","120");//推荐产品，分类为120;
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_PRODUCT_SEARCH, map, Request.Method.POST,
                2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int from, String result) {
                LogUtils.e("TAG", "获取数据成功：");
                try {
                    ProductsListBean productsListBean = mGson.fromJson(result,ProductsListBean.class);
                    if (productsListBean.result){
                        mProductsBeanList.addAll(productsListBean.data);
                        mProductsListAdapter.setList(mProductsBeanList);
                    }else{
                        showMsg(productsListBean.msg);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "获取数据异常：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String tag, int from, String error) {
                Log.e("TAG", "获取数据失败：" + error);
            }
        });
    }

    /**
     * Lays the products out two per row. A tap starts ProductsDetailActivity with the tapped
     * item's id under item_id, and a position beyond the list's end starts nothing.
     */
    private void initAdapter() {
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list,mProductsBeanList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        mMyStoreRvRecommend.setLayoutManager(manager);
        mMyStoreRvRecommend.setAdapter(mProductsListAdapter);
        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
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

    /**
     * Unregisters here to pair with the single registration in initDataView, so EventBus no longer
     * holds this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back finishes the host activity. The mine entry opens HostFragmentActivity with action_tag
     * my_store_products, and the other and more entries both open it with select_products.
     */
    @OnClick({R.id.header_ll_back, R.id.my_store_ll_mine, R.id.my_store_ll_other, R.id.my_store_ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.my_store_ll_mine:
                Intent intent1 = new Intent(getContext(), HostFragmentActivity.class);
                intent1.putExtra("action_tag", "my_store_products");
                startActivity(intent1);
                break;
            case R.id.my_store_ll_other:
            case R.id.my_store_ll_more:
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "select_products");
                startActivity(intent);
                break;
        }
    }
}
