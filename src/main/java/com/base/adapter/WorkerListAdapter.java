/*
 * Lists workers as check boxes and remembers which rows are ticked. Ticks are kept in
 * checkedStates by position, apart from the reusable views, so onBindViewHolder can restore each
 * box when a holder is recycled. Each tap updates that map and then tells the ItemClickListener
 * the position and the new state.
 */
package com.base.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.bean.WorkerListBean;
import com.valritra.app.R;

import java.util.List;

public class WorkerListAdapter extends RecyclerView.Adapter {

    private List<WorkerListBean.DataBean> dataBeanList;
    /**
     * Maps row position to ticked state, and a missing position reads as unticked. States follow
     * positions, not worker objects.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();
    private Context mContext;

    public WorkerListAdapter(Context context, List<WorkerListBean.DataBean> dataBeans) {
        this.dataBeanList = dataBeans;
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_worker_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        WorkerListBean.DataBean data = dataBeanList.get(position);
        viewHolder.checkBox.setText(data.NAME);
        // Restoring the state before attaching the listener causes no callback, because an
        // OnClickListener does not fire on setChecked, unlike a checked-change listener.
        viewHolder.checkBox.setChecked(checkedStates.get(position, false));
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself by the time onClick runs, so isChecked
                // gives the new state.
                checkedStates.put(position, viewHolder.checkBox.isChecked());
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(position, viewHolder.checkBox.isChecked());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.item_worker_list_cb);
        }
    }


    // allows clicks events to be caught
    private ItemClickListener mClickListener;

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, boolean isSelect);
    }
}
