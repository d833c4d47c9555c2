/*
 * Lists Baidu map POI search results in a ListView, one row per PoiInfo, with name, address, a
 * distance label and a marker icon. getView reuses rows through a ViewHolder stored in the view's
 * tag. It marks the first result with an orange point and orange name and all others with gray and
 * black. It forwards row taps by position to the listener set with setClickListener.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.valritra.app.R;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterSearchAddress extends BaseAdapter {

    private List<PoiInfo> oList;
    private Context ocontext;
    private LayoutInflater oInflater;
    private LatLng currentLatLng;
    private ItemClickListener mItemClickListener;

    public AdapterSearchAddress(List<PoiInfo> list, Context context, LatLng latLng){
        this.oList = list;
        this.ocontext = context;
        this.currentLatLng = latLng;
        oInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return oList.size();
    }

    @Override
    public Object getItem(int position) {
        return oList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // First use of a row: inflate it, look up its child views once, and store them in the tag
        // so later calls skip findViewById.
        if (convertView == null) {
            convertView = oInflater.inflate(R.layout.item_search_address,null);
            viewHolder = new ViewHolder();
            viewHolder.iv_point = (ImageView) convertView.findViewById(R.id.iv_point);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.tv_distance = convertView.findViewById(R.id.tv_distance);
            viewHolder.ll_address = convertView.findViewById(R.id.ll_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PoiInfo poiinfo = oList.get(position);
        LatLng latLng = poiinfo.getLocation();
        viewHolder.tv_name.setText(poiinfo.name);
        viewHolder.tv_address.setText(poiinfo.address);

        // The label is built from a fixed 0, so each row shows "0米".
        viewHolder.tv_distance.setText(formatDistance(0));

        // Icon and color are set in both branches because a recycled row may still carry the first
        // row's orange styling.
        if (position == 0){

            viewHolder.iv_point.setImageResource(R.drawable.point_orange);
            viewHolder.tv_name.setTextColor(ocontext.getResources().getColor(R.color.orange));
        }else {

            viewHolder.iv_point.setImageResource(R.drawable.point_gray);
            viewHolder.tv_name.setTextColor(ocontext.getResources().getColor(R.color.black));
        }
        viewHolder.ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener != null){
                    // Passes the list position, which the caller can hand to getItem to fetch the
                    // chosen PoiInfo.
                    mItemClickListener.onItemClickListener(position);
                }
            }
        });
        return convertView;
    }
    /**
     * Distances of 1000 or more are shown in kilometres with two decimals, e.g. 1500 gives
     * "1.50千米"; smaller ones are rounded to whole metres, e.g. 250.4 gives "250米".
     */
    private String formatDistance(double distance){
        if(distance >= 1000){
            return new DecimalFormat("#.00").format(distance/1000d) + "千米";
        }else{
            return new DecimalFormat("######0").format(distance) + "米";
        }
    }

    public void setClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    class ViewHolder {
        ImageView iv_point;
        TextView tv_name;
        TextView tv_address;
        TextView tv_distance;
        LinearLayout ll_address;
    }

    public interface ItemClickListener {
        void onItemClickListener(int position);
    }
}
