/*
 * Lists finished questionnaire results, showing respondent, questionnaire name, score and a time
 * text for each row. convert is empty. Every field is filled in onBindViewHolder from the stored
 * list by position, after the base bind.
 */
package com.valritra.app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.EvaluationResultListBean;
import com.valritra.app.utils.DateUtil;

import java.util.List;

public class EvaluationResultListAdapter extends BaseQuickAdapter<EvaluationResultListBean.DataBean, BaseViewHolder> {

    /**
     * This is the same list as the base adapter's data, read by position so each row matches its
     * item.
     */
    List<EvaluationResultListBean.DataBean> mData;

    public EvaluationResultListAdapter(int layoutResId, @Nullable List<EvaluationResultListBean.DataBean> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationResultListBean.DataBean item) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.evaluation_result_tv_name, mData.get(position).RESPONDENTS);
        holder.setText(R.id.evaluation_result_tv_title, mData.get(position).SURVEY_NAME);
        // The score gets "分" appended, so a TOTAL_SCORE of 85 shows as "85分".
        holder.setText(R.id.evaluation_result_tv_point, mData.get(position).TOTAL_SCORE + "分");
        holder.setText(R.id.evaluation_result_tv_time,
                DateUtil.getTimeRange(mData.get(position).CREATE_TIME));
    }
}
