/*
 * Receives the WeChat Pay callback through the SDK and reports the outcome as a toast. onCreate
 * passes the launch intent to an SDK handle, which calls onResp. A pay-type response shows a
 * message chosen by error code and then closes the activity.
 */
package com.valritra.app.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valritra.app.video.Common;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    // The header views that WXPayEntryActivity_ViewBinding binds.
    LinearLayout mHeader_ll_back;
    TextView mHeader_txt_title;
    ImageView mHeader_iv_back;
    TextView mHeader_txt_back;
    Button btn_confirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_PAY_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("sdaw","微信充值结果回调");
        //支付结果异步回调
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                //成功
                case BaseResp.ErrCode.ERR_OK:
                    Common.showToast("支付成功: ");
                    break;
                //支付失败:用户取消
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Common.showToast("支付已取消");
                    break;
                //支付失败
                case BaseResp.ErrCode.ERR_COMM:
                    // ERR_COMM shows the SDK's error text after the prefix.
                    Common.showToast("支付失败: " + resp.errStr);
                    break;
                // Other codes show no toast but still reach finish below.
                default:
                    break;
            }
            finish();
        }
    }

}
