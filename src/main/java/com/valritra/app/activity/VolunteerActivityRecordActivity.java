/*
 * Lists the activities joined by the user whose id is saved under sp_id. It posts that id to the
 * volunteer activity list endpoint, parses the reply with Gson and fills a ListView through
 * ActivitiesRecordAdapter. Tapping a row opens VolunteerActivityDetailActivity with that row's id.
 * Each successful reply replaces the row list and the adapter, and the item click listener reads
 * from that same list.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valritra.app.R;
import com.valritra.app.adapter.ActivitiesRecordAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.ActivitiesBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolunteerActivityRecordActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.ac_record_listView)
    ListView mAcRecordListView;
    /**
     * Holds this activity for use inside anonymous listeners, where this would mean the listener.
     */
    private VolunteerActivityRecordActivity mSelf;
    private ActivitiesRecordAdapter mActivitiesAdapter;
    /**
     * Rows shown by the adapter. The field is null until the first successful reply, and the item
     * click listener indexes into it by position.
     */
    private List<ActivitiesBean.DataBean> mDataBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_activity_record);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("已参加活动");
        // mSelf must be set before getData, which passes it to the request and later to the
        // adapter.
        mSelf = this;
        getData();
    }

    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
        }
    }

    private void getData() {
        // The request body carries the saved user id as join_user_id and only_join set to "true".
        // The request is sent with POST and request code 1.
        Map<String, String> params = new HashMap<>();
        params.put("join_user_id", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("only_join", "true");
        VolleyUtils.stringRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String msg, int requestCode, String response) {
                // A malformed body is caught here and takes the same path as an empty result.
                Gson gson = new Gson();
                ActivitiesBean bean;
                try {
                    bean = gson.fromJson(response, ActivitiesBean.class);
                } catch (JsonParseException e) {
                    bean = null;
                }
                // A body that is not JSON, a null bean, a code other than 200 or missing data hides
                // the list. A failed request only shows the error text and leaves the list as it was.
                if (null != bean && bean.code == 200 && null != bean.data) {
                    // Copies bean.data into a fresh list, which becomes both the adapter's data
                    // and the source for item clicks.
                    mDataBeanList = new ArrayList<>();
                    mDataBeanList.addAll(bean.data);
                    mActivitiesAdapter = new ActivitiesRecordAdapter(mSelf, mDataBeanList);
                    mAcRecordListView.setAdapter(mActivitiesAdapter);
                } else {
                    mAcRecordListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg, int requestCode, String errorMsg) {
                showMsg(errorMsg);
            }
        });

        // The listener is attached right after the request is sent, before any reply. Rows exist
        // only once an adapter built from mDataBeanList is set, so position indexes into that
        // list.
        mAcRecordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent startVolunteerActivityDetailActivity = new Intent(mSelf, VolunteerActivityDetailActivity.class);
                startVolunteerActivityDetailActivity.putExtra("volunteer_activity_id", mDataBeanList.get(position).id);
                startActivity(startVolunteerActivityDetailActivity);
            }
        });
    }
}
