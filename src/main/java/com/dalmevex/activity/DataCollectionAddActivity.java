/*
 * Records a field-work entry: the user types a name and work content, attaches photos from the
 * camera or the gallery, and submits them with the latest location address. Photo paths build up
 * in mCurrentImageFileList behind an add-tile placeholder at index 0. The grid adapter shows that
 * list and reports add and delete taps back through the MyClickListener callbacks. Picking starts
 * in takePic, leaves through startActivityForResult and returns in onActivityResult, which appends
 * a bean and redraws the grid. On commit, uploadData compresses each photo on a worker thread and
 * posts the files and form fields in one mixed request, while a location client started in
 * onCreate keeps mCurrentAddress current until onDestroy stops it.
 */
package com.dalmevex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.CompressUtil;
import com.google.gson.Gson;
import com.mymeeting.utils.PermissionUtil;
import com.mymeeting.utils.PromptMessage;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.adapter.DataCollectionAdapter;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.DataCollectionAddBean;
import com.valritra.app.bean.DataCollectionImageBean;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GeneratorUUID;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 外勤工作
 */
public class DataCollectionAddActivity extends BaseActivity implements DataCollectionAdapter.MyClickListener {

    /**
     * The view fields below are injected by ButterKnife.bind in onCreate, so they are null until
     * that call has run.
     */
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_back)
    TextView mHeaderTvBack;
    @BindView(R.id.header_iv_back)
    ImageView mHeaderIvBack;
    @BindView(R.id.data_collection_ed_name)
    EditTextWithDelAndClear mDataCollectionEdName;
    @BindView(R.id.data_collection_ed_content)
    EditTextWithDelAndClear mDataCollectionEdContent;
    @BindView(R.id.data_collection_rv_img)
    RecyclerView mDataCollectionRvImg;

    private DataCollectionAdapter mDataCollectionAdapter;
    /**
     * Self reference used as the Context and listener in dialogs, adapter setup, callbacks and the
     * worker thread.
     */
    private DataCollectionAddActivity mSelf;
    private List<String> mContentList = new ArrayList<>();
    /**
     * Path of the most recently compressed image; each pass of the upload loop overwrites it.
     */
    private String mFilePath;
    /**
     * When false, clearData and a failed upload delete mWorkRecordCameraImgFile; both choices in
     * the picker dialog set it to true.
     */
    private boolean mIsLocalImg;
    private Gson mGson = new Gson();
    /**
     * Beans behind the photo grid; index 0 is the placeholder added in initData, so real photos
     * start at index 1.
     */
    private List<DataCollectionImageBean> mCurrentImageFileList = new ArrayList<>();
    /**
     * Uri handed to the camera as EXTRA_OUTPUT; onActivityResult accepts a camera result only when
     * it is non-null.
     */
    private Uri mPictureCameraFileUri;
    //拍照生成的图片
    private File mWorkRecordCameraImgFile;
    private File mWorkRecordImgFile;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Request code for the gallery picker; the camera uses the literal 3, so the two values must
     * stay distinct.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;
    /**
     * Last compressed upload file, which clearData deletes.
     */
    private File mImgFile;

    /**
     * ButterKnife.bind must come before any view access, and mSelf must be set before initData
     * hands it to the layout manager and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_collection);
        ButterKnife.bind(this);
        mSelf = this;
        mHeaderTvTitle.setText("外勤工作");
        mHeaderIvBack.setVisibility(View.GONE);
        mHeaderTvBack.setText("取消");
        setStatusBarTextColor(true);
        initLocation();
        initData();
    }

    /**
     * Builds the three-column photo grid over mCurrentImageFileList and registers this activity
     * for the adapter's add and delete callbacks.
     */
    private void initData() {
        // Index 0 holds a placeholder with id 0 and no path, which stands for the add tile.
        // uploadData skips it when collecting files. Adapter positions count this placeholder.
        mCurrentImageFileList.add(new DataCollectionImageBean(0, null, null));
        mDataCollectionAdapter = new DataCollectionAdapter(R.layout.adapter_data_collection_item, mCurrentImageFileList);
        mDataCollectionRvImg.setLayoutManager(new GridLayoutManager(mSelf, 3));
        mDataCollectionRvImg.setAdapter(mDataCollectionAdapter);
        mDataCollectionAdapter.setMyClickListener(mSelf);
    }

    /**
     * Asks for confirmation before removing anything; the position comes from the adapter, which
     * counts the placeholder, so it can index the list directly.
     */
    private void deletePic(int postion) {
        DialogUtil.showDialog(mSelf, "提示", "是否要删除此图片", "确定", "取消", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void cancelClick() {

            }

            @Override
            public void confirmClick(String messageFlag) {
                // Later items shift down by one, so the whole grid is redrawn instead of a single
                // item.
                mCurrentImageFileList.remove(postion);
                mDataCollectionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by the adapter when the add tile is tapped.
     */
    @Override
    public void add() {
        takePic();
    }

    /**
     * Called by the adapter with the tapped photo's position.
     */
    @Override
    public void delete(int position) {
        deletePic(position);
    }

    /**
     * Latest address string from the location listener; it stays null until the first fix arrives
     * and is sent as-is with the upload.
     */
    private String mCurrentAddress;
    /**
     * 选择相片
     */
    private void takePic() {
        //询问选择照相功能还是本地图库
        DialogUtil.showDialog(mSelf, "提示", "请选择获取图片方式", "照相机", "手机相册", true, false, new DialogUtil.DialogUtilListeners() {
            // The dialog's cancel button is the album choice, so it opens the gallery picker.
            @Override
            public void cancelClick() {
                mIsLocalImg = true;
                openLocalPhoto();
            }

            // The confirm button is the camera choice.
            @Override
            public void confirmClick(String messageFlag) {
                mIsLocalImg = true;
                openCamera();
            }
        });
    }

    /**
     * Back removes temporary files before finishing; commit starts the upload.
     */
    @OnClick({R.id.header_ll_back, R.id.data_collection_bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                clearData();
                finish();
                break;
            case R.id.data_collection_bt_commit:
                uploadData();
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadData() {
        // fileNameList and fileList are filled in step so that each part name lines up with its
        // file. The loading dialog appears before validation, so every early return must dismiss
        // it.
        List fileNameList = new ArrayList();
        List fileList = new ArrayList();
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        /**
         * {@link AlertLoadingDialog 这个类就是加载弹出框}
         */
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();
        final String content = mDataCollectionEdContent.getText().toString().trim();
        final String name = mDataCollectionEdName.getText().toString().trim();
        // Content is checked before the name, so when both are empty only the content prompt is
        // shown.
        if (TextUtils.isEmpty(content)) {
            mLoadingDialog.dismiss();
            showMsg("请输入工作内容");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            mLoadingDialog.dismiss();
            showMsg("请输入老人姓名");
            return;
        }
        // Compression runs off the main thread; the error path posts its UI work back with
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    //跳过第一个占位项
                    for (int i = 1; i < mCurrentImageFileList.size(); i++) {
                        // Compresses the photo at index i into a file named from the current time
                        // in milliseconds. For a list holding the placeholder plus two photos, i
                        // runs 1 and 2, giving two files and two filePicture names.
                        mFilePath = CompressUtil.compressImg(mSelf, mCurrentImageFileList.get(i).path, System.currentTimeMillis() + ".jpg");
                        mImgFile = new File(mFilePath);
                        if (mImgFile != null) {
                            fileList.add(new File(mFilePath));
                        }
                        fileNameList.add("filePicture");
                    }
                } catch (Exception e) {
                    // Any compression failure aborts the whole upload: the dialog is dismissed,
                    // the exception message is shown and nothing is posted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.dismiss();
                            showMsg(e.getMessage());
                        }
                    });
                    return;
                }
                //翻转图片
                Collections.reverse(fileList);
                // Reversing only fileList keeps the name pairing valid because every entry in
                // fileNameList is the same name. userId and serviceCentre come from the preference
                // keys sp_id and sp_station_id.
                Map<String, Object> map = new HashMap<>();
                map.put("elderlyName", name);
                map.put("content", content);
                map.put("positions", mCurrentAddress);
                map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
                map.put("serviceCentre", SharePrefsUtil.getInstance().getString("sp_station_id"));
                // Sends the files and the field map as one mixed request with tag 2.
                VolleyUtils.postMixedData(mSelf, HttpUrls.DATA_COLLECTION_ADD, fileNameList,
                        fileList, map, 2, new VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String url, int tag, String response) {
                                mLoadingDialog.dismiss();
                                try {
                                    // An empty or unparsable body makes the parse or the result
                                    // access throw, which falls into the generic catch below.
                                    DataCollectionAddBean dataCollectionAddBean = mGson.fromJson(response, DataCollectionAddBean.class);
                                    if (dataCollectionAddBean.result) {
                                        // On success the record list is told to refresh, temporary
                                        // files are deleted and the screen finishes; the server
                                        // message is still shown afterwards.
                                        EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, "sada"));
                                        clearData();
                                        finish();
                                    } else {
                                        // On a false result the camera file is deleted only when
                                        // mIsLocalImg is false, and the reference is cleared
                                        // either way so clearData will not touch it later.
                                        if (mWorkRecordCameraImgFile != null) {
                                            if (!mIsLocalImg) {
                                                mWorkRecordCameraImgFile.delete();
                                            }
                                            mWorkRecordCameraImgFile = null;
                                        }
                                    }
                                    showMsg(dataCollectionAddBean.msg);
                                } catch (Exception e) {
                                    showMsg("数据异常请联系技术员");
                                }
                            }

                            @Override
                            public void onFailure(String url, int tag, String errorMessage) {
                                showMsg(errorMessage);
                                mLoadingDialog.dismiss();
                            }
                        });
            }
        }).start();
    }

    /**
     * 打开本地相册
     */
    private void openLocalPhoto() {
        // Below API 19 the generic GET_CONTENT picker is used. From 19 on the document picker is
        // used, with CATEGORY_OPENABLE so that only items that can be opened as streams are
        // offered.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent.setType("image/*"), REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Gathers only the permissions still missing and asks for them in one dialog; the camera
        // opens in this call only if both checks below pass at that moment.
        final List<String> permissionList = new ArrayList<>();
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if (permissionList.size() > 0) {
            String[] permissionArray = new String[permissionList.size()];
            permissionList.toArray(permissionArray);
            PermissionUtil.showPermissionGroupDialog(mSelf, permissionArray);
        }
        if (PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            // The photo is written to a JPEG with a random name at the external storage root, and
            // that File is kept so onActivityResult can read its path.
            String fileName = GeneratorUUID.getId() + ".jpg";
            mWorkRecordCameraImgFile = new File(Environment.getExternalStorageDirectory(), fileName);
            // Up to API 23 a plain file Uri is passed. Above that, a FileProvider content Uri with
            // the package name plus .provider as its authority is used, which needs a matching
            // provider entry in the manifest.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                mPictureCameraFileUri = Uri.fromFile(mWorkRecordCameraImgFile);
            } else {
                //兼容android7.0 使用共享文件的形式
                mPictureCameraFileUri = FileProvider.getUriForFile(mSelf, mSelf.getPackageName() + ".provider", mWorkRecordCameraImgFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("mime_type", "image/jpeg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureCameraFileUri);
            // Request code 3 matches the first case in onActivityResult.
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Both cases append to the grid only on RESULT_OK, so a cancelled camera or picker leaves the
     * list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //相机返回图片
            case 3:
                if (resultCode == RESULT_OK) {
                    if (mPictureCameraFileUri != null) {
                        // The new bean's id is the number of real photos before the add: with the
                        // placeholder and two photos, size() - 1 is 2, so the bean gets id 2 and
                        // sits at index 3.
                        mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, mWorkRecordCameraImgFile.getPath()));
                        mDataCollectionAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The picked Uri is turned into a filesystem path because the upload
                        // compresses images by path.
                        String imagePath = AppUtil.getRealPathFromUri(mSelf, data.getData());
                        mWorkRecordCameraImgFile = new File(imagePath);
                        // Points mWorkRecordCameraImgFile and mPictureCameraFileUri at the chosen
                        // gallery file, so later cleanup checks see this file rather than the last
                        // camera shot.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                            mPictureCameraFileUri = Uri.fromFile(mWorkRecordCameraImgFile);
                        } else {
                            //兼容android7.0 使用共享文件的形式
                            mPictureCameraFileUri = FileProvider.getUriForFile(mSelf, mSelf.getPackageName() + ".provider", mWorkRecordCameraImgFile);
                        }
                        if (data.getData() != null) {
                            mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, imagePath));
                            mDataCollectionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A null result intent is treated as a damaged image, and the user is
                        // asked to pick again.
                        Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }
            default:
                break;
        }
    }

    /**
     * Runs for each fix the client reports; only the address string is stored, in mCurrentAddress.
     */
    private BDAbstractLocationListener BDAblistener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double lat = bdLocation.getLatitude();
            double lon = bdLocation.getLongitude();
            mCurrentAddress = bdLocation.getAddrStr();
        }
    };

    private LocationClient client;
    private LocationClientOption mOption;

    /**
     * The client is configured and started right after the permission request, without waiting for
     * its result, and repeats fixes every 5000 ms.
     */
    private void initLocation() {
        requestLocationPermission();
        mOption = new LocationClientOption();
        // 设置定位模式
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        mOption.setCoorType("bd09ll");
        // 设置扫描间隔，单位是毫秒 当<1000(1s)时，定时定位无效
        int span = 5000;
        mOption.setScanSpan(span);
        // 设置是否需要地址信息，默认为无地址
        mOption.setIsNeedAddress(true);
        // 设置是否需要地址描述
        mOption.setIsNeedLocationDescribe(true);
        // 设置是否需要设备方向结果
        mOption.setNeedDeviceDirect(true);
        // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
        mOption.setLocationNotify(true);
        // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        mOption.setIgnoreKillProcess(true);
        // 设置是否收集CRASH信息，默认收集
        mOption.SetIgnoreCacheException(false);
        // 设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        mOption.setIsNeedLocationDescribe(true);
        // 设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        mOption.setIsNeedLocationPoiList(false);
        // 设置是否打开gps进行定位
        mOption.setOpenGps(true);
        // 设置是否需要海拔高度信息，默认不需要，即参数为false
        mOption.setIsNeedAltitude(false);
        // The listener is registered before start so that fixes are delivered from the first one.
        client = new LocationClient(this);
        client.setLocOption(mOption);
        client.registerLocationListener(BDAblistener);
        client.start();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // Only fine location is checked, and the dialog appears only when that permission is
        // missing.
        final List<String> permissionList = new ArrayList<>();
        if (!PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            String[] permissionArray = new String[permissionList.size()];
            permissionList.toArray(permissionArray);
            PermissionUtil.showPermissionGroupDialog(this, permissionArray);
        }
    }

    /**
     * Shows one toast for each denied permission; the request code is ignored and nothing is
     * retried.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                PromptMessage.displayToast(this, "请允许需要的权限");
            }
        }
    }

    /**
     * Deletes temporary files, then detaches the listener and stops the client if it is running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearData();
        if (BDAblistener != null) {
            client.unRegisterLocationListener(BDAblistener);
        }
        if (client != null && client.isStarted()) {
            client.stop();
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Deletes the camera capture when mIsLocalImg is false, and the last compressed upload
        // file. It runs on header back, on successful upload and in onDestroy, so it can run more
        // than once; File.delete on a missing file just returns false.
        if (mWorkRecordCameraImgFile != null && !mIsLocalImg) {
            mWorkRecordCameraImgFile.delete();
        }
        if (mImgFile != null) {
            mImgFile.delete();
        }
    }

    /**
     * super.onBackPressed finishes the screen first; unlike header back it does not call clearData
     * here and leaves that to onDestroy.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.e("ssss","物理返回");
        if(mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
    }
}
