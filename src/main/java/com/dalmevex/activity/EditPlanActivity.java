/*
 * Lets the user write either a personal plan (a start time and content) or a personal summary,
 * attach photos from the camera or gallery, and post the entry as one multipart request. The radio
 * group switches which input section and title are shown, and uploadData reads whichever radio
 * button is checked, validates it, builds the form params, compresses the photos on a background
 * thread and sends everything through VolleyUtils.postMixedData. The summary draft is kept in
 * SharedPreferences under "personal_summary": initView restores it, onSaveInstanceState and the
 * keep choice on exit write it, and a discard or a successful summary post clears it. Photo
 * entries live in mCurrentImageFileList, which DataCollectionAdapter shares, and the adapter's add
 * and delete callbacks lead into the picker dialog and deletion. initData must run before any
 * photo callback, because it creates the adapter and inserts the placeholder entry.
 */
package com.dalmevex.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.bean.EventBusEvent.EventBusConfig;
import com.base.bean.EventBusEvent.RefreshRecordEvent;
import com.base.bean.WorkerListBean;
import com.base.utils.AppUtil;
import com.base.utils.CompressUtil;
import com.base.utils.PlaceSelectUtil;
import com.google.gson.Gson;
import com.mymeeting.utils.PermissionUtil;
import com.dalmevex.R;
import com.dalmevex.adapter.DataCollectionAdapter;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.DataCollectionImageBean;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.DialogUtil;
import com.dalmevex.utils.GeneratorUUID;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.UIUtil;
import com.dalmevex.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.dalmevex.widget.EditTextWithDelAndClear;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's listener so the image grid's add and delete callbacks arrive in add()
 * and delete(position).
 */
public class EditPlanActivity extends BaseActivity implements DataCollectionAdapter.MyClickListener {

    @BindView(R.id.ed_plan_tv_cancel)
    TextView mEdPlanTvCancel;
    @BindView(R.id.ed_plan_tv_title)
    TextView mEdPlanTvTitle;
    @BindView(R.id.ed_plan_tv_confirm)
    TextView mEdPlanTvConfirm;
    @BindView(R.id.ed_plan_tv_start_time)
    TextView mEdPlanTvStartTime;
    @BindView(R.id.ed_plan_tv_content)
    EditTextWithDelAndClear mEdPlanTvContent;
    @BindView(R.id.ed_plan_rb_personal_plan)
    RadioButton mEdPlanRbPersonalPlan;
    @BindView(R.id.ed_plan_rb_personal_summary)
    RadioButton mEdPlanRbPersonalSummary;
    @BindView(R.id.ed_plan_rg_plan_type)
    RadioGroup mEdPlanRgPlanType;
    @BindView(R.id.ed_plan_ll_plan)
    LinearLayout mEdPlanLlPlan;
    @BindView(R.id.ed_plan_tv_summary_content)
    EditTextWithDelAndClear mEdPlanTvSummaryContent;
    @BindView(R.id.ed_plan_ll_summary)
    LinearLayout mEdPlanLlSummary;
    @BindView(R.id.ed_plan_rl_start_time)
    RelativeLayout mEdPlanRlTime;
    @BindView(R.id.ed_plan_rv_img)
    RecyclerView mEdPlanRvImg;
    @BindView(R.id.tv_plan)
    TextView mTvPlan;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;

