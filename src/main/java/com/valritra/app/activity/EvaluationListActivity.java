/*
 * Lists the surveys available to the logged-in user and opens EvaluationActivity for the one
 * tapped. onCreate binds views and calls iniView, which sets the header texts and mSelf before
 * getData posts the user id and token. On success the adapter is built from the response data.
 * Each tap passes the item's SURVEY_ID and SURVEY_NAME as the survey_id and title extras, which
 * EvaluationActivity uses to choose its questions and its exam or evaluation mode. The header's
 * save view is relabeled and opens the result list.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.valritra.app.adapter.EvaluationListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EvaluationListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

public class EvaluationListActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.question_rv)
    RecyclerView mQuestionRv;

    /**
     * Assigned in iniView before getData, which passes it as the request context.
     */
    private EvaluationListActivity mSelf;
    private Gson mGson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_list);
        setStatusBarTextColor(true);
        ButterKnife.bind(this);
        iniView();
    }

    private void iniView() {
        mHeaderTvTitle.setText("客户评估/在线考试表");
        mHeaderTvSave.setText("记录");
        mSelf = this;
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        // The loading dialog is dismissed in both the success and failure callbacks.
        showLoading(true);
        VolleyUtils.stringRequest(mSelf, HttpUrls.EVALUATION_LIST, map, Request.Method.POST, 32, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int type, String result) {
                final EvaluationListBean evaluationListBean = mGson.fromJson(result, EvaluationListBean.class);
                dismissDialog();
                if (evaluationListBean.result) {
                    EvaluationListAdapter adapter = new EvaluationListAdapter(R.layout.adapter_evaluation, evaluationListBean.data);
                    mQuestionRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                    mQuestionRv.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            Intent intent = new Intent(mSelf, EvaluationActivity.class);
                            // position indexes the same data list the adapter was built from.
                            intent.putExtra("survey_id", evaluationListBean.data.get(position).SURVEY_ID);
                            intent.putExtra("title", evaluationListBean.data.get(position).SURVEY_NAME);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String url, int type, String error) {
                showMsg(error);
                dismissDialog();
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.header_tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            // The save view, relabeled in iniView, opens the saved results list.
            case R.id.header_tv_save:
                startActivity(new Intent(mSelf, EvaluationResultListActivity.class));
                break;
        }
    }
}
