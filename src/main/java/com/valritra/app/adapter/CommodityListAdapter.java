/*
 * Lists products with name, minimum price, commission and rounded thumbnail; the type string given
 * at construction decides which of two button rows each item shows. Delete and select taps go to
 * one DeleteInterface set through setClickListener, each passing the product id.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CommodityListAdapter extends BaseQuickAdapter<ProductsListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Must be set before any delete or select tap: both handlers call it without a null check, so
     * an unset value throws NullPointerException.
     */
    public DeleteInterface mDeleteInterface;

    private final String mType;
    List<ProductsListBean.DataBean> mData;

    public CommodityListAdapter(int layoutResId, @Nullable List<ProductsListBean.DataBean> data, String type) {
        super(layoutResId, data);
        this.mType = type;
        this.mData = data;

    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductsListBean.DataBean productsListBean) {

        holder.setText(R.id.ad_commodity_tv_title, "" + productsListBean.commodityName);

        holder.setText(R.id.ad_commodity_tv_price, "" + productsListBean.minPrice);

        holder.setText(R.id.ad_commodity_tv_commission, "" + productsListBean.commission);

        LinearLayout public_ll = (LinearLayout) holder.getView(R.id.ad_commodity_ll_public);

        LinearLayout button_ll = (LinearLayout) holder.getView(R.id.ad_commodity_ll_mine);

        // "select" shows the public row and hides the own-items row; any other type, null
        // included, does the reverse.
        if ("select".equals(mType)) {

            public_ll.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);

        } else {

            public_ll.setVisibility(View.GONE);
            button_ll.setVisibility(View.VISIBLE);
        }

        ImageView iv = (ImageView) holder.getView(R.id.ad_commodity_iv);

        // Thumbnail URL is used exactly as stored in commodityThumbnail, with corner radius 10.
        ImageUtil.loadUrlWithRadius(getContext(), productsListBean.commodityThumbnail, iv, Constants.IMAGE_CIRCLE, 10);

        TextView delete_commodity = (TextView) holder.findView(R.id.ad_commodity_tv_delete);
        delete_commodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDeleteInterface.deleteCommodity(productsListBean.id);
            }
        });
        TextView select_commodity = (TextView) holder.findView(R.id.ad_commodity_tv_select);
        select_commodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is always 0 from this adapter.
                mDeleteInterface.selectCommodity(productsListBean.id, 0);
            }
        });
    }

    public interface DeleteInterface {
        void deleteCommodity(String id);

        /**
         * Called with the product id and an int that this adapter fixes at 0.
         */
        void selectCommodity(String id, int min);
    }

    public void setClickListener(DeleteInterface deleteInterface) {
        this.mDeleteInterface = deleteInterface;
    }
}
