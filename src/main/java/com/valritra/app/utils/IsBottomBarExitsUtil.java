/*
 * Reports the navigation bar height. When the display's full height equals the usable height, no
 * bar takes space and 0 is returned. Otherwise the system dimension navigation_bar_height is read,
 * or 0 is returned if the platform lacks it.
 */
package com.valritra.app.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * 底部虚拟导航栏
 */
public class IsBottomBarExitsUtil {

    /**
     * 获取底部导航栏高度，没有导航栏时返回 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        Point size = new Point();
        display.getRealSize(realSize);
        display.getSize(size);
        if (realSize.y == size.y) {
            return 0;
        }
        int resId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
