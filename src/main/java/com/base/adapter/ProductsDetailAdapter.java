/*
 * Shows a list of image URL strings with Glide, one ImageView per row. onBindViewHolder either
 * starts a load for the row's string or clears the view when the entry is null. getItemCount
 * treats a null list as zero rows.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalmevex.R;

import java.util.List;

public class ProductsDetailAdapter extends RecyclerView.Adapter {
    /**
     * The URL strings come from the caller. The adapter only reads them by position and never
     * changes them.
     */
    private List<String > dataBeanList;
    private ItemClickListener mClickListener;
    private Context mContext;

    public ProductsDetailAdapter(Context context, List<String> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_products_detail_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        String dataBean = dataBeanList.get(position);
        // Null entries skip loading and clear the ImageView, so a recycled row drops its old image.
        if (dataBean != null) {
            // Glide binds the request to the target view, so a later load or clear on the same
            // recycled ImageView replaces this one.
            Glide.with(mContext).load(dataBean).into(itemHolder.iv_detail);
        } else {
            Glide.with(mContext).clear(itemHolder.iv_detail);
            itemHolder.iv_detail.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_detail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_detail = itemView.findViewById(R.id.item_products_iv_detail);
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    /**
     * Creates a custom interface for click handling in an activity
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, boolean checked);
    }
}
