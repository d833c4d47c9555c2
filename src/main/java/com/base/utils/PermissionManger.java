/*
 * Collects the audio-recording and camera permissions that PermissionUtil reports as not granted,
 * appending each to the caller's list so they can be requested together.
 */
package com.base.utils;

import android.Manifest;
import android.app.Activity;

import com.mymeeting.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionManger {
    /***
     * 收集摄像头和录音权限
     */
    List<String> permissions = new ArrayList<>();

    /**
     * Appends without a duplicate check, so reusing one list across calls can list a permission
     * twice.
     */
    public static void checkPermission(Activity activity, List<String> permissions) {
        if (!PermissionUtil.checkPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!PermissionUtil.checkPermission(activity, Manifest.permission.CAMERA)) {
            permissions.add(Manifest.permission.CAMERA);
        }
    }
}
