/*
 * Shows one product's details from a ProductsBean.DataBean passed in the intent extra
 * "productBean". The screen shows the title, the price as a points label, a vertical list of
 * comma-separated detail strings, and a banner of comma-separated image strings that falls back to
 * the thumbnail. onCreate binds views with ButterKnife before initView, because initView and
 * setData write into those bound views. Without the extra, only the header title is set.
 */
package com.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adapter.ProductsDetailAdapter;
import com.base.banner.BannerViewPager;
import com.base.bean.ProductsBean;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductsDetailActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.product_detail_banner)
    BannerViewPager mProductDetailBanner;
    @BindView(R.id.product_detail_tv_title)
    TextView mProductDetailTvTitle;
    @BindView(R.id.product_detail_tv_price)
    TextView mProductDetailTvPrice;
    @BindView(R.id.product_detail_ll_detail)
    LinearLayout mProductDetailLlDetail;
    @BindView(R.id.product_detail_rv_detail1)
    RecyclerView mProductDetailRvDetail;
    private ProductsDetailActivity mSelf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_detail);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        // mSelf serves as the Context for the adapter and layout manager in setData, so it has to
        // be assigned before setData runs.
        mSelf = this;
        mHeaderTvTitle.setText("商品详情");
        ProductsBean.DataBean bean = (ProductsBean.DataBean) getIntent().getSerializableExtra("productBean");
        if (bean != null) {
            setData(bean);
        }
    }

    private void setData(ProductsBean.DataBean bean) {
        // Appending "" turns a null title into the text "null" rather than failing.
        mProductDetailTvTitle.setText(bean.title + "");
        // Drops the first character and the last three characters, and price must be non-null and
        // at least four characters long. For example, "X120.00" has length 7, so substring(1, 4)
        // gives "120" and the view shows "120积分".
        mProductDetailTvPrice.setText(bean.price.substring(1, bean.price.length() - 3) + "积分");
        if (bean.details != null) {
            // split drops trailing empty pieces, so "a,b," gives two entries and ",,," gives none.
            // The length check then skips setting up the list.
            String details[] = bean.details.split(",");
            if (details.length > 0) {
                List<String> mList = new ArrayList<>();
                for (String mDetail : details) {
                    mList.add(mDetail);
                }
                ProductsDetailAdapter mAdapter = new ProductsDetailAdapter(mSelf, mList);
                mProductDetailRvDetail.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                mProductDetailRvDetail.setAdapter(mAdapter);
            }
        }
        if (bean.abbreviated_subgraph != null) {
            // An empty string gives no entries. The thumbnail fallback is used when the string
            // is empty or holds nothing but commas.
            String abbreviated_subgraph[] = bean.abbreviated_subgraph.isEmpty()
                    ? new String[0] : bean.abbreviated_subgraph.split(",");
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < abbreviated_subgraph.length; i++) {
                mList.add(abbreviated_subgraph[i]);
            }
            if (mList.size() <= 0) {
                mList.add(bean.thumbnail);
            }
            // Both banner listener callbacks are empty, so page changes and taps on the banner
            // have no effect.
            mProductDetailBanner
                    .initBanner(mList, false, "banner")
                    .addPageMargin(0, 0)
                    .addPointMargin(6)
                    .addStartTimer(3)
                    .addPointBottom(7)
                    .addRoundCorners(12)
                    .finishConfig()
                    .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                        @Override
                        public void onSelectedIndex(int position) {
                        }

                        @Override
                        public void onBannerClick(int position) {

                        }
                    });
        }
    }

    /**
     * Both header ids are routed here, but only the back id has a case; a click on header_iv_img
     * falls through and does nothing.
     */
    @OnClick({R.id.header_ll_back, R.id.header_iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
        }
    }
}
