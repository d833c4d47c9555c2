/*
 * Shows each worker file entry with its title, its creation time and a horizontal strip of its
 * images. On each bind, every PATH in the entry's userFileBeans is wrapped as a 图片 row and handed
 * to a new WorkRecordMediaAdapter. A thumbnail tap therefore opens a gallery of that entry's
 * images only.
 */
package com.valritra.app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.WorkerCertificateBean;

import java.util.ArrayList;
import java.util.List;

public class WorkerFileAdapter extends BaseQuickAdapter<WorkerCertificateBean.DataBean.UserFileListBean, BaseViewHolder> implements LoadMoreModule{

    public WorkerFileAdapter(int layoutResId, List<WorkerCertificateBean.DataBean.UserFileListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerCertificateBean.DataBean.UserFileListBean item) {
        helper.setText(R.id.work_file_tv_title,item.FILE_TITLE);
        helper.setText(R.id.work_file_tv_time,item.CREATE_TIME);
        RecyclerView rv_images = helper.findView(R.id.work_file_rv_img);
        // When userFileBeans is null, no adapter is set here, and the inner list keeps whatever
        // adapter its holder last received.
        if (item.userFileBeans != null){
            List<WorkRecordMediaAdapter.WorkRecordMedia> mediaFiles = new ArrayList<>();
            for (int i = 0;i<item.userFileBeans.size();i++){
                // PATH becomes ANNEX, the address the inner adapter loads. MASTER_ID goes into
                // TEXT.
                mediaFiles.add(new WorkRecordMediaAdapter.WorkRecordMedia("图片", item.userFileBeans.get(i).PATH, item.userFileBeans.get(i).MASTER_ID));
            }
            // A new adapter and layout manager are created on every bind, with horizontal,
            // non-reversed scrolling.
            WorkRecordMediaAdapter workRecordMediaAdapter = new WorkRecordMediaAdapter(getContext(),mediaFiles);
            rv_images.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
            rv_images.setAdapter(workRecordMediaAdapter);
        }

    }
}
