/*
 * Binds a list of strings as checkbox rows in a selectable menu. Entries containing the
 * enumeration comma are shown as green headings without a checkbox button, and other entries are
 * ordinary checkable items. Taps and checked-state changes are forwarded, with position and text,
 * to an ItemClickListener registered through setClickListener.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * May be null; getItemCount then reports an empty list.
     */
    private List<String> dataBeanList; //数据

    private ItemClickListener mClickListener;

    public MenuAdapter(Context context, List<String> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work_record_edit, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        String data = dataBeanList.get(position);
        itemViewHolder.cbTitle.setText(data);
        // A "、" anywhere in the text marks a heading: it gets a green background and no checkbox
        // button. Both branches set a background and the button, so a recycled row never keeps the
        // other kind's look.
        if (data.contains("、")) {
            //大标题
            itemViewHolder.ll_item.setBackgroundResource(R.color.color_main_green_right);
            itemViewHolder.cbTitle.setButtonDrawable(null);
        } else {
            itemViewHolder.ll_item.setBackgroundResource(R.color.white);
            itemViewHolder.cbTitle.setButtonDrawable(itemViewHolder.defaultButton);
        }

        // Both listeners capture the position from this bind, so each callback reports the row as
        // it was when bound. A tap on the checkbox toggles it, so one tap runs both the
        // checked-change callback and this click callback.
        itemViewHolder.cbTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClickListener(position, dataBeanList.get(position));
                }
            }
        });

        itemViewHolder.cbTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (mClickListener != null) {
                    // b is the new checked state: true is reported through selected and false
                    // through unSelected.
                    if (b) {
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


    private class ItemViewHolder extends RecyclerView.ViewHolder { //子条目

        private LinearLayout ll_item;
        private CheckBox cbTitle;
        /**
         * The checkbox's own button drawable as inflated. It is kept so that a row which showed a
         * heading gets its box back when rebound as an ordinary item.
         */
        private Drawable defaultButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_word_record_menu);
            cbTitle = itemView.findViewById(R.id.cb_word_record);
            defaultButton = CompoundButtonCompat.getButtonDrawable(cbTitle);
        }
    }

    /**
     * Receives row events; none of these calls happen unless a listener has been set.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String data);

        void selected(int position, String data); //选中

        void unSelected(int position, String data); //取消选中
    }

    /**
     * Can be called at any time, even after binding, because the row callbacks read this field
     * when they fire. Passing null stops the callbacks.
     */
    public void setClickListener(ItemClickListener mItemClickListener) {
        this.mClickListener = mItemClickListener;
    }

}
