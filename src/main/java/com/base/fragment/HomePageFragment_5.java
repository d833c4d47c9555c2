/*
 * Builds a card-style home page. The root view is inflated once and reused, a stacked pile of
 * video cards is filled from a video list request, and a button opens a bottom-sheet dialog with
 * two lists of news items. onCreateView runs initBanner and initpop only on its first call.
 * initpop creates the dialog, wires its two adapters and starts the two news requests, whose
 * callbacks fill the lists those adapters show. Tapping a news item opens a web page and sends a
 * read-count request, and header clicks reach onViewClicked through the generated binding class.
 */
package com.base.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valritra.app.activity.ProductsActivity;
import com.base.activity.VideoListActivity;
import com.valritra.app.bean.HomePageNewsBean;
import com.base.homepage.MyVideoBean;
import com.base.tiktok.PlayListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daledawson.pilelayout.HorizontalPileLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.daltatix.CompanyFileActivity;
import com.valritra.app.activity.CompanyServiceActivity;
import com.daltatix.HomePageCenterAdapter;
import com.valritra.app.adapter.HomePageNewsAdapter;
import com.daltatix.HomePageVideosAdapter;
import com.valritra.app.activity.NewsActivity;
import com.valritra.app.R;
import com.valritra.app.activity.WebActivity;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡片式主页
 */
public class HomePageFragment_5 extends MyBaseFragment {
    /**
     * Assigned by the generated binding class when ButterKnife.bind runs in onCreateView; these
     * view fields are null before that and after unbind.
     */
    @BindView(R.id.hp_ll_service)
    LinearLayout mHpLlService;
    @BindView(R.id.hp_ll_shop)
    LinearLayout mHpLlShop;
    @BindView(R.id.hp_pileLayout)
    HorizontalPileLayout mHpPileLayout;
    /**
     * Created once by initpop and reused; showPop assumes it already exists.
     */
    private BottomSheetDialog mBottomSheetDialog;//模式底部Dialog
    private boolean mIsSetAdapter;//是否已经添加过Adapter
    private RecyclerView mFgCompanyRvNews;  //公司新闻
    private RecyclerView mFgCompanyRvCenters;   //考核中心

    private HomePageNewsAdapter mNewsAdapter;   //公司新闻Adapter
    private HomePageCenterAdapter mCenterAdapter;   //考核中心Adapter
    private HomePageVideosAdapter mVideoAdapter;
    private Gson mGson = new Gson();
    /**
     * Full list from the last news response, replaced by reference, so it is null if the response
     * carried no data list.
     */
    private List<HomePageNewsBean.DataBean> mNewsDataList;  //新闻数据缓存
    /**
     * The subset the news adapter actually shows, holding at most four items: either the first
     * four or a random pick from mNewsDataList. Item clicks index into this list, so it must match
     * the adapter's rows.
     */
    private List<HomePageNewsBean.DataBean> mNewsDataCurrentList;  //新闻数据缓存
    /**
     * Replaced wholesale by getCenterList with the response data; item clicks index into it
     * directly.
     */
    private List<HomePageNewsBean.DataBean> mCenterDataList;    //考核中心数据缓存

