// Stand-in for PileLayout (com.daledawson.pilelayout, not served by any registry): the items side by
// side in a row instead of a swipeable pile; a tap on an item goes to Adapter.onItemClick.
package com.daledawson.pilelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class HorizontalPileLayout extends LinearLayout {
    private Adapter mAdapter;

    public HorizontalPileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    /** Inflates and binds every item again. */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            final int position = i;
            View item = inflater.inflate(mAdapter.getLayoutId(), this, false);
            mAdapter.bindView(item, position);
            item.setOnClickListener(v -> mAdapter.onItemClick(v, position));
            addView(item);
        }
        if (getChildCount() > 0) {
            mAdapter.displaying(0);
        }
    }

    public abstract static class Adapter {
        public abstract int getLayoutId();

        public abstract int getItemCount();

        public abstract void bindView(View view, int position);

        /** The item now in front. */
        public void displaying(int position) {
        }

        public void onItemClick(View view, int position) {
        }
    }
}
