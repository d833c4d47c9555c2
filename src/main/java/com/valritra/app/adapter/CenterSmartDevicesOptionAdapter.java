/*
 * Lists a device's SKU options with name and price, and highlights at most one selected row.
 * Binding happens in onBindViewHolder while convert is empty. A tap only forwards the position to
 * OnItemClickListener. The highlight moves only when setSelectedPosition is called, which
 * refreshes every row so the old and new choices redraw.
 */
package com.valritra.app.adapter;

import android.util.Log;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.CenterSmartDevicesBean;

import java.util.List;

public class CenterSmartDevicesOptionAdapter extends BaseQuickAdapter<CenterSmartDevicesBean.DeviceSkuListDTO, BaseViewHolder> {

    public List<CenterSmartDevicesBean.DeviceSkuListDTO> mDataList;
    private int mSelectPosition = -1; // 当前选中的位置，-1 表示未选中任何项
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CenterSmartDevicesOptionAdapter(int layoutResId, List<CenterSmartDevicesBean.DeviceSkuListDTO> data) {
        super(layoutResId, data);
        // This is the same list object as the adapter's data, so a position indexes both alike.
        mDataList = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        // Concatenating with "" turns the name into text, and a null name shows as "null".
        helper.setText(R.id.ad_devices_option_tv_content, mDataList.get(position).name + "");
        helper.setText(R.id.ad_devices_option_tv_price, mDataList.get(position).price + "");
        //选中高亮

        LinearLayout itemLL = helper.findView(R.id.ad_devices_option_item);
        // The background is set in both branches, so a recycled row never keeps another row's
        // highlight.
        if (mSelectPosition == position) {
            itemLL.setBackground(getContext().getDrawable(R.drawable.bg_yellow_line));
        } else {
            itemLL.setBackground(getContext().getDrawable(R.drawable.bg_gray_line_sku));
        }

        // The click passes the position captured at bind time. No listener set means taps are
        // ignored.
        itemLL.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CenterSmartDevicesBean.DeviceSkuListDTO dataDTO) {

    }

    public void setSelectedPosition(int position) {
        Log.e("sdaw", "选中：" + position);
        mSelectPosition = position;
        // A full refresh rebinds every row, clearing the old highlight and drawing the new one.
        // Passing -1 clears the selection.
        notifyDataSetChanged();
    }

    /**
     * Returns -1 until a selection has been set.
     */
    public int getSelectedPosition() {
        return mSelectPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
