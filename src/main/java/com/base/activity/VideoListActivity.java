/*
 * Shows a video screen with a player, a two-column grid of videos and a channel tab bar that
 * filters the grid. onCreate binds the views and then calls initView, which starts the player and
 * makes the first data load, before initMenu builds two tab bars tied to one ViewPager and
 * initEvent starts watching scrolling. getVideoData posts to the list endpoint, filters the
 * response by station id into the shared myDataBean, and refreshes the adapter. A tap on a grid
 * item hands that same bean to PlayListActivity. When the in-page tab row scrolls out of view, a
 * pinned copy appears and the player pauses.
 */
package com.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adapter.ExamplePagerAdapter;
import com.base.homepage.MyVideoBean;
import com.base.tiktok.PlayListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.daltatix.VideoListAdapter;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.ColorFlipPagerTitleView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VideoListActivity extends BaseActivity {

    /**
     * One Gson instance, reused to parse every list response in getVideoData.
     */
    private Gson mGson = new Gson();

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    @BindView(R.id.video_list_vv)
    VideoView mVideoListVv;

    @BindView(R.id.video_list_rv)
    RecyclerView mVideoRv;

    /**
     * Holds the grid's current contents. Its data list is the one the adapter was given, and
     * getVideoData clears and refills it in place, so it is also what a grid tap sends on.
     */
    private MyVideoBean myDataBean;

    /**
     * Set to this in initView and used as the Context by initAdapter and getVideoData, so initView
     * must assign it before either of them runs.
     */
    private VideoListActivity mSelf;

    private VideoListAdapter mVideoListAdapter;

    private List<MyVideoBean.DataBean> mDataBeanList;

    @BindView(R.id.video_list_nsl)
    NestedScrollView mNsl;

    @BindView(R.id.video_list_rl)
    RelativeLayout mMenuRl;

    @BindView(R.id.video_list_ll)
    LinearLayout mLlMenu;

    @BindView(R.id.video_list_menu)
    MagicIndicator mMenu;

    @BindView(R.id.video_list_top_menu)
    MagicIndicator mTopMenu;


    /**
     * Tab titles, one per channel; each title's position maps to a station id in the title click
     * handler below.
     */
    private final static String[] CHANNELS = new String[]{"深圳", "石城", "信丰"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Field initializers run in textual order, so mDataList is already set when the pager adapter
     * is built from it.
     */
    private ExamplePagerAdapter mExamplePagerAdapter = new ExamplePagerAdapter(mDataList);
    @BindView(R.id.video_list_vp)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Must run before any use of the @BindView fields.
        ButterKnife.bind(this);
        // Pairs with the exit animation applied in finish.
        overridePendingTransition(R.anim.upenteralpha, R.anim.stayalpha);

        mViewPager.setAdapter(mExamplePagerAdapter);

        mHeaderTvTitle.setText("视频列表");
        // initView runs first so that mSelf and the adapter exist before any tab click can call
        // getVideoData.
        initView();
        // Both indicators drive the same pager, so the in-page tabs and the pinned top copy always
        // show the same selection.
        initMenu(mMenu, mViewPager);
        initMenu(mTopMenu, mViewPager);
        initEvent();
    }

    private void initMenu(MagicIndicator mMenu, ViewPager pager) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click both moves the pager and reloads the grid. Swiping the
                        // pager updates the indicators through ViewPagerHelper but does not call
                        // getVideoData.
                        pager.setCurrentItem(index);
                        // Index 0 maps to the first station id and 1 to the second. Any other
                        // index goes to the third, and with three titles that can only be 2.
                        if (index == 0) {
                            getVideoData("3db4f57f75ed4d219573f7e40a0c8270");
                        } else if (1 == index) {
                            getVideoData("4a6ceaf5af0641a5b5ff04f9c5350f6f");
                        } else {
                            getVideoData("5b148fdc50d4419d9671de58c080533f");
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 10dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#000000"));
                return indicator;
            }
        });
        mMenu.setNavigator(commonNavigator);
        // Keeps this indicator in step with page scrolls and selections from the pager.
        ViewPagerHelper.bind(mMenu, pager);
    }

    private void initEvent() {
        mNsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect scrollBounds = new Rect();
                mNsl.getHitRect(scrollBounds);
                // getLocalVisibleRect returns true while any part of the in-page menu row is on
                // screen, and it writes that visible part into the rect.
                if (mMenuRl.getLocalVisibleRect(scrollBounds)) {
                    // 没有覆盖
                    mLlMenu.setVisibility(View.GONE);
                    setStatusBarTextColor(false);
                    // Runs on every scroll event while the row is visible, not only when the row
                    // comes back into view.
                    mVideoListVv.resume();
                } else {
                    // 控件已滚出可见区域，显示顶部菜单
                    mLlMenu.setVisibility(View.VISIBLE);
                    setStatusBarTextColor(true);
                    // Playback stays paused while the menu row is fully off screen.
                    mVideoListVv.pause();
                }
            }
        });
    }

    private void initView() {
        mSelf = this;

        // The intent may supply the video URL and the station id; each one falls back to a
        // built-in default when absent.
        String path = getIntent().getStringExtra("web_url");
        if (path == null) {
            path = "http://video-host.example/uploadFiles/videoFiles/smallVideo/20200825/a0f1504d31b44836ad093243bbe3384e.mp4";
        }
        mVideoListVv.setUrl(path);
        StandardVideoController controller = new StandardVideoController(this);
        mVideoListVv.setVideoController(controller);
        // Playback starts at once; onPause, onResume and the scroll listener then pause and resume
        // it.
        mVideoListVv.start();

        String sp_station_id = getIntent().getStringExtra("sp_station_id");
        if (sp_station_id == null) {
            // The default is the same id the second tab uses.
            sp_station_id = "4a6ceaf5af0641a5b5ff04f9c5350f6f";
        }
        // The adapter must exist before getVideoData runs, because its callback refreshes the
        // adapter.
        initAdapter();
        getVideoData(sp_station_id);
    }

    private void initAdapter() {
        myDataBean = new MyVideoBean();
        // The adapter receives the bean's own data list, which getVideoData later refills.
        mVideoListAdapter = new VideoListAdapter(R.layout.adapter_video_list, myDataBean.data);
        mVideoRv.setLayoutManager(new GridLayoutManager(mSelf, 2));
        mVideoRv.setAdapter(mVideoListAdapter);
        mVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mSelf, PlayListActivity.class);
                // Sends the whole current list together with the tapped position. The position
                // indexes the same filtered list the grid shows, so it points at the tapped item.
                intent.putExtra("videoData", myDataBean);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the exit uses downexitalpha; the back controls also reach
        // this through finish.
        overridePendingTransition(0, R.anim.downexitalpha);
    }

    private void getVideoData(String sStationId) {
        // The parameter map stays empty, so sStationId is applied only to the response, on the
        // client.
        HashMap<String, String> params = new HashMap<>();

        showLoading(false);
        // Sent as a POST to HttpUrls.VIDEO_LIST; the result arrives through the listener below.
        VolleyUtils.stringRequest(mSelf, HttpUrls.VIDEO_LIST, params, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int resultId, String response) {
                // Runs first in both callbacks, so the loading dialog opened before the request
                // closes whatever the outcome.
                dismissDialog();
                MyVideoBean videoData = mGson.fromJson(response, MyVideoBean.class);
                // If the server reports failure or sends no data, the grid keeps its current
                // contents.
                if (videoData.result && videoData.data != null) {
                    // Cleared before filling, so a channel switch replaces the grid rather than
                    // appending to it. Example: for response items with station ids A, B, A and an
                    // sStationId of A, two items are kept; with the first tab's id all three are
                    // kept.
                    myDataBean.data.clear();
                    // 第一个频道显示全部视频，其余按站点筛选
                    if ("3db4f57f75ed4d219573f7e40a0c8270".equals(sStationId)) {
                        myDataBean.data.addAll(videoData.data);
                    } else {
                        for (int i = 0; i < videoData.data.size(); i++) {
                            if (videoData.data.get(i).station_id.equals(sStationId)) {
                                myDataBean.data.add(videoData.data.get(i));
                            }
                        }
                    }
                    mVideoListAdapter.setList(myDataBean.data);
                }
            }

            @Override
            public void onFailure(String url, int reCode, String response) {
                dismissDialog();
                // The failure text passed by VolleyUtils is shown unchanged.
                showMsg(response);
            }
        });
    }

    /**
     * Both back controls finish the activity, which also plays the exit animation set in finish.
     */
    @OnClick({R.id.header_ll_back, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is hidden; onResume restarts it.
        mVideoListVv.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoListVv.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources when the activity is destroyed.
        mVideoListVv.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at the back press; the activity goes back only when the
        // player returns false.
        if (!mVideoListVv.onBackPressed()) {
            super.onBackPressed();
        }
    }

}
