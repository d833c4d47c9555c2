/*
 * Binds each news-style item into a card row showing title, content and creator text, plus a
 * rounded-corner cover image. The image comes from the first entry of a comma-separated image
 * list, resolved against the base URL.
 */
package com.daltatix;

import android.widget.ImageView;

import com.valritra.app.bean.HomePageNewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomePageCenterAdapter extends BaseQuickAdapter<HomePageNewsBean.DataBean, BaseViewHolder> {

    public HomePageCenterAdapter(int layoutResId, @Nullable List<HomePageNewsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomePageNewsBean.DataBean item) {
        helper.setText(R.id.item_center_tv_title, item.TITLE);
        helper.setText(R.id.item_center_tv_content,item.CONTENT);
        helper.setText(R.id.item_center_tv_time,item.CREATOR);
        ImageView imageView = helper.getView(R.id.item_center_iv_cover);
        // SMALL_IMG must be non-null. With "a.jpg,b.jpg" only "a.jpg" is appended to the base URL,
        // and a value without commas is used whole.
        String[] splitImg = item.SMALL_IMG.split(",");
        if (splitImg!=null) {
            ImageUtil.loadUrlWithRadius(getContext(), Constants.getBaseUrl(false) + splitImg[0], imageView, Constants.IMAGE_CIRCLE,9f);
        }
    }
}
