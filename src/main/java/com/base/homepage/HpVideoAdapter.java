/*
 * Shows video entries in a RecyclerView with one cover image per row. Each row is inflated from
 * one layout and wrapped in ItemViewHolder, and binding loads the entry's cover path with Glide.
 * The list given to the constructor is stored without copying, so the row count and contents
 * follow whatever that list holds.
 */
package com.base.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valritra.app.R;

import java.util.List;

public class HpVideoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MyVideoBean.DataBean> dataBeanList;

    public HpVideoAdapter(Context context,List<MyVideoBean.DataBean> list) {
        this.dataBeanList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hp_video, parent,
                false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder  itemHolder = (ItemViewHolder) holder;
        MyVideoBean.DataBean dataBean =  dataBeanList.get(position);
        // A null cover path skips the load and clears the image view.
        if(dataBean.cover_path != null){
            Glide.with(mContext).load(dataBean.cover_path).into(itemHolder.iv_cover);
        } else {
            // Clearing the pending Glide request first stops an earlier load meant for a recycled
            // holder from landing on this row later.
            Glide.with(mContext).clear(itemHolder.iv_cover);
            itemHolder.iv_cover.setImageDrawable(null);
        }
        itemHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never runs and its get call never
        // sees null.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Caches the row container and cover view, so the id lookups happen once per inflated row
     * rather than on every bind.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item;
        private ImageView iv_cover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item = (LinearLayout) itemView.findViewById(R.id.ad_hp_video_item);
            iv_cover = itemView.findViewById(R.id.ad_hp_video_iv);
        }
    }
}
