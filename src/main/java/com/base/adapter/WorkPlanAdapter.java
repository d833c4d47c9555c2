/*
 * Shows each plan task as a card in a RecyclerView list and turns taps on its status and delete
 * views into ItemClickListener callbacks. onCreateViewHolder inflates the card and ItemViewHolder
 * looks up its text views once. onBindViewHolder then fills them from the task at that position,
 * formats the times, hides empty fields and picks a status style. Each tap opens a DialogUtil
 * confirmation, and only a confirm reaches the listener, with the position captured when the row
 * was bound.
 */
package com.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.bean.WorkPlanBean;
import com.valritra.app.R;
import com.valritra.app.utils.DialogUtil;

import java.util.List;

public class WorkPlanAdapter extends RecyclerView.Adapter {

    private List<WorkPlanBean.DataBean.TaskListBean> dataBeanList;
    private Context mContext;
    /**
     * When true, the executor name view is hidden on every row.
     */
    private boolean mIsPersonalPlan;

    public WorkPlanAdapter(Context context, List<WorkPlanBean.DataBean.TaskListBean> dataBeans, boolean isPersonalPlan) {
        this.dataBeanList = dataBeans;
        this.mContext = context;
        this.mIsPersonalPlan = isPersonalPlan;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_plan, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        WorkPlanBean.DataBean.TaskListBean data = dataBeanList.get(position);
        String startTime = data.start_time;
        String finish = data.end_time;
        // Start time is cut to characters 5 to 15 once it has at least 18 characters, so a
        // yyyy-MM-dd HH:mm:ss text becomes MM-dd HH:mm. Shorter text, and null, is appended as it
        // is.
        if (startTime != null && startTime.length() >= 18) {
            itemHolder.tv_start_time.setText("开始时间：" + startTime.substring(5, 16));
        } else {
            itemHolder.tv_start_time.setText("开始时间：" + startTime);
        }

        String remarks = data.remarks;
        // Holders are reused across rows, so visibility is set in both branches. Otherwise a
        // remark from an earlier row could still show here.
        if (!TextUtils.isEmpty(remarks)) {
            itemHolder.tv_remark.setVisibility(View.VISIBLE);
            itemHolder.tv_remark.setText("备注：" + remarks);
        }else {
            itemHolder.tv_remark.setVisibility(View.GONE);
        }





        // There are three cases. A long end time is trimmed as above, a short non-empty one is
        // shown whole, and an empty or null one hides the view.
        if (!TextUtils.isEmpty(finish) && finish.length() >= 18) {
            itemHolder.tv_end_time.setVisibility(View.VISIBLE);
            itemHolder.tv_end_time.setText("预计完成：" + finish.substring(5, 16));
        } else if (!TextUtils.isEmpty(finish)) {
            itemHolder.tv_end_time.setVisibility(View.VISIBLE);
            itemHolder.tv_end_time.setText("预计完成：" + finish);
        } else {
            itemHolder.tv_end_time.setVisibility(View.GONE);
        }



        if (mIsPersonalPlan) {
            itemHolder.tv_targetName.setVisibility(View.GONE);
        } else {
            itemHolder.tv_targetName.setText("执行人：" + data.executorName);
        }


        // Status "2" gets the ended style with no click action. Any other value, including null,
        // is shown as not completed and can be tapped.
        if ("2".equals(data.task_status)) {
            itemHolder.tv_status.setText("已结束");
            itemHolder.tv_status.setTextColor(Color.parseColor("#333333"));
            itemHolder.tv_status.setBackgroundResource(R.drawable.bg_ll_round_white);
            // A recycled holder may still carry the tap handler from a not-completed row, so the
            // listener is cleared here.
            itemHolder.tv_status.setOnClickListener(null);

            String time = data.actual_completion_time;
            // More than 15 characters is enough for substring(5, 16), which needs 16. An empty or
            // null time shows only the label.
            if (!TextUtils.isEmpty(time) && time.length() > 15) {
                itemHolder.tv_finish_time.setText("实际完成：" + data.actual_completion_time.substring(5, 16));
            } else {
                itemHolder.tv_finish_time.setText("实际完成：" + (TextUtils.isEmpty(time) ? "" : time));
            }
            itemHolder.tv_finish_time.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tv_finish_time.setVisibility(View.GONE);
            itemHolder.tv_status.setTextColor(Color.parseColor("#ffffff"));
            itemHolder.tv_status.setBackgroundResource(R.drawable.bg_btn_login);
            itemHolder.tv_status.setText("未完成");
            itemHolder.tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only confirm reaches the listener. finish gets the bound position and the
                    // string the dialog passes to confirmClick, and cancel does nothing.
                    DialogUtil.showDialog(mContext, null, "是否已经完成该计划？", "确定", "取消", true, true, new DialogUtil.DialogUtilListeners() {
                        @Override
                        public void confirmClick(String string) {
                            if (mClickListener != null) {
                                mClickListener.finish(position, string);
                            }
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });

                }
            });
        }
        itemHolder.tv_content.setText(data.content_arrangement);

        // Delete is wired on every bind, whatever the status. On confirm, deleteItem gets the
        // position and an empty string.
        itemHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDialog(mContext, null, "是否要删除该数据？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        if (mClickListener != null) {
                            mClickListener.deleteItem(position, "");
                        }
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
            }
        });


        // Maps the plan_type code to a label. An unknown or null type clears the text, so a
        // recycled row shows no old label.
        if ("personalPlan".equals(data.plan_type)){
            itemHolder.tv_type.setText("工作计划");
        }else if ("workSummary".equals(data.plan_type)){
            itemHolder.tv_type.setText("工作总结");
        }else if ("taskArrangement".equals(data.plan_type)){
            itemHolder.tv_type.setText("任务安排");
        }else {
            itemHolder.tv_type.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    /**
     * Looks up the card's views once per holder, so binding needs no lookups.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_start_time, tv_end_time, tv_content, tv_targetName, tv_delete, tv_status,tv_remark,tv_finish_time,tv_type;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_start_time = itemView.findViewById(R.id.wp_item_tv_start_time);
            tv_end_time = itemView.findViewById(R.id.wp_item_tv_end_time);
            tv_content = itemView.findViewById(R.id.wp_item_tv_content);
            tv_targetName = itemView.findViewById(R.id.wp_item_tv_target_name);
            tv_delete = itemView.findViewById(R.id.wp_item_tv_delete);
            tv_status = itemView.findViewById(R.id.wp_item_tv_status);
            tv_remark = itemView.findViewById(R.id.wp_item_tv_remark);
            tv_finish_time = itemView.findViewById(R.id.wp_item_tv_finish_time);
            tv_type = itemView.findViewById(R.id.wp_item_tv_type);
        }
    }


    // allows clicks events to be caught
    private ItemClickListener mClickListener;

    /**
     * Can be set at any time. Taps check for null, so confirmations made before a listener is set
     * are dropped.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    /**
     * onItemClickListener is declared, but this adapter calls only finish and deleteItem.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String item);

        void finish(int position, String item);

        void deleteItem(int position, String item);
    }
}
