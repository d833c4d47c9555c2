package com.mymeeting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests.
 */
public class PermissionUtil {

    public static final int REQUEST_CODE_PERMISSION_GROUP = 100;

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the system dialog for the given permissions. The answer arrives in the activity's
     * onRequestPermissionsResult with REQUEST_CODE_PERMISSION_GROUP.
     */
    public static void showPermissionGroupDialog(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_PERMISSION_GROUP);
    }
}
