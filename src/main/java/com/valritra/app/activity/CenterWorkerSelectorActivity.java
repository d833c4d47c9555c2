/*
 * Shows the station's full worker list in a five-column grid and passes on the picked worker in a
 * way chosen by the "action_tag" extra. onCreate binds the views, then initView reads the title
 * and tag and calls getWorkerList. That method posts the stored token and station id, and builds
 * the adapter and tap handler inside the response callback. In order mode a tap returns workerId
 * and workerName to the caller; in schedule mode it opens ScheduleActivity with the worker and
 * then closes. The header save button returns mWorkerId and mWorkerName, but refuses while
 * mWorkerId is null.
 */
package com.valritra.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.CenterWorkerListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 中心 人员列表选择器---全量（排班，订单指术）
 */
public class CenterWorkerSelectorActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.worker_list_tv)
    TextView mWorkerListTv;
    @BindView(R.id.worker_list_rv)
    RecyclerView mWorkerListRv;
    /**
     * Holds the activity so the anonymous callbacks can pass it as a Context; it is set in
     * initView before the request starts.
     */
    private CenterWorkerSelectorActivity mSelf;
    private Gson mGson = new Gson();
    /**
     * Mode read from the "action_tag" extra and also handed to the adapter; a tap acts only when
     * it equals "action_tag_order_operate" or "action_tag_schedule", so any other value, null
     * included, makes taps do nothing.
     */
    private String mActionTag;
    /**
     * Read by the save button, which shows a prompt instead of returning while this is null.
     */
    private String mWorkerId;
    private String mWorkerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_worker_selector);
        // Binding must follow setContentView so the views exist, and precede initView, which
        // writes to mHeaderTvTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mSelf = this;
        String title = getIntent().getStringExtra("title");
        mActionTag = getIntent().getStringExtra("action_tag");
        // Appending "" turns a missing title extra into the text "null" instead of passing null to
        // setText.
        mHeaderTvTitle.setText(title + "");
        mHeaderTvSave.setText("确定");
        setStatusBarTextColor(true);
        getWorkerList();
    }

    //全部员工列表
    private void getWorkerList() {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));

        // The list and its click handling are built only when this POST succeeds; the callback
        // supplies the raw JSON string.
        VolleyUtils.stringRequest(mSelf, HttpUrls.GET_WORKER_LIST, params, Request.Method.POST, 23, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int what, String response) {
                CenterWorkerListBean centerWorkerListBean = mGson.fromJson(response, CenterWorkerListBean.class);
                // A null parse result, as Gson gives for an empty body, leaves the list area
                // unbuilt.
                if (centerWorkerListBean != null) {
                    // The header shows the total, e.g. 12 workers gives "共12人".
                    mWorkerListTv.setText("共" + centerWorkerListBean.data.size() + "人");
                    //适配器
                    CenterWorkerListAdapter centerWorkerListAdapter = new CenterWorkerListAdapter(mSelf, mActionTag, R.layout.adapter_center_worker, centerWorkerListBean.data);
                    // Span count 5 lays 12 workers out in rows of 5, 5 and 2.
                    mWorkerListRv.setLayoutManager(new GridLayoutManager(mSelf, 5));
                    mWorkerListRv.setAdapter(centerWorkerListAdapter);
                    centerWorkerListAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            //订单指术
                            if ("action_tag_order_operate".equals(mActionTag)) {
                                // The launching intent is reused as the result, so the caller gets
                                // its own extras back plus workerId and workerName.
                                Intent intent = getIntent();
                                intent.putExtra("workerId", centerWorkerListBean.data.get(position).USER_ID);
                                intent.putExtra("workerName", centerWorkerListBean.data.get(position).NAME);
                                setResult(Activity.RESULT_OK, intent);
                                finish();

                            }
                            //排班
                            if ("action_tag_schedule".equals(mActionTag)) {
                                // Schedule mode forwards instead of returning: it passes the tag,
                                // id, name and the whole item, which putExtra accepts only as
                                // Serializable or Parcelable. finish then drops the selector, so
                                // Back from the schedule screen skips it.
                                Intent intent = new Intent(mSelf, ScheduleActivity.class);
                                intent.putExtra("action_tag", "action_tag_schedule");
                                intent.putExtra("workerId", centerWorkerListBean.data.get(position).USER_ID);
                                intent.putExtra("workerName", centerWorkerListBean.data.get(position).NAME);
                                intent.putExtra("dataBean", centerWorkerListBean.data.get(position));
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String tag, int what, String response) {

            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without setResult, so a caller waiting for a result receives
            // RESULT_CANCELED.
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                if (mWorkerId == null) {
                    showMsg("请选择对应的人员");
                    return;
                }
                Intent intent = getIntent();
                intent.putExtra("workerId", mWorkerId);
                intent.putExtra("workerName", mWorkerName);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
