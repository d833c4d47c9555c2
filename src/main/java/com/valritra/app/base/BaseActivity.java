/*
 * Base class for the app's activities. In onCreate it sets dark status-bar text through
 * ImmersionBar and registers itself with the NurseApp application object, which exitAPP later uses
 * to close the app. It also offers short toasts, one loading dialog kept in a field, and an update
 * check run through ApkUpdateUtil. ImmersionBar is set up again after a configuration change and
 * released in onDestroy.
 */
package com.valritra.app.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.valritra.app.config.NurseApp;
import com.valritra.app.utils.ApkUpdateUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Cast from getApplication in onCreate and null until then, so exitAPP must not be called
     * before onCreate has run.
     */
    private NurseApp mNurseApp;
    private AlertLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mNurseApp = (NurseApp) getApplication();
        mNurseApp.addActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the bar setup again after a configuration change such as a rotation.
        ImmersionBar.with(this).init();
    }

    /**
     * 退出app
     */
    public void exitAPP() {
        // Delegates to the application object this activity registered with in onCreate.
        mNurseApp.exitApp();
    }

    /**
     * 显示提示信息
     */
    public void showMsg(String msg) {
        // A null or empty message shows nothing, because TextUtils.isEmpty is true for both.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void voiceTips(String info) {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        } catch (Exception e) {
            LogUtils.e("BaseActivity", "提示异常:" + e.toString());
        }

    }

    /**
     * 显示加载弹窗
     *
     * @param cancelable 是否可消失
     */
    public void showLoading(boolean cancelable) {
        // Any dialog still shown is dismissed before a new one replaces the field, so dismissDialog
        // always reaches the one on screen.
        dismissDialog();
        mLoadingDialog = new AlertLoadingDialog(this);
        mLoadingDialog.builder().setCancelable(cancelable).show();
    }

    /**
     * 取消加载弹窗
     */
    public void dismissDialog() {
        // The field is null until the first showLoading call. It is not cleared after dismiss, so
        // later calls reach the last dialog created.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void checkAPPVersion() {
        List<String> permissionList = new ArrayList<>();
        ApkUpdateUtil apkupdateApkUpdateUtil = new ApkUpdateUtil(BaseActivity.this);
        // Runs the update check with this activity as its context; the meaning of the false flag
        // is defined by ApkUpdateUtil.
        apkupdateApkUpdateUtil.checkUpdate(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            int grantResult = grantResults[i];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate for this activity.
        ImmersionBar.with(this).destroy();
    }

    public void setStatusBarTextColor(boolean black) {
    }

    public void setStatusBarTextColor(boolean black, int floatValue) {
    }

    public void setStatusBarTextColor(boolean black, View view) {
    }
}
