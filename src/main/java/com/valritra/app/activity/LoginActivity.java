/*
 * Login screen. onCreate binds the views and registers with EventBus. It then shows the
 * service-terms dialog until the user accepts it, and prefills the account field, first from the
 * saved preference and then from an intent extra. A password login runs only while the agreement
 * checkbox is ticked and both trimmed fields are non-empty; it then hands off to LoginUtil with
 * this activity as listener. A RefreshDataEvent tagged LOGIN triggers the same LoginUtil call with
 * the event's credentials. Accepting the terms, in the dialog or with the checkbox, saves
 * preference flags and calls initSDK on the application.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.config.NurseApp;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LoginUtil;
import com.valritra.app.utils.RestartAPPTool;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.AlertDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录/注册
 */

public class LoginActivity extends BaseActivity implements LoginUtil.IRequestPermission {
    @BindView(R.id.login)
    TextView mLoginTv;
    @BindView(R.id.login_account)
    EditTextWithDelAndClear mEdAcount;
    @BindView(R.id.login_password)
    EditTextWithDelAndClear _passEdit;
    @BindView(R.id.cb_agree)
    CheckBox mCb_agree;
    @BindView(R.id.visitor)
    Button mVisitor;
    @BindView(R.id.debug_cb)
    CheckBox mDebugCb;
    @BindView(R.id.debug_ed)
    EditTextWithDelAndClear mDebugEd;
    @BindView(R.id.debug_confirm)
    TextView mDebugConfirm;
    @BindView(R.id.ll_debug)
    LinearLayout mLlDebug;
    @BindView(R.id.tv_debug_login)
    TextView mTvDebugLogin;
    /**
     * Kept so the anonymous listeners below can pass the activity, since inside them this refers
     * to the listener.
     */
    private LoginActivity mSelf;
    /**
     * The application cast to NurseApp, used for finishOtherActivity and initSDK and passed to
     * both LoginUtil.login calls.
     */
    private NurseApp mNurseApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mSelf = this;
        mNurseApp = (NurseApp) getApplication();
        mNurseApp.finishOtherActivity(this);
        // EventBus rejects registering the same subscriber twice, so the call is guarded;
        // registration is what lets faceLogin receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs before the account prefill; the dialog appears only while the terms flag is not yet
        // stored.
        showPrivacyPolicy();

        String account = SharePrefsUtil.getInstance().getString("sp_account");
        if (!TextUtils.isEmpty(account)) {
            mEdAcount.setText(account);
        }

        // This is read after the saved account, so an account passed in the intent overrides the
        // stored one: stored "a" with extra "b" leaves "b" in the field, and a null extra keeps
        // "a".
        String sp_account = getIntent().getStringExtra("sp_account");
        if (sp_account != null) {
            mEdAcount.setText(sp_account);
        }

