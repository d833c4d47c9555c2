/*
 * Lists service packages in a RecyclerView, each row showing a name, content, price and an icon
 * chosen by row position. Tapping the buy label only shows a toast. Tapping the row opens
 * ServicePackageDetailActivity with the package's fields and a one-based position tag. Both the
 * icon and the tag depend on position, so reordering the list changes which icon and tag a package
 * gets.
 */
package com.base.homepage.finalversion;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.base.homepage.ServicePackageDetailActivity;
import com.dalmevex.R;

import java.util.List;

public class ServiceFragmentAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on each bind; a null list shows no rows.
     */
    private List<HomePageFragmentFinal.ServicePackageBean> dataBeanList;

    private Context mContext;


    public ServiceFragmentAdapter(Context context, List<HomePageFragmentFinal.ServicePackageBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_hp_company_service, parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        final HomePageFragmentFinal.ServicePackageBean servicePackageBean = dataBeanList.get(position);

        itemHolder.tvContent.setText(servicePackageBean.content);
        itemHolder.tvTitle.setText(servicePackageBean.name);
        itemHolder.tvPrice.setText(servicePackageBean.price);

        itemHolder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast asks the user to confirm with the service centre before buying; no
                // purchase is started.
                Toast.makeText(mContext, "请先与服务中心确认后再购买", Toast.LENGTH_SHORT).show();
            }
        });

        // Positions 0 to 3 map to icon_package1 through icon_package4, and any later position
        // falls back to icon_package1, so position 5 shows icon_package1. The bitmap is decoded
        // from resources again on every bind.
        if(position==0){
            itemHolder.ivCover.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_package1));
        }else if(position==1){
            itemHolder.ivCover.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_package2));
        }else if(position==2){
            itemHolder.ivCover.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_package3));
        }else if(position==3){
            itemHolder.ivCover.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_package4));
        }else{
            itemHolder.ivCover.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_package1));
        }


        itemHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ServicePackageDetailActivity.class);
                // The tag is the one-based position as text: the first row (position 0) sends "1"
                // and the fourth sends "4".
                intent.putExtra("tag", ""+(position+1));
                intent.putExtra("content",servicePackageBean.content);
                intent.putExtra("price",servicePackageBean.price);
                intent.putExtra("name",servicePackageBean.name);
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item;//item容器
        private ImageView ivCover;//封面
        private TextView tvTitle;//标题
        private TextView tvContent;//内容
        private TextView tvPrice;//价格
        private TextView tvBuy;//购买

        public ItemViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.ad_hp_service_ll_item);
            ivCover = view.findViewById(R.id.ad_hp_service_iv_cover);
            tvTitle= view.findViewById(R.id.ad_hp_service_tv_title);
            tvContent= view.findViewById(R.id.ad_hp_service_tv_content);
            tvPrice = view.findViewById(R.id.ad_hp_service_tv_price);
            tvBuy = view.findViewById(R.id.ad_hp_service_tv_buy);
        }
    }

}
