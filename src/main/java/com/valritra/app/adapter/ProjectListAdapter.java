/*
 * Binds one project card: plan name, introduction, start time and a rounded cover image taken from
 * the first attached file. When a project has no files the image view is cleared, so a recycled
 * card does not keep another project's picture.
 */
package com.valritra.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.bean.ProjectBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public ProjectListAdapter(int layoutResId, List<ProjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectBean.DataBean item) {
        baseViewHolder.setText(R.id.ad_project_tv_title, item.PLAN_NAME);
        baseViewHolder.setText(R.id.ad_project_tv_remark, item.INTRODUCE);
        baseViewHolder.setText(R.id.ad_project_tv_time,item.START_TIME);
        ImageView iv = baseViewHolder.findView(R.id.ad_project_iv);
        // Only the first file is used; a null or empty file list skips loading.
        if (item.fileList != null && item.fileList.size() > 0) {
            String path = item.fileList.get(0).PATH;
            // PATH is appended straight to the base URL, with no folder in between, unlike the
            // customer portrait.
            String imgUrl = Constants.getBaseUrl(false) + path;
            // The cover is loaded in circle mode with a radius of 10.
            ImageUtil.loadUrlWithRadius(getContext(), imgUrl, iv, Constants.IMAGE_CIRCLE, 10);
        } else {
            // Clearing the drawable keeps a recycled view from showing an earlier project's cover.
            iv.setImageDrawable(null);
        }
    }
}
