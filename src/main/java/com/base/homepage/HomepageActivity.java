/*
 * Builds a home screen with a collapsing header, an image banner, a horizontally stacked card
 * list, a strip of video thumbnails and a three-page pager with matching tabs. onCreate binds
 * views through ButterKnife and then sets up the header, banner and card list. initView also
 * starts a POST request whose response fills the thumbnail strip. Banner pages, header links and
 * tabs all lead into three selected* methods, which move the pager to page 0, 1 or 2 and put the
 * app bar back to offset 0. The tab bar is visible only once the header is more than 80%
 * collapsed.
 */
package com.base.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.base.activity.VideoListActivity;
import com.base.banner.BannerViewPager;
import com.base.homepage.skipmanager.StackAdapter;
import com.base.tiktok.CommPagerAdapter;
import com.base.zoom.CustomRoundAngleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valritra.app.config.NurseApp;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.Utils;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends FragmentActivity rather than an AppCompat activity, so the Toolbar is only a bound view
 * and is never installed as an action bar.
 */
public class HomepageActivity extends FragmentActivity{
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.hp_header_video_ll)
    LinearLayout hpHeaderVideoLl;
    @BindView(R.id.hp_hide_video_iv)
    ImageView hpHideVideoIv;
    @BindView(R.id.hp_show_video_iv)
    ImageView hpShowVideoIv;
    @BindView(R.id.hp_tv_show_media)
    TextView hpTvShowMedia;
    @BindView(R.id.hp_video_hsv)
    HorizontalScrollView hpVideoHsv;
    @BindView(R.id.hp_ll_company)
    LinearLayout hpLlCompany;
    @BindView(R.id.hp_ll_service)
    LinearLayout hpLlService;
    @BindView(R.id.hp_ll_news)
    LinearLayout hpLlNews;
    @BindView(R.id.hp_ll_header)
    LinearLayout hpLlHeader;
    @BindView(R.id.hp_show_video_rv)
    RelativeLayout hpShowVideoRv;
    @BindView(R.id.mainTablayout)
    XTabLayout mainTablayout;
    @BindView(R.id.hp_banner)
    BannerViewPager hpBanner;
    @BindView(R.id.hp_menu_rl)
    RecyclerView mHpMenuRl;

    /**
     * Page fragments in pager order; indexes 0, 1 and 2 must line up with the titles array and
     * with the fixed positions used by the selected* methods.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    StackLayoutManager layoutManager;
    /**
     * Set in initView before getVideoData runs; the request and its callbacks use it as the
     * Context, so that order inside initView matters.
     */
    private HomepageActivity mSelf;
    private boolean mIsShowVideo;
    /**
     * These three strings are both the tab titles and the values setSelectedStatus compares tab
     * text against, so renaming one changes both the label and the routing.
     */
    private static final String COMPANY = "晨曦颐康";
    private static final String SERVICES = "养老服务";
    private static final String VIDEOS = "行业资讯";
    /**
     * Overwritten from the tab listener with the selected tab's text.
     */
    private String mCurrentSelectedTab = COMPANY;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        Utils.setStatusColor(this);
        // Enter animation; the overridden finish() plays the matching exit animation.
        overridePendingTransition(R.anim.upenteralpha, R.anim.stayalpha);
        // When the launcher starts this activity on top of an existing task, it closes at once and
        // returns before registering with the application or binding views, so no second copy is
        // set up.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        ((NurseApp) getApplication()).addActivity(this);
        // Binding must follow setContentView and precede initView, initBanner and initRvData,
        // because all three use bound views.
        ButterKnife.bind(this);
        initView();
        initBanner();
        initRvData();
        // The back link goes through the overridden finish(), so the exit animation runs here too.
        llBack.setOnClickListener(view -> finish());
    }

    /**
     * Fills the stacked card list with two parallel lists of six entries each, the three labels
     * and three images repeated twice, paired by index in StackAdapter.
     */
    private void initRvData() {
        List<String> rvTxtList = new ArrayList<>();
        rvTxtList.add("晨曦颐康");
        rvTxtList.add("养老服务");
        rvTxtList.add("行业资讯");
        rvTxtList.add("晨曦颐康");
        rvTxtList.add("养老服务");
        rvTxtList.add("行业资讯");
        List<String> list = new ArrayList<>();
        list.add("https://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaph8Gvwf972fwhVKh2dsptLUiblJZwUlUwezKkWTYw00dnIkaoh0eVUZJOdEVcicBpmUbjr2ibKZwwiaeqw/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
        list.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2232289695,2318934585&fm=26&gp=0.jpg");
        list.add("https://mmbiz.qpic.cn/mmbiz_jpg/u36d0DHLXzsfnt4wnUQjwETBZn4PNdFiaay4B67z0CedRKP5icOdDADCstHahibp4ufreVyRic7bibLiawibYGpFbvOPA/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
        list.add("https://mmbiz.qpic.cn/sz_mmbiz_jpg/7ibCibEbiaiaph8Gvwf972fwhVKh2dsptLUiblJZwUlUwezKkWTYw00dnIkaoh0eVUZJOdEVcicBpmUbjr2ibKZwwiaeqw/640?tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
        list.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2232289695,2318934585&fm=26&gp=0.jpg");
        list.add("https://mmbiz.qpic.cn/mmbiz_jpg/u36d0DHLXzsfnt4wnUQjwETBZn4PNdFiaay4B67z0CedRKP5icOdDADCstHahibp4ufreVyRic7bibLiawibYGpFbvOPA/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1");
        Config config = new Config();
        config.secondaryScale = 0.7f;
        config.scaleRatio = 0.4f;
        config.maxStackCount = 2;
        config.initialStackCount = 20;
        config.space = 25;
        config.align = Align.LEFT;
        // The manager is assigned to the field inside the call, so the installed instance and the
        // stored one are the same object.
        mHpMenuRl.setLayoutManager(layoutManager = new StackLayoutManager(config));
        mHpMenuRl.setAdapter(new StackAdapter(rvTxtList, list));
    }

    /**
     * Sets up three banner images; banner positions 0, 1 and 2 map to the three pager pages and
     * any other position is ignored by both callbacks.
     */
    private void initBanner() {
        List<String> imagesList = new ArrayList<String>();
        imagesList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597213768125&di=0c0e51d32a8df40ce09843aa29796281&imgtype=0&src=http%3A%2F%2Fa1.att.hudong.com%2F05%2F00%2F01300000194285122188000535877.jpg");
        imagesList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1597213768125&di=448ea7a5433c6ff2d751cb9a0bb34aad&imgtype=0&src=http%3A%2F%2Fa1.att.hudong.com%2F62%2F02%2F01300542526392139955025309984.jpg");
        imagesList.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3984473917,238095211&fm=26&gp=0.jpg");
        // Options are chained and closed with finishConfig before the listener is attached.
        hpBanner.initBanner(imagesList, true,"menu")
                .addPageMargin(0, 115)
                .addPointBottom(7)
                .addRoundCorners(12)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // Tapping a banner page jumps the pager to the page with the same index.
                        switch (position){
                            case 0:
                                selectedCompany();
                                break;
                            case 1:
                                selectedService();
                                break;
                            case 2:
                                selectedVideo();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onSelectedIndex(int selectedIndex) {
                        // Swiping the banner to a page also moves the pager, so banner and pager
                        // stay on the same index.
                        switch (selectedIndex){
                            case 0:
                                selectedCompany();
                                break;
                            case 1:
                                selectedService();
                                break;
                            case 2:
                                selectedVideo();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Runs after binding. setAppbarLayoutPercent only registers a listener, so it has no effect
     * until the app bar scrolls.
     */
    private void initView() {
        // Removes the Toolbar's default start and end insets so its content reaches both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        mSelf = HomepageActivity.this;
        setAppbarLayoutPercent();
        setAppbar();
        setTabLayout();
        getVideoData();
    }

    private void setAppbar() {
        // On API 23 and up the status bar is painted white with dark icons; this runs after
        // Utils.setStatusColor in onCreate, so on those versions these settings are the last ones
        // applied.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = HomepageActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            // setSystemUiVisibility replaces any other UI visibility flags on the decor view with
            // this single flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Tabs are added by hand rather than linked to the pager, so the pager is moved from the tab
     * listener, while nothing here moves the tab when the pager is swiped.
     */
    private void setTabLayout() {
        String[] titles = {COMPANY, SERVICES, VIDEOS};
        // The video strip and its hide button start hidden; the show button reveals the strip.
        hpVideoHsv.setVisibility(View.GONE);
        hpHideVideoIv.setVisibility(View.GONE);
        fragments.clear();

        fragments.add(new HomepageCompanyFragment());
        fragments.add(new HomepageServiceFragment());
        fragments.add(new HomepagePensionNewsFragment());
        mainTablayout.addTab(mainTablayout.newTab().setText(titles[0]));
        mainTablayout.addTab(mainTablayout.newTab().setText(titles[1]));
        mainTablayout.addTab(mainTablayout.newTab().setText(titles[2]));
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);

        mainTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab's text is read back and matched against the title constants, so any text
                // other than the first two titles opens page 2.
                mCurrentSelectedTab = tab.getText().toString();
                setSelectedStatus(mCurrentSelectedTab);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    private void setAppbarLayoutPercent() {
        HomepageActivity activity = HomepageActivity.this;
        appbarlayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            //折叠超过80%后显示标签栏并逐渐变为不透明
            float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            // percent is the collapsed fraction: an offset of -450 against a 500 px scroll range
            // gives 0.9, so alpha is 1 - 0.1 * 5 = 0.5; it is 0 at exactly 0.8 and 1 when fully
            // collapsed.
            if (percent > 0.8) {
                activity.mainTablayout.setVisibility(View.VISIBLE);
                // Entering that range also folds the video strip back to its show button, without
                // touching mIsShowVideo.
                activity.hpShowVideoRv.setVisibility(View.VISIBLE);
                activity.hpVideoHsv.setVisibility(View.GONE);
                activity.mainTablayout.setAlpha(1 - (1 - percent) * 5);
            } else {
                // Below the threshold only the tab bar is hidden; the video strip keeps its
                // current state.
                activity.mainTablayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns the app bar to offset 0, its fully expanded position, when it has been scrolled; it
     * does nothing if the behavior is not an AppBarLayout.Behavior.
     */
    private void coordinatorLayoutBackTop() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int top = appBarLayoutBehavior.getTopAndBottomOffset();
            if (top != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * One handler for five views wired in the binding class; the three header links share the
     * selected* path with the banner and the tabs.
     */
    @OnClick({R.id.hp_hide_video_iv, R.id.hp_ll_company, R.id.hp_ll_news, R.id.hp_ll_service, R.id.hp_show_video_rv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hide and show of the video strip are mirror steps: hiding brings the show button
            // back, showing removes it, and mIsShowVideo records which state is current.
            case R.id.hp_hide_video_iv:
                hpVideoHsv.setVisibility(View.GONE);
                hpShowVideoRv.setVisibility(View.VISIBLE);
                hpHideVideoIv.setVisibility(View.GONE);
                mIsShowVideo = false;
                break;
            case R.id.hp_ll_company:
                selectedCompany();
                break;
            case R.id.hp_ll_news:
                selectedVideo();
                break;
            case R.id.hp_ll_service:
                selectedService();
                break;
            case R.id.hp_show_video_rv:
                hpVideoHsv.setVisibility(View.VISIBLE);
                hpShowVideoRv.setVisibility(View.GONE);
                mIsShowVideo = true;
                break;
            default:
                break;
        }
    }

    /**
     * Maps a tab title to its page; anything that is neither the first nor the second title falls
     * through to the third page.
     */
    private void setSelectedStatus(String titleName) {
        if (titleName.equals(COMPANY)) {
            selectedCompany();
        } else if (titleName.equals(SERVICES)) {
            selectedService();
        } else {
            selectedVideo();
        }
    }

    /**
     * Each selected* method sets a fixed pager index and then resets the app bar offset, so
     * switching pages brings the header back into view.
     */
    private void selectedCompany() {
        viewpager.setCurrentItem(0);
        coordinatorLayoutBackTop();
    }

    private void selectedService() {
        viewpager.setCurrentItem(1);
        coordinatorLayoutBackTop();
    }

    private void selectedVideo() {
        viewpager.setCurrentItem(2);
        coordinatorLayoutBackTop();
    }

    /**
     * Every close path plays the downward exit animation, which pairs with the enter animation set
     * in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.downexitalpha);
    }

    /**
     * 获取视频数据
     */
    private void getVideoData() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        // Posts to the video list endpoint; results arrive in the listener below, and onFailure
        // does nothing, so a failed request leaves the strip empty.
        VolleyUtils.stringRequest(mSelf, HttpUrls.VIDEO_LIST, params, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int toDo, String response) {
                MyVideoBean bean;
                try {
                    // A body that Gson cannot parse as MyVideoBean ends the callback with the
                    // strip unchanged.
                    bean = mGson.fromJson(response, MyVideoBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                // Thumbnails are added only when the bean parsed, reports success and carries a
                // data list.
                if (bean != null && bean.result && bean.data != null) {
                    // One LayoutParams object is shared by every thumbnail; sizes are raw pixels:
                    // 230 wide, the parent's height, and margins of 20, 50, 20 and 40.
                    LinearLayout.LayoutParams param =
                            new LinearLayout.LayoutParams(230, ViewGroup.LayoutParams.MATCH_PARENT);
                    param.gravity = Gravity.CENTER;
                    param.setMargins(20, 50, 20, 40);
                    for (int i = 0; i < bean.data.size(); i++) {
                        CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(mSelf);
                        // Each cover URL is the base URL joined with the item's cover_path.
                        String url = Constants.getBaseUrl(false) + bean.data.get(i).cover_path;
                        ImageUtil.loadUrl(mSelf, url,imageView,"");
                        imageView.setLayoutParams(param);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Thumbnails are appended, so each response adds to whatever the strip
                        // already holds.
                        hpHeaderVideoLl.addView(imageView);
                        hpHeaderVideoLl.invalidate();
                        // Copied into an effectively final local so the click listener can capture
                        // this loop position.
                        int index = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mSelf, VideoListActivity.class);
                                // The whole parsed bean is sent with the tapped index and that
                                // item's upload_path, so VideoListActivity receives the full list
                                // and knows which entry was chosen.
                                intent.putExtra("videoData", bean);
                                intent.putExtra("index", index);
                                intent.putExtra("web_url", bean.data.get(index).upload_path);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String tag, int toDo, String response) {

            }
        });
    }
}