    /**
     * Last slide offset reported by the sheet, negative while it is dragged below the peek height;
     * read when the sheet starts settling to decide whether to dismiss.
     */
    private float mSlideOffset = 0;//Dialog拖拽位置
    /**
     * Cached root view, so the fragment keeps its inflated layout and loaded data when its view is
     * recreated.
     */
    private View mContentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts the requests; later calls reuse the same
        // view, so nothing is reloaded.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_homepage_5, null);
            ButterKnife.bind(this, mContentView);
            initView();
            initBanner();
            initpop();
        } else {
            // A view can have only one parent, so the cached view is detached from its previous
            // container; adding it again while attached throws IllegalStateException.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }


    @BindView(R.id.hp_iv_activity)
    ImageView mHpIvActivity;
    @BindView(R.id.hp_rl_pop)
    RelativeLayout mHpRlPop;
    /**
     * Backs the pile layout; its data list is cleared and refilled on each video response, and the
     * same object is passed to the player activity.
     */
    private MyVideoBean myDataBean = new MyVideoBean();

    /**
     * Posts to the video list endpoint with no parameters and, on success, copies at most 25
     * videos into myDataBean before building the pile adapter. A failure only shows the error
     * text.
     */
    private void initBanner() {
        Map<String, String> params = new HashMap<>();
        VolleyUtils.stringRequest(getContext(), HttpUrls.VIDEO_LIST, params,
                Request.Method.POST, 3,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestUrl, int responseCode, String response) {
                        MyVideoBean temp = mGson.fromJson(response, MyVideoBean.class);
                        if (temp.result) {
                            if (temp.data != null) {
                                // 完成加载后，刷新列表
                                myDataBean.data.clear();
                                // Every item is visited but only the first 25 are kept: with 30
                                // videos, items 0 to 24 are added and the size check skips the
                                // remaining 5.
                                for (int i = 0; i < temp.data.size(); i++) {
                                    if (myDataBean.data.size() < 25) {
                                        myDataBean.data.add(temp.data.get(i));
                                    }
                                }
                                initAdapter(myDataBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, int responseCode, String error) {
                        showMsg(error);
                    }
                }
        );
    }

    /**
     * Installs a fresh adapter on the pile layout and asks it to redraw; the adapter keeps the
     * videoBean reference and reads its list on each call.
     */
    public void initAdapter(MyVideoBean videoBean) {
        //初始化mHpPileLayout
        mHpPileLayout.setAdapter(new HorizontalPileLayout.Adapter() {
            @Override
            public int getItemCount() {
                return videoBean.data.size();
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_hp_video;
            }

            @Override
            public void bindView(View convertView, final int position) {
                // Child views are looked up once per card view and cached in its tag, so reused
                // views skip the findViewById calls.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder();
                    holder.imageView = (ImageView) convertView.findViewById(R.id.hp_video_item_iv_bg);
                    convertView.setTag(holder);
                    holder.ll_start = (LinearLayout) convertView.findViewById(R.id.hp_video_item_ll_start);
                    holder.tv_title = (TextView) convertView.findViewById(R.id.hp_video_item_tv_title);
                    holder.tv_content = (TextView) convertView.findViewById(R.id.hp_video_item_tv_content);
                }
                MyVideoBean.DataBean dataBean = videoBean.data.get(position);
                holder.tv_title.setText(dataBean.video_title);
                holder.tv_content.setText(dataBean.video_content);
                // Cover paths are relative, so the base URL is prefixed; the image is drawn with a
                // corner radius of 18.
                ImageUtil.loadUrlWithRadius(getContext(), Constants.getBaseUrl(false) + dataBean.cover_path, holder.imageView, Constants.IMAGE_CIRCLE, 18.0F);

                // Listeners are set again on every bind so they capture the current position
                // rather than one from an earlier binding.
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), VideoListActivity.class));
                    }
                });

                holder.ll_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole video list and the tapped index are passed so the player can
                        // start at this card; putExtra accepts the bean only because it is
                        // Serializable or Parcelable.
                        Intent intent = new Intent(getContext(), PlayListActivity.class);
                        intent.putExtra("videoData", videoBean);
                        intent.putExtra("index", position);
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);

            }

            @Override
            public void displaying(int num) {

            }
        });
        mHpPileLayout.notifyDataSetChanged();
    }

    /**
     * Cached child views for one pile card, stored as the card view's tag.
     */
    class ViewHolder {
        ImageView imageView;
        LinearLayout ll_start;
        TextView tv_title;
        TextView tv_content;
    }

    /**
     * Dispatches the five bound clicks by view id; the activity entry passes a tag and a title
     * that the host activity reads.
     */
    @OnClick({R.id.hp_iv_activity, R.id.hp_iv_check_in, R.id.hp_ll_service, R.id.hp_ll_shop, R.id.hp_rl_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hp_iv_activity:
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "sp_activity");
                intent.putExtra("web_title", "爱心活动");
                startActivity(intent);
                break;
            case R.id.hp_iv_check_in:
                startActivity(new Intent(getActivity(), CompanyFileActivity.class));
                break;
            case R.id.hp_ll_service:
                startActivity(new Intent(getActivity(), CompanyServiceActivity.class));
                break;
            case R.id.hp_ll_shop:
                startActivity(new Intent(getActivity(), ProductsActivity.class));
                break;
            case R.id.hp_rl_pop:
                // Opens the dialog prepared in initpop.
                showPop();
                break;
        }
    }

    //底部要显示的小view,底部弹窗
    public void initpop() {
        // The first call builds the dialog and later calls only show it. The build path must call
        // setContentView before BottomSheetBehavior.from, because the behavior is taken from the
        // content view's parent, which exists only after that call.
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.show();
        } else {
            View view = View.inflate(getActivity(), R.layout.hp_dialog_bottomsheet, null);
            mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.dialog);
            mBottomSheetDialog.setContentView(view);
            mFgCompanyRvNews = (RecyclerView) view.findViewById(R.id.fg_company_rv_news);
            RelativeLayout mFgCompanyRlCancel = (RelativeLayout) view.findViewById(R.id.fg_company_rl_cancel);
            LinearLayout mFgCompanyLlRoot = (LinearLayout) view.findViewById(R.id.fg_company_ll_root);
            ViewGroup.LayoutParams layoutParams = mFgCompanyLlRoot.getLayoutParams();
            // Sheet content takes 90% of the screen height: on a 2000 px screen the root is 2000 *
            // 9 / 10 = 1800 px, multiplied before dividing so integer division loses at most one
            // pixel.
            layoutParams.height = getWindowHeight() * 9 / 10;
            NestedScrollView mFgCompanyNsv = (NestedScrollView) view.findViewById(R.id.fg_company_nsv);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mFgCompanyNsv.getLayoutParams();
            // The scroll area is that height minus 20 dp converted to pixels, so at 3 px per dp it
            // is 1800 - 60 = 1740 px.
            layoutParams1.height = getWindowHeight() * 9 / 10 - DisplayUtils.dip2px(getActivity(), 20.0F);
            // Both RecyclerViews must be found before initAdapter, which attaches adapters to
            // them, and initAdapter must run before the requests, whose callbacks write into its
            // lists and adapters.
            mFgCompanyRvCenters = (RecyclerView) view.findViewById(R.id.fg_company_rv_centers);
            //初始化Adapter
            initAdapter();
            //获取其他新闻数据
            getCenterList();
            //获取公司新闻数据
            getNewsList();

            mFgCompanyRlCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            //设置底部折叠效果
            final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            //设置收缩高度
            mDialogBehavior.setPeekHeight(getWindowHeight() * 9 / 10);
            // Keeps the sheet from hiding: a hidden state is pushed back to collapsed, and a sheet
            // that starts settling at offset -0.28 or lower dismisses the whole dialog. For
            // example, a release at -0.4 dismisses, while -0.1 lets the sheet settle back.
            mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else if (newState == BottomSheetBehavior.STATE_SETTLING && mSlideOffset <= -0.28) {
                        //关闭dialog
                        mBottomSheetDialog.dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    mSlideOffset = slideOffset;
                }
            });
            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //关闭dialog将滚动位置重置，方便下次再次展开
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });
        }
    }

    public void showPop() {
        // Clears the offset left from the previous drag so a stale negative value cannot dismiss
        // the dialog on its first settle; requires initpop to have created the dialog.
        mSlideOffset = 0;
        mBottomSheetDialog.show();
    }

    /**
     * 获取屏幕高度
     */
    private int getWindowHeight() {
        // Height in pixels from the display metrics of the fragment's resources; getResources
        // needs the fragment to be attached.
        Resources res = getResources();
        return res.getDisplayMetrics().heightPixels;
    }

    /**
     * Creates the backing lists and the two list adapters for the dialog. Both adapters start over
     * empty lists, and rows appear only when getNewsList and getCenterList call setList.
     */
    private void initAdapter() {
        //初始化集合
        mNewsDataList = new ArrayList<>();
        mNewsDataCurrentList = new ArrayList<>();

        //公司新闻RecyclerView添加Adapter
        mNewsAdapter = new HomePageNewsAdapter(R.layout.adapter_hp_news, mNewsDataList);
        View newsFootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_hp_news, null);
        // The news footer carries two actions: open the full news list, or show a new random set
        // from the cached list.
        mNewsAdapter.addFooterView(newsFootView);
        RelativeLayout itemFootRvMore = (RelativeLayout) newsFootView.findViewById(R.id.item_foot_rv_more);
        RelativeLayout itemFootRvOther = (RelativeLayout) newsFootView.findViewById(R.id.item_foot_rv_other);
        itemFootRvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示全部公司新闻，跳转Activity
                startActivity(new Intent(getContext(), NewsActivity.class));
            }
        });
        itemFootRvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换显示数据
                mNewsDataCurrentList.clear();
                // mNewsDataList is assigned from the response data, so it can be null or empty. The
                // current list was already cleared above, so this path leaves nothing to show.
                if (mNewsDataList == null || mNewsDataList.isEmpty()) {
                    showMsg("暂无数据");
                    return;
                }
                //说明有数据
                int[] indexes = DateUtil.randomNumber(0, mNewsDataList.size(), 4);
                for (int i = 0; i < indexes.length; i++) {
                    mNewsDataCurrentList.add(mNewsDataList.get(indexes[i]));
                    mNewsAdapter.setList(mNewsDataCurrentList);
                }
            }
        });
        mFgCompanyRvNews.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mFgCompanyRvNews.setAdapter(mNewsAdapter);
        // Rows map to positions in mNewsDataCurrentList, the list the adapter shows; the detail
        // page opens first and the read count is reported after.
        mNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //查看详情页
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("web_title", mNewsDataCurrentList.get(position).TITLE);
                intent.putExtra("web_url", mNewsDataCurrentList.get(position).link);
                startActivity(intent);
                //添加浏览量
                addCount(mNewsDataCurrentList.get(position).NEWS_ID);
            }
        });

        //考核中心RecyclerView添加Adapter
        mCenterDataList = new ArrayList<>();
        // Centers get a fixed footer and no paging.
        mCenterAdapter = new HomePageCenterAdapter(R.layout.adapter_hp_center, mCenterDataList);
        View centerFootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_no_more, null);
        mCenterAdapter.addFooterView(centerFootView);
        mFgCompanyRvCenters.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mFgCompanyRvCenters.setAdapter(mCenterAdapter);
        // Clicks read mCenterDataList, which getCenterList set to the same list it passed to
        // setList, so positions line up.
        mCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //查看详情页
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("web_title", mCenterDataList.get(position).TITLE);
                intent.putExtra("web_url", mCenterDataList.get(position).link);
                startActivity(intent);

                //添加浏览量
                addCount(mCenterDataList.get(position).NEWS_ID);
            }
        });
    }

    /**
     * 获取公司新闻
     */
    private void getNewsList() {
        // Requests news type 1 and shows at most its first four items: with 10 items, indexes 0 to
        // 3 are shown; with 3 items, all 3. The full list is kept in mNewsDataList for the random
        // switch.
        Map<String, String> params = new HashMap<>();
        params.put("newsType", "1");
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, params,
                Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestUrl, int responseCode, String response) {
                        // Any exception, such as a response that does not parse or has no data
                        // list, is caught and ignored, and then setList is not reached.
                        try {
                            HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                            //给新闻的数据源设置
                            mNewsDataCurrentList.clear();
                            mNewsDataList = bean.data;
                            if (bean.data.size() > 4) {
                                for (int i = 0; i < 4; i++) {
                                    mNewsDataCurrentList.add(bean.data.get(i));
                                }
                            } else {
                                mNewsDataCurrentList.addAll(bean.data);
                            }
                            mNewsAdapter.setList(mNewsDataCurrentList);
                        } catch (Exception e) {
                        }
                    }

                    // Failures are ignored and the news rows stay as they were.
                    @Override
                    public void onFailure(String requestUrl, int responseCode, String error) {
                    }
                }
        );
    }

    /**
     * 获取考核中心
     */
    private void getCenterList() {
        // Same request as getNewsList but with news type 3, and every returned item is shown.
        Map<String, String> params = new HashMap<>();
        params.put("newsType", "3");
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS, params,
                Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestUrl, int responseCode, String response) {
                        try {
                            HomePageNewsBean bean = mGson.fromJson(response, HomePageNewsBean.class);
                            //给考核中心的数据源设置
                            mCenterDataList = bean.data;
                            mCenterAdapter.setList(mCenterDataList);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, int responseCode, String error) {
                    }
                }
        );
    }


    /**
     * 添加浏览量
     */
    private void addCount(String newsId) {
        // Reports one view of the given news item; both callbacks are empty, so the result never
        // affects the page.
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        VolleyUtils.stringRequest(getContext(), HttpUrls.HOMEPAGE_NEWS_ADD_READ_COUNT, params,
                Request.Method.POST, 3,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestUrl, int responseCode, String response) {
                    }

                    @Override
                    public void onFailure(String requestUrl, int responseCode, String error) {
                    }
                }
        );
    }

    private void initView() {

    }

    /**
     * Returns null; this fragment builds its view in onCreateView.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

}
