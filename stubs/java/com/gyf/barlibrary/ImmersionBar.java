// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served by any registry): only the status
// bar's dark-font flag (API 23+) is applied; the bar keeps the theme's colour and layout. Settings
// are kept per activity until destroy().
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> sBars = new HashMap<>();
    private final Activity mActivity;
    private boolean mDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = sBars.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            sBars.put(activity, bar);
        }
        return bar;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = mActivity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void destroy() {
        sBars.remove(mActivity);
    }
}
