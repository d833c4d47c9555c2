/*
 * Shows news entries in a RecyclerView, with a title, a creator and a cover image in each row, and
 * opens the entry's link in WebActivity when a row is tapped. The constructor builds one scale-in
 * layout animation whose pivot depends on the tag. Every bound row reuses that same controller, so
 * each row's child views grow in one after another. The list is held by reference, so the caller
 * must notify the adapter after changing it.
 */
package com.base.homepage.finalversion;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.bean.HomePageNewsBean;
import com.bumptech.glide.Glide;
import com.valritra.app.R;
import com.valritra.app.activity.WebActivity;

import java.util.List;

public class HomePageFinalAdapter extends RecyclerView.Adapter {

    private List<HomePageNewsBean.DataBean> dataBeanList;

    private Context mContext;

    /**
     * Only the value "1" is tested: it pivots the scale at the row's top-left corner, and any
     * other value, null included, pivots at the bottom-right corner.
     */
    private String tag;//决定列表动画的缩放中心

    //动画
    private final LayoutAnimationController lac;


    public HomePageFinalAdapter(Context context, List<HomePageNewsBean.DataBean> dataBeanList, String tag) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
        this.tag = tag;

        ScaleAnimation sa = null;
        // ScaleAnimation(0, 1, 0, 1) keeps the default pivot (0, 0), the top-left corner; the else
        // branch sets both pivots to 1 relative to the view itself, the bottom-right corner.
        if ("1".equals(this.tag)) {
            sa = new ScaleAnimation(0, 1, 0, 1);
        } else {
            sa = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        }
        sa.setDuration(500);
        // With a 500 ms animation and a delay of 0.2, each child starts 0.2 × 500 = 100 ms after
        // the one before it, taken in child index order.
        lac = new LayoutAnimationController(sa, 0.2f);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_hp_news_final, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        HomePageNewsBean.DataBean dataBean = dataBeanList.get(position);
        // Marks the holder as not recyclable, so RecyclerView does not reuse this row's view for
        // another position while it is detached.
        itemHolder.setIsRecyclable(false);

        // The single controller from the constructor is shared by every row, and it animates the
        // row's children the next time the row lays them out.
        itemHolder.item.setLayoutAnimation(lac);

        itemHolder.tvTitle.setText(dataBean.TITLE);
        itemHolder.tvName.setText(dataBean.CREATOR);
        // Only the first comma-separated name is loaded, so "a.jpg,b.jpg" loads a.jpg from the
        // fixed image host path.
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
        // A null list gives zero rows instead of throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item;//item容器
        private ImageView ivCover;//封面
        private TextView tvTitle;//标题
        private TextView tvName;//发布人

        public ItemViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.ad_hp_company_ll_item1);
            ivCover = view.findViewById(R.id.ad_hp_company_iv_cover2);
            tvTitle= view.findViewById(R.id.ad_hp_company_tv_title2);
            tvName= view.findViewById(R.id.ad_hp_company_tv_name2);
        }
    }


    /**
     * 添加更多的接口
     */
    public interface HPAdaptaerListener {
        void loadMore(String tag);
    }

    public HPAdaptaerListener hpAdaptaerListener;

    public void setHpAdaptaerListener(HPAdaptaerListener hpAdaptaerListener) {
        this.hpAdaptaerListener = hpAdaptaerListener;
    }
}
