/*
 * Feeds a RecyclerView with visitor records, one row per DataBean, where each row holds two
 * alternative layouts. When a bean is flagged empty, the placeholder layout is shown with its
 * time, and double-clicking it calls addRecord on the registered listener. Otherwise the content
 * layout shows the record text and its time. The list passed to the constructor is used directly,
 * so its size and contents drive getItemCount and binding.
 */
package com.bralabex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.utils.DoubleClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;

import java.util.List;

public class VisitorRecordAdapter extends RecyclerView.Adapter {


    /**
     * Rows to show, in display order; a null list counts as zero rows.
     */
    private List<VisitorRecordBean.DataBean> dataBeanList;

    private Activity mContext;
    private Gson mGson = new Gson();

    public VisitorRecordAdapter(Activity context, List<VisitorRecordBean.DataBean> checkInBean) {
        dataBeanList = checkInBean;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_visitor_record_item, parent, false);
        return new ItemViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final   VisitorRecordBean.DataBean dataBean = dataBeanList.get(position);
        // Both branches set visibility on both layouts, because a recycled holder may still be
        // showing the other one.
        if (dataBean.empty){
            String time = dataBean.time;
            if (time != null && time.length() > 15) {
                // Keeps the six characters that end three before the string's end; for a
                // 19-character value that is indices 10 to 15. A null value, or one of 15 or fewer
                // characters, leaves the view's existing text.
                String timeString = time.substring(time.length() - 9, time.length() - 3);
                viewHolder.tv_time_empty.setText(timeString);
            }
            viewHolder.hasContent.setVisibility(View.GONE);
            viewHolder.empty.setVisibility(View.VISIBLE);

            // A new listener is attached on every bind and replaces the previous one; the call is
            // skipped when no ItemClickListener has been set.
            viewHolder.empty.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.addRecord();
                    }
                }
            });

        }
        else {
            viewHolder.hasContent.setVisibility(View.VISIBLE);
            viewHolder.empty.setVisibility(View.GONE);
            viewHolder.tv_content.setText(dataBean.content);
            String time = dataBean.time;
            if (time != null && time.length() > 15) {
                String timeString = time.substring(time.length() - 9, time.length() - 3);
                viewHolder.tv_time.setText(timeString);
            }

        }
    }

    @Override
    public int getItemCount() {
        return  this.dataBeanList == null?0:this.dataBeanList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_time , tv_time_empty;
        LinearLayout empty , hasContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.visitor_record_tv_content);
            empty = itemView.findViewById(R.id.visitor_visitor_record_ll_empty);
            hasContent = itemView.findViewById(R.id.visitor_record_ll_has_content);
            tv_time = itemView.findViewById(R.id.visitor_record_tv_time);
            tv_time_empty = itemView.findViewById(R.id.visitor_record_tv_time_empty);

        }
    }




    /**
     * Optional callback set through setClickListener; addRecord is the only one of its methods
     * invoked by this adapter.
     */
    private ItemClickListener mClickListener;

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClickListener(int postion, String checkType);

        void refreshData();
        void addRecord() ;
    }


}
