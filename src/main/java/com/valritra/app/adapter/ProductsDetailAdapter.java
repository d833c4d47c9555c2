/*
 * Shows a product's detail images as a vertical run of rows, one image URL per row. Each bind logs
 * the URL, then either resets the row for a null URL or loads the image with Glide at full size.
 * In that second case it also sets a tap handler. A tap opens ShowImagesDetailActivity with an
 * array holding just that one URL.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.utils.LogUtils;

import java.util.List;

/**
 * 产品详情图片Adapter
 */
public class ProductsDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Image URLs in display order; entries may be null, and the list itself may be null.
     */
    private List<String> dataBeanList;

    public ProductsDetailAdapter(Context mContext, List<String> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_products_detail_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        String dataBean = dataBeanList.get(position);
        // Every bind, including rebinds while scrolling, writes the URL to the error log.
        LogUtils.e("ProductsDetailAdapter","详情图片地址：" + dataBean);
        // A null URL gets no click handler and no image request. A recycled holder is reset to
        // the default image with no click handler.
        if (dataBean == null) {
            viewHolder.iv_detail.setOnClickListener(null);
            Glide.with(mContext).clear(viewHolder.iv_detail);
            viewHolder.iv_detail.setImageResource(R.mipmap.default_img);
        } else {
            viewHolder.iv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The viewer gets a one-element "urls" array and "ID" 0, so it opens on the
                    // single tapped image.
                    Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                    intent.putExtra("ID",0);
                    String[] str = new String[1];
                    str[0] = dataBean;
                    intent.putExtra("urls",str);
                    mContext.startActivity(intent);
                }
            });
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 图片缓存策略：缓存在硬盘上
                    .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                    .priority(Priority.HIGH)   //加载优先级
                    .format(DecodeFormat.PREFER_RGB_565);   //使用RGB_565格式，减少内存占用

            // The options apply to this request only. default_img shows
            // both while loading and on failure.
            Glide.with(mContext).load(dataBean).apply(options).placeholder(R.mipmap.default_img).error(R.mipmap.default_img).into(viewHolder.iv_detail);
        }
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return null == dataBeanList ? 0 : dataBeanList.size();
    }

    /**
     * Only stores the listener; the binding code above does not call it.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    private ItemClickListener mClickListener;

    public interface ItemClickListener {
        void onItemClickListener(int index, boolean favorite);
    }



    /**
     * Holds the single ImageView looked up once when the row is created, so binds skip
     * findViewById.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_detail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // 获取控件引用
            iv_detail = itemView.findViewById(R.id.item_products_iv_detail);


        }
    }
}
