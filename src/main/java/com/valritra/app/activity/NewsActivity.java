/*
 * Shows a paged news list for the type passed in the launch intent. initData builds the adapter
 * before the first getNews call, so every response has an adapter to fill. getNews posts the type
 * and the page counter. It then replaces the rows on a fresh load, or appends them on a
 * scroll-triggered load-more, and ends load-more once a page has fewer than 10 items. Tapping a
 * row opens WebActivity with that row's title, link and content, and reports the read through
 * addCount.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.HomePageNewsAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.HomePageNewsBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻列表
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.rv)
    RecyclerView mHpNewsRv;

    /**
     * Lets the anonymous listeners and request callbacks pass this activity as the Context.
     */
    private NewsActivity mSelf;

    private Gson mGson = new Gson();

    private HomePageNewsAdapter mNewsAdapter;

    /**
     * Item clicks index this list by position, so it must hold the same rows the adapter shows.
     */
    private List<HomePageNewsBean.DataBean> mNewsDataList;
    private List<HomePageNewsBean.DataBean> mNewsDataCurrentList;

    private String mType;

    /**
     * Next page to request; a fresh load resets it to 1 and each successful response advances it.
     */
    private int mCurrentPage = 1;
    /**
     * Shared request body; getNews clears it first so keys from an earlier call do not carry over.
     */
    private Map<String, String> mParams = new HashMap<>();

    private String mStationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        mSelf = this;

        headerTvTitle.setText("公司新闻");
        initData();
    }


    private void initData() {
        initAdapter();

        // A missing extra falls back to type "1".
        mType = getIntent().getStringExtra("item_type");
        if (mType == null) {
            mType = "1";
        }
        getNews(mType,false);
    }


    private void initAdapter() {
        // The list field is still unassigned here; rows reach the adapter later through setList
        // and addData in getNews.
        mNewsAdapter = new HomePageNewsAdapter(R.layout.adapter_hp_news, mNewsDataList);

        mHpNewsRv.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
        View inflate = LayoutInflater.from(mSelf).inflate(R.layout.item_foot_no_more, null);
        mNewsAdapter.addFooterView(inflate);

        mHpNewsRv.setAdapter(mNewsAdapter);
        mNewsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNews(mType,true);
            }
        });
        // Scrolling near the end triggers onLoadMore, but not while the first page does not fill
        // the screen.
        mNewsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mNewsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        mNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mSelf, WebActivity.class);
                intent.putExtra("web_title", mNewsDataList.get(position).TITLE);
                intent.putExtra("web_url", mNewsDataList.get(position).link);
                intent.putExtra("web_content", mNewsDataList.get(position).CONTENT);
                startActivity(intent);

                addCount(mNewsDataList.get(position).NEWS_ID);
            }
        });
    }


    private void getNews(String type,boolean isLoadMore) {
        mParams.clear();
        mParams.put("creator", "示例机构");
        mParams.put("newsType", type);

        // Only a fresh load restarts at page 1; a load-more sends the counter that the previous
        // response already advanced.
        if(!isLoadMore){
            mCurrentPage = 1;
        }

        mParams.put("page", mCurrentPage + "");

        VolleyUtils.stringRequest(mSelf, HttpUrls.HOMEPAGE_NEWS, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int methodType, String result) {
                HomePageNewsBean homePageNewsBean = mGson.fromJson(result, HomePageNewsBean.class);

                // Example: a fresh load sends page 1 and gets 10 rows, so the counter becomes 2;
                // the next scroll sends page 2, its 4 rows are appended, the counter becomes 3 and
                // loading ends.
                mCurrentPage++;
                if(isLoadMore){
                    mNewsDataList.addAll(homePageNewsBean.data);
                    mNewsAdapter.addData(homePageNewsBean.data);
                }else{
                    if (mNewsDataList != null) {
                        mNewsDataList.clear();
                    }
                    mNewsDataList = homePageNewsBean.data;
                    mNewsAdapter.setList(homePageNewsBean.data);
                }

                // A page shorter than 10 is taken as the last: loadMoreEnd stops further
                // onLoadMore calls and a message is shown, while a full page keeps load-more open.
                if(homePageNewsBean.data.size() < 10){
                    mNewsAdapter.getLoadMoreModule().loadMoreEnd();
                    showMsg("没有更多了");
                }else{
                    mNewsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String url, int methodType, String error) {
                // Re-enabling lets a later scroll retry; only a failed load-more marks the footer
                // failed, while a failed fresh load leaves the current rows as they are.
                mNewsAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (isLoadMore) {
                    mNewsAdapter.getLoadMoreModule().loadMoreFail();
                }
                Log.e("qqqq", "新闻获取失败" + error);
            }
        });
    }

    /* 请求阅读数增加 */
    private void addCount(String newsId) {
        // Both callbacks are empty, so the outcome of the read-count request never affects the
        // screen.
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.HOMEPAGE_NEWS_ADD_READ_COUNT, params, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String url, int methodType, String result) {

            }

            @Override
            public void onFailure(String url, int methodType, String error) {

            }
        });
    }

    @OnClick({R.id.header_tv_back, R.id.header_ll_back})
    public void onViewClicked(View view) {
        // Both header back controls close the screen.
        if (view.getId() == R.id.header_ll_back || view.getId() == R.id.header_tv_back) {
            finish();
        }
    }
}
