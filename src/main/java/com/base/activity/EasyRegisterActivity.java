/*
 * Lets a user register with a phone number, password and SMS verification code. Tapping the
 * get-code label checks the number, starts a 60-second countdown on that label and posts the
 * number to the code endpoint. Tapping the register button checks code, number and password in
 * that order and posts all three to the register endpoint. Both requests report failures through
 * showMsg. The countdown timer is created in onCreate, which must happen before any get-code tap,
 * and is cancelled in onDestroy.
 */
package com.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.EditTextWithDelAndClear;

import java.util.HashMap;
import java.util.Map;

public class EasyRegisterActivity extends BaseActivity {
    @BindView(R.id.header_ll_back)
    LinearLayout headerLlBack;
    @BindView(R.id.easy_rg_ed_tel)
    EditTextWithDelAndClear easyRgEdTel;
    @BindView(R.id.easy_rg_ed_pwd)
    EditTextWithDelAndClear easyRgEdPwd;
    @BindView(R.id.easy_rg_ed_code)
    EditText easyRgEdCode;
    @BindView(R.id.easy_rg_tv_get_tel)
    TextView easyRgTvGetTel;
    @BindView(R.id.easy_rg_bt_login)
    Button easyRgBtLogin;
    /**
     * Context passed to the request helper; set in onCreate.
     */
    private EasyRegisterActivity mSelf;
    private MyCountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_register);
        ButterKnife.bind(this);
        // 60000 ms total with a tick every 1000 ms, so the label shows about sixty whole-second
        // steps before re-enabling.
        timer=new MyCountDownTimer(60000,1000);
        mSelf=this;


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching the label after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.header_ll_back, R.id.easy_rg_tv_get_tel, R.id.easy_rg_bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.easy_rg_tv_get_tel:
                getCode();
                break;
            case R.id.easy_rg_bt_login:
                doRegister();
                break;
        }
    }

    /**
     * The first failed check shows its message and returns, so only one problem is reported per
     * tap.
     */
    private void doRegister() {
        String code = easyRgEdCode.getText().toString().trim();
        String tel = easyRgEdTel.getText().toString().trim();
        String pwd = easyRgEdPwd.getText().toString().trim();
        // The code must have at least four characters after trimming; there is no upper limit.
        if(TextUtils.isEmpty(code)||code.length()<4) {
            showMsg("请输入验证码");
            return;
        }
        // Only the length is checked: any eleven characters pass, for example "13800000000".
        if(TextUtils.isEmpty(tel)||tel.length()!=11) {
            showMsg("请输入正确手机号");
            return;
        }
        // Passwords shorter than six characters after trimming are rejected.
        if(TextUtils.isEmpty(pwd)||pwd.length()<6) {
            showMsg("请输六位以上的登陆密码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("verifyCode",code);
        map.put("mobileNumber",tel);
        map.put("password",pwd);
        // The success callback only writes the response text to the log; a failure shows the error
        // text.
        VolleyUtils.stringRequest(mSelf, HttpUrls.EASY_REGISTER, map, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int what, String text) {
                        Log.e("ss",text);
                    }

                    @Override
                    public void onFailure(String url, int what, String error) {
                       showMsg(error);
                    }
                });
    }

    private void getCode() {
        Map<String, String> map = new HashMap<>();
        String tel = easyRgEdTel.getText().toString().trim();
        // An empty number gets its own message, separate from a number of the wrong length.
        if (TextUtils.isEmpty(tel)) {
            showMsg("手机号不能为空");
            return;
        }
        if (tel.length() == 11) {
            map.put("mobileNumber",tel);
            // The countdown starts before the request is sent, so the label counts down even when
            // the request later fails.
            timer.start();
            VolleyUtils.stringRequest(mSelf, HttpUrls.EASY_REGISTER_GET_CODE, map, Request.Method.POST, 1,
                    new VolleyUtils.OnDownDataCompletedListener() {
                        @Override
                        public void onResponse(String url, int what, String text) {
                            Log.e("ss",text);
                        }

                        @Override
                        public void onFailure(String url, int what, String error) {
                            showMsg(error);
                        }
                    });
        } else {
            showMsg("手机号不合法");
        }

    }

    /**
     * Drives the get-code label: disabled and showing seconds left while running, re-enabled with
     * a retry text when finished.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次 onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            easyRgTvGetTel.setClickable(false);
            // Integer division drops the remainder: 45800 ms left shows "45秒".
            easyRgTvGetTel.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Makes the label tappable again so a new code can be requested.
            easyRgTvGetTel.setClickable(true);
            easyRgTvGetTel.setText("重新获取");
        }
    }
}
