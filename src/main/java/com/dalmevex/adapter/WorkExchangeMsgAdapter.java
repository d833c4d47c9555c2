/*
 * Shows the task entries of a work-exchange response as rows: BaseQuickAdapter inflates the given
 * layout for each entry and calls convert, which fills three text views from the task.
 */
package com.dalmevex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.dalmevex.pojo.WorkExChangeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

//工作交换
public class WorkExchangeMsgAdapter extends BaseQuickAdapter<WorkExChangeBean.DataBean.TaskListBean,BaseViewHolder> {

    public WorkExchangeMsgAdapter(int layoutResId, @Nullable List<WorkExChangeBean.DataBean.TaskListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, WorkExChangeBean.DataBean.TaskListBean taskListBean) {

        // Arranger name, arrangement content and creation time are shown as the bean holds them,
        // with no formatting.
        baseViewHolder.setText(R.id.work_exchange_tv_name,taskListBean.arrangerName);
        baseViewHolder.setText(R.id.work_exchange_tv_content,taskListBean.content_arrangement);
        baseViewHolder.setText(R.id.work_exchange_tv_time, taskListBean.create_time);

    }
}
