/*
 * Lets the user photograph a document for one service recipient, preview or discard the photo, and
 * upload it with a title and remark as a multipart request. The recipient's id and name arrive as
 * intent extras. openCamera writes the capture to a file on external storage, onActivityResult
 * shows it, and uploadData compresses it on a worker thread before posting.
 * mWorkRecordCameraImgFile is the shared state: null means no photo, and the delete button and a
 * rejected upload both remove the file. clearData also deletes the compressed copy and runs on
 * cancel, on success and in onDestroy.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.utils.CompressUtil;
import com.google.gson.Gson;
import com.mymeeting.utils.PermissionUtil;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.DataCollectionAddBean;
import com.valritra.app.utils.GeneratorUUID;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerFileUploadActivity extends BaseActivity {

    @BindView(R.id.customer_file_tv_name)
    TextView mCustomerFileTvName;
    @BindView(R.id.customer_file_ed_title)
    EditTextWithDelAndClear mCustomerFileEdTitle;
    @BindView(R.id.customer_file_ed_remark)
    EditTextWithDelAndClear mCustomerFileEdRemark;
    @BindView(R.id.header_iv_back)
    ImageView mHeaderIvBack;
    @BindView(R.id.header_tv_back)
    TextView mHeaderTvBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.customer_file_iv_result)
    ImageView mCustomerFileIvResult;
    @BindView(R.id.customer_file_iv_add)
    ImageView mCustomerFileIvAdd;
    @BindView(R.id.customer_file_iv_delete)
    ImageView mCustomerFileIvDelete;
    /**
     * The activity itself, used as the context inside the anonymous thread and callback classes.
     */
    private CustomerFileUploadActivity mSelf;
    private String mCustomerName;
    private String mCustomerId;
    private Gson mGson = new Gson();
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Uri given to the camera in openCamera and read back in onActivityResult to show the preview.
     */
    private Uri mPictureCameraFileUri;
    /**
     * Full-size capture file, set each time the camera is launched and set back to null when the
     * photo is discarded.
     */
    private File mWorkRecordCameraImgFile;
    /**
     * Compressed copy made during upload, kept so clearData can remove it.
     */
    private File mImgFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_file_upload);
        ButterKnife.bind(this);
        mSelf = this;
        mHeaderTvTitle.setText("综合档案上传");
        mHeaderIvBack.setVisibility(View.GONE);
        mHeaderTvBack.setText("取消");
        // sp_id identifies the recipient and is sent as target_users on upload; sp_user_name is
        // only displayed.
        mCustomerId = getIntent().getStringExtra("sp_id");
        mCustomerName = getIntent().getStringExtra("sp_user_name");
        mCustomerFileTvName.setText("服务对象：" + mCustomerName);
    }

    @OnClick({R.id.customer_file_bt_commit, R.id.customer_file_iv_add, R.id.header_ll_back, R.id.customer_file_iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_file_bt_commit:
                uploadData();
                break;
            // Discards the photo: it deletes the file, hides the preview and puts the add button
            // back in place of the delete button. The buttons are reset even if no file exists.
            case R.id.customer_file_iv_delete:
                if (mWorkRecordCameraImgFile != null) {
                    mWorkRecordCameraImgFile.delete();
                    mWorkRecordCameraImgFile = null;
                    mCustomerFileIvResult.setVisibility(View.GONE);
                }
                mCustomerFileIvAdd.setVisibility(View.VISIBLE);
                mCustomerFileIvDelete.setVisibility(View.GONE);
                break;
            case R.id.customer_file_iv_add:
                openCamera();
                break;
            // Cancel removes any captured and compressed files before closing.
            case R.id.header_ll_back:
                clearData();
                finish();
                break;
        }
    }

    /**
     * 数据上传
     */
    private void uploadData() {
        List<String> fileNameList = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        //显示加载框
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        LogUtils.e("ssss", "show");
        mLoadingDialog.show();
        //表单数据
        final String title = mCustomerFileEdTitle.getText().toString().trim();
        final String remark = mCustomerFileEdRemark.getText().toString().trim();
        //检测
        if (TextUtils.isEmpty(title)) {
            mLoadingDialog.dismiss();
            showMsg("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            mLoadingDialog.dismiss();
            showMsg("请输入老人姓名");
            return;
        }
        // Compression and the request run off the main thread; title and remark are final copies
        // taken beforehand.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                try {
                    // With no photo, outPutPath stays null and fileList stays empty, so the
                    // request carries the form fields without a file.
                    String outPutPath = null;
                    //检测是否存在图片
                    if (mWorkRecordCameraImgFile != null) {
                        //压缩图片
                        outPutPath = CompressUtil.compressImg(mSelf, mWorkRecordCameraImgFile.getPath(), System.currentTimeMillis() + ".jpg");
                        // The compressed file is named after the current time in milliseconds and
                        // recorded in mImgFile so clearData can delete it later.
                        mImgFile = new File(outPutPath);
                    }
                    //检测图片是否压缩成功
                    if (outPutPath != null) {
                        fileList.add(new File(outPutPath));
                    } else {
                        LogUtils.e("ssss", "压缩图片出错");
                    }
                    fileNameList.add("file_picture");
                } catch (Exception e) {
                    // A failure while compressing dismisses the dialog and the request is not
                    // sent.
                    mLoadingDialog.dismiss();
                    showMsg(e.getMessage());
                    return;
                }
                // Station and user ids come from shared preferences, and target_users is the
                // recipient id from the intent.
                Map<String, Object> params = new HashMap<>();
                params.put("file_title", title);
                params.put("remarks", remark);
                params.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
                params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
                params.put("target_users", mCustomerId);

                VolleyUtils.postMixedData(mSelf, HttpUrls.CONTRACT_UPLOAD, fileNameList, fileList, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestCode, int responseCode, String responseStr) {
                        mLoadingDialog.dismiss();
                        //解析json数据
                        DataCollectionAddBean bean = mGson.fromJson(responseStr, DataCollectionAddBean.class);
                        // On success the temporary files are removed and the screen closes. On a
                        // rejected upload the photo is discarded and the add button shown again,
                        // so a retry needs a new picture. The server's msg is shown either way.
                        if (bean.result) {
                            //清空缓存并关闭页面
                            clearData();
                            finish();
                        } else {
                            //删除图片
                            if (mWorkRecordCameraImgFile != null) {
                                mWorkRecordCameraImgFile.delete();
                                mWorkRecordCameraImgFile = null;
                                mCustomerFileIvResult.setVisibility(View.GONE);
                            }
                            mCustomerFileIvAdd.setVisibility(View.VISIBLE);
                            mCustomerFileIvDelete.setVisibility(View.GONE);
                        }
                        showMsg(bean.msg);
                    }

                    @Override
                    public void onFailure(String requestCode, int responseCode, String errorStr) {
                        // On a transport failure the photo and form stay as they were, so the user
                        // can submit again.
                        showMsg(errorStr);
                        mLoadingDialog.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * 拍照获取响应的照片
     */
    private void openCamera() {
        // Collects whichever of storage and camera permission is missing and asks for them
        // together.
        List<String> mPermissionList = new ArrayList<>();

        //检测SD卡权限
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        //检测相机权限
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            mPermissionList.add(Manifest.permission.CAMERA);
        }
        //检测是否授权
        if (mPermissionList.size() > 0) {
            String[] permissions = new String[mPermissionList.size()];
            mPermissionList.toArray(permissions);
            PermissionUtil.showPermissionGroupDialog(mSelf, permissions);
        }
        //授权以后拍照
        if (PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            String id = GeneratorUUID.getId() + ".jpg";//随机id
            // The capture goes to a random name at the external storage root.
            mWorkRecordCameraImgFile = new File(Environment.getExternalStorageDirectory(), id);//创建存储图片文件路径
            // Up to API 23 a plain file Uri is used. Newer versions get a content Uri from the
            // FileProvider registered under the package name plus .provider, since a file Uri
            // cannot be passed to the camera app there.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                //  Android7.0以下直接使用文件Uri,以上使用FileProvider获取Uri
                mPictureCameraFileUri = Uri.fromFile(mWorkRecordCameraImgFile);
            } else {
                mPictureCameraFileUri = FileProvider.getUriForFile(mSelf, mSelf.getPackageName() + ".provider", mWorkRecordCameraImgFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("mime_type", "image/jpeg");
            // EXTRA_OUTPUT makes the camera write the full image to that Uri, and request code 3
            // ties the result to onActivityResult.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureCameraFileUri);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机获取
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (mPictureCameraFileUri != null) {
                mCustomerFileIvDelete.setVisibility(View.VISIBLE);
                mCustomerFileIvAdd.setVisibility(View.GONE);
                mCustomerFileIvResult.setImageURI(mPictureCameraFileUri);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the temporary image files whenever the screen is destroyed, including after a
        // finish that already deleted them; in that case File.delete just returns false.
        clearData();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // The files are deleted, but the fields keep their values.
        if (mWorkRecordCameraImgFile != null) {
            mWorkRecordCameraImgFile.delete();
        }
        if (mImgFile != null) {
            mImgFile.delete();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.e("ssss", "物理返回");
        // Dismisses the upload dialog if one was created; the temporary files are removed later in
        // onDestroy.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
