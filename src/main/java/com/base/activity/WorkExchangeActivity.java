/*
 * Builds and submits a work-exchange post made of a start time, one or more target employees, text
 * content and pictures. The target either comes fixed in the launching intent, or is picked from
 * an employee grid fetched from the server. That grid is filtered by the typed name, by a service
 * center chosen after an area selection, or by the stored station id. Pictures come from the
 * camera or the gallery and collect behind an add-button placeholder in mCurrentImageFileList.
 * uploadData checks the form, compresses the pictures on a worker thread, posts them with the
 * fields as one mixed request, and on success broadcasts a refresh event and closes.
 */
package com.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baidu.addressselected.AreaSelector;
import com.baidu.addressselected.OnSelectedResultListener;
import com.base.adapter.WorkExchangeEmployeeAdapter;
import com.base.bean.EventBusEvent.EventBusConfig;
import com.base.bean.EventBusEvent.RefreshRecordEvent;
import com.base.bean.ServiceCenterBean;
import com.base.utils.AppUtil;
import com.base.utils.CompressUtil;
import com.base.utils.PlaceSelectUtil;
import com.google.gson.Gson;
import com.manager.EmployeeBean;
import com.mymeeting.utils.PermissionUtil;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.adapter.DataCollectionAdapter;
import com.dalmevex.adapter.PopAdapter;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.DataCollectionImageBean;
import com.dalmevex.utils.DialogUtil;
import com.dalmevex.utils.GeneratorUUID;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.UIUtil;
import com.dalmevex.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.dalmevex.widget.EditTextWithDelAndClear;
import com.dalmevex.widget.MyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for both the picture grid adapter (add and delete) and the employee
 * grid adapter (check and uncheck), so those adapters change mCurrentImageFileList and
 * mExecutorList through this class.
 */
