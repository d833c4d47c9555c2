/*
 * Common base for the app's screens. On creation it styles the status bar, drops a duplicate start
 * from the launcher, and registers the activity with the NurseApp application object, which
 * exitAPP later asks to close the app. Subclasses call its helpers for toasts, a single loading
 * dialog held in mLoadingDialog, the status bar text colour, and an update check that first asks
 * for storage permission. A denied permission result, for any request code, produces a prompt
 * toast.
 */
package com.dalmevex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.mymeeting.utils.PermissionUtil;
import com.mymeeting.utils.PromptMessage;
import com.dalmevex.NurseApp;
import com.dalmevex.utils.ApkUpdateUtil;
import com.dalmevex.utils.Utils;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本页活动
 */
public class BaseActivity extends AppCompatActivity {
    private NurseApp mNurseApp;
    private AlertLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏黑色字体
        Utils.setStatusColor(this);

        // When the task already has activities and this start came from the launcher icon (MAIN
        // action with LAUNCHER category), the activity finishes instead of stacking a second copy
        // over the running task; the return also skips registering it with NurseApp.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        mNurseApp = (NurseApp) getApplication();
        mNurseApp.addActivity(this);
    }

    /**
     * 退出APP
     */
    public void exitAPP() {
        mNurseApp.exitApp();
    }

    /**
     * 吐司消息
     *
     * @param msg 消息
     */
    public void showMsg(String msg) {
        // Null or empty messages are ignored, so callers can pass a server message without
        // checking it first.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading(boolean canceledOnTouchOutside) {
        // Any dialog still shown is dismissed before a new one replaces the reference, so
        // dismissDialog always reaches the one on screen.
        dismissDialog();
        mLoadingDialog = new AlertLoadingDialog(BaseActivity.this);
        mLoadingDialog.builder().setCancelable(canceledOnTouchOutside).show();
    }

    /**
     * 取消加载框
     */
    public void dismissDialog() {
        // The reference is not cleared after dismissing, so repeated calls dismiss the same dialog
        // again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void checkAPPVersion() {
        List<String> mPermissionList = new ArrayList<>();
        if (!PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 检测写SD卡的权限
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The permission dialog is shown only when storage access is missing, and the update check
        // below runs without waiting for the user's answer.
        if (mPermissionList.size() > 0) {
            String[] permissions = new String[mPermissionList.size()];
            mPermissionList.toArray(permissions);
            PermissionUtil.showPermissionGroupDialog(this, permissions);
        }
        //服务器检测版本
        ApkUpdateUtil apkUpdateUtil = new ApkUpdateUtil(BaseActivity.this);
        apkUpdateUtil.checkUpdate(false);
    }


    /**
     * 设置状态栏字体颜色的接口
     */
    public void setStatusBarTextColor(boolean isDark) {
        if (isDark) {

            // Both branches need API 23, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists; on older
            // versions the call does nothing. Each sets a white bar, and isDark only chooses
            // between dark icons through the light flag and clearing all flags with 0.
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff")); //设置状态栏颜色
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#ffffff")); //设置状态栏颜色
                this.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * 权限回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One toast is shown per denied entry, so if two of three permissions are refused the
        // prompt appears twice.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                PromptMessage.displayToast(this, "请允许需要的权限");
            }
        }
    }
}
