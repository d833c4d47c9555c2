package com.valritra.app.utils;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    // 两次点击间隔小于该值（毫秒）视为双击
    private static final long DOUBLE_TIME = 800;
    /**
     * This field belongs to each instance, so only clicks on the same listener within 800 ms
     * count as a double click.
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < DOUBLE_TIME) {
            onDoubleClick(v);
        }
        lastClickTime = currentTimeMillis;
    }

    public abstract void onDoubleClick(View v);
}
