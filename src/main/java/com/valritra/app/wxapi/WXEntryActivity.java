/*
 * Receives WeChat SDK callbacks and shows a result screen with a "关闭" header and a confirm button.
 * The launch intent goes to the SDK handle, and so does any later intent through onNewIntent; the
 * handle calls onResp. onResp hands each response to both WeChatPayUtil and WechatPayApplocation,
 * whose static listeners act on it. Either button closes the screen.
 */
package com.valritra.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.utils.LogUtils;

/**
 * @info 微信支付回调Activity
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {
    private static final String TAG = "WXPayryActivity";
    @BindView(R.id.header_ll_back)
    LinearLayout mHeader_ll_back;
    @BindView(R.id.header_iv_back)
    ImageView mHeader_iv_back;
    @BindView(R.id.header_tv_title)
    TextView mHeader_txt_title;
    @BindView(R.id.header_tv_back)
    TextView mHeader_txt_back;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * Created in onCreate and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_result);
        // Must follow setContentView so the views are found in that layout; initView relies on
        // these fields being set.
        ButterKnife.bind(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

        initView();
    }

    private void initView() {
        mHeader_iv_back.setVisibility(View.GONE);
        mHeader_txt_back.setText("关闭");
        mHeader_txt_title.setText("提示");

        mHeader_ll_back.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in line with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e(TAG, "onPayFinish, errCode = " + baseResp.errCode);
        // 将支付结果分别传给两种支付方式的监听
        WeChatPayUtil.onResp(baseResp);
        // Both helpers get every response, so if each holds a listener, both listeners fire for
        // one result.
        WechatPayApplocation.onResp(baseResp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.btn_confirm:
                finish();
                break;
        }
    }
}
