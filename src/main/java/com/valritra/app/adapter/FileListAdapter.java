/*
 * Shows a list of images whose items are paths relative to the server. Each path is appended to
 * the base URL and loaded into the row's image view with rounded corners.
 */
package com.valritra.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

public class FileListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final List<String> mUrl;

    public FileListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mUrl = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.findView(R.id.aged_file_img_iv);
        //*圆角
        float radius = 5.0F;
        // Since items are relative, "files/a.png" loads from the base URL plus "files/a.png".
        ImageUtil.loadUrlWithRadius(getContext(), Constants.getBaseUrl(false) + item,
                img, Constants.IMAGE_CIRCLE, radius);
    }
}
