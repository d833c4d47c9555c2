/*
 * Binds each service station to a row whose checkbox label shows the station address, and tapping
 * that label opens a station screen chosen by the manager flag given to the constructor. A private
 * loader posts a customer search for one station, trims the reply to at most 15 elders, fills a
 * nested list with them and toggles an empty-state tip. The loader keeps the shown elders in a
 * field that its item click handler reads by position. Server errors and request failures are
 * reported through showMsg as short toasts.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.bean.ServiceCenterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.activity.AgedComplexFileActivity;
import com.google.gson.Gson;
import com.valritra.app.activity.EmployeeListActivity;
import com.valritra.app.R;
import com.valritra.app.adapter.ElderSearchElderListAdapter;
import com.valritra.app.activity.StationElderListActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Items are station beans, and the row layout id comes from the caller. That layout is expected to
 * hold the checkbox, tip text and nested list ids looked up in convert.
 */
public class ElderSearchCenterAdapter extends BaseQuickAdapter<ServiceCenterBean.StationListBean, BaseViewHolder> {
    private Context mContext;
    private String mCurrentCenter;
    private Gson mGson = new Gson();
    /**
     * Cleared after a successful load and set back to true when a request fails.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Chooses which screen a tapped station label opens; it is fixed at construction.
     */
    private boolean mIsManager = false;

    public ElderSearchCenterAdapter(Context context, boolean isManager, int layoutResId, @Nullable List<ServiceCenterBean.StationListBean> data) {
        super(layoutResId, data);
        mContext = context;
        mIsManager = isManager;

    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, ServiceCenterBean.StationListBean item) {
        // Holders are kept out of recycling, so each station row keeps the views and click
        // listener bound here rather than being reused for another station.
        helper.setIsRecyclable(false);
        helper.setText(R.id.cb_center_name, item.STATION_ADDRESS+"");
        CheckBox serviceName = helper.getView(R.id.cb_center_name);
        TextView tvTips = helper.getView(R.id.tv_center_tips);
        RecyclerView recyclerView = helper.getView(R.id.rv_center_user);
        // The listener captures this item, so the station id and address it sends belong to the
        // row that was tapped.
        serviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;
                // Managers go to the employee list with the manager flag and a fixed title, and
                // others go to the station's elder list. Both screens receive stationId and
                // stationName.
                if(mIsManager){
                    intent = new Intent(mContext, EmployeeListActivity.class);
                    intent.putExtra("isManager", true);
                    intent.putExtra("title","中心管理");
                }else {
                    intent = new Intent(mContext, StationElderListActivity.class);
                }
                intent.putExtra("stationId", item.STATION_ID);
                intent.putExtra("stationName", item.STATION_ADDRESS);
                mContext.startActivity(intent);


            }
        });
    }


    /**
     * Holds the elders shown by the last successful load; the item click handler indexes into this
     * list by position.
     */
    private List<CustomerListBean.DataBean> mCustomerListBean;

    // Loads up to 15 elders of a station into the given list; a "more" footer opens the full station list
    private void getCurrentCenterElder(String stationId, String stationName,RecyclerView rv,TextView tvTips) {
        // Credentials come from shared preferences under sp_token and sp_id, and pageNum 0 asks
        // for the first page.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("stationId", stationId);
        params.put("pageNum", "0");
        VolleyUtils.stringRequest(mContext, HttpUrls.CUSTOMER_SEARCH, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int statusCode, String response) {
                // Gson maps the reply body onto CustomerListBean. Its result flag decides between
                // showing the list and toasting msg.
                CustomerListBean bean = mGson.fromJson(response, CustomerListBean.class);
                if (bean.result) {
                    mIsFirstLoad = false;
                    mCustomerListBean = bean.data;
                    // Only the first 15 entries are copied. A reply of 40 elders yields a new list
                    // holding indices 0 to 14, while a reply of 15 or fewer is used as is.
                    if (mCustomerListBean != null && mCustomerListBean.size() > 15) {
                        mCustomerListBean = new ArrayList<>();
                        for (int i = 0; i < 15; i++) {
                            mCustomerListBean.add(bean.data.get(i));
                        }
                    } else {
                        mCustomerListBean = bean.data;
                    }
                    ElderSearchElderListAdapter adapter = new ElderSearchElderListAdapter(mContext,
                            R.layout.adapter_center_elder,
                            mCustomerListBean
                    );
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Intent intent = new Intent(mContext, AgedComplexFileActivity.class);
                            intent.putExtra("age_id", mCustomerListBean.get(position).ELDERUSER_ID);
                            intent.putExtra("sp_user_name", mCustomerListBean.get(position).NAME);
                            mContext.startActivity(intent);

                        }
                    });
                    // The footer test is at least 15, so the link shows both for trimmed replies
                    // and for replies of exactly 15.
                    if (mCustomerListBean.size() >= 15) {
                        View footerView = LayoutInflater.from(mContext).inflate(R.layout.item_check_more, null);
                        adapter.addFooterView(footerView);
                        // The footer opens the full station elder list with the same id and name
                        // that were passed in.
                        footerView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, StationElderListActivity.class);
                                intent.putExtra("stationId", stationId);
                                intent.putExtra("stationName", stationName);
                                mContext.startActivity(intent);
                            }
                        });

                    }

                    // A fresh vertical layout manager and adapter replace whatever the nested list
                    // showed before.
                    rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    rv.setAdapter(adapter);
                    // The tip text is visible only when the station returned no elders.
                    if(mCustomerListBean.size()>0){
                        tvTips.setVisibility(View.GONE);
                    }else {
                        tvTips.setVisibility(View.VISIBLE);
                    }


                } else {

                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailure(String tag, int statusCode, String stringMsg) {

                // A failed request marks the next load as a first load again and toasts the
                // failure text.
                mIsFirstLoad = true;
                showMsg(stringMsg);
            }
        });
    }

    /**
     * Skips the toast when the context or the message is null.
     */
    public void showMsg(String msg) {
        if (mContext != null && msg != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }

    }


}
