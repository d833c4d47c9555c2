/*
 * Broadcast receiver that, for each broadcast it receives, creates a WeChat SDK API object for the
 * receiving context and registers the app id string with it.
 */
package com.valritra.app.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将应用的appId注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
