// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): instead of
// linked wheels, one list dialog per level (an empty level is skipped), then the listener gets the
// three picked indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Unlike the library's single dialog of linked wheels with one confirm button, each level here is
 * its own list dialog, opened only after a row of the previous one is tapped, and dismissing any
 * dialog ends the pick without calling the listener.
 */
public class OptionsPickerView<T> {
    private final Context mContext;
    private final String mTitle;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        mContext = context;
        mTitle = title;
        mListener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    /** Shows nothing while the first level is empty. */
    public void show() {
        if (mOptions1 == null || mOptions1.isEmpty()) {
            return;
        }
        pick(mOptions1, i1 -> pick(level(mOptions2, i1), i2 -> pick(level(level(mOptions3, i1), i2),
                i3 -> mListener.onOptionsSelect(i1, i2, i3, null))));
    }

    private static <E> List<E> level(List<List<E>> items, int index) {
        return items == null || index >= items.size() ? null : items.get(index);
    }

    private void pick(List<?> items, Picked next) {
        if (items == null || items.isEmpty()) {
            next.onPicked(0);
            return;
        }
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setItems(texts, (dialog, which) -> next.onPicked(which))
                .show();
    }

    private interface Picked {
        void onPicked(int index);
    }
}
