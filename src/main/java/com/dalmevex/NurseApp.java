/*
 * Application subclass that starts the app's SDKs (crash reporting, IM, push, maps, OCR, face
 * detection) in onCreate, restores the saved login from shared preferences, and keeps that login
 * plus caller and center numbers as process-wide state reached through the static instance().
 * setLogin writes the account to preferences under the keys onCreate reads back, so the two must
 * stay in step. A list of registered activities lets callers finish one, all but one class, or all
 * of them. An inner lifecycle callback counts started activities to switch IM offline push between
 * foreground and background, and a crash handler writes the stack trace before killing the
 * process.
 */
package com.dalmevex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.fl.APIService;
import com.baidu.aip.fl.Config;
import com.baidu.aip.fl.exception.FaceError;
import com.baidu.aip.fl.utils.LogUtil;
import com.baidu.idl.facesdk.FaceTracker;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.push.HmsMessaging;
import com.imcall.BrandUtil;
import com.imcall.ConfigHelper;
import com.imcall.HUAWEIHmsMessageService;
import com.imcall.MessageNotification;
import com.mymeeting.MeetingApp;
import com.dalmevex.activity.WelcomeActivity;
import com.dalmevex.config.Constants;
import com.dalmevex.pojo.Account;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.SharedPrefreceUtils;
import com.dalmevex.utils.Utils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.rtmp.TXLiveBase;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NurseApp extends MeetingApp {
    /**
     * Assigned in onCreate, so instance() returns null until the application has been created.
     */
    private static NurseApp instance;
    /**
     * Handler on the main looper; the face access-token callback posts to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Activities registered through addActivity; a contains check keeps duplicates out, and
     * entries leave the list only through removeActivity.
     */
    private List<Activity> mActivityList = new ArrayList();
    private boolean _isLogin = false;
    private Account _loginAccount = null;
    /**
     * Default caller number, replaced when setLogin passes the account's call number to setCallNo;
     * the login restore in onCreate doesn't call setCallNo, so after a restart this default stays
     * until setLogin runs.
     */
    private String _callerNo = new String("550202");
    private String _centerNo = new String("550255");
    private final String licenceUrl = "";
    private final String licenseKey = "";
    /**
     * Host and port returned by getSipServerUrl; nothing in this class changes it.
     */
    private String _sipServerUrl = "203.0.113.10:9060";
    private static final String TAG = NurseApp.class.getSimpleName();
    public static final boolean IS_DEBUG = false;

    public static NurseApp instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initIMSDK because that method passes the static instance to the live SDK
        // licence call.
        instance = this;
        MultiDex.install(this);
        // The crash handler below calls SharePrefsUtil.getInstance() to store the stack trace,
        // using the store set up here.
        SharePrefsUtil.init(this, "MyNurse", 0);
        Utils.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initIMSDK();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
        // The coordinate type is set right after the map SDK is initialised.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        initBaiDuSDK();
        baiduFaceInit();
        // Set on the thread running onCreate, the main thread, so uncaught exceptions on other
        // threads don't reach this handler.
        Thread.currentThread().setUncaughtExceptionHandler(MyUncaughtExceptionHandler.getInstance());
        // Restores the session saved by setLogin; every key read here has to match the one
        // setLogin writes.
        this._isLogin = SharedPrefreceUtils.getBoolean(this, "isLogin", false);
        if (this._isLogin) {
            // A fresh Account is filled from preferences; a key that was never saved comes back as
            // an empty string.
            this._loginAccount = new Account();
            this._loginAccount.setId(SharedPrefreceUtils.getString(this, "accountId", ""));
            this._loginAccount.setAccount(SharedPrefreceUtils.getString(this, "accountName", ""));
            this._loginAccount.setPassword(SharedPrefreceUtils.getString(this, "password", ""));
            this._loginAccount.setUsername(SharedPrefreceUtils.getString(this, "userName", ""));
            this._loginAccount.setCallNo(SharedPrefreceUtils.getString(this, "callNo", ""));
            this._loginAccount.setAddress(SharedPrefreceUtils.getString(this, "address", ""));
            this._loginAccount.setRole(SharedPrefreceUtils.getString(this, "role", ""));
            this._loginAccount.setFacePic(SharedPrefreceUtils.getString(this, "facePic", ""));
            // Income is stored as text and an empty string means none was saved, so income stays
            // unset; "1250.5" becomes the Double 1250.5, while non-numeric text would throw
            // NumberFormatException from Double.valueOf during startup.
            String incomeStr = SharedPrefreceUtils.getString(this, "income", "");
            if (!incomeStr.isEmpty()) {
                Double dbIncome = Double.valueOf(incomeStr);
                this._loginAccount.setIncome(dbIncome);
            }
        }
        setIsVideoCall(true);
    }

    /**
     * Configures TUIKit, registers a vendor push channel for the device brand, and installs the
     * lifecycle callback that drives foreground and background push switching; only Xiaomi and
     * Huawei devices get a push registration from this method.
     */
    private void initIMSDK() {
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this, 1400444970, new ConfigHelper().getConfigs());
        TXLiveBase.getInstance().setLicence(instance, "", "");
        if (BrandUtil.isBrandXiaoMi()) {
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        } else if (BrandUtil.isBrandHuawei()) {
            // Huawei push is turned on asynchronously and the listener only logs the outcome, so a
            // failure doesn't stop startup.
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        LogUtils.i(NurseApp.TAG, "huawei turnOnPush Complete");
                        return;
                    }
                    Exception exception = task.getException();
                    LogUtils.e(NurseApp.TAG, "huawei turnOnPush failed: ret=" + exception.getMessage());
                }
            });
        }
        // Registered once here; from this point its counters see every activity's start and stop.
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
    }

    /**
     * Requests the OCR access token asynchronously with the key pair from Constants; success and
     * failure are only logged.
     */
    private void initBaiDuSDK() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                LogUtils.e("sss", "获取token成功");
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.e("sss", "获取token失败：" + error.getMessage());
            }
        }, getApplicationContext(), Constants.BAIDU_IDENTITY_AK, Constants.BAIDU_IDENTITY_SK);
    }

    public boolean isLogin() {
        return this._isLogin;
    }

    /**
     * Sets the in-memory login and mirrors it to preferences so onCreate can restore it. A
     * non-null account also becomes the caller number and its fields, including station id and
     * prefix, are saved; income is written only when not null.
     */
    public void setLogin(boolean isLogin, Account account) {
        this._isLogin = isLogin;
        SharedPrefreceUtils.setBoolean(this, "isLogin", isLogin);
        this._loginAccount = account;
        if (account != null) {
            setCallNo(account.getCallNo());
            SharedPrefreceUtils.saveString(this, "accountId", account.getId());
            SharedPrefreceUtils.saveString(this, "accountName", account.getAccount());
            SharedPrefreceUtils.saveString(this, "password", account.getPassword());
            SharedPrefreceUtils.saveString(this, "userName", account.getUsername());
            SharedPrefreceUtils.saveString(this, "callNo", account.getCallNo());
            SharedPrefreceUtils.saveString(this, "address", account.getAddress());
            SharedPrefreceUtils.saveString(this, "role", account.getRole());
            SharedPrefreceUtils.saveString(this, "facePic", account.getFacePic());
            SharedPrefreceUtils.saveString(this, "station_id", account.getSTATION_ID());
            SharedPrefreceUtils.saveString(this, "station_pre", account.getSTATION_PRE());
            // Double.toString gives the form onCreate parses back, for example 1250.5 is stored as
            // "1250.5".
            if (account.getIncome() != null) {
                SharedPrefreceUtils.saveString(this, "income", account.getIncome().toString());
                return;
            }
            return;
        }
        // Null account: the listed keys are set to empty strings rather than removed, so
        // onCreate's getString returns "" and the income check skips parsing.
        SharedPrefreceUtils.saveString(this, "accountId", "");
        SharedPrefreceUtils.saveString(this, "accountName", "");
        SharedPrefreceUtils.saveString(this, "password", "");
        SharedPrefreceUtils.saveString(this, "userName", "");
        SharedPrefreceUtils.saveString(this, "callNo", "");
        SharedPrefreceUtils.saveString(this, "address", "");
        SharedPrefreceUtils.saveString(this, "role", "");
        SharedPrefreceUtils.saveString(this, "income", "");
    }

    public Account getLoginAccount() {
        return this._loginAccount;
    }

    /**
     * Also called by setLogin with the account's call number, replacing the default.
     */
    public void setCallNo(String callNo) {
        this._callerNo = callNo;
    }

    public String getCallNo() {
        return this._callerNo;
    }

    public String getCenterNo() {
        return this._centerNo;
    }

    public String getSipServerUrl() {
        return this._sipServerUrl;
    }

    /**
     * Delegates to Constants with false; what the flag selects is decided there.
     */
    public static String getBaseUrl() {
        return Constants.getBaseUrl(false);
    }

    /**
     * Sets up face recognition: the API service gets its group id and an asynchronous token
     * request, then the local face SDK is initialised with its licence and its tracker tuned. The
     * tracker values at the end are the only tuning applied here, with quality checking on and
     * live verification off.
     */
    private void baiduFaceInit() {
        APIService.getInstance().init(this);
        APIService.getInstance().setGroupId(Config.groupID);
        // Token errors are only logged and printed, so initialisation carries on without a token.
        APIService.getInstance().initAccessTokenWithAkSk(new com.baidu.aip.fl.utils.OnResultListener<com.baidu.aip.fl.model.AccessToken>() {
            @Override
            public void onResult(com.baidu.aip.fl.model.AccessToken accessToken) {
                LogUtils.e(NurseApp.TAG, "AccessToken received");
                NurseApp.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onError(FaceError error) {
                LogUtil.e("xx", "AccessTokenError:" + error);
                error.printStackTrace();
            }
        }, this, Config.apiKey, Config.secretKey);
        // The tracker below is fetched only after the manager has been initialised with the
        // licence.
        FaceSDKManager.getInstance().init(this, Config.licenseID, Config.licenseFileName);
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);
        tracker.set_blur_thr(0.5f);
        tracker.set_illum_thr(40.0f);
        tracker.set_cropFaceSize(100);
        tracker.set_eulur_angle_thr(45, 45, 45);
        tracker.set_min_face_size(100);
        tracker.set_notFace_thr(0.6f);
        tracker.set_occlu_thr(0.5f);
        tracker.set_isCheckQuality(true);
        tracker.set_isVerifyLive(false);
    }

    /**
     * An activity already in the list isn't added again, so repeated calls are harmless.
     */
    public void addActivity(Activity activity) {
        if (!this.mActivityList.contains(activity)) {
            this.mActivityList.add(activity);
        }
    }

    /**
     * Only a registered activity is removed and finished; an unregistered one is left untouched.
     */
    public void removeActivity(Activity activity) {
        if (this.mActivityList.contains(activity)) {
            this.mActivityList.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every listed activity whose class differs from the argument's; instances of the
     * same class, the caller included, stay open. With the list [Main, Detail, Main] and a Main
     * argument, only Detail is finished. The list itself is left unchanged.
     */
    public void finishOtherActivity(Activity activity) {
        for (int i = 0; i < this.mActivityList.size(); i++) {
            if (!this.mActivityList.get(i).getClass().equals(activity.getClass())) {
                this.mActivityList.get(i).finish();
            }
        }
    }

    /**
     * Finishes every registered activity; the list is left as it is.
     */
    public void exitApp() {
        for (Activity activity : this.mActivityList) {
            activity.finish();
        }
    }

    /**
     * Counts started activities to tell when the whole app enters or leaves the foreground. On
     * entering the background it hands the unread count to offline push and registers listeners
     * that raise notifications and update the badge; on returning to the foreground it removes
     * them.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        /**
         * Set on each stop from isChangingConfigurations(), so the start that follows a
         * configuration-change stop skips the foreground work.
         */
        private boolean isChangingConfiguration;
        /**
         * False until the first activity of this process is created.
         */
        private boolean hasCreatedActivity = false;
        /**
         * Started minus stopped activities: each start adds one, each stop takes one away, and 0
         * means none is visible.
         */
        private int foregroundActivities = 0;
        /**
         * Added when the count drops to 0 and removed on a foreground return, so incoming IM
         * messages become notifications while the app is in the background.
         */
        private IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                MessageNotification.getInstance().notify(msg);
            }
        };
        /**
         * Passes the unread total to the launcher badge through the Huawei message service while
         * it is registered.
         */
        private ConversationManagerKit.MessageUnreadWatcher mUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                HUAWEIHmsMessageService.updateBadge(NurseApp.this, count);
            }
        };

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtils.i(NurseApp.TAG, "onActivityCreated bundle: " + savedInstanceState);
            // A restored activity means the process was recreated; restart from the welcome screen
            boolean firstInProcess = !this.hasCreatedActivity;
            // Only the first activity created in the process can trigger the restart, so later
            // restored activities don't launch the welcome screen again.
            this.hasCreatedActivity = true;
            if (savedInstanceState != null && firstInProcess) {
                Intent intent = new Intent(activity, WelcomeActivity.class);
                // NEW_TASK is required because the start comes from the application context, not
                // from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NurseApp.this.startActivity(intent);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            this.foregroundActivities++;
            // Foreground work runs only on the step from 0 to 1 started activities and not
            // straight after a configuration-change stop. Rotating the only activity: stop sets
            // the count to 0 and the flag to true, then start brings the count to 1 but skips this
            // block.
            if (this.foregroundActivities == 1 && !this.isChangingConfiguration) {
                LogUtils.i(NurseApp.TAG, "application enter foreground");
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.e(NurseApp.TAG, "doForeground err = " + i + ", desc = " + s);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i(NurseApp.TAG, "doForeground success");
                    }
                });
                TUIKit.removeIMEventListener(this.mIMEventListener);
                ConversationManagerKit.getInstance().removeUnreadWatcher(this.mUnreadWatcher);
                MessageNotification.getInstance().cancelTimeout();
            }
            // Reset after every start, so only the start directly after a configuration-change
            // stop is skipped.
            this.isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            this.foregroundActivities--;
            if (this.foregroundActivities == 0) {
                LogUtils.i(NurseApp.TAG, "application enter background");
                // The unread total is read at the moment the app leaves the foreground and handed
                // to offline push with the background call.
                final int unreadTotal = ConversationManagerKit.getInstance().getUnreadTotal();
                V2TIMManager.getOfflinePushManager().doBackground(unreadTotal, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e(NurseApp.TAG, "doBackground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i(NurseApp.TAG, "doBackground success");
                    }
                });
                TUIKit.addIMEventListener(this.mIMEventListener);
                ConversationManagerKit.getInstance().addUnreadWatcher(this.mUnreadWatcher);
            }
            // Recorded after the decrement so the next onActivityStarted knows whether this stop
            // was part of a configuration change.
            this.isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Writes the stack trace to a timestamped file under the crash folder and to preferences, then
     * kills the process.
     */
    static class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        private static final String TAG = "MyUncaughtExceptionHandler";
        private static MyUncaughtExceptionHandler mExceptionhandler;

        private MyUncaughtExceptionHandler() {
        }

        /**
         * Creates the single handler on the first call and returns that same one afterwards.
         */
        public static MyUncaughtExceptionHandler getInstance() {
            if (mExceptionhandler == null) {
                mExceptionhandler = new MyUncaughtExceptionHandler();
            }
            return mExceptionhandler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            // The timestamp has one-second resolution, so a second crash within the same second
            // overwrites the same file.
            String date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
            File crashPathDir = new File("/sdcard/mynurse/crash/");
            if (!crashPathDir.exists()) {
                crashPathDir.mkdirs();
            }
            File crashFile = new File("/sdcard/mynurse/crash/" + date + ".txt");
            // Any error while writing is printed and swallowed, so the process kill below still
            // runs.
            try {
                FileOutputStream f = new FileOutputStream(crashFile);
                f.write(("time:" + SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())) + "\n").getBytes());
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                ex.printStackTrace();
                String error = writer.toString();
                // The trace is also stored under the ERROR key, keeping a copy outside the crash
                // file.
                SharePrefsUtil sharePrefsUtil = SharePrefsUtil.getInstance();
                sharePrefsUtil.putString("ERROR", error);
                f.write("-------------------------------------------\n".getBytes());
                f.write(error.getBytes());
                f.flush();
                f.close();
                writer.close();
                printWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ex.printStackTrace();
            // Killing the process ends the app without passing the exception on to the platform's
            // default handler.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
