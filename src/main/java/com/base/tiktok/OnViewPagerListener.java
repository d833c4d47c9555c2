package com.base.tiktok;

/**
 * Paging callbacks: setup finished, a page released, a page selected.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完毕
     */
    void onInitComplete();

    /**
     * 释放视图
     * @param isNext 是否是下一个
     * @param position 位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 视图选中
     * @param position 位置
     * @param isBottom 是否在底部
     */
    void onPageSelected(int position, boolean isBottom);
}
