/*
 * Fetches the user's point records and shows them in a list with a pinned-header decoration.
 * onCreate binds the views and stores the self reference before initView, which sets the title and
 * calls getIntegral. getIntegral makes a GET request whose URL ends with the stored user id. The
 * callback shows the list, hides it, or hides it and shows the server message. Every response and
 * failure is logged under TAG. Unlike the evaluation list, no loading dialog is shown.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.IntegralAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.IntegralBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.PinnedHeaderDecoration;

import java.util.HashMap;

/**
 * 爱心记录列表
 */
public class HeartRecordListActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.heart_record_list)
    RecyclerView mHeartRecordList;
    private Gson mGson = new Gson();
    private HeartRecordListActivity mSelf;
    /**
     * Log tag used by both callbacks.
     */
    private static String TAG = "HeartRecordListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_record_list);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        // Assigned before initView, because getIntegral passes mSelf as the request context and to
        // the adapter.
        mSelf = this;
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("爱心记录");
        getIntegral();
    }

    private void getIntegral() {
        HashMap<String, String> map = new HashMap<>();
        // The parameter map stays empty; the only input is the stored id appended to the URL, e.g.
        // the base URL followed by "42" for id 42.
        VolleyUtils.postRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_INTEGRAL + SharePrefsUtil.getInstance().getString("sp_id"), map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String URLKey, int flag, String result) {
                IntegralBean bean = mGson.fromJson(result, IntegralBean.class);
                // The null check comes before the size call below. Any code other than 200, or
                // missing data, leads to the else branch.
                if (bean.code == 200 && null != bean.data) {
                    if (bean.data.size() > 0) {
                        IntegralAdapter adapter = new IntegralAdapter(mSelf, bean.data);
                        mHeartRecordList.setLayoutManager(new LinearLayoutManager(mSelf));
                        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
                        // Registers pinned-header handling for view type 1, with a creator that
                        // answers false for every adapter position.
                        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {

                            @Override
                            public boolean create(RecyclerView parent, int adapterPosition) {
                                return false;
                            }
                        });
                        // The decoration is added before the adapter, so it is in place for the
                        // first layout of the data.
                        mHeartRecordList.addItemDecoration(decoration);
                        mHeartRecordList.setAdapter(adapter);
                    } else {
                        // Empty data hides the list without a message, unlike the error branch,
                        // which also shows bean.message.
                        mHeartRecordList.setVisibility(View.GONE);
                    }
                } else {
                    mHeartRecordList.setVisibility(View.GONE);
                    showMsg(bean.message);
                }
                // Runs after every branch, so the raw response is logged whether the list was
                // shown or hidden.
                LogUtils.e(TAG, "结果：" + result);
            }

            @Override
            public void onFailure(String URLKey, int flag, String result) {
                // A failure logs and shows the error message; the list keeps its initial
                // visibility.
                LogUtils.e(TAG, "结果：" + result);
                showMsg(result);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title})
    public void onViewClicked(View view) {
        // The title view is also bound to this method, but only the back view is handled, so
        // tapping the title does nothing.
        if (view.getId() == R.id.header_ll_back) {
            finish();
        }
    }
}
