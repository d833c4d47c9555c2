/*
 * Binds one bill record per row: a description, a time, a type icon and a signed, colored amount,
 * all chosen from billRecordType.
 */
package com.valritra.app.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.BilBean;

import java.util.List;

public class BilListAdapter extends BaseQuickAdapter<BilBean.BillListDTO, BaseViewHolder> implements LoadMoreModule {



    public BilListAdapter(int layoutResId, @Nullable List<BilBean.BillListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BilBean.BillListDTO billListDTO) {
        baseViewHolder.setText(R.id.bill_list_tv_describe, billListDTO.businessDescribe);
        baseViewHolder.setText(R.id.bill_list_tv_time, billListDTO.recordTime);
        TextView tv_money = baseViewHolder.findView(R.id.bill_list_tv_money);
        String type = billListDTO.billRecordType;//gift 赠送 recharge 充值 consume 消费 refund 退款

        // Defaults are orange, a minus sign and the consume icon. consume only changes the color
        // to color_333333, and any type not matched below keeps all three defaults.
        int color = getContext().getResources().getColor(R.color.orange);
        String flag = "-";
        int iconResId = R.drawable.icon_billt_type_consume;
        // Each type is compared with the constant first, so a null type falls through to the
        // defaults instead of throwing.
        if ("consume".equals(type)) {
            color = getContext().getResources().getColor(R.color.color_333333);

        } else if ("gift".equals(type)) {
            color = getContext().getResources().getColor(R.color.orange);
            flag = "+";
            iconResId = R.drawable.icon_billt_type_gift;
        } else if ("recharge".equals(type)) {
            color = getContext().getResources().getColor(R.color.orange);
            flag = "+";
            iconResId = R.drawable.icon_billt_type_recharge;
        } else if ("refund".equals(type)) {
            color = getContext().getResources().getColor(R.color.red);
            flag = "+";
            iconResId = R.drawable.icon_bill_type_refund;
        }

        baseViewHolder.setImageResource(R.id.bill_list_iv_type, iconResId);

        tv_money.setTextColor(color);
        // The sign is put in front of money as given: a refund of 12.50 shows +12.50 in red, and a
        // consume of 8 shows -8 in color_333333.
        tv_money.setText(flag + billListDTO.money);
    }
}
