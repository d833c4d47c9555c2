/*
 * Fills a reward or penalty record row with the creation day, the grade with a 级 suffix, the
 * content, a pending status label, the kind of record and the remarks.
 */
package com.valritra.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.PunishmentBean;
import com.valritra.app.utils.DateUtil;

import java.util.List;

public class PunishmentRecordAdapter extends BaseQuickAdapter<PunishmentBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public PunishmentRecordAdapter(int layoutResId, List<PunishmentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final PunishmentBean.DataBean dataBean) {
        String createTime = dataBean.CREATE_TIME;
        // A null CREATE_TIME skips formatting and is passed to setText as null. Any other value is
        // cut to its day part by DateUtil with the "day" type.
        if (createTime != null) {
            createTime = DateUtil.getDateByType(createTime, "day");
        }
        holder.setText(R.id.punishment_item_tv_time, createTime);
        // GRADE is concatenated as it is, so a grade of 3 shows as "3级".
        holder.setText(R.id.punishment_item_tv_level, dataBean.GRADE + "级");
        holder.setText(R.id.punishment_item_tv_content, dataBean.CONTENT);
        // Only state "1" writes a status label. Any other state clears it, so a recycled holder
        // keeps nothing from an earlier binding.
        if ("1".equals(dataBean.STATE)) {
            holder.setText(R.id.punishment_item_tv_status, "未处理");
        } else {
            holder.setText(R.id.punishment_item_tv_status, "");
        }
        String type = dataBean.TYPE;
        // TYPE "1" maps to 奖励 and "2" maps to 处罚. Every other value, null included, shows 警告.
        if ("1".equals(type)) {
            type = "奖励";
        } else if ("2".equals(type)) {
            type = "处罚";
        } else {
            type = "警告";
        }
        holder.setText(R.id.punishment_item_tv_type, type);
        holder.setText(R.id.punishment_item_tv_remarks, dataBean.REMARKS);
    }
}
