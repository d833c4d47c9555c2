/*
 * Relaunches an app after a delay: onStartCommand reads a delay in milliseconds (2000 if absent)
 * and a package name from the start Intent, then posts a task on the Handler that opens that
 * package's launch activity and stops the service.
 */
package com.dalmevex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class KillSelfService extends Service {

    private static long stopDelayed = 2000;
    private String PackageName;

    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null Intent there is no package to relaunch, so the service stops at once and
        // asks not to be recreated.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // 获取杀自己的延时，默认2秒
        stopDelayed = intent.getLongExtra("Delayed",2000);
        // 获取自己的包名
        PackageName = intent.getStringExtra("PackageName");
        // 使用handler框架，避免了自己去开启线程
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 重新启动application
                Intent intent = getPackageManager().getLaunchIntentForPackage(PackageName);
                startActivity(intent);
                stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }
}
