/*
 * Shows a list of strings as CheckBox rows and forwards taps and check changes to an optional
 * ItemClickListener. An entry containing 、 is drawn as a green header row with the check box
 * button removed. Every other row gets a white background and the button captured when its holder
 * was created. Each callback uses the position captured at bind time and reads the string from
 * dataBeanList again when it fires.
 */
package com.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    /**
     * The list is supplied by the caller, and getItemCount treats a null list as empty.
     */
    private List<String > dataBeanList;
    private ItemClickListener mClickListener;
    private Context mContext;

    public MenuAdapter(Context context, List<String> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_work_record_edit, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        String dataBean = dataBeanList.get(position);
        itemHolder.cbTitle.setText(dataBean);
        if (dataBean.contains("、")) {
            itemHolder.ll_item.setBackgroundResource(R.color.color_main_green_right);
            itemHolder.cbTitle.setButtonDrawable(null);  //把CheckBox前面的按钮去掉
        } else {
            itemHolder.ll_item.setBackgroundResource(R.color.white);
            // Restoring defaultButton is needed because a recycled holder may have lost its button
            // while it showed a header row.
            itemHolder.cbTitle.setButtonDrawable(itemHolder.defaultButton);
        }

        // A tap reports onItemClickListener. Any check change it causes is reported separately by
        // the listener below, so one tap on a normal row can produce two calls.
        itemHolder.cbTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(position, dataBeanList.get(position));
                }
            }
        });

        // Reports selected when the box becomes checked and unSelected when it is cleared. Nothing
        // is called while no listener is set.
        itemHolder.cbTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mClickListener != null) {
                    if (isChecked) {
                        mClickListener.selected(position, dataBeanList.get(position));
                    } else {
                        mClickListener.unSelected(position, dataBeanList.get(position));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbTitle;
        private LinearLayout ll_item;
        private Drawable defaultButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_word_record_menu);
            cbTitle = itemView.findViewById(R.id.cb_word_record);
            // Captured once for each holder, from the freshly inflated CheckBox, before any bind
            // can set the button to null.
            defaultButton = CompoundButtonCompat.getButtonDrawable(cbTitle);

        }
    }

    /**
     * Bound rows read mClickListener at click time, so setting it later also affects rows already
     * on screen.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    /**
     * Creates a custom interface for click handling in an activity
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String dataBean);

        void selected(int position, String dataBean);

        void unSelected(int position, String dataBean);
    }
}
