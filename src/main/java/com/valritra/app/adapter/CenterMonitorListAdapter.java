/*
 * Shows a list of monitoring devices, with each row's title set from DEVICENAME and its number
 * from DEVICESERIAL. Implementing LoadMoreModule lets the adapter library attach load-more paging
 * to this list.
 */
package com.valritra.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.WorkerTypeBean;
import com.valritra.app.base.bean.CenterMonitorListBean;

import java.util.List;

public class CenterMonitorListAdapter extends BaseQuickAdapter<CenterMonitorListBean.DataBean, BaseViewHolder> implements LoadMoreModule  {

    /**
     * 服务工种
     */
    private List<WorkerTypeBean.DataBean> mWorkerList;

    public CenterMonitorListAdapter(int layoutId, List<CenterMonitorListBean.DataBean> data) {
        super(layoutId, data);
    }
    /**
     * Only text is set, so a null name or serial is passed straight to setText with no fallback.
     */
    @Override
    protected void convert(BaseViewHolder helper, CenterMonitorListBean.DataBean dataBean) {
        helper.setText(R.id.ad_center_monitor_tv_title, dataBean.DEVICENAME);
        helper.setText(R.id.ad_center_monitor_tv_number, dataBean.DEVICESERIAL);
    }
}
