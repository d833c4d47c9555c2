/*
 * Shows the user's points screen: a balance figure, a heart count and a paged list of redeemable
 * products. onCreate binds the views and builds the list adapter, then initView fills both
 * counters from stored preferences and sends three requests that refresh them and load the first
 * product page. mPage and mProductsList are shared by the first load and the adapter's load-more
 * callback, so each successful product response advances the page and then either replaces or
 * extends the list. Clicks on the header and row views all go through onViewClicked, which opens
 * other screens or closes this one.
 */
package com.base.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.base.adapter.ProductsRecommendedAdapter;
import com.base.bean.BalanceBean;
import com.base.bean.ProductsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.valritra.app.activity.WebActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dorbelor.model.IntegralBean;
import com.valritra.app.wxapi.PayActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//积分
public class IntegralActivity extends BaseActivity {
    @BindView(R.id.header_rl)
    RelativeLayout mHeaderRlRoot;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    /**
     * Holds this activity as the Context for intents, the layout manager and requests. It is
     * assigned in onCreate before inAdapter runs, because inAdapter already needs it.
     */
    private IntegralActivity mSelf;
    @BindView(R.id.tv_integral)
    TextView mTvIntegnal;
    @BindView(R.id.tv_redHeart)
    TextView mTvRedHeart;
    /**
     * Starts from the stored EXT_HEARTS preference and is replaced by the summed records when
     * getIntegral succeeds.
     */
    private int mHeart;//获取到的积分
    @BindView(R.id.integral_rv)
    RecyclerView mIntegralRv;
    private ProductsRecommendedAdapter mProductsRecommendedAdapter;
    /**
     * The adapter is built on this same instance, and the item click handler looks products up in
     * it by position, so it must hold exactly what the adapter shows.
     */
    private List<ProductsBean.DataBean> mProductsList = new ArrayList<>();//商品信息列表
    /**
     * Compared with the size of each received page to decide whether another page may exist.
     */
    private static int PAGE_SIZE = 20;//加载数量
    /**
     * Starts at 1 and is incremented only after a successful product response, so the next
     * load-more asks for the following page.
     */
    private int mPage = 1;//请求第几页
    private Gson mGson;
    /**
     * Read from the sp_id preference in initView and stays null until then.
     */
    private String mUserId;
    private static String TAG = "IntegralActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        mHeaderTvTitle.setText("我的积分");
        mHeaderTvSave.setText("账单");
        // mSelf and mGson must be set before inAdapter and initView, because the adapter setup and
        // every request callback use them.
        mSelf = this;
        mGson = new Gson();
        setStatusBarTextColor(true);
        // The adapter is attached before initView starts any request, so the first product
        // response already has an adapter to fill.
        inAdapter();
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("我的积分");
        // The header background starts fully transparent. onPause and onDestroy raise it to alpha
        // 225 and onResume clears it again.
        mHeaderRlRoot.getBackground().setAlpha(0);
        // The heart request is sent before mHeart is read from preferences. The stored count is
        // shown first and is replaced by the response sum only if that request succeeds.
        getIntegral();
        mHeart = SharePrefsUtil.getInstance().getInt("EXT_HEARTS");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        //  get balance
        String sp_balance_str = SharePrefsUtil.getInstance().getString("sp_balance");
        // A missing or empty stored balance is shown as 0 until getBalance replies.
        if (TextUtils.isEmpty(sp_balance_str)) sp_balance_str = "0";
        mTvIntegnal.setText("" + sp_balance_str);
        setIntegralNumber(mHeart);
        getBalance();
        // The first load passes isProduct false, so the response replaces the list. mPage is still
        // 1 at this point.
        getProduct(false, mPage, mUserId);
    }

    /**
     * Builds the product list: a single-column grid, item clicks that open a detail screen for the
     * tapped product, and automatic load-more that calls getProduct in append mode.
     */
    private void inAdapter() {
        mProductsRecommendedAdapter = new ProductsRecommendedAdapter(R.layout.adapter_products_recommended, mProductsList);
        // A span count of 1 lays the grid out as one vertical column.
        GridLayoutManager manager = new GridLayoutManager(mSelf, 1);
        mIntegralRv.setLayoutManager(manager);
        mIntegralRv.setAdapter(mProductsRecommendedAdapter);
        mProductsRecommendedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mSelf, ProductsDetailActivity.class);
                // The product is passed as a Serializable extra, so ProductsBean.DataBean must be
                // castable to Serializable or this cast throws ClassCastException.
                intent.putExtra("productBean", (Serializable) mProductsList.get(position));
                startActivity(intent);
            }
        });
        //添加加载更多的监听
        mProductsRecommendedAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passes the current mPage, which the previous successful response has already
                // advanced.
                getProduct(true, mPage, mUserId);
            }
        });
        mProductsRecommendedAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this off, load-more is not triggered when the first page does not fill the screen.
        mProductsRecommendedAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Posts the stored user id, user type and token to the balance endpoint. When the result flag
     * is true and data is present, REMAIN replaces the balance text that was set from preferences.
     * A failure is only logged.
     */
    private void getBalance() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("userType", SharePrefsUtil.getInstance().getString("sp_userType"));
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        VolleyUtils.stringRequest(mSelf, HttpUrls.USER_BALANCE, params,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int requestId, String response) {
                    BalanceBean bean = mGson.fromJson(response, BalanceBean.class);
                    if (bean.result && bean.data != null) {
                        String text_balance = "我的积分：" + bean.data.REMAIN;
                        SpannableString spannableString = new SpannableString(text_balance);
                        AbsoluteSizeSpan e = new AbsoluteSizeSpan(25, true);
                        spannableString.setSpan(e, 5, text_balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvIntegnal.setText("" + bean.data.REMAIN);
                    }
                    LogUtil.e(TAG, "结果：" + response);
                }

                @Override
                public void onFailure(String url, int requestId, String response) {
                    LogUtil.e(TAG, "结果：" + response);
                }
            });
    }

    /**
     * Sends a GET request whose URL is the integral endpoint with the stored user id appended. The
     * params map stays empty.
     */
    private void getIntegral() {
        HashMap<String, String> params = new HashMap<>();
        VolleyUtils.postRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_INTEGRAL + SharePrefsUtil.getInstance().getString("sp_id"),
                params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestId, String response) {
                        IntegralBean bean = mGson.fromJson(response, IntegralBean.class);
                        // Only a code of 200 with at least one record changes the count. Any other
                        // reply leaves the earlier value on screen.
                        if (bean.code == 200 && bean.data != null && bean.data.size() > 0) {
                            // The count is reset and then summed over the records. For example,
                            // records with num 3, 5 and 2 give mHeart 10, which replaces the
                            // preference value.
                            mHeart = 0;
                            for (int i = 0; i < bean.data.size(); i++) {
                                mHeart = mHeart + bean.data.get(i).num;
                            }
                            setIntegralNumber(mHeart);
                        }
                        LogUtil.e(TAG, "结果：" + response);
                    }

                    @Override
                    public void onFailure(String url, int requestId, String response) {
                        LogUtil.e(TAG, "结果：" + response);
                    }
                });
    }

    //获取积分商城列表
    private void getProduct(boolean isProduct, int pageNumber, String USERID) {
        // When isProduct is false the response replaces the list, and when it is true the response
        // is appended. pageNumber is sent as a string.
        Map<String, String> params = new HashMap<>();
        params.put("userId", USERID);//已登录状态   传入用户登录获取的ID
        params.put("pageNumber", "" + pageNumber);
        VolleyUtils.stringRequest(mSelf, HttpUrls.PRODUCT_SEARCH, params, Request.Method.POST, 2,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestId, String response) {
                        ProductsBean bean = mGson.fromJson(response, ProductsBean.class);
                        if (bean.result) {
                            // The page advances before the data is handled. A failed or
                            // unsuccessful response leaves mPage unchanged, so the next attempt
                            // asks for the same page again.
                            mPage++;
                            if (!isProduct) {//最新商品
                                // The shared list is refilled in place and handed to the adapter,
                                // so the click handler and the adapter keep pointing at the same
                                // data.
                                mProductsList.clear();
                                mProductsList.addAll(bean.data);
                                mProductsRecommendedAdapter.setList(mProductsList);
                            } else {
                                mProductsList.addAll(bean.data);
                                // Extends the list the adapter already holds, then refreshes the
                                // whole view.
                                mProductsRecommendedAdapter.notifyDataSetChanged();
                            }
                            // This checks the page just received, not the whole accumulated list.
                            // For example, a page of 12 items ends loading, while a full page of
                            // 20 keeps load-more open.
                            if (bean.data.size() < PAGE_SIZE) {
                                // loadMoreEnd stops further automatic loads. loadMoreComplete,
                                // below, lets the next scroll to the end trigger another request.
                                mProductsRecommendedAdapter.getLoadMoreModule().loadMoreEnd();
                                showMsg("没有更多了");
                            } else {
                                mProductsRecommendedAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            // A response with a false result flag shows the server's msg and
                            // changes nothing else.
                            showMsg(bean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestId, String response) {
                        showMsg(response);
                    }
                });
    }

    /**
     * One handler serves all seven click targets. IntegralActivity_ViewBinding attaches it to each
     * of these ids.
     */
    @OnClick({R.id.rl_integral_recharge, R.id.rl_integral_product, R.id.rl_integral_activity, R.id.header_ll_back, R.id.header_tv_save, R.id.tv_exchange_rule, R.id.tv_heart_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_integral_recharge://充值
                startActivity(new Intent(mSelf, PayActivity.class));
                break;
            case R.id.rl_integral_product://积分商城
                Intent intent_recharge = new Intent(mSelf, ProductsActivity.class);
                intent_recharge.putExtra("title", "积分商城");
                startActivity(intent_recharge);
                break;
            case R.id.rl_integral_activity://活动
                Intent intent_activity = new Intent(mSelf, HostFragmentActivity.class);
                // Passes two fixed string extras to HostFragmentActivity.
                intent_activity.putExtra("action_tag", "sp_activity");
                intent_activity.putExtra("only_join", "only_join");
                startActivity(intent_activity);
                break;
            case R.id.header_ll_back://返回
                finish();
                break;
            case R.id.header_tv_save://账单
                // Uses this rather than mSelf; both refer to the same activity.
                Intent intent = new Intent(this, ExpensesRecordActivity.class);
                intent.putExtra("web_title", "账单");
                startActivity(intent);
                break;
            case R.id.tv_exchange_rule:
                // Opens the web screen with a fixed title and page address passed as extras.
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("web_title", "规则说明");
                intent1.putExtra("web_url", "http://www.rules-site.example/loveExplain.html");
                startActivity(intent1);
                break;
            case R.id.tv_heart_record:
                startActivity(new Intent(mSelf, HeartRecordListActivity.class));
                break;
        }
    }

    /**
     * Builds the heart label with a trailing space after 个. For a number of 12 it shows 可用爱心：12个
     * as plain text.
     */
    private void setIntegralNumber(int number) {//设置积分
        String text_integral = "可用爱心：" + number + "个 ";
        SpannableString spannableString = new SpannableString(text_integral);
        AbsoluteSizeSpan e = new AbsoluteSizeSpan(25, true);
        spannableString.setSpan(e, 2, text_integral.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRedHeart.setText("" + text_integral);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the header background to alpha 225 out of 255 when the screen leaves the
        // foreground. onResume makes it transparent again.
        Drawable background = mHeaderRlRoot.getBackground();
        background.setAlpha(225);
        mHeaderRlRoot.setBackground(background);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHeaderRlRoot.getBackground().setAlpha(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Applies the same alpha-225 background as onPause when the activity is destroyed.
        Drawable background = mHeaderRlRoot.getBackground();
        background.setAlpha(225);
        mHeaderRlRoot.setBackground(background);
    }

}
