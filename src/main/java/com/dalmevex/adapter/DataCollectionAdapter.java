/*
 * Shows a list of picked photos together with add slots. An item with a null path draws the
 * add-picture background and calls add when tapped. An item with a path decodes that file into the
 * view and shows a delete icon that reports its position. Binding happens in onBindViewHolder
 * after the base class binds, so convert does nothing.
 */
package com.dalmevex.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.dalmevex.pojo.DataCollectionImageBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DataCollectionAdapter extends BaseQuickAdapter<DataCollectionImageBean,BaseViewHolder> {
    private List<DataCollectionImageBean> mData;
    public MyClickListener myClickListener;
    public DataCollectionAdapter(int layoutResId, @Nullable List<DataCollectionImageBean> data) {
        super(layoutResId, data);
        this.mData=data;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DataCollectionImageBean item) {
    }

    @Override
    public void onBindViewHolder(@NotNull final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ImageView iv = holder.findView(R.id.ad_data_collection_item_iv);
        final ImageView mIvDelete = holder.findView(R.id.ad_data_collection_item_iv_delete);

        if (mData.get(position).path==null){
            // The bitmap is cleared so that a recycled holder that showed a photo does not cover
            // the add background.
            iv.setImageBitmap(null);
            iv.setBackgroundResource(R.drawable.icon_add_picture);
            mIvDelete.setVisibility(View.GONE);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myClickListener != null){
                        myClickListener.add();
                    }
                }
            });
        }else {
            iv.setImageBitmap(BitmapFactory.decodeFile(mData.get(position).path));
            // Clears the add action left on a recycled holder that was an add slot.
            iv.setOnClickListener(null);
            mIvDelete.setVisibility(View.VISIBLE);
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myClickListener != null){
                        // The position is the one captured at bind time, so after a deletion the
                        // caller must notify the adapter for the rows to rebind with current
                        // positions.
                        myClickListener.delete(position);
                    }
                }
            });
        }
    }

    public interface MyClickListener{
        void add();
        void delete(int pos);
    }

    public void setMyClickListener(MyClickListener listener){
        this.myClickListener =listener;
    }
}
