/*
 * Sends a WeChat Pay request built entirely from caller-supplied strings and maps the result code
 * to listener calls. pay stores the context, appId and listener in static fields, so a later pay
 * call replaces the listener that onResp reports to. WXEntryActivity forwards each response here
 * as well as to WeChatPayUtil.
 */
package com.valritra.app.wxapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付，全部支付参数由调用方传入
 */
public class WechatPayApplocation {
    public static String PAY_APP_ID;
    static Context mContext;
    private final static String TAG = "WechatPayApplocation";

    //监听支付的状态
    private static OnPayListener payListener;
    public static void pay(Context context,
                           String appId,//微信分配的 appId
                           String sign,//签名
                           OnPayListener listener,
                           String partnerId,//商户号
                           String packageValue,//扩展字段
                           String nonceStr,//随机字符串
                           String timeStamp,//时间戳
                           String prepayId//预支付订单id
    ) {
        mContext = context;
        payListener = listener;
        PAY_APP_ID = appId;
        // The handle is created with a null app id and registered with appId on the next line.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,null);
        iwxapi.registerApp(appId);
        // Every field is copied as given, including packageValue, which WeChatPayUtil sets to a
        // fixed value instead.
        PayReq request = new PayReq();
        request.appId = appId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.sign = sign;
        iwxapi.sendReq(request);
        //支付结果通过 onResp 回调
    }
    /**
     * @info 微信支付 回调结果
     */
    public static void onResp(BaseResp baseResp) {
        Log.w(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        // 支付完成回调执行
        switch (baseResp.errCode) {
            case -4://认证被拒绝
                if (payListener!=null)payListener.payError();
                break;
            case -2://用户取消
                if (payListener!=null)payListener.payCancel();
                break;
            case -1://失败
                if (payListener!=null)payListener.payError();
                break;
            case 0://支付成功
                if (payListener!=null)payListener.payOk();
                break;
        }
    }
}
