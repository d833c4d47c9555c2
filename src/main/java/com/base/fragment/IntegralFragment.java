/*
 * Shows the user's balance and heart count with a paged list of recommended products, and opens
 * other screens on taps. Creating the view inflates the layout and binds views through
 * ButterKnife. initView then fills both counters from cached preferences and fires three requests:
 * getBalance and getIntegral overwrite the counters, and getProduct loads product pages into
 * mProductsList, which the adapter displays. mPage advances after each successful page, and every
 * load-more asks for whatever page it holds. The counter response handlers stop if the views were
 * already unbound.
 */
package com.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.valritra.app.wxapi.ExpensesRecordActivity;
import com.valritra.app.activity.HeartRecordListActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.IntegralActivity;
import com.valritra.app.activity.ProductsActivity;
import com.valritra.app.activity.ProductsDetailActivity;
import com.base.adapter.ProductsRecommendedAdapter;
import com.valritra.app.bean.BalanceBean;
import com.valritra.app.base.ProductsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.bean.IntegralBean;
import com.valritra.app.wxapi.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的积分类
 */
public class IntegralFragment extends BaseFragment {
    private View mContentView;
    private Gson mGson;
    private IntegralFragment mSelf;
    /**
     * Heart count shown in mTvRedHeart; it starts from the cached EXT_HEARTS preference and is
     * replaced by the server sum in getIntegral.
     */
    private int mHeart;
    private static String TAG = IntegralActivity.class.getSimpleName();
    @BindView(R.id.tv_integral)
    TextView mTvIntegnal;
    @BindView(R.id.tv_redHeart)
    TextView mTvRedHeart;
    // 推荐
    @BindView(R.id.integral_rv)
    RecyclerView mIntegralRv;
    Unbinder unbinder;
    private ProductsRecommendedAdapter mProductsRecommendedAdapter;
    /**
     * Shared with the adapter: item clicks index into it, and a first load clears and refills it.
     */
    private List<ProductsListBean.DataBean> mProductsList = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and grows by one after each successful response, whether
     * first load or load-more.
     */
    private int mPage = 1;
    private static int PAGE_SIZE = 20;
    private String mUserId;
    /**
     * Holds the instance made by the latest newInstance call; each call replaces it.
     */
    private static IntegralFragment mInstance;

