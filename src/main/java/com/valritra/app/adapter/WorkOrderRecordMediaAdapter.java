/*
 * Shows a list of work-record attachments in a RecyclerView. Each row appears as an image, a video
 * frame or plain text, chosen by its ENCLOSURE_TYPE. Every bind rebuilds the addresses of all 图片
 * rows, so tapping any image opens ShowImagesDetailActivity with the whole set and the tapped
 * image's position. Video rows open VideoPlayActivity with their own address. Addresses without
 * "http" are treated as relative and get Constants.getBaseUrl(false) prepended.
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
import com.valritra.app.activity.VideoPlayActivity;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderRecordMediaAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, not copied. A null list is allowed here, and
     * getItemCount then reports zero rows.
     */
    private List<WorkRecordMedia> dataBeanList;
    private ItemClickListener mClickListener;
    private Context mContext;

    public WorkOrderRecordMediaAdapter(Context context, List<WorkRecordMedia> dataBeanList) {
        this.dataBeanList = dataBeanList;
        mContext = context;
    }

    /**
     * One attachment row. ENCLOSURE_TYPE selects the branch in onBindViewHolder. ANNEX is the
     * address for image and video rows, and the displayed text for 文字 rows.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_order_record_media_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final WorkRecordMedia data = dataBeanList.get(position);
        // Collects ANNEX from every 图片 row in list order, so indices count image rows only. For
        // example, rows [text, image A, video, image B] give urls [A, B].
        final List<String> urls = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            if ("图片".equals(dataBeanList.get(i).ENCLOSURE_TYPE)) {
                urls.add(dataBeanList.get(i).ANNEX);
            }
        }
        // Makes each collected address absolute and finds the bound row's position among the
        // images. When several image rows share the same ANNEX, the last match wins. For non-image
        // rows, index stays 0.
        final String[] imgUrls = new String[urls.size()];
        int index = 0;
        for (int i = 0; i < urls.size(); i++) {
            if ((null != data.ANNEX && urls.get(i).contains("http"))) {
                imgUrls[i] = urls.get(i);
            } else {
                imgUrls[i] = Constants.getBaseUrl(false) + urls.get(i);
            }
            if ("图片".equals(data.ENCLOSURE_TYPE) && data.ANNEX.equals(urls.get(i))) {
                index = i;
            }
        }
        // A final copy, so the click listener created below can capture it.
        final int ID = index;
        if ("图片".equals(data.ENCLOSURE_TYPE)) {
            String url;
            if ((null != data.ANNEX && data.ANNEX.contains("http"))) {
                url = data.ANNEX;
            } else {
                url = Constants.getBaseUrl(false) + data.ANNEX;
            }
            // Image rows show the ImageView, hide the text and load with a corner radius of 5. The
            // click passes ID and the full imgUrls array, so the detail screen can open at this
            // image and page through the others.
            itemHolder.iv_img.setVisibility(View.VISIBLE);
            itemHolder.tv_text.setVisibility(View.GONE);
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
            // The same relative-to-absolute rule applies to videos. The resulting address is both
            // loaded into the ImageView with centerCrop and passed to VideoPlayActivity under the
            // "url" extra.
            final String imgUrl;
            if ((null != data.ANNEX && data.ANNEX.contains("http"))) {
                imgUrl = data.ANNEX;
            } else {
                imgUrl = Constants.getBaseUrl(false) + data.ANNEX;
            }
            itemHolder.iv_img.setVisibility(View.VISIBLE);
            itemHolder.tv_text.setVisibility(View.GONE);
            ImageUtil.loadUrl(mContext, imgUrl, itemHolder.iv_img, "centerCrop");
            itemHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    intent.putExtra("url", imgUrl);
                    mContext.startActivity(intent);
                }
            });
        } else if ("文字".equals(data.ENCLOSURE_TYPE)) {
            // Text rows hide the image and show ANNEX as text. A type matching none of the three
            // branches changes neither view, so a recycled holder keeps the state left by its
            // previous row.
            itemHolder.iv_img.setVisibility(View.GONE);
            itemHolder.tv_text.setVisibility(View.VISIBLE);
            itemHolder.tv_text.setText(data.ANNEX);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == dataBeanList ? 0 : dataBeanList.size();
    }

    /**
     * Holds the image view and the text view that the type branches switch between.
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
     * Callback shape for the listener stored by setClickListener: an integer id and a content
     * string.
     */
    public interface ItemClickListener {
        void onItemClickListener(int id, String content);
    }
}
