/*
 * Shows the user's points balance, available heart count and a two-column grid of store products,
 * and sends header and row taps to other screens. onCreate builds the adapter before initView.
 * initView first paints cached values from SharePrefsUtil, then fires three Volley requests whose
 * callbacks overwrite the points text, the heart count and the product list. The product grid
 * pages through results with mCurrentPage, which fresh loads and load-more calls share and which a
 * failed load-more rolls back. The header background is transparent while the screen is resumed
 * and goes to alpha 225 on pause and destroy.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.BalanceBean;
import com.valritra.app.bean.IntegralBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.wxapi.ExpensesRecordActivity;
import com.valritra.app.wxapi.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralActivity extends BaseActivity {
    private static String TAG = "IntegralActivity";
    @BindView(R.id.header_rl)
    RelativeLayout mHeaderRlRoot;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.tv_integral)
    TextView mTvIntegnal; //积分
    @BindView(R.id.tv_redHeart)
    TextView mTvRedHeart; //红心
    @BindView(R.id.integral_rv)
    RecyclerView mIntegralRv;
    /**
     * Kept as the Context for the grid, intents and requests; it is assigned in onCreate before
     * inAdapter, which needs it for the layout manager.
     */
    private IntegralActivity mSelf;
    private Gson mGson;
    /**
     * Heart total shown in mTvRedHeart. It starts from the cached EXT_HEARTS value and is replaced
     * by the sum from getIntegral when that response passes its checks.
     */
    private int mHeart;
    private String mUserId;
    private ProductsListAdapter mProductsListAdapter;
    private static int PAGE_SIZE = 20;
    /**
     * Number of the last requested product page, counting from 1. A fresh load sets it to 1, each
     * load-more adds 1 before its request, and a failed load-more subtracts it again.
     */
    private int mCurrentPage; //当前页
    private int mPage = 3;
    /**
     * Backing list handed to ProductsListAdapter; getProducts mutates this same instance, so item
     * clicks index into it by adapter position.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        mHeaderTvTitle.setText("我的积分");
        mHeaderTvSave.setText("账单");
        // mSelf and mGson are set before inAdapter and initView, because the grid layout manager,
        // the requests and their callbacks all use them.
        mSelf = this;
        mGson = new Gson();
        setStatusBarTextColor(true);
        // The adapter is attached first because initView ends in getProducts, whose callback
        // writes to mProductsListAdapter.
        inAdapter();
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("我的积分");
        // The header starts fully transparent; onResume keeps it at alpha 0, and onPause or
        // onDestroy raise it to 225.
        mHeaderRlRoot.getBackground().setAlpha(0);
        // The heart request is sent before the cached count is read, so the cached value is
        // painted at once and is replaced only if the response brings a non-empty list.
        getIntegral();
        mHeart = SharePrefsUtil.getInstance().getInt("EXT_HEARTS");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        String balance = SharePrefsUtil.getInstance().getString("sp_balance");
        // An empty or missing cached balance shows as 0 until getBalance returns.
        if (TextUtils.isEmpty(balance)){
            balance = "0";
        }
        mTvIntegnal.setText(balance + "");
        setIntegralNumber(mHeart);
        getBalance();
        // false means a fresh load: page 1 is requested and it replaces any items in the grid.
        getProducts(false);
    }

    private void inAdapter() {
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mProductsBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mSelf, 2);
        mIntegralRv.setLayoutManager(gridLayoutManager);
        mIntegralRv.setAdapter(mProductsListAdapter);
        // Load-more asks for the next page; setAutoLoadMore(false) below keeps it from being
        // triggered automatically.
        mProductsListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProducts(true);
            }
        });
        mProductsListAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mSelf, ProductsDetailActivity.class);
                // The size check skips positions the backing list does not hold, e.g. position 5
                // while only 4 items are loaded.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    intent.putExtra("item_id", mProductsBeanList.get(position).id);
                    // minPrice is passed as a String by concatenating it with an empty string.
                    intent.putExtra("item_price", "" + mProductsBeanList.get(position).minPrice);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 余额
     */
    private void getBalance() {
        Map<String, String> params = new HashMap<>();
        // All three request values come from the cached login data in SharePrefsUtil.
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("userType", SharePrefsUtil.getInstance().getString("sp_userType"));
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        VolleyUtils.stringRequest(mSelf, HttpUrls.USER_BALANCE, params,
                Request.Method.POST,
                1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String ur, int requstCode, String result) {
                        BalanceBean commonBean = mGson.fromJson(result, BalanceBean.class);
                        // Only a true result flag with a non-null data block updates the points
                        // text; otherwise the cached balance shown by initView stays.
                        if (commonBean.result){
                            if (commonBean.data != null){
                                String balance = "我的积分：" + commonBean.data.REMAIN;
                                SpannableString spannableString = new SpannableString(balance);
                                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(25, true);
                                spannableString.setSpan(sizeSpan, 5, balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The view gets the plain REMAIN value, e.g. a REMAIN of 120 shows
                                // as "120".
                                mTvIntegnal.setText(commonBean.data.REMAIN + "");
                            }
                        }
                        LogUtils.e(TAG, "结果：" + result);
                    }

                    @Override
                    public void onFailure(String url, int requstCode, String error) {
                        LogUtils.e(TAG, "结果：" + error);
                    }
                });
    }

    /**
     * 获取可用爱心数量
     */
    private void getIntegral() {
        // No body parameters are sent: the user id is appended to the URL and the call goes out as
        // GET.
        HashMap<String, String> params = new HashMap<>();
        VolleyUtils.postRequest(mSelf, HttpUrls.VOLUNTEER_ACTIVITY_INTEGRAL +
                        SharePrefsUtil.getInstance().getString("sp_id"),
                params, Request.Method.GET,
                1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int stateCode, String result) {
                        IntegralBean commonBean = mGson.fromJson(result, IntegralBean.class);
                        // Requires code 200 and at least one entry, so an empty list leaves the
                        // previous count on screen rather than showing 0.
                        if (commonBean.code == 200 && commonBean.data != null && commonBean.data.size() > 0) {
                            mHeart = 0;
                            // The total is the sum of num over all entries, e.g. entries with num
                            // 3 and 5 give 8.
                            for (int i = 0; i < commonBean.data.size(); i++) {
                                mHeart += commonBean.data.get(i).num;
                            }
                            setIntegralNumber(mHeart);
                        }
                        LogUtils.e(TAG, "结果：" + result);
                    }

                    @Override
                    public void onFailure(String url, int stateCode, String error) {
                        LogUtils.e(TAG, "结果：" + error);
                    }
                });
    }

    /**
     * 获取商品列表
     */
    private void getProducts(boolean loadMore) {
        Map params = new HashMap<>();
        // Page state changes before the request. With pages 1 and 2 loaded, a load-more asks for
        // page 3, while a fresh load always asks for page 1.
        if (loadMore) {
            mCurrentPage++;
        } else {
            mCurrentPage = 1;
        }
        params.put("currentPage", mCurrentPage + "");
        VolleyUtils.stringRequest(mSelf, HttpUrls.STORE_PRODUCT_SEARCH, params,
                Request.Method.POST,
                2,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int stateCode, String result) {
                        LogUtils.e("TAG", "获取数据成功：" + result);
                        // Parse errors are logged and the grid keeps its previous items; a
                        // load-more marks the load failed so that it can be retried.
                        try {
                            ProductsListBean resultBean = mGson.fromJson(result, ProductsListBean.class);
                            if (resultBean.result) {
                                // A fresh load replaces the whole list. A load-more appends the
                                // new page to the backing list that the adapter shares.
                                if (!loadMore) {
                                    mProductsBeanList.clear();
                                    mProductsBeanList.addAll(resultBean.data);
                                    // setList receives the same list reference that was just
                                    // cleared and refilled.
                                    mProductsListAdapter.setList(mProductsBeanList);
                                } else {
                                    mProductsBeanList.addAll(resultBean.data);
                                    mProductsListAdapter.notifyDataSetChanged();
                                }
                                // A page shorter than 10 items counts as the last one. For
                                // example, 7 items end loading and show the no-more message, while
                                // 20 items mark this load complete so another can follow.
                                if (resultBean.data != null && resultBean.data.size() < 10) {
                                    mProductsListAdapter.getLoadMoreModule().loadMoreEnd();
                                    showMsg("没有更多了");
                                } else {
                                    mProductsListAdapter.getLoadMoreModule().loadMoreComplete();
                                }

                            } else {
                                showMsg(resultBean.msg);
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "获取数据异常：" + e.getMessage());
                            // Only a load-more rolls back: page 3 returns to 2, so the retry asks
                            // for page 3 again. A failed fresh load stays on page 1.
                            if (loadMore) {
                                mCurrentPage--;
                                mProductsListAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String url, int stateCode, String error) {
                        Log.e("TAG", "获取数据失败：" + error);
                        // Network failure is handled like a parse error: a load-more returns
                        // mCurrentPage to the last loaded page and offers a retry, while a fresh
                        // load leaves the grid as it was.
                        if (loadMore) {
                            mCurrentPage--;
                            mProductsListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * One handler serves every listed header and row tap, picking the target screen by the clicked
     * view's id.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.rl_integral_recharge, R.id.rl_integral_product,
            R.id.rl_integral_activity, R.id.tv_exchange_rule, R.id.tv_heart_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                // intent is declared in this case and reused by the later cases, since all cases
                // of a switch share one scope; each later case assigns it before use.
                Intent intent = new Intent(this, ExpensesRecordActivity.class);
                intent.putExtra("web_title", "账单");
                startActivity(intent);
                break;
            case R.id.rl_integral_activity:
                intent = new Intent(mSelf, HostFragmentActivity.class);
                intent.putExtra("action_tag", "sp_activity");
                intent.putExtra("only_join", "only_join");
                startActivity(intent);
                break;
            case R.id.rl_integral_product:
                intent = new Intent(mSelf, ProductsActivity.class);
                intent.putExtra("title", "积分商城");
                startActivity(intent);
                break;
            case R.id.rl_integral_recharge:
                intent = new Intent(mSelf, PayActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exchange_rule:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("web_title", "规则说明");
                intent.putExtra("web_url", "http://www.app-site.example/loveExplain.html");
                startActivity(intent);
                break;
            case R.id.tv_heart_record:
                intent = new Intent(mSelf, HeartRecordListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示可用爱心数量
     */
    private void setIntegralNumber(int heart) {
        // Builds the label around the count, e.g. a count of 8 gives the prefix, then 8, then the
        // unit character and a trailing space; the TextView receives this plain string.
        String number = "可用爱心：" + heart + "个 ";
        SpannableString spannableString = new SpannableString(number);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(25, true);
        spannableString.setSpan(sizeSpan, 2, number.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRedHeart.setText(number + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the header background to alpha 225 while the screen is not in front, then sets that
        // drawable back on the header.
        Drawable mDrawable = mHeaderRlRoot.getBackground();
        mDrawable.setAlpha(225);
        mHeaderRlRoot.setBackground(mDrawable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Drawable mDrawable = mHeaderRlRoot.getBackground();
        // Returns the header to alpha 0 each time the screen comes back, undoing onPause.
        mDrawable.setAlpha(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Applies the same alpha 225 as onPause once more as the screen is destroyed.
        Drawable mDrawable = mHeaderRlRoot.getBackground();
        mDrawable.setAlpha(225);
        mHeaderRlRoot.setBackground(mDrawable);
    }
}
