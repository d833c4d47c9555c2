/*
 * Lists the elders checked in at the user's station and lets the user narrow the list by name and
 * by sex. getCustomerList posts the stored user id, token and station id plus the typed name to
 * the search endpoint. It then filters the result by sex on the device and installs a new adapter;
 * the keyboard search key, the query text and both sex checkboxes all run it again. Tapping a row
 * fetches that elder's detail and opens either the nursing record screen or, after saving the
 * detail in shared preferences, the service main screen.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.activity.ServiceMainActivity;
import com.valritra.app.adapter.CustomerListAdapter;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入住老人列表
 */
public class CustomerListActivity extends BaseActivity implements CustomerListAdapter.ItemClickListener {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.custom_list)
    RecyclerView mCustomList;
    @BindView(R.id.custom_list_ed_name)
    EditTextWithDelAndClear mCustomListEdName;
    @BindView(R.id.custom_list_tv_name)
    TextView mCustomListTvName;
    @BindView(R.id.custom_list_cb_man)
    CheckBox mCustomListCbMan;
    @BindView(R.id.custom_list_cb_woman)
    CheckBox mCustomListCbWoman;

    /**
     * Self reference used as the Context and click listener inside the anonymous callbacks.
     */
    private CustomerListActivity mSelf;

    /**
     * Reused for every search and cleared first each time, so a name sent earlier is not sent
     * again after the box is emptied.
     */
    private Map<String, String> mSearchParams = new HashMap<>();
    private Gson mGson = new Gson();
    /**
     * The list the adapter currently shows; row clicks look up items in it by position, so it must
     * always be the same list given to the adapter.
     */
    private List<CustomerListBean.DataBean> mCustomerListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        mSelf = this;

        initView();
    }

    /**
     * 初始化控件，设置监听事件
     */
    private void initView() {
        mHeaderTvTitle.setText("入住老人列表");

        //设置搜索框软键盘回车键
        mCustomListEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //判断是否是搜索键
                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    //键盘搜索
                    getCustomerList();

                    //隐藏软键盘
                    UIUtil.hideKeyboard(mSelf);
                    return true;
                }
                return false;
            }
        });

        // Loads the unfiltered list once at start, before any checkbox is touched.
        getCustomerList();

        //设置选择状态
        mCustomListCbMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The search runs before the other box is cleared. Clearing it fires that box's
                // own listener, so checking Man while Woman is on sends two searches, and the
                // later one sees only Man checked.
                getCustomerList();
                if(isChecked){
                    mCustomListCbWoman.setChecked(false);
                }
            }
        });

        mCustomListCbWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getCustomerList();
                if(isChecked){
                    mCustomListCbMan.setChecked(false);
                }
            }
        });
    }

    /**
     * 获取入住老人列表信息
     */
    private void getCustomerList() {

        mSearchParams.clear();
        // Read fresh on each call, so the checkbox listeners also pick up whatever name is typed.
        String name = mCustomListEdName.getText().toString().trim();//获取输入的老人名称

        mSearchParams.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        mSearchParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        // A blank or whitespace-only name is left out of the request entirely.
        if (!TextUtils.isEmpty(name)){
            mSearchParams.put("elderlyName", name);
        }
        // Type and access status are fixed values sent with every search.
        mSearchParams.put("elderlyType", "入住老人");
        mSearchParams.put("accessStatus", "enter");
        mSearchParams.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        // A new loading dialog is shown for each search and dismissed in both the success and
        // failure callbacks.
        AlertLoadingDialog alertLoadingDialog = new AlertLoadingDialog(mSelf);
        alertLoadingDialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int stateCode, String data) {

                alertLoadingDialog.dismiss();
                // The body is parsed without a null check, and result decides whether the
                // displayed list is replaced.
                CustomerListBean customerListBean = mGson.fromJson(data, CustomerListBean.class);

                // Only a true result replaces the list; otherwise the previous list and adapter
                // remain.
                if (customerListBean.result){
                    mCustomerListBean = new ArrayList<>();
                    // The sex filter runs on the device. With only Man checked, records whose SEX
                    // is 男 are kept, so sexes 男, 女, 男 give two rows; with only Woman checked, 女 is
                    // kept. With neither or both checked, the server list is used as is.
                    if (mCustomListCbMan.isChecked() && !mCustomListCbWoman.isChecked()){
                        for (int i = 0; i < customerListBean.data.size(); i++) {

                            if ("男".equals(customerListBean.data.get(i).SEX)){
                                mCustomerListBean.add(customerListBean.data.get(i));
                            }
                        }
                    }else if (!mCustomListCbMan.isChecked() && mCustomListCbWoman.isChecked()){

                        for (int i = 0; i < customerListBean.data.size(); i++) {

                            if ("女".equals(customerListBean.data.get(i).SEX)){
                                mCustomerListBean.add(customerListBean.data.get(i));
                            }
                        }
                    }else {
                        mCustomerListBean = customerListBean.data;
                    }

                    // Each search sets a new adapter and layout manager instead of updating the
                    // old adapter.
                    CustomerListAdapter customerListAdapter = new CustomerListAdapter(mSelf, mCustomerListBean, false);
                    customerListAdapter.setClickListener(mSelf);
                    mCustomList.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                    mCustomList.setAdapter(customerListAdapter);
                }
            }

            @Override
            public void onFailure(String requestUrl, int stateCode, String error) {

                alertLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 控件点击事件
     */
    @OnClick({R.id.header_ll_back, R.id.custom_list_tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;

            case R.id.custom_list_tv_name:// 查询，获取老人信息
                getCustomerList();
                break;
        }
    }

    @Override
    public void onItemClickListener(int position, String data) {// RecyclerView点击事件

        // 获取老人信息
        getCustomerDetail(mCustomerListBean.get(position).ELDERUSER_ID);
    }

    /**
     * 接口调用，获取老人详情
     *
     */
    private void getCustomerDetail(String ELDERUSER_ID) {

        // The elder id goes into the URL path, and the request is a GET with an empty parameter
        // map.
        String url = Constants.getBaseUrl(false) + "appElderuser/" + ELDERUSER_ID;
        HashMap<String, Object> params = new HashMap<>();
        VolleyUtils.postRequest(mSelf, url, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int stateCode, String data) {
                AgedDetail mAgedDetail = new Gson().fromJson(data, AgedDetail.class);

                // A code of 200 means the elder was found; any other code only shows a toast.
                if (mAgedDetail.code == 200){
                    // Elders whose CATEGORY is 入住老人 go to the nursing record screen with the raw
                    // JSON. All others first have the current time, the raw JSON and the id saved,
                    // and then the service main screen opens.
                    if (mAgedDetail.data.CATEGORY.equals("入住老人")){
                        Intent intent = new Intent(mSelf, NursingRecordActivity.class);
                        intent.putExtra("AgedDetail", data);
                        startActivity(intent);
                    }else {
                        // 保存扫描时间
                        SharePrefsUtil.getInstance().putLong("scan_time", System.currentTimeMillis());
                        // 保存老人details
                        SharePrefsUtil.getInstance().putString("age_detail", data);
                        // 保存老人id
                        SharePrefsUtil.getInstance().putString("age_id", mAgedDetail.data.ELDERUSER_ID);

                        Intent mIntent = new Intent(mSelf, ServiceMainActivity.class);
                        mIntent.putExtra("AgedDetail", data);
                        startActivity(mIntent);
                    }
                }else {
                    Toast.makeText(mSelf, "没找到相关老人资料", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String requestUrl, int stateCode, String error) {
                // A failed lookup is only logged, and the user sees no message.
                LogUtils.e("ssss", "获取老人信息失败：" + error);
            }
        });
    }

}
