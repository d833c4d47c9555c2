/*
 * Binds each store notice to a row by copying its title, creation time and content into three text
 * views; implementing LoadMoreModule lets the base adapter page the list with load-more.
 */
package com.valritra.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.StoreNoticeListBean;

import java.util.List;

public class StoreNoticeListAdapter extends BaseQuickAdapter<StoreNoticeListBean.VarListDTO, BaseViewHolder> implements LoadMoreModule {

    public StoreNoticeListAdapter(int layoutResId, List<StoreNoticeListBean.VarListDTO> data) {
        super( layoutResId, data );
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreNoticeListBean.VarListDTO varListDTO) {

        // Values are shown as received; the time is not reformatted.
        helper.setText( R.id.tv_msg_title, varListDTO.title );
        helper.setText( R.id.tv_msg_data, varListDTO.createTime );
        helper.setText( R.id.tv_msg_content, varListDTO.content );
    }

}
