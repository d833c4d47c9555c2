/*
 * Loads the signed-in user's evaluation records and shows them as a vertical list with a count.
 * onCreate inflates the layout and binds views before iniView runs. iniView sets the title, keeps
 * a self reference, then calls getData. getData sends a POST request built from stored
 * preferences. Its callback always closes the loading dialog, then either fills the list or shows
 * the server's message.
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
import com.valritra.app.adapter.EvaluationResultListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EvaluationResultListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 评估结果列表
 */
public class EvaluationResultListActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.question_rv)
    RecyclerView mQuestionRv;
    @BindView(R.id.question_size)
    TextView mTvSize;

    private EvaluationResultListActivity mSelf;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_list);
        setStatusBarTextColor(true);
        // Binding must follow setContentView so the views exist, and must precede iniView, which
        // writes to mHeaderTvTitle.
        ButterKnife.bind(this);
        iniView();
    }

    private void iniView() {
        mHeaderTvTitle.setText("评估记录");
        // Set before getData, because getData passes mSelf as the request's context; set later,
        // that argument would be null.
        mSelf = this;
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The same stored "sp_id" value is sent twice, as userId here and as SAMPLERS below.
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        map.put("SAMPLERS", SharePrefsUtil.getInstance().getString("sp_id"));
        // The loading dialog opened here is closed at the start of both callbacks, so it never
        // outlives the request.
        showLoading(false);
        VolleyUtils.stringRequest(mSelf, HttpUrls.EVALUATION_RESULT_LIST, map, Request.Method.POST, 32, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String URLKey, int flag, String result) {
                dismissDialog();
                EvaluationResultListBean listBean = mGson.fromJson(result, EvaluationResultListBean.class);
                // Three outcomes: result true with at least one item fills the list; result true
                // with zero items, or result false, shows listBean.msg instead.
                if (listBean.result) {
                    if (listBean.data.size() > 0) {
                        EvaluationResultListAdapter evaluationResultListAdapter = new EvaluationResultListAdapter(R.layout.adapter_evaluation_record, listBean.data);
                        // The layout manager is attached only once data has arrived, so the list
                        // has none until then.
                        mQuestionRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                        mQuestionRv.setAdapter(evaluationResultListAdapter);
                        mTvSize.setVisibility(View.VISIBLE);
                        // For example, three returned records give the text "共3条".
                        mTvSize.setText("共" + listBean.data.size() + "条");
                    } else {
                        showMsg(listBean.msg);
                    }
                } else {
                    showMsg(listBean.msg);
                }
            }

            @Override
            public void onFailure(String URLKey, int flag, String result) {
                dismissDialog();
                showMsg(result);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_filter})
    public void onViewClicked(View view) {
        // The filter view is bound to this method too, but only the back view has a branch, so a
        // filter click has no effect.
        if (view.getId() == R.id.header_ll_back) {
            finish();
        }
    }
}
