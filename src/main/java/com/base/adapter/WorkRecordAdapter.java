/*
 * Shows a list of strings as single text rows and reports a tap on a row's text to an
 * ItemClickListener. onCreateViewHolder inflates the row, onBindViewHolder sets the text and
 * attaches the tap handler, and setClickListener supplies the receiver.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;

import java.util.List;

public class WorkRecordAdapter extends RecyclerView.Adapter {

    private List<String> dataBeanList;
    private Context mContext;

    public WorkRecordAdapter(Context context, List<String> dataBeans) {
        this.dataBeanList = dataBeans;
        this.mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_record, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.tvTitle.setText(dataBeanList.get(position));
        // The handler keeps the bind-time position and reads the item again from the list on tap,
        // so it reports whatever string is at that index at that moment. With no listener set, the
        // tap is ignored.
        itemHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(position, dataBeanList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    /**
     * Finds the title view once for each created holder.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_work_record_content);
        }
    }


    // allows clicks events to be caught
    private ItemClickListener mClickListener;

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String item);
    }
}
