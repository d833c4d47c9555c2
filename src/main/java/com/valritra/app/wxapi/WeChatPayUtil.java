/*
 * Starts a WeChat Pay request from an order object and turns the SDK's result code into calls on a
 * listener. pay stores the context and listener in static fields, then builds and sends a PayReq.
 * The result comes back later through WXEntryActivity, which calls onResp. Because the listener is
 * static, each pay call replaces the one before it, and onResp reports to the latest.
 */
package com.valritra.app.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valritra.app.utils.LogUtils;

public class WeChatPayUtil {
    public static String  PAY_APP_ID;
    static Context mContext;
    private static final String TAG = "WeChatPayUtil";

    //监听支付的状态
    private static OnPayListener payListener;

    public static void pay(Context context,
                           PayOrderBean.DataBean dataBean,
                           OnPayListener listener) {
        // A null order shows a toast and returns without touching the stored listener.
        if (dataBean == null) {
            Toast.makeText(context, "参数异常请检查后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        mContext = context;
        payListener = listener;
        PAY_APP_ID  = "YOUR_WECHAT_APP_ID";
        // The handle is created and registered with the appid taken from the order.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, dataBean.appid);
        msgApi.registerApp(dataBean.appid);
        //判断当前微信版本是否支持支付API
        msgApi.getWXAppSupportAPI();
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >=
                Build.PAY_SUPPORTED_SDK_INT;
        // The toast does not return early; the request below is still built and sent.
        if (!isPaySupported){
            Toast.makeText(context,
                    "目前您的微信版本过低或未安装微信，需要安装微信才能使用",
                    Toast.LENGTH_SHORT).show();
        }
        PayReq request = new PayReq();
        //固定值
        request.packageValue = "Sign=WXPay";
        request.appId = dataBean.appid;
        request.nonceStr = dataBean.noncestr;
        request.timeStamp = dataBean.timestamp;
        request.partnerId = dataBean.partnerid;
        request.prepayId = dataBean.prepayid;
        request.sign = dataBean.paySign;
        msgApi.sendReq(request);
        //支付结果通过 onResp 回调
    }

    /**
     * @info 微信支付 回调结果
     */
    public static void onResp(BaseResp baseResp) {
        LogUtils.e(TAG, "onPayFinish, errCode = " + baseResp.errCode);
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
