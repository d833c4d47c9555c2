/*
 * Displays a work record's attachments in a RecyclerView, each item being an image, a video or a
 * text entry marked by its type string. On every bind the whole list is scanned to collect image
 * addresses, which are turned into absolute URLs so that a tapped image can open a gallery at its
 * own index. Images load with rounded corners. Videos load their address into the image view and
 * open a player. Text entries hide the image view and show the annex string.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.activity.ShowImagesDetailActivity;
import com.base.activity.VideoPlayActivity;
import com.dalmevex.R;
import com.dalmevex.config.Constants;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频图片文字显示
 */
public class WorkRecordMediaAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor; getItemCount and every bind read it directly.
     */
    private List<WorkRecordMedia> dataBeanList;
    private Context mContext;

    public WorkRecordMediaAdapter(Context context, List<WorkRecordMedia> dataList) {
        this.dataBeanList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_work_record_media_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ItemViewHolder viewHolder = (ItemViewHolder) holder;


        final WorkRecordMedia item = dataBeanList.get(position);

        // Rebuilt on each bind from the full list in list order, so every image row computes the
        // same gallery and the same index for each image.
        List<String> images = new ArrayList<>();
        int currentClickImagePosition = 0;

        for (int i = 0; i < dataBeanList.size(); i++) {
            if (WorkRecordMedia.ENCLOSURE_TYPE_IMAGE.equals(dataBeanList.get(i).ENCLOSURE_TYPE)) {
                images.add(dataBeanList.get(i).ANNEX);
            }
        }

        String[] imgUrls = new String[images.size()];
        for (int i = 0; i < images.size(); i ++) {
            // Addresses containing http are kept as they are; anything else is appended to
            // Constants.getBaseUrl(false), so /a.jpg becomes that base URL followed by /a.jpg.
            if((images.get(i)!=null) && images.get(i).contains("http"))
                imgUrls[i] = images.get(i);
            else
                imgUrls[i] = Constants.getBaseUrl(false)+images.get(i);
            // Matching uses the raw annex before any prefix is added, and with duplicates the last
            // match wins. With items text, image A, video, image B, binding B gives images [A, B]
            // and position 1.
            if (WorkRecordMedia.ENCLOSURE_TYPE_IMAGE.equals(item.ENCLOSURE_TYPE) && item.ANNEX != null && item.ANNEX.equals(images.get(i))){
                currentClickImagePosition = i;
            }
        }

        if (WorkRecordMedia.ENCLOSURE_TYPE_IMAGE.equals(item.ENCLOSURE_TYPE)) {
            viewHolder.iv_img.setVisibility(View.VISIBLE);
            viewHolder.tv_text.setVisibility(View.GONE);
            // Uses the same prefix rule as the gallery URLs, so the shown image and its gallery
            // entry point at the same address.
            String annex = (item.ANNEX != null) && item.ANNEX.contains("http") ?
                    item.ANNEX : Constants.getBaseUrl(false) + item.ANNEX;
            ImageUtil.loadUrlWithRadius(mContext, annex, viewHolder.iv_img, Constants.IMAGE_CIRCLE, 5f);
            // Copied into a final local so the click listener can capture it.
            final int finalCurrentClickImagePosition = currentClickImagePosition;
            viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                      LogUtils.e("图片：","图片地址："+imgUrls[0]);
                      // The gallery receives every image URL in the list, plus this image's index
                      // under ID.
                      Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                      intent.putExtra("ID", finalCurrentClickImagePosition);
                      intent.putExtra("urls", imgUrls);
                      mContext.startActivity(intent);
                }
            });

        } else if (WorkRecordMedia.ENCLOSURE_TYPE_VIDEO.equals(item.ENCLOSURE_TYPE)) {
            viewHolder.iv_img.setVisibility(View.VISIBLE);
            viewHolder.tv_text.setVisibility(View.GONE);
            String annex = (item.ANNEX != null) && item.ANNEX.contains("http") ?
                    item.ANNEX : Constants.getBaseUrl(false) + item.ANNEX;
            // Videos follow the same URL rule; the image view shows what ImageUtil loads from the
            // video address with centerCrop, and a tap plays that address.
            final String imgUrl = annex;

            ImageUtil.loadUrl(mContext, annex, viewHolder.iv_img, "centerCrop");
            viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    intent.putExtra("url", imgUrl);
                    mContext.startActivity(intent);
                }
            });
        } else if (WorkRecordMedia.ENCLOSURE_TYPE_TEXT.equals(item.ENCLOSURE_TYPE)) {
            // Text entries show ANNEX, not the TEXT field, as their visible text.
            viewHolder.iv_img.setVisibility(View.GONE);
            viewHolder.tv_text.setVisibility(View.VISIBLE);
            viewHolder.tv_text.setText(item.ANNEX);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    private WorkRecordMediaAdapter.ItemClickListener mClickListener;

    public void setClickListener(WorkRecordMediaAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public static class WorkRecordMedia {
        /**
         * These type values are compared with ENCLOSURE_TYPE using equals, so they must match the
         * incoming type strings exactly.
         */
        public static final String ENCLOSURE_TYPE_TEXT = "文字";
        public static final String ENCLOSURE_TYPE_IMAGE = "图片";
        public static final String ENCLOSURE_TYPE_VIDEO = "视频";

        public String ENCLOSURE_TYPE; //类型
        public String ANNEX; //附件地址
        public String TEXT; //文字

        public WorkRecordMedia(String type, String annex, String text) {
            this.ENCLOSURE_TYPE = type;
            this.ANNEX = annex;
            this.TEXT = text;
        }

    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String message);
    }

    //显示类型
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private TextView tv_text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.ad_work_record_media_iv);
            tv_text = itemView.findViewById(R.id.ad_work_record_media_tv);
        }
    }
}
