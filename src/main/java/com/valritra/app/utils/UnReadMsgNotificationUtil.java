/*
 * Posts a status bar notification showing the unread count, creating its channel first on Android
 * 8.0 and later. The fixed notification id means each call replaces the previous notification
 * rather than adding another.
 */
package com.valritra.app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valritra.app.R;

/**
 * 通知栏显示未读消息数
 */
public class UnReadMsgNotificationUtil {

    private static final String CHANNEL_ID = "unread_message";
    private static final int NOTIFICATION_ID = 301;

    /**
     * 显示（或更新）未读消息通知，点击回到当前页面
     */
    public static void setNotification(int count, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so this runs on every
            // call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The intent targets the class of the passed context, so tapping only returns to a screen
        // when that context is an Activity.
        Intent intent = new Intent(context, context.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it;
        // FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("新消息")
                .setContentText("您有" + count + "条未读消息")
                .setNumber(count)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
