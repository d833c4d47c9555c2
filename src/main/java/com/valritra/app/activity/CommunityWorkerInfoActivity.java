/*
 * Shows a community worker's profile page: a header with name, introduction, avatar and background
 * fetched by the worker id, a collapsing app bar whose scroll fades in a compact title and swaps
 * icon styles, and a two-column product grid filtered by category tabs. initView reads the worker
 * id from the launching intent, loads the profile, sets up the grid adapter, requests the category
 * list, then wires the scroll listeners and status bar margins. The category response builds the
 * tabs. Selecting a tab stores its category in mFilter and reloads page 1, and reaching the grid's
 * end requests page mPage of the same category. Buttons go back, open a private chat, or dial the
 * worker once the profile has loaded.
 */
package com.valritra.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cy.tablayoutniubility.FragPageAdapterVp2;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabMediatorVp2;
import com.cy.tablayoutniubility.TabViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.valritra.app.R;
import com.valritra.app.adapter.HomePageProductsAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.CommodityCategoryBean;
import com.valritra.app.bean.WorkerDetailBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.personalinfoview.AppBarLayoutOverScrollViewBehavior;
import com.valritra.app.view.personalinfoview.CircleImageView1;
import com.valritra.app.view.personalinfoview.RoundProgressBar;
import com.valritra.app.view.personalinfoview.StoreItemFragment;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityWorkerInfoActivity extends BaseActivity {

    @BindView(R.id.frag_uc_nickname_tv)
    TextView mTvName;
    @BindView(R.id.frag_uc_interest_tv)
    TextView mTvIntroduce;
    @BindView(R.id.uc_progressbar)
    RoundProgressBar progressBar;
    @BindView(R.id.uc_tablayout)
    TabLayoutScroll mTablayout;
    @BindView(R.id.uc_viewpager)
    ViewPager2 mViewPager;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.uc_setting_iv)
    ImageView mSettingIv;
    @BindView(R.id.uc_msg_iv)
    ImageView mMsgIv;
    @BindView(R.id.uc_avater)
    CircleImageView1 mAvater;
    @BindView(R.id.uc_rv)
    RecyclerView mRv;
    @BindView(R.id.uc_zoomiv)
    ImageView mBgIv;
    @BindView(R.id.title_uc_title)
    TextView mTitle;
    @BindView(R.id.title_uc_avater)
    ImageView mIvTitle;
    @BindView(R.id.title_center_layout)
    ViewGroup titleCenterLayout;
    @BindView(R.id.title_layout)
    ViewGroup titleContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Starts at CONST_START (1), so the first move into the partly collapsed state swaps the icons
     * to their black variants.
     */
    private int lastState = 1;
    private CommunityWorkerInfoActivity mSelf;
    private String mTargetId;
    private String mTargetName;
    /**
     * Compared with the size of each returned page to decide whether more pages exist; the request
     * itself asks for 10 items.
     */
    private int PAGE_SIZE = 10;
    private HomePageProductsAdapter mProductsAdapter;
    private Map<String, String> mParams = new HashMap<>();
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced after initAdapter.
     */
    private List<ProductsListBean.DataBean> mProductsList = new ArrayList<>();
    /**
     * Category id of the selected tab; load-more requests reuse it so later pages stay in that
     * category.
     */
    private String mFilter;
    private String mProductName;
    /**
     * Next page number to request on load-more; set only by successful product responses.
     */
    private int mPage;
    private Gson mGson;
    /**
     * Null until the profile request succeeds; the phone button checks it before dialling.
     */
    private WorkerDetailBean mWorkerDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_worker);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mSelf = this;
        mGson = new Gson();

        Intent intent = getIntent();
        mTargetId = intent.getStringExtra("item_id");
        mTargetName = intent.getStringExtra("item_name");
        // The order matters: the adapter must exist before the category response arrives, because
        // building the tabs selects one and immediately loads products into it.
        getTargetInfo();
        initAdapter();
        getOption();
        initListener();
        initStatus();

    }

    /**
     * 获取用户信息
     */
    private void getTargetInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("USER_ID", mTargetId);
        // On success the profile fills both name views, the introduction and three images. If data
        // is null, or the request fails, the header keeps its layout defaults.
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORKER_DETAIL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(
                    String url, int requestCode, String json) {
                LogUtils.e("个人信息：", "个人信息：" + json);
                mWorkerDetailBean = mGson.fromJson(json, WorkerDetailBean.class);
                if (mWorkerDetailBean.data != null) {
                    mTvName.setText("" + mWorkerDetailBean.data.NAME);
                    mTitle.setText("" + mWorkerDetailBean.data.NAME);
                    // The introduction is always shown with two dots appended.
                    mTvIntroduce.setText(mWorkerDetailBean.data.brief_introduction + "..");
                    // Each image URL is the fixed upload directory plus the file name from the
                    // response; avatar and title avatar use the same picture with corner radius
                    // 15, the background uses radius 0.
                    ImageUtil.loadUrlWithRadius(mSelf, "https://www.shop-host.example:8189/APP/uploadFiles/uploadImgs/" + mWorkerDetailBean.data.PIC, mAvater, Constants.IMAGE_CIRCLE, 15);
                    ImageUtil.loadUrlWithRadius(mSelf, "https://www.shop-host.example:8189/APP/uploadFiles/uploadImgs/" + mWorkerDetailBean.data.PIC, mIvTitle, Constants.IMAGE_CIRCLE, 15);
                    ImageUtil.loadUrlWithRadius(mSelf, "https://www.shop-host.example:8189/APP/uploadFiles/uploadImgs/" + mWorkerDetailBean.data.background_img, mBgIv, Constants.IMAGE_CIRCLE, 0);
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String msg) {

            }
        });
    }

    private void initAdapter() {
        mProductName = "";
        mProductsList = new ArrayList<>();
        // mFilter is still null here, since no tab has been selected yet.
        mProductsAdapter = new HomePageProductsAdapter(R.layout.adapter_products_list, mProductsList, mFilter);
        // The empty view fills the whole grid area and is shown while the list holds no items.
        View view = getLayoutInflater().inflate(R.layout.item_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProductsAdapter.setEmptyView(view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mSelf, 2);
        mRv.setLayoutManager(gridLayoutManager);
        mRv.setAdapter(mProductsAdapter);

        mProductsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mSelf, ProductsDetailActivity.class);
                // Position indexes mProductsList, which stays in step with the adapter because
                // both share the same list.
                intent.putExtra("item_id", mProductsList.get(position).id);
                intent.putExtra("agency_personnel_id", mTargetId);
                intent.putExtra("item_price", "" + mProductsList.get(position).minPrice);
                intent.putExtra("item_ori_price", "" + mProductsList.get(position).originalPrice);
                startActivity(intent);
            }
        });

        // Load-more uses the category kept in mFilter and the page number kept in mPage.
        mProductsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProduct(true, mFilter, mTargetId);
            }
        });
        // Loading starts automatically when the grid is scrolled to its end, but not when the
        // first page is too short to fill the screen.
        mProductsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mProductsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction from 0 (fully expanded) to 1 (fully collapsed); for example an
                // offset of -150 with a scroll range of 300 gives 0.5.
                float fraction = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                // Returns before touching any view if one of these bound views is null.
                if (titleCenterLayout == null || mAvater == null || mSettingIv == null || mMsgIv == null) {
                    return;
                }
                titleCenterLayout.setAlpha(fraction);
                // The same fraction scales the status bar tint alpha, so 0.5 becomes 127 of 255.
                StatusBarUtil.setTranslucentForImageView(mSelf, (int) (255 * fraction), null);

                // Exactly 0 and exactly 1 pick the fully expanded and fully collapsed icon sets at
                // full opacity; any value in between fades the icons with the fraction and keeps
                // the avatar visible.
                if (fraction == 0) {
                    groupChange(1.0f, CONST_START);
                } else if (fraction == 1) {
                    if (mAvater.getVisibility() != View.GONE) {
                        mAvater.setVisibility(View.GONE);
                    }
                    groupChange(1.0f, CONST_END);

                } else {
                    if (mAvater.getVisibility() != View.VISIBLE) {
                        mAvater.setVisibility(View.VISIBLE);
                    }
                    groupChange(fraction, CONST_CENTER);
                }
            }
        });

        // Requires the app bar to sit in a CoordinatorLayout whose behavior is
        // AppBarLayoutOverScrollViewBehavior; otherwise these casts throw ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayoutOverScrollViewBehavior behavior = (AppBarLayoutOverScrollViewBehavior) layoutParams.getBehavior();
        behavior.setOnProgressChangeListener(new AppBarLayoutOverScrollViewBehavior.onProgressChangeListener() {
            @Override
            public void onProgressChange(float progress, boolean overScroll) {
                // Over-scroll progress from 0 to 1 maps to degrees on the round bar, so 0.25 draws
                // 90.
                progressBar.setProgress((int) (progress * 360));
                if (progress == 1) {
                    if (progressBar.isSpinning) {

                    }
                }
                if (mMsgIv != null) {
                    // The message icon returns only when the pull is fully released and the bar is
                    // not spinning; while pulling it is hidden only if the settings icon is
                    // visible.
                    if (progress == 0 && !progressBar.isSpinning) {
                        mMsgIv.setVisibility(View.VISIBLE);
                    } else if (progress > 0) {
                        if (mSettingIv.getVisibility() == View.VISIBLE) {
                            mMsgIv.setVisibility(View.INVISIBLE);
                        }
                    }

                }

            }
        });
    }

    private void initStatus() {
        // Below KitKat the status bar is left as is and no top margins are added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        StatusBarUtil.setTransparentForImageView(mSelf, null);

        // The title container and toolbar get a top margin equal to the status bar height so they
        // sit below the now transparent status bar.
        int statusBarHeight = getStatusBarHeight(mSelf);

        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) titleContainer.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);

        CollapsingToolbarLayout.LayoutParams layoutParams2 = (CollapsingToolbarLayout.LayoutParams) mToolBar.getLayoutParams();
        layoutParams2.topMargin = statusBarHeight;
        mToolBar.setLayoutParams(layoutParams2);

    }

    private final static int CONST_START = 1;
    private final static int CONST_CENTER = 0;
    private final static int CONST_END = 2;

    /**
     * Sets both icons' alpha to fraction, then picks icon images by state: CONST_START shows the
     * default icons, CONST_END and CONST_CENTER the black ones. lastState records the state for
     * the next call.
     */
    public void groupChange(float fraction, int state) {
        mSettingIv.setAlpha(fraction);
        mMsgIv.setAlpha(fraction);
        switch (state) {
            case CONST_CENTER:
                // In the middle state the images are set only on entering it, not on every offset
                // change; the start and end states set them each time.
                if (lastState != CONST_CENTER) {
                    mMsgIv.setImageResource(R.drawable.icon_msg_black);
                    mSettingIv.setImageResource(R.drawable.icon_setting_black);
                }
                break;
            case CONST_START:
                mMsgIv.setImageResource(R.drawable.icon_msg);
                mSettingIv.setImageResource(R.drawable.icon_setting);
                break;
            case CONST_END:
                mMsgIv.setImageResource(R.drawable.icon_msg_black);
                mSettingIv.setImageResource(R.drawable.icon_setting_black);
                break;
        }
        lastState = state;

    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; if the identifier is not found
     * it is 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    private int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(identifier);
    }

    @OnClick({R.id.frag_uc_tv_talk, R.id.frag_uc_tv_tel, R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.frag_uc_tv_talk:
                // Opens a private IM conversation whose target is the worker id from the intent.
                RouteUtils.routeToConversationActivity(mSelf, Conversation.ConversationType.PRIVATE, mTargetId);
                break;
            case R.id.frag_uc_tv_tel:
                // worker details may not be loaded yet
                if (mWorkerDetailBean != null && mWorkerDetailBean.data != null) {
                    ContactUtil.telephoneCall(mSelf, mWorkerDetailBean.data.PHONE);
                }
                break;
        }
    }

    /**
     * 获取分类选项
     */
    private void getOption() {
        // Request code 2 asks for this worker's own product categories; on failure only a message
        // is shown and no tabs are built.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mTargetId);
        VolleyUtils.getRequest(mSelf, HttpUrls.PERSONAL_COMMODITY_CATEGORY_LIST, params, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                CommodityCategoryBean categoryBean = mGson.fromJson(response, CommodityCategoryBean.class);
                initTab(categoryBean);
            }

            @Override
            public void onFailure(String url, int requestCode, String msg) {
                showMsg(msg);
            }
        });
    }

    private void initTab(CommodityCategoryBean categoryBean) {
        List<String> nameList = new ArrayList<>();
        Map<String, String> valueMap = new HashMap<>();
        // The all-products tab always comes first with category id "0", so a failed or empty
        // result still yields one tab.
        nameList.add("全部");
        valueMap.put("全部", "0");
        if (categoryBean.result) {
            if (categoryBean.data != null) {
                for (int i = 0; i < categoryBean.data.size(); i++) {
                    nameList.add(categoryBean.data.get(i).categoryName);
                    // The map is keyed by category name, so two categories with the same name both
                    // resolve to the id put last.
                    valueMap.put(categoryBean.data.get(i).categoryName, categoryBean.data.get(i).categoryId + "");
                }
            }
        }
        intViewPage(nameList, valueMap);
    }

    /**
     * Builds the category tabs and their pages.
     *
     * @param strings tab names
     * @param values  category id for each tab name
     */
    private void intViewPage(List<String> strings, Map<String, String> values) {

        final List<String> nameList = strings;
        final Map<String, String> valueMap = values;
        // Both the fragment pages and the tab adapter later receive the same name list, so tab i
        // and page i describe one category.
        FragPageAdapterVp2<String> comFragPageAdapterVp2 = new FragPageAdapterVp2<String>(this) {

            @Override
            public Fragment createFragment(String data, int position) {
                // Each page is created with the category id looked up through its tab name and the
                // worker id.
                return StoreItemFragment.newInstance(valueMap.get(nameList.get(position)), mTargetId);
            }

            @Override
            public void bindDataToTab(TabViewHolder holder, int position, String data, boolean isSelected) {
                TextView iv = holder.getView(R.id.tv);
                if (isSelected) {
                    iv.setTextColor(0xffe45540);
                    iv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    String categoryId = valueMap.get(nameList.get(position));
                    // Binding a selected tab records its category and reloads page 1 of that
                    // category into the grid below the header.
                    mFilter = categoryId;
                    getProduct(false, categoryId, mTargetId);
                } else {
                    iv.setTextColor(0xff444444);
                    iv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                iv.setText(data);
            }

            @Override
            public int getTabLayoutID(int viewType, String data) {
                return R.layout.item_tab;
            }

        };

        TabAdapter tabAdapter;
        tabAdapter = new TabMediatorVp2<String>(mTablayout, mViewPager)
                .setAdapter(comFragPageAdapterVp2);

        comFragPageAdapterVp2.add(nameList);
        tabAdapter.add(nameList);
    }

    /**
     * 根据分类搜索
     */
    private void getProduct(boolean isLoadMore, String categoryId, String agencyId) {
        // The shared parameter map is cleared so keys from an earlier request are not carried
        // over.
        mParams.clear();
        mParams.put("userId", agencyId);
        // A fresh load always asks for page 1; load-more sends mPage, which a successful fresh
        // load has set to 2.
        if (isLoadMore) {
            mParams.put("currentPage", "" + mPage);
        } else {
            mParams.put("currentPage", "1");
        }

        // A null or empty category is sent as "0", the same id the all-products tab uses.
        if (!TextUtils.isEmpty(categoryId)) {
            mParams.put("categoryId", "" + categoryId);
        } else {
            mParams.put("categoryId", "0");
        }
        mParams.put("showCount", "" + 10);

        // Passing the loop's isLoadMore into the callback lets the response choose between
        // replacing and appending.
        VolleyUtils.stringRequest(mSelf, HttpUrls.PERSONAL_COMMODITY_LIST, mParams, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                ProductsListBean productsListBean = mGson.fromJson(response, ProductsListBean.class);
                if (productsListBean.result) {
                    // The counter holds the next page to load: a fresh load sets it to 2 and a
                    // load-more advances it.
                    mPage = isLoadMore ? mPage + 1 : 2;
                    // A fresh load replaces the list. Load-more appends through the adapter, which
                    // shares mProductsList, so click positions keep matching mProductsList.
                    if (!isLoadMore) {
                        mProductsList.clear();
                        mProductsList.addAll(productsListBean.data);
                        mProductsAdapter.setList(mProductsList);
                    } else {
                        mProductsAdapter.addData(productsListBean.data);
                    }
                    // The page just returned is compared with PAGE_SIZE (10). Fewer items ends
                    // load-more and shows the no-more message.
                    if (productsListBean.data.size() < PAGE_SIZE) {
                        mProductsAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mProductsAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // On a result of false the message from the server is shown; a fresh load
                    // keeps the previous list, and a load-more is marked failed.
                    showMsg(productsListBean.msg);
                    if (isLoadMore) {
                        mProductsAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String msg) {
                // A network failure shows the error text and marks a pending load-more as failed;
                // the list is left unchanged.
                showMsg(msg);
                if (isLoadMore) {
                    mProductsAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
