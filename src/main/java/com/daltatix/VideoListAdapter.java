/*
 * Binds each video item to a list row. convert sizes the cover image as a square, fills the title
 * and content text, and loads the cover from the base URL plus the item's cover path.
 */
package com.daltatix;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.homepage.MyVideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoListAdapter extends BaseQuickAdapter<MyVideoBean.DataBean, BaseViewHolder> {


    public VideoListAdapter(int layoutResId, @Nullable List<MyVideoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, MyVideoBean.DataBean item) {

        ImageView imageView = viewHolder.getView(R.id.adapter_video_list_iv_cover);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Width and height use the same formula, giving a square of half the screen width minus
        // dip2px(55). For example, a 1080-pixel screen where dip2px yields 165 gives 540 - 165 =
        // 375 pixels per side.
        layoutParams.width = width / 2 -  DisplayUtils.dip2px(getContext(), 55);
        layoutParams.height = width  / 2 -  DisplayUtils.dip2px(getContext(), 55);
        imageView.setLayoutParams(layoutParams);

        viewHolder.setText(R.id.adapter_video_list_tv_title, item.video_title);
        viewHolder.setText(R.id.adapter_video_list_tv_content, item.video_content);
        ImageUtil.loadUrl(getContext(),
                Constants.getBaseUrl(false) + item.cover_path, imageView, Constants.IMAGE_CIRCLE);
    }
}
