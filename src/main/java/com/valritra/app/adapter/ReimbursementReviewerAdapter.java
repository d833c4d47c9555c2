/*
 * Draws an approval timeline with one row per reviewer: name, remark, a date and a time split from
 * one timestamp, and colored connector pieces. All binding happens in onBindViewHolder, taking the
 * item by position from the constructor's list, because whether a row is first, last or in between
 * decides which connector shows. convert is left empty.
 */
package com.valritra.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.ReimbursementDetailBean;

import java.util.List;

public class ReimbursementReviewerAdapter extends BaseQuickAdapter<ReimbursementDetailBean.Reviewer, BaseViewHolder> implements LoadMoreModule {
    private List<ReimbursementDetailBean.Reviewer> mData;

    public ReimbursementReviewerAdapter(int layoutResId, List<ReimbursementDetailBean.Reviewer> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReimbursementDetailBean.Reviewer dataBean) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ReimbursementDetailBean.Reviewer dataBean = mData.get(position);
        holder.setText(R.id.ad_reimburse_daily_item_tv_reviewer, dataBean.name);
        holder.setText(R.id.ad_reimburse_daily_item_tv_remark, dataBean.remark);
        TextView recordLine = holder.findView(R.id.ad_reimburse_daily_item_tv_record_line);
        TextView recordTop = holder.findView(R.id.ad_reimburse_daily_item_tv_record_top);
        TextView recordBottom = holder.findView(R.id.ad_reimburse_daily_item_tv_record_bottom);
        TextView tvRecordStatus = holder.findView(R.id.ad_reimburse_daily_item_tv_record_status);
        //时间拆分
        TextView tvDate = holder.findView(R.id.ad_reimburse_daily_item_tv_date);
        TextView tvTime = holder.findView(R.id.ad_reimburse_daily_item_tv_time);
        String time = dataBean.time;
        // time is expected as "yyyy-MM-dd HH:mm…". Characters 5–10 give "MM-dd" and 11–16 give
        // "HH:mm". If it is null or too short, the exception is swallowed and the views are left
        // empty. A length from 10 to 15 sets the date but not the time.
        tvDate.setText("");
        tvTime.setText("");
        try {
            tvDate.setText(time.substring(5, 10));
            tvTime.setText(time.substring(11, 16));
        } catch (Exception e) {
        }
        // Status "0" paints the connectors gray and uses the gray badge. Any other status, null
        // included, uses pink and the regular badge.
        if ("0".equals(dataBean.status)) {
            recordLine.setBackgroundColor(Color.parseColor("#A7A5A6"));
            recordTop.setBackgroundColor(Color.parseColor("#A7A5A6"));
            recordBottom.setBackgroundColor(Color.parseColor("#A7A5A6"));
            tvRecordStatus.setBackgroundResource(R.drawable.bg_btn_login_gray);
        } else {
            recordTop.setBackgroundColor(Color.parseColor("#fa7aa0"));
            recordBottom.setBackgroundColor(Color.parseColor("#fa7aa0"));
            recordLine.setBackgroundColor(Color.parseColor("#fa7aa0"));
            tvRecordStatus.setBackgroundResource(R.drawable.bg_btn_login);
        }
        //按位置显示对应的连线
        recordBottom.setVisibility(View.INVISIBLE);
        recordTop.setVisibility(View.INVISIBLE);
        recordLine.setVisibility(View.GONE);
        if (position == 0) {
            recordBottom.setVisibility(View.VISIBLE);
        } else if (position == mData.size() - 1) {
            recordTop.setVisibility(View.VISIBLE);
        } else {
            recordLine.setVisibility(View.VISIBLE);
        }
        //只有一条的情况就全隐藏
        if (mData.size() == 1) {
            recordBottom.setVisibility(View.GONE);
            recordTop.setVisibility(View.GONE);
        }

    }
}
