/*
 * Shows two news lists fetched from the shared news endpoint: a horizontal banner strip and a list
 * capped at four entries. Tapping either list opens the entry in a web screen and posts a read
 * count. onCreateView inflates the layout only once and returns the cached root on later calls, so
 * initAdapter and initData run only on first creation. initAdapter must run before initData,
 * because the response handlers write into the adapters it creates. A scroll listener hides a
 * layout while the type image is on screen and shows it once the image scrolls out.
 */
package com.daltatix;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.bean.HomePageNewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.valritra.app.activity.WebActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment extends BaseFragment {
    /**
     * One Gson instance is shared by both list requests.
     */
    private Gson mGson = new Gson();
    @BindView(R.id.hp_service_iv_type)
    ImageView mHpServiceIvType;
    @BindView(R.id.hp_public_news_rv_nursing)
    RecyclerView mHpPublicNewsRvNursing;
    @BindView(R.id.hp_public_news_rv_banner)
    RecyclerView mHpPublicNewsRvBanner;
    @BindView(R.id.public_news_root_nsl)
    NestedScrollView mNsl;
    @BindView(R.id.public_news_root_ll)
    LinearLayout mHublicNewsRootLl;
    /**
     * This is the cached inflated root. Keeping it lets the fragment return the same views and
     * data when its view is recreated.
     */
    private View mRootView;
    /**
     * The banner click handler indexes this list. getBannerList replaces it with the parsed data
     * that it also hands to the banner adapter.
     */
    private List<HomePageNewsBean.DataBean> mBannerDataList;
    private List<HomePageNewsBean.DataBean> mNursingDataList;
    /**
     * Holds at most four news entries for the list adapter. It is only appended to, and
     * getNewsList runs once per inflation.
     */
    private List<HomePageNewsBean.DataBean> mNewsDataCurrentList;
    private HomePageNewsAdapter mHomePageNewsAdapter;
    private HomePageBannerAdapter mHomePageBannerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates, binds, creates the adapters and starts both requests.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_news, container, false);
            ButterKnife.bind(this, mRootView);
            initAdapter();
            initData();
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned to be attached again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
        }

        return mRootView;
    }

    private void initData() {
        mNsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocalVisibleRect returns true while any part of the type image is visible,
                // which hides the layout. Once the image scrolls fully out of view, the layout is
                // shown.
                Rect scrollBounds = new Rect();
                mNsl.getHitRect(scrollBounds);
                if (mHpServiceIvType.getLocalVisibleRect(scrollBounds)) {
                    mHublicNewsRootLl.setVisibility(View.GONE);
                } else {
                    mHublicNewsRootLl.setVisibility(View.VISIBLE);
                }
            }
        });
        getNewsList();
        getBannerList();
    }

    /**
     * Visibility changes start no reload, so data is fetched only when the view is first created.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    private void initAdapter() {
        mBannerDataList = new ArrayList<>();
        // The banner adapter starts with the empty mBannerDataList. The banner response later
        // supplies the real entries through setList.
        mHomePageBannerAdapter = new HomePageBannerAdapter(R.layout.adapter_hp_banner, mBannerDataList);
        mHpPublicNewsRvBanner.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHpPublicNewsRvBanner.setAdapter(mHomePageBannerAdapter);
        mHomePageBannerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes mBannerDataList, which after a response is the same list
                // given to the adapter, so taps map to the shown banner.
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("web_title", mBannerDataList.get(position).TITLE);
                intent.putExtra("web_url", mBannerDataList.get(position).link);
                startActivity(intent);
                addCount(mBannerDataList.get(position).NEWS_ID);
            }
        });
        mNursingDataList = new ArrayList<>();
        mNewsDataCurrentList = new ArrayList<>();
        mHomePageNewsAdapter = new HomePageNewsAdapter(R.layout.adapter_hp_news, mNursingDataList);
        // A grid with a span count of 1 lays out the entries in a single vertical column.
        mHpPublicNewsRvNursing.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mHpPublicNewsRvNursing.setAdapter(mHomePageNewsAdapter);
        mHomePageNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes mNursingDataList, the list this adapter was constructed
                // with.
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("web_title", mNursingDataList.get(position).TITLE);
                intent.putExtra("web_url", mNursingDataList.get(position).link);
                startActivity(intent);
                addCount(mNursingDataList.get(position).NEWS_ID);
            }
        });
    }

    private void getNewsList() {
        Map<String, String> map = new HashMap<>();
        // This newsType chooses the category for the capped list. The banner request uses a
        // different value on the same endpoint.
        map.put("newsType", "5");
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int what, String string) {
                try {
                    HomePageNewsBean mHomePageNewsBean = mGson.fromJson(string, HomePageNewsBean.class);
                    // Show at most the first four entries
                    if (mHomePageNewsBean.data.size() > 4) {
                        // With 7 entries, i runs from 0 to 3 and adds four entries. With exactly
                        // 4, the else branch adds all four, which gives the same result.
                        for (int i = 0; i < 4; i++) {
                            mNewsDataCurrentList.add(mHomePageNewsBean.data.get(i));
                        }
                    } else {
                        mNewsDataCurrentList.addAll(mHomePageNewsBean.data);
                    }
                    // Parse errors or a missing data list fall into the empty catch, so the list
                    // stays empty and no error is shown.
                    mHomePageNewsAdapter.setList(mNewsDataCurrentList);
                } catch (Exception ignore) {
                }

            }

            @Override
            public void onFailure(String requestTag, int what, String string) {
            }
        });
    }

    private void getBannerList() {
        Map<String, String> map = new HashMap<>();
        // The banner category is shown in full, with no cap on the number of entries.
        map.put("newsType", "9");
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int what, String string) {
                try {
                    HomePageNewsBean mHomePageNewsBean = mGson.fromJson(string, HomePageNewsBean.class);
                    // The field is reassigned before setList so that the click handler and the
                    // adapter work from the same entries.
                    mBannerDataList = mHomePageNewsBean.data;
                    mHomePageBannerAdapter.setList(mBannerDataList);
                } catch (Exception ignore) {
                }

            }

            @Override
            public void onFailure(String requestTag, int what, String string) {
            }
        });
    }

    /**
     * Posts the tapped entry's id to the read-count endpoint and ignores the outcome.
     */
    private void addCount(String NEWS_ID) {
        Map<String, String> map = new HashMap<>();
        map.put("newsId", NEWS_ID);
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS_ADD_READ_COUNT, map, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestTag, int what, String string) {

            }

            @Override
            public void onFailure(String requestTag, int what, String string) {

            }
        });
    }
}
