package com.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.valritra.app.utils.SystemMessageUtil;

/**
 * 未读消息轮询: once startRefreshMsg is called through the binder, the unread message count is
 * fetched every minute and posted as UnReadMsgEvent, until the service is destroyed.
 */
public class RefreshMessageService extends Service {

    private static final long REFRESH_INTERVAL = 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRefreshTask = new Runnable() {
        @Override
        public void run() {
            SystemMessageUtil.refreshUnReadMessageCount(getApplicationContext());
            mHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mRefreshTask);
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        public void startRefreshMsg() {
            mHandler.removeCallbacks(mRefreshTask);
            mHandler.post(mRefreshTask);
        }
    }
}
