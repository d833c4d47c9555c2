/*
 * Binds training-file rows for BaseQuickAdapter. convert turns CREATE_TIME into day-then-month
 * text with the day digits larger and darker. It also writes a learned-percentage line with the
 * figure in pink, and sets the title and a status text.
 */
package com.base.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.base.bean.TrainingFileBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.dalmevex.utils.DisplayUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LearningListAdapter extends BaseQuickAdapter<TrainingFileBean.DataBean, BaseViewHolder> {
    //继承BaseQuickAdapter
    public LearningListAdapter(int layoutResId, @Nullable List<TrainingFileBean.DataBean> dataBeans) {
        // Passes the row layout id and the possibly null list straight to BaseQuickAdapter.
        super(layoutResId, dataBeans);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, TrainingFileBean.DataBean dataBean) {
        TextView tv_add_time = (TextView) baseViewHolder.findView(R.id.learning_tv_add_time);
        String createTime = dataBean.CREATE_TIME;
        // The fixed offsets need CREATE_TIME to be non-null and at least 10 characters long, with
        // the month at indices 5 to 6 and the day at 8 to 9.
        String year = createTime.substring(0, 4);
        String month = createTime.substring(5, 7);
        String day = createTime.substring(8, 10);

        // Day 07 and month 11 give 0711月, so the spans on indices 0 to 2 cover just the day.
        String showTime = day + month + "月";
        SpannableString spanTime = new SpannableString(showTime);
        //往SpannableString里填充内容和样式
        spanTime.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2sp(getContext(), 24.0F)), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数为字体的大小
        spanTime.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//为字体设置前景色
        tv_add_time.setText(spanTime);

        TextView tv_read_percent = (TextView) baseViewHolder.findView(R.id.learning_tv_percent);
        // The text is 已学0%, so indices 2 to its length cover 0%; the percentage is a constant, not
        // read from the bean.
        String readPercent = "已学" + "0%";
        SpannableString spanPercent = new SpannableString(readPercent);
        //往SpannableString里填充内容和样式
        spanPercent.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2sp(getContext(), 14.0F)), 2, spanPercent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//第一个参数为字体的大小
        spanPercent.setSpan(new ForegroundColorSpan(Color.parseColor("#fb7aa0")), 2, spanPercent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//为字体设置前景色
        tv_read_percent.setText(spanPercent);

        baseViewHolder.setText(R.id.learning_tv_title, dataBean.TITLE);
        baseViewHolder.setText(R.id.learning_tv_read_time, "未学习");

    }

}
