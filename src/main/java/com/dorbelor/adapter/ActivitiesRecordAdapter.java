/*
 * Binds each activity record to a compact history row showing its start time, a shortened title,
 * the participant count, service target, address and a status label. getView inflates a row only
 * when no recycled one is offered, then sets every field again. It attaches one click listener,
 * which opens the map screen for the row's address. Binding here reads the items without changing
 * them and sets no background colour.
 */
package com.dorbelor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmevex.R;
import com.dalmevex.activity.MapLocationActivity;
import com.dalmevex.adapter.CommonAdapter;
import com.dalmevex.adapter.ViewHolder;
import com.dorbelor.model.ActivitiesBean;

import java.util.List;

public class ActivitiesRecordAdapter extends CommonAdapter<ActivitiesBean.DataBean> {
    private List<ActivitiesBean.DataBean> mData;
    private int mClickTime;

    public ActivitiesRecordAdapter(@NonNull Context context, List<ActivitiesBean.DataBean> data) {
        super(context, data, R.layout.adapter_volunteer_activity_item);
        mData = data;
    }

    @Override
    public void convert(ViewHolder viewHolder, ActivitiesBean.DataBean modelTemp) {

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is, so all texts and the address listener are set again
        // below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_volunteer_activity_record_item, parent, false);
        }
        final ActivitiesBean.DataBean item = getItem(position);
        LinearLayout llLayout = convertView.findViewById(R.id.ac_item);
        TextView tvStartTime = convertView.findViewById(R.id.ac_item_tv_value_startTime);
        TextView tvTitle = convertView.findViewById(R.id.ac_item_tv_activity_title);
        TextView tvCount = convertView.findViewById(R.id.ac_item_tv_count);
        TextView tvTarget = convertView.findViewById(R.id.ac_item_tv_target);
        TextView tvAddress = convertView.findViewById(R.id.ac_item_tv_address);

        //状态
        TextView tvStatus = convertView.findViewById(R.id.ac_item_tv_status);

        tvStartTime.setText(item.start_time);
        String title2 = item.title;
        // Titles longer than 10 characters are cut to the first 10 plus "...", e.g. a 12-character
        // title shows 10 characters and the ellipsis; a title of exactly 10 stays whole, and a
        // null or empty title becomes an empty string.
        if (!TextUtils.isEmpty(title2)) {
            if (title2.length() > 10) {
                title2 = title2.substring(0, 10) + "...";
            }
        } else {
            title2 = "";
        }
        tvTitle.setText(title2);
        String joinNumber = item.join_number + "";
        // A join_number of zero shows the unlimited label; otherwise joined over total, e.g. 12
        // joined of 30 shows "12/30".
        tvCount.setText(joinNumber.equals("0") ? "不限" : item.joined_number + "/" + joinNumber);
        tvAddress.setText(item.address);
        tvTarget.setText(item.service_object);

        // Status 1 gets a different label here than in the join list; any value outside 0 to 3
        // keeps the not-started default.
        String statusStr = "未开始";
        if ("0".equals(item.activity_status)) {
            statusStr = "未开始";
        }
        if ("1".equals(item.activity_status)) {
            statusStr = "活动中";
        }
        if ("2".equals(item.activity_status)) {
            statusStr = "已结束";
        }
        if ("3".equals(item.activity_status)) {
            statusStr = "已取消";
        }
        tvStatus.setText(statusStr);

        // Opens the map screen with the row's address under the "address" key; the listener
        // captures this row's item and is replaced on each rebind.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, MapLocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("address", item.address);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        });

        return convertView;
    }

}
