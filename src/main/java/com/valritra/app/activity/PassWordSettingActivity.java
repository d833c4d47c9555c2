/*
 * Runs one screen in two modes picked by the "action_tag" extra: a login-password change form, or
 * a pay-password entry box. In pay-password mode it first asks the server whether a pay password
 * exists. Each completed entry is then routed by the mHavePayPwd and mHaveCheckedPayPwd flags to a
 * first-time set, a verify of the current value, or a reset that also sends the verified value.
 * The login-password form is checked locally before posting. Every request goes through
 * VolleyUtils, and each response is parsed by Gson into a result bean whose result flag picks the
 * outcome.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.CustomPasswordInputView;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码设置
 */
public class PassWordSettingActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    private PassWordSettingActivity mSelf;
    @BindView(R.id.pwd_setting_ed_old_pwd)
    EditText mPwdSettingEdOldPwd;//旧密码
    @BindView(R.id.pwd_setting_ed_new_pwd)
    EditText mPwdSettingEdNewPwd;//新密码
    @BindView(R.id.pwd_setting_ed_new_pwd_repeat)
    EditText mPwdSettingEdNewPwdRepeat;//重复密码
    @BindView(R.id.pwd_setting_pay_pwd)
    CustomPasswordInputView mPwdSettingPayPwd;
    @BindView(R.id.ll_reset_pwd)
    LinearLayout mLLResetPwd;//密码重设
    @BindView(R.id.ll_pay_pwd)
    LinearLayout mLLPayPwd;//支付密码
    @BindView(R.id.pwd_setting_tv_pay_pwd)
    TextView mTvPayPwd;
    private String mToken;//登录凭证
    private String mUserId;//用户id
    private String mUserType;//用户类型
    /**
     * Holds the "action_tag" extra; only "reset_pay_pwd" selects pay-password mode, and any other
     * value, including a missing extra, shows the login-password form.
     */
    private String mType;
    /**
     * Set from the existence check and set true again after a successful reset; while false, a
     * completed entry is sent as a first-time set.
     */
    private boolean mHavePayPwd;//有支付密码
    /**
     * Becomes true only after checkPwd succeeds, so the next completed entry is treated as the new
     * password; a failed verify or a successful reset sets it back to false.
     */
    private boolean mHaveCheckedPayPwd;//是否验证通过支付密码
    /**
     * The value that passed verification, sent as oriPaymentPassword by resetPayPwd; it stays null
     * until a verify succeeds.
     */
    private String mOldPwd;//原支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_setting);
        setStatusBarTextColor(true);
        // Binding must come after setContentView so the ids resolve, and before initView, which
        // uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("修改密码");
        // Kept as the context for the anonymous listeners and request callbacks below.
        mSelf = this;
        mType = getIntent().getStringExtra("action_tag");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mUserType = SharePrefsUtil.getInstance().getString("sp_userType");
        // "systemUsers" maps to "user" and every other stored value, null included, maps to
        // "elderUser"; setPayPwd, resetPayPwd and checkPwd send this mapped value.
        if("systemUsers".equals(mUserType)){
            mUserType = "user";
        }else{
            mUserType = "elderUser";
        }
        if ("reset_pay_pwd".equals(mType)) {
            mLLPayPwd.setVisibility(View.VISIBLE);
            mLLResetPwd.setVisibility(View.GONE);
            UIUtil.showSoftInputFromWindow(mSelf, mPwdSettingPayPwd);
            // Example: with a pay password on record, the first completed entry goes to checkPwd;
            // if that succeeds, the second entry goes to resetPayPwd with the first as the
            // original.
            mPwdSettingPayPwd.setOnCompleteListener(new CustomPasswordInputView.OnPasswordCompleteListener() {
                @Override
                public void onComplete(String content) {
                    if (mHavePayPwd) {//有支付密码
                        if (mHaveCheckedPayPwd) {//修改支付密码
                            resetPayPwd(content);
                        } else {
                            checkPwd(content);
                        }
                    } else {
                        setPayPwd(content);
                    }
                }
            });
            // Sent after the listener is attached; the flag its response sets decides how later
            // entries are routed.
            getPayPwdStatus();
        } else {
            mLLPayPwd.setVisibility(View.GONE);
            mLLResetPwd.setVisibility(View.VISIBLE);
        }
    }

    //设置支付密码
    private void setPayPwd(String content) {
        // Posts the entry as a new pay password with the session fields; success opens a dialog
        // whose confirm closes the screen, while a server refusal only shows its message.
        Map<String, Object> params = new HashMap<>();
        params.put("paymentPassword", content);
        params.put("userId", mUserId);
        params.put("userType", mUserType);
        params.put("token", mToken);
        VolleyUtils.postRequest(mSelf, HttpUrls.PAY_PWD_SET, params, Request.Method.POST,
                52, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int tag, String response) {
                        SimpleResultBean result = mGon.fromJson(response, SimpleResultBean.class);
                        if (result.result) {
                            showTips("", "支付密码设置成功");
                        } else {
                            showMsg(result.msg);
                        }
                        // Runs on both outcomes so the next attempt starts from an empty box.
                        mPwdSettingPayPwd.setText("");
                    }

                    @Override
                    public void onFailure(String url, int tag, String error) {
                        showMsg(error);
                    }
                });
    }

    //重置支付密码
    private void resetPayPwd(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("paymentPassword", content);
        // The original value comes from the earlier successful checkPwd call, not from this entry.
        params.put("oriPaymentPassword", mOldPwd);
        params.put("userId", mUserId);
        params.put("userType", mUserType);
        params.put("token", mToken);
        VolleyUtils.postRequest(mSelf, HttpUrls.CHECK_WECHAT_PAY_PWD_RESET, params, Request.Method.POST,
                52, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int tag, String response) {
                        SimpleResultBean result = mGon.fromJson(response, SimpleResultBean.class);
                        if (result.result) {
                            // After a reset the flow returns to its verify-first state, so a
                            // further entry would be checked against the new value.
                            mHavePayPwd = true;
                            mHaveCheckedPayPwd = false;
                            showTips("", "支付密码重设成功");
                        } else {
                            showMsg(result.msg);
                        }
                        mPwdSettingPayPwd.setText("");
                    }

                    @Override
                    public void onFailure(String url, int tag, String error) {
                        showMsg(error);
                    }
                });
    }

    //检查密码
    private void checkPwd(final String content) {
        // The entry is final because the success callback stores it as mOldPwd.
        Map<String, Object> params = new HashMap<>();
        params.put("paymentPassword", content);
        params.put("userId", mUserId);
        params.put("userType", mUserType);
        params.put("token", mToken);
        VolleyUtils.postRequest(mSelf, HttpUrls.CHECK_WECHAT_PAY_PWD_IS_RIGHT, params, Request.Method.POST,
                54, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int tag, String response) {
                        SimpleResultBean result = mGon.fromJson(response, SimpleResultBean.class);
                        if (result.result) {
                            showMsg("请输入新密码");
                            // The prompt changes so the next entry is understood as the new
                            // password.
                            mTvPayPwd.setText("请输入新密码");
                            mHaveCheckedPayPwd = true;
                            mOldPwd = content;
                        } else {
                            mHaveCheckedPayPwd = false;
                            showMsg(result.msg);
                        }
                        // Cleared on both outcomes so the new password, or a retry, is typed into
                        // an empty box.
                        mPwdSettingPayPwd.setText("");
                    }

                    @Override
                    public void onFailure(String url, int tag, String error) {
                        // A transport failure also drops verification, so the next entry is
                        // checked again.
                        mHaveCheckedPayPwd = false;
                        showMsg(error);
                    }
                });
    }

    //获取支付密码状态
    private void getPayPwdStatus() {
        Map<String, Object> params = new HashMap<>();
        // Reads the session values from preferences again rather than from the fields set in
        // initView.
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        String userType = SharePrefsUtil.getInstance().getString("sp_userType");
        String id = SharePrefsUtil.getInstance().getString("sp_id");
        // Uses its own mapping: "filingUser" becomes "elderUser" and every other value becomes
        // "user".
        if ("filingUser".equals(userType)) {
            params.put("userType", "elderUser");
        } else {
            params.put("userType", "user");
        }
        params.put("userId", id);
        params.put("token", token);
        VolleyUtils.postRequest(mSelf, HttpUrls.CHECK_WECHAT_PAY_PWD_IS_EXIST, params, Request.Method.POST,
                24, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int tag, String response) {
                        Log.e("sdaw","结果："+response);
                        SimpleResultBean result = mGon.fromJson(response, SimpleResultBean.class);
                        // A true result means a pay password is on record, so the title and prompt
                        // switch to the verify-then-reset flow.
                        if (result.result) {
                            mHeaderTvTitle.setText("重设支付密码");
                            mTvPayPwd.setText("请输入支付密码，以验证身份");
                            mHavePayPwd = true;
                        } else {
                            mHeaderTvTitle.setText("设置支付密码");
                            mTvPayPwd.setText("请输入支付密码");
                            mHavePayPwd = false;
                        }
                    }

                    @Override
                    public void onFailure(String url, int tag, String error) {
                        Log.e("sdaw","结果问题："+error);
                        showMsg(error);
                        // On a request failure the error is shown and the screen closes, since
                        // routing cannot be decided without this status.
                        finish();
                    }
                });
    }

    //支付密码设置或重设成功后提示
    public void showTips(String title, String content) {
        // Shows a single confirm button whose handler closes the screen; the cancel handler does
        // nothing.
        DialogUtil.showDialog(mSelf, "" + title, "" + content, "确定", null, false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                finish();
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * Wired by the generated binding class: back closes the screen and confirm runs the
     * login-password change.
     */
    @OnClick({R.id.header_ll_back, R.id.pwd_setting_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.pwd_setting_tv_confirm:
                resetPwd();
                break;
        }
    }

    //重设登录密码
    private void resetPwd() {
        // Checks run in order (old, new, repeat, then match), and only the first failing one shows
        // its message; with all three empty the user sees only the first prompt.
        final String oldPwd = mPwdSettingEdOldPwd.getText().toString();
        final String newPwd = mPwdSettingEdNewPwd.getText().toString();
        String confirmPwd = mPwdSettingEdNewPwdRepeat.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showMsg("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showMsg("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            showMsg("请再次输入原密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showMsg("两次密码输入不一致");
            return;
        }
        // Unlike the pay-password requests, this sends a String map through stringRequest, the raw
        // stored user type and no token.
        Map<String, String> params = new HashMap<>();
        params.put("originalPassword", oldPwd);
        params.put("currentPassword", newPwd);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("userType", SharePrefsUtil.getInstance().getString("sp_userType"));
        VolleyUtils.stringRequest(mSelf, HttpUrls.PWD_RESET, params, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int tag, String response) {
                        SimpleResultBeanStringCode result = new Gson().fromJson(response, SimpleResultBeanStringCode.class);
                        if (result.result) {
                            // The new password is written to preferences only on success; the
                            // server message is shown either way.
                            SharePrefsUtil.getInstance().putString("sp_pwd", newPwd);
                        }
                        showMsg(result.message);
                    }

                    @Override
                    public void onFailure(String url, int tag, String error) {
                        showMsg(error);
                    }
                });
    }

    /**
     * Instance initializers run at construction regardless of where the field is placed, so the
     * callbacks above can use this parser.
     */
    private Gson mGon = new Gson();

    /**
     * Holds the three session values given to its constructor as public fields.
     */
    class JsonBean {
        public String token;
        public String userType;
        public String userId;

        public JsonBean(String token, String userType, String userId) {
            this.token = token;
            this.userType = userType;
            this.userId = userId;
        }
    }
}
