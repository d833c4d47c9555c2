/*
 * Shows three short news lists on one screen, each a vertical RecyclerView filled by a POST to
 * HttpUrls.HOMEPAGE_NEWS with newsType "1", "2" or "3". initAdapter gives each list its own
 * adapter, footer and data list, then calls getNews. The getNews callback parses the JSON with
 * Gson and, on a first load, keeps at most the first two items; on a load more it appends the
 * whole page. Tapping an item opens WebActivity with its title, link and content, then posts a
 * read-count increment through addCount. All three lists share the one page counter mCurrentPage.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.WebActivity;
import com.valritra.app.adapter.HomePageNewsAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.HomePageNewsBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends MyBaseFragment {

    /**
     * ButterKnife.bind in onCreateView fills these through NewsFragment_ViewBinding, so they are
     * null until that call and again after unbind.
     */
    @BindView(R.id.hp_news_rv_company)
    RecyclerView mHpNewsRvCompany;
    @BindView(R.id.hp_news_rv_policy)
    RecyclerView mHpNewsRvPolicy;
    @BindView(R.id.hp_news_rv_feedback)
    RecyclerView mHpNewsRvFeedBack;

    private View mRootView;
    private String mToken;

    /**
     * Each getNews call puts a new map here: Volley reads a request's params only when it sends
     * it, so the three lists' requests must not share one.
     */
    private Map<String, String> mParams = new HashMap<>();

    private NewsFragment mSelf;
    private Gson mGson = new Gson();
    private HomePageNewsAdapter mNewsAdapterCompany;
    private String mType;
    /**
     * Page number sent with the next getNews request. A first load resets it to 1, and every
     * successful response raises it by one, whichever list the response belongs to.
     */
    private int mCurrentPage;

    /**
     * Stores typeArgument in the arguments bundle under "item_type", which Android keeps when it
     * recreates the fragment.
     */
    public static NewsFragment newInstance(String typeArgument) {
        Bundle args = new Bundle();
        //传入的type参数
        args.putString("item_type", typeArgument);
        NewsFragment newsFragment = new NewsFragment();
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSelf = this;
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        mRootView = inflater.inflate(R.layout.item_hp_news, container, false);
        // Must run before initDataView, because initAdapter calls setLayoutManager on the bound
        // RecyclerViews and would hit null fields otherwise.
        ButterKnife.bind(this, mRootView);
        initDataView();
        return mRootView;

    }

    private void initDataView() {
        initAdapter();
    }


    /**
     * Builds the company, policy and feedback lists the same way; only the RecyclerView, the data
     * list and the newsType passed to getNews differ. The three requests start one after another
     * without waiting for each other.
     */
    private void initAdapter() {
        // This list goes to the adapter, is read by position in the click listener, and is
        // refilled by the getNews callback.
        List<HomePageNewsBean.DataBean> mNewsDataListCompany = new ArrayList<>();
        //公司新闻 RecyclerView
        mNewsAdapterCompany = new HomePageNewsAdapter(R.layout.adapter_hp_news, mNewsDataListCompany);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mHpNewsRvCompany.setLayoutManager(linearLayoutManager);
        // Footer shown under the items. It is inflated with a null parent, so it gets no layout
        // params from its XML root.
        View viewNoMore = LayoutInflater.from(getContext()).inflate(R.layout.item_foot_no_more, null);
        mNewsAdapterCompany.addFooterView(viewNoMore);
        mHpNewsRvCompany.setAdapter(mNewsAdapterCompany);
        //添加Adapter点击事件
        mNewsAdapterCompany.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("web_title", mNewsDataListCompany.get(position).TITLE);
                intent.putExtra("web_url", mNewsDataListCompany.get(position).link);
                intent.putExtra("web_content", mNewsDataListCompany.get(position).CONTENT);
                startActivity(intent);
                // The read count is posted after WebActivity is started, and nothing waits for its
                // result.
                addCount(mNewsDataListCompany.get(position).NEWS_ID);
            }

        });
        // First load (isLoadMore false), which resets mCurrentPage to 1 before the request is
        // built.
        getNews("1", false, mNewsAdapterCompany, mNewsDataListCompany);

        List<HomePageNewsBean.DataBean> mNewsDataListPolicy = new ArrayList<>();
        //政策法规 RecyclerView

        HomePageNewsAdapter mNewsAdapterPolicy = new HomePageNewsAdapter(R.layout.adapter_hp_news, mNewsDataListPolicy);
        LinearLayoutManager linearLayoutManagerPolicy = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mHpNewsRvPolicy.setLayoutManager(linearLayoutManagerPolicy);
        View viewNoMorePolicy = LayoutInflater.from(getContext()).inflate(R.layout.item_foot_no_more, null);
        mNewsAdapterPolicy.addFooterView(viewNoMorePolicy);
        mHpNewsRvPolicy.setAdapter(mNewsAdapterPolicy);
        //添加Adapter点击事件
        mNewsAdapterPolicy.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("web_title", mNewsDataListPolicy.get(position).TITLE);
                intent.putExtra("web_url", mNewsDataListPolicy.get(position).link);
                intent.putExtra("web_content", mNewsDataListPolicy.get(position).CONTENT);
                startActivity(intent);
                addCount(mNewsDataListPolicy.get(position).NEWS_ID);
            }

        });
        getNews("2", false, mNewsAdapterPolicy, mNewsDataListPolicy);

        List<HomePageNewsBean.DataBean> mNewsDataListFeedBack = new ArrayList<>();

        HomePageNewsAdapter mNewsAdapterFeedBack = new HomePageNewsAdapter(R.layout.adapter_hp_news, mNewsDataListFeedBack);
        LinearLayoutManager linearLayoutManagerFeedBack = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mHpNewsRvFeedBack.setLayoutManager(linearLayoutManagerFeedBack);
        View viewNoMoreFeedBack = LayoutInflater.from(getContext()).inflate(R.layout.item_foot_no_more, null);
        mNewsAdapterFeedBack.addFooterView(viewNoMoreFeedBack);
        mHpNewsRvFeedBack.setAdapter(mNewsAdapterFeedBack);
        //添加Adapter点击事件
        mNewsAdapterFeedBack.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("web_title", mNewsDataListFeedBack.get(position).TITLE);
                intent.putExtra("web_url", mNewsDataListFeedBack.get(position).link);
                intent.putExtra("web_content", mNewsDataListFeedBack.get(position).CONTENT);
                startActivity(intent);
                addCount(mNewsDataListFeedBack.get(position).NEWS_ID);
            }

        });
        getNews("3", false, mNewsAdapterFeedBack, mNewsDataListFeedBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns no view; this fragment builds its layout in onCreateView instead.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }


    /**
     * 获取指定类型的新闻
     */
    private void getNews(String newsType, boolean isLoadMore, HomePageNewsAdapter adapter, List<HomePageNewsBean.DataBean> dataBeanList) {
        mParams = new HashMap<>();
        // creator is a fixed value sent with every news request.
        mParams.put("creator", "示例单位");
        mParams.put("newsType", newsType);
        // A first load always asks for page 1; a load more sends the counter unchanged.
        if (!isLoadMore) {
            mCurrentPage = 1;
        }
        mParams.put("page", mCurrentPage + "");

        // The callback runs later, using the isLoadMore, adapter and dataBeanList captured from
        // this call. mCurrentPage is read again when the response arrives.
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int resultCode, String result) {
                HomePageNewsBean homePageNewsBean = mGson.fromJson(result, HomePageNewsBean.class);


                // Raised before the branch on every successful response. For example, a first load
                // sends page 1 and leaves the counter at 2 for the next load more.
                mCurrentPage++;
                if (isLoadMore) {
                    dataBeanList.addAll(homePageNewsBean.data);
                    adapter.addData(homePageNewsBean.data);
                } else {
                    // Example: a response of 10 items keeps items 0 and 1, a single item is kept
                    // alone, and an empty page leaves the list empty.
                    dataBeanList.clear();
                    if (homePageNewsBean.data.size() > 1) {//获取的数量大于1 才添加2条
                        dataBeanList.add(homePageNewsBean.data.get(0));
                        dataBeanList.add(homePageNewsBean.data.get(1));
                        Log.e("qqqq", "新闻获取数量");
                    } else if (homePageNewsBean.data.size() > 0) {//获取的数量大于0 就添加一条
                        dataBeanList.add(homePageNewsBean.data.get(0));
                    }
                    adapter.setList(dataBeanList);
                    Log.e("qqqq", "新闻获取数量" + dataBeanList.size());
                }

                // A page of fewer than 10 items counts as the last. With 3 items, loading ends and
                // the no-more message shows; with exactly 10, the load is marked complete so
                // another page can be requested. The check uses the raw response size, not the at
                // most two items kept on a first load.
                if (homePageNewsBean.data.size() < 10) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    showMsg("没有更多了");
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String url, int errorCode, String errorMsg) {

                // A failure only logs, so the page counter and the list stay as they were.
                Log.e("qqqq", "新闻获取失败" + errorMsg);
            }
        });
    }

    /**
     * 新闻阅读量+1
     */
    private void addCount(String newsId) {
        // A new map on each call, holding only the newsId of the tapped item.
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        // Both callbacks are empty, so neither the response nor a failure changes anything on
        // screen.
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS_ADD_READ_COUNT, params, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int resultCode, String result) {

            }

            @Override
            public void onFailure(String url, int errorCode, String errorMsg) {

            }
        });
    }

}
