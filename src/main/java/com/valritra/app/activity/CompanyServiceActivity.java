/*
 * Shows a service station's offerings as one of two lists, service packages or single service
 * items, each fetched by a parameterless POST and then filtered by the station id saved in shared
 * preferences. The radio group switches between the lists, while an "action_tag" intent extra can
 * hide the group and fix the screen to one list. Each fetch first hides the other list, then on
 * success refills its backing list and installs a new adapter; a failure shows the error code.
 * Tapping a package opens ServicePackageDetailActivity with that package.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.CompanyServicePackageAdapter;
import com.valritra.app.adapter.HomePageServiceItemAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.ServiceItemBean;
import com.valritra.app.bean.ServicePackageBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CompanyServiceActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.rb_check_in_package)
    RadioButton mRbCheckInPackage;
    @BindView(R.id.rb_service_item)
    RadioButton mRbServiceItem;
    @BindView(R.id.rg_service)
    RadioGroup mRgService;
    @BindView(R.id.rv_check_in_package)
    RecyclerView mRvCheckInPackage;
    @BindView(R.id.rv_single_service)
    RecyclerView mRvSingleService;
    /**
     * Used as the Context in request callbacks; set in initView before any request is sent.
     */
    private CompanyServiceActivity mSelf;
    private Gson mGson = new Gson();

    /**
     * Adapter backing lists, cleared and refilled on each successful response, so an adapter
     * position indexes straight into them.
     */
    private List<ServicePackageBean.DataBean> mServicePackageList = new ArrayList<>();
    private List<ServiceItemBean.DataBean> mServiceItemList = new ArrayList<>();

    /**
     * 当前的服务站id
     */
    private String mCurrentStationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_service);
        // Views must be bound before initView uses them, and setContentView must come first so the
        // lookups find them.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("保姆护理");
        mSelf = this;
        mCurrentStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        if (mCurrentStationId==null){
            // 没有保存的服务站时使用默认值
            mCurrentStationId = "123";
        }
        // Fires only when the checked button changes; the first load below is started directly,
        // not through this listener.
        mRgService.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_check_in_package:
                        getServicePackage();
                        break;
                    case R.id.rb_service_item:
                        getServiceItem();
                        break;
                }
            }
        });
        // 按 action_tag 只显示对应的数据
        String tag = getIntent().getStringExtra("action_tag");
        // Either known tag hides the radio group so the list can't be switched; a missing or other
        // tag keeps the group and loads packages. For example, "map_service_home_care" shows only
        // single items.
        if ("map_service_center_care".equals(tag)) {
            mRgService.setVisibility(View.GONE);
            getServicePackage();
        } else if ("map_service_home_care".equals(tag)) {
            mRgService.setVisibility(View.GONE);
            getServiceItem();
        } else {
            getData();
        }

    }

    private void getData() {
        // 默认加载套餐
        getServicePackage();
    }

    @OnClick({R.id.header_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取服务套餐
     */
    private void getServicePackage() {
        // Visibility is switched before the request, so the chosen list appears at once and keeps
        // its old adapter until the response arrives.
        mRvSingleService.setVisibility(View.GONE);
        mRvCheckInPackage.setVisibility(View.VISIBLE);
        HashMap<String, String> putMap = new HashMap<>();
        // The empty map sends no filter, so filtering by station happens in the callback.
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_PACKAGE, putMap, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int requestCode, String response) {
                ServicePackageBean servicePackageBean = mGson.fromJson(response, ServicePackageBean.class);
                if (servicePackageBean.result) {
                    mServicePackageList.clear();
                    // Keeps only packages whose STATION_ID equals the current station id.
                    for (int i = 0; i < servicePackageBean.data.size(); i++) {
                        if (mCurrentStationId.equals(servicePackageBean.data.get(i).STATION_ID)) {
                            mServicePackageList.add(servicePackageBean.data.get(i));
                        }
                    }
                    // When nothing matches, falls back to the packages of one fixed station id; if
                    // that also matches none the list stays empty. E.g. 5 packages with 2 for this
                    // station show those 2, and 0 matches triggers the fallback.
                    if (mServicePackageList.size() == 0) {
                        for (int i = 0; i < servicePackageBean.data.size(); i++) {
                            if ("4a6ceaf5af0641a5b5ff04f9c5350f6f".equals(servicePackageBean.data.get(i).STATION_ID)) {
                                mServicePackageList.add(servicePackageBean.data.get(i));
                            }
                        }
                    }
                    // 反转一下
                    Collections.reverse(mServicePackageList);
                    // A new adapter and layout manager replace the previous ones on every
                    // successful response.
                    CompanyServicePackageAdapter companyServicePackageAdapter = new CompanyServicePackageAdapter(R.layout.adapter_company_service_package, mServicePackageList);
                    mRvCheckInPackage.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                    mRvCheckInPackage.setAdapter(companyServicePackageAdapter);
                    companyServicePackageAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                            Intent intent = new Intent(mSelf, ServicePackageDetailActivity.class);
                            intent.putExtra("bean", (Serializable) mServicePackageList.get(i));
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String requestTag, int requestCode, String errorCode) {
                // The failure's error code is shown to the user as the message.
                showMsg(errorCode);
            }
        });
    }

    /**
     * 获取单项服务
     */
    private void getServiceItem() {
        // Mirrors getServicePackage: hides the package list and shows the single-service list
        // before requesting.
        mRvCheckInPackage.setVisibility(View.GONE);
        mRvSingleService.setVisibility(View.VISIBLE);
        HashMap<String, String> putMap = new HashMap<>();
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_ITEM, putMap, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int requestCode, String response) {
                ServiceItemBean serviceItemBean = mGson.fromJson(response, ServiceItemBean.class);
                if (serviceItemBean.result) {
                    mServiceItemList.clear();
                    for (int i = 0; i < serviceItemBean.data.size(); i++) {
                        // Items are matched on their lowercase station_id field against the same
                        // current station id.
                        if (mCurrentStationId.equals(serviceItemBean.data.get(i).station_id)) {
                            mServiceItemList.add(serviceItemBean.data.get(i));
                        }
                    }
                    // Unlike packages, the fallback here shows every item from every station: 0
                    // matches among 8 items shows all 8.
                    if (mServiceItemList.size() == 0) {
                        mServiceItemList.addAll(serviceItemBean.data);
                    }
                    HomePageServiceItemAdapter companyServicePackageAdapter = new HomePageServiceItemAdapter(R.layout.adapter_hp_service_item, mServiceItemList);
                    mRvSingleService.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                    mRvSingleService.setAdapter(companyServicePackageAdapter);
                    companyServicePackageAdapter.setList(mServiceItemList);
                }
            }

            @Override
            public void onFailure(String requestTag, int requestCode, String errorCode) {
                showMsg(errorCode);
            }
        });
    }
}
