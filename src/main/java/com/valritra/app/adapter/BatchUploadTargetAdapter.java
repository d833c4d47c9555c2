/*
 * Shows customers as selectable rows with a name, an optional round portrait and a checkbox. Each
 * check change is reported to a listener with the customer's ELDERUSER_ID and NAME. Selection
 * lives in map, keyed by list position: binding restores the checkbox from it, toggling updates
 * it, and selectAdd fills or clears it for the whole list before rebinding. Because the keys are
 * positions, the map only matches the rows while dataBeanList keeps its order and size.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchUploadTargetAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CustomerListBean.DataBean> dataBeanList;
    private ItemClickListener mClickListener;

    /**
     * Holds the positions of checked rows; a present key means checked, and the stored value is
     * always true.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public BatchUploadTargetAdapter(Context context, List<CustomerListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_exchange_employee_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never returned to the pool, so each bind works on a freshly created view
        // whose checkbox starts unchecked.
        holder.setIsRecyclable(false);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        CustomerListBean.DataBean dataBean = dataBeanList.get(position);
        viewHolder.tv_name.setText(dataBean.NAME);//姓名
        if (dataBean.FACEPIC != null) {
            //头像
            String imgUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + dataBean.FACEPIC;
            ImageUtil.loadUrl(mContext, imgUrl, viewHolder.iv_portrait, "circle");

            viewHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // The listener captures this bind's position and bean and is attached before the saved
        // state is applied below. Restoring a checked row therefore fires it, and the outer
        // listener hears that row reported as checked again.
        viewHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    map.put(position, true);
                    dataBeanList.get(position).checked = isChecked;
                    viewHolder.tv_selected.setTextColor(Color.parseColor("#333333"));
                    viewHolder.tv_selected.setText(mContext.getString(R.string.icon_cb_true));
                } else {
                    // Removing the key makes containsKey read false on the next bind, so the row
                    // comes back unchecked.
                    map.remove(position);
                    viewHolder.tv_selected.setTextColor(Color.parseColor("#CCCCCC"));
                    viewHolder.tv_selected.setText(mContext.getString(R.string.icon_cb_false));
                }
                if (mClickListener != null)
                    mClickListener.onItemClickListener(dataBean.ELDERUSER_ID, dataBean.NAME, isChecked);
            }
        });
        /**
         * 根据map中是否包含对应position来判断是否checked
         */
        if(map != null && map.containsKey(position)) {
            viewHolder.cb_selected.setChecked(true);
        } else {
            viewHolder.cb_selected.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onItemClickListener(String id, String name, boolean checked);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_selected;
        private ImageView iv_portrait;
        private CheckBox cb_selected;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.ad_employee_item_tv_name);
            iv_portrait = (ImageView) itemView.findViewById(R.id.ad_employee_item_iv_portrait);
            tv_selected = (TextView) itemView.findViewById(R.id.ad_employee_item_tv_selected);
            cb_selected = (CheckBox) itemView.findViewById(R.id.ad_employee_item_cb);

        }
    }

    /**
     * 全选
     */
    public void selectAdd(boolean select) {
        // Select-all puts every index from 0 to size - 1, so five rows give keys 0 to 4; deselect
        // empties the map. notifyDataSetChanged then rebinds the visible rows, and their
        // setChecked calls drive the same check listener as a tap.
        if (select) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                map.put(i, true);
            }
        } else {
            map.clear();
        }
        notifyDataSetChanged();//刷新contentData
    }

}
