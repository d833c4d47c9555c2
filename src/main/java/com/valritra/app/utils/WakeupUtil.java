/*
 * Sets up the iFlytek AIKit core SDK for an Activity. initSDK sets SDK logging, builds the init
 * parameters, starts initialization on a new thread and registers coreListener for authorization
 * state changes. Those callbacks are moved onto the Activity's UI thread, where an AUTH result is
 * kept in authResult and HTTP or other states are shown as toasts.
 */
package com.valritra.app.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.iflytek.aikit.core.AiHelper;
import com.iflytek.aikit.core.BaseLibrary;
import com.iflytek.aikit.core.CoreListener;
import com.iflytek.aikit.core.ErrType;
import com.iflytek.aikit.core.LogLvl;

public class WakeupUtil {

    public Activity mContext;

    /**
     * Stays -1 until an AUTH callback stores the code the SDK reports.
     */
    private int authResult = -1;

    public String TAG = WakeupUtil.class.getSimpleName();

    public WakeupUtil(Activity mContext){
        this.mContext = mContext;
    }

    public static void initWakeupSdk(){


    }


    private CoreListener coreListener = new CoreListener() {
        @Override
        public void onAuthStateChange(final ErrType type, final int code) {
            Log.e(TAG,"core listener code:" + code);
            // Posting to the UI thread lets the toasts be shown, and authResult be written, on the
            // main thread whatever thread the SDK calls from.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (type) {
                        case AUTH:
                            authResult = code;
                            break;
                        case HTTP:
                            Toast.makeText(mContext, "SDK状态：HTTP认证结果" + code, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(mContext, "SDK状态：其他错误" + code, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        }
    };

    private void initSDK(final Context context) {
        // sdk日志打印等级，日志路径
        AiHelper.getInst().setLogInfo(LogLvl.VERBOSE, 1, "/sdcard/iflytek/aikit/aeeLog.txt");
        //sdk初始化
        final BaseLibrary.Params params = BaseLibrary.Params.builder()
                .appId("YOUR_APP_ID")
                .apiKey("YOUR_API_KEY")
                .apiSecret("YOUR_API_SECRET")
                .workDir("/sdcard/iflytek/")
                .build();
        // initEntry runs on its own thread so the caller is not blocked; the listener is
        // registered right after the thread starts, without waiting for initialization to finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AiHelper.getInst().initEntry(context, params);
            }
        }).start();
        //授权状态监听
        AiHelper.getInst().registerListener(coreListener);
    }


}
