/*
 * Lets a user compose and publish a work-communication entry (text, photos from the camera or
 * gallery, a start time and one or more recipients), then uploads it as a multipart request. In
 * normal mode the recipients come from an employee list fetched for the user's station, narrowed
 * by a name search or by a service centre picked after choosing a region. In manage mode, set by
 * the "isManage" extra, the single recipient comes from the intent and the search UI is hidden.
 * Chosen recipient ids live in mExecutorMap, which every employee-list reload clears, and photos
 * live in mCurrentImageFileList behind a fixed add tile at index 0. On success it posts a
 * RefreshRecordEvent on EventBus and finishes.
 */
package com.valritra.app.activity;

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

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.DataCollectionAdapter;
import com.valritra.app.adapter.PopAdapter;
import com.valritra.app.adapter.WorkExchangeEmployeeAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.DataCollectionImageBean;
import com.valritra.app.bean.EmployeeBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.CompressUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GeneratorUUID;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.utils.addressselected.AreaSelector;
import com.valritra.app.utils.addressselected.OnSelectedResultListener;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;
import com.valritra.app.view.MyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for two adapters: add and delete come from the photo grid, and
 * onItemClickListener comes from the employee grid's selection toggles.
 */
public class WorkExchangeActivity extends BaseActivity implements DataCollectionAdapter.MyClickListener, WorkExchangeEmployeeAdapter.ItemClickListener {

    /**
     * Request code for the gallery pick; the camera uses the literal 3, and onActivityResult tells
     * the two apart by these values.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;
    private WorkExchangeActivity mSelf;

    /**
     * Created in openCamera and read again in onActivityResult, so it must hold the same file
     * until the camera returns.
     */
    private File mWorkRecordCameraImgFile;
    private DataCollectionAdapter mDataCollectionAdapter;
    /**
     * Backs the photo grid adapter directly, so every add or remove here must be followed by
     * notifyDataSetChanged.
     */
    private List<DataCollectionImageBean> mCurrentImageFileList = new ArrayList<>();
    private Uri mPictureCameraFileUri;
    private WorkExchangeEmployeeAdapter mEmployeeAdapter;
    /**
     * True only after the latest getCenterList response held at least one station; it decides
     * whether tapping the centre row opens the list or shows a message.
     */
    private boolean mIsGetCenterData;
    private Gson mGson = new Gson();
    private List<EmployeeBean.DataBean> mEmployeeList;
    private String mCurrentUserId;
    private String mSelectedTime;
    /**
     * Used as a set of recipient ids, with each id as both key and value; uploadData joins the
     * values into the "executor" parameter.
     */
    private Map<String, String> mExecutorMap = new HashMap<>();
    private String mTargetId;

