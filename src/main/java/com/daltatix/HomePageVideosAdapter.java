/*
 * Binds video rows: a rounded cover image loaded from cover_path resolved against the base URL,
 * and the video_content text, which is shown in both the title and content views.
 */
package com.daltatix;

import android.widget.ImageView;

import com.base.homepage.MyVideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomePageVideosAdapter extends BaseQuickAdapter<MyVideoBean.DataBean, BaseViewHolder> {

    public HomePageVideosAdapter(int layoutResId, @Nullable List<MyVideoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MyVideoBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.ad_hp_video_iv_cover);
        helper.setText(R.id.ad_hp_video_tv_title, item.video_content);
        helper.setText(R.id.ad_hp_video_tv_content, item.video_content);
        // The path is appended to the base URL with nothing inserted between them. The 18f corner
        // radius is larger than the 8f and 9f used by the news-style cards.
        ImageUtil.loadUrlWithRadius(getContext(), Constants.getBaseUrl(false) + item.cover_path, imageView, Constants.IMAGE_CIRCLE, 18f);
    }
}
