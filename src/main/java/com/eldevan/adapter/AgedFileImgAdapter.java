/*
 * Shows a list of file entries as rounded images, building each image's URL from the base URL, the
 * contract-file upload folder and the entry's file_path. Tapping an image opens
 * ShowImagesDetailActivity with the URLs of every entry and the tapped index. The context passed
 * to the constructor is used both to load images and to start that activity.
 */
package com.eldevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.activity.ShowImagesDetailActivity;
import com.base.tiktok.wedget.CircleImageView;
import com.eldevan.model.AgedFileBean;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.config.Constants;
import com.dalmevex.utils.ImageUtil;

import java.util.List;

public class AgedFileImgAdapter extends RecyclerView.Adapter  {

    private Context mContext;
    private ItemClickListener mClickListener;
    private List<AgedFileBean.DataBean.FindSubTableBean> dataBeanList;
    private Gson mGson=new Gson();
    public interface ItemClickListener{
        void onItemClickListener(int position, String name);
    }
    public void setClickListener(ItemClickListener itemClickListener){
        this.mClickListener=itemClickListener;
    }
    /**
     * Stores the given list by reference. A null list is allowed and shows no rows.
     */
    public AgedFileImgAdapter(Context context, List<AgedFileBean.DataBean.FindSubTableBean> list){
        this.dataBeanList =list;
        this.mContext=context;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_aged_file_img_list,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder=(ItemViewHolder)holder;
        AgedFileBean.DataBean.FindSubTableBean dataBean=dataBeanList.get(position);

        // Loads the image with a corner radius of 5.0 using the image-circle style constant.
        ImageUtil.loadUrlWithRadius(mContext,Constants.getBaseUrl(false)+"uploadFiles/contractFile/"+dataBean.file_path,itemViewHolder.img, Constants.IMAGE_CIRCLE,5.0f);
        // Builds the URL array for all entries on every bind, in list order. For example, with
        // three entries each bind yields a three-element array, and tapping the second image sends
        // ID 1 with all three URLs.
        final String[] imgs=new String[dataBeanList.size()];
        for (int i=0;i<dataBeanList.size();i++){
            imgs[i]=Constants.getBaseUrl(false)+"uploadFiles/contractFile/"+dataBeanList.get(i).file_path;
        }
        itemViewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShowImagesDetailActivity.class);
                // The viewer receives "ID" as an index into the "urls" array, so both must come
                // from the same list.
                intent.putExtra("ID",position);
                intent.putExtra("urls",imgs);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was given, so the RecyclerView never reads a null list.
        return null==dataBeanList?0:dataBeanList.size();
    }

    /**
     * Caches the image view looked up in the item layout.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView img;
        public ItemViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.aged_file_img_iv);

        }
    }
}
