/*
 * Shows the user's current avatar or background picture and replaces it with a new photo. An
 * "action_tag" of "personal_bg" selects background mode; any other value selects avatar mode, and
 * the mode decides the upload field name and the preference key. The header's save button checks
 * the camera and storage permissions, asking through a dialog when any is missing, then opens the
 * camera screen, which writes to a fixed file. On return the file is decoded to confirm it holds
 * an image, then uploaded as multipart data with the session fields. A successful upload stores
 * the new URL, reloads the picture, posts a refresh event and closes the screen.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EventBusEvent.RefreshUIEvent;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.FileUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人头像设置
 */
public class PortraitSettingActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.portrait_setting_iv_portrait)
    ImageView mPortraitSettingIvPortrait;
    /**
     * The stored URL shown when the screen opens.
     */
    private String mPicUrl;
    /**
     * Multipart field name for the upload, "backgroundImg" or "userProfile", set by the mode.
     */
    private String mFileType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_setting);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mSelf = this;
        String actionTag = getIntent().getStringExtra("action_tag");
        if ("personal_bg".equals(actionTag)) {
            mIsChangeBg = true;
            mHeaderTvTitle.setText("个人背景");
            mHeaderTvSave.setText("更换背景");
            mPicUrl = SharePrefsUtil.getInstance().getString("sp_userBg");
            mFileType = "backgroundImg";
        } else {
            mHeaderTvTitle.setText("个人头像");
            mHeaderTvSave.setText("更换头像");
            mPicUrl = SharePrefsUtil.getInstance().getString("sp_portrait");
            mFileType = "userProfile";
        }
        ImageUtil.loadPortrait(mSelf, mPicUrl, mPortraitSettingIvPortrait);
    }

    private PortraitSettingActivity mSelf;
    /**
     * False by default, meaning avatar mode; it picks which preference key receives the uploaded
     * URL.
     */
    private boolean mIsChangeBg;

    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                //判断相机及读写权限是否开启
                popPermissions(mPerms);
                break;
        }
    }

    /**
     * Request code for the camera screen, matched in onActivityResult.
     */
    private int PORTRAIT_SETTING = 205;
    /**
     * Request code passed to requestPermissions when the user agrees in the dialog.
     */
    public static final int ACCESS_CAMERA = 0x01;
    /**
     * All three must already be granted for the camera to open directly.
     */
    private String mPerms[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * If any permission is missing, an explanation dialog appears; confirm starts the system
     * request, while cancel leaves the screen as it is.
     */
    private void popPermissions(final String[] perms) {
        // check 这个权限[例如：拍摄、选择文件]是否已经有该权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            takePicture();
        } else {
            // 没有权限就去申请
            DialogUtil.showDialog(mSelf, "允许”示例应用“使用您的相机", "此功能需要您的相机，读写设备照片及文件的权限", "允许", "不允许", false, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {
                    // 第二个参数是被拒绝后再次申请该权限的解释
                    // 第三个参数是请求码
                    // 第四个参数是要申请的权限
                    EasyPermissions.requestPermissions(mSelf, "当前功能需要使用您的相机", ACCESS_CAMERA, perms);
                }

                @Override
                public void cancelClick() {

                }
            });
        }
    }

    private void takePicture() {
        Intent intent = new Intent(this, CameraActivity.class);
        // The output path is derived from FILE_PATH, and onActivityResult derives the same path,
        // so the two calls must use the same name.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication(), FILE_PATH).getAbsolutePath());
        intent.putExtra("contentType",
                "general");
        startActivityForResult(intent, PORTRAIT_SETTING);
    }

    /**
     * Initialized at construction, so takePicture can use it despite its position below.
     */
    private String FILE_PATH = "portrait";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a null intent skips the upload, although the image itself is read
        // from the file rather than the intent.
        if (requestCode == PORTRAIT_SETTING && resultCode == Activity.RESULT_OK && data != null) {
            String filePath = FileUtil.getSaveFile(getApplicationContext(), FILE_PATH).getAbsolutePath();
            // decodeFile returns null when the file is missing or is not a decodable image, and
            // then nothing is uploaded.
            if (BitmapFactory.decodeFile(filePath) != null) {
                upFile(filePath);
            }
        }
    }

    private void upFile(String filePath) {
        // The dialog cannot be cancelled and is dismissed in both callbacks.
        final AlertLoadingDialog loadingDialog = new AlertLoadingDialog(mSelf);
        loadingDialog.builder().setMsg("上传中").setCancelable(false).show();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        // Sends the stored user type as is, with no mapping.
        params.put("userType", SharePrefsUtil.getInstance().getString("sp_userType"));
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        List<File> files = new ArrayList<>();
        List<String> fileTypes = new ArrayList<>();
        // The field names and files are added in matching order, one entry each.
        fileTypes.add(mFileType);
        files.add(new File(filePath));
        VolleyUtils.postMixedData(mSelf, HttpUrls.EDIT_PERSONAL_INFO, fileTypes, files, params, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String response) {
                loadingDialog.dismiss();
                LogUtils.e("toxian", "头像：" + response);
                SimpleResultBeanStringCode result = new Gson().fromJson(response, SimpleResultBeanStringCode.class);
                if (result.result) {
                    // A success whose data is not a String changes nothing, and the screen stays
                    // open.
                    if (result.data != null && result.data instanceof String) {
                        String filePath = result.data.toString();
                        // Example: data "a.jpg" gives the base URL followed by
                        // "uploadFiles/uploadImgs/a.jpg".
                        String portraitUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + filePath;
                        // Background mode writes sp_userBg and avatar mode writes sp_portrait, the
                        // same keys initView reads.
                        SharePrefsUtil.getInstance().putString(mIsChangeBg ? "sp_userBg" : "sp_portrait", portraitUrl);
                        ImageUtil.loadPortrait(mSelf, portraitUrl, mPortraitSettingIvPortrait);
                        LogUtils.e("toxian", "头像：" + portraitUrl);
                        //通知刷新用户头像信息
                        EventBus.getDefault().post(new RefreshUIEvent("refresh_portrait"));
                        finish();
                    }
                } else {
                    // A refusal shows the server message and keeps the screen open for another
                    // try.
                    showMsg(result.message);
                }
            }

            @Override
            public void onFailure(String url, int tag, String error) {
                loadingDialog.dismiss();
                showMsg(error);
            }
        });
    }
}