    /**
     * Set in initView and used as the Context for dialogs, utilities and the grid layout, and as
     * the adapter's click listener.
     */
    private EditPlanActivity mSelf;
    private String mTitle;
    private Gson mGson = new Gson();
    /**
     * Start time passed in by the caller under "sp_time"; when it is null the time label keeps its
     * layout text.
     */
    private String mSelectedTime;
    private List<WorkerListBean.DataBean> mWorkerList = new ArrayList<>();
    private List<String> mWorkerIdList = new ArrayList<>();
    private boolean mIsPersonalPlan;//是否是个人计划
    /**
     * Key that initView looks up in the restore Bundle for a summary draft.
     */
    private String SUMMARY_STR = "summaryStr";
    private DataCollectionAdapter mDataCollectionAdapter;//data图片
    /**
     * Slot 0 always holds the placeholder entry added in initData, and picked photos follow it.
     * uploadData skips slot 0 when compressing, and deletePic positions count the placeholder.
     */
    private List<DataCollectionImageBean> mCurrentImageFileList = new ArrayList<>();
    /**
     * The upload thread overwrites mFilePath and mImgFile for each photo, so once the loop ends
     * they hold only the last compressed file.
     */
    private String mFilePath;//照片路径
    private File mImgFile;
    /**
     * openCamera sets this file and its Uri together before launching the camera, and the
     * request-3 branch of onActivityResult reads the file's path.
     */
    private File mWorkRecordCameraImgFile;
    private Uri mPictureCameraFileUri;
    /**
     * Gallery request code; the camera uses the literal 3, and onActivityResult tells the two
     * apart by this value.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_plan);
        // Binding must come after setContentView so the views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        overridePendingTransition(R.anim.upenteralpha, R.anim.stayalpha);
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        mSelf = EditPlanActivity.this;
        mTitle = getIntent().getStringExtra("title");
        mSelectedTime = getIntent().getStringExtra("sp_time");
        // Drops the last three characters: a value ending "09:30:00" is shown as "09:30", and
        // uploadData adds ":00" back before sending.
        if (mSelectedTime != null)
            mEdPlanTvStartTime.setText(mSelectedTime.substring(0, mSelectedTime.length() - 3));
        mEdPlanTvTitle.setText(mTitle);
        // The stored draft is applied first, so a summary found in the restore Bundle overrides
        // it.
        String mPersonalSummary = SharePrefsUtil.getInstance().getString("personal_summary");
        if (!TextUtils.isEmpty(mPersonalSummary))
            mEdPlanTvSummaryContent.setText(mPersonalSummary);

        if (savedInstanceState != null) {
            String mPersonalSummaryTemp = savedInstanceState.getString(SUMMARY_STR);
            if (mPersonalSummaryTemp != null)
                mEdPlanTvSummaryContent.setText(mPersonalSummaryTemp);
        }

        // The screen always opens in plan mode; later mode switches come from the listener
        // installed here.
        mIsPersonalSetting();
        //data图片初始化
        initData();
    }

    /**
     * Sets the starting visibility for plan mode and overwrites the title taken from the intent
     * extra in initView.
     */
    private void mIsPersonalSetting() {
        mEdPlanRgPlanType.setVisibility(View.VISIBLE);
        mIsPersonalPlan = true;
        mEdPlanRgPlanType.setVisibility(View.VISIBLE);
        mEdPlanTvTitle.setText("个人计划");
        mEdPlanLlSummary.setVisibility(View.GONE);
        mEdPlanLlPlan.setVisibility(View.VISIBLE);
        mEdPlanRgPlanType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch swaps which section is visible, sets the title, and paints the
                // selected label dark and the other grey; summary mode also hides the start-time
                // row because a summary is sent with the current time.
                switch (checkedId) {
                    case R.id.ed_plan_rb_personal_plan:
                        mEdPlanLlSummary.setVisibility(View.GONE);
                        mEdPlanTvTitle.setText("个人计划");
                        mEdPlanLlPlan.setVisibility(View.VISIBLE);
                        mTvPlan.setTextColor(Color.parseColor("#333333"));
                        mTvSummary.setTextColor(Color.parseColor("#666666"));
                        mEdPlanRlTime.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ed_plan_rb_personal_summary:
                        mEdPlanTvTitle.setText("个人总结");
                        mEdPlanLlSummary.setVisibility(View.VISIBLE);
                        mEdPlanLlPlan.setVisibility(View.GONE);
                        mTvSummary.setTextColor(Color.parseColor("#333333"));
                        mTvPlan.setTextColor(Color.parseColor("#666666"));
                        mEdPlanRlTime.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void finish() {
        // The exit animation and keyboard hiding follow super.finish, so they run on every path
        // that closes the screen: success, exit and both dialog choices.
        super.finish();
        overridePendingTransition(0, R.anim.downexitalpha);
        UIUtil.hideSoftInputFromWindow(mSelf);
    }

    /**
     * ButterKnife routes clicks on these three ids here; start time opens a picker that writes the
     * picked text straight into the label.
     */
    @OnClick({R.id.ed_plan_tv_cancel, R.id.ed_plan_tv_start_time, R.id.ed_plan_bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_plan_tv_start_time:
                PlaceSelectUtil.initTimePicker(mSelf, mEdPlanTvStartTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        mEdPlanTvStartTime.setText("" + time);
                    }
                }, null);
                break;
            case R.id.ed_plan_tv_cancel:
                exit();
                break;
            case R.id.ed_plan_bt_commit:
                uploadData();
                break;
            default:
                break;
        }
    }

