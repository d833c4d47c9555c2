/*
 * Shows a list of news entries fetched from the server and opens a tapped entry in a web screen
 * while posting a read count for it. onCreate binds the views and calls initData. initData builds
 * the adapter with a footer, hooks up item clicks and then calls getNewsList. When the response
 * arrives, the parsed entries replace the adapter's contents and also become the list that the
 * click handler indexes. Request failures and parse errors are dropped silently.
 */
package com.daltatix;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.bean.HomePageNewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.valritra.app.activity.WebActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公司新闻界面
 */
public class NewsActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * This is the activity used as Context inside the anonymous listeners, where `this` would be
     * the listener itself.
     */
    private NewsActivity mSelf;
    private Gson mGson = new Gson();
    /**
     * The click handler reads entries from this list. It starts as the empty list given to the
     * adapter and is replaced by each response's parsed data.
     */
    private List<HomePageNewsBean.DataBean> mNewsDataList;
    /**
     * This is the buffer handed to adapter.setList. It is cleared and refilled on every response
     * so that entries don't pile up.
     */
    private List<HomePageNewsBean.DataBean> mNewsDataCurrentList;
    private HomePageNewsAdapter mNewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Binding must come before any use of headerTvTitle or rv, because both are null until
        // this call.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        mSelf = this;
        headerTvTitle.setText("公司新闻");
        initData();
    }

    private void initData() {
        mNewsDataList = new ArrayList<>();
        mNewsDataCurrentList = new ArrayList<>();
        mNewsAdapter = new HomePageNewsAdapter(R.layout.adapter_hp_news, mNewsDataList);
        // The footer is inflated without a parent and shown after the last entry. It is not an
        // item, so it doesn't shift click positions.
        View inflate = LayoutInflater.from(mSelf).inflate(R.layout.item_foot_no_more, null);
        mNewsAdapter.addFooterView(inflate);
        rv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(mNewsAdapter);
        // The position is used directly as an index into mNewsDataList. After a response, that
        // list holds the same entries in the same order as the adapter's data.
        mNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mSelf, WebActivity.class);
                intent.putExtra("web_title", mNewsDataList.get(position).TITLE);
                intent.putExtra("web_url", mNewsDataList.get(position).link);
                startActivity(intent);
                // The read count is posted after the web screen is started, and its result is
                // ignored, so a failed count doesn't affect navigation.
                addCount(mNewsDataList.get(position).NEWS_ID);
            }
        });
        getNewsList();
    }

    private void getNewsList() {
        Map<String, String> map = new HashMap<>();
        // The newsType value chooses which category the shared HOMEPAGE_NEWS endpoint returns.
        // NewsFragment queries the same endpoint with other values.
        map.put("newsType", "1");
        VolleyUtils.stringRequest(mSelf, HttpUrls.HOMEPAGE_NEWS, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int what, String string) {
                try {
                    // Any exception from parsing or from a missing data list lands in the empty
                    // catch, so the screen keeps whatever the adapter showed before.
                    HomePageNewsBean mHomePageNewsBean = mGson.fromJson(string, HomePageNewsBean.class);
                    // The buffer is cleared before it is refilled, so a second response replaces
                    // the entries instead of adding to them.
                    mNewsDataCurrentList.clear();
                    mNewsDataList = mHomePageNewsBean.data;
                    mNewsDataCurrentList.addAll(mHomePageNewsBean.data);
                    mNewsAdapter.setList(mNewsDataCurrentList);
                } catch (Exception ignore) {
                }

            }

            @Override
            public void onFailure(String requestTag, int what, String string) {
            }
        });
    }

    /**
     * Posts the tapped entry's id to the read-count endpoint. Both callbacks are empty, so success
     * and failure are handled the same way.
     */
    private void addCount(String NEWS_ID) {
        Map<String, String> map = new HashMap<>();
        map.put("newsId", NEWS_ID);
        VolleyUtils.stringRequest(mSelf, HttpUrls.HOMEPAGE_NEWS_ADD_READ_COUNT, map, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int what, String string) {

            }

            @Override
            public void onFailure(String requestTag, int what, String string) {

            }
        });
    }

    /**
     * The header's back layout and its back text are both routed to this handler through the
     * binding class.
     */
    @OnClick({R.id.header_tv_back, R.id.header_ll_back})
    public void onViewClicked(View view) {
        // Both the surrounding back layout and the back text close the screen.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_back:
                finish();
                break;
        }
    }
}
