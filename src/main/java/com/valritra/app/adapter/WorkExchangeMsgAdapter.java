package com.valritra.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.WorkExChangeBean;

import java.util.List;

public class WorkExchangeMsgAdapter extends BaseQuickAdapter<WorkExChangeBean.DataBean.TaskListBean, BaseViewHolder> {


    public WorkExchangeMsgAdapter(int layoutResId, @Nullable List<WorkExChangeBean.DataBean.TaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkExChangeBean.DataBean.TaskListBean item) {
        helper.setText(R.id.work_exchange_tv_name,item.arrangerName);
        helper.setText(R.id.work_exchange_tv_content,item.content_arrangement);
        helper.setText(R.id.work_exchange_tv_time,item.create_time);
    }
}
