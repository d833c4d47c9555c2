package com.base.homepage;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向卡片列表：靠近停靠边(config.align)的卡片原大，越远越小，最小为secondaryScale
 */
public class StackLayoutManager extends LinearLayoutManager {

    private final Config mConfig;

    public StackLayoutManager(Config config) {
        super(null, HORIZONTAL, config.align == Align.RIGHT);
        mConfig = config;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        if (getWidth() == 0) {
            return;
        }
        float edge = getReverseLayout() ? getWidth() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float center = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.abs(center - edge) / getWidth();
            float scale = Math.max(mConfig.secondaryScale, 1 - mConfig.scaleRatio * distance);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
