/*
 * Screen for changing the password of the user whose id is stored in shared preferences. onCreate
 * sets the layout, binds the views and sets the title; the confirm button runs resetPwd, which
 * checks the three input fields locally and, only if they pass, posts the old and new password
 * with the stored user id and type. On a successful reply the stored password is replaced, and the
 * server's message is shown either way.
 */
package com.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.bean.SimpleResultBeanStringCode;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.EditTextWithDelAndClear;

import java.util.HashMap;
import java.util.Map;

public class PassWordSettingActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.pwd_setting_ed_old_pwd)
    EditTextWithDelAndClear mPwdSettingEdOldPwd;
    @BindView(R.id.pwd_setting_ed_new_pwd)
    EditTextWithDelAndClear mPwdSettingEdNewPwd;
    @BindView(R.id.pwd_setting_ed_new_pwd_repeat)
    EditTextWithDelAndClear mPwdSettingEdNewPwdRepeat;
    /**
     * Set in initView and used as the request context, so resetPwd relies on initView having run.
     */
    private PassWordSettingActivity mSelf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_word_setting);
        setStatusBarTextColor(true);
        // Binding must follow setContentView, since the lookup starts at the window's content, and
        // must precede initView, which writes to mHeaderTvTitle.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {

        mHeaderTvTitle.setText("修改密码");
        mSelf = this;

    }

    @OnClick({R.id.header_ll_back, R.id.pwd_setting_tv_confirm})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, so it branches on the clicked view's id.
        int i = view.getId();
        if (i == R.id.header_ll_back) {
            finish();
        } else if (i == R.id.pwd_setting_tv_confirm) {
            resetPwd();

        }
    }

    private void resetPwd() {
        final String oldPwd = mPwdSettingEdOldPwd.getText().toString();
        final String newPwd = mPwdSettingEdNewPwd.getText().toString();

        String newPwdRepeat = mPwdSettingEdNewPwdRepeat.getText().toString();
        // Checks run in this order and stop at the first failure: with old and new filled but
        // repeat empty, the repeat prompt shows; with new "abc" and repeat "abd", the empty checks
        // pass but the match check fails.
        if (TextUtils.isEmpty(oldPwd)) {
            showMsg("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showMsg("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(newPwdRepeat)) {
            showMsg("请再次输入新密码");
            return;
        }
        if (!newPwd.equals(newPwdRepeat)) {
            showMsg("两次密码输入不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("originalPassword", oldPwd);
        map.put("currentPassword", newPwd);
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("userType", SharePrefsUtil.getInstance().getString("sp_userType"));
        // Tag 1 comes back as _iWhat; the repeat value is never sent, only compared above.
        VolleyUtils.stringRequest(mSelf, HttpUrls.PWD_RESET, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String _url, int _iWhat, String _response) {

                SimpleResultBeanStringCode simpleResultBeanStringCode = new Gson().fromJson(_response, SimpleResultBeanStringCode.class);
                if (simpleResultBeanStringCode.result) {
                    // Updated only when the server reports success, so the saved copy keeps
                    // matching the server; newPwd is final so this listener can read it.
                    SharePrefsUtil.getInstance().putString("sp_pwd",newPwd);
                }
                showMsg(simpleResultBeanStringCode.message);

            }

            @Override
            public void onFailure(String _url, int _iWhat, String _error) {
                showMsg(_error);
            }
        });
    }
}
