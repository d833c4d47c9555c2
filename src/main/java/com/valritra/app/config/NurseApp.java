/*
 * Starts process-wide services and tracks open activities for the app. onCreate sets the static
 * instance, prepares preferences and installs a crash handler. It then starts the map, IM, push,
 * crash-reporting and WeChat SDKs through initSDK, but only when the stored consent flag is true.
 * Activities passed to addActivity can later be closed by finishOtherActivity or exitApp, and that
 * list is not synchronized. An uncaught exception on the main thread is written to a timestamped
 * file and to preferences, and then the process is killed.
 */
package com.valritra.app.config;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.aip.FaceSDKManager;
import com.baidu.idl.facesdk.FaceTracker;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.ocr.sdk.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valritra.app.activity.UnReadMessageListActivity;
import com.valritra.app.baidu.aip.fl.APIService;
import com.valritra.app.baidu.aip.fl.Config;
import com.valritra.app.baidu.aip.fl.exception.FaceError;
import com.valritra.app.baidu.aip.fl.model.AccessToken;
import com.valritra.app.baidu.aip.fl.utils.OnResultListener;
import com.valritra.app.rongyun.MyConversationActivity;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.Utils;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.InitOption;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NurseApp extends Application {

    /**
     * Set at the start of onCreate, so instance() returns null before that point.
     */
    private static NurseApp instance;
    public static final boolean IS_DEBUG = false;
    /**
     * Holds the activities passed to addActivity, skipping duplicates by equals. Activities that
     * have been finished stay in the list until removeActivity takes them out.
     */
    private List<Activity> mActivityList = new ArrayList<>();
    private static final String TAG = NurseApp.class.getSimpleName();
    private IWXAPI mApi;
    public static final String SEALTALK_APP_KEY = "YOUR_RONGCLOUD_APP_KEY";

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Ui线程Handler
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    //app全局context
    public Context mContext = null;

    public static NurseApp instance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run by the later steps can already reach the app through
        // instance().
        instance = this;
        MultiDex.install(this);
        // Must run before getInstance() below and before any crash, because the crash handler also
        // writes to these preferences.
        SharePrefsUtil.init(this, "MyNurse", Context.MODE_PRIVATE);

        Utils.init(this);
        //捕获异常
        Thread.currentThread().setUncaughtExceptionHandler(MyUncaughtExceptionHandler.getInstance());
        // The consent flag reads false if it was never stored. When it is false, no SDK is started
        // here, and initSDK must be called before any of those SDKs is used.
        if (SharePrefsUtil.getInstance().getBoolean("sp_permission_agreed", false)) {
            // 保存相关隐私数据
            JCollectionAuth.setAuth(this, true);
            // 请在用户同意服务条款和隐私政策后，再初始化 JSPush 等 SDK
            LogUtils.e(TAG, "初始化sdk");
            initSDK();
        } else {
            LogUtils.e(TAG, "请授权");
            JCollectionAuth.setAuth(this, false);
        }
    }


    /**
     * Starts the SDKs in a fixed order, and the Baidu privacy agreement has to be set before
     * SDKInitializer.initialize runs in initBaiduMap. Each call registers another WeChat refresh
     * receiver, so it is meant to run once per process.
     */
    public void initSDK() {
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        initBaiduMap();
        initRong();
        initJPush();

        /**
         * 初始化bugly
         */
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        initWeChat();
    }

    /**
     * Creates the WeChat API object used for later calls and registers the app id with it. The
     * anonymous receiver repeats registerApp whenever the refresh broadcast arrives, and it is
     * never unregistered.
     */
    private void initWeChat() {
        mApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        // 将该app注册到微信
        mApi.registerApp(WECHAT_APP_ID);
        // 收到微信刷新广播时重新注册
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mApi.registerApp(WECHAT_APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    /**
     * Repeats the data-collection consent that onCreate already granted on this path. Debug
     * logging stays on because setDebugMode is passed true.
     */
    private void initJPush() {
        // 推送 SDK
        // 设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(this);
        //保存隐私数据
        JCollectionAuth.setAuth(this, true);
    }

    public void initBaiduMap() {
        SDKInitializer.initialize(this);
        // With BD09LL, coordinates exchanged with the Baidu map SDK are in Baidu's own
        // latitude/longitude system, so points from other systems need converting before they are
        // mixed in.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        LogUtils.e(TAG, "initBaiduMap");
    }

    /**
     * Registers the app's own activities in place of the default conversation list and
     * conversation screens. This comes after IMCenter.init so that routing opens these classes.
     */
    public void initRong() {
        IMCenter.init(this, SEALTALK_APP_KEY, new InitOption.Builder().build());
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, UnReadMessageListActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);
    }

    private void initBaiduFace() {
        baiduFaceInit();
    }


    /**
     * Fetches an access token asynchronously with the configured key pair, loads the licence, and
     * then tunes the tracker. The tracker setup does not wait for the token, and the token
     * callback only logs and posts an empty task to the main thread.
     */
    private void baiduFaceInit() {
        APIService.getInstance().init(this);
        APIService.getInstance().setGroupId(Config.groupID);
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                LogUtils.e(TAG, "AccessToken received");
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onError(FaceError error) {
                // On failure the error is only logged and its trace printed, and no retry is made.
                LogUtil.e("xx", "AccessTokenError:" + error);
                error.printStackTrace();
            }
        }, this, Config.apiKey, Config.secretKey);
        FaceSDKManager.getInstance().init(this, Config.licenseID, Config.licenseFileName);

        // 人脸识别SDK设置
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);
        // 模糊度阈值
        tracker.set_blur_thr(0.5F);
        // 光照阈值
        tracker.set_illum_thr(40.0F);
        // 裁剪人脸大小
        tracker.set_cropFaceSize(100);
        // 人脸角度阈值
        tracker.set_eulur_angle_thr(45, 45, 45);
        // 最小检测人脸
        tracker.set_min_face_size(100);
        // 人脸置信度
        tracker.set_notFace_thr(0.6F);
        // 人脸遮挡阈值
        tracker.set_occlu_thr(0.5F);
        // 是否进行质量检测
        tracker.set_isCheckQuality(true);
        // 是否开启活体检测
        tracker.set_isVerifyLive(false);
    }


    /**
     * Adds the activity only if it is not already present, so calling this twice for the same
     * activity keeps a single entry.
     */
    public void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    /**
     * Only a tracked activity is removed and finished. An untracked one is left running and
     * untouched.
     */
    public void removeActivity(Activity activity) {
        if (mActivityList.contains(activity)) {
            mActivityList.remove(activity);
            activity.finish();
        }
    }


    /**
     * Matches by class, not by instance, so every tracked activity of the argument's class
     * survives, including other instances of that class. The activities it finishes stay in the
     * list.
     */
    public void finishOtherActivity(Activity activity) {
        for (int i = 0; i < mActivityList.size(); i++) {
            if (!mActivityList.get(i).getClass().equals(activity.getClass())) {
                mActivityList.get(i).finish();
            }
        }
    }

    /**
     * Finishes every tracked activity but leaves the list and the process as they are. Because
     * finish is asynchronous, the screens close afterwards.
     */
    public void exitApp() {
        for (Activity activity : mActivityList) {
            activity.finish();
        }
    }

    /**
     * Installed only on the main thread in onCreate. It dumps the stack trace to a file and to
     * preferences, then kills the process without calling any previously installed handler.
     */
    static class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        private static final String TAG = "MyUncaughtExceptionHandler";

        private static MyUncaughtExceptionHandler mExceptionhandler;

        private MyUncaughtExceptionHandler() {

        }

        /**
         * Creates the single instance lazily on first call, and onCreate makes that call from the
         * main thread.
         */
        public static MyUncaughtExceptionHandler getInstance() {
            if (mExceptionhandler == null) {
                mExceptionhandler = new MyUncaughtExceptionHandler();
            }
            return mExceptionhandler;
        }


        @Override
        public void uncaughtException(Thread t, Throwable e) {
            //写入log文件
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            // The 24-hour pattern yyyy-MM-dd-HH-mm-ss gives file names that sort in time order.
            // Two crashes within the same second share a name, and the later one overwrites the
            // earlier.
            String ser = simpleDateFormat.format(new Date());
            File file = new File("/sdcard/mynurse/crash/");
            // If the directory cannot be created or written, FileOutputStream throws and the catch
            // below logs it. The preferences copy is then skipped as well, because it comes after
            // the stream is opened.
            if (!file.exists()) {
                file.mkdirs();
            }
            String path = "/sdcard/mynurse/crash/" + ser + ".txt";
            File file1 = new File(path);
            try {
                FileOutputStream out = new FileOutputStream(file1);
                // This timestamp inside the file uses the default locale's short date-time format,
                // not the file-name pattern.
                String time = SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
                out.write(("time:" + time + "\n").getBytes());
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                e.printStackTrace(printWriter);
                e.printStackTrace();
                // 记录日志
                String result = writer.toString();
                // Stored under the key "ERROR", which replaces any earlier trace saved there.
                SharePrefsUtil.getInstance().putString("ERROR", result);
                out.write("-------------------------------------------\n".getBytes());
                out.write(result.getBytes());
                out.flush();
                out.close();
                // 关闭流
                writer.close();
                printWriter.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            // Runs whether or not the file was written, and ends the app immediately.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
