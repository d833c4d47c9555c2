/*
 * Feeds a RecyclerView a list of strings that repeats without end, one string per item_auto_poll
 * row, by reporting a near-infinite count and wrapping each position back onto the data.
 */
package com.valritra.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder>{

    private final List<String> mData;

    public AutoPollAdapter(List<String> data){
        mData = data;
    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auto_poll, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Wraps the adapter position onto the data: with three strings, position 7 gives 7 % 3 =
        // 1, which is the second string.
        String s = mData.get(position % mData.size());
        holder.tv.setText(s);
    }

    /**
     * Any non-empty list reports Integer.MAX_VALUE items, so scrolling can go on for practically
     * ever.
     */
    @Override
    public int getItemCount() {
        // 无数据时不循环，避免对0取模
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder{

        TextView tv;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_content);
        }
    }
}
