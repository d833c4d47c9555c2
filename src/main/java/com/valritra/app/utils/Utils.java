package com.valritra.app.utils;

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
        sContext = context.getApplicationContext();
    }

    /**
     * 获取当前应用的版本号
     */
    public static long getAppVersionCode(Context context) {
        Context ctx = context != null ? context : sContext;
        try {
            return PackageInfoCompat.getLongVersionCode(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
