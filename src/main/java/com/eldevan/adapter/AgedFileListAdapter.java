/*
 * Binds each file record to a row that shows its title, upload time and remarks. Below them, a
 * horizontal nested list shows the record's findSubTable images through a new AgedFileImgAdapter.
 */
package com.eldevan.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldevan.model.AgedFileBean;
import com.dalmevex.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgedFileListAdapter extends BaseQuickAdapter<AgedFileBean.DataBean, BaseViewHolder> {
    public AgedFileListAdapter(int layoutResId, @Nullable List<AgedFileBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, AgedFileBean.DataBean item) {
        helper.setText(R.id.aged_file_media_tv_content,item.remarks);
        helper.setText(R.id.aged_file_media_tv_time,item.upload_time);
        helper.setText(R.id.aged_file_media_tv_name,item.file_title);
        // Sets a fresh adapter and layout manager on each bind. A recycled row therefore shows the
        // images of the record it now holds, not those of an earlier record.
        RecyclerView rvImgList = helper.findView(R.id.aged_file_media_rv);
        AgedFileImgAdapter mAgedFileImgAdapter = new AgedFileImgAdapter(getContext(),item.findSubTable);
        rvImgList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        rvImgList.setAdapter(mAgedFileImgAdapter);
    }
}
