/*
 * Binds work-order rows for a list that can load more pages. The data list handed to the
 * constructor is kept so that onBindViewHolder can read rows by position. The binding is done
 * there rather than in convert. Each data row gets a title bar tinted by even or odd position, a
 * status label mapped from a code, and text fields that fall back to placeholder dashes when
 * empty.
 */
package com.valritra.app.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.OrderManageListBean;

import java.util.List;

public class OrderManageListAdapter extends BaseQuickAdapter<OrderManageListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Same list the base adapter was given; positions at or beyond its size are not data rows and
     * are left alone.
     */
    List<OrderManageListBean.DataBean> mData;


    public OrderManageListAdapter(int layoutResId, @Nullable List<OrderManageListBean.DataBean> data) {
        super(layoutResId, data);
        mData = data;
    }

    /**
     * Left empty; every field is set in onBindViewHolder instead.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderManageListBean.DataBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        //判断是否加载更多和后续的尾布局
        boolean dataPosition = position < mData.size();
        boolean type = 268436275 != holder.getItemViewType();
        // Binds only when the position falls inside the data list and the holder's view type
        // differs from the excluded type constant above.
        if (dataPosition & type) {
            OrderManageListBean.DataBean item = mData.get(position);
            LinearLayout title = holder.findView(R.id.ad_order_item_ll_title);
            // Rows alternate in colour: position 0 gets the yellow top, 1 the red top, 2 yellow
            // again.
            if (position % 2 == 0) {
                title.setBackgroundResource(R.drawable.bg_yellow_top_10);
            } else {
                title.setBackgroundResource(R.drawable.bg_red_top_8);
            }
            // The service name wins as the title; the content text is shown only when the name is
            // null or empty.
            if (TextUtils.isEmpty(item.serviceName)) {
                holder.setText(R.id.ad_order_item_tv_title, item.content);
            } else {
                holder.setText(R.id.ad_order_item_tv_title, item.serviceName);
            }
            int status = item.workorder_status;
            // Code 0 maps to "未开始" and 3 to "待审核"; any other value, such as 1 or 5, falls through
            // to "服务中".
            String orderStatus = status == 0 ? "未开始" : 3 == status ? "待审核" : "服务中";
            holder.setText(R.id.ad_order_item_tv_status, orderStatus);
            holder.setText(R.id.ad_order_item_tv_target, "服务对象：" + item.elderuser_name);
            holder.setText(R.id.ad_order_item_tv_type, "服务类型：" + item.servicetype_name);
            holder.setText(R.id.ad_order_item_tv_number, "工单号" + item.sheetno);

            // Nurse, time and plan fields each show a dash placeholder instead of a blank when the
            // source string is null or empty.
            if (!TextUtils.isEmpty(item.user_name)) {
                holder.setText(R.id.ad_order_item_tv_nurse, "医护人员：" + item.user_name);
            } else {
                holder.setText(R.id.ad_order_item_tv_nurse, "医护人员：--------");
            }
            if (!TextUtils.isEmpty(item.preorderdt)) {
                holder.setText(R.id.ad_order_item_tv_time, item.preorderdt);
            } else {
                holder.setText(R.id.ad_order_item_tv_time, "————————————");
            }
            if (!TextUtils.isEmpty(item.PLAN_NAME)) {
                holder.setText(R.id.ad_order_item_tv_project, item.PLAN_NAME);
            } else {
                holder.setText(R.id.ad_order_item_tv_project, "————————————");
            }

        }
    }


}