public class WorkExchangeActivity extends BaseActivity implements DataCollectionAdapter.MyClickListener, WorkExchangeEmployeeAdapter.ItemClickListener {
    /**
     * Request code for the gallery picker; camera shots use the literal code 3, and
     * onActivityResult tells the two results apart by these values.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.work_exchange_tv_time)
    TextView mWorkExchangeTvTime;
    @BindView(R.id.work_exchange_rv_people)
    RecyclerView mWorkExchangeRvPeople;
    @BindView(R.id.work_exchange_ed_content)
    EditTextWithDelAndClear mWorkExchangeEdContent;
    @BindView(R.id.work_exchange_rv_img)
    RecyclerView mWorkExchangeRvImg;
    @BindView(R.id.work_exchange_ed_name)
    EditText mWorkExchangeEdName;
    @BindView(R.id.work_exchange_iv_search)
    ImageView mWorkExchangeIvSearch;
    @BindView(R.id.work_exchange_ll_public)
    LinearLayout mWorkExchangeLLPublic;
    @BindView(R.id.work_exchange_tv_target)
    TextView mWorkExchangeTvTarget;
    /**
     * Hold the path and file of the last compressed picture; the upload loop rewrites them for
     * each picture.
     */
    private String mFilePath;
    private File mImgFile;
    private WorkExchangeActivity mSelf;
    private DataCollectionAdapter mDataCollectionAdapter;
    /**
     * Picture entries shown in the image grid; the camera and gallery results add to it, deletePic
     * removes from it, and the upload thread reads it.
     */
    private List<DataCollectionImageBean> mCurrentImageFileList = new ArrayList<>();
    /**
     * Set by openCamera before the camera starts; onActivityResult adds this file's path once the
     * capture returns RESULT_OK.
     */
    private File mWorkRecordCameraImgFile;
    private Uri mPictureCameraFileUri;
    private List<EmployeeBean.DataBean> mEmployeeList;
    private Gson mGson = new Gson();
    private WorkExchangeEmployeeAdapter mEmployeeAdapter;
    /**
     * Set only when launched with isManage, where it becomes the sole executor.
     */
    private String mTargetId;
    /**
     * Trimmed post text; it becomes a single space when empty, so a picture-only post still sends
     * some content.
     */
    private String mContent;
    /**
     * Filled only outside the isManage route, where it is sent as userId in every employee query.
     */
    private String mCurrentUserId;
    /**
     * Ids of the checked employees, joined with commas as executor on upload. Every
     * getEmployeeList call clears it, because that call rebuilds the grid with nothing checked.
     */
    private List<String> mExecutorList = new ArrayList<>();
    /**
     * Time passed in the intent extra sp_time, shown trimmed in the time view.
     */
    private String mSelectedTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_exchange);
        // Binding must come before initView, because initView and initData use the bound views at
        // once.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setStatusBarTextColor(true);
        mHeaderTvTitle.setText("工作交流");
        mHeaderTvSave.setText("发布");
        // Must be set before initData, which hands mSelf to listeners, adapters and requests.
        mSelf=this;
        initData();
    }

    private void initData() {
        //判断是发布还是联系人跳转
        boolean isManage = getIntent().getBooleanExtra("isManage", false);
        mSelectedTime = getIntent().getStringExtra("sp_time");
        if (mSelectedTime!=null) {
            // Drops the last three characters, so 10:15:00 shows as 10:15; uploadData later
            // appends :00 again. The passed value needs at least three characters.
            mWorkExchangeTvTime.setText(mSelectedTime.substring(0, mSelectedTime.length() - 3));
        }
        if(isManage){
            String name = getIntent().getStringExtra("sp_user_name");
            mTargetId = getIntent().getStringExtra("sp_id");
            mWorkExchangeTvTarget.setText(name);
            mWorkExchangeTvTarget.setVisibility(View.VISIBLE);
            mWorkExchangeLLPublic.setVisibility(View.GONE);
            // The fixed target is the only executor; getEmployeeList is never called on this
            // route, so nothing clears it.
            mExecutorList.add(mTargetId);
        }else {
            mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
            // The first load filters by the stored station id; later searches pass null and rely
            // on the typed name and the chosen center instead.
            getEmployeeList(SharePrefsUtil.getInstance().getString("sp_station_id"));
            mWorkExchangeEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Any editor action reruns the search with the current name text. The keyboard
                    // is hidden only for the search action, and returning false leaves the default
                    // editor handling in place.
                    getEmployeeList(null);
                    if(actionId == EditorInfo.IME_ACTION_SEARCH ){
                        UIUtil.hideKeyboard(mSelf);
                    }
                    return false;
                }
            });
            mWorkExchangeEdName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The search icon shows only while the name field is empty.
                    if (charSequence.length() > 0) {
                        mWorkExchangeIvSearch.setVisibility(View.GONE);
                    } else {
                        mWorkExchangeIvSearch.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        // Index 0 holds a placeholder entry with no path, which stands for the add button.
        // uploadData skips it when compressing, so every later entry must be a real image.
        mCurrentImageFileList.add(new DataCollectionImageBean(0, null, null));
        mDataCollectionAdapter = new DataCollectionAdapter(R.layout.adapter_data_collection_item, mCurrentImageFileList);
        // Three-column grid; with mSelf as listener, taps on the placeholder reach add and delete
        // taps reach delete.
        mWorkExchangeRvImg.setLayoutManager(new GridLayoutManager(mSelf, 3));
        mWorkExchangeRvImg.setAdapter(mDataCollectionAdapter);
        mDataCollectionAdapter.setMyClickListener(mSelf);
    }

    @OnClick({R.id.header_ll_back, R.id.work_exchange_tv_time, R.id.work_exchange_tv_location, R.id.work_exchange_bt_commit, R.id.work_exchange_ll_center, R.id.header_tv_save})
    public void onViewClicked(View view) {
        // The bottom commit button and the header save text both run the same uploadData.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.work_exchange_tv_time:
                // The picked time string replaces the time view text; uploadData later requires it
                // and sends it as start_time with :00 appended.
                PlaceSelectUtil.initTimePicker(mSelf, mWorkExchangeTvTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        mWorkExchangeTvTime.setText("" + time);
                    }
                },null);

                break;
            case R.id.work_exchange_tv_location:
                new AreaSelector(mSelf).setOnSelectedResultListener(new OnSelectedResultListener() {
                    @Override
                    public void SelectedData(String province, String city, String country, String street) {
                        // Joins the non-empty parts with slashes after removing the province
                        // suffix 省. For example, province A省, city B, empty country and street C
                        // give A/B/C.
                        String s = "";
                        if (province != null) {
                            s = province.replaceAll("省", "");
                        }
                        if (!TextUtils.isEmpty(city)) {
                            s += "/" + city;
                        }
                        if (!TextUtils.isEmpty(country)) {
                            s += "/" + country;
                        }
                        if (!TextUtils.isEmpty(street)) {
                            s += "/" + street;
                        }
                        mWorkExchangeTvLocation.setText(s);
                    }

                    @Override
                    public void Commit() {
                        // On confirm, the shown location text is sent as CITYS to look up the
                        // service centers of that area.
                        getCenterList(mWorkExchangeTvLocation.getText().toString());
                    }
                }).build().showSelector();
                break;
            case R.id.work_exchange_bt_commit:
                uploadData();
                break;
            case R.id.header_tv_save:
                uploadData();
                break;
            case R.id.work_exchange_ll_center:
                // The flag is true only after a center lookup returned at least one station, so
                // before any lookup or after an empty one the user gets the message instead.
                if (mIsGetCenterData) {
                    mWorkExchangeLvCenter.setVisibility(View.VISIBLE);
                } else {
                    showMsg("当前地区暂无服务中心，请更改地区再试");
                }
                break;
        }
    }

    @Override
    public void add() {
        // The placeholder's tap starts the camera-or-gallery choice.
        takePic();
    }


    @Override
    public void delete(int position) {
        deletePic(position);
    }

    private void takePic() {
        // The confirm button opens the camera and the cancel button opens the gallery, so both
        // buttons lead to a source.
        DialogUtil.showDialog(mSelf, "提示", "请选择获取图片方式", "照相机", "手机相册", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String Message) {
                openCamera();
            }

            @Override
            public void cancelClick() {
                openLocalPhoto();
            }
        });
    }

    private void deletePic(final int postion) {
        DialogUtil.showDialog(mSelf, "提示", "是否要删除此图片", "确定", "取消", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String Message) {
                // The position is the adapter index into mCurrentImageFileList, and the entry is
                // removed only after the user confirms.
                mCurrentImageFileList.remove(postion);
                mDataCollectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancelClick() {
            }
        });

    }


    // 从本地相册获取图片
    private void openLocalPhoto() {
        // ACTION_OPEN_DOCUMENT exists from API 19, so older systems use ACTION_GET_CONTENT; both
        // return under REQUEST_PICK_IMAGE.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    // 照相机拍照获取相片
    private void openCamera() {
        // Collects only the missing permissions and asks for them all in one dialog.
        List<String> permissionGroup = new ArrayList<>();
        if (!PermissionUtil.checkPermission(mSelf, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionGroup.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }

        if (!PermissionUtil.checkPermission(mSelf, "android.permission.CAMERA")) {
            permissionGroup.add("android.permission.CAMERA");
        }
        if (permissionGroup.size() > 0) {
            String[] permissions = new String[permissionGroup.size()];
            PermissionUtil.showPermissionGroupDialog(mSelf,
                    permissionGroup.toArray(permissions));
        }
        // Checks again after the dialog and returns if either permission is still missing, so the
        // camera starts only on a later call once both are granted.
        if (!PermissionUtil.checkPermission(mSelf, "android.permission.WRITE_EXTERNAL_STORAGE") || !PermissionUtil.checkPermission(mSelf, "android.permission.CAMERA")) {
            return;
        }
        String fileName = GeneratorUUID.getId() + ".jpg";
        // A UUID-named file in the external storage root; the camera writes its output here.
        mWorkRecordCameraImgFile = new File(Environment.getExternalStorageDirectory(), fileName);
        // Up to API 23 a file URI is passed; above that a FileProvider content URI with the
        // authority of the package name plus .provider is used instead.
        if (Build.VERSION.SDK_INT <= 23) {
            mPictureCameraFileUri = Uri.fromFile(mWorkRecordCameraImgFile);
        } else {
            mPictureCameraFileUri = FileProvider.getUriForFile(mSelf, mSelf.getPackageName() + ".provider", mWorkRecordCameraImgFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("mime_type", "image/jpeg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureCameraFileUri);
        // Request code 3 marks a camera result in onActivityResult.
        startActivityForResult(intent, 3);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 3:
                if (resultCode == RESULT_OK) {
                    if (mPictureCameraFileUri != null) {
                        // The id is the list size before the add, minus one. With only the
                        // placeholder, size 1 gives id 0, and the next picture gets id 1, so ids
                        // count real pictures from 0.
                        mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, mWorkRecordCameraImgFile.getPath()));
                        mDataCollectionAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data != null) {
                    // The returned URI is turned into a file path, since the list stores paths and
                    // the upload compresses from paths.
                    String picturePath = AppUtil.getRealPathFromUri(this, data.getData());
                    Uri selectedImage = data.getData();
                    if (selectedImage == null) {
                        return;
                    }
                    mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, picturePath));
                    mDataCollectionAdapter.notifyDataSetChanged();
                } else {
                    // No result intent means no picture, so the user is asked to pick again.
                    Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                }

        }

    }

    public void getEmployeeList(String serviceCentreId) {
        // Any earlier checks are dropped, because the grid is rebuilt with a fresh adapter below.
        mExecutorList.clear();
        Map<String, String> params = new HashMap<>();

        // Name and center come from the views and are sent only when non-empty. For example,
        // typing abc with no center chosen and a null id sends userId and userName only.
        String name = mWorkExchangeEdName.getText().toString().trim();
        String serviceCentre = mWorkExchangeTvCenter.getText().toString().trim();
        params.put("userId", mCurrentUserId);
        if (!TextUtils.isEmpty(name)) {
            params.put("userName", name);
        }
        if (!TextUtils.isEmpty(serviceCentre)) {
            params.put("serviceCentre", serviceCentre);
        }
        if (!TextUtils.isEmpty(serviceCentreId)) {
            params.put("serviceCentreId", serviceCentreId);
        }

        // POST with task id 1; the results arrive through the listener below.
        VolleyUtils.stringRequest(
                mSelf,
                HttpUrls.EMPLOYEE_LIST,
                params,
                Request.Method.POST,
                1,
                new VolleyUtils.OnDownDataCompletedListener() {

                    @Override
                    public void onResponse(final String TAG, int taskID, final String jsonArrary) {
                        LogUtils.e("ssss", "结果：" + jsonArrary);
                        EmployeeBean employeeBean = mGson.fromJson(jsonArrary, EmployeeBean.class);
                        if (employeeBean != null) {
                            if (employeeBean.result) {
                                mEmployeeList = employeeBean.data;
                                // A non-null list rebuilds the two-column grid with a new adapter
                                // and mSelf as check listener. A null list shows the no-data
                                // message and only refreshes any old adapter.
                                if (mEmployeeList != null && mEmployeeList.size() >= 0) {
                                    mEmployeeAdapter = new WorkExchangeEmployeeAdapter(mSelf, mEmployeeList);
                                    mWorkExchangeRvPeople.setLayoutManager(new GridLayoutManager(mSelf, 2));
                                    mWorkExchangeRvPeople.setAdapter(mEmployeeAdapter);
                                    mEmployeeAdapter.setClickListener(mSelf);
                                } else {
                                    showMsg("没有相关数据，请检查搜索条件是否有误");
                                    if (mEmployeeAdapter != null) {
                                        mEmployeeAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // When the server reports failure, its own message is shown.
                                showMsg(employeeBean.msg);
                            }
                        } else {
                            showMsg("数据获取出错");
                        }
                    }

                    @Override
                    public void onFailure(String TAG, int taskID, String msg) {
                        showMsg(msg);
                    }
                }
        );
    }

    /**
     * Tells the center row whether a lookup produced any stations; getCenterList keeps it.
     */
    private boolean mIsGetCenterData;
    @BindView(R.id.work_exchange_lv_center)
    MyListView mWorkExchangeLvCenter;
    @BindView(R.id.work_exchange_tv_center)
    TextView mWorkExchangeTvCenter;
    @BindView(R.id.work_exchange_tv_location)
    TextView mWorkExchangeTvLocation;

    public void getCenterList(String citys) {
        Map<String, String> map = new HashMap<>();
        // CITYS is sent only when a location string was given.
        if (citys != null) {
            map.put("CITYS", citys);
        }
        // Reset before the request, so a failed or empty lookup leaves the center row showing the
        // no-center message.
        mIsGetCenterData = false;
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onFailure(String TAG, int taskID, String msg) {
                mIsGetCenterData = false;
                showMsg(msg);
            }

            @Override
            public void onResponse(final String TAG, int taskID, final String jsonArrary) {
                ServiceCenterBean serviceCenterBean = mGson.fromJson(jsonArrary, ServiceCenterBean.class);
                if (serviceCenterBean == null || serviceCenterBean.stationList == null) {
                    showMsg("数据获取出错");
                    return;
                }
                final List<String> list = new ArrayList<>();
                // The displayed items are the STATION_ADDRESS values in server order.
                for (int i = 0; i < serviceCenterBean.stationList.size(); i++) {
                    list.add(serviceCenterBean.stationList.get(i).STATION_ADDRESS);
                }
                // The flag turns true only for a non-empty list, while the list view is made
                // visible either way.
                if (list.size() > 0) {
                    mIsGetCenterData = true;
                }
                PopAdapter popAdapter = new PopAdapter(mSelf, list, R.layout.item_pop_spanner);
                mWorkExchangeLvCenter.setAdapter(popAdapter);
                mWorkExchangeLvCenter.setVisibility(View.VISIBLE);
                mWorkExchangeLvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking a station fills the center view, hides the list and reruns the
                        // employee search, which sends that text as serviceCentre and clears
                        // mExecutorList.
                        mWorkExchangeTvCenter.setText(list.get(position));
                        mWorkExchangeLvCenter.setVisibility(View.GONE);
                        getEmployeeList(null);
                    }
                });
            }
        });
    }

    private void uploadData() {
        mContent = mWorkExchangeEdContent.getText().toString().trim();
        final String time = mWorkExchangeTvTime.getText().toString().trim();
        // A size of one or less means only the add placeholder is present, so text or at least one
        // picture is required.
        if (TextUtils.isEmpty(mContent) && mCurrentImageFileList.size() <= 1) {
            showMsg("请填写交流内容或添加图片");
            return;
        }
        if (TextUtils.isEmpty(mContent)) {
            // The single-space fallback lets a post with pictures but no text pass as content.
            mContent = " ";
        }
        if (TextUtils.isEmpty(time)) {
            showMsg("请选择开始时间");
            return;
        }
        if (mExecutorList.size() == 0) {
            showMsg("请选择工作交流对象");
            return;
        }
        // Parallel lists for the mixed request: one form field name per picture file.
        final List<String> fileNameList = new ArrayList<>();
        final List<File> fileList = new ArrayList<>();
        // Non-cancelable progress dialog; it is dismissed on compression failure, on the server
        // response or on request failure.
        final AlertLoadingDialog mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();

        // Compression runs off the UI thread; the request is then also started from this worker
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                try {

                    // 跳过列表首位的添加按钮占位项
                    for (int i = 1; i < mCurrentImageFileList.size(); i++) {
                        // Each picture is compressed into a new file named after the current
                        // millisecond plus .jpg, and that file is what gets sent.
                        mFilePath = CompressUtil.compressImg(mSelf, mCurrentImageFileList.get(i).path, System.currentTimeMillis() + ".jpg");
                        mImgFile = new File(mFilePath);
                        if (mImgFile != null) {
                            fileList.add(new File(mFilePath));
                        }
                        // Every entry gets the same field name pictureFile, so reversing only the
                        // file list keeps the two lists paired.
                        fileNameList.add("pictureFile");
                    }
                    //逆序
                    Collections.reverse(fileList);
                } catch (Exception e) {
                    // On any compression error the dialog is closed on the UI thread and the
                    // message is shown, and no request is sent.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.dismiss();
                            showMsg(e.getMessage());
                        }
                    });
                    return;
                }
                Map<String, String> params = new HashMap<>();
                String s = "";
                for (String executor : mExecutorList) {
                    // Builds a leading comma and then strips it: ids 7 and 9 give ,7,9 and then
                    // 7,9. The earlier size check ensures at least one id.
                    s += "," + executor;
                }
                params.put("executor", s.substring(1));
                params.put("content_arrangement", mContent);
                params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
                params.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
                params.put("plan_type", "taskArrangement");
                // The time view holds hours and minutes, so seconds are appended: 10:15 is sent as
                // 10:15:00.
                params.put("start_time", time + ":00");
                // Multipart POST of the compressed files plus the form fields, with task id 2.
                VolleyUtils.postMixedData(mSelf, HttpUrls.WORK_PLAN_ADD, fileNameList, fileList, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String TAG, int taskID, String jsonArrary) {
                        mLoadingDialog.dismiss();
                        // Success is judged by the body containing :true, as in "result":true; any
                        // other body counts as failure.
                        if (jsonArrary.contains(":true")) {
                            // Tells subscribers to reload the daily record list before this screen
                            // closes.
                            EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, "sada"));
                            showMsg("发布成功");
                            finish();
                        }else {
                            showMsg("发布失败，请稍后再试");
                        }

                    }

                    @Override
                    public void onFailure(String TAG, int taskID, String msg) {
                        // On network or server failure the message is shown and the dialog closed,
                        // and the form stays open for another try.
                        showMsg(msg);
                        mLoadingDialog.dismiss();
                    }

                });
            }
        }).start();

    }

    @Override
    public void onItemClickListener(String userId, boolean isChecked) {
        // A check appends the id and an uncheck removes one matching occurrence, keeping
        // mExecutorList in step with the grid.
        if (isChecked) {
            mExecutorList.add(userId);
        } else {
            mExecutorList.remove(userId);
        }
    }
}
