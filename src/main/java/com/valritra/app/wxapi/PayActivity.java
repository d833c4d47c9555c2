/*
 * Recharge screen where the user enters an amount and a remark. Submit posts an order request, and
 * a successful answer is passed to WeChatPayUtil.pay with this activity as its OnPayListener. The
 * final outcome arrives separately as an EventBus push event, which opens a result dialog whose
 * confirm button closes the screen. The activity registers with EventBus in initView and
 * unregisters in onDestroy. Its header action opens the bill record screen.
 */
package com.valritra.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DecimalDigitsInputFilter;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 微信支付
 */

public class PayActivity extends BaseActivity implements OnPayListener {

    /**
     * Set in onCreate before any click can arrive. It serves as the context for dialogs and
     * requests and as the pay listener.
     */
    private PayActivity mSelf;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.et_amount)
    EditText mEt_amount;
    @BindView(R.id.et_comment)
    EditText mEt_comment;
    private Gson mGson = new Gson();
    /**
     * Read once in onCreate and sent as userId with each order request.
     */
    private String mCurrentUserId;

    /**
     * ButterKnife.bind must run first, because the header texts and the amount filter below write
     * to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        mSelf = this;
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mHeaderTvTitle.setText("充值");
        mHeaderTvSave.setText("交易记录");
        initView();
    }

    private void initView() {
        //设置小数点位数限制
        mEt_amount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        // Paired with the unregister in onDestroy, so push results are delivered only while this
        // activity exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Submit always pays through weChatPay, whichever payment option was tapped. The alipay and
     * bank options only show a not-supported message.
     */
    @OnClick({R.id.header_ll_back, R.id.submit, R.id.pay_type_wechat, R.id.pay_type_alipay, R.id.pay_type_bank, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save://交易记录
                Intent intent = new Intent(PayActivity.this, ExpensesRecordActivity.class);
                intent.putExtra("web_title", "账单");
                startActivity(intent);
                break;
            case R.id.submit:
                weChatPay();
                break;
            case R.id.pay_type_wechat:
                break;
            case R.id.pay_type_alipay:
                showMsg("暂不支持该方式支付");
                break;
            case R.id.pay_type_bank:
                showMsg("暂不支持该方式支付");
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    private void weChatPay() {
        // The amount is rejected only when it is empty or exactly 0, so an entry such as 0.0
        // reaches the request. The input filter set in initView already limits its decimal places.
        String trim = mEt_amount.getText().toString();
        String mark = mEt_comment.getText().toString();
        // The stored user type is sent unchanged.
        String userType = SharePrefsUtil.getInstance().getString("sp_userType");
        if (TextUtils.isEmpty(trim) || trim.equals("0")) {
            showMsg("请输入金额");
        } else if (TextUtils.isEmpty(mark)) {
            showMsg("请输入付款备注");
        } else {
            // Each submit creates its own dialog, and both callbacks dismiss it before acting on
            // the result.
            final AlertLoadingDialog alertLoadingDialog = new AlertLoadingDialog(mSelf);
            alertLoadingDialog.builder().show();
            Map<String, String> param = new HashMap<>();
            param.put("amountMoney", trim);
            param.put("userId", mCurrentUserId);
            param.put("detail", mark);
            param.put("userType", userType);
            // Uses POST with request code 55. Payment starts only when result is true and data is
            // present; otherwise the server's msg is shown.
            VolleyUtils.stringRequest(mSelf, HttpUrls.WECHAT_PAY_ORDER, param, Request.Method.POST, 55, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int requestCode, String result) {
                    alertLoadingDialog.dismiss();
                    PayOrderBean bean = mGson.fromJson(result, PayOrderBean.class);
                    if (bean.result && bean.data != null) {
                        WeChatPayUtil.pay(mSelf, bean.data, mSelf);
                    } else {
                        showMsg(bean.msg);
                    }
                }

                @Override
                public void onFailure(String url, int requestCode, String result) {
                    alertLoadingDialog.dismiss();
                    showMsg(result);
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPayResult(JPushMessageEvent jPushMessageEvent) {
        // Runs on the main thread so it can show the dialog. Tag 801 maps to success and 637 to
        // failure; any other push type leaves msg empty and returns without a dialog.
        if (jPushMessageEvent != null) {
            String msg = "";
            if (EventBusConfig.JPUSH_MSG_TAG_801.equals(jPushMessageEvent.pushType)) {
                msg = "支付成功";
            }

            if (EventBusConfig.JPUSH_MSG_TAG_637.equals(jPushMessageEvent.pushType)) {
                msg = "支付失败";
            }
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            // Confirming the result dialog closes the recharge screen.
            DialogUtil.showDialog(mSelf, "充值结果", msg, "确定", null, false, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {
                    finish();
                }

                @Override
                public void cancelClick() {
                }
            });
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Any result for request code 1 closes this screen, whatever resultCode is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    public void payCancel() {

    }

    @Override
    public void payError() {

    }

    @Override
    public void payOk() {

    }
}
