/*
 * Builds the organisation home page: a news list showing a four-item preview, a centre list, and a
 * horizontal video strip filtered by one of three station tabs. onCreateView inflates the layout
 * once, binds the views and sets up the adapters, and then sends POST requests through VolleyUtils
 * whose callbacks fill those adapters. The full news response stays in mNewsDataList while the
 * preview lives in mNewsDataCurrentList, so the footer can redraw the preview without a new
 * request. EventBus is registered while the view exists and unregistered in onDestroyView, and a
 * refresh event reloads the news.
 */
package com.daltatix;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.activity.HostFragmentActivity;
import com.base.activity.VideoListActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.HomePageNewsBean;
import com.base.homepage.MyVideoBean;
import com.base.tiktok.PlayListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.NewsActivity;
import com.valritra.app.adapter.HomePageNewsAdapter;
import com.valritra.app.activity.WebActivity;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 功    能：机构公司主页
 */


public class CompanyFragment extends BaseFragment {

    @BindView(R.id.fg_company_rv_news)
    RecyclerView mFgCompanyRvNews;
    @BindView(R.id.fg_company_rv_video)
    RecyclerView mFgCompanyRvVideo;
    /**
     * The three station tab indicators; resetBg leaves exactly one of them visible.
     */
    @BindView(R.id.fg_company_tv_sz)
    TextView mFgCompanyTvSz;
    @BindView(R.id.fg_company_tv_sc)
    TextView mFgCompanyTvSc;
    @BindView(R.id.fg_company_tv_xf)
    TextView mFgCompanyTvXf;
    @BindView(R.id.fg_company_rv_centers)
    RecyclerView mFgCompanyRvCenters;
    @BindView(R.id.fg_company_root_nsl)
    NestedScrollView mNsl;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.fg_company_rl_video)
    RelativeLayout mFgCompanyRlVideo;
    private HomePageNewsAdapter mNewsAdapter;
    /**
     * Full news list from the last response; it becomes null when that response has no data.
     */
    private List<HomePageNewsBean.DataBean> mNewsDataList;
    /**
     * Subset the news adapter is given through setList; news item clicks index into this list.
     */
    private List<HomePageNewsBean.DataBean> mNewsDataCurrentList;

    private HomePageCenterAdapter mCenterAdapter;
    /**
     * Replaced by each centre response and passed to the adapter, so click positions line up with
     * it.
     */
    private List<HomePageNewsBean.DataBean> mCenterDataList;


    /**
     * Its data list is the one the video adapter was built on; getVideoData clears and refills
     * that same list.
     */
    private MyVideoBean myDataBean;
    private HomePageVideosAdapter mVideoAdapter;

    private Gson mGson = new Gson();

    /**
     * Cached root view, kept after the view is destroyed so a returning fragment reuses the same
     * views and loaded data instead of inflating and requesting again.
     */
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On first creation, adapters are built before initData so the request callbacks find them
        // in place.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_company, container, false);
            ButterKnife.bind(this, mRootView);
            initView();
            initAdapter();
            initData();
        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned for the new one.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            // onDestroyView unregisters, so a reused view must register again to keep receiving
            // refresh events.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return mRootView;

    }

    private void initView() {
        // The cast requires the background of iv_video to be an AnimationDrawable; start runs its
        // frame animation.
        AnimationDrawable background = (AnimationDrawable) mIvVideo.getBackground();
        background.start();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {
        getCenterList();
        getNewsList();
        // Uses the same station ID as the sz tab, which getVideoData treats as showing every
        // video.
        getVideoData("3db4f57f75ed4d219573f7e40a0c8270");
    }

    private void initAdapter() {
        mNewsDataList = new ArrayList<>();
        mNewsDataCurrentList = new ArrayList<>();
        mNewsAdapter = new HomePageNewsAdapter(R.layout.adapter_hp_news, mNewsDataList);
        View foot_no_more = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_hp_news, null);
        mNewsAdapter.addFooterView(foot_no_more);

        // The footer has two buttons: one opens the full news screen, the other redraws the
        // preview from the stored full list.
        RelativeLayout tv_more = foot_no_more.findViewById(R.id.item_foot_rv_more);
        RelativeLayout tv_other = foot_no_more.findViewById(R.id.item_foot_rv_other);

        tv_more.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewsActivity.class);
                startActivity(intent);
            }
        });
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared before the null or empty check, so it is empty even when the
                // method returns early.
                mNewsDataCurrentList.clear();
                if (mNewsDataList == null || mNewsDataList.isEmpty()) {
                    showMsg("暂无数据");
                    return;
                }
                // Asks DateUtil.randomNumber for four values between 0 and the list size; each
                // value is used directly as an index into mNewsDataList.
                int[] randomNumber = DateUtil.randomNumber(0, mNewsDataList.size(), 4);
                for (int i = 0; i < randomNumber.length; i++) {
                    mNewsDataCurrentList.add(mNewsDataList.get(randomNumber[i]));
                    mNewsAdapter.setList(mNewsDataCurrentList);
                }
            }
        });
        mFgCompanyRvNews.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mFgCompanyRvNews.setAdapter(mNewsAdapter);

        mNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                // Position is looked up in the preview list, not the full list; after the page
                // opens, a read count is posted for that item.
                intent.putExtra("web_title", mNewsDataCurrentList.get(position).TITLE);
                intent.putExtra("web_url", mNewsDataCurrentList.get(position).link);
                startActivity(intent);
                addCount(mNewsDataCurrentList.get(position).NEWS_ID);
            }
        });

        mCenterDataList = new ArrayList<>();
        mCenterAdapter = new HomePageCenterAdapter(R.layout.adapter_hp_center, mCenterDataList);
        View foot_center = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_no_more, null);
        mCenterAdapter.addFooterView(foot_center);
        mFgCompanyRvCenters.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mFgCompanyRvCenters.setAdapter(mCenterAdapter);

        mCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                // Title and link come from the centre item at the tapped position, and a read
                // count is posted for it as well.
                intent.putExtra("web_title", mCenterDataList.get(position).TITLE);
                intent.putExtra("web_url", mCenterDataList.get(position).link);
                startActivity(intent);
                addCount(mCenterDataList.get(position).NEWS_ID);
            }
        });

        // This bean's own data list backs the adapter, so later loads work by changing this list
        // and calling setList with it.
        myDataBean = new MyVideoBean();
        mVideoAdapter = new HomePageVideosAdapter(R.layout.adapter_hp_videos, myDataBean.data);
        mFgCompanyRvVideo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mFgCompanyRvVideo.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), PlayListActivity.class);
                // Passes the whole filtered bean plus the tapped position, so the player receives
                // the same list the strip shows.
                intent.putExtra("videoData", myDataBean);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.fg_company_iv_ac, R.id.fg_company_rl_video, R.id.fg_company_rl_sz, R.id.fg_company_rl_sc, R.id.fg_company_rl_xf})
    public void onViewClicked(View view) {
        // Station tabs reload the videos and move the indicator; the video header opens the full
        // video list; the activity icon opens HostFragmentActivity with a tag and a title as
        // extras.
        switch (view.getId()) {
            case R.id.fg_company_rl_video:
                startActivity(new Intent(getContext(), VideoListActivity.class));
                break;
            case R.id.fg_company_iv_ac:
                // 跳转爱心活动页面
                Intent intentAc = new Intent(getContext(), HostFragmentActivity.class);
                intentAc.putExtra("action_tag", "sp_activity");
                intentAc.putExtra("web_title", "爱心活动");
                startActivity(intentAc);
                break;
            case R.id.fg_company_rl_sz:
                getVideoData("3db4f57f75ed4d219573f7e40a0c8270");
                resetBg(mFgCompanyTvSz);
                break;
            case R.id.fg_company_rl_sc:
                getVideoData("4a6ceaf5af0641a5b5ff04f9c5350f6f");
                resetBg(mFgCompanyTvSc);
                break;
            case R.id.fg_company_rl_xf:
                // Calling resetBg before the request makes no difference, because the response
                // arrives asynchronously either way.
                resetBg(mFgCompanyTvXf);
                getVideoData("5b148fdc50d4419d9671de58c080533f");
                break;
        }
    }

    /**
     * Hides all three indicators and then shows the chosen one, so each tap leaves a single
     * indicator visible.
     */
    private void resetBg(TextView textView) {
        mFgCompanyTvSz.setVisibility(View.GONE);
        mFgCompanyTvSc.setVisibility(View.GONE);
        mFgCompanyTvXf.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * EventBus delivers this on the main thread. Only the REFRESH_HP_NEWS tag reloads the news;
     * all other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshRecordEvent event) {
        String actionTAG = event.ActionTAG;
        if (EventBusConfig.REFRESH_HP_NEWS.equals(actionTAG)) {
            getNewsList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made when the view is created. After this, refresh events no
        // longer arrive.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 新闻资讯
     */
    private void getNewsList() {
        Map<String, String> hashMap = new HashMap<>();
        // The same endpoint serves news and centres, which are told apart by newsType: 1 here and
        // 3 in getCenterList.
        hashMap.put("newsType", "1");
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, hashMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int what, String response) {
                try {
                    // If data is missing, mNewsDataList becomes null, which the footer handler
                    // checks. The exception is swallowed and the adapter is given the already
                    // cleared current list.
                    HomePageNewsBean newsBean = mGson.fromJson(response, HomePageNewsBean.class);
                    mNewsDataCurrentList.clear();
                    mNewsDataList = newsBean.data;
                    // Shows at most four items. For example, 10 items put items 0 to 3 in the
                    // preview while all 10 stay in mNewsDataList for the footer; 3 items are all
                    // shown.
                    if (newsBean.data.size() > 4) {
                        for (int i = 0; i < 4; i++) {
                            mNewsDataCurrentList.add(newsBean.data.get(i));
                        }
                    } else {
                        mNewsDataCurrentList.addAll(newsBean.data);
                    }
                    mNewsAdapter.setList(mNewsDataCurrentList);


                } catch (Exception e) {
                    mNewsAdapter.setList(mNewsDataCurrentList);
                }
            }

            // A failed request leaves the lists and the adapter as they were, and the user is
            // shown nothing.
            @Override
            public void onFailure(String tag, int what, String msg) {

            }
        });

    }

    private void getCenterList() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("newsType", "3");
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, hashMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int what, String response) {
                try {
                    // On a parse error, the centre list already on screen stays there.
                    HomePageNewsBean newsBean = mGson.fromJson(response, HomePageNewsBean.class);
                    mCenterDataList = newsBean.data;
                    mCenterAdapter.setList(mCenterDataList);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String tag, int what, String msg) {

            }
        });

    }

    /**
     * 更新视频
     *
     * @param stationId 站点ID，默认站点显示全部视频
     */
    private void getVideoData(String stationId) {

        HashMap<String, String> hashMap = new HashMap<>();
        // The request carries no station ID; filtering by station_id happens here after the full
        // list arrives.
        VolleyUtils.stringRequest(getContext(), HttpUrls.VIDEO_LIST, hashMap, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int what, String response) {
                try {
                MyVideoBean myVideoBean = mGson.fromJson(response, MyVideoBean.class);
                // Only a successful result that has data replaces the shown videos; otherwise the
                // strip keeps its previous items.
                if (myVideoBean.result && myVideoBean.data != null) {
                    myDataBean.data.clear();

                    // The default station ID keeps every video. Any other ID keeps only entries
                    // whose station_id equals it; for example, 5 returned videos with 2 from that
                    // station leave 2 in the strip.
                    if ("3db4f57f75ed4d219573f7e40a0c8270".equals(stationId)) {
                        myDataBean.data.addAll(myVideoBean.data);
                    } else {
                        for (int i = 0; i < myVideoBean.data.size(); i++) {
                            if (myVideoBean.data.get(i).station_id.equals(stationId)) {
                                myDataBean.data.add(myVideoBean.data.get(i));
                            }
                        }
                    }

                    mVideoAdapter.setList(myDataBean.data);

                }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String tag, int what, String msg) {
                // Unlike the news and centre loaders, a failed video request shows its message to
                // the user.
                showMsg(msg);
            }
        });
    }

    /**
     * 添加阅读计数
     */
    private void addCount(String newsId) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("newsId", newsId);
        // The read count is posted without waiting for a result: the response and any failure are
        // ignored.
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS_ADD_READ_COUNT, hashMap, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int what, String response) {
            }

            @Override
            public void onFailure(String tag, int what, String msg) {

            }
        });
    }

    /**
     * Nothing happens on visibility changes; data loads only when the view is created and when a
     * refresh event arrives.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
