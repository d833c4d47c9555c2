/*
 * Restarts the app by relaunching its launcher activity as a fresh task and then exiting the
 * current process.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 重启应用（服务器地址等只在启动时读取）
 */
public class RestartAPPTool {

    public static void restartAPP(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // 以新任务重新打开启动页，再结束当前进程，系统会为启动页拉起新进程
        Intent restart = Intent.makeRestartActivityTask(launch.getComponent());
        context.startActivity(restart);
        // Called after startActivity so the relaunch request is already queued when the process
        // ends.
        Runtime.getRuntime().exit(0);
    }
}
