/*
 * Shows the signed-in user's portrait and lets them replace it with a new photo. A tap on the
 * header save text runs takePicture, which opens the camera screen with a fixed output file under
 * FILE_PATH. When the camera returns, onActivityResult recomputes that same path, checks that the
 * file decodes, and hands it to upFile. upFile posts the photo with the user fields from shared
 * preferences. On success the callback stores the returned relative path as "sp_portrait", reloads
 * the image view, and posts a RefreshUIEvent so other screens can refresh their portrait.
 */
package com.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.base.bean.EventBusEvent.RefreshUIEvent;
import com.base.bean.SimpleResultBeanStringCode;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.FileUtil;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PortraitSettingActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.portrait_setting_iv_portrait)
    ImageView mPortraitSettingIvPortrait;
    private PortraitSettingActivity mSelf;

    /**
     * Request code that onActivityResult matches, so results from other requests are ignored.
     * FILE_PATH must stay the same in takePicture and onActivityResult, because both derive the
     * photo file from it through FileUtil.getSaveFile.
     */
    private int PORTRAIT_SETTING = 205;
    //拍照的照片的存放目录
    private String FILE_PATH = "portrait";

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
        mHeaderTvTitle.setText("个人头像");
        mHeaderTvSave.setText("更换头像");

        // The stored value is a path relative to the base URL (upFile stores
        // "uploadFiles/uploadImgs/" plus the server's file name), so it is prefixed with the base
        // URL here.
        String spPortraitUrl = Constants.getBaseUrl(false) + SharePrefsUtil.getInstance().getString("sp_portrait");
        ImageUtil.loadPortrait(mSelf, spPortraitUrl, mPortraitSettingIvPortrait);
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                takePicture();
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePicture() {
        // The result intent is not read for the image location: onActivityResult rebuilds the same
        // path passed here and reads the file from there.
        Intent intent = new Intent(PortraitSettingActivity.this, CameraActivity.class);
        //这个路径是指定写文件的路径，而不是最后的图片的路径
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication(), FILE_PATH).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, PORTRAIT_SETTING);
    }


    /**
     * 获取到拍照返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是拍照的返回结果
        if (requestCode == PORTRAIT_SETTING && resultCode == Activity.RESULT_OK && data != null) {
            //获取到当前拍照的的结果图片的路径
            String filePath = FileUtil.getSaveFile(getApplicationContext(), FILE_PATH).getAbsolutePath();
            // The decode only checks that the camera left a readable image at the path. The Bitmap
            // is neither shown nor kept, and a null decode skips the upload without any message.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                //上传图片
                upFile(filePath);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param filePath 拍照照片在手机上的存储路径
     */
    private void upFile(String filePath) {
        // Non-cancelable, so the screen stays blocked until one of the two callbacks dismisses the
        // dialog.
        final AlertLoadingDialog loadingDialog = new AlertLoadingDialog(mSelf);
        loadingDialog.builder().setMsg("上传中").setCancelable(false).show();

        // User id, type and address travel as form fields. The photo is the single file part,
        // named "userProfile", and keys and files are paired by index in the two lists.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("userType", SharePrefsUtil.getInstance().getString("sp_userType"));
        map.put("address", SharePrefsUtil.getInstance().getString("sp_address"));
        List<File> files = new ArrayList<>();
        List<String> fileKeys = new ArrayList<>();
        fileKeys.add("userProfile");
        files.add(new File(filePath));

        VolleyUtils.postMixedData(mSelf, HttpUrls.EDIT_PERSONAL_INFO, fileKeys, files, map, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String response) {
                loadingDialog.dismiss();
                SimpleResultBeanStringCode resultBean = new Gson().fromJson(response, SimpleResultBeanStringCode.class);
                if (resultBean.result) {
                    if (resultBean.data != null) {
                        // Only a String data value is taken as the new file name. A successful
                        // result whose data is null or of another type leaves the portrait
                        // unchanged and shows no message.
                        if (resultBean.data instanceof String) {
                            //保存头像到本地数据SP中
                            String portrait = "uploadFiles/uploadImgs/" + resultBean.data.toString();
                            // For example, data "a.jpg" is stored as
                            // "uploadFiles/uploadImgs/a.jpg" and loaded from the base URL followed
                            // by that path.
                            SharePrefsUtil.getInstance().putString("sp_portrait", portrait);
                            //通知UI界面刷新头像图片
                            String spPortraitUrl = Constants.getBaseUrl(false) + portrait;
                            ImageUtil.loadPortrait(mSelf, spPortraitUrl, mPortraitSettingIvPortrait);
                            //发送事件，通知个人中心个人头像图片也刷新
                            EventBus.getDefault().post(new RefreshUIEvent("refresh_portrait"));
                        }
                    }
                } else {
                    // A false result shows the server's message; the loading dialog has already
                    // been dismissed above.
                    showMsg(resultBean.message);
                }
            }

            @Override
            public void onFailure(String tag, int code, String message) {
                loadingDialog.dismiss();
                showMsg(message);
            }
        });
    }
}
