/*
 * Shows a payment result screen titled "支付结果", with "关闭" as the header text and the back icon
 * hidden, using the same layout as WXEntryActivity. Clicks on the header area and the confirm
 * button reach onViewClicked through the binding class.
 */
package com.valritra.app.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

/**
 * @ClassName: WXPayResultActivity
 * @Description: 微信支付结果显示
 */
public class WXPayResultActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeader_txt_title;
    @BindView(R.id.header_iv_back)
    ImageView mHeader_iv_back;
    @BindView(R.id.header_tv_back)
    TextView mHeader_txt_back;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_result);
        // Binding follows setContentView; initViews needs the bound fields set.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        mHeader_iv_back.setVisibility(View.GONE);
        mHeader_txt_back.setText("关闭");
        mHeader_txt_title.setText("支付结果");
    }

    /**
     * Both ids arrive here through debounced listeners set up by WXPayResultActivity_ViewBinding.
     */
    @OnClick({ R.id.header_ll_back, R.id.btn_confirm })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                break;
            case R.id.btn_confirm:
                break;
        }
    }
}
