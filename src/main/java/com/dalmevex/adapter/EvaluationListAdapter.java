/*
 * Lists questionnaires as numbered titles, setting the text in onBindViewHolder from the list kept
 * at construction rather than in convert.
 */
package com.dalmevex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.valritra.app.bean.EvaluationListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EvaluationListAdapter
        extends BaseQuickAdapter<EvaluationListBean.DataBean, BaseViewHolder> {

    List<EvaluationListBean.DataBean> mData;

    public EvaluationListAdapter(int layoutResId, List<EvaluationListBean.DataBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }


    /**
     * Binds nothing; the title is set in onBindViewHolder instead.
     */
    @Override
    protected void convert(BaseViewHolder helper, EvaluationListBean.DataBean item) {

    }


    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position 0 with the survey name Intake yields the text 1、Intake.
        holder.setText(R.id.evaluation_tv_title,position+1+"、"+mData.get(position).SURVEY_NAME);
    }
}
