/*
 * Shows a two-tab bar over one list and fills the list with news fetched by an HTTP POST whose
 * newsType depends on the tab: 9 for the first tab and 5 for the second. Here getData itself
 * raises mRequestSeq before sending. Both of its callbacks return early unless their remembered
 * value is still current, so a reply for a tab the user has left never replaces the rows or shows
 * its error. A successful reply installs a new adapter over the parsed list; a failure installs
 * one over an empty list and shows the message.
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

public class HomepagePensionNewsFragment extends BaseFragment {

    private HomepagePensionNewsFragment mSelf;

    @BindView(R.id.hp_fragment_xtl)
    XTabLayout mHpFragmentCompanyXtl;

    @BindView(R.id.hp_fragment_rv)
    RecyclerView mHpFragmentCompanyRv;

    private static final String NEWS_POLICY="时事政策";
    private static final String NEWS_HEALTH="养生资讯";

    /**
     * Reused for every request; refreshData clears it so that only the current newsType is sent.
     */
    private Map<String,String> mParams = new HashMap<>();
    private Gson mGson = new Gson();
    private List<HomePageNewsBean.DataBean> mDataList = new ArrayList<>();

    public static int curPage = 1;

    /**
     * Counts getData calls; both callbacks compare their captured value against it to discard
     * superseded replies.
     */
    private int mRequestSeq = 0;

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
        String [] tabsTitle={NEWS_POLICY,NEWS_HEALTH};
        // The tab listener is registered after the tabs are added, so this call alone loads the
        // first tab when the view is created.
        refreshData(NEWS_POLICY);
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
     * A title that matches neither tab sends nothing and leaves the counter untouched, so a reply
     * still pending from an earlier request is displayed when it arrives.
     */
    private void refreshData(String title) {
        mParams.clear();
        if(NEWS_POLICY.equals(title)){
            mParams.put("newsType","9");
            getData(mParams);
        }else if(NEWS_HEALTH.equals(title)){
            mParams.put("newsType","5");
            getData(mParams);
        }
    }

    /**
     * 按新闻类型获取列表并显示
     */
    private void getData(Map<String, String> map) {
        // Each response replaces mDataList with the parsed list. It then builds a new adapter and
        // sets a vertical layout manager. A failure clears the rows and shows the error, and a
        // reply to an earlier request is ignored.
        final int seq = ++mRequestSeq;
        // seq already holds the raised value. Example: the first tab sends with 1, then the second
        // tab is selected at once and sends with 2; if reply 1 arrives after that, its check fails
        // and the list waits for reply 2.
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                if (seq != mRequestSeq) {
                    return;
                }
                HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                // The parsed list replaces the rows directly, and the adapter and a vertical
                // layout manager are rebuilt for every reply.
                mDataList = bean.data;
                CompanyFragmentAdapter adapter = new CompanyFragmentAdapter(getActivity(),mDataList);
                mHpFragmentCompanyRv.setAdapter(adapter);
                mHpFragmentCompanyRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
            }

            @Override
            public void onFailure(String tag, int requestCode, String errorMsg) {
                if (seq != mRequestSeq) {
                    return;
                }
                // A new empty list, so the failed tab does not leave another tab's rows on screen.
                mDataList = new ArrayList<>();
                mHpFragmentCompanyRv.setAdapter(new CompanyFragmentAdapter(getActivity(),mDataList));
                mHpFragmentCompanyRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                showMsg(errorMsg);
            }
        });
    }

    private void getDataZJ(final Map<String, String> mParams, final String title) {
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                mDataList.clear();
                mDataList.add(new HomePageNewsBean.DataBean("11","青松荷园","sss",null,null,null));
                mDataList.addAll(bean.data);
                mParams.put("newsType","7");
                getDataWH(mParams);
            }

            @Override
            public void onFailure(String tag, int requestCode, String errorMsg) {

            }
        });


    }

    private void getDataWH(final Map<String, String> mParams) {
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                mDataList.add(new HomePageNewsBean.DataBean("22","青松艺苑","sss",null,null,null));
                mDataList.addAll(bean.data);
                mParams.put("newsType","8");
                getDataSS(mParams);
            }

            @Override
            public void onFailure(String tag, int requestCode, String errorMsg) {

            }
        });
    }


    private void getDataSS(Map<String, String> map) {
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {

                HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                mDataList.add(new HomePageNewsBean.DataBean("33","安居营造","sss",null,null,null));
                mDataList.addAll(bean.data);
                CompanyFragmentAdapter adapter = new CompanyFragmentAdapter(getActivity(),mDataList);
                mHpFragmentCompanyRv.setAdapter(adapter);
                mHpFragmentCompanyRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
            }

            @Override
            public void onFailure(String tag, int requestCode, String errorMsg) {

            }
        });

    }

    private void setFragments() {


    }
}
