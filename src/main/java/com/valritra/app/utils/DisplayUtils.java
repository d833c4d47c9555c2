/*
 * Converts between dp and pixels by screen density, adding 0.5 before truncating to round. dip2sp
 * scales by scaledDensity instead, so the user's font size setting also applies.
 */
package com.valritra.app.utils;

import android.content.Context;

/**
 * dp、sp、px 换算
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 按字体缩放换算成像素
     */
    public static int dip2sp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
