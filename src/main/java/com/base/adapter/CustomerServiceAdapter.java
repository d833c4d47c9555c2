/*
 * Lists service work orders in a RecyclerView, showing appointment time, client, responsible
 * worker, content and a status label that also acts as the action button. A tap on the label is
 * dispatched by workorder_status. For 未开始 it asks for confirmation and then reports the order as
 * starting. For 服务结束 or 服务中 it reports the order for viewing at once, and for 待审核 it shows a
 * toast. Reports go to the listener from setClickListener, with the position, WORKORDER_ID and a
 * start flag.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.R;
import com.dalmevex.pojo.CustomerServiceBean;
import com.dalmevex.utils.DialogUtil;

import java.util.List;

public class CustomerServiceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CustomerServiceBean.DataBean> dataBeanList;
    /**
     * Null until setClickListener runs; every call on it is guarded, so taps before that only show
     * dialogs and toasts.
     */
    private ItemClickListener mClickListener;

    public CustomerServiceAdapter(Context context, List<CustomerServiceBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_customer_service_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        CustomerServiceBean.DataBean dataBean = dataBeanList.get(i);
        holder.tv_time.setText("预约时间:" + dataBean.preorderdt);
        holder.tv_name.setText("服务对象：" + dataBean.elderuser_name);
        holder.tv_worker.setText("负责人：" + dataBean.user_name);
        holder.tv_content.setText(dataBean.content);
        String btnText = "";
        // Comparing from the constant lets a null status fall through to 查看详情 instead of throwing.
        if ("未开始".equals(dataBean.workorder_status)) {
            btnText = "开始服务";

        } else if ("待审核".equals(dataBean.workorder_status)) {
            btnText = "待审核";
        } else {
            btnText = "查看详情";
        }
        // So 未开始 shows 开始服务, 待审核 shows 待审核, and every other status, including 服务结束 and 服务中, shows
        // 查看详情.
        holder.tv_status.setText(btnText);

        holder.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls equals on the constant, so a null status matches no branch, as the
                // label code above also accepts it.
                if ("未开始".equals(dataBean.workorder_status)) {
                    startWork(dataBean, i);
                } else if ("服务结束".equals(dataBean.workorder_status) | "服务中".equals(dataBean.workorder_status)) {
                    // This branch's condition joins its two checks with the non-short-circuit |,
                    // which runs both equals calls but gives the same result as ||; this path
                    // skips the dialog and passes false as the start flag.
                    checkDetail(dataBean, i, false);
                } else if ("待审核".equals(dataBean.workorder_status)) {
                    // Orders waiting for review only get this toast; no listener call is made.
                    Toast.makeText(mContext, "此工单未审核暂时不能操作，如有疑问请联系客服", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only the confirm button reaches the listener, with the start flag true; cancelling does
     * nothing.
     */
    private void startWork(CustomerServiceBean.DataBean dataBean, int position) {
        DialogUtil.showDialog(mContext, null, "确实开始该服务？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(position, dataBean.WORKORDER_ID, true);
                }
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * Forwards at once without a dialog; the flag is whatever the caller passes, which is false at
     * its one call site.
     */
    private void checkDetail(CustomerServiceBean.DataBean dataBean, int position, boolean isStartWork) {
        if (mClickListener != null) {
            mClickListener.onItemClickListener(position, dataBean.WORKORDER_ID, isStartWork);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_status;
        private TextView tv_worker;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            tv_time = view.findViewById(R.id.customer_service_item_tv_time);
            tv_name = view.findViewById(R.id.customer_service_item_tv_name);
            tv_content = view.findViewById(R.id.customer_service_item_tv_content);
            tv_status = view.findViewById(R.id.customer_service_item_tv_status);
            tv_worker = view.findViewById(R.id.customer_service_item_tv_worker);
        }
    }


    public void setClickListener(ItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String workerOrderId, boolean isStartWork);
    }
}
