/*
 * Shows short toasts through the application instance, so callers need no Context of their own.
 */
package com.valritra.app.video;

import android.widget.Toast;

import com.valritra.app.config.NurseApp;

/**
 * 公共方法
 */
public class Common {

    public static void showToast(String msg) {
        Toast.makeText(NurseApp.instance(), msg, Toast.LENGTH_SHORT).show();
    }
}
