/*
 * Lists the volunteer activities the current user has joined and opens the detail screen for a
 * tapped row. getData posts the user id with only_join set and parses the reply into a list. That
 * list backs both the ListView adapter and the item-click lookup, and the list view is hidden when
 * the reply cannot be used.
 */
package com.base.activity;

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
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dorbelor.adapter.ActivitiesRecordAdapter;
import com.dorbelor.model.ActivitiesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolunteerActivityRecordActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.ac_record_listView)
    ListView mAcRecordListView;

    private VolunteerActivityRecordActivity mSelf;
    private List<ActivitiesBean.DataBean> mDataBeanList;
    private ActivitiesRecordAdapter mActivitiesAdapter;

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
        // Must be set before getData, which passes it to the request, the adapter and the detail
        // intent.
        mSelf = this;
        getData();

    }


    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
        }
    }

    private void getData(){
        Map<String, String> params = new HashMap<>();
        params.put("join_user_id", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("only_join", "true");
        VolleyUtils.stringRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                Gson gson = new Gson();
                ActivitiesBean activitiesBean;
                // A malformed reply is treated like an error reply instead of escaping the
                // callback.
                try {
                    activitiesBean = gson.fromJson(response, ActivitiesBean.class);
                } catch (JsonParseException e) {
                    activitiesBean = null;
                }
                // An empty data list is accepted and gives an empty adapter; a non-200 code, null
                // data or unparsable text hides the list.
                if (activitiesBean != null && activitiesBean.code == 200 && activitiesBean.data != null) {
                    // A fresh list is built for each reply; the adapter and the click listener
                    // both read this same list, so a row position indexes the matching entry.
                    mDataBeanList = new ArrayList<>();
                    mDataBeanList.addAll(activitiesBean.data);
                    mActivitiesAdapter = new ActivitiesRecordAdapter(mSelf, mDataBeanList);
                    mAcRecordListView.setAdapter(mActivitiesAdapter);
                } else {
                    mAcRecordListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                showMsg(errorMsg);

            }
        });
        // Registered right after the request is sent, so it is in place before any reply fills the
        // list; taps can only arrive once rows exist.
        mAcRecordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mSelf, VolunteerActivityDetailActivity.class);
                // The id goes under the extra key that the detail screen reads; without it, that
                // screen skips its detail request.
                intent.putExtra("volunteer_activity_id", mDataBeanList.get(position).id);
                startActivity(intent);
            }
        });
    }
}
