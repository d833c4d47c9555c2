/*
 * Checks the server for a newer app version, asks the user, downloads the APK on a worker thread
 * and opens the system installer on it. checkUpdate compares the remote versionCode with the
 * installed one and, if the remote one is higher, shows a notice dialog and keeps the download URL
 * and name; accepting opens a progress dialog and starts downloadApkThread. That thread writes the
 * file under _savePath and posts DOWNLOAD, DOWNLOAD_FINISH and DOWNLOAD_CLOSE messages to
 * mHandler, which moves the progress views, calls installApk and dismisses the dialog. The thread
 * and the handler share progress, _cancel and _savePath.
 */
package com.dalmevex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.base.bean.APPVersionBean;
import com.google.gson.Gson;
import com.dalmevex.NurseApp;
import com.dalmevex.R;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.widget.AlertDialog;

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
 * Apk下载更新工具类
 */

public class ApkUpdateUtil {

    private static final String TAG = "ApkUpdateUtil";
    private Context mContext;
    private String mApkDownLoadUrl;
    private String mApkName;
    private ProgressBar mProgress;   // 下载进度条
    private Dialog mDownloadDialog;
    /**
     * Values of Message.what for mHandler: redraw the progress, install the finished file, or
     * dismiss the download dialog.
     */
    private static final int DOWNLOAD = 1;     //更新进度条
    private static final int DOWNLOAD_FINISH = 2;    //结束下载
    private static final int DOWNLOAD_CLOSE = 3;    //关闭进度条
    /**
     * Download directory chosen by the worker thread and reused by installApk; it stays null until
     * a download has started.
     */
    private String _savePath = null;

    public ApkUpdateUtil(Context context) {
        super();
        mContext = context;
    }

    /**
     * Set by the progress dialog's cancel button and checked by the download loop after each chunk
     * is written.
     */
    private boolean _cancel = false;

