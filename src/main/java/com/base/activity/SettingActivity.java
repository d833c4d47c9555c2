/*
 * Settings screen that shows the app version and cache size and routes taps on its rows to
 * password change, face registration, update checks, cache clearing, a terms page or logout.
 * onCreate binds views and calls initMenu, which fills the version and calls setCache. setCache is
 * rerun after clearing so the shown size stays current. Logout clears the login state in the
 * application object and two shared-preference flags, starts the IM logout, then opens the login
 * screen and finishes this one.
 */
package com.base.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.fl.RegActivity;
import com.base.utils.AppUtil;
import com.base.utils.DataCleanManager;
import com.mymeeting.utils.PermissionUtil;
import com.dalmevex.NurseApp;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.activity.LoginActivity;
import com.valritra.app.activity.WebActivity;
import com.dalmevex.utils.ApkUpdateUtil;
import com.dalmevex.utils.DialogUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.widget.AlertDialog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    /**
     * This activity, used as the Context for dialogs, intents and utilities.
     */
    private SettingActivity mSelf;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.setting_tv_version)
    TextView mSettingTvVersion;
    @BindView(R.id.setting_tv_cache)
    TextView mSettingTvCache;
    @BindView(R.id.setting_rl_version)
    RelativeLayout mSettingRlVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mSelf = this;

        setStatusBarTextColor(true);
        initMenu();
    }

    private void initMenu() {
        mHeaderTvTitle.setText("设置");
        mSettingTvVersion.setText(AppUtil.getVersionName(mSelf));
        setCache();
    }

    /**
     * 设置缓存数据
     */
    private void setCache() {
        // Any exception while computing the size falls back to showing "0 kb" rather than leaving
        // the label empty.
        try{
            String totalCacheSize = DataCleanManager.getTotalCacheSize(mSelf);
            mSettingTvCache.setText(totalCacheSize);
        }catch (Exception e){
            mSettingTvCache.setText("0 kb");
            e.printStackTrace();
        }
    }

    private void exitTheApp() {
        // Captured as final so the positive-button listener can use it.
        final NurseApp mApp = (NurseApp) getApplication();
        // The dialog is not cancelable, so the user must pick a button; the cancel handler does
        // nothing further.
        new AlertDialog(this).builder().setCancelable(false).setMsg(getString(R.string.exit_tips)).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local login flags are cleared first, then the IM logout starts; the code does
                // not wait for its callback before opening LoginActivity and finishing.
                mApp.setLogin(false, null);
                SharePrefsUtil.getInstance().putBoolean("sp_is_login", false);
                SharePrefsUtil.getInstance().putBoolean("sp_is_im_available", false);
                exitIM();
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
            }
        }).show();
    }

    private void exitIM() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Only failures are reported, as a long toast showing the error code and message.
                ToastUtil.toastLongMessage("logout fail: " + errCode + "=" + errMsg);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.mine_tv_login_out, R.id.setting_rl_pwd, R.id.setting_rl_face_recognition, R.id.setting_rl_version, R.id.setting_rl_clear_cache, R.id.setting_rl_user_agreement})
    public void onViewClicked(View view) {
        // All seven ids listed in @OnClick have a case here.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.setting_rl_pwd:
                startActivity(new Intent(mSelf, PassWordSettingActivity.class));
                break;
            case R.id.setting_rl_version:
                checkVersion();
                break;
            case R.id.setting_rl_clear_cache:
                clearAppCache();
                break;
            case R.id.mine_tv_login_out:
                exitTheApp();
                break;
            case R.id.setting_rl_face_recognition:
                startActivity(new Intent(mSelf, RegActivity.class));
                break;
            case R.id.setting_rl_user_agreement:
                // Passes the terms page address and the privacy-policy title as the "web_url" and
                // "web_title" extras.
                Intent intent = new Intent(mSelf, WebActivity.class);
                intent.putExtra("web_url","http://www.nursing-service.example/serviceTerms.html");
                intent.putExtra("web_title",getString(R.string.privacy_policy));
                startActivity(intent);
                break;
        }
    }

    private void clearAppCache() {
        // Confirming clears the cache and then calls setCache, so the label shows the size left
        // after clearing.
        DialogUtil.showDialog(mSelf, "", "确定要清楚缓存吗？", "确定", "取消", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String edittext) {
                DataCleanManager.clearAllCache(mSelf);
                setCache();
            }

            @Override
            public void cancelClick() {
            }
        });
    }

    //检查版本更新
    public void checkVersion() {
        // Collects only permissions not yet granted; here the list holds at most one entry, write
        // external storage.
        List<String> permissionList = new ArrayList<>();
        if (!PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The permission dialog is shown only when storage permission is missing, and checkUpdate
        // on the next line runs either way without waiting for the user's answer.
        if (permissionList.size() > 0) {
            String[] permissionArr = new String[permissionList.size()];
            permissionList.toArray(permissionArr);
            PermissionUtil.showPermissionGroupDialog(this, permissionArr);
        }
        new ApkUpdateUtil(mSelf).checkUpdate(true);
    }
}
