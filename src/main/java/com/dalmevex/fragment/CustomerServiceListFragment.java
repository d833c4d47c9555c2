/*
 * Lists the logged-in user's service work orders. On each resume it posts the id from the
 * arguments and today's date to the bought-services endpoint, keeps only rows whose ACCOUNTID
 * equals the id stored in shared preferences, and shows them in a RecyclerView or a no-result
 * panel. Tapping a row either opens the work-sheet screen directly or first posts a start-service
 * request, opening the screen only on code "200". mDataBeanList is shared by the response handler,
 * the click handler and checkDetail, and adapter positions index into it.
 */
package com.dalmevex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.adapter.CustomerServiceAdapter;
import com.base.bean.SimpleResultBeanStringCode;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.WorkSheetActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.CustomerServiceBean;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 客服列表fragment
 */
public class CustomerServiceListFragment extends BaseFragment implements CustomerServiceAdapter.ItemClickListener {
    private static final String TAG = "CustomerServiceListFragment";

    private Gson mGson = new Gson();
    @BindView(R.id.customer_service_rv)
    RecyclerView mCustomerServiceRv;
    @BindView(R.id.customer_service_rl_no_result)
    RelativeLayout mCustomerServiceTips;

    /**
     * Rows shown by the adapter. The same list instance is handed to each new adapter.
     */
    private List<CustomerServiceBean.DataBean> mDataBeanList = new ArrayList<>();
    private String mCustomerId;
    private String mCurrentUserId;
    /**
     * Held so the anonymous Volley callback can register this fragment as the adapter's click
     * listener; inside that callback, this refers to the listener object.
     */
    private CustomerServiceListFragment mSelf;

    public static CustomerServiceListFragment getInstance(String ageId) {
        CustomerServiceListFragment fragment = new CustomerServiceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("age_id", ageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_service_list, container, false);
        ButterKnife.bind(this, view);
        // This value is sent as userId in getData and passed on as age_id to the work-sheet
        // screen. If the key is absent, the literal "fragment_filter" is used.
        mCustomerId = getArguments().getString("age_id", "fragment_filter");
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mSelf = this;
        return view;
    }

    /**
     * Posts userId and preorderdt to the endpoint as request code 1. It runs on every onResume.
     */
    private void getData(String accountId) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("userId", accountId);
        parmas.put("preorderdt", DateUtil.getCurrentDate());
        VolleyUtils.stringRequest(getContext(), HttpUrls.ALREADY_BOUGHT_SERVICES_LIST, parmas, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String object) {
                CustomerServiceBean customerServiceBean = mGson.fromJson(object, CustomerServiceBean.class);
                // Cleared when the request answers, so each reload starts from an empty list.
                mDataBeanList.clear();
                // Notifying the old adapter right after the clear stops it from drawing rows that
                // are gone from the list it shares.
                if (mCustomerServiceRv.getAdapter() != null) {
                    mCustomerServiceRv.getAdapter().notifyDataSetChanged();
                }

                // Example: a code "200" reply with three rows, one of whose ACCOUNTID equals the
                // stored user id, yields one row and hides the panel. Zero matches, or any other
                // code, shows the panel.
                if (customerServiceBean.code.equals("200")) {
                    for (int i = 0; i < customerServiceBean.data.size(); i++) {
                        if (mCurrentUserId.equals(customerServiceBean.data.get(i).ACCOUNTID)) {
                            mDataBeanList.add(customerServiceBean.data.get(i));
                        }
                    }
                    if (mDataBeanList.size() > 0) {
                        // A new adapter and layout manager are set on each successful load instead
                        // of reusing the old adapter.
                        CustomerServiceAdapter customerServiceAdapter = new CustomerServiceAdapter(getContext(), mDataBeanList);
                        customerServiceAdapter.setClickListener(mSelf);
                        mCustomerServiceRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        mCustomerServiceRv.setAdapter(customerServiceAdapter);
                        mCustomerServiceTips.setVisibility(View.GONE);
                    } else {
                        mCustomerServiceTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    mCustomerServiceTips.setVisibility(View.VISIBLE);
                }
            }

            // Failures show the error message and keep the current rows.
            @Override
            public void onFailure(String tag, int requestCode, String error) {
                showMsg(error);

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
        // Reloading here refreshes the list each time the fragment comes back to the foreground,
        // such as after returning from the work-sheet screen.
        getData(mCustomerId);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onItemClickListener(final int position, String id, boolean isStart) {
        if (isStart) {
            //开始服务：先请求开始服务接口，成功后进入详情
            Map<String, String> parmas = new HashMap<>();
            parmas.put("accountId", SharePrefsUtil.getInstance().getString("sp_id"));
            // The reply handler later reads the row at this same position through checkDetail.
            parmas.put("sheetId", mDataBeanList.get(position).WORKORDER_ID);

            VolleyUtils.stringRequest(getContext(), HttpUrls.START_SERVICE, parmas, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String tag, int requestCode, String object) {
                    SimpleResultBeanStringCode simpleResultBeanStringCode = mGson.fromJson(object, SimpleResultBeanStringCode.class);
                    if (simpleResultBeanStringCode != null && simpleResultBeanStringCode.code.equals("200")) {
                        checkDetail(position);
                    } else if (simpleResultBeanStringCode != null) {
                        showMsg(simpleResultBeanStringCode.message);
                    }
                }

                @Override
                public void onFailure(String tag, int requestCode, String error) {
                    showMsg(error);
                }
            });
        } else {
            checkDetail(position);
        }
    }

    /**
     * Opens WorkSheetActivity with the fragment's argument id as age_id and the row's work order
     * id as item_id.
     */
    private void checkDetail(int position) {
        Intent intent = new Intent(getContext(), WorkSheetActivity.class);
        intent.putExtra("age_id", mCustomerId);
        intent.putExtra("item_id", mDataBeanList.get(position).WORKORDER_ID);
        startActivity(intent);
    }
}
