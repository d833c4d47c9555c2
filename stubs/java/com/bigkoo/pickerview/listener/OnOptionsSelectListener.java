// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): told the
// picked index of each level (0 for a level that has no items).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
