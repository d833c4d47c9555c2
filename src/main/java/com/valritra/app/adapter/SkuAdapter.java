/*
 * Shows a list of SKU entries with one row marked as selected, but leaves choosing that row to the
 * caller. Binding happens in onBindViewHolder rather than in convert. Each row gets its skuName, a
 * red outline when its position equals the stored selection and a gray one otherwise, and a click
 * on the row container passes that position to the registered listener. The listener's owner is
 * expected to call setSelectedPosition, which stores the index and redraws every row.
 */
package com.valritra.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.SkuBean;

import java.util.List;

public class SkuAdapter extends BaseQuickAdapter<SkuBean.SukPdListDTO, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int mSelectPosition = -1;
    public List<SkuBean.SukPdListDTO> mDataList;


    public SkuAdapter(int layoutResId, List<SkuBean.SukPdListDTO> data) {
        super( layoutResId, data );
        mDataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuBean.SukPdListDTO skuList) {

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder( holder, position );
        // Text is read from mDataList by position, so this list must index the same rows the
        // adapter displays.
        holder.setText( R.id.textViewItem, mDataList.get( position ).skuName );
        LinearLayout adSkuLl = holder.findView( R.id.ad_sku_ll );
        TextView textViewItem = holder.findView( R.id.textViewItem );
        if (mSelectPosition == position) {
            textViewItem.setBackground( getContext().getDrawable( R.drawable.bg_red_line ) );
        } else {
            textViewItem.setBackground( getContext().getDrawable( R.drawable.bg_gray_line_sku ) );
        }
        adSkuLl.setOnClickListener( v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick( position );
            }
        } );
    }

    public void setSelectedPosition(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
