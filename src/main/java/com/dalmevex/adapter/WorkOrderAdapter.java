/*
 * Lists work orders in a RecyclerView, one inflated adapter_work_order row per bean in the list
 * passed to the constructor. Binding fills labelled text fields and wires a checkbox that expands
 * or collapses a detail area. It also lets the address open a map screen and sets the appeal
 * button according to order status. Each bind sets new checkbox, address and appeal listeners on
 * the reused holder, so their behaviour follows the bean at the bound position.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.dalmevex.activity.MapLocationActivity;
import com.valritra.app.activity.WorkOrderAppealActivity;
import com.dalmevex.pojo.WorkOderBean;
import com.valritra.app.utils.DateUtil;

import java.util.List;

public class WorkOrderAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, so changes the caller makes to that list show up
     * after a notify call, and getItemCount reads its current size.
     */
    private List<WorkOderBean.DataBean> dataBeanList;
    private Context mContext;

    public WorkOrderAdapter(Context context,List<WorkOderBean.DataBean> dataList) {
        this.dataBeanList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_work_order, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates nothing but ItemViewHolder.
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final WorkOderBean.DataBean dataBean = dataBeanList.get(position);

        viewHolder.content.setText(dataBean.content);
        // Duration is shown in minutes between a label prefix and suffix; a DURATION of 30 gives
        // 时长：30分钟.
        viewHolder.duration.setText("时长："+dataBean.DURATION+"分钟");
        viewHolder.number.setText("工单号："+dataBean.sheetno);
        viewHolder.address.setText("地址："+dataBean.svcAddress);
        viewHolder.preTime.setText(DateUtil.getPreTime(dataBean.preorderdt));
        viewHolder.name.setText("姓名："+dataBean.elderuser_name);

        // Collapsed state is reset on every bind because holders are reused; without it a row
        // could appear already expanded from an earlier order.
        viewHolder.item_cb.setChecked(false);
        viewHolder.ll_detail.setVisibility(View.GONE);
        // Checking the box shows the detail area with an up arrow, and unchecking hides it with a
        // down arrow; the arrow bitmap is decoded from resources on each toggle.
        viewHolder.item_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    viewHolder.ll_detail.setVisibility(View.VISIBLE);
                    viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.img_up));
                }else {
                    viewHolder.ll_detail.setVisibility(View.GONE);
                    viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.img_down));
                }
            }
        });

        viewHolder.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null address makes the click do nothing; otherwise the address string goes to
                // MapLocationActivity under the key address.
                if(dataBean.svcAddress != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MapLocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("address", dataBean.svcAddress);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        // Orders with the pending-review status keep that label on the button, and a tap only
        // shows a toast; any other status turns it into a coordination button that opens the
        // appeal screen.
        if(dataBean.workorder_status.equals("待审核")) {
            viewHolder.appeal.setText("待审核");
            viewHolder.appeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext,"此工单未审核暂时不能操作，如有疑问请联系客服",Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            viewHolder.appeal.setText("工单协调");
            viewHolder.appeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The appeal screen receives the sheet id, the content and the raw preorderdt
                    // as the orderId, content and time extras.
                    Intent intent = new Intent(mContext,WorkOrderAppealActivity.class);
                    intent.putExtra("orderId", dataBean.sheetId);
                    intent.putExtra("content", dataBean.content);
                    intent.putExtra("time",dataBean.preorderdt);
                    mContext.startActivity(intent);
                }
            });



        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    private ItemClickListener mClickListener;

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String message);
    }

    /**
     * Looks up each row view once when the holder is made, so binding needs no findViewById calls.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView appeal,content,duration,number,address,name,preTime;
        private LinearLayout item,ll_detail;
        private ImageView iv_detail;
        private CheckBox item_cb;

        public ItemViewHolder(View itemView) {
            super(itemView);
            appeal = itemView.findViewById(R.id.public_work_task_item_tv_appeal);
            content = itemView.findViewById(R.id.public_work_task_item_tv_content);
            duration = itemView.findViewById(R.id.public_work_task_item_tv_duration);
            number = itemView.findViewById(R.id.public_work_task_item_tv_number);
            address = itemView.findViewById(R.id.public_work_task_item_tv_address);
            name = itemView.findViewById(R.id.public_work_task_item_tv_name);
            preTime = itemView.findViewById(R.id.public_work_task_item_tv_time);
            item = itemView.findViewById(R.id.ll_work_order_item);
            ll_detail = itemView.findViewById(R.id.public_work_task_item_ll_detail);
            iv_detail = itemView.findViewById(R.id.public_work_task_item_iv);
            item_cb = itemView.findViewById(R.id.public_work_task_item_cb);

        }
    }
}