    private String idlist;
    private File mImgFile;
    private String mFilePath;
    private String mContent;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.work_exchange_tv_center)
    TextView mWorkExchangeTvCenter;
    @BindView(R.id.work_exchange_lv_center)
    MyListView mWorkExchangeLvCenter;
    @BindView(R.id.work_exchange_ed_name)
    EditText mWorkExchangeEdName;
    @BindView(R.id.work_exchange_iv_search)
    ImageView mWorkExchangeIvSearch;
    @BindView(R.id.work_exchange_ll_search)
    LinearLayout mWorkExchangeLLSearch;
    @BindView(R.id.work_exchange_rv_people)
    RecyclerView mWorkExchangeRvPeople;
    @BindView(R.id.work_exchange_ed_content)
    EditTextWithDelAndClear mWorkExchangeEdContent;
    @BindView(R.id.work_exchange_rv_img)
    RecyclerView mWorkExchangeRvImg;
    @BindView(R.id.work_exchange_ll_public)
    LinearLayout mWorkExchangeLLPublic;
    @BindView(R.id.work_exchange_tv_time)
    TextView mWorkExchangeTvTime;
    @BindView(R.id.work_exchange_tv_target)
    TextView mWorkExchangeTvTarget;
    @BindView(R.id.work_exchange_tv_location)
    TextView mWorkExchangeTvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_exchange);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setStatusBarTextColor(true);
        mHeaderTvTitle.setText("工作交流");
        mHeaderTvSave.setText("发布");
        mSelf = this;
        initData();
    }

    private void initData() {
        // Without the extra this defaults to false, which gives the searchable employee list.
        boolean isManage = getIntent().getBooleanExtra("isManage", false);
        mSelectedTime = getIntent().getStringExtra("sp_time");
        if (mSelectedTime != null) {
            // Drops the last three characters, turning an "hh:mm:ss" ending into "hh:mm";
            // uploadData later appends ":00" to whatever the time view shows.
            mWorkExchangeTvTime.setText(mSelectedTime.substring(0, mSelectedTime.length() - 3));
        }
        if (isManage) {
            String targetName = getIntent().getStringExtra("sp_user_name");
            mTargetId = getIntent().getStringExtra("sp_id");
            mWorkExchangeTvTarget.setText(targetName);
            mWorkExchangeTvTarget.setVisibility(View.VISIBLE);
            mWorkExchangeLLPublic.setVisibility(View.GONE);
            mWorkExchangeLLSearch.setVisibility(View.GONE);
            mWorkExchangeLLPublic.setVisibility(View.GONE);
            // No employee list is shown in this mode, so the target is preselected here to pass
            // the recipient check in uploadData.
            mExecutorMap.put(mTargetId, mTargetId);
        } else {
            // Must be read before getEmployeeList, because that request sends mCurrentUserId as
            // "userId".
            mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
            // The first load filters by the user's own station id, sent as "serviceCentreId";
            // later reloads pass null and rely on the name and centre text instead.
            getEmployeeList(SharePrefsUtil.getInstance().getString("sp_station_id"));

            mWorkExchangeEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Any editor action, not only search, reloads the list with the current name
                    // text, which also clears the chosen recipients.
                    getEmployeeList(null);
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        UIUtil.hideKeyboard(mSelf);
                    }
                    // Returning false leaves the default handling of the action in place.
                    return false;
                }
            });

            mWorkExchangeEdName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The search icon is shown only while the name field is empty.
                    if (s.length() > 0) {
                        mWorkExchangeIvSearch.setVisibility(View.GONE);
                    } else {
                        mWorkExchangeIvSearch.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // The first entry is the add-button placeholder, with no path. Real images are appended
        // after it, and upload skips index 0 on that basis, so it must stay first.
        mCurrentImageFileList.add(new DataCollectionImageBean(0, null, null));
        // The adapter shares mCurrentImageFileList, so later changes to the list show up after a
        // notify.
        mDataCollectionAdapter = new DataCollectionAdapter(R.layout.adapter_data_collection_item, mCurrentImageFileList);
        // Three photo tiles per row.
        mWorkExchangeRvImg.setLayoutManager(new GridLayoutManager(mSelf, 3));
        mWorkExchangeRvImg.setAdapter(mDataCollectionAdapter);
        mDataCollectionAdapter.setMyClickListener(this);
    }


    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.work_exchange_bt_commit, R.id.work_exchange_ll_center, R.id.work_exchange_tv_location, R.id.work_exchange_tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
            case R.id.work_exchange_bt_commit:
                uploadData();
                break;
            case R.id.work_exchange_ll_center:
                // The centre list only has content after a region was committed and the server
                // returned at least one station.
                if (mIsGetCenterData) {
                    mWorkExchangeLvCenter.setVisibility(View.VISIBLE);
                } else {
                    showMsg("当前地区暂无服务中心，请更改地区再试");
                }
                break;
            case R.id.work_exchange_tv_location:
                AreaSelector mSelector = new AreaSelector(mSelf);
                mSelector.setOnSelectedResultListener(new OnSelectedResultListener() {
                    @Override
                    public void SelectedData(String provinceName, String cityName, String countyName, String streetName) {
                        String address = "";
                        //去掉“省”字
                        if (provinceName != null) {
                            // Removes every "省" from the province; for example province "X省" with
                            // city "Y" and no county or street gives "X/Y".
                            address = provinceName.replaceAll("省", "");
                        }
                        if (!TextUtils.isEmpty(cityName)) {
                            address = address + "/" + cityName;
                        }
                        if (!TextUtils.isEmpty(countyName)) {
                            address = address + "/" + countyName;
                        }
                        if (!TextUtils.isEmpty(streetName)) {
                            address = address + "/" + streetName;
                        }
                        mWorkExchangeTvLocation.setText(address);
                    }

                    @Override
                    public void Commit() {
                        // Commit runs after SelectedData has written the address, so the
                        // slash-joined text is sent as the city filter.
                        getCenterList(mWorkExchangeTvLocation.getText().toString());
                    }
                });
                mSelector.build().showSelector();
                break;
            case R.id.work_exchange_tv_time:
                // The picker shows its choice in the time view, which uploadData reads back as the
                // start time.
                PlaceSelectUtil.initTimePicker(mSelf, mWorkExchangeTvTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        mWorkExchangeTvTime.setText(time + "");
                    }
                }, null);
                break;
        }
    }

    @Override
    public void add() {
        // Tapping the add tile opens the choice between camera and gallery.
        takePic();
    }

    @Override
    public void delete(int position) {
        // The position comes from the adapter and is used as a list index after confirmation.
        deletePic(position);
    }

    /**
     * 拍照或手机相册
     */
    private void takePic() {
        // The confirm button opens the camera and the cancel button opens the gallery, so both
        // choices go through the same dialog.
        DialogUtil.showDialog(mSelf, "提示", "请选择获取图片方式", "照相机", "手机相册", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String name) {
                openCamera();
            }

            @Override
            public void cancelClick() {
                openLocalPhoto();
            }
        });
    }

    /**
     * 删除
     */
    private void deletePic(final int position) {
        DialogUtil.showDialog(mSelf, "提示", "是否要删除此图片", "确定", "取消", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String name) {
                // Removes the entry at the adapter position; the grid is redrawn in full
                // afterwards.
                mCurrentImageFileList.remove(position);
                mDataCollectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancelClick() {

            }
        });

    }

    /**
     * 打开本地相册
     */
    private void openLocalPhoto() {
        // Below API 19 it uses ACTION_GET_CONTENT; from 19 on it uses ACTION_OPEN_DOCUMENT limited
        // to openable images.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * 照相
     */
    private void openCamera() {
        String id = GeneratorUUID.getId();
        String fileName = id + ".jpg";
        // A fresh UUID-based name in the external storage root, so each shot gets its own file.
        mWorkRecordCameraImgFile = new File(Environment.getExternalStorageDirectory(), fileName);
        // Up to API 23 a plain file Uri is passed; above that the Uri comes from the FileProvider
        // with authority "<package>.provider", which must be declared for this package.
        if (Build.VERSION.SDK_INT <= 23) {
            // 从文件中创建uri
            mPictureCameraFileUri = Uri.fromFile(mWorkRecordCameraImgFile);
        } else {
            //兼容android7.0 使用共享文件的形式
            mPictureCameraFileUri = FileProvider.getUriForFile(mSelf, mSelf.getPackageName() + ".provider", mWorkRecordCameraImgFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("mime_type", "image/jpeg");//获取jpeg格式的照片
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureCameraFileUri);
        // The camera writes the photo to EXTRA_OUTPUT, so onActivityResult reads
        // mWorkRecordCameraImgFile rather than the returned intent.
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath;
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK && mPictureCameraFileUri != null) {
                    // The first constructor argument is size minus one, which counts the real
                    // images before this one: with the tile alone, size 1 gives 0, and with the
                    // tile plus two images, size 3 gives 2.
                    mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, mWorkRecordCameraImgFile.getPath()));
                    mDataCollectionAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The path is resolved before checking the Uri, but an entry is added only
                        // when the intent carries one; a null intent shows a toast instead.
                        filePath = AppUtil.getRealPathFromUri(this, data.getData());
                        if (data.getData() != null) {
                            mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, filePath));
                            mDataCollectionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    /**
     * Loads employees with the current name and centre text as filters and rebuilds the recipient
     * grid; centerId is sent only when non-empty.
     */
    public void getEmployeeList(String centerId) {
        // Any reload drops every chosen recipient, matching the new, unselected grid built below.
        mExecutorMap.clear();
        Map<String, String> employeeMap = new HashMap<>();
        String userName = mWorkExchangeEdName.getText().toString().trim();
        String serviceCentre = mWorkExchangeTvCenter.getText().toString().trim();
        employeeMap.put("userId", mCurrentUserId);
        if (!TextUtils.isEmpty(userName)) {
            employeeMap.put("userName", userName);
        }
        if (!TextUtils.isEmpty(serviceCentre)) {
            employeeMap.put("serviceCentre", serviceCentre);
        }
        if (!TextUtils.isEmpty(centerId)) {
            employeeMap.put("serviceCentreId", centerId);
        }
        // Sent as a POST with request code 1; the result arrives through the listener below.
        VolleyUtils.stringRequest(mSelf, HttpUrls.EMPLOYEE_LIST, employeeMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String tag, int requestCode, String response) {
                LogUtils.e("ssss", "结果：" + response);
                // A failed parse with a null result falls through to the generic error message.
                EmployeeBean employeeBean = mGson.fromJson(response, EmployeeBean.class);
                if (employeeBean != null) {
                    if (employeeBean.result) {
                        mEmployeeList = employeeBean.data;
                        if (mEmployeeList == null || mEmployeeList.size() < 0) {
                            showMsg("没有相关数据，请检查搜索条件是否有误");
                            if (mEmployeeAdapter != null) {
                                mEmployeeAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // A new adapter and a two-column layout are set on each successful load,
                        // so the grid always matches the cleared mExecutorMap.
                        mEmployeeAdapter = new WorkExchangeEmployeeAdapter(mSelf, mEmployeeList);
                        mWorkExchangeRvPeople.setLayoutManager(new GridLayoutManager(mSelf, 2));
                        mWorkExchangeRvPeople.setAdapter(mEmployeeAdapter);
                        mEmployeeAdapter.setClickListener(mSelf);
                    } else {
                        showMsg(employeeBean.msg);
                    }
                } else {
                    showMsg("数据获取出错");
                }
            }

            @Override
            public void onFailure(String tag, int requestCode, String error) {
                showMsg(error);
            }
        });
    }

    /**
     * Fetches service centres for the chosen region and fills the dropdown list; picking one
     * reloads the employees.
     */
    public void getCenterList(String cityName) {
        Map<String, String> centerMap = new HashMap<>();
        if (cityName != null) {
            // The key "CITYS" receives the whole slash-joined region text from the location view.
            centerMap.put("CITYS", cityName);
        }
        // Reset before the request, so until a response arrives, tapping the centre row shows the
        // no-centre message.
        mIsGetCenterData = false;
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, centerMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int requestCode, String response) {
                ServiceCenterBean centerBean = mGson.fromJson(response, ServiceCenterBean.class);
                if (centerBean == null || centerBean.stationList == null) {
                    showMsg("数据获取出错");
                    return;
                }
                final List<String> centerNameList = new ArrayList<>();
                for (int i = 0; i < centerBean.stationList.size(); i++) {
                    // Only each station's STATION_ADDRESS is kept; it becomes both the list label
                    // and the centre filter text.
                    centerNameList.add(centerBean.stationList.get(i).STATION_ADDRESS);
                }
                if (centerNameList.size() > 0) {
                    mIsGetCenterData = true;
                }
                PopAdapter popAdapter = new PopAdapter(mSelf, centerNameList, R.layout.item_pop_spanner);
                mWorkExchangeLvCenter.setAdapter(popAdapter);
                // The list is shown at once, even when the response held no stations.
                mWorkExchangeLvCenter.setVisibility(View.VISIBLE);
                mWorkExchangeLvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        mWorkExchangeTvCenter.setText(centerNameList.get(i));
                        mWorkExchangeLvCenter.setVisibility(View.GONE);
                        // The chosen address is now in the centre view, so this reload filters by
                        // it as "serviceCentre".
                        getEmployeeList(null);
                    }
                });


            }

            @Override
            public void onFailure(String tag, int requestCode, String error) {
                mIsGetCenterData = false;
                showMsg(error);
            }
        });
    }

    @Override
    public void onItemClickListener(String id, boolean isSelected) {
        if (isSelected) {
            mExecutorMap.put(id, id);
        } else {
            mExecutorMap.remove(id);
        }
    }

    /**
     * Checks the form, then compresses the photos on a worker thread and posts everything to
     * WORK_PLAN_ADD behind a loading dialog that cannot be cancelled.
     */
    private void uploadData() {
        mContent = mWorkExchangeEdContent.getText().toString().trim();
        String selectTime = mWorkExchangeTvTime.getText().toString().trim();
        // Index 0 is always the add tile, so a list of one holds no image.
        if (TextUtils.isEmpty(mContent) && mCurrentImageFileList.size() <= 1) {
            showMsg("请填写交流内容或添加图片");
            return;
        } else if (TextUtils.isEmpty(mContent)) {
            // With images but no text, a single space is sent, so content_arrangement is never
            // empty.
            mContent = " ";
        }
        if (TextUtils.isEmpty(selectTime)) {
            showMsg("请选择开始时间");
            return;
        }
        // Run last, after the content and time checks; this guarantees at least one id when the
        // executor string is built.
        if (mExecutorMap.size() == 0) {
            showMsg("请选择工作交流对象");
            return;
        }
        final List<String> fileNameList = new ArrayList<>();
        final List<File> fileList = new ArrayList<>();
        // 创建对象
        final AlertLoadingDialog mLoadingDialog = new AlertLoadingDialog(mSelf);
        // 设置数据
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        // 显示
        mLoadingDialog.show();
        // Compression runs off the main thread; dialog and message calls from the catch block go
        // back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //组装图片
                try {
                    //跳过首位的添加按钮
                    String currentFileName;
                    // Starts at 1 so the add tile is never compressed or uploaded.
                    for (int i = 1; i < mCurrentImageFileList.size(); i++) {
                        // The output name uses the current milliseconds, giving each compressed
                        // copy a time-based name.
                        currentFileName = System.currentTimeMillis() + ".jpg";
                        mFilePath = CompressUtil.compressImg(mSelf, mCurrentImageFileList.get(i).path, currentFileName);
                        mImgFile = new File(mFilePath);
                        if (mImgFile != null) {
                            fileList.add(new File(mFilePath));
                        }
                        // Each file gets the same part name "pictureFile", kept parallel to
                        // fileList.
                        fileNameList.add("pictureFile");
                    }
                    //照片反转一下
                    Collections.reverse(fileList);
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.dismiss();
                            // If compression throws, nothing is sent and the dialog is dismissed,
                            // leaving the form open for another try.
                            showMsg(e.getMessage());
                        }
                    });
                    return;
                }

                // 参数列表
                Map<String, String> params = new HashMap<>();
                String uuids = "";
                for (String key : mExecutorMap.keySet()) {
                    // Each id gets a leading comma, so ids a and b give ",a,b" and substring(1)
                    // below turns it into "a,b".
                    uuids = uuids + "," + mExecutorMap.get(key);
                }
                params.put("executor", uuids.substring(1));
                params.put("content_arrangement", mContent);
                params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
                params.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
                params.put("plan_type", "taskArrangement");
                // The shown "hh:mm" value gets ":00" appended to form a full hh:mm:ss time.
                params.put("start_time", selectTime + ":00");

                // Sent as a multipart request with code 2, pairing each file in fileList with the
                // name at the same index in fileNameList.
                VolleyUtils.postMixedData(mSelf, HttpUrls.WORK_PLAN_ADD, fileNameList, fileList, params, 2, new VolleyUtils.OnDownDataCompletedListener() {

                    @Override
                    public void onResponse(String tag, int requestCode, String response) {
                        mLoadingDialog.dismiss();
                        // Success is judged by the raw text containing ":true", not by parsing the
                        // JSON.
                        if (response.contains(":true")) {
                            // Lets the daily record list refresh itself before this screen closes.
                            EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, "sada"));
                            showMsg("发布成功");
                            finish();
                        } else {
                            showMsg("发布失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(String tag, int requestCode, String error) {
                        showMsg(error);
                        mLoadingDialog.dismiss();
                    }
                });
            }
        }).start();
    }
}
