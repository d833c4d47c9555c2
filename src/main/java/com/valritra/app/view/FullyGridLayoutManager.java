/*
 * A GridLayoutManager that reports it cannot scroll vertically, so the RecyclerView using it never
 * scrolls itself on that axis.
 */
package com.valritra.app.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 用在ScrollView里的网格布局：排出全部条目（RecyclerView高度为wrap_content），
 * 自身不纵向滚动，随外层一起滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
