/*
 * Shows completed evaluation results, filling in the respondent, survey name, total score with a
 * unit suffix and a formatted creation time for each row. All binding happens in onBindViewHolder
 * from the list kept at construction, and convert is left empty.
 */
package com.dalmevex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.valritra.app.bean.EvaluationResultListBean;
import com.dalmevex.utils.DateUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EvaluationResultListAdapter
        extends BaseQuickAdapter<EvaluationResultListBean.DataBean, BaseViewHolder> {

    /**
     * The same list handed to the superclass, read by position when binding.
     */
    List<EvaluationResultListBean.DataBean> mData;

    public EvaluationResultListAdapter(int layoutResId, List<EvaluationResultListBean.DataBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, EvaluationResultListBean.DataBean item) {


    }


    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.setText(R.id.evaluation_result_tv_name,mData.get(position).RESPONDENTS);
        holder.setText(R.id.evaluation_result_tv_title,mData.get(position).SURVEY_NAME);
        // The score gets a fixed unit character appended, so 85 shows as 85 followed by that
        // character.
        holder.setText(R.id.evaluation_result_tv_point,mData.get(position).TOTAL_SCORE+"分");
        holder.setText(R.id.evaluation_result_tv_time,DateUtil.getTimeRange(mData.get(position).CREATE_TIME));
    }
}
