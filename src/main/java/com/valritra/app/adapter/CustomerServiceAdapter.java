/*
 * Lists service work orders, showing time, client, responsible worker and content, plus a status
 * button. The button's label and action depend on workorder_status. A tap first parses preorderdt;
 * if the appointment is more than 24 hours away, a notice dialog is shown and nothing else
 * happens. Otherwise "未开始" opens a confirm dialog and then reports start=true. "服务结束" or "服务中"
 * reports start=false at once, and "待审核" shows a toast. Reports go to the host through
 * ItemClickListener with the position and WORKORDER_ID.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.CustomerServiceBean;
import com.valritra.app.utils.DialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 客服列表RecyclerView适配器
 */
public class CustomerServiceAdapter extends RecyclerView.Adapter {

    private List<CustomerServiceBean.DataBean> dataBeanList;
    private Context mContext;

    public CustomerServiceAdapter(Context context,
                               List<CustomerServiceBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_service_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final CustomerServiceBean.DataBean dataBean = dataBeanList.get(position);
        itemViewHolder.tv_time.setText(dataBean.preorderdt);
        itemViewHolder.tv_name.setText("服务对象：" + dataBean.elderuser_name);
        itemViewHolder.tv_worker.setText("负责人：" + dataBean.user_name);
        String serName = dataBean.serviceName;
        // Shows serviceName when it is non-empty and falls back to content otherwise.
        String content = TextUtils.isEmpty(serName) ? dataBean.content : serName;
        itemViewHolder.tv_content.setText(content);
        // The label maps "未开始" to "开始服务" and "待审核" to "待审核". Every other status, including null,
        // shows "查看详情".
        itemViewHolder.tv_status.setText("未开始".equals(dataBean.workorder_status) ? "开始服务"
                : "待审核".equals(dataBean.workorder_status) ? "待审核" : "查看详情");
        itemViewHolder.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String preorderdt = dataBean.preorderdt;
                // preorderdt must match this pattern. A ParseException is caught and only printed,
                // so that tap does nothing.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    long end = simpleDateFormat.parse(preorderdt).getTime(); //预约时间
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an int. An appointment 25
                    // hours ahead gives a difference above this and shows the notice. One 23 hours
                    // ahead, or already past (a negative difference), goes on to the status
                    // branches.
                    if (end - currentTimeMillis > 24 * 60 * 60 * 1000) {
                        // Both dialog callbacks are empty, so the dialog only informs and changes
                        // no state.
                        DialogUtil.showDialog(mContext, "提示", "未到预约时间不能开始服务,如有需要请联系项目负责人修改预约时间",
                                "确定", null, false, new DialogUtil.DialogUtilListener() {
                                    @Override
                                    public void confirmClick() {

                                    }

                                    @Override
                                    public void cancelClick() {

                                    }
                                });
                    } else {
                        // equals is called on the constants, so a null status, like any status
                        // matched by no branch, does nothing.
                        if ("未开始".equals(dataBean.workorder_status)) {
                            // Does not report directly. The listener is only called if the user
                            // confirms the dialog.
                            startWork(dataBean, position);
                        } else if ("服务结束".equals(dataBean.workorder_status) |
                                "服务中".equals(dataBean.workorder_status)) {
                            // Passes false, so the host sees start=false for orders in progress or
                            // finished.
                            checkDetail(dataBean, position, false);
                        } else if ("待审核".equals(dataBean.workorder_status)) {
                            Toast.makeText(mContext, "此工单未审核暂时不能操作，如有疑问请联系客服", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a confirm dialog. Only confirm calls the listener, with start=true; cancel does
     * nothing. dataBean and position are effectively final, so the anonymous listener can capture
     * them.
     */
    private void startWork(CustomerServiceBean.DataBean dataBean, int position) {
        DialogUtil.showDialog(mContext, null, "确实开始该服务？", "确定", "取消",
                true, new DialogUtil.DialogUtilListener() {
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
     * Reports right away with no dialog. The third argument becomes the listener's start flag.
     */
    private void checkDetail(CustomerServiceBean.DataBean dataBean, int position, boolean b) {

        if (mClickListener != null) {
            mClickListener.onItemClickListener(position, dataBean.WORKORDER_ID, b);
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * While it is null, the start and detail routes do not report, but the notice dialog and the
     * toast still show.
     */
    private ItemClickListener mClickListener;

    public void setClickListener(ItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ItemClickListener {
        /**
         * start is true only on the path through startWork's confirm dialog. Detail views always
         * pass false.
         */
        void onItemClickListener(int position, String workOrderId, boolean start);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time, tv_name, tv_worker, tv_content, tv_status;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.customer_service_item_tv_time);
            tv_name = itemView.findViewById(R.id.customer_service_item_tv_name);
            tv_content = itemView.findViewById(R.id.customer_service_item_tv_content);
            tv_status = itemView.findViewById(R.id.customer_service_item_tv_status);
            tv_worker = itemView.findViewById(R.id.customer_service_item_tv_worker);

        }
    }
}
