/*
 * Backs the image grid on the data collection page. An item with a null path shows an add tile
 * whose tap calls add(). An item with a path shows the decoded file plus a delete icon whose tap
 * calls delete(position). convert is empty; all binding happens in onBindViewHolder after the base
 * call. Adding and removing images is left to the MyClickListener the host registers.
 */
package com.valritra.app.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.DataCollectionImageBean;

import java.util.List;

/**
 * 数据采集页面图片列表Adapter
 */
public class DataCollectionAdapter extends BaseQuickAdapter<DataCollectionImageBean, BaseViewHolder> {
    private List<DataCollectionImageBean> mData;

    /**
     * mData keeps the list passed in, and onBindViewHolder reads each item from it by position.
     */
    public DataCollectionAdapter(int layoutResId, List<DataCollectionImageBean> data) {
        super(layoutResId, data);
        mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, DataCollectionImageBean item) {

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The base binding runs first, which invokes the empty convert. Everything specific to
        // this adapter is done after it.
        super.onBindViewHolder(holder, position);
        ImageView iv = holder.findView(R.id.ad_data_collection_item_iv);
        ImageView ivDelete = holder.findView(R.id.ad_data_collection_item_iv_delete);
        if (mData.get(position).path == null) {
            // The bitmap is cleared because a recycled view may still show an earlier image. The
            // add icon is then set as the background.
            iv.setImageBitmap(null);
            iv.setBackgroundResource(R.drawable.icon_add_picture);
            ivDelete.setVisibility(View.GONE);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myClickListener != null) {
                        myClickListener.add();
                    }
                }
            });
        } else {
            // The bitmap is decoded from the file path on every bind.
            iv.setImageBitmap(BitmapFactory.decodeFile(mData.get(position).path));
            // Removes the add listener that a recycled add tile may still hold, so tapping an
            // image does not call add().
            iv.setOnClickListener(null);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myClickListener != null) {
                        // position is captured at bind time, so delete gets the index the item had
                        // when this row was bound.
                        myClickListener.delete(position);
                    }
                }
            });
        }

    }

    /**
     * Can be set through the public field or through setMyClickListener. While it is null, taps on
     * both tiles do nothing.
     */
    public MyClickListener myClickListener;

    public interface MyClickListener {
        void add();

        void delete(int position);
    }

    public void setMyClickListener(MyClickListener myListener) {
        this.myClickListener = myListener;
    }
}
