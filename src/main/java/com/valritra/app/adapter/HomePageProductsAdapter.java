/*
 * Binds products of one commodity type into a paged list with name, price and a rounded thumbnail.
 * The type is fixed when the adapter is built, so every row of one adapter formats its price the
 * same way.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

public class HomePageProductsAdapter extends BaseQuickAdapter<ProductsListBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * This is the commodity type passed in by the caller, and it picks the price format for all
     * rows.
     */
    private String mFilter;

    public HomePageProductsAdapter(int layoutResId, @Nullable List<ProductsListBean.DataBean> data,
                                   String commodityType) {
        super(layoutResId, data);
        mFilter = commodityType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsListBean.DataBean item) {
        helper.setText(R.id.ad_products_tv_title, item.commodityName);

        // 这些类型的价格带单位显示，其余类型显示价格前缀
        if ("18".equals(mFilter) | "21".equals(mFilter) | "22".equals(mFilter) | "23".equals(mFilter)
                | "24".equals(mFilter) | "25".equals(mFilter)) {
            // For types 18 and 21 to 25 the unit is appended, so minPrice 30 with unit "/次" gives
            // "30/次". The non-short-circuit | tests every type but gives the same result as ||.
            helper.setText(R.id.ad_products_tv_price, item.minPrice + item.unit);
        } else {
            // Other types show a separate prefix view beside the bare price. Nothing hides it
            // again, which works because the type cannot change for this adapter.
            TextView pricePrefix = (TextView) helper.findView(R.id.ad_products_tv);
            pricePrefix.setVisibility(View.VISIBLE);
            helper.setText(R.id.ad_products_tv_price, "" + item.minPrice);
        }


        ImageView cover = (ImageView) helper.getView(R.id.ad_products_iv);

        //*圆角
        float radius = 5.0F;
        // commodityThumbnail is loaded as given, with no base URL in front, so it must already be
        // a full URL.
        ImageUtil.loadUrlWithRadius(getContext(), item.commodityThumbnail, cover, Constants.IMAGE_CIRCLE, radius);
    }
}
