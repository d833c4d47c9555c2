package com.valritra.app.utils;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    // 两次点击间隔小于该值（毫秒）视为双击
    private static final long DOUBLE_TIME = 800;
    /**
     * This field is static, so every instance shares it. Clicks on two different views within 800
     * ms also count as a double click.
     */
    private static long lastClickTime;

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
