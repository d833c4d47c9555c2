/*
 * A click listener that starts an APK download by calling showDownloadDialog on the ApkUpdateUtil
 * it was given. That call builds a dialog, so it relies on the click arriving on the main thread.
 */
package com.valritra.app.utils;

import android.view.View;

/**
 * @基本描述：显示对话框监听
 */
class ShowDownloadDialogClickListener implements View.OnClickListener {
    final ApkUpdateUtil apkUpdateUtil;

    ShowDownloadDialogClickListener(ApkUpdateUtil context) {
        apkUpdateUtil = context;
    }

    @Override
    public void onClick(View v) {
        apkUpdateUtil.showDownloadDialog();
    }
}
