/*
 * Lists employees with a name, an optional portrait and a check box, and tracks which rows are
 * selected. Selection is kept in two places. map is keyed by adapter position and sets the check
 * box on each bind, and each bean has its own checked flag. Every check change updates both,
 * switches the tv_selected icon text and color, and reports the employee's USER_ID to the optional
 * listener.
 */
package com.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.manager.EmployeeBean;
import com.dalmevex.R;
import com.dalmevex.config.Constants;
import com.dalmevex.utils.ImageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工adapter
 */
public class WorkExchangeEmployeeAdapter extends RecyclerView.Adapter {
    private List<EmployeeBean.DataBean> dataBeanList;

    private ItemClickListener mClickListener;


    private Context mContext;
    /**
     * Holds only selected positions. Unchecking removes the key instead of storing false, so
     * containsKey is the whole test. Because the keys are positions, inserting or removing items
     * shifts which employee a stored key points to.
     */
    private Map<Integer, Boolean> map = new HashMap<>();


    public WorkExchangeEmployeeAdapter(Context context, List<EmployeeBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_work_exchange_employee_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        EmployeeBean.DataBean dataBean = dataBeanList.get(position);
        viewHolder.tv_name.setText(dataBean.NAME);
        if (dataBean.FACEPIC != null) {

            // The portrait URL is the base URL followed by uploadFiles/uploadImgs/ and FACEPIC.
            // For example, FACEPIC "a.jpg" adds "uploadFiles/uploadImgs/a.jpg" to the base URL.
            String picUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + dataBean.FACEPIC;
            ImageUtil.loadUrl(mContext, picUrl, viewHolder.iv_portrait, "circle");
            viewHolder.iv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else {
            // A null FACEPIC clears the image so a recycled row does not show another employee's
            // portrait.
            viewHolder.iv_portrait.setImageDrawable(null);
        }
        // The listener is attached before setChecked below. So when the check state changes during
        // binding, this code runs too: map, the bean's flag and the icon are updated and the
        // listener is told.
        viewHolder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    map.put(position, true);
                    dataBeanList.get(position).checked = isChecked;
                    // #333333 with icon_cb_true marks a checked row, and #CCCCCC with
                    // icon_cb_false marks an unchecked one.
                    viewHolder.tv_selected.setTextColor(Color.parseColor("#333333"));
                    viewHolder.tv_selected.setText(mContext.getString(R.string.icon_cb_true));
                } else {
                    map.remove(position);
                    dataBeanList.get(position).checked = isChecked;
                    viewHolder.tv_selected.setTextColor(Color.parseColor("#CCCCCC"));
                    viewHolder.tv_selected.setText(mContext.getString(R.string.icon_cb_false));
                }
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(dataBean.USER_ID, isChecked);
                }
            }
        });

        // Restores the check state from map, replacing whatever state the recycled CheckBox had.
        if (map != null && map.containsKey(position)) {
            viewHolder.cb_selected.setChecked(true);
        } else {
            viewHolder.cb_selected.setChecked(false);

        }


    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_portrait;
        private TextView tv_selected;
        private CheckBox cb_selected;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.ad_employee_item_tv_name);
            iv_portrait = itemView.findViewById(R.id.ad_employee_item_iv_portrait);
            tv_selected = itemView.findViewById(R.id.ad_employee_item_tv_selected);
            cb_selected = itemView.findViewById(R.id.ad_employee_item_cb);
        }
    }


    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    /**
     * Creates a custom interface for click handling in an activity
     */
    public interface ItemClickListener {
        /**
         * Receives the toggled employee's USER_ID rather than its position, together with the new
         * checked state.
         */
        void onItemClickListener(String USER_ID, boolean checked);
    }
}
