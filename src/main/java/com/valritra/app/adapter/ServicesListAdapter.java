/*
 * Binds a product row: title, display price with unit, details, a sales count that is hidden when
 * absent, and a rounded thumbnail.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;

import java.util.List;

public class ServicesListAdapter extends BaseQuickAdapter<ProductsListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public ServicesListAdapter(int layoutResId, List<ProductsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductsListBean.DataBean dataBean) {
        // Concatenating with "" shows a null name as "null".
        holder.setText(R.id.ad_services_tv_title, "" + dataBean.commodityName);
        double minPrice = dataBean.minPrice;
        // A minimum price of exactly 0.0 is treated as unset and replaced by the original price.
        // With minPrice 0.0, originalPrice 30.0 and unit "/h", the text reads "30.0/h".
        if (0.0 == minPrice) {
            minPrice = dataBean.originalPrice;
        }
        holder.setText(R.id.ad_services_tv_price, minPrice + dataBean.unit);
        holder.setText(R.id.ad_services_tv_content, dataBean.details);
        //销量
        Integer salesVolume = dataBean.salesVolume;
        TextView tvSalesVolume = (TextView) holder.getView(R.id.ad_services_tv_sales_volume);
        // A null salesVolume hides the line with GONE. Otherwise the value is turned into a double
        // and back into an int, so 12 is shown as "已售12件".
        if (salesVolume != null) {
            tvSalesVolume.setVisibility(View.VISIBLE);
            try {
                double sales = Double.parseDouble(salesVolume.toString());
                int temp = (int) sales;
                LogUtils.e("sdawd", "销量：" + temp + "----" + sales);
                tvSalesVolume.setText("已售" + temp + "件");
            } catch (Exception e) {
                LogUtils.e("sdawd", "销量异常：" + e.getMessage());
            }
        } else {
            tvSalesVolume.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) holder.getView(R.id.ad_services_iv);
        // commodityThumbnail is passed as given, with no base address in front, and drawn with
        // Constants.IMAGE_CIRCLE and a radius of 8.
        ImageUtil.loadUrlWithRadius(getContext(), dataBean.commodityThumbnail, imageView, Constants.IMAGE_CIRCLE, 8.0F);
    }
}
