/*
 * Shows the records titled "爱心记录", fetched from the server. onCreate binds the views and calls
 * initView, which sets the title and starts one GET request. Its URL is the integral endpoint
 * followed by the value stored under "sp_id". The response is parsed with Gson into an
 * IntegralBean: code 200 with a non-empty data list fills the RecyclerView, and any other result
 * hides the list or shows a message. The back header finishes the activity.
 */
package com.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.searchbar.PinnedHeaderDecoration;
import com.dorbelor.adapter.IntegralAdapter;
import com.dorbelor.model.IntegralBean;

import java.util.HashMap;

public class HeartRecordListActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.heart_record_list)
    RecyclerView mHeartRecordList;
    /**
     * Holds the activity so the anonymous response listener can pass it as the Context for the
     * request and the adapter.
     */
    private HeartRecordListActivity mSelf;
    private Gson mGson = new Gson();
    private static String TAG = "HeartRecordListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_record_list);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        mSelf = this;
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("爱心记录");

        getIntegral();
    }

    private void getIntegral() {
        HashMap<String, Object> parms = new HashMap<>();
        // The parameter map stays empty, so the only per-user input is the id read from shared
        // preferences and appended to the URL.
        VolleyUtils.postRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_INTEGRAL + SharePrefsUtil.getInstance().getString("sp_id"), parms, Request.Method.GET,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String reqUrl, int reqCode, String result) {
                        IntegralBean integralBean = mGson.fromJson(result, IntegralBean.class);
                        // There are three cases. Code 200 with items builds the list. Code 200
                        // with an empty list hides the RecyclerView and shows no message. Any
                        // other code, or a null data field, hides the list and shows the server's
                        // message.
                        if (integralBean.code == 200 && integralBean.data != null) {
                            if (integralBean.data.size() > 0) {
                                IntegralAdapter integralAdapter = new IntegralAdapter(mSelf, integralBean.data);
                                // The layout manager, decoration and adapter are set only here, so
                                // until a successful non-empty response arrives the RecyclerView
                                // has no adapter.
                                mHeartRecordList.setLayoutManager(new LinearLayoutManager(mSelf));
                                PinnedHeaderDecoration myDecoration = new PinnedHeaderDecoration();
                                myDecoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
                                    @Override
                                    public boolean create(RecyclerView parent, int adapterPosition) {
                                        return false;
                                    }
                                });
                                mHeartRecordList.addItemDecoration(myDecoration);
                                mHeartRecordList.setAdapter(integralAdapter);
                            } else {
                                mHeartRecordList.setVisibility(View.GONE);
                            }

                        } else {
                            mHeartRecordList.setVisibility(View.GONE);
                            showMsg(integralBean.message);
                        }
                        // The raw response body is logged after every response that reaches
                        // onResponse, whatever its code.
                        LogUtil.e(TAG, "结果：" + result);
                    }

                    @Override
                    public void onFailure(String reqUrl, int reqCode, String errMsg) {
                        // On failure, the error message is shown to the user and the list keeps
                        // its initial state.
                        LogUtil.e(TAG, "结果：" + errMsg);
                        showMsg(errMsg);
                    }
                });
    }

    /**
     * The back header and the title are both bound to this handler, but only the back header's id
     * has a case, so a click on the title falls through the switch and does nothing.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
        }
    }
}