    /**
     * 检测app更新
     */
    public void checkUpdate(final boolean ifNeedTips) {
        HashMap<String, String> map = new HashMap<>();
        VolleyUtils.stringRequest(mContext, HttpUrls.APP_VERSION, map, Request.Method.GET, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String uri, int requstCode, String response) {
                        APPVersionBean appVersionBean = new Gson().fromJson(response, APPVersionBean.class);
                        LogUtils.e(TAG, "版本检测地址：" + uri + "------线上版本信息：" + response);
                        // Only a body with code 200 and non-null data is acted on; anything else,
                        // including an empty body that Gson parses to null, is dropped without a
                        // message.
                        if (appVersionBean != null && appVersionBean.code == 200 && appVersionBean.data != null) {
                            long versionCode = appVersionBean.data.versionCode;
                            long version = Utils.getAppVersionCode(mContext);
                            LogUtils.e(TAG, "线上版本：" + versionCode + "------手机版本：" + version);
                            // Example: a server versionCode of 12 against an installed 11 offers
                            // the update; 11 against 11 shows the latest-version toast only when
                            // ifNeedTips is true.
                            if (versionCode > version) {
                                // The URL and file name are stored just after the dialog is shown,
                                // which is enough because the download begins only when its
                                // positive button is clicked.
                                showNoticeDialog(appVersionBean.data.description);
                                mApkDownLoadUrl = appVersionBean.data.url;
                                mApkName = appVersionBean.data.name;
                            } else if (ifNeedTips) {
                                Toast.makeText(mContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String uri, int requstCode, String errorNo) {
                        LogUtils.e("T");
                    }
                });
    }

    /**
     * 显示提示更新对话框
     */
    private void showNoticeDialog(String description) {
        new AlertDialog(mContext).builder().setTitle(mContext.getString(R.string.app_update_title)).setMsg(description)
                .setPositiveButton(mContext.getString(R.string.app_update_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDownloadDialog();
                    }
                })
                .setNegativeButton(mContext.getString(R.string.app_update_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
    }

    /**
     * 显示下载进度条
     */
    private void showDownloadDialog() {
        // 创建软件下载对话框
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        builder.setTitle(R.string.app_updating);
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.app_update_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        mProgress.setMax(100);
        _labelTxt = (TextView)v.findViewById(R.id.label);

        builder.setView(v);
        // The dialog does not close on back or outside taps, so the negative button is the only
        // way to close it before the download ends.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
                _cancel = true;
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();

        // The thread starts only after the dialog and the progress views it updates exist.
        downloadApk();
    }

    private int progress;

    private TextView _labelTxt;

    private void downloadApk() {
        new downloadApkThread().start();
    }

    /**
     * 下载apk的线程
     */
    private class downloadApkThread extends Thread {
        /**
         * Runs off the main thread, so every view change goes through mHandler messages.
         */
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Above API 28 the app's own external Downloads folder is used; at 28 and
                    // below, a download folder at the storage root is used.
                    if (Build.VERSION.SDK_INT > 28) {
                        // 获得应用外部下载目录的路径
                        _savePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/";
                    } else {
                        String sdpath = Environment.getExternalStorageDirectory() + "/";
                        _savePath = sdpath + "download";
                    }
                    URL url = new URL(mApkDownLoadUrl);
                    // 创建连接
                    conn = (HttpURLConnection) url.openConnection();
                    // After connecting, getContentLength returns -1 when the server sends no
                    // length.
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    is = conn.getInputStream();

                    // mkdir creates only the last path level, so the parent directory must already
                    // exist.
                    File file = new File(_savePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File ApkFile = new File(_savePath, mApkName);
                    // The file name comes from the server; the canonical-path check rejects names
                    // such as ../x.apk that would land outside _savePath.
                    if (!isInDirectory(file, ApkFile)) {
                        is.close();
                        throw new IOException("invalid file name: " + mApkName);
                    }
                    fos = new FileOutputStream(ApkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        int numread = is.read(buf);
                        // read returns -1 at the end of the stream, which ends the loop with
                        // DOWNLOAD_FINISH. As a progress example, 512 of 2048 bytes gives (512 /
                        // 2048) * 100 = 25.
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        if (numread <= 0) {
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!_cancel);//点击取消就停止下载.
                    // A cancel leaves the loop without sending DOWNLOAD_FINISH, so the partly
                    // written file is kept but never installed.
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                LogUtils.e(TAG, "文件下载异常：" + e.getMessage());
            } catch (IOException e) {
                LogUtils.e(TAG, "文件下载异常：" + e.getMessage());
            } finally {
                // These release the streams and the connection even when an IOException skipped
                // the explicit close calls. After the finally block, DOWNLOAD_CLOSE is queued
                // behind any DOWNLOAD_FINISH, so installing starts before the dialog is dismissed.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // 取消下载对话框显示
            mHandler.sendEmptyMessage(DOWNLOAD_CLOSE);
        }
    }

    /**
     * 安装APK内容
     */
    private void installApk() {
        File apkfile = new File(_savePath, mApkName);
        // Checks again that the file lies inside _savePath and exists before anything is launched.
        if (!isInDirectory(new File(_savePath), apkfile) || !apkfile.exists()) {
            return;
        }

        ((NurseApp) mContext.getApplicationContext()).setLogin(false, null);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        int sdkVersion = Build.VERSION.SDK_INT;
        Uri fileUri;
        if (sdkVersion < 24) {
            fileUri = Uri.fromFile(apkfile);//7.0以前
        } else {
            fileUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", apkfile);//7.0及以后
        }
        i.setDataAndType(fileUri, "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }


    /**
     * Ignores null and swallows the IOException from close, so it can be called from finally
     * blocks.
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
     * Canonical paths resolve .. and symlinks. The separator appended to the base stops /a/dl from
     * matching /a/dl2/x.apk, and an IOException counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 处理下载进度、下载完成和关闭对话框的消息
     */
    private Handler mHandler = new Handler() {
        // Built with the no-argument Handler constructor, so messages run on the looper of the
        // thread that created ApkUpdateUtil; that must be the main thread for these view updates.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 正在下载
                case DOWNLOAD:
                    if (mProgress != null)
                        // 设置进度条位置
                        mProgress.setProgress(progress);

                    if (_labelTxt != null){
                        // A progress of 37 is shown as 37%.
                        String label = String.format("%d%%", progress);
                        _labelTxt.setText(label);
                    }
                    break;
                case DOWNLOAD_FINISH:
                    // 安装文件
                    installApk();
                    break;
                case DOWNLOAD_CLOSE:
                    if (mDownloadDialog != null)
                        mDownloadDialog.dismiss();
                    break;
                default:
                    break;
            }
        }

    };
}
