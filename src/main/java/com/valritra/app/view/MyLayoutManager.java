/*
 * Places every adapter item left to right at its decorated measured width plus margins, starting a
 * new row when the next item would pass the right padding. Each layout pass scraps all views, then
 * fetches, adds and measures one view for every adapter position.
 */
package com.valritra.app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：条目按各自宽度从左往右排，一行放不下时换行。用于规格标签这类少量条目，不滚动
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping the attached views first lets getViewForPosition hand them back for reuse, so
        // repeated layout passes do not stack duplicate children.
        detachAndScrapAttachedViews(recycler);
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 放不下时换到下一行（每行至少放一个）
            if (left + width > maxRight && left > getPaddingLeft()) {
                // Example: maxRight 300 with zero padding and items 120 wide: the first two end at
                // 240, the third would end at 360, so it moves down by the tallest height of the
                // row before. An item wider than the whole row still goes on a row of its own,
                // because left equals the left padding.
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
            left += width;
            // lineHeight holds the tallest item in the current row, including margins, and becomes
            // the step to the next row.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
