/*
 * Lets a staff member record a work entry: it searches resident customers on the server, filters
 * them by the sex checkboxes and shows them in a two-column grid whose items open a detail screen.
 * The user types content, picks up to nine photos through PictureSelector (with drag-to-reorder in
 * a four-column grid) and submits them as one multipart request. mCurrentRecordType chooses
 * between the outdoor and the kitchen endpoint and parameter set. A Baidu LocationClient keeps
 * overwriting mCurrentAddress, which is sent with the upload. onCreate wires location first, then
 * fires the first customer search, then builds the photo grid and the result launcher, and finally
 * applies the record type implied by the saved duty.
 */
package com.valritra.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.utils.MediaUtils;
import com.valritra.app.R;
import com.valritra.app.adapter.CustomerListAdapter;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.bean.DataCollectionAddBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.FullyGridLayoutManager;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 新增工作记录
 */
public class AddWorkRecordActivity extends BaseActivity implements CustomerListAdapter.ItemClickListener {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.add_record_ed_name)
    EditText mAddRecordEdName;
    @BindView(R.id.add_record_rv_elder)
    RecyclerView mAddRecordRvElder;
    /**
     * Together with the woman checkbox this forms an exclusive sex filter. Checking one unchecks
     * the other, and with both unchecked the full search result is shown.
     */
    @BindView(R.id.add_record_cb_man)
    CheckBox mAddRecordCbMan;
    @BindView(R.id.add_record_cb_woman)
    CheckBox mAddRecordCbWoman;
    @BindView(R.id.add_record_ed_target_name)
    EditText mAddRecordEdTargetName;
    @BindView(R.id.add_record_ed_content)
    EditText mAddRecordEdContent;
    @BindView(R.id.add_record_rv_img)
    RecyclerView mRecyclerView;
    /**
     * Kitchen-type selector. It is visible only in kitchen mode, and tapping it opens the popup
     * that fills mSelectedKitchenId and mSelectedKitchenName.
     */
    @BindView(R.id.add_record_tv_kitchen_type)
    TextView mAddRecordTvKitchenType;
    @BindView(R.id.add_record_rg_record_type)
    RadioGroup mAddRecordRgRecordType;
    @BindView(R.id.add_record_rb_outdoor_record)
    RadioButton mAddRecordRbOutdoorRecord;
    @BindView(R.id.add_record_rb_kitchen_record)
    RadioButton mAddRecordRbKitchenRecord;
    /**
     * Tip text whose visibility is always toggled together with the kitchen-type selector.
     */
    @BindView(R.id.add_record_tv_tips)
    TextView mAddRecordTvTips;
    //客户列表数据模型
    private List<CustomerListBean.DataBean> mCustomerListBean;
    //客户列表数据集
    private List<String> mContentList = new ArrayList<>();
    //基于谷歌的json解析库
    private Gson mGson = new Gson();
    //检索条件
    private Map<String, String> mSearchParams = new HashMap<>();
    //工作站id
    private String mStationId;
    /**
     * Upload progress dialog, kept in a field so onBackPressed can dismiss it; customer searches
     * use their own local dialog instead.
     */
    private AlertLoadingDialog mLoadingDialog;
    //通过ActivityResultLauncher返回结果
    private static final int LAUNCHER_RESULT = 3;
    /**
     * Its data list is the one uploadData reads the photos from, and it is reordered in place by
     * the drag callback.
     */
    private GridImageAdapter mAdapter;//图片适配器
    private ItemTouchHelper mItemTouchHelper;//图片拖动排序
    /**
     * Passed to the adapter as its select limit and to the picker; the long-press drag rule and
     * the full-replace branch of analyticalSelectResults both compare against this value of 9.
     */
    private int maxSelectNum = 9;//图片最大选择数量
    private int maxSelectVideoNum = 1;//视频最大选择数量
    /**
     * Backing list given to the photo adapter; initView refills it from the saved state bundle.
     */
    private final List<LocalMedia> mData = new ArrayList<>();
    private GlideEngine imageEngine = GlideEngine.createGlideEngine();//图片加载引擎
    private Uri mPictureCameraFileUri;//图片uri
    private File mWorkRecordCameraImgFile;
    private File mImgFile;
    /**
     * Null until the first location callback, then replaced on every fix; sent as "positions"
     * (outdoor) or "position" (kitchen).
     */
    private String mCurrentAddress;//定位的地址信息
    private ActivityResultLauncher<Intent> launcherResult;
    /**
     * Chooses the branch in forSelectResult; with the default of LAUNCHER_RESULT the picker result
     * comes back through launcherResult.
     */
    private int resultMode = LAUNCHER_RESULT;// 结果返回方式
    private final static int ACTIVITY_RESULT = 1;
    private final static int CALLBACK_RESULT = 2;
    private AddWorkRecordActivity mSelf;
    private static String TAG = AddWorkRecordActivity.class.getSimpleName();
    //是否保存系统相机拍摄到的图片
    private boolean mIsSaveCameraPic;
    //存储厨师记录类型
    private ArrayList<String> mKitChenTypeList;
    /**
     * Maps a kitchen-type display name to the id sent as typeId; filled in initData.
     */
    private HashMap<String, String> mKitChenTypeMap;
    private String mSelectedKitchenId;//选择的厨师记录类型id
    private String mSelectedKitchenName;//选择的厨师记录类型名称
    //默认为户外记录类型
    private static String RECORD_TYPE_OUTDOOR = "record_type_outdoor";
    private static String RECORD_TYPE_KITCHEN = "record_type_kitchen";
    /**
     * Read by uploadData to pick the endpoint, the parameters and the file key; changed only by
     * initEven and the radio-group listener.
     */
    private String mCurrentRecordType = RECORD_TYPE_OUTDOOR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work_record);
        ButterKnife.bind(this);
        // Read once here and reused as stationId in every customer search.
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mSelf = this;
        mHeaderTvTitle.setText("记录工作");
        mHeaderTvSave.setText("批量上传");
        setStatusBarTextColor(true);
        // Location starts before the search and the photo grid so an address has the most time to
        // arrive before the user submits.
        initLocation();
        initTargetInfo();
        initView(savedInstanceState);
        initEven();
        // Read after setup and consulted only when an upload succeeds, to decide whether camera
        // originals are deleted.
        mIsSaveCameraPic = SharePrefsUtil.getInstance().getBoolean("sp_is_save_picture");
    }

    private void initEven() {
        String duty = SharePrefsUtil.getInstance().getString("sp_duty");
        //如果是厨师，自动选择厨房记录类型，反之为户外记录类型
        if (duty != null) {
            // A substring match, so any duty text that contains 厨师 switches to kitchen mode. The
            // radio listener is not registered yet, so the visibility changes and the type are set
            // by hand here.
            if (duty.contains("厨师")) {
                mAddRecordRbKitchenRecord.setChecked(true);
                mAddRecordTvKitchenType.setVisibility(View.VISIBLE);
                mAddRecordTvTips.setVisibility(View.VISIBLE);
                mCurrentRecordType = RECORD_TYPE_KITCHEN;
            }
        }
        // From now on the radio group alone keeps the tip, the selector visibility and
        // mCurrentRecordType in step.
        mAddRecordRgRecordType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.add_record_rb_outdoor_record:
                        mAddRecordTvTips.setVisibility(View.GONE);
                        mAddRecordTvKitchenType.setVisibility(View.GONE);
                        mCurrentRecordType = RECORD_TYPE_OUTDOOR;
                        break;
                    case R.id.add_record_rb_kitchen_record:
                        mAddRecordTvKitchenType.setVisibility(View.VISIBLE);
                        mAddRecordTvTips.setVisibility(View.VISIBLE);
                        mCurrentRecordType = RECORD_TYPE_KITCHEN;
                        break;
                }
            }
        });
    }


    /**
     * 初始化目标对象的相关信息
     */
    private void initTargetInfo() {
        // Only the keyboard search action triggers a query; other editor actions are passed on by
        // returning false.
        mAddRecordEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key on the keyboard reruns the query and hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getCustomerList();
                    UIUtil.hideKeyboard(mSelf);
                    return true;
                }
                return false;
            }
        });
        // Initial load with an empty name, which returns every resident customer of the station.
        getCustomerList();
        //男性
        mAddRecordCbMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Searches on every toggle, including the programmatic uncheck below. For example,
                // if woman is checked and the user checks man, this search runs while both are
                // checked, then unchecking woman fires a second search with only man checked.
                getCustomerList();
                if (isChecked) {
                    mAddRecordCbWoman.setChecked(false);
                }
            }
        });
        //女性
        mAddRecordCbWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getCustomerList();
                if (isChecked) {
                    mAddRecordCbMan.setChecked(false);
                }
            }
        });
    }

    /**
     * One ButterKnife handler for back, batch upload, submit and the kitchen-type selector.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.add_record_bt_commit, R.id.add_record_tv_kitchen_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                Intent intent = new Intent(mSelf, BatchUploadPatrolRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.add_record_bt_commit:
                uploadData();
                break;
            case R.id.add_record_tv_kitchen_type:
                // The popup lists mKitChenTypeList in display order. The chosen name is turned
                // into its id through mKitChenTypeMap, and both are kept for uploadData.
                PopUtil.showSelectPop(mAddRecordTvKitchenType, mSelf, "请选择厨房记录类型", mKitChenTypeList, new PopUtil.PopListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSelected(String value) {
                        mSelectedKitchenId = mKitChenTypeMap.get(value);
                        mSelectedKitchenName = value;
                    }
                });
                break;
        }
    }

    /**
     * 查询客户信息
     */
    private void getCustomerList() {
        // Rebuilds the POST parameters from scratch each time so a cleared name field drops the
        // elderlyName filter.
        mSearchParams.clear();
        String mSearchText = mAddRecordEdName.getText().toString().trim();
        // The previous result list is emptied before the new request; it is replaced wholesale
        // when the response arrives.
        if (mCustomerListBean != null) {
            mCustomerListBean.clear();
        }
        mSearchParams.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        mSearchParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        // The name filter is added only when text was entered.
        if (!TextUtils.isEmpty(mSearchText)) {
            mSearchParams.put("elderlyName", mSearchText);
        }
        // Fixed filters: only customers of the resident type with status "enter" at this user's
        // station.
        mSearchParams.put("elderlyType", "入住老人");
        mSearchParams.put("accessStatus", "enter");
        mSearchParams.put("stationId", mStationId);
        // Each search gets its own dialog, which is dismissed in both the success and the failure
        // callback.
        AlertLoadingDialog loadingDialog = new AlertLoadingDialog(mSelf);
        loadingDialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int reqType, String resultStr) {
                loadingDialog.dismiss();
                CustomerListBean customerListBean = mGson.fromJson(resultStr, CustomerListBean.class);
                // When the result flag is false nothing is redrawn, so the list cleared above
                // stays empty.
                if (customerListBean.result) {
                    mCustomerListBean = new ArrayList<>();
                    // Sex filtering is done on the client. Only man checked keeps SEX "男", only
                    // woman checked keeps "女", and neither or both keeps the server list as is.
                    if (mAddRecordCbMan.isChecked() && !mAddRecordCbWoman.isChecked()) {
                        for (int i = 0; i < customerListBean.data.size(); i++) {
                            if ("男".equals(customerListBean.data.get(i).SEX)) {
                                mCustomerListBean.add(customerListBean.data.get(i));
                            }

                        }
                    } else if (!mAddRecordCbMan.isChecked() && mAddRecordCbWoman.isChecked()) {
                        for (int i = 0; i < customerListBean.data.size(); i++) {
                            if ("女".equals(customerListBean.data.get(i).SEX)) {
                                mCustomerListBean.add(customerListBean.data.get(i));
                            }
                        }
                    } else {
                        mCustomerListBean = customerListBean.data;
                    }
                    // A new adapter and layout manager are set on each response. The adapter's
                    // click positions index into mCustomerListBean, so it must be built on this
                    // exact list.
                    CustomerListAdapter adapter = new CustomerListAdapter(mSelf, mCustomerListBean, false);
                    adapter.setClickListener(mSelf);
                    mAddRecordRvElder.setLayoutManager(new GridLayoutManager(mSelf, 2));
                    mAddRecordRvElder.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(String tag, int reqType, String resultStr) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClickListener(int position, String data) {
        // The position refers to the filtered list currently shown, not to the raw server list.
        getCustomerDetail(mCustomerListBean.get(position).ELDERUSER_ID);
    }

    /**
     * 获取老人信息
     */
    private void getCustomerDetail(String userId) {
        // GET request to appElderuser/{id}; the id travels in the path, so the parameter map stays
        // empty.
        String url = Constants.getBaseUrl(false) + "appElderuser/" + userId;
        HashMap<String, Object> params = new HashMap<>();
        VolleyUtils.postRequest(mSelf, url, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int reqType, String resultStr) {
                AgedDetail detail = new Gson().fromJson(resultStr, AgedDetail.class);
                if (detail.code == 200) {
                    // Resident categories open NursingRecordActivity with the raw JSON. Any other
                    // category first stores the scan time, the JSON and the id in preferences,
                    // then opens ServiceMainActivity.
                    if (detail.data.CATEGORY.equals("入住老人") | detail.data.CATEGORY.equals("入住用户")) {
                        //入住用户
                        Intent intent = new Intent(mSelf, NursingRecordActivity.class);
                        intent.putExtra("AgedDetail", resultStr);
                        startActivity(intent);
                    } else {
                        SharePrefsUtil.getInstance().putLong("scan_time", System.currentTimeMillis());
                        SharePrefsUtil.getInstance().putString("age_detail", resultStr);
                        SharePrefsUtil.getInstance().putString("age_id", detail.data.ELDERUSER_ID);
                        Intent intent = new Intent(mSelf, ServiceMainActivity.class);
                        intent.putExtra("AgedDetail", resultStr);
                        startActivity(intent);
                    }
                } else {
                    // A non-200 code means no record was found and only a toast is shown.
                    Toast.makeText(mSelf, "没找到相关老人资料", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String tag, int reqType, String resultStr) {
                // A network failure is only logged; the user gets no feedback.
                LogUtils.e("ssss", "获取老人信息失败：" + resultStr);
            }
        });
    }

    /**
     * 上传数据
     */

    private void uploadData() {
        String url = "";
        List<String> keys = new ArrayList<>();
        List<File> fileArrays = new ArrayList<>();
        String postKey = "filePicture";
        String content = mAddRecordEdContent.getText().toString().trim();
        String targetName = mAddRecordEdTargetName.getText().toString().trim();
        // Content is the one field required for both record types.
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入工作内容");
            return;
        }
        if (RECORD_TYPE_KITCHEN.equals(mCurrentRecordType) & TextUtils.isEmpty(mCurrentRecordType)) {
            showMsg("请选择记录类型");
            return;
        }
        // A blank target name becomes "建档客户" for kitchen records and stays empty for outdoor
        // records.
        if (TextUtils.isEmpty(targetName)) {
            if (RECORD_TYPE_KITCHEN.equals(mCurrentRecordType)) {
                targetName = "建档客户";
            } else {
                targetName = "";
            }
        }
        Map<String, Object> params = new HashMap<>();
        // The adapter's list in its current drag order; the success callback later walks this same
        // list to delete camera files.
        List<LocalMedia> list = mAdapter.getData();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        // Outdoor records go to DATA_COLLECTION_ADD. Photos are optional and each is sent under
        // "filePicture", using the compressed file when it exists and the original path otherwise.
        // keys and fileArrays stay parallel, one key per file.
        if (RECORD_TYPE_OUTDOOR.equals(mCurrentRecordType)) {
            url = HttpUrls.DATA_COLLECTION_ADD;
            for (int i = 0; i < list.size(); i++) {
                fileArrays.add(list.get(i).getCompressPath() == null ? new File(list.get(i).getRealPath()) : new File(list.get(i).getCompressPath()));
                keys.add(postKey);
            }
            params.put("elderlyName", targetName);
            params.put("content", content);
            params.put("positions", mCurrentAddress);
            params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("serviceCentre", SharePrefsUtil.getInstance().getString("sp_station_id"));
        } else {
            // Kitchen records need a chosen type and at least one photo. The empty-photo dialog
            // has no-op buttons and only blocks the submit.
            url = HttpUrls.KITCHEN_RECORD_ADD;
            if (mSelectedKitchenName == null) {
                showMsg("请选择记录类型");
                return;
            }
            if (list.size() == 0) {
                DialogUtil.showDialog(mSelf, "提示", "请先拍摄照片", "确定", "取消", false, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {

                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                return;
            }
            params.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
            params.put("stationName", SharePrefsUtil.getInstance().getString("sp_station_name"));
            params.put("serviceUserName", targetName);
            params.put("typeId", mSelectedKitchenId);
            params.put("typeName", mSelectedKitchenName);
            params.put("upUserId", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("upUserName", SharePrefsUtil.getInstance().getString("sp_user_name"));
            params.put("content", content);
            params.put("position", mCurrentAddress);
            // The key is switched before the loop so every kitchen file goes under "file_picture".
            // Only compressed paths are used here, with no fallback to the original.
            postKey = "file_picture";
            for (int i = 0; i < list.size(); i++) {
                fileArrays.add(new File(list.get(i).getCompressPath()));
                keys.add(postKey);
            }
        }
        // Non-cancelable so the user cannot dismiss it mid-upload; back press is handled
        // separately in onBackPressed.
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();

        // Multipart POST with request type 2: the files and their keys pair up by index, and
        // params carry the form fields.
        VolleyUtils.postMixedData(mSelf, url, keys, fileArrays, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
            public void onResponse(String tag, int reqType, String resultStr) {
                // Dismissed before parsing so a parse failure cannot leave the dialog showing.
                mLoadingDialog.dismiss();
                try {
                    DataCollectionAddBean dataCollectionAddBean = mGson.fromJson(resultStr, DataCollectionAddBean.class);
                    if (dataCollectionAddBean.result) {
                        // Only camera-shot originals at getRealPath are deleted, and only after the server
                        // reports success and the user has not chosen to keep camera pictures.
                        // Compressed copies are left alone.
                        if (!mIsSaveCameraPic) {
                            for (int i = 0; i < list.size(); i++) {
                                //删除本地图片
                                File file = new File(list.get(i).getRealPath());
                                // 文件是否存在
                                if (file.exists() && list.get(i).isCameraSource()) {
                                    // 判断是否为文件
                                    if (file.isFile()) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                        // Other screens refresh their daily record list through this event, and
                        // then this screen closes.
                        EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, "sada"));
                        finish();
                    }
                    // The server message is shown for both success and a false result flag.
                    showMsg(dataCollectionAddBean.msg);
                } catch (Exception e) {
                    showMsg("数据异常请联系技术员");
                }
            }

            // On transport failure the error text is shown and the form stays filled for a retry.
            public void onFailure(String tag, int reqType, String resultStr) {
                showMsg(resultStr);
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 初始化
     */
    private void initLocation() {
        //权限处理
        requestLocationPermission();
        // High-accuracy mode combines network and GPS, using BD09 latitude/longitude coordinates.
        mOption = new LocationClientOption();
        /**
         * 高精度定位模式：这种定位模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
         * 低功耗定位模式：这种定位模式下，不会使用GPS，只会使用网络定位（Wi-Fi和基站定位）；
         * 仅用设备定位模式：这种定位模式下，不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位
         */
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //坐标系类型
        mOption.setCoorType("bd09ll");
        //设置扫描间隔（需设置 >0）
        mOption.setScanSpan(5000);
        // Address output must be on for getAddrStr in the listener to give text. With the 5000 ms
        // scan span the listener runs repeatedly, so the address tracks the latest fix.
        mOption.setIsNeedAddress(true);
        mOption.setIsNeedLocationDescribe(true);
        //设置方位
        mOption.setNeedDeviceDirect(true);
        mOption.setLocationNotify(true);
        //设置是否定位结束杀死进程
        mOption.setIgnoreKillProcess(true);
        //需要地址信息
        mOption.setIsNeedLocationDescribe(true);
        //不需要返回位置的poi信息
        mOption.setIsNeedLocationPoiList(false);
        mOption.SetIgnoreCacheException(false);
        //启动GPS
        mOption.setOpenGps(true);
        //不需要海拔高度信息
        mOption.setIsNeedAltitude(false);
        //客户端
        client = new LocationClient(this);
        //设置
        client.setLocOption(mOption);
        //注册监听函数
        client.registerLocationListener(BDAblistener);
        //启动监听服务
        client.start();
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
    }

    /**
     * 复位
     */
    private void resetState() {
    }

    //定位
    private LocationClient client;
    private LocationClientOption mOption;
    /**
     * Each callback replaces mCurrentAddress with no check on the fix result, so the latest
     * callback always wins.
     */
    private BDAbstractLocationListener BDAblistener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            mCurrentAddress = bdLocation.getAddrStr();
        }
    };

    /**
     * super finishes the activity first; the upload dialog is then dismissed so it does not
     * outlive the window.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    private void initView(Bundle savedInstanceState) {
        // Fills the kitchen-type list and map before any view that uses them can be tapped.
        initData();
        //选择照片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        // Four columns with 8 dp spacing between photo cells.
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(getContext(), mData);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        // Restores the photos saved by onSaveInstanceState under "selectorList", replacing the
        // contents of mData.
        if (savedInstanceState != null) {
            ArrayList<LocalMedia> mediaList = savedInstanceState.getParcelableArrayList("selectorList");
            if (mediaList != null) {
                mData.clear();
                mData.addAll(savedInstanceState.getParcelableArrayList("selectorList"));
            }
        }
        // Tapping a photo opens a full-screen preview at that position over the adapter's data;
        // deletions made in the preview come back through MyExternalPreviewEventListener.
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelector.create(mSelf)
                        .openPreview()
                        .setImageEngine(imageEngine)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

                            }

                            @Override
                            public void onDestroy(Fragment fragment) {

                            }
                        })
                        .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                            @Override
                            public int getLayoutResourceId(Context context, int resourceSource) {
                                return 0;
                            }
                        })
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Opens the image-only gallery with compression, passing the current photos as
                // preselected so the picker returns the whole new selection; the result reaches
                // analyticalSelectResults.
                PictureSelectionModel selectionModel = PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(PictureSelectorManage.getCompressEngine())
                        .setImageEngine(imageEngine)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

                            }

                            @Override
                            public void onDestroy(Fragment fragment) {

                            }
                        })
                        .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                            @Override
                            public int getLayoutResourceId(Context context, int resourceSource) {
                                return 0;
                            }
                        })
                        .setMaxSelectNum(maxSelectNum)
                        .setMaxVideoSelectNum(maxSelectVideoNum)
                        .setSelectedData(mAdapter.getData());
                forSelectResult(selectionModel);
            }
        });
        // mItemTouchHelper is assigned below, but before any long press can happen. Below 9 photos
        // any cell may be dragged. At exactly 9 the cell at layout position 8 is not dragged.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            int size = mAdapter.getData().size();
            // 如果没有达到最大值(MAX)数，则拖拽Item排序
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
                return;
            }
            // 判断手动拖拽的Item是否是最后一个(非末尾加号按钮),如果不是最后一个则进行拖拽排序
            if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });
        //  ItemTouchHelper加载到RecyclerView
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //首先回调的 这里可以对拖拽样式等进行处理
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(0.7F);
                }
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                try {
                    //获取拖拽的item位置
                    int fromPosition = viewHolder.getAdapterPosition();
                    //需要拖到的item位置
                    int toPosition = target.getAdapterPosition();
                    if (target.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Camera-type cells are not drawn as moving.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The holder is null when the drag ends, and camera-type holders are never
                // selected.
                if (viewHolder != null) {
                    if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                        super.onSelectedChanged(viewHolder, actionState);
                    }
                }
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            // Restores full alpha and rebinds every cell once the drag finishes.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //首先回调的 这里可以对拖拽后的样式恢复进行处理
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(1F);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }

            @Override
            public boolean isLongPressDragEnabled() {
                //是否可拖拽
                return true;
            }
        });
        // The picker launcher is registered here, during onCreate, because AndroidX requires
        // registerForActivityResult before the activity starts.
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        launcherResult = createActivityResultLauncher();
    }

    /**
     * The display order differs from the id order. For example, 菜谱 is listed first but maps to id
     * "6", so ids must always be looked up by name.
     */
    private void initData() {
        mKitChenTypeList = new ArrayList<>();
        mKitChenTypeMap = new HashMap<>();
        mKitChenTypeList.add("菜谱");
        mKitChenTypeList.add("采购单");
        mKitChenTypeList.add("验收单");
        mKitChenTypeList.add("菜品记录");
        mKitChenTypeList.add("留样记录");
        mKitChenTypeList.add("水果");
        mKitChenTypeList.add("其他");
        mKitChenTypeMap.put("采购单", "1");
        mKitChenTypeMap.put("验收单", "2");
        mKitChenTypeMap.put("菜品记录", "3");
        mKitChenTypeMap.put("留样记录", "4");
        mKitChenTypeMap.put("水果", "5");
        mKitChenTypeMap.put("菜谱", "6");
        mKitChenTypeMap.put("其他", "7");
    }

    /**
     * 选择方式
     */
    private void forSelectResult(PictureSelectionModel selectionModel) {
        // The default branch is taken for resultMode 3, so results go through launcherResult.
        // Request code 188 is used only in the activity-result mode.
        switch (resultMode) {
            case ACTIVITY_RESULT:
                selectionModel.forResult(188);
                break;
            case CALLBACK_RESULT:
                selectionModel.forResult(new MeOnResultCallbackListener());
                break;
            default:
                selectionModel.forResult(launcherResult);
                break;
        }
    }

    /**
     * Keeps the grid in step with preview actions: a deletion in the preview removes that position
     * from the adapter. Long-press download is declined.
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        @Override
        public void onPreviewDelete(int position) {
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }

        public boolean onLongPressDownload(LocalMedia media) {
            return false;
        }
    }

    /**
     * 回调方式获取外部返回生成图片对象
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 处理选择的照片的地址
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        // Adapter notifications are posted to the UI thread because this can be reached from a
        // picker callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The selection replaces the grid entirely. When it fills all 9 slots, one more
                // row than the old count is reported removed, otherwise exactly the old count. For
                // example, 3 old and 9 new removes rows 0–3, then inserts rows 0–8.
                if (result.size() == mAdapter.getSelectMax()) {
                    int oldSize = mAdapter.getData().size();
                    mAdapter.notifyItemRangeRemoved(0, oldSize + 1);
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(result);
                    mAdapter.notifyItemRangeInserted(0, result.size());
                } else {
                    int oldSize = mAdapter.getData().size();
                    mAdapter.notifyItemRangeRemoved(0, oldSize);
                    mAdapter.getData().clear();
                    mAdapter.getData().addAll(result);
                    mAdapter.notifyItemRangeInserted(0, result.size());
                }
            }
        });
    }

    /**
     * Only a non-empty photo list is saved; initView restores it on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }
        if (mAdapter.getData().size() > 0) {
            outState.putParcelableArrayList("selectorList", mAdapter.getData());
        }

    }

    /**
     * Releases the location listener, stops the client if it is running and unregisters the picker
     * launcher.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != BDAblistener) {
            client.unRegisterLocationListener(BDAblistener);
        }
        if (null != client) {
            if (client.isStarted()) {
                client.stop();
            }
        }
        if (launcherResult != null) {
            launcherResult.unregister();
        }
    }

    /**
     * Gives the anonymous callbacks an explicit Context, namely this activity.
     */
    public Context getContext() {
        return this;
    }

    /**
     * On RESULT_OK the selected media are read from the returned intent and applied to the grid. A
     * cancel is logged, and other result codes are ignored.
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        if (resultCode == RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList);
                        } else if (resultCode == RESULT_CANCELED) {
                            Log.i(TAG, "onActivityResult PictureSelector Cancel");
                        }
                    }
                });
    }
}
