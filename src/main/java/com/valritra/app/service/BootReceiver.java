/*
 * Starts MyBackgroundService when the boot-completed broadcast arrives; any other broadcast action
 * is only logged. The start call depends on the Android version.
 */
package com.valritra.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

//监听开机自启动广播
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("autostart", "自启动示例应用");
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent serviceIntent = new Intent(context, MyBackgroundService.class);
            // From Android 8.0 a background start must use startForegroundService, and the service
            // then has to call startForeground shortly afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        }
    }
}
