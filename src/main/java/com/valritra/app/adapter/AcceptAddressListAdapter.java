/*
 * Binds receiving-address entries to list rows through BaseQuickAdapter, showing the area, the
 * detail address, the name with phone, and a default tag. Tapping a row's edit icon passes that
 * entry's addressId to the listener set by setItemClickListener; with no listener set, the tap
 * does nothing.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.AcceptAddressListBean;

import java.util.List;

public class AcceptAddressListAdapter extends BaseQuickAdapter<AcceptAddressListBean.ReceiveAddressListDTO, BaseViewHolder> {

    public ItemClickListener mItemClickListener;

    public AcceptAddressListAdapter(int layoutResId, @Nullable List<AcceptAddressListBean.ReceiveAddressListDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AcceptAddressListBean.ReceiveAddressListDTO dataBean) {
        // Concatenating with an empty string turns each field into text; a null field shows as the
        // word null.
        helper.setText(R.id.ad_accept_address_item_tv_address,""+dataBean.area);
        helper.setText(R.id.ad_accept_address_item_tv_detail_address,""+dataBean.detailAddress);
        // Name and phone share one text view, separated by three spaces.
        helper.setText(R.id.ad_accept_address_item_tv_name,""+dataBean.userName+"   "+dataBean.phone);
        final ImageView ivEdit = helper.getView(R.id.ad_accept_address_item_iv_edit);
        TextView tvDefault = helper.getView(R.id.ad_accept_address_item_tv_default);
        // Only an isDefault value of exactly "0" shows the default tag; any other value, null
        // included, hides it, which also clears the state left on a recycled row.
        if("0".equals(dataBean.isDefault)){
            tvDefault.setVisibility(View.VISIBLE);
        }else{
            tvDefault.setVisibility(View.GONE);
        }
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener != null){
                    mItemClickListener.onItemClickListener(dataBean.addressId);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public interface ItemClickListener {
        void onItemClickListener(String addressId);
    }


}
