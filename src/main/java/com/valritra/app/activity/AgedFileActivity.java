/*
 * Shows a list of an elder's record files, narrowed to one record type. initView reads recordTag
 * and elderId from the launching intent and passes the id to getFileData. getFileData posts to the
 * contract list endpoint and parses the reply with Gson. It keeps only the entries whose title
 * contains the keyword for that type. The kept entries fill the recycler, or the empty-state label
 * is shown. mDataBeanList is the shared buffer between the request and the adapter.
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
import com.valritra.app.adapter.AgedFileListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.AgedFileBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgedFileActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    @BindView(R.id.aged_complex_file_rv)
    RecyclerView mAgedComplexFileRv;
    @BindView(R.id.aged_complex_file_tv)
    TextView mAgedComplexFileTv;

    private AgedFileActivity mSelf;
    private Gson mGson = new Gson();
    private List<AgedFileBean.DataBean> mDataBeanList = new ArrayList<>();

    /**
     * Picks the filter in getFileData: nursing, contract, doctorOrder or otherFile. Any other
     * value keeps no files, so the empty label appears.
     */
    private String mRecordTag;//记录上个页面跳转过来的类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aged_file);

        ButterKnife.bind(AgedFileActivity.this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mSelf = AgedFileActivity.this;
        mHeaderTvTitle.setText("医护记录");

        mRecordTag = getIntent().getStringExtra("recordTag");
        String elderId = getIntent().getStringExtra("elderId");
        // Without an elder id no request is sent, so the list stays empty and the empty label is
        // not shown either.
        if (elderId == null) {
            AgedFileActivity.this.showMsg("参数错误");
            return;
        }
        getFileData(elderId);
    }

    //获取档案文件列表，并按记录类型筛选
    private void getFileData(String elderId) {
        // Cleared before each request so that a repeated call does not append to earlier results.
        mDataBeanList.clear();
        Map<String, String> paramsData = new HashMap<>();
        paramsData.put("userId", elderId);
        paramsData.put("ordinaryUserId", "123");
        VolleyUtils.stringRequest(mSelf, HttpUrls.CONTRACT_LIST, paramsData, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String tag, int state, String obj) {
                AgedFileBean agedFileBean = mGson.fromJson(obj, AgedFileBean.class);
                // If result is false or data is null, nothing on screen changes: neither the list
                // nor the empty label.
                if (agedFileBean.result && agedFileBean.data != null) {
                    for (int i = 0; i < agedFileBean.data.size(); i++) {
                        // The nursing filter keeps every title without 合同, so doctor orders and
                        // supplementary agreements also appear under it.
                        if (mRecordTag.equals("nursing")) {
                            //除合同类型
                            if (!agedFileBean.data.get(i).file_title.contains("合同")) {
                                mDataBeanList.add(agedFileBean.data.get(i));
                            }
                        } else if (mRecordTag.equals("contract")) {
                            // Example with the contract tag: the titles 服务合同, 补充协议 and 医嘱单 yield
                            // only 服务合同, because 补充协议 contains 协议 but not 协议书. Under nursing, the
                            // other two would be kept instead.
                            if (agedFileBean.data.get(i).file_title.contains("合同") | agedFileBean.data.get(i).file_title.contains("协议书")) {
                                mDataBeanList.add(agedFileBean.data.get(i));
                            }
                        } else if (mRecordTag.equals("doctorOrder")) {
                            if (agedFileBean.data.get(i).file_title.contains("医嘱")) {
                                mDataBeanList.add(agedFileBean.data.get(i));
                            }
                        } else if (mRecordTag.equals("otherFile")) {
                            if (agedFileBean.data.get(i).file_title.contains("补充协议")) {
                                mDataBeanList.add(agedFileBean.data.get(i));
                            }
                        }
                    }
                    // An empty filtered list shows the empty label and leaves the recycler without
                    // an adapter.
                    if (mDataBeanList.size() == 0) {
                        mAgedComplexFileTv.setVisibility(View.VISIBLE);
                    } else {
                        // Each successful response sets a new adapter and layout manager,
                        // replacing whatever the recycler held before.
                        AgedFileListAdapter agedDailyServiceListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mDataBeanList);
                        mAgedComplexFileRv.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
                        mAgedComplexFileRv.setAdapter(agedDailyServiceListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(String tag, int state, String obj) {
                // The failure text from the request helper is shown to the user unchanged.
                AgedFileActivity.this.showMsg(obj);
            }
        });
    }

    /**
     * Both back views are bound, and both reach finish().
     */
    @OnClick({R.id.header_tv_back, R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_tv_back:
            case R.id.header_ll_back://返回
                finish();
                break;
        }
    }
}
