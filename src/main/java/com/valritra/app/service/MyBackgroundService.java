/*
 * Runs as a foreground service. Each start command makes sure the low-importance
 * "background_channel" exists on Android 8.0 and newer, then shows a notification on it with id 1
 * through startForeground. START_STICKY asks the system to recreate the service after it is
 * killed.
 */
package com.valritra.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valritra.app.R;

public class MyBackgroundService extends Service {
   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      Log.e("autostart", "自启动示例应用");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel channel = new NotificationChannel("background_channel", "后台服务", NotificationManager.IMPORTANCE_LOW);
         NotificationManager manager = getSystemService(NotificationManager.class);
         // Creating a channel whose id already exists does not add a second one, so repeating this
         // on every start command is harmless.
         manager.createNotificationChannel(channel);
      }
      Notification notification = new NotificationCompat.Builder(this, "background_channel")
              .setContentTitle("应用正在运行")
              .setSmallIcon(R.drawable.login_logo)
              .build();
      // Has to run soon after BootReceiver's startForegroundService call, otherwise the system
      // stops the app.
      startForeground(1, notification);
      return START_STICKY;
   }
}
