/*
 * Converts dp to pixels by screen density, adding 0.5 so truncation rounds: 10 dp at density 1.5
 * gives 15.
 */
package com.valritra.app.utils;

import android.content.Context;

/**
 * dp 换算成 px
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
