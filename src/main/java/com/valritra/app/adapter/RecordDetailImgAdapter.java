/*
 * Shows each string of the list as an image whose path is relative to the address from
 * Constants.getBaseUrl(false).
 */
package com.valritra.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

public class RecordDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    private List<String> mData;

    public RecordDetailImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final String imgUrl) {
        ImageView imageView = (ImageView) holder.getView(R.id.ad_item_img);
        // For an item "a/b.jpg" the loaded address is Constants.getBaseUrl(false) followed by
        // "a/b.jpg", drawn with the "circle" option of ImageUtil.loadUrl.
        ImageUtil.loadUrl(getContext(), Constants.getBaseUrl(false) + imgUrl, imageView, "circle");
    }


    /**
     * Only forwards to the base class, which calls convert for the item at this position.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
