/*
 * Shows the service content of one project as a vertical list grouped by service type. onCreate
 * binds views and calls iniView, which starts a GET request built from the "projectId" extra and
 * the stored token. The response string goes to getContentInfo, which parses it with Gson, buckets
 * service items under their type and hands the groups, with the "age_id" extra, to
 * ProjectContentListAdapter. When the request fails or parsing throws, only a message is shown.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProjectContentListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.bean.ProjectServiceItem;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SC105ProjectContentActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.ac_105_content_rv)
    RecyclerView mAcContentRv;
    private SC105ProjectContentActivity mSelf;
    private Gson mGson = new Gson();
    private String mCustomerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_105_project_content);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        iniView();
    }

    private void iniView() {
        mHeaderTvTitle.setText("服务内容");
        // mSelf must be set before getServiceContent, which passes it as the request's context and
        // later as the adapter's.
        mSelf = this;
        getServiceContent();
    }

    private void getServiceContent() {
        String projectId = getIntent().getStringExtra("projectId");
        mCustomerId = getIntent().getStringExtra("age_id");
        // Without a project id no request is sent and the list stays empty; "age_id" is not
        // checked and reaches the adapter as it is, null included.
        if (TextUtils.isEmpty(projectId)) {
            showMsg("参数有误，无法获取相关信息");
            return;
        }
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        // The token and id are appended to the query string as they are; the params map stays
        // empty because this is a GET.
        String url = HttpUrls.PROJECT_CONTENT + "?token=" + token + "&subsidyId=" + projectId;
        Map<String, Object> params = new HashMap<>();
        VolleyUtils.postRequest(mSelf, url, params, Request.Method.GET,
                43, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int reqCode, String contents) {
                        // Any exception while parsing or grouping, such as malformed JSON, ends in
                        // a message and a log line, leaving the list without an adapter.
                        try {
                            getContentInfo(contents);
                        } catch (Exception e) {
                            showMsg("数据解析异常");
                            Log.e("数据解析异常", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String url, int reqCode, String code) {
                        showMsg(code);
                    }
                });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_title:
                break;
        }
    }

    public void getContentInfo(String json) {
        ProjectServiceItem projectServiceItem = mGson.fromJson(json, ProjectServiceItem.class);
        // When result is false, or typeIdList is null, the method returns without setting an
        // adapter.
        if (projectServiceItem.result) {
            if (projectServiceItem.data.typeIdList == null) return;
            ProjectItem item = new ProjectItem();
            // Each type becomes one group, in typeIdList order, holding the service items whose
            // typeid equals its servicetypeId, in serviceItemList order. Example: types A and B
            // with items typed A, B, A give A with the first and third items and B with the
            // second. A type with no items still yields an empty group, and an item matching no
            // type is left out.
            for (int index = 0; index < projectServiceItem.data.typeIdList.size(); index++) {
                List<ProjectServiceItem.DataBean.ServiceItemListBean> listBeans = new ArrayList<>();
                String id = projectServiceItem.data.typeIdList.get(index).servicetypeId;
                String name = projectServiceItem.data.typeIdList.get(index).name;
                for (int index2 = 0; index2 < projectServiceItem.data.serviceItemList.size(); index2++) {
                    if (projectServiceItem.data.serviceItemList.get(index2).typeid.equals(id)) {
                        listBeans.add(projectServiceItem.data.serviceItemList.get(index2));
                    }
                }
                // DataBean is a non-static inner class, so it has to be created through an
                // existing ProjectItem instance.
                ProjectItem.DataBean dataBean = item.new DataBean();
                dataBean.name = name;
                dataBean.list = listBeans;
                item.item.add(dataBean);
            }
            ProjectContentListAdapter adapter = new ProjectContentListAdapter(R.layout.adapter_105project_content, item.item, null, mCustomerId, mSelf);
            mAcContentRv.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
            mAcContentRv.setAdapter(adapter);
        }
    }

    public class ProjectItem {
        public List<DataBean> item = new ArrayList<>();

        public class DataBean {
            public String name;
            public List<ProjectServiceItem.DataBean.ServiceItemListBean> list;
        }
    }

}
