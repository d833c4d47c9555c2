/*
 * Binds product rows for a list that supports load-more paging. Each row shows the title, the
 * price rewritten as a points value, and a center-cropped thumbnail loaded from the item's URL as
 * given.
 */
package com.daltatix;

import android.widget.ImageView;

import com.base.bean.ProductsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.dalmevex.utils.ImageUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomePageProductsAdapter extends BaseQuickAdapter<ProductsBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public HomePageProductsAdapter(int layoutResId, @Nullable List<ProductsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProductsBean.DataBean item) {
        helper.setText(R.id.ad_products_tv_title, item.title);
        // Drops the first character and the last three, so "¥120.00" becomes "120积分". The price
        // must be non-null and at least four characters long, or substring throws.
        helper.setText(R.id.ad_products_tv_price, item.price.substring(1, item.price.length() - 3) + "积分");
        helper.setText(R.id.ad_products_tv_title,item.title);
        ImageView imageView = helper.getView(R.id.ad_products_iv);
        ImageUtil.loadUrl(getContext(), item.thumbnail, imageView, "centerCrop");
    }
}
