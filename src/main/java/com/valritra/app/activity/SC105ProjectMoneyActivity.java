/*
 * Lists the spending records of one project in pages, with an optional name filter and a total
 * shown above the list. iniView reads the "projectId" extra and the stored token, sets up the
 * adapter and its load-more hook, then requests page 1. getExpense is the only request path and
 * serves first load, search and load-more; its two flags decide whether to restart at page 1,
 * replace or append rows, and rewrite the total. mPage, mParams and the row list are the state
 * those calls share. The header save text opens the recharge record screen for the same project.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProjectExpenseAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.SC105ProjectExpenseBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SC105ProjectMoneyActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.project_money_tv_count)
    TextView mProjectMoneyTvCount;
    @BindView(R.id.project_money_ed_target)
    EditText mProjectMoneyEdTarget;
    @BindView(R.id.project_money_rv_result)
    RecyclerView mProjectMoneyRvResult;
    @BindView(R.id.item_empty)
    RelativeLayout mItemEmpty;
    /**
     * Page numbers start at 1. The page resets to 1 for a fresh query and advances after each
     * successful response.
     */
    private int mPage = 1;
    private SC105ProjectMoneyActivity mSelf;
    private Gson mGson = new Gson();
    private List<SC105ProjectExpenseBean.DataBean.ConsumptionListBean> mConsumptionListBeans;
    private ProjectExpenseAdapter mExpenseAdapter;
    private Map<String, String> mParams;
    private String mToken, mProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_105_project_money);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        iniView();
    }

    private void iniView() {
        // mSelf is assigned first because initAdapter and getExpense use it as their context, and
        // mParams must exist before getExpense clears it.
        mSelf = this;
        mHeaderTvTitle.setText("资金使用情况");
        mProjectId = getIntent().getStringExtra("projectId");
        mHeaderTvSave.setText("充值记录");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // The empty placeholder stays hidden until a reply that is not a load-more comes back with
        // no rows.
        mItemEmpty.setVisibility(View.GONE);
        mParams = new HashMap<>();
        initAdapter();
        getExpense(true, false);
        mProjectMoneyEdTarget.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query: it restarts at page 1 with the typed
                // keyword and leaves the total label as it is; returning false leaves the event
                // unconsumed.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: // 搜索键
                        getExpense(false, false);
                        break;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        // This is the same list the adapter is built with; the replace branch of getExpense clears
        // and refills it.
        mConsumptionListBeans = new ArrayList<>();
        mExpenseAdapter = new ProjectExpenseAdapter(R.layout.ad_project_expense, mConsumptionListBeans);
        // A grid with span 1 lays the rows out as a single column.
        mProjectMoneyRvResult.setLayoutManager(new GridLayoutManager(mSelf, 1));
        mProjectMoneyRvResult.setAdapter(mExpenseAdapter);
        mExpenseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes isFirstLoad as true, so the total label is rewritten with each
                // further page as well.
                getExpense(true, true);
            }
        });
        mExpenseAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire while the rows do not fill the screen.
        mExpenseAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void getExpense(boolean isFirstLoad, boolean isLoadMore) {
        if (!isLoadMore) {
            mPage = 1;
        }
        // The map is reused and rebuilt on each call, so a keyword cleared from the box also drops
        // elderuser_name from the next request.
        mParams.clear();
        mParams.put("token", mToken);
        mParams.put("subsidyId", mProjectId);
        // Example: the first load sends currentPage 1, and a successful reply moves mPage to 2.
        // The next load-more then asks for page 2, while a search resets it to 1.
        mParams.put("currentPage", mPage + "");
        String keyWord = mProjectMoneyEdTarget.getText().toString();
        if (!TextUtils.isEmpty(keyWord)) {
            mParams.put("elderuser_name", keyWord);
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_EXPENSE, mParams, Request.Method.POST,
                34, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int reqCode, String contents) {
                        SC105ProjectExpenseBean result = mGson.fromJson(contents, SC105ProjectExpenseBean.class);
                        Log.e("sda", "消费记录" + contents);
                        // The page advances only when result is true.
                        if (result.result) {
                            mPage++;
                            if (isLoadMore) {
                                mExpenseAdapter.addData(result.data.consumptionList);
                            } else {
                                mConsumptionListBeans.clear();
                                mConsumptionListBeans.addAll(result.data.consumptionList);
                                if (mConsumptionListBeans.size() == 0) {
                                    mItemEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    mItemEmpty.setVisibility(View.GONE);
                                }
                                mExpenseAdapter.setList(mConsumptionListBeans);
                            }
                            if (isFirstLoad) {
                                mProjectMoneyTvCount.setText("项目总消费金额：" + result.data.userConsumption.collect);
                            }
                            // A reply with fewer than 10 rows counts as the last page: load-more
                            // ends and a message is shown. This check runs on every successful
                            // reply, first load and searches included.
                            if (result.data.consumptionList.size() < 10) {
                                mExpenseAdapter.getLoadMoreModule().loadMoreEnd();
                                showMsg("没有更多了");
                            } else {
                                mExpenseAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            // On result false, or on a network failure, mPage and the rows stay as
                            // they were; only a pending load-more is marked failed.
                            showMsg(result.msg);
                            if (isLoadMore) {
                                mExpenseAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String url, int reqCode, String code) {
                        showMsg(code);
                        if (isLoadMore) {
                            mExpenseAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.header_tv_title})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                Intent intent = new Intent(mSelf, SC105ProjectRechargeActivity.class);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
                break;
            case R.id.header_tv_title:
                break;
        }
    }
}
