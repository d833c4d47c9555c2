/*
 * Collects a star rating and a written review for one commodity order and posts them to the store
 * review endpoint. The order id comes from the arguments set in newInstance; the user id and token
 * come from shared preferences. A successful result broadcasts a RefreshDataEvent for the store
 * order list and closes the host activity. Any other outcome only shows a message.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品订单评价
 */
public class OrderReviewsFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.order_reviews_rb_start)
    RatingBar mOrderReviewsRbStart;
    @BindView(R.id.order_reviews_ed_content)
    EditText mOrderReviewsEdContent;

    /**
     * Cached so the layout is inflated and titled only once; later calls first detach it from its
     * old parent.
     */
    private View mRootView;
    private Gson mGson = new Gson();

    /**
     * @param id 订单id（commodityOrderId）
     */
    public static OrderReviewsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("item_id", id);
        OrderReviewsFragment fragment = new OrderReviewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_reviews, container, false);
            ButterKnife.bind(this, mRootView);
            mHeaderTvTitle.setText("商品评价");
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * 提交评价，成功后刷新订单列表
     */
    private void saveReviews() {
        // Fractional ratings are truncated: 3.5 becomes 3, and 0.5 becomes 0, which is rejected as
        // no rating.
        int rating = (int) mOrderReviewsRbStart.getRating();
        if (rating == 0) {
            showMsg("请选择评分");
            return;
        }
        String comment = mOrderReviewsEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            showMsg("请输入评价内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        // Taken from the arguments that newInstance stored under item_id.
        params.put("commodityOrderId", getArguments().getString("item_id"));
        params.put("rating", "" + rating);
        params.put("comment", comment);
        VolleyUtils.stringRequest(getContext(), HttpUrls.STORE_SAVE_ORDER_REVIEWS, params, Request.Method.POST, 56, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String response) {
                try {
                    SimpleResultBean bean = mGson.fromJson(response, SimpleResultBean.class);
                    showMsg(bean.msg);
                    if (bean.result) {
                        // Subscribers to REFRESH_STORE_ORDER_LIST reload their list before this
                        // screen closes.
                        EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_STORE_ORDER_LIST, "订单列表"));
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    // Covers responses that fail to parse.
                    showMsg("数据异常请联系技术员");
                }
            }

            @Override
            public void onFailure(String url, int code, String error) {
                // After a failed request the screen stays open, so the review can be sent again.
                showMsg(error);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.order_reviews_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.order_reviews_tv_commit:
                saveReviews();
                break;
        }
    }
}
