/*
 * Launch screen that decides where the user goes. Without a saved login it opens LoginActivity.
 * With one, it first logs in to the instant-messaging SDK when stored settings mark it available,
 * then repeats the app login with the saved account and password. IM login success and failure
 * both continue to checkedIsLogin, except when the launching intent carries an offline message;
 * that message is redirected and this screen finished.
 */
package com.dalmevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.utils.LoginUtil;
import com.imcall.GenerateTestUserSig;
import com.imcall.OfflineMessageDispatcher;
import com.valritra.app.config.NurseApp;
import com.valritra.app.R;
import com.valritra.app.activity.LoginActivity;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

/* 欢迎页面
 */
public class WelcomeActivity extends BaseActivity {
    private static String TAG = "WelcomeActivity";
    @BindView(R.id.wc_tv)
    TextView mWc_tv;
    @BindView(R.id.wc_iv)
    ImageView mWc_iv;
    /**
     * Holds the activity for use inside anonymous callbacks and the LoginUtil calls.
     */
    private WelcomeActivity mSelf;
    @BindView(R.id.tv_error)
    TextView mTv_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        mSelf = this;
        // Not logged in goes straight to login; logged in with IM available connects IM first;
        // otherwise the saved credentials are used at once.
        if (SharePrefsUtil.getInstance().getBoolean("sp_is_login")) {
            if (SharePrefsUtil.getInstance().getBoolean("sp_is_im_available")) {
                connectIM();
            } else {
                checkedIsLogin();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * step1: 判断登陆状态
     */
    private void checkedIsLogin() {
        // The flag is checked again because this is also reached from the IM callbacks; the login
        // and the service-center refresh both start from here.
        if (SharePrefsUtil.getInstance().getBoolean("sp_is_login")) {
            //用保存的账号密码登陆
            LoginUtil.login(mSelf, SharePrefsUtil.getInstance().getString("sp_account"),
                    SharePrefsUtil.getInstance().getString("sp_pwd"), (NurseApp) getApplication(), true);
            LoginUtil.refreshServiecCenter(mSelf);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void connectIM() {
        //数据正确性判断
        if (!SharePrefsUtil.getInstance().getBoolean("sp_is_im_available")) {
            return;
        }
        SharePrefsUtil.getInstance().getString("sp_user_sig");
        final String userId = SharePrefsUtil.getInstance().getString("sp_id");
        final String userName = SharePrefsUtil.getInstance().getString("sp_user_name");
        final String portrait = SharePrefsUtil.getInstance().getString("sp_portrait");
        //第二个参数为IM的SDKAppID
        String userSig = GenerateTestUserSig.genTestUserSig(userId, 0L);
        // The "/ZJLH" segment is removed from the configured header URL and the stored portrait
        // path is appended to form the avatar URL.
        final String userAvatar = HttpUrls.URL_PORTRAIT_HEADER.replace("/ZJLH", "") + portrait;      //头像
        //登陆IM
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The profile update is only attempted once IM login succeeds.
                LogUtils.d(TAG, "连接成功");
                //更新昵称和头像
                updateProfile(userName, userAvatar);
                // An offline message in the launching intent takes priority: it is redirected and
                // this screen closed instead of running the saved-credential login.
                OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
                if (bean != null) {
                    LogUtils.e(TAG, "有电话进来");
                    OfflineMessageDispatcher.redirect(bean);
                    mSelf.finish();
                } else {
                    checkedIsLogin();
                }
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // An IM failure does not block the app: it is logged and the normal login
                // continues.
                LogUtils.d(TAG, "错误码：" + errCode + ";连接失败:" + errMsg);
                checkedIsLogin();
            }
        });
    }

    /**
     * Sets the IM nickname through V2TIMManager and the avatar through TIMFriendshipManager; the
     * two calls run independently and their errors only show a toast.
     */
    private static void updateProfile(String nickname, String avatarUrl) {
        //更新名字
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickname);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "modifySelfProfile success");
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });

        //更新头像
        HashMap<String, Object> param = new HashMap<>();
        // An empty avatar URL leaves the map empty, so no image field is sent.
        if (!TextUtils.isEmpty(avatarUrl)) {
            param.put("Tag_Profile_IM_Image", avatarUrl);
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {

            }
        });

    }

    @OnClick(R.id.wc_tv)
    void jump() {
        initEvent();
    }

    private void initEvent() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