    /**
     * Stores the given text under the fragment_content argument key, so it is kept when the system
     * re-creates the fragment from its arguments.
     */
    public static IntegralFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        mInstance = new IntegralFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All setup happens in getChildView.
        return getChildView(inflater, container);
    }

    protected View getChildView(LayoutInflater inflater, final ViewGroup container) {
        // Inflated without a parent, so the XML root's layout params are not resolved against
        // container.
        mContentView = inflater.inflate(R.layout.fragment_integral, null);
        // Binding must come before initView, because initView reads mTvIntegnal, mTvRedHeart and
        // mIntegralRv, which are null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, mContentView);
        initView();
        return mContentView;
    }

    private void initView() {
        mSelf = this;
        // Must exist before any request is sent, since every response handler parses with it.
        mGson = new Gson();
        // The adapter is attached before getProduct runs, so the first page has a list to land in.
        inAdapter();
        // Cached values go on screen at once; the requests below replace them when their responses
        // arrive.
        mHeart = SharePrefsUtil.getInstance().getInt("EXT_HEARTS");
        String balance = SharePrefsUtil.getInstance().getString("sp_balance");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mTvIntegnal.setText(balance + "");
        setIntegralNumber(mHeart);
        getBalance();
        getIntegral();
        // First load: isLoad false makes the response replace the list instead of appending,
        // starting from page 1.
        getProduct(false, mPage, mUserId);//获取产品
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, after which the counter handlers see null views and return. A
        // second call throws, because the binding rejects a repeated unbind.
        unbinder.unbind();
    }

    private void inAdapter() {
        mProductsRecommendedAdapter = new ProductsRecommendedAdapter(R.layout.adapter_products_recommended, mProductsList);
        // A one-column grid, so products appear as a single vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        mIntegralRv.setLayoutManager(manager);
        mIntegralRv.setAdapter(mProductsRecommendedAdapter);
        mProductsRecommendedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), ProductsDetailActivity.class);
                // Reads from mProductsList by adapter position; the adapter holds this same list.
                intent.putExtra("item_id", mProductsList.get(position).id);
                intent.putExtra("item_price", "" + mProductsList.get(position).minPrice);
                intent.putExtra("item_ori_price", "" + mProductsList.get(position).originalPrice);
                startActivity(intent);
            }
        });
        mProductsRecommendedAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page mPage holds now; mPage moves forward only on success, so a
                // failed page is requested again on the next attempt.
                getProduct(true, mPage, mUserId);
            }
        });
        // Loads the next page automatically at the end of the list, but not when the first page
        // does not fill the screen.
        mProductsRecommendedAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mProductsRecommendedAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }
    private void getProduct(final boolean isLoad, final int page, String userId){
        Map map = new HashMap<>();
        map.put("userId", userId);
        // The page number is sent as text, so page 2 becomes "2".
        map.put("currentPage", page + "");
        VolleyUtils.stringRequest(getActivity(), HttpUrls.STORE_PRODUCT_SEARCH, map, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int httpState, String result) {
                // The parsed fields result, data and msg drive the branches below.
                ProductsListBean productsBean = mGson.fromJson(result, ProductsListBean.class);
                if (productsBean.result) {
                    // Advances the field, not the page argument, so a first load of page 1 leaves
                    // mPage at 2 for the first load-more.
                    mPage = mPage + 1;
                    // A first load replaces the whole list, while a load-more appends only the new
                    // page.
                    if (!isLoad) {
                        mProductsList.clear();
                        mProductsList.addAll(productsBean.data);
                        mProductsRecommendedAdapter.setList(mProductsList);
                    } else {
                        mProductsRecommendedAdapter.addData(productsBean.data);
                    }
                    // Checks the page just received against PAGE_SIZE. A page of 12 items ends
                    // loading, while a full page of 20 allows another request.
                    if (productsBean.data.size() < PAGE_SIZE) {
                        mProductsRecommendedAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mProductsRecommendedAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // Only a load-more has a load-more state to mark failed; a first load just
                    // shows the server message.
                    if (isLoad) {
                        mProductsRecommendedAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    showMsg(productsBean.msg);
                }
            }

            @Override
            public void onFailure(String tag, int httpState, String result) {
                // Same split as above for transport failures: the load-more state is marked failed
                // only when this call was a load-more.
                if (isLoad) {
                    mProductsRecommendedAdapter.getLoadMoreModule().loadMoreFail();
                }
                showMsg(result);
            }
        });
    }
    private void getBalance(){
        Map<String, String> map = new HashMap<>();
        // Identifies the user with the id, user type and token stored in preferences.
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("userType", SharePrefsUtil.getInstance().getString("sp_userType"));
        map.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        VolleyUtils.stringRequest(getActivity(), HttpUrls.USER_BALANCE, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int httpState, String result) {
                // Returns when unbind has already cleared the view, as happens if the response
                // arrives after onDestroyView.
                if (mTvIntegnal == null) {
                    return;
                }
                BalanceBean balanceBean = mGson.fromJson(result, BalanceBean.class);
                // The cached balance stays on screen unless the server reports success with data;
                // the new value is data.REMAIN.
                if (balanceBean.result && balanceBean.data != null) {
                    String balance = balanceBean.data.REMAIN;
                    mTvIntegnal.setText(balance);
                }
                LogUtil.e(TAG, "结果：" + result);
            }

            @Override
            public void onFailure(String tag, int httpState, String result) {
                LogUtil.e(TAG, "结果：" + result);
            }
        });
    }
    private void getIntegral() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The user id is appended to the URL, the empty map adds no parameters, and the method is
        // GET.
        VolleyUtils.postRequest(getActivity(), HttpUrls.VOLUNTEER_ACTIVITY_INTEGRAL + SharePrefsUtil.getInstance().getString("sp_id"), hashMap, Request.Method.GET, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int httpState, String result) {
                        if (mTvRedHeart == null) {
                            return;
                        }
                        IntegralBean integralBean = mGson.fromJson(result, IntegralBean.class);
                        // Only a code of 200 with at least one record replaces the count, so an
                        // empty or failed answer keeps the cached value.
                        if (integralBean.code == 200 && integralBean.data != null && integralBean.data.size() > 0) {
                            mHeart = 0;
                            // Sums num over every record; records with 3 and 5 give 8.
                            for (int i = 0; i < integralBean.data.size(); i++) {
                                mHeart += integralBean.data.get(i).num;
                            }
                            setIntegralNumber(mHeart);
                        }
                        LogUtil.e(TAG, "结果：" + result);
                    }

                    @Override
                    public void onFailure(String tag, int httpState, String result) {
                        LogUtil.e(TAG, "结果：" + result);
                    }
                });
    }

    /**
     * The generated binding attaches clicks for exactly these four ids and forwards each one here.
     */
    @OnClick({R.id.rl_integral_recharge, R.id.rl_integral_product, R.id.rl_integral_activity, R.id.tv_heart_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_integral_recharge://去充值
                startActivity(new Intent(getContext(), PayActivity.class));
                break;
            case R.id.rl_integral_product://积分商城
                Intent intent = new Intent(getContext(), ProductsActivity.class);
                intent.putExtra("title", "积分商城");
                startActivity(intent);
                break;
            case R.id.rl_integral_activity://公益活动
                Intent intent1 = new Intent(getContext(), HostFragmentActivity.class);
                intent1.putExtra("action_tag", "sp_activity");
                intent1.putExtra("only_join", "only_join");
                startActivity(intent1);
                break;
            case R.id.header_tv_save://货币
                Intent moneyIntent = new Intent(getContext(), ExpensesRecordActivity.class);
                moneyIntent.putExtra("web_title", "账单");
                startActivity(moneyIntent);
                break;
            case R.id.tv_heart_record:
                startActivity(new Intent(getContext(), HeartRecordListActivity.class));
                break;
        }
    }

    private void setIntegralNumber(int number) {
        String msg = "可用爱心：" + number + "个";
        SpannableString spannableString = new SpannableString(msg);
        // Enlarges part of the text to 25 dip. The span starts at index 4 and stops before the
        // last character: for 12 the text 可用爱心：12个 has length 8, so indices 4 to 6, the colon and
        // 12, are enlarged, while 个 keeps the default size.
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 4, msg.length() - 1, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // Needs mTvRedHeart bound; getIntegral checks for null before calling this.
        mTvRedHeart.setText(spannableString);
    }
}
