/*
 * Renders client return-visit records: visit type, a satisfaction label with its colour, content,
 * a person name and the creation time. Which name is shown depends on the reviewer flag given at
 * construction.
 */
package com.valritra.app.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.ClientReviewListBean;

import java.util.List;

/**
 * 客户跟踪回访 - 回访列表
 */
public class ClientReviewListAdapter extends BaseQuickAdapter<ClientReviewListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    private List<ClientReviewListBean.DataBean> mData;
    /**
     * When true, rows show recordUserName; otherwise upUserName.
     */
    private final boolean mIsReViewer;

    public ClientReviewListAdapter(int layoutResId, @Nullable List<ClientReviewListBean.DataBean> data, boolean isReViewer) {
        super(layoutResId, data);
        this.mData = data;
        this.mIsReViewer = isReViewer;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClientReviewListBean.DataBean dataBean) {

        // typeId "1" is labelled a phone visit; any other value, null included, is labelled a home
        // visit.
        holder.setText(R.id.tv_review_type, "1".equals(dataBean.typeId) ? "电话回访" : "入户回访");

        String type = dataBean.satisfaction;
        String text;
        String color;
        // satisfaction "2" gives amber "basically satisfied", "3" gives red "dissatisfied", and
        // anything else, null included, gives blue "satisfied".
        if ("2".equals(type)) {
            text = "基本满意";
            color = "#FFFFC200";
        } else if ("3".equals(type)){
            text = "不满意";
            color = "#ff0000";
        } else {
            text = "满意";
            color = "#066fff";
        }
        holder.setText(R.id.tv_review_level, text);
        holder.setTextColor(R.id.tv_review_level, Color.parseColor(color));

        // Concatenating with "" turns a null field into the text "null" rather than throwing.
        holder.setText(R.id.tv_review_content, "" + dataBean.content);

        if (mIsReViewer) {
            holder.setText(R.id.tv_review_name, "" + dataBean.recordUserName);
        } else {
            holder.setText(R.id.tv_review_name, "" + dataBean.upUserName);
        }

        holder.setText(R.id.tv_review_month, "" + dataBean.createTime);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


}
