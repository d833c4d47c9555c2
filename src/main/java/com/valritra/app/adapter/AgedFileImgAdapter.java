/*
 * Shows a horizontal strip of contract-file images for one aged-file record, each loaded with
 * rounded corners from the base URL plus "uploadFiles/contractFile/" and the item's file_path.
 * Tapping an image opens ShowImagesDetailActivity with the whole set of image URLs and the tapped
 * index, so the viewer can page through all files of the record.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.bean.AgedFileBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

public class AgedFileImgAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AgedFileBean.DataBean.FindSubTableBean> dataBeanList;
    private ItemClickListener mClickListener;
    private Gson mGson = new Gson();

    public AgedFileImgAdapter(Context context, List<AgedFileBean.DataBean.FindSubTableBean> list) {
        dataBeanList = list;
        mContext = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_aged_file_img_list, parent, false);
        return new ItemViewHolder(view);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AgedFileBean.DataBean.FindSubTableBean bean = dataBeanList.get(position);
        // Uses Constants.getBaseUrl(false) and the same folder as the URL array below, so the
        // thumbnail and the viewer's entry at this index point to the same file.
        ImageUtil.loadUrlWithRadius(mContext, Constants.getBaseUrl(false)+"uploadFiles/contractFile/" + bean.file_path, itemViewHolder.img,Constants.IMAGE_CIRCLE,5);
        // The full URL array is rebuilt on every bind; with 3 files, binding position 1 builds
        // urls[0..2] and a tap sends ID 1.
        String[] imgs = new String[dataBeanList.size()];
        for (int i = 0; i < dataBeanList.size(); i++) {
            imgs[i] = Constants.getBaseUrl(false)+"uploadFiles/contractFile/" + dataBeanList.get(i).file_path;
        }
        itemViewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                // The detail screen receives the tapped index under "ID" and the URL array under
                // "urls".
                intent.putExtra("ID", position);
                intent.putExtra("urls", imgs);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * 设置item的监听事件的接口
     */
    public interface ItemClickListener {
        /**
         * 接口中的点击每一项的实现方法，参数自己定义
         *
         * @param pos 点击的item的位置
         */
        void onItemClickListener(int pos, String json);
    }

    /*** 设置item的监听事件的方法 */
    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.aged_file_img_iv);
        }
    }

}
