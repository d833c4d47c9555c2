/*
 * Fills each review-record row with the review content and four labelled fields, drawing the value
 * after each label in black with a ForegroundColorSpan. The start index of each span is the length
 * of its label, so only the appended value takes the colour. Tapping the work-date row opens a
 * dialog that explains what that date refers to. LoadMoreModule is implemented so the list can use
 * the library's load-more support.
 */
package com.valritra.app.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.WorkReviewBean;
import com.valritra.app.utils.DialogUtil;

import java.util.List;

public class WorkReviewRecordAdapter extends BaseQuickAdapter<WorkReviewBean.DataBean.ExamineListBean, BaseViewHolder> implements LoadMoreModule {

    private final boolean mIsReviewer;

    public WorkReviewRecordAdapter(int layoutResId, List<WorkReviewBean.DataBean.ExamineListBean> data, boolean isReviewer) {
        super(layoutResId, data);
        mIsReviewer = isReviewer;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkReviewBean.DataBean.ExamineListBean item) {
        helper.setText(R.id.ad_review_record_tv_content, item.CONTENT);
        String str_review_time = "审查时间：" + item.CREATE_TIME;
        SpannableString span_review_time = new SpannableString(str_review_time);
        // Offset 5 equals the length of the label 审查时间： (four characters and a full-width colon).
        // For example, with CREATE_TIME "10:00" the string has 10 characters and the span covers
        // characters 5 to 10. If a label changes, its offset must change with it.
        span_review_time.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 5, str_review_time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.ad_review_record_tv_review_time, span_review_time);
        String str_work_date = "被审查工作日期：" + item.UP_TIME;
        SpannableString span_work_date = new SpannableString(str_work_date);
        // Offset 8 is the length of the label 被审查工作日期：, including its colon.
        span_work_date.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 8, str_work_date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.ad_review_record_tv_work_date, span_work_date);
        String str_reviewer = "审查人：" + (item.UP_USER_NAME);
        SpannableString span_reviewer = new SpannableString(str_reviewer);
        // Offset 4 is the length of the label 审查人：. A null UP_USER_NAME is concatenated as "null",
        // so the span is still non-empty.
        span_reviewer.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 4, str_reviewer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.ad_review_record_tv_reviewer, span_reviewer);
        String str_target = "工作人员：" + item.RECORD_USER_NAME;
        SpannableString span_target = new SpannableString(str_target);
        // Offset 5 is the length of the label 工作人员：.
        span_target.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 5, str_target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.ad_review_record_tv_target, span_target);


        // A new listener is set on every bind, replacing the one the recycled holder received for
        // its previous row.
        LinearLayout ll_work_date = helper.findView(R.id.ad_review_record_ll_work_date);
        ll_work_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dialog callbacks do nothing, so the dialog only shows the explanation.
                DialogUtil.showDialog(getContext(), "提示", "该时间为员工被审查的工作记录对应的日期", "确定", null, true, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {

                    }

                    @Override
                    public void cancelClick() {

                    }
                });
            }
        });
    }
}
