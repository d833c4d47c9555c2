/*
 * Registers a new account from a phone number, SMS verification code, password and optional name,
 * either as a customer or as a care worker depending on the "action_tag" extra the activity was
 * started with. Clicks arrive through one handler that requests a code, opens the terms or privacy
 * pages, or, once the agreement box is ticked, validates the fields and posts them. A code request
 * that the server accepts starts a 60-second countdown that keeps the request button unclickable,
 * and onDestroy cancels it. The register and code requests share one non-cancelable loading dialog
 * and one Gson instance that parses the server's result flag and message.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.config.NurseApp;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LoginUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertDialog;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EasyRegisterActivity extends BaseActivity {
    @BindView(R.id.header_ll_back)
    LinearLayout headerLlBack;
    @BindView(R.id.easy_rg_ed_tel)
    EditTextWithDelAndClear easyRgEdTel;
    @BindView(R.id.easy_rg_ed_pwd)
    EditTextWithDelAndClear easyRgEdPwd;
    @BindView(R.id.easy_rg_ed_name)
    EditTextWithDelAndClear easyRgEdName;
    @BindView(R.id.easy_rg_ed_code)
    EditText easyRgEdCode;
    @BindView(R.id.easy_rg_tv_get_tel)
    TextView easyRgTvGetTel;
    /**
     * Created once in onCreate and started only after the server accepts a code request.
     */
    private MyCountDownTimer timer;
    private Gson mGson = new Gson();
    private EasyRegisterActivity mSelf;
    @BindView(R.id.cb_law)
    CheckBox mCbLaw;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Role selector read from the launching intent; it is null when the extra is absent, which
     * sends registration down the customer path.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_register);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        // 60000 ms in total with a 1000 ms tick gives a one-minute lockout shown second by second.
        timer = new MyCountDownTimer(60000, 1000);
        mSelf = this;
        mType = getIntent().getStringExtra("action_tag");
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        // Built once here and shown and dismissed around every request, with cancel turned off so
        // it stays up while a request is pending.
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, which would otherwise write to
        // the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.header_ll_back, R.id.easy_rg_tv_get_tel, R.id.easy_rg_bt_login, R.id.tv_law, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.easy_rg_tv_get_tel:
                getCode();
                break;
            case R.id.easy_rg_bt_login:
                // Registration is blocked until the agreement box is ticked; the constant-first
                // equals is null-safe, so a missing action_tag selects customer registration.
                if (mCbLaw.isChecked()) {
                    if ("user_type_nurse".equals(mType)) {
                        doRegisterWorker();
                    } else {
                        doRegisterUser();
                    }
                } else {
                    showMsg("请阅读并勾选下方的协议");
                }
                break;
            case R.id.tv_law:
                // Each agreement link opens WebActivity with a fixed URL and a localized title.
                Intent intent = new Intent(mSelf, WebActivity.class);
                intent.putExtra("web_url", "https://www.service.example/serviceTerms.html");
                intent.putExtra("web_title", getString(R.string.privacy_law));
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                Intent intent2 = new Intent(mSelf, WebActivity.class);
                intent2.putExtra("web_url", "https://www.service.example/privacyPolicy.html");
                intent2.putExtra("web_title", getString(R.string.privacy_policy));
                startActivity(intent2);
                break;
        }
    }

    /**
     * Validates the form and posts it to the customer register endpoint; on a true result it logs
     * straight in with the same phone and password.
     */
    private void doRegisterUser() {
        final NurseApp application = (NurseApp) getApplication();
        final String code = easyRgEdCode.getText().toString().trim();
        final String tel = easyRgEdTel.getText().toString().trim();
        final String pwd = easyRgEdPwd.getText().toString().trim();
        // A blank name falls back to the phone number, so the name never blocks submission.
        String name = easyRgEdName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            name = tel;
        }
        // Checks run code, then phone, then password, and the first failure shows its message and
        // returns; for example, code "123" with a 10-digit phone reports only the code problem.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            showMsg("请输入验证码");
            return;
        }
        // The phone must be exactly 11 characters after trimming.
        if (TextUtils.isEmpty(tel) || tel.length() != 11) {
            showMsg("请输入正确手机号");
            return;
        }
        // Passwords shorter than 6 characters after trimming are rejected.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showMsg("请输六位以上的登录密码");
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("verifyCode", code);
        paramMap.put("elderName", name);
        paramMap.put("stationId", "3f946849168e4499b4389436f3e2b6e9");
        paramMap.put("verifyCode", code);
        paramMap.put("mobileNumber", tel);
        paramMap.put("password", pwd);
        if (null != mLoadingDialog) {
            mLoadingDialog.show();
        }
        // The response is parsed into SimpleResultBean, whose result flag decides between logging
        // in and showing the server's msg.
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_REGISTER, paramMap, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {

                    @Override
                    public void onResponse(String netFlag, int reponseCode, String data) {
                        Log.e("ss", data);
                        // The dialog is dismissed before parsing, so it closes whatever the
                        // outcome.
                        if (null != mLoadingDialog)
                            mLoadingDialog.dismiss();
                        SimpleResultBean simpleResultBean = mGson.fromJson(data, SimpleResultBean.class);
                        if (simpleResultBean.result) {
                            LoginUtil.login(mSelf, tel, pwd, application, false);
                        } else {
                            showMsg(simpleResultBean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String netFlag, int reponseCode, String msg) {
                        if (null != mLoadingDialog)
                            mLoadingDialog.dismiss();
                        showMsg(msg);
                    }
                });
    }

    /**
     * Applies the same validation as doRegisterUser, but sends the fields to the worker endpoint
     * under different keys (name, phone) plus a fixed role id and role name, through postMixedData
     * as a field map alongside two empty lists.
     */
    private void doRegisterWorker() {
        final NurseApp application = (NurseApp) getApplication();
        final String code = easyRgEdCode.getText().toString().trim();
        final String tel = easyRgEdTel.getText().toString().trim();
        final String pwd = easyRgEdPwd.getText().toString().trim();
        String name = easyRgEdName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            name = tel;
        }
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            showMsg("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(tel) || tel.length() != 11) {
            showMsg("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            showMsg("请输六位以上的登录密码");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("roleId", "9f42a3427e5241efac24898ad75cc4fc");//职位id
        paramMap.put("roleName", "护工");
        paramMap.put("name", name);
        paramMap.put("stationId", "3f946849168e4499b4389436f3e2b6e9");
        paramMap.put("verifyCode", code);
        paramMap.put("phone", tel);
        paramMap.put("password", pwd);
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<File> arrayList1 = new ArrayList<>();
        if (null != mLoadingDialog) {
            mLoadingDialog.show();
        }
        VolleyUtils.postMixedData(mSelf, HttpUrls.WORKER_REGISTER, arrayList, arrayList1, paramMap, 2,
                new VolleyUtils.OnDownDataCompletedListener() {

                    @Override
                    public void onResponse(String netFlag, int reponseCode, String data) {
                        if (null != mLoadingDialog)
                            mLoadingDialog.dismiss();
                        // Parsing errors here are caught and their text is shown, so they do not
                        // escape the callback.
                        try {
                            SimpleResultBean simpleResultBean = mGson.fromJson(data, SimpleResultBean.class);
                            if (simpleResultBean.result) {
                                // On success a dialog offers two routes: confirmClick opens
                                // HostFragmentActivity with "worker_info_complete" and closes this
                                // screen, while cancelClick logs in with the entered credentials.
                                DialogUtil.showDialog(mSelf, "注册成功", "注册成功", null, "立即登录", false, new DialogUtil.DialogUtilListener() {
                                    @Override
                                    public void confirmClick() {
                                        Intent intent = new Intent(mSelf, HostFragmentActivity.class);
                                        intent.putExtra("action_tag", "worker_info_complete");
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void cancelClick() {
                                        LoginUtil.login(mSelf, tel, pwd, application, false);
                                    }
                                });
                            } else {
                                showMsg(simpleResultBean.msg);
                            }
                        } catch (Exception e) {
                            showMsg(e.toString());
                        }

                    }

                    @Override
                    public void onFailure(String netFlag, int reponseCode, String msg) {
                        showMsg(msg);
                        if (null != mLoadingDialog)
                            mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Drives the code button's label: each tick disables the button and shows the remaining whole
     * seconds, and the finish re-enables it with a retry label.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            easyRgTvGetTel.setClickable(false);
            // Integer division truncates, so 45300 ms left shows 45.
            easyRgTvGetTel.setText(millisUntilFinished / 1000
                    + "秒");
        }

        @Override
        public void onFinish() {
            easyRgTvGetTel.setClickable(true);
            easyRgTvGetTel.setText("重新获取");
        }
    }

    /**
     * Validates only the phone, first for emptiness and then for length, each with its own
     * message, and posts it to request a verification code.
     */
    private void getCode() {//获取验证码
        Map<String, String> paramMap = new HashMap<>();
        String tel = easyRgEdTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            showMsg("手机号不能为空");
            return;
        }
        if (tel.length() != 11) {
            showMsg("手机号不合法");
            return;
        }
        paramMap.put("mobileNumber", tel);
        if (null != mLoadingDialog) {
            mLoadingDialog.show();
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.EASY_REGISTER_GET_CODE, paramMap, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {

                    @Override
                    public void onResponse(String netFlag, int reponseCode, String data) {
                        if (null != mLoadingDialog)
                            mLoadingDialog.dismiss();
                        Log.e("ss", data);
                        SimpleResultBean simpleResultBean = mGson.fromJson(data, SimpleResultBean.class);
                        // The countdown starts only on a true result; the server's msg is shown
                        // either way.
                        if (simpleResultBean.result) {
                            timer.start();
                        }

                        showMsg(simpleResultBean.msg);
                    }

                    @Override
                    public void onFailure(String netFlag, int reponseCode, String msg) {
                        if (null != mLoadingDialog)
                            mLoadingDialog.dismiss();
                        showMsg(msg);
                    }
                });
    }

    // 服务协议，隐私政策弹框
    private void showPrivacyPolicy() {
        // The agreement flag persists in shared preferences, so once the user accepts, later calls
        // skip the dialog.
        boolean isAgree = SharePrefsUtil.getInstance().getBoolean("is_agree_service_terms", false);
        if (!isAgree) {
            new AlertDialog(mSelf).builder().setTitle("温馨提示").setCancelable(false)
                    .setMsg("为向您提供更好的服务，在使用我们的产品前，请您阅读完整版的《服务协议》和《隐私政策》的所有内容。我们可能会基于具体的业务场景收集您的个人信息，我们会基于先进的技术和管理措施保护您的个人信息的安全。", "")
                    .setPositiveButton("同意并继续", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accepting stores the flag; declining finishes the activity without
                            // storing it, so a later call would show the prompt again.
                            SharePrefsUtil.getInstance().putBoolean("is_agree_service_terms", true);
                        }
                    })
                    .setNegativeButton("不同意并退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        }
    }
}
