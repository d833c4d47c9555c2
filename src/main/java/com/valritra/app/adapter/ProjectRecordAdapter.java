/*
 * Binds one service record: target elder, staff member, service content and time, each behind a
 * fixed label, plus an evaluation label whose text and colour come from EVALUATE. Every branch
 * sets both text and colour, so a recycled row never keeps another record's colour.
 */
package com.valritra.app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.SC105ProjectRecordBean;
import com.valritra.app.base.WorkerTypeBean;

import java.util.List;

//项目服务记录
public class ProjectRecordAdapter extends BaseQuickAdapter<SC105ProjectRecordBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private List<WorkerTypeBean.DataBean> mWorkerList;

    public ProjectRecordAdapter(int layoutResId, List<SC105ProjectRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SC105ProjectRecordBean.DataBean item) {
        // The labels are joined to the fields, so a null field shows as "null" after its label.
        baseViewHolder.setText(R.id.ad_project_record_tv_target, "服务对象：" + item.elderuser_name);
        baseViewHolder.setText(R.id.ad_project_record_tv_nurse, "工作人员：" + item.user_name);
        baseViewHolder.setText(R.id.ad_project_record_tv_title, "服务内容：" + item.serviceName);
        baseViewHolder.setText(R.id.ad_project_record_tv_time, "服务时间：" + item.preorderdt);
        TextView tv_Evaluate = baseViewHolder.findView(R.id.ad_project_record_tv_evaluate);
        // EVALUATE is compared as a string: "1", "2" and "3" pick a label with a dark, orange or
        // red colour.
        if("1".equals(item.EVALUATE)){
            tv_Evaluate.setText("满意");
            tv_Evaluate.setTextColor(Color.parseColor("#262626"));
        }else if("2".equals(item.EVALUATE)){
            tv_Evaluate.setText("基本满意");
            tv_Evaluate.setTextColor(Color.parseColor("#ffa02c"));
        }else if("3".equals(item.EVALUATE)){
            tv_Evaluate.setText("不满意");
            tv_Evaluate.setTextColor(Color.parseColor("#EF1200"));
        }else{
            tv_Evaluate.setText("未评价");
            tv_Evaluate.setTextColor(Color.parseColor("#595959"));
        }
    }
}
