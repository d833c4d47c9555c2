/*
 * Shows a two-tab bar over one list and loads news into the list whenever a tab is selected. Each
 * load is an HTTP POST to one news endpoint, and the requests differ only in newsType. The first
 * tab fetches one list (type 1). The second runs a chain of three requests (types 3, 7, then 8)
 * and merges their items under three inserted section rows. refreshData starts every load by
 * raising mRequestSeq, each request remembers the value that was current when it was sent, and
 * every callback returns early unless that value is still current.
 */
package com.base.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.valritra.app.bean.HomePageNewsBean;

public class HomepageCompanyFragment extends BaseFragment {

    private HomepageCompanyFragment mSelf;

    @BindView(R.id.hp_fragment_xtl)
    XTabLayout mHpFragmentCompanyXtl;

    @BindView(R.id.hp_fragment_rv)
    RecyclerView mHpFragmentCompanyRv;

    private static final String COMPANY_NEWS="公司新闻";
    private static final String COMPANY_STATIONS="青松康护";
    private static final String COMPANY_ZJ="青松荷园";
    private static final String COMPANY_WH="青松艺苑";
    private static final String COMPANY_SS="安居营造";

    /**
     * Shared request parameters: refreshData clears this map and sets newsType, and each chained
     * load of the second tab reuses this same map instance.
     */
    private Map<String,String> mParams = new HashMap<>();
    private Gson mGson = new Gson();
    /**
     * Rows most recently handed to an adapter: the parsed list as is, a freshly built merged list,
     * or an empty list after a failure.
     */
    private List<HomePageNewsBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Load generation, raised once per refreshData and never by the request methods. Example:
     * initView makes it 1, selecting the second tab makes it 2, and selecting the first tab before
     * the chain's first reply makes it 3; that reply still carries 2, so it is dropped and the
     * chain goes no further.
     */
    private int mRequestSeq;

    public static int curPage = 1;

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_homepage_company,container, false);
        ButterKnife.bind(this,mView);
        initView();
        setFragments();
        return mView;
    }

    private void initView() {
        mSelf=this;
        String [] tabsTitle={COMPANY_NEWS,COMPANY_STATIONS};
        // The tab listener is attached only after the tabs are added, so this explicit call is
        // what loads the first tab when the view is created.
        refreshData(COMPANY_NEWS);
        for (int i = 0; i < tabsTitle.length; i++) {
            mHpFragmentCompanyXtl.addTab(mHpFragmentCompanyXtl.newTab().setText(tabsTitle[i]));
        }

        mHpFragmentCompanyXtl.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                String title = tab.getText().toString();
                refreshData(title);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * A title that matches neither tab still raises the counter and clears the map but sends
     * nothing, so any pending reply is discarded and the list keeps its current rows.
     */
    private void refreshData(String title) {
        mRequestSeq++;
        mParams.clear();
        if(COMPANY_NEWS.equals(title)){
            mParams.put("newsType","1");
            getData(mParams);
        }else if(COMPANY_STATIONS.equals(title)){
            mParams.put("newsType","3");
            getDataZJ(mParams,COMPANY_ZJ);
        }
    }

    /**
     * 按新闻类型获取列表并显示
     */
    private void getData(Map<String, String> map) {
        // Reads the counter without raising it, because refreshData has already started this load.
        final int seq = mRequestSeq;
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                if (seq != mRequestSeq) return;
                HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                // The parsed list becomes the rows directly, and a new adapter and vertical layout
                // manager are installed on every reply.
                mDataList = bean.data;
                CompanyFragmentAdapter adapter = new CompanyFragmentAdapter(getActivity(),mDataList);
                mHpFragmentCompanyRv.setAdapter(adapter);
                mHpFragmentCompanyRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
            }

            @Override
            public void onFailure(String tag, int requestCode, String errorMsg) {
                showFailure(seq, errorMsg);
            }
        });
    }

    private void getDataZJ(final Map<String, String> mParams, final String title) {
        final int seq = mRequestSeq;
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                // A stale reply stops here, which also stops the two requests that would have
                // followed it.
                if (seq != mRequestSeq) return;
                HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                // Each step is sent only from the previous step's onResponse. So the sections
                // always appear in the order COMPANY_ZJ, COMPANY_WH, COMPANY_SS, whatever the
                // network timing. A failure at any step ends the chain, clears the rows and shows
                // the error. Only getDataSS sets the merged list's adapter.
                mDataList = new ArrayList<>();
                // Inserts a row built from the section name ahead of the type 3 items; the next
                // two steps mark their sections the same way.
                mDataList.add(new HomePageNewsBean.DataBean("11",COMPANY_ZJ,"sss",null,null,null));
                mDataList.addAll(bean.data);
                // Overwrites newsType in the shared map, so the next request in the chain asks for
                // type 7.
                mParams.put("newsType","7");
                getDataWH(mParams);
            }

            @Override
            public void onFailure(String tag, int requestCode, String errorMsg) {
                showFailure(seq, errorMsg);
            }
        });


    }

    private void getDataWH(final Map<String, String> mParams) {
        // Captures the counter again; it equals the value the previous step saw, since that step
        // already passed its own stale check.
        final int seq = mRequestSeq;
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                if (seq != mRequestSeq) return;
                HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                mDataList.add(new HomePageNewsBean.DataBean("22",COMPANY_WH,"sss",null,null,null));
                mDataList.addAll(bean.data);
                // Same reuse of the map, so the last request asks for type 8.
                mParams.put("newsType","8");
                getDataSS(mParams);
            }

            @Override
            public void onFailure(String tag, int requestCode, String errorMsg) {
                showFailure(seq, errorMsg);
            }
        });
    }


    private void getDataSS(Map<String, String> map) {
        final int seq = mRequestSeq;
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {

                if (seq != mRequestSeq) return;
                HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                mDataList.add(new HomePageNewsBean.DataBean("33",COMPANY_SS,"sss",null,null,null));
                mDataList.addAll(bean.data);
                // Only here, after all three replies, does the list get a new adapter; until then
                // the RecyclerView keeps the rows that were shown before.
                CompanyFragmentAdapter adapter = new CompanyFragmentAdapter(getActivity(),mDataList);
                mHpFragmentCompanyRv.setAdapter(adapter);
                mHpFragmentCompanyRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
            }

            @Override
            public void onFailure(String tag, int requestCode, String errorMsg) {
                showFailure(seq, errorMsg);
            }
        });

    }

    /**
     * A failed request of the shown tab clears the rows, so no other tab's rows stay under it.
     */
    private void showFailure(int seq, String errorMsg) {
        // An error from a superseded load is dropped, so it neither clears a newer tab's rows nor
        // shows its message.
        if (seq != mRequestSeq) return;
        mDataList = new ArrayList<>();
        mHpFragmentCompanyRv.setAdapter(new CompanyFragmentAdapter(getActivity(),mDataList));
        mHpFragmentCompanyRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        showMsg(errorMsg);
    }

    private void setFragments() {

    }
}
