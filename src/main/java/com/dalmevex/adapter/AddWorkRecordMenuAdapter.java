/*
 * Shows a list of menu labels, one per row, and reports a tapped row's position and label to an
 * optional ItemClickListener. The adapter keeps a reference to the caller's list and reads it at
 * both bind and tap time, so changes to that list appear once rows are rebound. Rows use the
 * item_pop_work_record_type layout. Each ItemViewHolder looks up its label and clickable container
 * once, when it is created.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;

import java.util.List;

public class AddWorkRecordMenuAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> dataBeanList;
    /**
     * Null until setClickListener is called; until then, taps reach no listener.
     */
    private AddWorkRecordMenuAdapter.ItemClickListener mClickListener;

    public AddWorkRecordMenuAdapter(Context context, List<String> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_pop_work_record_type, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.name.setText(dataBeanList.get(position));

        // The listener is replaced on every bind and captures that bind's position, so the label
        // passed back is read from the list again when the row is tapped.
        itemHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClickListener(position, dataBeanList.get(position));
                if ("打卡".equals(dataBeanList.get(position))) {

                } else if ("扫码服务".equals(dataBeanList.get(position))) {

                } else if ("外勤工作".equals(dataBeanList.get(position))) {

                } else if ("个人计划".equals(dataBeanList.get(position))) {

                } else if ("工作总结".equals(dataBeanList.get(position))) {

                } else if ("任务安排".equals(dataBeanList.get(position))) {

                } else if ("老人建档".equals(dataBeanList.get(position))) {

                } else if ("".equals(dataBeanList.get(position))) {

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * May be called before or after rows are bound, because the field is only read when a row is
     * tapped.
     */
    public void setClickListener(AddWorkRecordMenuAdapter.ItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String name);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private LinearLayout ll_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.pop_work_type_tv_name);
            ll_item = itemView.findViewById(R.id.pop_work_type_ll_item);
        }


    }
}
