/*
 * Login screen that lets a user sign in only after ticking an agreement checkbox, and also offers
 * visitor entry, face login, registration and a hidden debug panel that stores a server URL and
 * restarts the app. onCreate closes other activities, registers with EventBus, shows the privacy
 * dialog until agreed, wires the debug panel, refreshes the service centre and prefills the
 * account. Both the login button and EventBus LOGIN events end in LoginUtil.login. Face login
 * first checks the camera permission in requestCameraPermission, and onRequestPermissionsResult
 * handles the answer before DetectLoginActivity opens.
 */
package com.dalmevex.activity;

import com.valritra.app.activity.WebActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.fl.DetectLoginActivity;
import com.base.activity.EasyRegisterActivity;
import com.base.bean.EventBusEvent.EventBusConfig;
import com.base.bean.EventBusEvent.RefreshDataEvent;
import com.base.utils.AppUtil;
import com.base.utils.LoginUtil;
import com.mymeeting.utils.PermissionUtil;
import com.mymeeting.utils.PromptMessage;
import com.dalmevex.NurseApp;
import com.dalmevex.R;
import com.dalmevex.utils.RestartAPPTool;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.widget.AlertDialog;
import com.dalmevex.widget.EditTextWithDelAndClear;
import com.bralabex.VisitorHomePageActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginUtil.IRequestPermission {
    @BindView(R.id.login_account)
    EditTextWithDelAndClear _accEdit;
    @BindView(R.id.login_password)
    EditTextWithDelAndClear _passEdit;
    @BindView(R.id.cb_agree)
    CheckBox mCb_agree;
    @BindView(R.id.login)
    Button _loginBut;
    @BindView(R.id.visitor)
    Button mVisitor;
    @BindView(R.id.tv_agreement)
    TextView mTv_agreement;
    @BindView(R.id.ll_debug)
    LinearLayout mLlDebug;
    @BindView(R.id.debug_cb)
    CheckBox mDebugCb;
    @BindView(R.id.debug_confirm)
    TextView mDebugConfirm;
    @BindView(R.id.debug_ed)
    EditTextWithDelAndClear mDebugEd;
    @BindView(R.id.tv_debug_login)
    TextView mTvDebugLogin;//debug破解入口

    /**
     * Application instance cast once in onCreate and passed to every LoginUtil.login call.
     */
    private NurseApp _app;
    /**
     * Alias for this, used inside anonymous listeners where this would refer to the listener
     * itself.
     */
    private LoginActivity mSelf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mSelf = this;

        _app = (NurseApp) getApplication();
        _app.finishOtherActivity(this);

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        showPrivacyPolicy();
        setDevelopMode();
        LoginUtil.refreshServiecCenter(mSelf);
        // The saved account fills the field first, and the intent extra is read next and
        // overwrites it when present, so a caller-supplied account wins.
        String localUser = SharePrefsUtil.getInstance().getString("sp_account");
        if (!TextUtils.isEmpty(localUser)) {
            _accEdit.setText(localUser);
        }
        String account = getIntent().getStringExtra("sp_account");
        if (account != null) {
            _accEdit.setText(account);
        }

        _loginBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login proceeds only with the agreement box ticked. Both inputs are trimmed, so a
                // password of only spaces counts as empty and is rejected with a message before
                // LoginUtil is reached.
                if (mCb_agree.isChecked()) {
                    String loginAccount = _accEdit.getText().toString().trim();
                    String loginPassword = _passEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(loginAccount)) {
                        showMsg("账号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(loginPassword)) {
                        showMsg("密码不能为空");
                        return;
                    }
                    // Hands the credentials to LoginUtil with this activity as context, then
                    // registers this activity as its permission listener.
                    LoginUtil.login(mSelf, loginAccount, loginPassword, _app, false);
                    LoginUtil.setListener(mSelf);
                } else {
                    showMsg("请先阅读并同意以下用户协议才可以登陆");
                }
            }
        });

        // Visitor mode opens the visitor home page and finishes this screen, so Back does not
        // return here.
        mVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, VisitorHomePageActivity.class));
                finish();
            }
        });

        // The background only mirrors the checkbox. The click handler checks isChecked itself, so
        // the grey button still responds but shows the agreement message.
        mCb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    _loginBut.setBackgroundResource(R.drawable.bg_btn_login);
                else
                    _loginBut.setBackgroundResource(R.drawable.bg_btn_login_gray);
            }
        });

        // Opens the terms page in WebActivity, passing its address and title through the web_url
        // and web_title extras.
        mTv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("web_url", "http://www.nursecare.example/serviceTerms.html");
                intent.putExtra("web_title", getString(R.string.privacy_policy));
                startActivity(intent);
            }
        });
    }

    /**
     * Delivered on the main thread. Only events whose ActionTAG equals EventBusConfig.LOGIN start
     * a login with the event's account and pwd, and other RefreshDataEvents are ignored. Unlike
     * the button path, this path checks neither the agreement box nor empty fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceLogin(RefreshDataEvent event) {
        if (EventBusConfig.LOGIN.equals(event.ActionTAG))
            LoginUtil.login(mSelf, event.account, event.pwd, _app, false);
    }

    /**
     * AppUtil.openDebug receives the entry view and the panel; the panel's checkbox and text field
     * are then prefilled from the local_debug and local_debug_url preferences.
     */
    private void setDevelopMode() {
        //debug 入口
        AppUtil.openDebug(mSelf, mTvDebugLogin, mLlDebug);
        mDebugEd.setText(SharePrefsUtil.getInstance().getString("local_debug_url"));

        if (SharePrefsUtil.getInstance().getBoolean("local_debug")) {
            mDebugCb.setChecked(true);
        }

        mDebugConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ticked, the flag and the typed URL are stored; when unticked, the flag is
                // set false and the URL cleared, so a later start sees no override.
                if (mDebugCb.isChecked()) {
                    SharePrefsUtil.getInstance().putBoolean("local_debug", true);
                    SharePrefsUtil.getInstance().putString("local_debug_url", mDebugEd.getText().toString());
                } else {
                    SharePrefsUtil.getInstance().putBoolean("local_debug", false);
                    SharePrefsUtil.getInstance().putString("local_debug_url", "");
                }
                // The restart runs 1000 ms later on a Handler tied to the current (main) thread,
                // after both preference writes have been issued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RestartAPPTool.restartAPP(mSelf);
                    }
                }, 1000);
            }
        });
    }

    /**
     * 需要摄像头权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each entry is handled on its own and requestCode is ignored: a denied entry shows a
        // toast and a granted one opens DetectLoginActivity. For the single CAMERA entry that
        // requestCameraPermission asks for, this gives exactly one toast or one launch.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                PromptMessage.displayToast(this, "请允许需要的权限");
            } else {
                startActivity(new Intent(mSelf, DetectLoginActivity.class));
            }
        }
    }

    @Override
    public void requestPermission() {

    }

    /**
     * 显示隐私政策弹窗
     */
    private void showPrivacyPolicy() {
        // Defaults to false, so the dialog appears on every creation of this screen until the user
        // agrees.
        boolean add = SharePrefsUtil.getInstance().getBoolean("is_agree_service_terms", false);
        if (!add) {
            String source = "为向您提供更好的服务，在使用我们的产品前，请您阅读完整版的《服务协议和隐私政策》的所有内容。我们可能会基于具体的业务场景收集您的个人信息，" +
                    "我们会基于先进的技术和管理措施保护您的个人信息的安全。";
            // Span ranges are character indices into source. 0–96 is the whole 96-character text,
            // and 29–40 covers the 《…》 title, from 《 at index 29 to 》 at 39 with the end
            // exclusive. setSpan throws if an end passes the length, so editing the text means
            // recounting these indices. Sizes are in dip because the second AbsoluteSizeSpan
            // argument is true.
            SpannableString spannableString = new SpannableString(source);
            //设置全局字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 29, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体颜色
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff00cc")), 29, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置字体加粗
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 29, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The dialog is not cancelable, so the user must choose. Agreeing stores
            // is_agree_service_terms and keeps the screen open; declining finishes the activity.
            new AlertDialog(LoginActivity.this).builder().setTitle("温馨提示").setCancelable(false).setMsg(spannableString)
                    .setPositiveButton("同意并继续", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharePrefsUtil.getInstance().putBoolean("is_agree_service_terms", true);
                        }
                    }).setNegativeButton("不同意并退出", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate so the destroyed activity receives no
        // further events.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * LoginActivity_ViewBinding calls this for both the face-login icon and the register link; the
     * view id picks the branch.
     */
    @OnClick({R.id.iv_face_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_face_login:
                requestCameraPermission();
                break;
            case R.id.tv_register:
                startActivity(new Intent(mSelf, EasyRegisterActivity.class));
                break;
        }
    }

    /**
     * 请求摄像机权限
     */
    private void requestCameraPermission() {
        // Collects only missing permissions. If CAMERA is already granted the list stays empty and
        // DetectLoginActivity opens directly; otherwise PermissionUtil shows its dialog with the
        // array.
        List<String> targetPermList = new ArrayList<>();
        if (!PermissionUtil.checkPermission(this, Manifest.permission.CAMERA)) {
            targetPermList.add(Manifest.permission.CAMERA);
        }

        if (targetPermList.size() > 0) {
            String[] targetPerm = new String[targetPermList.size()];
            targetPermList.toArray(targetPerm);
            PermissionUtil.showPermissionGroupDialog(this, targetPerm);
        } else
            startActivity(new Intent(mSelf, DetectLoginActivity.class));
    }
}
