/*
 * Binds product rows for a list that can load more pages. Each row shows the product name, its
 * lowest price and a thumbnail loaded with rounded corners. An extra text view is forced visible
 * on every bind.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

/**
 * 产品列表Adapter
 */
public class ProductsListAdapter extends BaseQuickAdapter<ProductsListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public ProductsListAdapter(int layoutResId, @Nullable List<ProductsListBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductsListBean.DataBean item) {
        // Prefixing an empty string turns the value into text for the title view.
        helper.setText(R.id.ad_products_tv_title, "" + item.commodityName);
        TextView ad_products_tv = helper.findView(R.id.ad_products_tv);
        // Set visible on every bind, so a recycled row never keeps a hidden state.
        ad_products_tv.setVisibility(View.VISIBLE);
        helper.setText(R.id.ad_products_tv_price, "" + item.minPrice);
        helper.setText(R.id.ad_products_tv_price, "" + item.minPrice);

        ImageView mImage = helper.getView(R.id.ad_products_iv);
        // Loads the thumbnail URL into the image with the circle style constant and a value of 10.
        ImageUtil.loadUrlWithRadius(getContext(), item.commodityThumbnail, mImage, Constants.IMAGE_CIRCLE, 10);
    }
}