        //登录
        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement checkbox gates the whole login; while it is unticked the fields
                // are not read and only a reminder message is shown.
                if (mCb_agree.isChecked()) {
                    // Both values are trimmed, so input of only spaces counts as empty and
                    // surrounding whitespace is not sent.
                    String username = mEdAcount.getText().toString().trim();
                    String password = _passEdit.getText().toString().trim();

                    if (TextUtils.isEmpty(username)) {
                        showMsg("账号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        showMsg("密码不能为空");
                        return;
                    }

                    // The listener is set through a static call just before each login, making
                    // this activity the current IRequestPermission callback.
                    LoginUtil.setListener(mSelf);
                    LoginUtil.login(mSelf, username, password, mNurseApp, false);

                } else {
                    showMsg("请先阅读并同意以下用户协议才可以登录");
                }
            }
        });

        mVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mCb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each tick saves the permission flag and calls initSDK again, so initSDK can run
                // more than once on this screen; unticking only greys the button and leaves the
                // saved flag in place.
                if (isChecked) {
                    mLoginTv.setBackgroundResource(R.drawable.bg_btn_login);
                    SharePrefsUtil.getInstance().putBoolean("sp_permission_agreed", true);
                    mNurseApp.initSDK();
                } else {
                    mLoginTv.setBackgroundResource(R.drawable.bg_btn_login_gray);
                }
            }
        });
    }

    /**
     * EventBus delivers this on the main thread; events with any other ActionTAG are ignored, and
     * this path does not consult the agreement checkbox.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceLogin(RefreshDataEvent refreshDataEvent) {
        if (EventBusConfig.LOGIN.equals(refreshDataEvent.ActionTAG)) {
            LoginUtil.login(mSelf, refreshDataEvent.account, refreshDataEvent.pwd, mNurseApp, false);
        }
    }


    private void setDevelopMode() {
        AppUtil.openDebug(mSelf, mTvDebugLogin, mLlDebug);
        mDebugEd.setText(SharePrefsUtil.getInstance().getString("local_debug_url"));
        if (SharePrefsUtil.getInstance().getBoolean("local_debug")) {
            mDebugCb.setChecked(true);
        }

        mDebugConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDebugCb.isChecked()) {
                    SharePrefsUtil.getInstance().putBoolean("local_debug", true);
                    SharePrefsUtil.getInstance().putString("local_debug_url", mDebugEd.getText().toString());
                } else {
                    SharePrefsUtil.getInstance().putBoolean("local_debug", false);
                    SharePrefsUtil.getInstance().putString("local_debug_url", "");
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RestartAPPTool.restartAPP(mSelf);
                    }
                }, 1000);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
            }
        }
    }

    private void showPrivacyPolicy() {
        //未同意
        boolean mIsAgreeService = SharePrefsUtil.getInstance().getBoolean("is_agree_service_terms", false);
        if (!mIsAgreeService) {
            // The dialog is built non-cancelable, so the user has to choose one of its two
            // buttons.
            new AlertDialog(mSelf).builder()
                    .setTitle("温馨提示")
                    .setCancelable(false)
                    .setMsg(mSelf)
                    .setPositiveButton("同意并继续", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Agreeing stores both flags, so later launches skip the dialog, and
                            // then it initializes the SDK.
                            SharePrefsUtil.getInstance().putBoolean("sp_permission_agreed", true);
                            SharePrefsUtil.getInstance().putBoolean("is_agree_service_terms", true);
                            mNurseApp.initSDK();
                        }
                    }).setNegativeButton("不同意并退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing finishes this activity without storing anything, so the dialog
                    // appears again on the next launch.
                    LoginActivity.this.finish();
                }
            })
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register in onCreate, so the activity stops receiving login
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestPermission() {
    }


    private void requestCameraPermission () {
        final ArrayList<String> deniedPermissions = new ArrayList<>();
    }

    @OnClick({R.id.tv_reset_pwd, R.id.tv_privacy, R.id.iv_face_login, R.id.tv_agreement, R.id.tv_register})
    public void onViewClicked(View view) {
        // LoginActivity_ViewBinding routes the five ids listed in @OnClick here through debounced
        // listeners.
        switch (view.getId()) {
            case R.id.tv_privacy:
                // The privacy policy and service terms cases both open WebActivity, passing the
                // page address in web_url and a string resource as web_title.
                Intent intentPV = new Intent(this, WebActivity.class);
                intentPV.putExtra("web_url", "https://www.nurse-portal.example/privacyPolicy.html");
                intentPV.putExtra("web_title", getString(R.string.privacy_policy));
                startActivity(intentPV);
                break;

            case R.id.iv_face_login:
                requestCameraPermission();
                break;

            case R.id.tv_agreement:
                String url = "https://www.nurse-portal.example/serviceTerms.html";
                Intent intentSA = new Intent(this, WebActivity.class);
                intentSA.putExtra("web_url", url);
                intentSA.putExtra("web_title", getString(R.string.privacy_law));
                this.startActivity(intentSA);
                break;

            case R.id.tv_register:
                // Registration opens HostFragmentActivity with the action_tag extra set to
                // register.
                Intent intentReg = new Intent(mSelf, HostFragmentActivity.class);
                intentReg.putExtra("action_tag", "register");
                mSelf.startActivity(intentReg);
                break;

            case R.id.tv_reset_pwd:
                // Password recovery is not done in the app: the dialog offers to call support,
                // confirm places the call through ContactUtil, and cancel does nothing.
                DialogUtil.showDialog(mSelf, "提示", "密码找回请联系人工客服", "立即联系", "取消", false, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        ContactUtil.telephoneCall(mSelf, "075500000000");
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                break;
        }
    }
}
