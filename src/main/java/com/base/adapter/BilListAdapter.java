/*
 * Lists billing records in a RecyclerView in one of two modes fixed at construction. Recharge rows
 * show the payment style, recharge time and a plus-signed amount. Purchase rows show the bought
 * count, buy date, genre and a minus-signed amount.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.bean.BilBean;
import com.dalmevex.R;

import java.util.List;

public class BilListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BilBean.DataBean> dataBeanList;
    /**
     * Chosen once in the constructor, so every row of one adapter takes the same branch in
     * onBindViewHolder.
     */
    private boolean mIsRecharge;
    private ItemClickListener mClickListener;

    public BilListAdapter(Context context, List<BilBean.DataBean> dataBeanList, boolean isRecharge) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
        this.mIsRecharge = isRecharge;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attach false lets the row use the parent's layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_bil_list_item, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        BilBean.DataBean dataBean = dataBeanList.get(i);
        if (mIsRecharge) {  //充值记录
            holder.tv_type.setText(dataBean.PAYSTYLE);
            holder.tv_time.setText(dataBean.RECHARGEDT);
            // A RECHARGEFEE of 50 shows as +50; tv_detail is not set in this mode, so it keeps the
            // layout's text.
            holder.tv_count.setText("+" + dataBean.RECHARGEFEE);
        } else {
            // A NUMBER of 3 shows as 购买次数:3.
            holder.tv_type.setText("购买次数:" + dataBean.NUMBER);
            holder.tv_time.setText(dataBean.BUYDATE);
            holder.tv_detail.setText(dataBean.GENRE);
            holder.tv_count.setText("-" + dataBean.BUYFEE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private TextView tv_time;
        private TextView tv_detail;
        private TextView tv_count;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            tv_type = view.findViewById(R.id.item_bil_tv_type);
            tv_time = view.findViewById(R.id.item_bil_tv_time);
            tv_count = view.findViewById(R.id.item_bil_tv_count);
            tv_detail = view.findViewById(R.id.item_bil_tv_detail);
        }
    }


    public void setClickListener(ItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, boolean isRecharge);
    }

}
