/*
 * Renders work records in which one bean type carries several record kinds, each with its own
 * field set. The kind is chosen by the first non-empty key field, checked in the order fwlr,
 * ELDERUSER_NAME, uploadedName, then KITCHEN_ID. Each kind sets the visibility of three sections:
 * home service, upload time and outdoor. It then fills the shared worker, target and content views
 * from its own fields. Implementing LoadMoreModule enables paged loading.
 */
package com.valritra.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.WorkerTypeBean;
import com.valritra.app.base.bean.CenterWorkRecordBean;

import java.util.List;

public class CenterWorkRecordAdapter extends BaseQuickAdapter<CenterWorkRecordBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * 服务工种
     */
    private List<WorkerTypeBean.DataBean> mWorkerList;

    public CenterWorkRecordAdapter(int layoutId, List<CenterWorkRecordBean.DataBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterWorkRecordBean.DataBean dataBean) {
        LinearLayout llHome = helper.findView(R.id.center_work_record_ll_home);
        LinearLayout llOutdoor = helper.findView(R.id.center_work_record_ll_outdoor);
        LinearLayout llUploadTime = helper.findView(R.id.center_work_record_ll_upload_time);
        RecyclerView mRecyclerView = helper.findView(R.id.center_work_record_rv);
        // The upload-time section is visible by default. If none of the four key fields is set, no
        // branch runs, and this line is the only visibility change made for the row.
        llUploadTime.setVisibility(View.VISIBLE);

        // The home-service kind takes precedence. For example, a record with both fwlr and
        // ELDERUSER_NAME set is shown as home service, with work order number, start, end and
        // upload times filled.
        if (!TextUtils.isEmpty(dataBean.fwlr)) {
            llHome.setVisibility(View.VISIBLE);
            llUploadTime.setVisibility(View.GONE);
            llOutdoor.setVisibility(View.GONE);
            helper.setText(R.id.center_work_record_tv_number, dataBean.gdbm);
            helper.setText(R.id.center_work_record_tv_startTime, dataBean.kssj);
            helper.setText(R.id.center_work_record_tv_endTime, dataBean.jssj);
            helper.setText(R.id.center_work_record_tv_preTime, dataBean.scsj);
            helper.setText(R.id.center_work_record_tv_worker, dataBean.yhry);
            helper.setText(R.id.center_work_record_tv_target, dataBean.lrxm);
            // The content view shows serviceName when it is present and falls back to the raw fwlr
            // text otherwise.
            if (!TextUtils.isEmpty(dataBean.serviceName)) {
                helper.setText(R.id.center_work_record_tv_content, dataBean.serviceName);
            } else {
                helper.setText(R.id.center_work_record_tv_content, dataBean.fwlr);
            }
        } else if (!TextUtils.isEmpty(dataBean.ELDERUSER_NAME)) {
            llUploadTime.setVisibility(View.VISIBLE);
            llHome.setVisibility(View.GONE);
            llOutdoor.setVisibility(View.GONE);
            helper.setText(R.id.center_work_record_tv_worker, dataBean.PATROL_USER_NAME);
            helper.setText(R.id.center_work_record_tv_target, dataBean.ELDERUSER_NAME);
            helper.setText(R.id.center_work_record_tv_content, dataBean.PATROL_CONTENT);
            helper.setText(R.id.center_work_record_tv_upload_time, dataBean.PATROL_TIME);
        } else if (!TextUtils.isEmpty(dataBean.uploadedName)) {//定位记录
            llHome.setVisibility(View.GONE);
            llUploadTime.setVisibility(View.VISIBLE);
            llOutdoor.setVisibility(View.VISIBLE);
            helper.setText(R.id.center_work_record_tv_worker, dataBean.uploadedName);
            helper.setText(R.id.center_work_record_tv_target, dataBean.elderly_name);
            helper.setText(R.id.center_work_record_tv_content, dataBean.content);
            helper.setText(R.id.center_work_record_tv_location, dataBean.positions);
            helper.setText(R.id.center_work_record_tv_upload_time, dataBean.upload_time);
        } else if (!TextUtils.isEmpty(dataBean.KITCHEN_ID)) {
            llHome.setVisibility(View.GONE);
            llUploadTime.setVisibility(View.VISIBLE);
            llOutdoor.setVisibility(View.VISIBLE);
            helper.setText(R.id.center_work_record_tv_worker, dataBean.UP_USER_NAME);
            helper.setText(R.id.center_work_record_tv_target, dataBean.SERVICE_USER_NAME);
            helper.setText(R.id.center_work_record_tv_content, dataBean.CONTENT);
            helper.setText(R.id.center_work_record_tv_location, dataBean.STATION_NAME);
            helper.setText(R.id.center_work_record_tv_upload_time, dataBean.CREATE_TIME);
        }
    }
}
