/*
 * Limits a RecyclerView's height with an optional maxHeight attribute, read once in the
 * constructor; a value of 0, or no attribute, leaves measuring untouched.
 */
package com.valritra.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;

/**
 * 高度随内容增长、最多到maxHeight的RecyclerView，超出部分在列表内滚动。未设置maxHeight时不限高
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private final int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A positive cap replaces the parent's height spec with AT_MOST mMaxHeight, so the list is
        // measured as if its parent allowed at most that many pixels.
        if (mMaxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
