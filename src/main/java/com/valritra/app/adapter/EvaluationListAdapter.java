/*
 * Lists questionnaires by name, numbered from one in list order. All binding happens in
 * onBindViewHolder after the base bind, and convert does nothing.
 */
package com.valritra.app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.EvaluationListBean;

import java.util.List;

public class EvaluationListAdapter extends BaseQuickAdapter<EvaluationListBean.DataBean, BaseViewHolder> {

    /**
     * This is the same list given to the base adapter, indexed by adapter position.
     */
    List<EvaluationListBean.DataBean> mData;

    public EvaluationListAdapter(int layoutResId, @Nullable List<EvaluationListBean.DataBean> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position 0 with SURVEY_NAME "Sleep" shows "1、Sleep".
        holder.setText(R.id.evaluation_tv_title,position+1 + "、" + mData.get(position).SURVEY_NAME);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListBean.DataBean item) {

    }

}
