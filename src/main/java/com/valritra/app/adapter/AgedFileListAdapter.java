/*
 * Binds each aged-file record to a row showing its remarks, upload time and title, and nests a
 * horizontal RecyclerView of the record's images.
 */
package com.valritra.app.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.AgedFileBean;

import java.util.List;

public class AgedFileListAdapter extends BaseQuickAdapter<AgedFileBean.DataBean, BaseViewHolder> {

    public AgedFileListAdapter(int layoutResId, @Nullable List<AgedFileBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AgedFileBean.DataBean dataBean) {
        String remarks = dataBean.remarks;
        String file_title = dataBean.file_title;
        helper.setText(R.id.aged_file_media_tv_content,remarks);
        helper.setText(R.id.aged_file_media_tv_time,dataBean.upload_time);
        helper.setText(R.id.aged_file_media_tv_name,file_title);
        RecyclerView recyclerView = helper.findView(R.id.aged_file_media_rv);
        // A new AgedFileImgAdapter and layout manager are created on every bind, so a recycled row
        // drops the previous record's images and shows only this record's findSubTable.
        AgedFileImgAdapter adapter = new AgedFileImgAdapter(getContext(), dataBean.findSubTable);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);
    }


}
