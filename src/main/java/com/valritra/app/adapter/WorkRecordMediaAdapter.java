/*
 * Shows attachment rows in a RecyclerView as an image, a centre-cropped video frame or text,
 * chosen by each row's ENCLOSURE_TYPE. Each bind recomputes the list of all image addresses, so an
 * image tap opens ShowImagesDetailActivity at that image's position within the whole set.
 * Addresses that lack "http" get Constants.getBaseUrl(false) prepended. WorkerFileAdapter creates
 * one of these per file entry and fills it with image rows only.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkRecordMediaAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference from the constructor. When it is null, getItemCount returns zero.
     */
    private List<WorkRecordMedia> dataBeanList;
    private ItemClickListener mClickListener;
    private Context mContext;

    public WorkRecordMediaAdapter(Context context, List<WorkRecordMedia> dataBeanList) {
        this.dataBeanList = dataBeanList;
        mContext = context;
    }

    /**
     * One attachment row. ENCLOSURE_TYPE picks the display branch, and ANNEX holds either the
     * address or the text to show.
     */
    public static class WorkRecordMedia {
        public String ENCLOSURE_TYPE;
        public String ANNEX;
        public String TEXT;

        public WorkRecordMedia(String ENCLOSURE_TYPE, String ANNEX, String TEXT) {
            this.ENCLOSURE_TYPE = ENCLOSURE_TYPE;
            this.ANNEX = ANNEX;
            this.TEXT = TEXT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_record_media_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final WorkRecordMedia data = dataBeanList.get(position);
        // Only 图片 rows are gathered, in list order. Their indices therefore number image rows
        // alone and are independent of the bound row's own position.
        final List<String> urls = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            if ("图片".equals(dataBeanList.get(i).ENCLOSURE_TYPE)) {
                urls.add(dataBeanList.get(i).ANNEX);
            }
        }
        // Null entries fail the "http" test and still receive the base-URL prefix. The position
        // match skips a null ANNEX, so index stays 0 for it. With duplicate addresses, the last
        // matching index is kept.
        final String[] imgUrls = new String[urls.size()];
        int index = 0;
        for (int i = 0; i < urls.size(); i++) {
            if ((null != urls.get(i) && urls.get(i).contains("http"))) {
                imgUrls[i] = urls.get(i);
            } else {
                imgUrls[i] = Constants.getBaseUrl(false) + urls.get(i);
            }
            if ("图片".equals(data.ENCLOSURE_TYPE) && data.ANNEX != null && data.ANNEX.equals(urls.get(i))) {
                index = i;
            }
        }
        // A final copy so the anonymous click listener can capture it.
        final int ID = index;
        if ("图片".equals(data.ENCLOSURE_TYPE)) {
            // Image rows are loaded with a corner radius of 5. A tap sends the position as "ID"
            // and every image address as "urls".
            itemHolder.iv_img.setVisibility(View.VISIBLE);
            itemHolder.tv_text.setVisibility(View.GONE);
            String url;
            if ((null != data.ANNEX && data.ANNEX.contains("http"))) {
                url = data.ANNEX;
            } else {
                url = Constants.getBaseUrl(false) + data.ANNEX;
            }
            ImageUtil.loadUrlWithRadius(mContext, url, itemHolder.iv_img, Constants.IMAGE_CIRCLE, 5.0F);
            itemHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.e("图片：", "图片地址：" + imgUrls[0]);
                    Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                    intent.putExtra("ID", ID);
                    intent.putExtra("urls", imgUrls);
                    mContext.startActivity(intent);
                }
            });
        } else if ("视频".equals(data.ENCLOSURE_TYPE)) {
            // Video rows use the same address rule and show the result centre-cropped in the
            // ImageView.
            itemHolder.iv_img.setVisibility(View.VISIBLE);
            itemHolder.tv_text.setVisibility(View.GONE);
            String url;
            if ((null != data.ANNEX && data.ANNEX.contains("http"))) {
                url = data.ANNEX;
            } else {
                url = Constants.getBaseUrl(false) + data.ANNEX;
            }
            ImageUtil.loadUrl(mContext, url, itemHolder.iv_img, "centerCrop");
            itemHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if ("文字".equals(data.ENCLOSURE_TYPE)) {
            // Text rows swap visibility and show ANNEX as text. Types outside the three branches
            // leave both views in whatever state the recycled holder already had.
            itemHolder.iv_img.setVisibility(View.GONE);
            itemHolder.tv_text.setVisibility(View.VISIBLE);
            itemHolder.tv_text.setText(data.ANNEX);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when no list was given.
        return null == dataBeanList ? 0 : dataBeanList.size();
    }

    /**
     * Looks up the image and text views of adapter_work_record_media_item once per created holder.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_img;
        private TextView tv_text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.ad_work_record_media_iv);
            tv_text = itemView.findViewById(R.id.ad_work_record_media_tv);
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Listener shape for setClickListener: an integer id plus a content string.
     */
    public interface ItemClickListener {
        void onItemClickListener(int id, String content);
    }
}
