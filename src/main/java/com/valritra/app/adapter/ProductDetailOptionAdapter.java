/*
 * Shows a product's option pairs, one row per option, with the option's argument name in the key
 * view and its chosen option name in the value view.
 */
package com.valritra.app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.ProductsDetailBean;

import java.util.List;

public class ProductDetailOptionAdapter extends BaseQuickAdapter<ProductsDetailBean.DetailOptionBean, BaseViewHolder> {



    public ProductDetailOptionAdapter(int layoutResId, @Nullable List<ProductsDetailBean.DetailOptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductsDetailBean.DetailOptionBean item) {
        helper.setText(R.id.ap_product_detail_option_tv_key,item.argName);
        helper.setText(R.id.ap_product_detail_option_tv_value,item.argOptionName);
    }



}
