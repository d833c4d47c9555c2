/*
 * Groups static helpers that an activity or context calls directly. They read package info, open
 * system settings pages through intents and ask for storage permission. Others arm a hidden
 * multi-click debug switch, handle the clipboard and format numbers and ages, resolve picked image
 * URIs to file paths and start two app screens. The class keeps no mutable state; the only
 * changing data lives in the listener that openDebug installs.
 */
package com.valritra.app.utils;

import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.activity.ShowImagesDetailActivity;
import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 应用相关工具类
 */
public class AppUtil {

    private static final String TAG = "AppUtil";
    /**
     * 连续点击多少次打开调试面板
     */
    private static final int DEBUG_CLICK_COUNT = 5;

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        try {
            // Returns an empty string instead of throwing when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isApplicationAvilible(Context context, String packageName) {
        try {
            // Presence is judged by whether the lookup throws NameNotFoundException; the returned
            // info is not used.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开本应用的系统设置详情页
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity context, such as an application context, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开自启动设置（各厂商入口不同，统一进入应用详情页）
     */
    public static void openAutoStartSetting(Context context) {
        getAppDetailSettingIntent(context);
    }

    /**
     * 打开本应用的通知设置
     */
    public static void openSystemNotificationSettings(Context context) {
        // The per-app notification settings page exists from API 26; older versions fall back to
        // the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            getAppDetailSettingIntent(context);
        }
    }

    /**
     * 申请加入电池优化白名单
     */
    public static void requestDisableBatteryOptimization(Context context) {
        // Battery optimization exemptions arrive with API 23, so earlier versions return without
        // doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // When the app is already exempt, only a toast is shown and no request screen opens.
        if (pm.isIgnoringBatteryOptimizations(context.getPackageName())) {
            Toast.makeText(context, "已加入白名单", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 检查存储权限，未授权时申请
     */
    public static boolean isAuthorizeSD(Activity activity) {
        // Only write permission is checked, while both read and write are requested with request
        // code 1. The false result comes back at once, and the user's answer reaches the
        // activity's onRequestPermissionsResult later.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * 连续点击标题打开调试面板
     */
    public static void openDebug(final Activity activity, TextView trigger, final LinearLayout debugLayout) {
        trigger.setOnClickListener(new View.OnClickListener() {
            // Ring of the last five click times, held per trigger view.
            private final long[] mHits = new long[DEBUG_CLICK_COUNT];

            @Override
            public void onClick(View v) {
                // Shifts out the oldest time and appends the newest. The panel opens when the
                // oldest slot is non-zero, meaning five clicks have happened, and the five fall
                // within 2000 ms. For example, clicks 400 ms apart span 1600 ms and open it.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = System.currentTimeMillis();
                if (mHits[0] > 0 && mHits[mHits.length - 1] - mHits[0] < 2000) {
                    debugLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "已打开调试模式", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 复制文字到剪贴板
     */
    public static boolean copyStr(String str, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns false without touching the clipboard when the service or the text is null.
        if (cm == null || str == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", str));
        return true;
    }

    /**
     * 金额保留两位小数
     */
    public static String formattedNumber(double number) {
        // Always gives two decimals, so 12.3 becomes 12.30 and 5 becomes 5.00.
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * 由出生日期（yyyy-MM-dd）计算周岁
     */
    public static String getAgeFromBirthTime(String birthTime) {
        try {
            Date birth = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthTime);
            Calendar now = Calendar.getInstance();
            Calendar born = Calendar.getInstance();
            born.setTime(birth);
            // Takes the year difference, minus one when this year's birthday is still ahead: born
            // month 6 day 15 and today month 6 day 14 gives the difference less one.
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age + "岁";
        } catch (Exception e) {
            LogUtils.e(TAG, "年龄计算异常：" + e.getMessage());
            return "";
        }
    }

    /**
     * 由选择图片返回的 Uri 获取文件路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Media document URIs are resolved by querying external images for the numeric id
            // after the colon; other document providers give null.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // docId 形如 image:123
                String id = docId.split(":")[1];
                return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
            return null;
        }
        // Any other URI, such as a content URI, is queried directly for its data column.
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor; an empty cursor, a null cursor or any exception
        // yields null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "获取图片路径失败：" + e.getMessage());
        }
        return null;
    }

    public static void showImgageDetail(Context context, int index, String[] urls) {
        Intent intent = new Intent(context, ShowImagesDetailActivity.class);
        // Passes the start index and the URL array as extras under ID and urls.
        intent.putExtra("ID", index);
        intent.putExtra("urls", urls);
        context.startActivity(intent);
    }

    public static void goHomePageActivity(Activity activity) {
        Intent intent = new Intent(activity, NewHomepageActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity in the task and removes those
        // above it, and the caller finishes too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
