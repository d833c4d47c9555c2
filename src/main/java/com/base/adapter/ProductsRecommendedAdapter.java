/*
 * Binds product entries into BaseQuickAdapter rows that show the name, the minimum price and a
 * rounded thumbnail. It implements LoadMoreModule so the base adapter can drive paging. The
 * exchange button on every row shows a toast saying the feature is not open yet.
 */
package com.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valritra.app.base.ProductsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProductsRecommendedAdapter extends BaseQuickAdapter<ProductsListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public ProductsRecommendedAdapter(int layoutResId, @Nullable List<ProductsListBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProductsListBean.DataBean item) {
       helper.setText(R.id.products_recommended_tv_name,item.commodityName);
        // Concatenating with "" produces a String, so setText takes it as text and never as a
        // resource id. For example, 12.5 is shown as "12.5".
        helper.setText(R.id.products_recommended_tv_price,"" + item.minPrice);
        TextView textView = helper.getView(R.id.products_recommended_tv_exchange);
        // A new listener is set on each bind, so a recycled row never keeps the previous item's
        // handler.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "兑换功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
            }
        });
        ImageView ivProduct = helper.getView(R.id.products_recommended_iv);
        String path = item.commodityThumbnail;
        // The corner style and radius, Constants.IMAGE_CIRCLE and 6, are interpreted inside
        // ImageUtil.
        ImageUtil.loadUrlWithRadius(getContext(), path, ivProduct, Constants.IMAGE_CIRCLE, 6);
    }


}
