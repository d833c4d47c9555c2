/*
 * Checks the server for a newer app version and can download and install its APK. checkUpdate
 * fetches the version info; when the server versionCode is higher than the local one, it shows a
 * notice dialog and stores the download URL and file name. showDownloadDialog shows a progress
 * dialog and starts a worker thread that streams the APK into a downloads folder. The thread
 * reports progress, completion and close through mHandler on the main thread, and completion
 * offers installApk. The notice dialog's buttons carry EmptyClickListener; a download starts
 * through showDownloadDialog, for example via ShowDownloadDialogClickListener, after checkUpdate
 * has set the URL and name.
 */
package com.valritra.app.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.bean.APPVersionBean;
import com.valritra.app.config.HttpUrls;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import com.android.volley.Request;

/**
 * 检测更新帮助类
 */
public class ApkUpdateUtil {

    private static final String TAG = "ApkUpdateUtil";
    private Context mContext;
    private String mApkDownLoadUrl, mApkName;
    /**
     * Set by the progress dialog's cancel button; the download loop checks it after each chunk it
     * writes.
     */
    private boolean _cancel = false;
    /**
     * Percentage written by the download thread before each DOWNLOAD message and read by mHandler
     * on the main thread.
     */
    private int progress;
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_CLOSE = 3;
    /**
     * Set by the worker thread when a download begins. resolveApkFile depends on it, so installApk
     * works only after a download has run.
     */
    private String _savePath = null;
    private Dialog mDownloadDialog;
    private TextView _labelTxt;
    private ProgressBar mProgress;


    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper.
     * ApkUpdateUtil must therefore be built on the main thread for these UI updates to be allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    if (mProgress != null) {
                        mProgress.setProgress(ApkUpdateUtil.this.progress);
                    }
                    if (_labelTxt != null) {
                        // For example, a progress of 42 shows "42%".
                        String text = String.format("%d%%", ApkUpdateUtil.this.progress);
                        _labelTxt.setText(text);
                    }
                    break;
                case DOWNLOAD_FINISH:
                    // Installing waits for the user to confirm; choosing cancel leaves the
                    // downloaded file on disk.
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setCancelable(false).setMessage("下载完毕")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    installApk();
                                }
                            })
                            .setNegativeButton("取消", null).create();
                    dialog.show();
                    break;
                case DOWNLOAD_CLOSE:
                    if (mDownloadDialog != null) {
                        mDownloadDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * 构造方法
     */
    public ApkUpdateUtil(Context context) {
        mContext = context;
    }

    /**
     * 检测更新
     */
    public void checkUpdate(boolean ifNeedTips) {
        HashMap<String, String> map = new HashMap<>();

        //从服务器获取版本信息
        VolleyUtils.stringRequest(mContext, HttpUrls.APP_VERSION, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String data) {
                APPVersionBean bean = new Gson().fromJson(data, APPVersionBean.class);
                LogUtils.e(TAG, "版本检测地址：" + url + "------" + "线上版本信息：" + data);
                // Requires code 200 and a data object. Any other result, including an empty
                // response that parses to null, is ignored silently, even when ifNeedTips is true.
                if (null != bean && 200 == bean.code && null != bean.data) {
                    long serverVersion = bean.data.versionCode; // 版本号
                    long localVersion = Utils.getAppVersionCode(mContext);
                    LogUtils.e(TAG, "线上版本：" + serverVersion + "------" + "手机版本：" + localVersion);
                    // Example: server 12 vs local 11 shows the notice. An equal or lower server
                    // version shows the up-to-date toast only when ifNeedTips is set.
                    if (serverVersion > localVersion) {
                        showNoticeDialog(bean.data.description); // 更新内容
                        mApkDownLoadUrl = bean.data.url;
                        boolean ifDownloadUrlNotNull = mApkDownLoadUrl != null;
                        if (ifDownloadUrlNotNull && !mApkDownLoadUrl.contains("https")) {
                            mApkDownLoadUrl = mApkDownLoadUrl.replaceAll("http", "https");
                        }
                        mApkName = bean.data.name;
                    } else if (ifNeedTips) {
                        Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String data) {
                LogUtils.e("T");
            }
        });
    }

    /**
     * 更新弹框
     */
    private void showNoticeDialog(String data) {
        // Uses the project's own AlertDialog view class, not the platform one imported above.
        new com.valritra.app.view.AlertDialog(mContext).builder()
                .setTitle("检测到有新版本，为了获得更好的体验，请到应用市场进行更新。")
                .setMsg(data)
                .setPositiveButton("确定", new EmptyClickListener(ApkUpdateUtil.this))
                .setNegativeButton(mContext.getString(R.string.app_update_cancel), new EmptyClickListener(ApkUpdateUtil.this))
                .show();
    }


    /**
     * Must run on the main thread because it builds a dialog. It stores mProgress and _labelTxt
     * for mHandler to update, then starts the download.
     */
    final void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.app_updating);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.app_update_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        mProgress.setMax(100);
        _labelTxt = (TextView) v.findViewById(R.id.label);
        builder.setView(v);
        builder.setCancelable(false);
        // Cancelling only sets the flag. The thread stops after its current chunk, and its
        // DOWNLOAD_CLOSE message then dismisses the dialog again.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                ApkUpdateUtil.this._cancel = true;
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
        downloadApk();
    }

    /**
     * 解析apk文件路径，确保位于下载目录内
     */
    private File resolveApkFile() throws IOException {
        // Canonical paths resolve ".." and links, so a name such as "../x.apk" ends up outside
        // base and is rejected. The trailing separator keeps a sibling folder such as "download2"
        // from matching "download".
        File base = new File(_savePath).getCanonicalFile();
        File apkFile = new File(base, mApkName).getCanonicalFile();
        if (!apkFile.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid apk file name: " + mApkName);
        }
        return apkFile;
    }

    /**
     * Errors from close are dropped, because this runs during cleanup after the download's outcome
     * is already decided.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 下载apk文件
     */
    private void downloadApk() {
        new downloadApkThread().start();
    }

    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection con = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // Without mounted external storage nothing is downloaded, but DOWNLOAD_CLOSE is
                // still sent.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Above API 28 the app-specific external downloads folder is used, which needs
                    // no storage permission. Older versions write to a shared "download" folder.
                    // resolveApkFile canonicalises both path forms.
                    if (Build.VERSION.SDK_INT > 28) {  // Android 10 (Q)  为 API 29
                        ApkUpdateUtil.this._savePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/";
                    } else {
                        String savePath = Environment.getExternalStorageDirectory() + "/";
                        ApkUpdateUtil.this._savePath = savePath + "download";
                    }
                    Log.e("apk", "apk下载地址:" + mApkDownLoadUrl);
                    URL url = new URL(mApkDownLoadUrl);
                    con = (HttpURLConnection) url.openConnection();
                    con.connect();
                    // HttpURLConnection returns -1 here when the server sends no length.
                    int length = con.getContentLength();
                    is = con.getInputStream();
                    File file = new File(_savePath);
                    if (!file.exists()) {
                        // mkdir creates only the last folder, not any missing parents.
                        file.mkdir();
                    }
                    File apkFile = resolveApkFile();
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];
                    do {
                        int numread = is.read(buf);
                        count += numread;
                        // Example: 512000 of 1024000 bytes read gives a progress of 50.
                        progress = (int) (((float) count / length) * 100);
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // read returns -1 at end of stream, which triggers the finish message.
                        // Leaving the loop through a cancel sends no DOWNLOAD_FINISH, so no
                        // install prompt appears.
                        if (numread <= 0) {
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!_cancel);
                    // These closes run on the normal path. The finally block closes the same
                    // streams again, which has no effect on a stream that is already closed.
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                LogUtils.e(TAG, "文件下载异常：" + e.getMessage());
            } catch (IOException e) {
                LogUtils.e(TAG, "文件下载异常：" + e.getMessage());
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                if (con != null) {
                    con.disconnect();
                }
            }

            // Sent after success, cancel or a caught error, so the progress dialog is dismissed in
            // each of those cases.
            mHandler.sendEmptyMessage(DOWNLOAD_CLOSE);
        }
    }

    /**
     * 安装apk文件
     */
    private void installApk() {
        Log.e("sawd", "安装app");
        File apkFile;
        try {
            // Checks the path again on each install, using the current _savePath and mApkName.
            apkFile = resolveApkFile();
        } catch (IOException e) {
            LogUtils.e(TAG, "文件路径异常：" + e.getMessage());
            return;
        }
        if (!apkFile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open a content Uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From Android 7.0 a file Uri handed to another app raises FileUriExposedException. A
        // FileProvider Uri with authority package name + ".provider" is used instead, so that
        // provider has to be declared and must cover the save folder.
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 通过FileProvider创建一个content类型的Uri,进行封装
            data = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", apkFile);
        } else {
            data = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        mContext.startActivity(intent);

        Log.e("sawd", "安装app");
    }
}
