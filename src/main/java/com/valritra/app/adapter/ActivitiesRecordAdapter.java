/*
 * Renders volunteer activity records in a list by overriding getView, filling title, start time,
 * participant count, target group, address and a status label from each ActivitiesBean.DataBean.
 * getView inflates its own record-item layout when no recycled view is given and looks up its
 * child views on every call; convert has no body.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valritra.app.R;
import com.valritra.app.bean.ActivitiesBean;

import java.util.List;

public class ActivitiesRecordAdapter extends CommonAdapter<ActivitiesBean.DataBean> {


    private List<ActivitiesBean.DataBean> mData;
    private int mClickTime;

    public ActivitiesRecordAdapter(Context context, List<ActivitiesBean.DataBean> data) {
        super(context, data, R.layout.adapter_volunteer_activity_item);
        mData = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView is reused as it is and rebound below, so every field must be set
        // on every call.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_volunteer_activity_record_item,parent,false);
        }
        ActivitiesBean.DataBean bean = getItem(position);
        LinearLayout llItem = convertView.findViewById(R.id.ac_item);
        TextView tv_start_time = convertView.findViewById(R.id.ac_item_tv_value_startTime);
        TextView tv_title = convertView.findViewById(R.id.ac_item_tv_activity_title);
        TextView tv_count = convertView.findViewById(R.id.ac_item_tv_count);
        TextView tv_target = convertView.findViewById(R.id.ac_item_tv_target);
        TextView tv_address = convertView.findViewById(R.id.ac_item_tv_address);
        TextView tv_status = convertView.findViewById(R.id.ac_item_tv_status);
        tv_start_time.setText(bean.start_time);

        String title = bean.title;
        if(!TextUtils.isEmpty(title)){
            // Titles longer than 10 characters are cut: a 14-character title shows its first 10
            // characters followed by "...". Empty or null titles show as blank.
            if(title.length() > 10){
                title = title.substring(0,10)+"...";
            }
        }else{
            title = "";
        }
        tv_title.setText(title);

        String numStr = bean.join_number+"";
        // A join_number of 0 shows "不限"; otherwise it shows joined over total, e.g. joined_number
        // 3 and join_number 20 give "3/20".
        tv_count.setText(numStr.equals("0") ? "不限" : bean.joined_number + "/" + numStr);
        tv_address.setText(bean.address);
        tv_target.setText(bean.service_object);
        // Status defaults to "未开始"; each later line overrides it only on an exact match of "1",
        // "2" or "3", so any other value, null included, keeps the default.
        String status = "0".equals(bean.activity_status) ? "未开始" : "未开始";
        status = "1".equals(bean.activity_status) ? "活动中" : status;
        status = "2".equals(bean.activity_status) ? "已结束" : status;
        status = "3".equals(bean.activity_status) ? "已取消" : status;
        tv_status.setText(status);
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    @Override
    public void convert(ViewHolder holder, ActivitiesBean.DataBean activities) {
    }

}
