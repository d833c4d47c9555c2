/*
 * Binds news items into a paged list with title, show time, view count and an optional content
 * line. It also shows a center label worked out from the title and creator, and a rounded cover
 * taken from the first of the item's image paths. Each row is bound independently in convert.
 */
package com.valritra.app.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.HomePageNewsBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

public class HomePageNewsAdapter extends BaseQuickAdapter<HomePageNewsBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {

    public HomePageNewsAdapter(int layoutResId, @Nullable List<HomePageNewsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageNewsBean.DataBean item) {
        String title = item.TITLE;
        Log.e("aawa","结果："+title);
        helper.setText(R.id.item_news_tv_title, title);
        TextView contentView = (TextView) helper.getView(R.id.item_news_tv_contents);
        helper.setText(R.id.item_news_tv_time, item.SHOW_TIME);
        helper.setText(R.id.item_news_tv_count, ""+item.PVIEWS);
        // The content line is shown only when link is non-empty, and it shows CONTENT, not the
        // link. Visibility is set both ways because rows are recycled.
        if (TextUtils.isEmpty(item.link)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(item.CONTENT);
        }

        // This starting value is always replaced below. A title containing "信丰" wins even if it
        // also contains "石城". A null title, or one with neither, maps to "舟航".
        String center ="石城";
        if (null!=title){
            if (title.contains("信丰")) {
                center ="信丰";
            } else if (title.contains("石城")){
                center ="石城";
            } else {
                center ="舟航";
            }
        }else {
            center ="舟航";
        }

        // A creator containing "南澳" overrides whatever the title gave, so a title with "信丰" and a
        // creator with "南澳" shows "南澳".
        if (null != item.CREATOR && item.CREATOR.contains("南澳")) {
            center = "南澳";
        }
        helper.setText(R.id.item_news_tv_center, center);

        ImageView cover = (ImageView) helper.getView(R.id.item_news_iv_cover);
        // SMALL_IMG is a comma-separated list and only its first entry is used, so "a.jpg,b.jpg"
        // loads the base URL plus "a.jpg".
        String[] split = item.SMALL_IMG.split(",");
        if (null != split) {
            //*圆角
            float radius = 8.0F;
            ImageUtil.loadUrlWithRadius(getContext(), Constants.getBaseUrl(false) + split[0],
                    cover, Constants.IMAGE_CIRCLE, radius);
        }
    }
}
