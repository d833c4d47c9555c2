/*
 * Periodically reports the user's GPS position and stored work status to the server. onCreate
 * reads the token, id, name and user type from shared preferences. Unless the user type is
 * "filingUser", it registers a GPS listener that uploads on every change, plus a Timer that
 * uploads the last known GPS fix every 60 seconds starting at once. Both paths go through
 * uploadLocation. onDestroy removes the listener and cancels the timer, each only if it was
 * created.
 */
package com.valritra.app.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;

import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LocationUploadService extends Service {
   private String TAG = LocationUploadService.class.getSimpleName();
   private String mToken, mUserId, mUserType, mName;

   private LocationManager locationManager;

   private Timer timer;
   private TimerTask timerTask;
   private LocationListener locationListener;

   @Override
   public void onCreate() {
      //初始化必要信息
      mToken = SharePrefsUtil.getInstance().getString("sp_token");
      mUserId = SharePrefsUtil.getInstance().getString("sp_id");
      mName = SharePrefsUtil.getInstance().getString("sp_user_name");
      mUserType = SharePrefsUtil.getInstance().getString("sp_userType");

      //备案用户，暂不需要借用定位服务
      if ("filingUser".equals(mUserType)) {
         // Returning here leaves locationManager and timer null, and onDestroy relies on that to
         // skip cleanup.
         return;
      }

      locationManager = ((LocationManager) this.getSystemService(LOCATION_SERVICE));
      locationListener = new LocationListener() {
         @Override
         public void onLocationChanged(Location location) {
            //经纬度上传
            uploadLocation(location);
         }
      };

      timer = new Timer();
      timerTask = new TimerTask() {
         @Override
         public void run() {
            // Runs on the Timer's own thread. The tick is skipped when neither fine nor coarse
            // location permission is granted, because getLastKnownLocation would otherwise throw
            // SecurityException.
            if (ActivityCompat.checkSelfPermission(LocationUploadService.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LocationUploadService.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
               return;
            }
            // Can be null when GPS has no cached fix; uploadLocation ignores null.
            Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            //获取最后已知位置，上传后台
            uploadLocation(lastLocation);
         }
      };

      //这行代码可以监听位置改变，但是只是改变才会执行，不改变这里就不会执行
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
         // A minimum time and distance of 0 request every GPS update. The listener is registered
         // only if a permission was granted at creation, while the timer below is scheduled
         // regardless.
         locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
      }
      //这个Timer可以每隔60s获取一次位置
      timer.schedule(timerTask, 0, 60000);
   }


   private void uploadLocation(Location location) {
      if (location != null) {
         //在线状态上传
         double lat = location.getLatitude();
         double lng = location.getLongitude();
         // A fix is sent only when both latitude and longitude are non-zero; for example, (0.0,
         // 116.4) is dropped.
         if (0 != lat & 0 != lng) {
            // Read on every upload rather than once in onCreate, so a status changed elsewhere
            // appears in the next report. A missing status is sent as "off".
            String mOnlineState = SharePrefsUtil.getInstance().getString("sp_work_status");
            if (mOnlineState == null) {
               mOnlineState = "off";
            }
            Map<String, Object> map = new HashMap<>();
            map.put("token", mToken);
            map.put("userId", mUserId);
            // The user type sent is fixed to "systemUsers", not the stored mUserType.
            map.put("userType", "systemUsers");
            map.put("currentStatus", mOnlineState);
            map.put("lng", lng);
            map.put("lat", lat);

            // The file list stays empty, alongside a single key "userProfile".
            ArrayList<File> filesPath = new ArrayList<>();
            List<String> keys = new ArrayList<>();
            keys.add("userProfile");
            // The response is only logged and failures are ignored, so a lost report waits for the
            // next timer tick or location change.
            VolleyUtils.postMixedData(getApplicationContext(), HttpUrls.EDIT_PERSONAL_INFO, keys, filesPath, map, 1, new VolleyUtils.OnDownDataCompletedListener() {
               @Override
               public void onResponse(String url, int msgType, String data) {
                  LogUtils.e(TAG, "刷新时间：" + System.currentTimeMillis() + ",,,修改在线状态：" + data);
               }

               @Override
               public void onFailure(String url, int msgType, String data) {
               }
            });
         }
      }
   }

   @Override
   public void onDestroy() {
      // 备案用户未初始化定位
      if (locationManager != null) {
         locationManager.removeUpdates(locationListener);
      }
      if (timer != null) {
         timer.cancel();
      }
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }
}
