/*
 * Shows a paged list of daily-life text records, either the logged-in user's own or another
 * person's named in the launching intent, and only in the own-user case offers a button to the
 * publish screen. onCreate sets up the adapter, the header, pull-to-refresh and load-more in that
 * order, and initView then fetches the first page. Every fetch goes through getDailyLife, which
 * either replaces the list (first load, pull-to-refresh, or a RefreshDataEvent tagged agedDetail)
 * or appends to it (load more). mPage holds the last page loaded, and load-more is switched off
 * during a refresh and back on when the request answers. The activity registers with the default
 * EventBus while initialising and unregisters in onDestroy.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.DailyLifeListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.DailyLifeBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyLifeListActivity extends BaseActivity {

    @BindView(R.id.daily_life_tv_name)
    TextView mDailyLifeTvName;
    @BindView(R.id.daily_life_iv_back)
    ImageView mDailyLifeIvBack;
    @BindView(R.id.daily_life_list_rv)
    RecyclerView mDailyLifeListRv;
    @BindView(R.id.daily_life_list_srl)
    SwipeRefreshLayout mDailyLifeListSRL;
    @BindView(R.id.daily_life_list_iv_add)
    ImageView mDailyLifeIvAdd;
    /**
     * Kept as the Context for the layout manager, the loading dialog, network requests and
     * intents.
     */
    private DailyLifeListActivity mSelf;
    private AlertLoadingDialog mDialog;
    /**
     * Number of the last page loaded; load more asks for mPage + 1 and only increments it once a
     * response arrives, so a failed request leaves it unchanged.
     */
    private int mPage = 1;
    private Gson mGson = new Gson();
    /**
     * A page with fewer records than this ends paging: 7 records stops load-more, while 10 allows
     * another request.
     */
    private int PAGE_SIZE = 10;
    /**
     * Reused for every request; the same three keys are overwritten each time.
     */
    private Map<String, String> mParams = new HashMap<>();
    private String mToken;
    private DailyLifeListAdapter mDailyLifeListAdapter;
    /**
     * Backing list: replaced by the parsed list on refresh, appended to on load more.
     */
    private List<DailyLifeBean.DataBean.TextRecordListBean> mTextRecordListBeanLis;
    /**
     * Id and name of the person whose records are shown, taken from the intent or, when no name is
     * passed, from the user's own stored profile.
     */
    private String mTargetId;
    private String mTargetName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_life_list);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);

        mSelf = this;

        // The adapter must exist before the refresh and load-more setup use its load-more module,
        // and before initView starts the first request whose response fills it.
        initAdapter();
        initView();
        initRefreshLayout();
        initLoadMore();

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mTextRecordListBeanLis = new ArrayList<>();
        mDailyLifeListAdapter = new DailyLifeListAdapter(R.layout.adapter_daily_life, mTextRecordListBeanLis);
        mDailyLifeListRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mDailyLifeListRv.setAdapter(mDailyLifeListAdapter);
        // Shown by the adapter in place of rows while the list is empty, filling the whole
        // RecyclerView.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDailyLifeListAdapter.setEmptyView(emptyView);
    }


    private void initView() {

        // The check avoids registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //非只读模式进入时，清除生活动态的提示标志并通知
        if (!getIntent().getBooleanExtra("is_read_only", false)) {
            //SharedPreferences中取消生活动态的标志
            SharePrefsUtil.getInstance().putBoolean("sp_life_moment", false);
            EventBus.getDefault().post(new JPushMessageEvent(EventBusConfig.JPUSH_MSG_TAG_5031));
        }
        mTargetId = getIntent().getStringExtra("item_id");
        mTargetName = getIntent().getStringExtra("item_name");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");

        String textName;
        // No item_name means the user is looking at their own records, so any id from the intent
        // is replaced by the stored one and the add button stays visible.
        if (mTargetName == null) {
            mTargetId = SharePrefsUtil.getInstance().getString("sp_id");
            mTargetName = SharePrefsUtil.getInstance().getString("sp_user_name");
            textName = "我的生活";
        } else {
            textName = mTargetName + "——生活记录";
            mDailyLifeIvAdd.setVisibility(View.GONE);//查看他人时只能查看，不能发表
        }
        mDailyLifeTvName.setText(textName);

        // The first load takes the refresh path with mPage at 1, so it replaces the list.
        getDailyLife(mTargetId, false);
        mDialog = new AlertLoadingDialog(mSelf);
        mDialog.builder().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsg(RefreshDataEvent event) {
        // This reloads as a refresh, so the list is replaced and mPage is reset to 1.
        if ("agedDetail".equals(event.ActionTAG)) {
            mPage = 1;
            getDailyLife(mTargetId, false);
        }
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        // Spinner colour is the RGB triple 47, 223, 189.
        mDailyLifeListSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        mDailyLifeListSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load more is off while page 1 is reloaded, so a scroll cannot ask for mPage + 1
                // while mPage is being reset; both request callbacks switch it back on.
                mDailyLifeListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPage = 1;
                getDailyLife(mTargetId, false);
            }
        });
    }

    /**
     * 初始化加载更多
     */
    private void initLoadMore() {
        mDailyLifeListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDailyLife(mTargetId, true);
            }
        });
        // Auto load fetches the next page when the list is scrolled to its end, but not when the
        // first page does not fill the screen.
        mDailyLifeListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mDailyLifeListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Requests one page of records for the given user id: mPage when isLoadMore is false, mPage +
     * 1 when true, so after pages 1 and 2 mPage is 2 and load more asks for page 3.
     */
    private void getDailyLife(String id, final boolean isLoadMore) {
        int page = isLoadMore ? mPage + 1 : mPage;
        mParams.put("recordUserId", id);
        mParams.put("currentPage", page + "");
        mParams.put("token", mToken);
        // The same three values go both into this query string and into mParams.
        String urlData = HttpUrls.GET_DAILY_LIFE + "?recordUserId=" + id + "&currentPage=" + page + "&token=" + mToken;
        VolleyUtils.stringRequest(mSelf, urlData, mParams, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int responseCode, String responseInfo) {

                if (isLoadMore) {
                    // The page number advances as soon as a response arrives, before its body is
                    // parsed.
                    mPage++;
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                mDailyLifeListSRL.setRefreshing(false);
                mDailyLifeListAdapter.getLoadMoreModule().setEnableLoadMore(true);

                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    // Holds, per record id, the JSON value listing that record's images,
                    // separately from the record list.
                    JSONObject jsonObj = jsonObjectData.getJSONObject("fileMap");//获取fileMap后面的那段json数据
                    Map<String, String> fileMap = new HashMap<>();
                    //遍历json对象
                    Iterator<String> keys = jsonObj.keys();
                    // Each value is stored through toString, so an array keeps its JSON text for
                    // re-parsing below.
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = null;
                        try {
                            value = jsonObj.get(key);
                        } catch (Exception e) {
                            Log.e("this", "解析异常：" + e.getMessage());
                        }
                        fileMap.put(key, value.toString());
                    }
                    // The whole response is parsed again with Gson for the record list; the image
                    // map was read by hand above.
                    DailyLifeBean dailyLifeBean = mGson.fromJson(responseInfo, DailyLifeBean.class);
                    // An absent list becomes empty, so the size check and the list updates below
                    // work on a page with no records.
                    if (dailyLifeBean.data.textRecordList == null) {
                        dailyLifeBean.data.textRecordList = new ArrayList<>();
                    }
                    List<DailyLifeBean.DataBean.TextRecordListBean> textRecordList = dailyLifeBean.data.textRecordList;
                    if (textRecordList != null) {
                        for (int i = 0; i < textRecordList.size(); i++) {

                            //给urlList重新赋值
                            String url = "{\"url\":" + fileMap.get(textRecordList.get(i).TEXT_RECORD_ID) + "}";
                            DailyLifeBean.ImgUrlBean GbImgUrlBean = mGson.fromJson(url, DailyLifeBean.ImgUrlBean.class);
                            dailyLifeBean.data.textRecordList.get(i).urlList = GbImgUrlBean.url;

                        }
                    }

                    if (isLoadMore) {
                        //加载更多
                        mTextRecordListBeanLis.addAll(dailyLifeBean.data.textRecordList);
                        mDailyLifeListAdapter.addData(dailyLifeBean.data.textRecordList);
                    } else {
                        //针对下拉刷新，第一次加载数据,默认加载也属于下拉刷新
                        mTextRecordListBeanLis = dailyLifeBean.data.textRecordList;
                        mDailyLifeListAdapter.setList(mTextRecordListBeanLis);
                    }

                    // With 20 records in all, pages 1 and 2 return 10 each and call
                    // loadMoreComplete, and page 3 returns 0 and ends paging with a message.
                    if (dailyLifeBean.data.textRecordList.size() < PAGE_SIZE) {
                        mDailyLifeListAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mDailyLifeListAdapter.getLoadMoreModule().loadMoreComplete();//未到底，完成加载更多（恢复加载更多标志）
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body marks the load as failed.
                    mDailyLifeListAdapter.getLoadMoreModule().loadMoreFail();
                }

            }

            @Override
            public void onFailure(String tag, int responseCode, String responseInfo) {
                // Failure shows the server's message, stops the spinner and marks load more failed
                // while re-enabling it, so a later load-more attempt can ask again for the same
                // page.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                showMsg(responseInfo);
                mDailyLifeListSRL.setRefreshing(false);
                mDailyLifeListAdapter.getLoadMoreModule().setEnableLoadMore(true);//请求失败，重新允许加载更多
                mDailyLifeListAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }


    @OnClick({R.id.daily_life_iv_back, R.id.daily_life_list_iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daily_life_iv_back:
                finish();
                break;

            case R.id.daily_life_list_iv_add:
                // Reached only in own-user mode, since the add icon is hidden when viewing someone
                // else.
                Intent intent = new Intent(mSelf, PublishDailyLiveActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
