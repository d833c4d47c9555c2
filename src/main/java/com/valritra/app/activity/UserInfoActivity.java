/*
 * Shows a profile screen for another user whose id arrives in the "item_id" intent extra. onCreate
 * binds the views, then initView reads that id and the saved token, sets up the background zoom
 * and the product grid, and starts three independent requests: profile details, daily-life records
 * and a paged product list. Each callback fills only its own views or adapter, so the three may
 * finish in any order. Clicks then route to chat, group, store, work record or another app using
 * the id and name captured here; the name and profile bean stay null until the details request
 * succeeds.
 */
package com.valritra.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.R;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.adapter.UserDailyLifeListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.CenterWorkerDetailBean;
import com.valritra.app.bean.DailyLifeBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.OnDrawerState;
import com.valritra.app.view.SwipeDrawer;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云用户等展示信息
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.userInfo_iv_bg)
    ImageView mEmployeeDetailIvBg;
    @BindView(R.id.userInfo_iv_portrait)
    ImageView mEmployeeDetailIvPortrait;
    @BindView(R.id.userInfo_tv_record)
    TextView mUserInfoTvRecord;
    @BindView(R.id.userInfo_tv_center)
    TextView mUserInfoTvCenter;
    @BindView(R.id.userInfo_tv_account)
    TextView mUserInfoTvTel;
    @BindView(R.id.userInfo_tv_age)
    TextView mUserInfoTvAge;
    @BindView(R.id.userInfo_tv_name)
    TextView mUserInfoTvName;
    @BindView(R.id.userInfo_tv_intro)
    TextView mUserInfoTvAddress;

    @BindView(R.id.userInfo_drawer_root)
    SwipeDrawer mUserInfoDrawer;

    @BindView(R.id.userInfo_drawer_bg)
    SwipeDrawer mUserInfoDrawerBg;
    @BindView(R.id.userInfo_tv_follow)
    TextView mUserInfoTvFollow;
    @BindView(R.id.userInfo_rv_data)
    RecyclerView mUserInfoRvData;

    @BindView(R.id.userInfo_rv_products)
    RecyclerView mUserInfoRvProducts;
    @BindView(R.id.userInfo_tv_status)
    TextView mUserInfoTvStatus;
    @BindView(R.id.userInfo_tv_num_fans)
    TextView mUserInfoTvNumFans;
    @BindView(R.id.userInfo_tv_num_praise)
    TextView mUserInfoTvNumPraise;
    @BindView(R.id.userInfo_tv_num_follow)
    TextView mUserInfoTvNumFollow;

    @BindView(R.id.userInfo_tv_sex)
    ImageView mUserInfoIvSex;

    /**
     * Set only by setUserInfo after a successful details response; while it is null the record
     * button does nothing.
     */
    private CenterWorkerDetailBean.DataBean mTargetBean;

    /**
     * Session token read from shared preferences under "sp_token"; sent with the daily-life
     * request.
     */
    private String mToken;
    /**
     * Kept as the Context for anonymous listeners and callbacks, where "this" would be the
     * listener itself.
     */
    private UserInfoActivity mSelf;
    private String mTargetId;
    private String mTargetName;
    private AlertLoadingDialog mDialog;
    private String mPortraitUrl;

    private UserDailyLifeListAdapter mDailyLifeListAdapter;
    /**
     * Daily-life page number; as an int field it starts at 0 and only grows after a successful
     * load-more response.
     */
    private int mPage;
    private List<DailyLifeBean.DataBean.TextRecordListBean> mTextRecordListBeanLis;


    /**
     * 作品列表
     */
    private ProductsListAdapter mProductsListAdapter;
    /**
     * Product page number: reset to 1 on a refresh and incremented before each load-more request.
     */
    private int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must follow setContentView so the annotated views exist before initView touches
        // them.
        ButterKnife.bind(this);
        //设置状态栏文字颜色
        setStatusBarTextColor(true);
        initView();
    }

    private Gson mGson = new Gson();
    /**
     * Threshold for the daily-life list: a response shorter than this ends load-more.
     */
    private int PAGE_SIZE = 10;

    /**
     * Shared across daily-life requests; put overwrites the same three keys each call, so the
     * newest values win.
     */
    private Map<String, String> mParams = new HashMap<>();

    private void initView() {
        mSelf = this;

        // May be null if the caller passed no id; geUserInfo stops on that, but the two list
        // requests still send it.
        mTargetId = getIntent().getStringExtra("item_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");

        initBg();
        // The adapters must exist before the requests below, because their callbacks write
        // straight into them.
        initAdapter();

        geUserInfo();
        //初始化日常生活列表配置
        getDailyLife(mTargetId, false);

        //获取作品列表
        getProducts(false);
    }

    /**
     * Builds a two-column product grid over mProductsBeanList; scrolling to the end calls
     * getProducts(true) and tapping an item opens its detail screen by id.
     */
    private void initAdapter() {
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mProductsBeanList);
        GridLayoutManager manager = new GridLayoutManager(mSelf, 2);
        mUserInfoRvProducts.setLayoutManager(manager);
        mUserInfoRvProducts.setAdapter(mProductsListAdapter);
        mProductsListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProducts(true);
            }
        });
        mProductsListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当数据不满一页时，是否继续自动加载
        mProductsListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //获取作品信息
                Intent intent = new Intent(mSelf, ProductsDetailActivity.class);
                // Guards against a tap position beyond the list, which would otherwise throw
                // IndexOutOfBoundsException.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same list instance the product adapter holds, so the click handler reads the items on
     * screen.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();

    /**
     * Requests one page of the target user's products by POST and merges it into the grid: a
     * refresh replaces the list, a load-more appends to it.
     */
    private void getProducts(boolean isLoadMore) {
        Map<String, String> map = new HashMap<>();
        if (isLoadMore) {
            mCurrentPage++;
        } else {
            mCurrentPage = 1;
        }
        map.put("categoryId", "0");
        map.put("userId", mTargetId);
        map.put("currentPage", mCurrentPage + "");
        LogUtils.e("TAG", "获取数据成功当前第几页：" + mCurrentPage);
        VolleyUtils.stringRequest(mSelf,
                HttpUrls.PERSONAL_COMMODITY_LIST, map,
                Request.Method.POST,
                2,
                new VolleyUtils.OnDownDataCompletedListener() {

                    @Override
                    public void onResponse(String tag, int id, String response) {
                        LogUtils.e("TAG", "获取数据成功：" + response);
                        try {
                            // Any parse or handling error, including a null data list, is caught
                            // below and only logged, leaving the grid unchanged.
                            ProductsListBean listBean = mGson.fromJson(response, ProductsListBean.class);
                            //加载更多滚动事件
                            mProductsListAdapter.getLoadMoreModule().setEnableLoadMore(true);

                            if (listBean.result) {
                                if (!isLoadMore) {
                                    //如果是下拉刷新
                                    mProductsBeanList.clear();
                                    mProductsBeanList.addAll(listBean.data);
                                    mProductsListAdapter.setList(mProductsBeanList);
                                } else {
                                    // The adapter shares mProductsBeanList, so addData also gives
                                    // the click handler the same items the adapter shows.
                                    mProductsListAdapter.addData(listBean.data);
                                }
                                //数据不足
                                if (listBean.data != null && listBean.data.size() < 10) {
                                    //关闭加载更多
                                    mProductsListAdapter.getLoadMoreModule().loadMoreEnd();
                                    showMsg("没有更多了");
                                } else {
                                    // Example: a page of 7 items ends load-more and shows the
                                    // message; a full page of 10 completes it, so the next scroll
                                    // asks for page mCurrentPage + 1.
                                    mProductsListAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                // Server answered with result false; its msg text is shown instead
                                // of changing the list.
                                showMsg(listBean.msg);
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "获取数据异常：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String error) {
                        // Re-enabling load-more lets the user scroll again to retry after a
                        // network failure.
                        mProductsListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        Log.e("TAG", "获取数据失败：" + error);
                    }
                });
    }

    /**
     * Zooms the background image as the background drawer is dragged; the other drawer states need
     * no action.
     */
    private void initBg() {
        //设置侧拉响应
        mUserInfoDrawerBg.setOnDrawerState(new OnDrawerState() {
            @Override
            public void onStart(int stage) {

            }

            @Override
            public void onMove(int stage, float ratio) {
                // Scale is 1 + ratio × 0.5, so ratio 0 keeps normal size, 0.4 gives 1.2 and 1
                // gives 1.5.
                mEmployeeDetailIvBg.setScaleX((float) (ratio * 0.5) + 1.0f);
                mEmployeeDetailIvBg.setScaleY((float) (ratio * 0.5) + 1.0f);
            }

            @Override
            public void onClose(int stage) {

            }

            @Override
            public void onOpen(int stage) {

            }

            @Override
            public void onCancel(int stage) {

            }
        });
    }


    /**
     * 获取用户日常生活记录
     */
    private void getDailyLife(String targetId, boolean isLoadMore) {
        // Each call builds a fresh list, adapter and empty view, so anything shown before is
        // discarded.
        mTextRecordListBeanLis = new ArrayList<>();
        mDailyLifeListAdapter = new UserDailyLifeListAdapter(R.layout.adapter_user_daily_life, mTextRecordListBeanLis);
        mUserInfoRvData.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
        mUserInfoRvData.setAdapter(mDailyLifeListAdapter);
        View view = getLayoutInflater().inflate(R.layout.item_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mDailyLifeListAdapter.setEmptyView(view);
        mParams.put("recordUserId", targetId);
        mParams.put("currentPage", "" + mPage);
        mParams.put("token", mToken);
        // The same three values go into the query string, since this request uses GET.
        String url = HttpUrls.GET_DAILY_LIFE + "?recordUserId=" + targetId + "&currentPage=" + mPage + "&token=" + mToken;

        VolleyUtils.stringRequest(mSelf,
                url, mParams,
                Request.Method.GET,
                1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int id, String response) {
                        // The page advances only once a load-more response arrives, so a failed
                        // load-more asks for the same page again.
                        if (isLoadMore) {
                            mPage++;
                        }
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }

                        mDailyLifeListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        try {
                            // fileMap maps record ids to image data; a missing "data" or "fileMap"
                            // throws JSONException, caught below, and the list stays empty.
                            JSONObject fileJsonObject = new JSONObject(response).getJSONObject("data").getJSONObject("fileMap");
                            //找到fileMap对应的图片地址
                            Iterator<String> keys = fileJsonObject.keys();
                            Object obj;
                            Map<String, String> urlMap = new HashMap<>();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                obj = null;
                                try {
                                    obj = fileJsonObject.get(key);
                                } catch (Exception e) {
                                    Log.e("this", "解析异常：" + e.getMessage());
                                }
                                // Each value is stored as its JSON text, so an array stays in
                                // array syntax for the wrapping step below.
                                urlMap.put(key, obj.toString());
                            }

                            //解析数据
                            DailyLifeBean bean = mGson.fromJson(response, DailyLifeBean.class);
                            List<DailyLifeBean.DataBean.TextRecordListBean> textRecordList = bean.data.textRecordList;
                            if (textRecordList != null) {
                                for (int i = 0; i < textRecordList.size(); i++) {
                                    // Wraps the stored text as a JSON object so Gson can parse it
                                    // into ImgUrlBean; an id with no entry gives {"url":null} and
                                    // a null urlList.
                                    String jsonData = "{\"url\":" + urlMap.get(textRecordList.get(i).TEXT_RECORD_ID) + "}";
                                    DailyLifeBean.ImgUrlBean imgUrlBean = mGson.fromJson(jsonData, DailyLifeBean.ImgUrlBean.class);
                                    bean.data.textRecordList.get(i).urlList = imgUrlBean.url;
                                }
                            }
                            // A null list becomes empty so the append, replace and size check
                            // below all work on it.
                            if (bean.data.textRecordList == null) {
                                bean.data.textRecordList = new ArrayList<>();
                            }
                            if (isLoadMore) {
                                mTextRecordListBeanLis.addAll(bean.data.textRecordList);
                                mDailyLifeListAdapter.addData(bean.data.textRecordList);
                            } else {
                                // A refresh replaces the field with the parsed list, which the
                                // adapter then shows.
                                mTextRecordListBeanLis = bean.data.textRecordList;
                                mDailyLifeListAdapter.setList(mTextRecordListBeanLis);
                            }
                            //不足一页时结束加载更多，否则完成本次加载
                            if (bean.data.textRecordList.size() < PAGE_SIZE) {
                                mDailyLifeListAdapter.getLoadMoreModule().loadMoreEnd();
                                showMsg("没有更多了");
                            } else {
                                mDailyLifeListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String error) {
                        // The dialog is dismissed on both paths so a loading indicator never stays
                        // up.
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        showMsg(error);
                        mDailyLifeListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Marks the load as failed, so the adapter shows its retry state rather
                        // than loading.
                        mDailyLifeListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }


    /**
     * Fetches the target's profile details by POST and hands them to setUserInfo; with no target
     * id it shows an error and sends nothing.
     */
    private void geUserInfo() {
        if (TextUtils.isEmpty(mTargetId)) {
            showMsg("用户信息获取失败");
            return;
        }
        OkHttpUtils.post(HttpUrls.EMPLOYEE_ITEM)
                .params("token", SharePrefsUtil.getInstance().getString("sp_token"))
                .params("userId", mTargetId).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                LogUtils.e("sa", "详情：" + response);
                // Parsed without a try block, so malformed JSON would throw inside this callback.
                CenterWorkerDetailBean bean = mGson.fromJson(response, CenterWorkerDetailBean.class);
                if (bean.result) {
                    setUserInfo(bean.data);
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network errors are reported only as a toast of the exception message.
                showMsg(e.getMessage());
            }
        });
    }

    /**
     * Fills the header from the details bean and keeps it, plus the name and portrait URL, for
     * later clicks.
     */
    private void setUserInfo(CenterWorkerDetailBean.DataBean bean) {
        mTargetBean = bean;
        // Concatenating with an empty string shows "null" rather than throwing when stationAddress
        // is missing.
        mUserInfoTvCenter.setText("" + bean.stationAddress);
        //设置电话号码
        if (!TextUtils.isEmpty(bean.phone)) {
            mUserInfoTvTel.setText(bean.phone);
        } else {
            // An empty or null phone shows a placeholder text instead.
            mUserInfoTvTel.setText("用户未填写");
        }
        Random random = new Random();

        mUserInfoTvAddress.setText(bean.address);
        // The assignment inside the call also stores the name used by the group, store and record
        // intents.
        mUserInfoTvName.setText(mTargetName = bean.name);
        random.nextInt(15);
        mUserInfoTvStatus.setText("未开播");
        // These counts come from Random, not the bean: fans 0–49, praise 0–99 and follows 0–19,
        // drawn again each time details load.
        mUserInfoTvNumFans.setText("" + random.nextInt(50));
        mUserInfoTvNumPraise.setText("" + random.nextInt(100));
        mUserInfoTvNumFollow.setText("" + random.nextInt(20));
        mPortraitUrl = bean.ylziduan1;
        if (!TextUtils.isEmpty(mPortraitUrl)) {
            // The field holds a file name joined to the base URL and upload path; for example
            // "a.jpg" becomes base + "uploadFiles/uploadImgs/a.jpg".
            mPortraitUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + mPortraitUrl;
            ImageUtil.loadUrlWithRadius(mSelf,
                    mPortraitUrl,
                    mEmployeeDetailIvPortrait,
                    Constants.IMAGE_CIRCLE,
                    80.0F);
            //增加大图浏览
            mEmployeeDetailIvPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);
                    //当前显示的第一张
                    intent.putExtra("ID", 0);
                    //要显示的图片数组——需要转成String数组。
                    intent.putExtra("urls", new String[]{mPortraitUrl});
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Handles the header buttons; the group, store and record targets all rely on mTargetId and
     * mTargetName from initView and setUserInfo.
     */
    @OnClick({R.id.userInfo_tv_follow, R.id.userInfo_tv_chat_group, R.id.userInfo_tv_status, R.id.userInfo_iv_back,
            R.id.userInfo_tv_record, R.id.userInfo_tv_chat, R.id.userInfo_iv_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //采取统一的跳转Activity模板，通过ID和actionTag跳转
            case R.id.userInfo_iv_back:
                finish();
                break;
            case R.id.userInfo_iv_more:
                mUserInfoDrawer.openDrawer(4);
                break;
            case R.id.userInfo_tv_chat_group:
                // The group and store buttons open the same host activity and differ only in the
                // action_tag they pass.
                intent = new Intent(mSelf, HostFragmentActivity.class);
                intent.putExtra("action_tag", "personal_store_groups");
                intent.putExtra("item_id", mTargetId);
                intent.putExtra("item_name", mTargetName);
                startActivity(intent);
                break;
            case R.id.userInfo_tv_follow:
                //跳转个人主页
                intent = new Intent(mSelf, HostFragmentActivity.class);
                intent.putExtra("action_tag", "personal_store");
                intent.putExtra("item_id", mTargetId);
                intent.putExtra("item_name", mTargetName);
                startActivity(intent);
                break;
            case R.id.userInfo_tv_record:
                // Ignored until details have loaded, because the extras below read rights and
                // station fields from mTargetBean.
                if (mTargetBean == null) {
                    break;
                }
                intent = new Intent(mSelf, EmployeeWorkRecordActivity.class);
                //往下传递数据
                intent.putExtra("sp_id", mTargetId);
                intent.putExtra("sp_user_name", mTargetName);
                intent.putExtra("sp_right", mTargetBean.rights);
                intent.putExtra("sp_station_address", mTargetBean.stationAddress);
                intent.putExtra("sp_station_id", mTargetBean.stationId);
                startActivity(intent);
                break;
            case R.id.userInfo_tv_chat:
                // Opens a private one-to-one conversation with the target user through the chat
                // library's router.
                RouteUtils.routeToConversationActivity(mSelf, Conversation.ConversationType.PRIVATE, mTargetId);
                break;
            case R.id.userInfo_tv_status:
                //查看是否安装抖音
                boolean installed = checkAppInstalled(mSelf, "com.ss.android.ugc.aweme");
                if (installed) {
                    // The intent carries only a data URI, so the system picks whichever activity
                    // handles that scheme.
                    Intent mainIntent = new Intent();
                    //跳转指定抖音ID界面
                    Uri uri = Uri.parse("snssdk1128://user/profile/1000000000000001");
                    mainIntent.setData(uri);
                    startActivity(mainIntent);
                } else {
                    Toast.makeText(mSelf, "未安装此应用", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断apk是否安装
     */
    private boolean checkAppInstalled(Context context, String pkgName) {
        // Scans the installed packages for an exact name match; a null or empty name, or an empty
        // package list, returns false.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        // Flag 0 asks for no extra package details; on Android 11 and later the list holds only
        // packages visible to this app.
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        if (packageInfo == null || packageInfo.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packageInfo.size(); i++) {
            if (pkgName.equals(packageInfo.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }
}
