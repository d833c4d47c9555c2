/*
 * Binds each punishment record to a list row through BaseQuickAdapter's convert callback,
 * formatting the creation time and turning the type and state codes into labels.
 */
package com.dalmevex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.dalmevex.pojo.PunishmentBean;
import com.dalmevex.utils.DateUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PunishmentRecordAdapter extends BaseQuickAdapter<PunishmentBean.DataBean,BaseViewHolder> {

    public PunishmentRecordAdapter(int layoutResId, @Nullable List<PunishmentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, PunishmentBean.DataBean dataBean) {
        // A null CREATE_TIME skips formatting and reaches setText as null.
        String time = dataBean.CREATE_TIME;
        if(null!=time){
            time = DateUtil.getDateByType(time,"day");
        }
        // GRADE is joined with 级 (level), so a null grade shows as "null级".
        baseViewHolder.setText(R.id.punishment_item_tv_time,time)
                .setText(R.id.punishment_item_tv_level,dataBean.GRADE+"级")
                .setText(R.id.punishment_item_tv_content,dataBean.CONTENT);
        // Only state "1" sets the status text. Other states clear it, so a recycled holder shows
        // nothing left over from an earlier binding.
        if("1".equals(dataBean.STATE)){
            baseViewHolder.setText(R.id.punishment_item_tv_status,"未处理");
        }else{
            baseViewHolder.setText(R.id.punishment_item_tv_status,"");
        }
        // TYPE "1" is shown as reward (奖励) and "2" as punishment (处罚); every other value,
        // including null, is labeled warning (警告).
        String type = dataBean.TYPE;
        if("1".equals(type)){
            type="奖励";
        }else if("2".equals(type)){
            type="处罚";
        }else{
            type="警告";
        }
        baseViewHolder.setText(R.id.punishment_item_tv_type,type)
                .setText(R.id.punishment_item_tv_remarks,dataBean.REMARKS);
    }
}
