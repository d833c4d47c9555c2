/*
 * Binds one consumption record of a project to a row: target name, consumption status, service
 * name, price, buy date and remark. It only formats fields; loading and paging the list belong to
 * the code that owns the data passed in.
 */
package com.valritra.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.SC105ProjectExpenseBean;
import com.valritra.app.base.WorkerTypeBean;

import java.util.List;

//项目消费
public class ProjectExpenseAdapter extends BaseQuickAdapter<SC105ProjectExpenseBean.DataBean.ConsumptionListBean, BaseViewHolder> implements LoadMoreModule {
    private List<WorkerTypeBean.DataBean> mWorkerList;

    public ProjectExpenseAdapter(int layoutResId, List<SC105ProjectExpenseBean.DataBean.ConsumptionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SC105ProjectExpenseBean.DataBean.ConsumptionListBean item) {
        // Prefixing "" turns each field into text, so a null field shows as "null" rather than an
        // empty view.
        baseViewHolder.setText(R.id.ad_project_expense_tv_target, "" + item.name);
        baseViewHolder.setText(R.id.ad_project_expense_tv_type, ""  + item.consumption_status);
        baseViewHolder.setText(R.id.ad_project_expense_tv_title, "" + item.serviceName);
        // The price is joined to the yuan sign, so 12.5 is shown as "12.5元".
        baseViewHolder.setText(R.id.ad_project_expense_tv_price, item.price+ "元");
        baseViewHolder.setText(R.id.ad_project_expense_tv_buyDate,"" + item.buydate);
        baseViewHolder.setText(R.id.ad_project_expense_tv_remark,"" + item.c_remark);
    }
}
