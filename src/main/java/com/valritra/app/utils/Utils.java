/*
 * Holds the application context for later lookups, reads the app's version code, and sets a white
 * status bar with dark icons.
 */
package com.valritra.app.utils;

import android.view.WindowManager;
import android.view.Window;
import android.view.View;
import android.os.Build;
import android.graphics.Color;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * 应用信息工具类
 */
public class Utils {

    private static Context sContext;

    /**
     * 在 Application 中初始化
     */
    public static void init(Context context) {
        // Storing the application context rather than the passed one avoids keeping an Activity
        // alive.
        sContext = context.getApplicationContext();
    }

    /**
     * 获取当前应用的版本号
     */
    public static long getAppVersionCode(Context context) {
        // A null context falls back to the one stored by init, so init must run before calling
        // with null.
        Context ctx = context != null ? context : sContext;
        try {
            return PackageInfoCompat.getLongVersionCode(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // -1 signals that the package could not be found.
            return -1;
        }
    }

    public static void setStatusColor(Activity activity) {
        // Light status bar icons need API 23, so older versions keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
