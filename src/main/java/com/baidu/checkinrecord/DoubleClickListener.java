package com.baidu.checkinrecord;

import android.view.View;

/**
 * 两次点击间隔足够短时回调 onDoubleClick
 */

public abstract class DoubleClickListener implements View.OnClickListener {
    /**
     * This field belongs to each instance, so only clicks on the same listener within 800 ms
     * count as a double click.
     */
    private long lastClickTime = 0;
    private final static long DOUBLE_TIME = 800;//两次点击被视为双击的最大间隔（毫秒）

    public abstract void onDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The gap must be strictly below 800 ms. Clicks at 0, 500 and 900 ms fire at 500 and at
        // 900, because every click resets the time.
        if (currentTime - lastClickTime < DOUBLE_TIME) {
            onDoubleClick(v);
        }
        lastClickTime = currentTime;
    }
}
