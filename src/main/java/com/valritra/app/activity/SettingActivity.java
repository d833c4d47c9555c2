/*
 * Runs the settings screen. onCreate binds the views and calls initMenu, which shows the version
 * and cache size and restores three switches from shared preferences. Each switch saves its new
 * value as soon as it is toggled and may show a dialog. Every tap on a row goes through
 * onViewClicked, which opens another activity, calls a system-settings helper from AppUtil, asks
 * before clearing the cache, checks for updates, or asks before logging out. Logging out clears
 * the stored login flags and opens LoginActivity. The EasyPermissions callbacks start the update
 * check again once permission is granted, and send the user to app settings only after a permanent
 * denial.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.NurseApp;
import com.valritra.app.utils.ApkUpdateUtil;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.DataCleanManager;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.AlertDialog;
import com.valritra.app.view.CheckBoxView;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 说明：系统设置
 */
public class SettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;//标题
    @BindView(R.id.setting_tv_version)
    TextView mSettingTvVersion;//版本号
    @BindView(R.id.setting_tv_cache)
    TextView mSettingTvCache;//缓存大小
    @BindView(R.id.setting_rl_version)
    RelativeLayout mSettingRlVersion;//版本号容器
    /**
     * Mirrors the "sp_is_save_picture" preference. Its listener writes that key back on every
     * toggle.
     */
    @BindView(R.id.setting_cb_save_picture)
    CheckBoxView mCbIsSavePicture;
    /**
     * Mirrors the "sp_is_WATER_MARK" preference.
     */
    @BindView(R.id.setting_cb_water_mark)
    CheckBoxView mCbIsWaterMark;

    /**
     * Mirrors the "sp_is_agree_recommend" preference.
     */
    @BindView(R.id.setting_cb_recommend)
    CheckBoxView mCbIsSaveRecommend;

    /**
     * Assigned in onCreate and used as the Context in listeners and helper calls. It is null
     * before onCreate, so initMenu and the click handlers must not run earlier.
     */
    private SettingActivity mSelf;


    private int WRITE_EXTERNAL_STORAGE = 1;//APP文件权限


    /**
     * Order matters: the layout must be set before ButterKnife.bind finds views, and both the bind
     * and mSelf must be in place before initMenu uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mSelf = this;
        setStatusBarTextColor(true);// 设置黑色字体
        initMenu();

    }

    /**
     * 初始化设置项
     */
    private void initMenu() {
        // The title is set in code, so the shared header layout can show a different title on each
        // screen.
        mHeaderTvTitle.setText("设置");
        mSettingTvVersion.setText(AppUtil.getVersionName(mSelf));
        setCache();
        // The stored state is applied before the listener is attached, so restoring it cannot
        // trigger a save or a tip dialog. The same pattern repeats for the other two switches.
        boolean is_save_picture = SharePrefsUtil.getInstance().getBoolean("sp_is_save_picture");//是否保存照片
        mCbIsSavePicture.setChecked(is_save_picture);
        mCbIsSavePicture.setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxView cb_toggle_btn, boolean isOpen) {
                // The new value is saved before the tip is shown, so it is stored whether or not
                // the user reads the dialog.
                SharePrefsUtil.getInstance().putBoolean("sp_is_save_picture", isOpen);
                if (isOpen) {
                    showTips("提醒", "您使用APP所拍摄的照片将会保存到相册");
                }else {
                    showTips("提醒", "您使用APP所拍摄的照片将会在上传成功后删除");
                }
            }
        });

        boolean is_save_recommend = SharePrefsUtil.getInstance().getBoolean("sp_is_agree_recommend");//是否同意个性化推荐
        mCbIsSaveRecommend.setChecked(is_save_recommend);
        mCbIsSaveRecommend.setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxView cb_toggle_btn, boolean isOpen) {
                // Only switching this off shows a dialog. Switching it on just saves the value.
                SharePrefsUtil.getInstance().putBoolean("sp_is_agree_recommend", isOpen);
                if (!isOpen) {
                    // Both dialog callbacks are empty, so the dialog only informs. The value saved
                    // just above is not reverted whichever way the dialog is closed.
                    DialogUtil.showDialog(mSelf, "个性化内容推荐", "关闭后将无法为您推荐更多感兴趣内容", "确定", null, false, new DialogUtil.DialogUtilListener() {
                        @Override
                        public void confirmClick() {

                        }

                        @Override
                        public void cancelClick() {
                        }
                    });
                }
            }
        });

        boolean is_water_mark = SharePrefsUtil.getInstance().getBoolean("sp_is_WATER_MARK");//是否添加水印
        mCbIsWaterMark.setChecked(is_water_mark);
        mCbIsWaterMark.setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxView cb_toggle_btn, boolean isOpen) {
                // Like recommendations, only switching the watermark off shows a dialog.
                SharePrefsUtil.getInstance().putBoolean("sp_is_WATER_MARK", isOpen);
                if (!isOpen) {
                    DialogUtil.showDialog(mSelf, "图片水印设置", "勾选后，您上传的图片将带有水印", "确定", null, false, new DialogUtil.DialogUtilListener() {
                        @Override
                        public void confirmClick() {

                        }

                        @Override
                        public void cancelClick() {
                        }
                    });
                }
            }
        });

    }

    /**
     * 提示
     */
    private void showTips(String title, String msg) {
        // Shows a one-button dialog: the second button label is null and both callbacks do
        // nothing.
        DialogUtil.showDialog(this, title, msg, "确定", null, false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
            }

            @Override
            public void cancelClick() {
            }
        });
    }

    /**
     * 设置缓存大小
     */
    private void setCache() {
        // Any exception while measuring the cache shows "0 kb" instead of an error. The method
        // runs at startup and again after the cache is cleared, so the label is refreshed.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(mSelf);
            mSettingTvCache.setText(cacheSize);
        } catch (Exception e) {
            mSettingTvCache.setText("0 kb");
            e.printStackTrace();
        }

    }


    /**
     * 退出App时弹框
     */
    private void exitTheApp() {
        // The dialog cannot be cancelled, so the user has to press one of its two buttons. Cancel
        // does nothing.
        final NurseApp mApp = (NurseApp) getApplication();
        new AlertDialog(this).builder().setCancelable(false).setMsg(getString(R.string.exit_tips))
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clears the login flag, the IM-available flag and the user type, so the
                        // stored state says logged out before LoginActivity starts.
                        SharePrefsUtil.getInstance().putBoolean("sp_is_login", false);
                        SharePrefsUtil.getInstance().putBoolean("sp_is_im_available", false);
                        SharePrefsUtil.getInstance().putString("current_user_type", "");
                        exitIM();

                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // Only this activity finishes here. Nothing in this method closes other
                        // activities below it in the stack.
                        finish();
                    }
                }).show();
    }

    /**
     * 退出IM
     */
    private void exitIM() {
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.header_ll_back, R.id.mine_tv_login_out, R.id.setting_rl_version, R.id.setting_rl_safety,
            R.id.setting_rl_face_recognition, R.id.setting_rl_user_legal, R.id.setting_rl_clear_cache,
            R.id.setting_rl_user_agreement, R.id.setting_tv_recommend_more, R.id.setting_rl_user_white_list,
            R.id.setting_rl_accept_address, R.id.setting_rl_user_notice, R.id.setting_rl_user_autostart})
    public void onViewClicked(View view) {

        // Every id in the annotation reaches this switch through the binding's listeners. An id
        // with no case falls through and does nothing.
        Intent intent;
        switch (view.getId()) {
            case R.id.setting_rl_face_recognition:
                break;
            case R.id.setting_rl_safety:
                // HostFragmentActivity serves more than one screen. The "action_tag" extra picks
                // the content, which here is "action_tag_safety" and for the accept-address row
                // "select_accept_address".
                intent = new Intent(mSelf, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_safety");
                startActivity(intent);
                break;
            case R.id.setting_rl_user_white_list:
                // This row and the next two hand off to AppUtil helpers, passing this activity as
                // the Context.
                AppUtil.requestDisableBatteryOptimization(mSelf);
                break;
            case R.id.setting_rl_user_autostart:
                AppUtil.openAutoStartSetting(mSelf);
                break;
            case R.id.setting_rl_user_notice:
                AppUtil.openSystemNotificationSettings(mSelf);
                break;
            case R.id.setting_rl_version:
                //检查更新
                checkVersion();
                break;
            case R.id.setting_rl_user_agreement:
                // WebActivity reads the page address from "web_url" and the header text from
                // "web_title". The legal row below uses the same two keys.
                intent = new Intent(mSelf, WebActivity.class);
                intent.putExtra("web_url", "https://www.nursing-app.example/serviceTerms.html");
                intent.putExtra("web_title", this.getString(R.string.privacy_law));
                startActivity(intent);
                break;
            case R.id.setting_rl_user_legal:
                intent = new Intent(mSelf, WebActivity.class);
                intent.putExtra("web_url", "https://www.nursing-app.example/privacyPolicy.html");
                intent.putExtra("web_title", this.getString(R.string.privacy_policy));
                startActivity(intent);
                break;
            case R.id.setting_rl_clear_cache:
                //清除缓存
                clearAppCache();
                break;
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.mine_tv_login_out://退出
                exitTheApp();
                break;
            case R.id.setting_tv_recommend_more://推荐
                // Both popup callbacks are empty, so choosing an option or dismissing the popup
                // changes nothing here.
                PopUtil.showRecommendMsg(mSelf, new PopUtil.PopListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSelected(String object) {

                    }
                });
                break;
            case R.id.setting_rl_accept_address://接单设置
                 intent = new Intent(mSelf, HostFragmentActivity.class);
                 intent.putExtra("action_tag", "select_accept_address");
                startActivity(intent);
                break;

        }
    }


    /**
     * 清除APP缓存
     */
    private void clearAppCache() {
        // The cache is cleared only after the user confirms, and setCache runs right after so the
        // size label is up to date.
        DialogUtil.showDialog(mSelf, "", "确定要清除缓存吗？", "确定", "取消", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String value) {
                DataCleanManager.clearAllCache(mSelf);
                setCache();
            }

            @Override
            public void cancelClick() {
            }
        });
    }

    /**
     * 检查版本更新
     */
    public void checkVersion() {
        String[] mPerList = {"android.permission.WRITE_EXTERNAL_STORAGE"};

        // The update check runs directly here. onPermissionsGranted starts the same check with the
        // same argument.
        new ApkUpdateUtil(mSelf).checkUpdate(true);

    }


    /**
     * requestCode and perms are ignored, so granting any permission request from this activity
     * starts an update check.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        new ApkUpdateUtil(mSelf).checkUpdate(true);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The app-settings dialog appears only when a permission was permanently denied. Any other
        // denial passes without feedback.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .build()
                    .show();
        }
    }


}
