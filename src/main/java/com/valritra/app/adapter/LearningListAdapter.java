/*
 * Binds training-document entries into a load-more list. Each row shows the creation day and month
 * with the day enlarged, the title, the remarks, and either the time the user read the document or
 * a not-studied label.
 */
package com.valritra.app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.TrainingFileBean;
import com.valritra.app.utils.DisplayUtils;

import java.util.List;

public class LearningListAdapter extends BaseQuickAdapter<TrainingFileBean.DataBean.TinymceListBean, BaseViewHolder>
        implements LoadMoreModule {

    public LearningListAdapter(int layoutResId, List<TrainingFileBean.DataBean.TinymceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingFileBean.DataBean.TinymceListBean bean) {
        TextView learning_tv_add_time = (TextView) helper.findView(R.id.learning_tv_add_time);
        // The substrings assume a timestamp in year-month-day form at fixed offsets: characters
        // 5-6 are the month and 8-9 the day. A value shorter than 10 characters makes substring
        // throw, and a null value throws on the first call.
        String create_time = bean.cREATE_TIME;
        String year = create_time.substring(0, 4);
        String month = create_time.substring(5, 7);
        String day = create_time.substring(8, 10);
        // The day comes first, so the spans over indexes 0 to 2 enlarge and darken just the two
        // day digits. The month and its unit keep the view's default style.
        SpannableString ssTime = new SpannableString(day + month + "月");
        ssTime.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2sp(getContext(), 24)),
                0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssTime.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        learning_tv_add_time.setText(ssTime);

        TextView learning_tv_remark = (TextView) helper.findView(R.id.learning_tv_remark);
        // The concatenation turns the value into a String, so a null remark is shown as the text
        // null rather than left blank.
        learning_tv_remark.setText("" + bean.rEMARKS);

        helper.setText(R.id.learning_tv_title, bean.tITLE);
        // Null and empty both count as not read and show the fixed label instead of a time.
        if (TextUtils.isEmpty(bean.uSER_TINYMCE_CREATE_TIME)) {
            helper.setText(R.id.learning_tv_read_time, "未学习");
        } else {
            helper.setText(R.id.learning_tv_read_time, bean.uSER_TINYMCE_CREATE_TIME);
        }
    }

}
