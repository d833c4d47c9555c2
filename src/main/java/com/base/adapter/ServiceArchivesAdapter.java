/*
 * Fills service-record rows by overriding getView. It inflates adapter_service_item when no view
 * is recycled, then sets the title, the status and a time line. An expired consumption_quality
 * overrides the displayed status, and that status then decides what the time line shows. convert
 * is left empty.
 */
package com.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.bean.ServiceArchivesBean;
import com.valritra.app.R;
import com.valritra.app.adapter.CommonAdapter;
import com.valritra.app.adapter.ViewHolder;

import java.util.List;

public class ServiceArchivesAdapter extends CommonAdapter<ServiceArchivesBean.DataBean> {

    public ServiceArchivesAdapter(Context context, List<ServiceArchivesBean.DataBean> datas, int itemLayoutID) {
        super(context, datas, itemLayoutID);

    }

    @Override
    public void convert(ViewHolder holder, ServiceArchivesBean.DataBean item) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses convertView when one is given. The child views are looked up by id on every call
        // instead of being cached.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_service_item, parent, false);
        }
        TextView serviceTitle = view.findViewById(R.id.service_item_title);
        TextView itemTime = view.findViewById(R.id.service_item_time);
        TextView itemStatus = view.findViewById(R.id.service_item_status);
        TextView itemOperation = view.findViewById(R.id.service_item_operation);

        // mDatas and mContext are inherited from CommonAdapter and hold the constructor's list and
        // context.
        ServiceArchivesBean.DataBean dataBean = mDatas.get(position);
        String workorder_status = dataBean.workorder_status;
        String content = dataBean.content;
        serviceTitle.setText(content);
        // Expiry wins over any workorder_status, so an expired order always reads 已过期. Its time
        // line is then cleared.
        if ("已过期".equals(dataBean.consumption_quality)) {
            workorder_status = "已过期";
        }
        itemStatus.setText(workorder_status);
        // A row that has not started shows the planned length, e.g. DURATION 30 gives "30分钟".
        // Finished rows show start and end on two lines. Any other status clears itemTime
        // text.
        if ("未开始".equals(workorder_status)) {
            itemTime.setText(dataBean.DURATION + "分钟");
        } else if ("已结束".equals(workorder_status) | ("服务结束".equals(workorder_status))) {
            itemTime.setText(dataBean.accomplish_starttime + "\n" + dataBean.accomplish_endtime);
        } else {
            itemTime.setText("");
        }


        return view;
    }

}
