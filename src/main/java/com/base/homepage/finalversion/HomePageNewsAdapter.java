/*
 * Shows news entries in a RecyclerView, filling each row's title, creator and cover image from a
 * HomePageNewsBean.DataBean and opening the entry's link in WebActivity on tap. The list is held
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.base.homepage.finalversion;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.bean.HomePageNewsBean;
import com.bumptech.glide.Glide;
import com.dalmevex.R;
import com.valritra.app.activity.WebActivity;

import java.util.List;

public class HomePageNewsAdapter extends RecyclerView.Adapter {

    private List<HomePageNewsBean.DataBean> dataBeanList;

    private Context mContext;

    public HomePageNewsAdapter(Context context, List<HomePageNewsBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_hp_company_news, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        HomePageNewsBean.DataBean dataBean = dataBeanList.get(position);
        // Marks each bound holder as not recyclable, so RecyclerView does not hand this row's view
        // to another position while it is detached.
        itemHolder.setIsRecyclable(false);

        itemHolder.tvTitle.setText(dataBean.TITLE);
        itemHolder.tvName.setText(dataBean.CREATOR);
        // Only the first comma-separated image name is used: for "x.png,y.png" the cover is loaded
        // from the image host path plus x.png.
        String[] ss = dataBean.SMALL_IMG.split(",");
        if(ss!=null && ss.length>0){
            Glide.with(mContext).load("http://images.example:8081/files/"+ss[0]).into(itemHolder.ivCover);
        }

        //item点击事件
        itemHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("web_url", dataBean.link);
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item;//item容器
        private ImageView ivCover;//封面
        private TextView tvTitle;//标题
        private TextView tvName;//发布人

        public ItemViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.ad_hp_company_ll_item);
            ivCover = view.findViewById(R.id.ad_hp_company_iv_cover);
            tvTitle= view.findViewById(R.id.ad_hp_company_tv_title);
            tvName= view.findViewById(R.id.ad_hp_company_tv_name);
        }
    }

}
