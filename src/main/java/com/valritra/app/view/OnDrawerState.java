/*
 * SwipeDrawer reports drawer and pull progress through these callbacks, passing one of its
 * direction constants.
 */
package com.valritra.app.view;

/**
 * SwipeDrawer的状态回调，stage为方向（SwipeDrawer.DIRECTION_*）
 */
public interface OnDrawerState {
    void onStart(int stage);

    /**
     * @param ratio 拉开的比例，0为关闭，1为完全拉开
     */
    void onMove(int stage, float ratio);

    void onClose(int stage);

    void onOpen(int stage);

    void onCancel(int stage);
}
