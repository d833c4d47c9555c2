/*
 * Binds one recharge record of a project into the same view ids the expense rows use, each field
 * turned to text with "". The slots are filled differently from expense rows: the title view shows
 * RECHARGEDT and the buy-date view shows REMARK.
 */
package com.valritra.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.SC105ProjectRechargeBean;
import com.valritra.app.base.WorkerTypeBean;

import java.util.List;

//项目充值
public class ProjectRechargeAdapter extends BaseQuickAdapter<SC105ProjectRechargeBean.DataBean.SubsidyRechargeListBean, BaseViewHolder> implements LoadMoreModule {
    private List<WorkerTypeBean.DataBean> mWorkerList;

    public ProjectRechargeAdapter(int layoutResId, List<SC105ProjectRechargeBean.DataBean.SubsidyRechargeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SC105ProjectRechargeBean.DataBean.SubsidyRechargeListBean item) {
        // A null elder_user shows as the text "null" because of the "" prefix.
        baseViewHolder.setText(R.id.ad_project_expense_tv_target, "" + item.elder_user);
        baseViewHolder.setText(R.id.ad_project_expense_tv_type, ""  + item.PAYSTYLE);
        // The fee is joined to the yuan sign, so 50 becomes "50元".
        baseViewHolder.setText(R.id.ad_project_expense_tv_price, item.RECHARGEFEE+ "元");
        // The title slot carries the recharge date here, not a service name.
        baseViewHolder.setText(R.id.ad_project_expense_tv_title,"" + item.RECHARGEDT);
        baseViewHolder.setText(R.id.ad_project_expense_tv_buyDate,"" + item.REMARK);
    }
}
