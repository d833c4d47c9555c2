/*
 * Shows a project's paged recharge records in a one-column list, with pull-up load-more and a
 * total in the header. onCreate binds the views, then iniView reads the project id from the intent
 * and the token from preferences, builds the adapter and requests page 1. getExpense posts the
 * token, project id and current page. Its callback either replaces or appends rows, advances mPage
 * and uses the row count to decide whether more pages remain. mPage and mParams are shared by
 * every request.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProjectRechargeAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.SC105ProjectRechargeBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SC105ProjectRechargeActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.ac_105_project_recharge_rv)
    RecyclerView mAc105ProjectRechargeRv;
    private SC105ProjectRechargeActivity mSelf;
    private String mProjectId;
    private List<SC105ProjectRechargeBean.DataBean.SubsidyRechargeListBean> mRechargeList;
    /**
     * Reused by every request; each key is overwritten rather than the map being cleared.
     */
    private Map<String, String> mParams;
    private ProjectRechargeAdapter mRechargeAdapter;
    private Gson mGson = new Gson();
    private String mToken;
    /**
     * Next page to request. It is reset to 1 on a refresh and raised by one after each successful
     * response, so it points one past the last loaded page.
     */
    private int mPage = 1;
    @BindView(R.id.item_empty)
    RelativeLayout mItemEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_105_project_recharge);
        // Must run after setContentView so the annotated views exist before iniView uses them.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        iniView();
    }

    private void iniView() {
        mSelf = this;
        mHeaderTvTitle.setText("充值记录");
        mProjectId = getIntent().getStringExtra("projectId");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // Stays hidden until a first-page response comes back empty.
        mItemEmpty.setVisibility(View.GONE);
        mParams = new HashMap<>();
        initAdapter();
        // First load: isFirst is true, so the success path also writes the recharge total into the
        // header.
        getExpense(false, true);
    }

    private void initAdapter() {
        mRechargeList = new ArrayList<>();
        mRechargeAdapter = new ProjectRechargeAdapter(R.layout.ad_project_expense, mRechargeList);
        mAc105ProjectRechargeRv.setLayoutManager(new GridLayoutManager(mSelf, 1));
        mAc105ProjectRechargeRv.setAdapter(mRechargeAdapter);
        // Fires when the list scrolls to its end and requests the next page without resetting
        // mPage.
        mRechargeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getExpense(true, false);
            }
        });
        mRechargeAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, a first page that does not fill the screen does not trigger load-more on
        // its own.
        mRechargeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    //获取充值记录

    /**
     * @param isLoadmore 是否上拉加载
     * @param isFirst    是否首次加载
     */
    private void getExpense(boolean isLoadmore, boolean isFirst) {
        // A refresh starts from page 1; a load-more keeps the page left by the last success.
        if (!isLoadmore) {
            mPage = 1;
        }
        mParams.put("token", mToken);
        mParams.put("subsidyId", mProjectId);
        mParams.put("currentPage", mPage + "");
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_RECHARGE, mParams, Request.Method.POST, 24, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String customTag, int successResultCode, String responseInfo) {
                SC105ProjectRechargeBean mRechargeBean = mGson.fromJson(responseInfo, SC105ProjectRechargeBean.class);
                if (mRechargeBean.result) {
                    // Example: page 1 succeeds and mPage becomes 2, so the next load-more posts
                    // currentPage=2.
                    mPage = mPage + 1;
                    if (isLoadmore) {
                        mRechargeAdapter.addData(mRechargeBean.data.subsidyRechargeList);
                    } else {
                        if (isFirst) {
                            mHeaderTvSave.setTextSize(12f);
                            mHeaderTvSave.setText("总额：" + mRechargeBean.data.subsidyRechargeMap.recharge + "元");
                        }
                        // Refresh path: the held list is replaced and handed to the adapter, and
                        // the empty view follows its size.
                        mRechargeList.clear();
                        mRechargeList.addAll(mRechargeBean.data.subsidyRechargeList);
                        mRechargeAdapter.setList(mRechargeList);
                        if (mRechargeList.size() == 0) {
                            mItemEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mItemEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Fewer than 10 rows is taken as the last page, so 7 rows ends load-more and
                    // shows a no-more message. Exactly 10 rows leaves load-more open for another
                    // request.
                    if (mRechargeBean.data.subsidyRechargeList.size() < 10) {
                        mRechargeAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mRechargeAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // Only a load-more needs its footer switched to the failed state; a refresh
                    // just shows the server message.
                    if (isLoadmore) {
                        mRechargeAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    showMsg(mRechargeBean.msg);
                }
            }

            @Override
            public void onFailure(String customTag, int errorResultCode, String errorResultInfo) {
                if (isLoadmore) {
                    mRechargeAdapter.getLoadMoreModule().loadMoreFail();
                }
                showMsg(errorResultInfo);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title, R.id.header_tv_save})
    public void onViewClicked(View view) {
        // The title and header total are bound to this method too, but only the back view acts on
        // a click.
        if (view.getId() == R.id.header_ll_back) {
            finish();
        }
    }
}
