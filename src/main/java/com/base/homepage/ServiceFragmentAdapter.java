/*
 * Lists service packages in a RecyclerView. Each row shows the package name, content and price,
 * plus a cover image that Glide loads from one fixed address for every row. Tapping the buy text
 * shows a short toast. Tapping the row opens ServicePackageDetailActivity, passing the package
 * fields and a one-based position as intent extras. The list given to the constructor is stored as
 * is and read by position on each bind.
 */
package com.base.homepage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valritra.app.R;

import java.util.List;
import com.valritra.app.activity.ServicePackageDetailActivity;

public class ServiceFragmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HomepageServiceFragment.ServicePackageBean> dataBeanList;

    public ServiceFragmentAdapter(Context context,List<HomepageServiceFragment.ServicePackageBean> list) {
        this.dataBeanList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_hp_company_service, parent,
                false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder  itemHolder = (ItemViewHolder) holder;
        HomepageServiceFragment.ServicePackageBean servicePackageBean =  dataBeanList.get(position);
        itemHolder.tvContent.setText(servicePackageBean.content);
        itemHolder.tvTitle.setText(servicePackageBean.name);
        itemHolder.tvPrice.setText(servicePackageBean.price);
        itemHolder.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "请先与服务中心确认后再购买", Toast.LENGTH_SHORT).show();
            }
        });
        // The address is the same for every position, so all rows show the same cover whatever the
        // bean holds.
        Glide.with(mContext).load("https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/part-00427-1211.jpg").into(itemHolder.ivCover);
        // The listener captures position and the bean at bind time. If the list changes without a
        // rebind, a tap sends the old values.
        itemHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ServicePackageDetailActivity.class);
                // The expression is evaluated left to right, so the numbers are added before
                // string conversion. The first row (position 0) sends "1" and the third sends "3".
                intent.putExtra("tag", position+1+"");
                // Content, price and name are copied into the intent, so the detail screen gets
                // them without access to this list.
                intent.putExtra("content", servicePackageBean.content);
                intent.putExtra("price", servicePackageBean.price);
                intent.putExtra("name", servicePackageBean.name);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so dataBeanList.get is never reached with a null list.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Looks up the six row views once per inflated row. Each id must exist in
     * ad_hp_company_service, or findViewById returns null and the first setText or listener call
     * on that field throws.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item;
        private ImageView ivCover;
        private TextView tvTitle,tvContent,tvPrice,tvBuy;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item = (LinearLayout) itemView.findViewById(R.id.ad_hp_service_ll_item);
            ivCover = (ImageView) itemView.findViewById(R.id.ad_hp_service_iv_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.ad_hp_service_tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.ad_hp_service_tv_content);
            tvPrice = (TextView) itemView.findViewById(R.id.ad_hp_service_tv_price);
            tvBuy = (TextView) itemView.findViewById(R.id.ad_hp_service_tv_buy);
        }
    }
}
