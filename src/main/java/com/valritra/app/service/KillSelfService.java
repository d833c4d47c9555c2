/*
 * After a delay, launches the launch activity of the package named in the start intent, then stops
 * itself. The delay comes from the "Delayed" extra, defaulting to 2000 ms, and the package comes
 * from the "PackageName" extra.
 */
package com.valritra.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class KillSelfService extends Service {
   private String PackageName;
   private Handler handler;
   /**
    * Static, so the most recent delay read is shared across instances.
    */
   private static long stopDelayed = 2000;

   public KillSelfService() {
      handler = new Handler();
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      // A null intent, as on a system restart, stops the service immediately without launching
      // anything.
      if (intent == null) {
         stopSelf();
         return START_NOT_STICKY;
      }
      stopDelayed = intent.getLongExtra("Delayed", 2000);
      PackageName = intent.getStringExtra("PackageName");
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(PackageName);
            startActivity(launchIntent);
            stopSelf();
         }
      }, stopDelayed);
      return super.onStartCommand(intent, flags, startId);
   }
}
