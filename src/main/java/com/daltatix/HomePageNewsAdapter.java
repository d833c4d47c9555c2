/*
 * Binds each news item into a list row showing title, content, show time and view count, a place
 * label picked from the title, and a rounded cover image. The image is the first comma-separated
 * entry of SMALL_IMG.
 */
package com.daltatix;

import android.widget.ImageView;

import com.valritra.app.bean.HomePageNewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.dalmevex.config.Constants;
import com.dalmevex.utils.ImageUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomePageNewsAdapter extends BaseQuickAdapter<HomePageNewsBean.DataBean, BaseViewHolder> {

    public HomePageNewsAdapter(int layoutResId, @Nullable List<HomePageNewsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomePageNewsBean.DataBean item) {
        String title = item.TITLE;
        helper.setText(R.id.item_news_tv_title, title);
        helper.setText(R.id.item_news_tv_contents,item.CONTENT);
        helper.setText(R.id.item_news_tv_time,item.SHOW_TIME);
        // Concatenating with an empty string turns the count into text, so the CharSequence
        // overload of setText is used.
        helper.setText(R.id.item_news_tv_count, item.PVIEWS + "");
        // The label defaults to 舟楫 and is replaced only when the title contains 信丰 or, failing
        // that, 石城. A title holding both gets 信丰, and a null title keeps the default.
        String center = "舟楫";
        if (title != null && title.contains("信丰"))center= "信丰";
        else if (title != null && title.contains("石城"))center= "石城";
        helper.setText(R.id.item_news_tv_center, center);
        ImageView imageView = helper.getView(R.id.item_news_iv_cover);
        String[] splitImg = item.SMALL_IMG.split(",");
        if (splitImg!=null) {
            ImageUtil.loadUrlWithRadius(getContext(), Constants.getBaseUrl(false) + splitImg[0], imageView, Constants.IMAGE_CIRCLE,8f);
        }
    }
}