    /**
     * 上传数据
     */
    private void uploadData() {
        //初始化网络请求
        final AlertLoadingDialog mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder().setCancelable(false);
        // params, fileNameList and fileList are final so the upload thread and its callbacks can
        // fill and read them.
        final Map<String, String> params = new HashMap<>();
        final List<String> fileNameList = new ArrayList<>();
        final List<File> fileList = new ArrayList<>();
        // The checked radio button, not a stored flag, decides which fields are validated and
        // sent.
        if (mEdPlanRbPersonalPlan.isChecked()) {
            String mStartTime = mEdPlanTvStartTime.getText().toString().trim();
            String mContent = mEdPlanTvContent.getText().toString().trim();
            // Each failed check shows a message and returns before the loading dialog appears, so
            // nothing is sent.
            if (TextUtils.isEmpty(mStartTime)) {
                showMsg("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(mContent)) {
                showMsg("请输入工作内容");
                return;
            }
            // Seconds are appended to the minute-precision label text.
            params.put("start_time", mStartTime + ":00");
            params.put("content_arrangement", mContent);
            params.put("plan_type", "personalPlan");
        } else {
            String mSummaryContent = mEdPlanTvSummaryContent.getText().toString().trim();
            if (TextUtils.isEmpty(mSummaryContent)) {
                showMsg("请填写总结内容");
                return;
            }
            params.put("content_arrangement", mSummaryContent);
            // A summary has no start-time input, so the current time in LONG_DATE_TIME_FORMAT is
            // sent instead.
            params.put("start_time", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
            params.put("plan_type", "workSummary");
        }
        // Both modes send the user and station ids read from SharedPreferences.
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        // Shown only after validation passes; it is not cancelable, so the user cannot leave while
        // the upload runs.
        mLoadingDialog.show();
        // Copies the real photos, without the placeholder, before leaving the UI thread.
        final List<DataCollectionImageBean> imageList = new ArrayList<>(mCurrentImageFileList.subList(1, mCurrentImageFileList.size()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    // Uses the copied list so only real photos are compressed and uploaded.
                    for (int i = 0; i < imageList.size(); i++) {
                        // Each compressed copy is named after the current time in milliseconds.
                        mFilePath = CompressUtil.compressImg(mSelf, imageList.get(i).path, System.currentTimeMillis() + ".jpg");
                        mImgFile = new File(mFilePath);
                        if (mImgFile != null) {
                            fileList.add(new File(mFilePath));
                        }
                        // One "pictureFile" part name is added per photo, so the names line up
                        // with fileList by count.
                        fileNameList.add("pictureFile");
                    }
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.dismiss();
                            showMsg(e.getMessage());
                        }
                    });
                    return;
                }
                // Reverses the file order before sending: photos A, B, C go out as C, B, A. Every
                // part name is the same, so only the file order changes.
                Collections.reverse(fileList);
                VolleyUtils.postMixedData(mSelf, HttpUrls.WORK_PLAN_ADD, fileNameList, fileList, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int statusCode, String result) {
                        mLoadingDialog.dismiss();
                        // Success is judged by the raw response text containing ":true", not by
                        // parsing it as JSON.
                        if (result.contains(":true")) {
                            // The stored draft is cleared only after a summary posts, and the
                            // event asks listeners to refresh the daily record list.
                            if ("workSummary".equals(params.get("plan_type")))
                                SharePrefsUtil.getInstance().putString("personal_summary", "");
                            EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, "sada"));
                            showMsg("发布成功");
                            finish();
                        } else {
                            showMsg("发布失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(String url, int statusCode, String error) {
                        // The activity stays open on failure, so the user can retry with the same
                        // input.
                        showMsg(error);
                        mLoadingDialog.dismiss();
                    }
                });
            }
        }).start();
    }


    @Override
    public void onBackPressed() {
        // Back goes through exit so it gets the same keep-or-discard prompt as the cancel button.
        exit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the trimmed summary to SharedPreferences on every save, so the next creation
        // restores it through initView.
        String mSummaryContent = mEdPlanTvSummaryContent.getText().toString().trim();
        SharePrefsUtil.getInstance().putString("personal_summary", mSummaryContent);
    }

    private void exit() {
        // Only summary mode with non-empty text asks before closing; plan text is never kept.
        if (mEdPlanRbPersonalSummary.isChecked()) {
            final String mSummaryContent = mEdPlanTvSummaryContent.getText().toString().trim();
            if (!TextUtils.isEmpty(mSummaryContent)) {
                // Confirm keeps the current text as the draft, and cancel clears the stored draft;
                // both then close the screen.
                DialogUtil.showDialog(mSelf, "提示", "将此次编辑保留？", "保留", "不保留", false, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void cancelClick() {
                        SharePrefsUtil.getInstance().putString("personal_summary", "");
                        finish();
                    }

                    @Override
                    public void confirmClick() {
                        SharePrefsUtil.getInstance().putString("personal_summary", mSummaryContent);
                        finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        //初始化图片添加
        mCurrentImageFileList.add(new DataCollectionImageBean(0, null, null));
        // The adapter receives this same list instance, so the grid updates by editing the list
        // and calling notifyDataSetChanged.
        mDataCollectionAdapter = new DataCollectionAdapter(R.layout.adapter_data_collection_item, mCurrentImageFileList);
        // Three columns per row.
        mEdPlanRvImg.setLayoutManager(new GridLayoutManager(mSelf, 3));
        mEdPlanRvImg.setAdapter(mDataCollectionAdapter);
        mDataCollectionAdapter.setMyClickListener(mSelf);
    }

    @Override
    public void add() {//添加图片
        takePic();
    }

    @Override
    public void delete(int position) {
        deletePic(position);
    }

    private void takePic() {
        // The confirm button, the first label, opens the camera, and the cancel button opens the
        // gallery.
        DialogUtil.showDialog(mSelf, "提示", "请选择获取图片方式", "照相机", "手机相册", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void cancelClick() {
                openLocalPhoto();
            }

            @Override
            public void confirmClick(String str) {
                openCamera();
            }
        });
    }

    private void deletePic(final int position) {
        DialogUtil.showDialog(mSelf, "提示", "是否要删除此图片", "确定", "取消", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String str) {
                // Runs only on confirm; position is an index into the whole list, placeholder
                // included.
                mCurrentImageFileList.remove(position);
                mDataCollectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancelClick() {
            }
        });
    }

    private void openLocalPhoto() {
        // Below API 19 the picker uses ACTION_GET_CONTENT; from 19 on it uses ACTION_OPEN_DOCUMENT
        // limited to openable items. Both return under REQUEST_PICK_IMAGE.
        if (Build.VERSION.SDK_INT < 19)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
        else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    private void openCamera() {
        // Collects only the permissions not yet granted and shows one dialog for them.
        List permissionGroup = new ArrayList();
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionGroup.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            permissionGroup.add(Manifest.permission.CAMERA);
        }

        if (permissionGroup.size() > 0) {
            final String[] showPermissionArray = new String[permissionGroup.size()];
            permissionGroup.toArray(showPermissionArray);
            PermissionUtil.showPermissionGroupDialog(mSelf, showPermissionArray);
        }
        // The camera opens only if both permissions are held at this check; otherwise the user has
        // to tap add again after granting them.
        if (PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            //授权成功
            String fileNameCamera = GeneratorUUID.getId() + ".jpg";
            // The photo is written to the external storage root under a UUID file name.
            mWorkRecordCameraImgFile = new File(Environment.getExternalStorageDirectory(), fileNameCamera);
            // Up to API 23 a file Uri is passed; newer versions get a FileProvider content Uri
            // whose authority is the package name plus ".provider", which must match a declared
            // provider.
            if (Build.VERSION.SDK_INT <= 23) {
                mPictureCameraFileUri = Uri.fromFile(mWorkRecordCameraImgFile);
            } else {
                mPictureCameraFileUri = FileProvider.getUriForFile(mSelf, mSelf.getPackageName() + ".provider", mWorkRecordCameraImgFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("mime_type", "image/jpeg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureCameraFileUri);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3: {
                if (resultCode == RESULT_OK && mPictureCameraFileUri != null) {
                    // The first argument is the number of photos before this one: with only the
                    // placeholder present, size 1 gives 0.
                    mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, mWorkRecordCameraImgFile.getPath()));
                    mDataCollectionAdapter.notifyDataSetChanged();
                }
                break;
            }
            case REQUEST_PICK_IMAGE: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                // A null result shows a toast; an entry is added only when the result carries a
                // Uri, and its path comes from AppUtil.getRealPathFromUri.
                if (data != null) {
                    String path = AppUtil.getRealPathFromUri(this, data.getData());
                    if (data.getData() != null) {
                        mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, path));
                        mDataCollectionAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(EditPlanActivity.this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }
}
