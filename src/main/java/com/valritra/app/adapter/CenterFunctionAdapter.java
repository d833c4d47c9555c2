/*
 * Shows one center function per row, displaying only its name in the layout passed to the
 * constructor.
 */
package com.valritra.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.CenterFunctionBean;

import java.util.List;

public class CenterFunctionAdapter extends BaseQuickAdapter<CenterFunctionBean.DataDTO, BaseViewHolder> {


    public CenterFunctionAdapter(int layoutResId, @Nullable List<CenterFunctionBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CenterFunctionBean.DataDTO dataDTO) {
        baseViewHolder.setText(R.id.ad_center_function_tv_name, dataDTO.name);
    }
}
