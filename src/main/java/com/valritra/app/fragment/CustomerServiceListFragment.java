/*
 * Lists the service work orders of one customer, keeping only those whose ACCOUNTID matches the
 * logged-in user's id. onResume calls getData each time the fragment becomes visible, and the
 * response rebuilds mDataBeanList and a new adapter, or shows the no-result layout. Item clicks
 * come back through onItemClickListener. An order flagged to start first posts a start-service
 * request and opens its detail only on code "200"; otherwise the detail opens at once through
 * checkDetail.
 */
package com.valritra.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HomeOrderDetailActivity;
import com.valritra.app.adapter.CustomerServiceAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.CustomerServiceBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerServiceListFragment extends MyBaseFragment implements CustomerServiceAdapter.ItemClickListener {

    private static final String TAG = "CustomerServiceListFragment";
    @BindView(R.id.customer_service_rv)
    RecyclerView mCustomerServiceRv;
    @BindView(R.id.customer_service_rl_no_result)
    RelativeLayout mCustomerServiceTips;
    private Gson mGson = new Gson();
    private String mCustomerId;
    private CustomerServiceListFragment mSelf;
    private String mCurrentUserId;
    /**
     * Shared by the adapter and the click handlers; positions reported by the adapter index this
     * list.
     */
    private List<CustomerServiceBean.DataBean> mDataBeanList = new ArrayList<>();

    public static CustomerServiceListFragment getInstance(String customerId) {
        CustomerServiceListFragment customerServiceListFragment = new CustomerServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("age_id", customerId);
        customerServiceListFragment.setArguments(bundle);
        return customerServiceListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_service_list, container, false);
        ButterKnife.bind(this, view);
        // Without an argument the customer id falls back to the given default string.
        mCustomerId = getArguments().getString("age_id", "fragment_filter");
        // Compared against each order's ACCOUNTID to keep only this user's orders.
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mSelf = this;
        return view;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    // 根据当前客户ID获取详细订单列表
    private void getData(String customerId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", customerId);
        // preorderdt is sent as today's date from DateUtil.
        map.put("preorderdt", DateUtil.getCurrentDate());
        VolleyUtils.stringRequest(getContext(), HttpUrls.ALREADY_BOUGHT_SERVICES_LIST, map, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String reqUrl, int whatFlag, String response) {
                Log.e("sda", "工单:" + response);
                CustomerServiceBean bean = mGson.fromJson(response, CustomerServiceBean.class);
                // Cleared when the request answers, because getData runs on every resume;
                // otherwise returning from the detail screen would duplicate rows.
                mDataBeanList.clear();
                // The old adapter is notified right after the clear so it does not keep drawing
                // rows that are no longer in the list.
                if (mCustomerServiceRv.getAdapter() != null) {
                    mCustomerServiceRv.getAdapter().notifyDataSetChanged();
                }
                // The code is compared as the string "200"; any other value shows the no-result
                // layout.
                if (bean.code.equals("200")) {
                    for (int i = 0; i < bean.data.size(); i++) {
                        // 只显示当前用户跟踪的单子
                        if (mCurrentUserId.equals(bean.data.get(i).ACCOUNTID)) {
                            mDataBeanList.add(bean.data.get(i));
                        }
                    }
                    if (mDataBeanList.size() > 0) {
                        // A new adapter and layout manager are set on every successful response
                        // that has rows.
                        CustomerServiceAdapter adapter = new CustomerServiceAdapter(getContext(), mDataBeanList);
                        adapter.setClickListener(mSelf);
                        mCustomerServiceRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView
                                .VERTICAL, false));
                        mCustomerServiceRv.setAdapter(adapter);
                        mCustomerServiceTips.setVisibility(View.GONE);
                    } else {
                        mCustomerServiceTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    mCustomerServiceTips.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String reqUrl, int whatFlag, String message) {
                // A failure only shows the message; the list from the last response stays as it
                // was.
                showMsg(message);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData(mCustomerId);
    }

    // adapter item点击事件
    @Override
    public void onItemClickListener(int position, String workOrderId, boolean isStart) {
        // The order id sent as sheetId is read from mDataBeanList at the clicked position.
        if (isStart) {
            Map<String, String> map = new HashMap<>();
            map.put("accountId", SharePrefsUtil.getInstance().getString("sp_id"));
            map.put("sheetId", mDataBeanList.get(position).WORKORDER_ID);
            VolleyUtils.stringRequest(getContext(), HttpUrls.START_SERVICE, map, Request.Method.POST, 1,
                    new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String requestUrl, int whatFlag, String response) {
                    SimpleResultBeanStringCode result = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                    // The detail opens only on code "200"; another code shows the server message,
                    // and a null result does nothing.
                    if (result != null && result.code.equals("200")) {
                        checkDetail(position);
                    } else if (result != null) {
                        showMsg(result.message);
                    }
                }

                @Override
                public void onFailure(String requestUrl, int whatFlag, String message) {
                    showMsg(message);
                }
            });
        } else {
            checkDetail(position);
        }

    }

    /**
     * Opens the order detail screen with the customer id and the work order id of the row at the
     * given position.
     */
    private void checkDetail(int position) {
        Intent intent = new Intent(getContext(), HomeOrderDetailActivity.class);
        intent.putExtra("age_id", mCustomerId);
        // An out-of-range position is swallowed, and the screen still opens without an item_id.
        try {
            intent.putExtra("item_id", mDataBeanList.get(position).WORKORDER_ID);
        } catch (Exception ignored) {

        }
        startActivity(intent);
    }
}
