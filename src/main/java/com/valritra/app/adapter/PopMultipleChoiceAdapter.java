/*
 * Backs a multi-select pop-up list where each row has a checkbox. The chosen strings are kept in
 * mOptionList, in the order they were picked. Every getView inflates a new row and sets the box
 * from that list, so scrolling cannot lose a choice. Each tap toggles the box and the list. It
 * then sends the listener all current choices joined by commas.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valritra.app.R;

import java.util.ArrayList;
import java.util.List;

public class PopMultipleChoiceAdapter extends CommonAdapter {

    /**
     * Selected item strings in selection order; it is the only record of what is checked.
     */
    private List<String> mOptionList = new ArrayList<>();
    public AdapterClickListener mClickListener;

    public PopMultipleChoiceAdapter(Context context, List<String> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, Object item) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(mItemLayoutId, parent, false);
        final TextView mText = convertView.findViewById(R.id.pop_item_tv);
        final CheckBox checkBox = convertView.findViewById(R.id.pop_item_cb);
        checkBox.setVisibility(View.VISIBLE);
        // A row is checked when its text form is already in the selection list.
        checkBox.setChecked(mOptionList.contains("" + mDatas.get(position)));
        LinearLayout mSpinnerItem = convertView.findViewById(R.id.pop_spinner_item);
        mText.setText("" + mDatas.get(position));
        // Taps are taken on the whole row layout, not just the checkbox.
        mSpinnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    mOptionList.remove(mDatas.get(position));
                } else {
                    checkBox.setChecked(true);
                    mOptionList.add("" + mDatas.get(position));
                }

                // With no listener set, the selection still changes but nothing is reported.
                if (mClickListener != null) {
                    // For example, picking "A" and then "C" sends "A,C". Unchecking both sends an
                    // empty string.
                    if (mOptionList.size() > 0) {
                        String s = mOptionList.get(0);
                        for (int i = 1; i < mOptionList.size(); i++) {
                            s = s + "," + mOptionList.get(i);
                        }
                        mClickListener.setText(s);
                    } else {
                        mClickListener.setText("");
                    }
                }

            }
        });
        return convertView;
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setAdapterClickListener(AdapterClickListener listener) {
        this.mClickListener = listener;
    }

    public interface AdapterClickListener {
        void setText(String data);
    }

}
