/*
 * Feeds the service rows built by ServicePackageDetailActivity into a RecyclerView: each row
 * layout is inflated once per holder, its six TextViews are looked up in ItemViewHolder, and
 * onBindViewHolder copies one ServicePackageBean's strings into them. The list is kept by
 * reference, so the activity's list decides the rows.
 */
package com.base.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;

import java.util.List;

public class ServicePackageItemAdapter extends RecyclerView.Adapter {

    private List<ServicePackageDetailActivity.ServicePackageBean> dataBeanList;
    private Context mContext;

    public ServicePackageItemAdapter(Context context,List<ServicePackageDetailActivity.ServicePackageBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still applies the row's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_service_package, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder is ever created, so the cast holds at every position.
        final ItemViewHolder vh = (ItemViewHolder) holder;
        ServicePackageDetailActivity.ServicePackageBean dataBean = dataBeanList.get(position);
        vh.tv_name.setText(dataBean.name);
        vh.tv_content.setText(dataBean.content);
        // Price, count and total are shown as stored; no arithmetic happens here.
        vh.tv_price.setText(dataBean.price);
        vh.tv_count.setText(dataBean.count);
        vh.tv_total.setText(dataBean.total);
        vh.tv_remark.setText(dataBean.remark);
    }



    @Override
    public int getItemCount() {return dataBeanList == null ? 0 : dataBeanList.size();}

    private class ItemViewHolder  extends RecyclerView.ViewHolder{
        private LinearLayout item;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_price;
        private TextView tv_count;
        private TextView tv_total;
        private TextView tv_remark;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Lookups happen once per holder, so binding a recycled row only sets text.
            tv_name = (TextView) itemView.findViewById(R.id.ad_hp_service_package_item_tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.ad_hp_service_package_item_tv_content);
            tv_count = (TextView) itemView.findViewById(R.id.ad_hp_service_package_item_tv_count);
            tv_price = (TextView) itemView.findViewById(R.id.ad_hp_service_package_item_tv_price);
            tv_total = (TextView) itemView.findViewById(R.id.ad_hp_service_package_item_tv_total);
            tv_remark = (TextView) itemView.findViewById(R.id.ad_hp_service_package_item_tv_remark);
        }
    }

}
