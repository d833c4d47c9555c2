/*
 * Screen for writing either a personal plan (start time plus content) or a personal summary
 * (content only), with photos attached from the camera or the gallery, then publishing them in one
 * multipart request. Text drafts live in SharePrefsUtil under "personal_plan" and
 * "personal_summary". They are loaded in initView, written on save-instance, kept or cleared by
 * the exit dialog, and cleared for the published mode after a successful upload. Photos collect in
 * mCurrentImageFileList behind a fixed add tile at index 0; the adapter's add and delete callbacks
 * open a source-picker dialog or a delete confirmation. uploadData checks the checked tab's
 * fields, compresses the photos on a worker thread, posts everything to HttpUrls.WORK_PLAN_ADD,
 * and on success broadcasts a refresh event and closes.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.DataCollectionAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.DataCollectionImageBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.WorkerListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.CompressUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GeneratorUUID;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑计划 页面
 */
public class EditPlanActivity extends BaseActivity implements DataCollectionAdapter.MyClickListener {

    @BindView(R.id.ed_plan_tv_title)
    TextView          mEdPlanTvTitle;
    @BindView(R.id.ed_plan_rl_start_time)
    RelativeLayout    mEdPlanRlTime;
    @BindView(R.id.ed_plan_tv_start_time)
    TextView          mEdPlanTvStartTime;
    @BindView(R.id.ed_plan_tv_content)
    EditText          mEdPlanTvContent;
    @BindView(R.id.ed_plan_ll_summary)
    LinearLayout      mEdPlanLlSummary;
    @BindView(R.id.ed_plan_tv_cancel)
    TextView          mEdPlanTvCancel;
    @BindView(R.id.ed_plan_tv_confirm)
    TextView          mEdPlanTvConfirm;
    /**
     * Switches between plan mode and summary mode; its listener is installed in
     * initPersonalSetting, and uploadData and exit read which radio button is checked.
     */
    @BindView(R.id.ed_plan_rg_plan_type)
    RadioGroup        mEdPlanRgPlanType;
    @BindView(R.id.ed_plan_ll_plan)
    LinearLayout      mEdPlanLlPlan;

    // 个人总结
    @BindView(R.id.ed_plan_tv_summary_content)
    EditText       mEdPlanTvSummaryContent;
    @BindView(R.id.tv_plan)
    TextView       mTvPlan;
    @BindView(R.id.ed_plan_rb_personal_plan)
    RadioButton    mEdPlanRbPersonalPlan;
    @BindView(R.id.tv_summary)
    TextView       mTvSummary;
    @BindView(R.id.ed_plan_rb_personal_summary)
    RadioButton    mEdPlanRbPersonalSummary;
    /**
     * Three-column grid of attached photos, backed by mCurrentImageFileList through
     * mDataCollectionAdapter.
     */
    @BindView(R.id.ed_plan_rv_img)
    RecyclerView   mEdPlanRvImg;
    /**
     * Set to this in initView; it serves as the Context for dialogs, the adapter, compression and
     * the FileProvider, and as the adapter's click listener.
     */
    private EditPlanActivity                   mSelf;
    private String                             mTitle;
    private String                             mSelectedTime;
    private Gson                               mGson           = new Gson();
    private List<WorkerListBean.DataBean>      mWorkerList     = new ArrayList<>();
    private List<String>                       mWorkerIdList   = new ArrayList<>();
    /**
     * Bundle keys that initView reads back from savedInstanceState.
     */
    private String                             SUMMARY_STR     = "summaryStr";
    private String                             PLAN_STR        = "planStr";
    private boolean                            mIsPersonalPlan;
    private DataCollectionAdapter              mDataCollectionAdapter;    // 图片列表适配器
    /**
     * Request code for the gallery picker; the camera uses the literal 3 instead, and
     * onActivityResult tells them apart.
     */
    public static final  int                   REQUEST_PICK_IMAGE = 11101;  // 打开相册
    /**
     * Set by openCamera just before the camera is launched; request-code-3 results are ignored
     * when it is null.
     */
    private Uri                                mPictureCameraFileUri;    //  拍照生成的文件的路径
    /**
     * Target file for the camera shot; its path is what onActivityResult adds to the list after a
     * successful capture.
     */
    private File                               mWorkRecordCameraImgFile;
    /**
     * Hold the path and File of the last compressed image, written from the upload worker thread.
     */
    private String                             mFilePath;
    private File                               mImgFile;
    /**
     * Entry 0 is the add tile (0, null, null) created in initView; every later entry is an
     * attached photo whose path field is uploaded.
     */
    private List<DataCollectionImageBean> mCurrentImageFileList = new ArrayList<>();


    /**
     * Binds the views before initView runs, because initView writes straight into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_plan);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        // ADJUST_PAN moves the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.upenteralpha, R.anim.stayalpha);
        initView(savedInstanceState);
    }


    /**
     * Fills the screen from intent extras, saved drafts and the restored state, sets plan mode,
     * and builds the photo grid.
     */
    private void initView(Bundle savedInstanceState) {
        mSelf = this;
        mTitle = getIntent().getStringExtra("title");
        mSelectedTime = getIntent().getStringExtra("sp_time");
        // The extra must hold at least three characters, because its last three are removed before
        // display; a value ending in ":00" shows without them, and uploadData adds ":00" back to
        // the start time.
        if (mSelectedTime != null) mEdPlanTvStartTime.setText(mSelectedTime.substring(0, mSelectedTime.length() - 3));

        mEdPlanTvTitle.setText(mTitle);

        // A non-empty stored draft fills the field first; a value in the restored bundle then
        // replaces it.
        String summaryStr = SharePrefsUtil.getInstance().getString("personal_summary");
        if (!TextUtils.isEmpty(summaryStr)) mEdPlanTvSummaryContent.setText(summaryStr);
        if (savedInstanceState != null) {
            String summary = savedInstanceState.getString(SUMMARY_STR);
            if (summary != null) mEdPlanTvSummaryContent.setText(summary);
        }

        String planStr = SharePrefsUtil.getInstance().getString("personal_plan");
        if (!TextUtils.isEmpty(planStr)) mEdPlanTvContent.setText(planStr);
        if (savedInstanceState != null) {
            String plan = savedInstanceState.getString(PLAN_STR);
            if (plan != null) mEdPlanTvContent.setText(plan);
        }
        // Runs after the drafts are loaded, so it sets only visibility, the title and the
        // listener, not the text.
        initPersonalSetting();

        // The add tile has to be the first entry; the upload copies from index 1, and new photos
        // take their index as size() - 1 before they are appended.
        mCurrentImageFileList.add(new DataCollectionImageBean(0, null, null));
        mDataCollectionAdapter = new DataCollectionAdapter(R.layout.adapter_data_collection_item, mCurrentImageFileList);
        // Three photos per row.
        mEdPlanRvImg.setLayoutManager(new GridLayoutManager(mSelf, 3));
        mEdPlanRvImg.setAdapter(mDataCollectionAdapter);
        mDataCollectionAdapter.setMyClickListener(mSelf);


    }


    /**
     * Opens in plan mode: the summary block is hidden and the title reads as plan. The radio
     * listener later toggles the plan block, the summary block, the title, both label colours and
     * the start-time row.
     */
    private void initPersonalSetting() {
        mEdPlanRgPlanType.setVisibility(View.VISIBLE);
        mIsPersonalPlan = true;
        mEdPlanRgPlanType.setVisibility(View.VISIBLE);
        mEdPlanTvTitle.setText("个人计划");
        mEdPlanLlSummary.setVisibility(View.GONE);
        mEdPlanLlPlan.setVisibility(View.VISIBLE);
        mEdPlanRgPlanType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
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
                        // Summary mode hides the start-time row because uploadData sends the
                        // current time for a summary.
                        mEdPlanRlTime.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }


    /**
     * Every exit path (publish, the cancel button, the back button and both dialog choices) goes
     * through here, so the exit animation and keyboard hiding happen once in one place.
     */
    @Override
    public void finish() {
        super.finish();
        // Must run after super.finish() so the exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.downexitalpha);
        UIUtil.hideSoftInputFromWindow(mSelf);
    }


    /**
     * One ButterKnife handler for the commit button, the start-time field and the cancel button.
     */
    @OnClick({R.id.ed_plan_bt_commit, R.id.ed_plan_tv_start_time, R.id.ed_plan_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_plan_bt_commit:
                uploadData();
                break;
            case R.id.ed_plan_tv_start_time:
                // 时间选择器
                PlaceSelectUtil.initTimePicker(mSelf, mEdPlanTvStartTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String picked) {
                        mEdPlanTvStartTime.setText("" + picked);
                    }
                }, null);
                break;
            case R.id.ed_plan_tv_cancel:
                // Cancel goes through the same keep-or-discard check as the back button.
                exit();
                break;
        }
    }

    /**
     * Validates the checked mode and gathers form fields, the user id and the station id into a
     * string map. On a worker thread it compresses the photos into parallel key and file lists,
     * then posts a mixed request. On failure to validate it returns before the loading dialog is
     * shown.
     */
    private void uploadData() {
        final AlertLoadingDialog mLoadingDialog = new AlertLoadingDialog(mSelf);
        // Not cancellable, so the user cannot leave the dialog while compression and the request
        // run; each outcome path dismisses it.
        mLoadingDialog.builder().setCancelable(false);

        final Map<String, String> data = new HashMap<>();
        final List<String> fileKeys = new ArrayList<>();
        final List<File> files = new ArrayList<>();
        // The checked radio button, not the visible title, decides which fields are sent and which
        // draft key is cleared on success.
        if (mEdPlanRbPersonalPlan.isChecked()) {
            String startTime = mEdPlanTvStartTime.getText().toString().trim();
            String content = mEdPlanTvContent.getText().toString().trim();
            if (TextUtils.isEmpty(startTime)) {
                showMsg("请选择开始时间");
                return;
            } else if (TextUtils.isEmpty(content)) {
                showMsg("请输入工作内容");
                return;
            }
            // Adds seconds back to the displayed minute-precision time, e.g. a start time ending
            // in "10:30" is sent ending in "10:30:00".
            data.put("start_time", startTime + ":00");
            data.put("content_arrangement", content);
            data.put("plan_type", "personalPlan");
        } else {
            String summaryContent = mEdPlanTvSummaryContent.getText().toString().trim();
            if (TextUtils.isEmpty(summaryContent)) {
                showMsg("请填写总结内容");
                return;
            }
            data.put("content_arrangement", summaryContent);
            // A summary has no chosen time, so the send moment in DateUtil.LONG_DATE_TIME_FORMAT
            // is sent as start_time.
            data.put("start_time", DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
            data.put("plan_type", "workSummary");
        }

        // Both ids come from the values stored under sp_id and sp_station_id.
        data.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        data.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        mLoadingDialog.show();
        // The real images, without the plus tile, are copied before leaving the UI thread.
        final List<DataCollectionImageBean> images = new ArrayList<>(mCurrentImageFileList.subList(1, mCurrentImageFileList.size()));

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                try {
                    // The copy leaves out the plus tile at index 0; every entry is a real image path.
                    for (int i = 0; i < images.size(); i++) {
                        // Each photo is compressed under a name made from the current millisecond
                        // time plus ".jpg"; the returned path is what gets uploaded.
                        mFilePath = CompressUtil.compressImg(mSelf, images.get(i).path, System.currentTimeMillis() + ".jpg");
                        mImgFile = new File(mFilePath);
                        if (mImgFile != null) files.add(new File(mFilePath));
                        // One "pictureFile" key is added per photo, so fileKeys and files keep the
                        // same length; e.g. three photos give three identical keys and three
                        // files.
                        fileKeys.add("pictureFile");
                    }
                } catch (Exception e) {
                    // Any compression exception ends the upload: the dialog is dismissed and the
                    // message is shown on the UI thread, and nothing is posted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLoadingDialog.dismiss();
                            showMsg(e.getMessage());
                        }
                    });
                    return;
                }
                // Reverses the upload order, so the most recently added photo is sent first; the
                // keys are all equal, so the pairing with fileKeys still holds.
                Collections.reverse(files);

                // Sends the form map and the image files to WORK_PLAN_ADD.
                VolleyUtils.postMixedData(mSelf, HttpUrls.WORK_PLAN_ADD, fileKeys, files, data, 2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        mLoadingDialog.dismiss();
                        // Success is detected by the substring ":true" anywhere in the response
                        // text; any other body is reported as a failed publish.
                        if (response.contains(":true")) {
                            // The published draft is cleared so the next open starts empty.
                            SharePrefsUtil.getInstance().putString("workSummary".equals(data.get("plan_type")) ? "personal_summary" : "personal_plan", "");
                            // Tells listeners on the default EventBus to refresh the daily record
                            // list.
                            EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, "sada"));
                            showMsg("发布成功");
                            finish();
                        } else {
                            showMsg("发布失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String content) {
                        showMsg(content);
                        mLoadingDialog.dismiss();
                    }
                });
            }
        }).

                start();

    }

    /**
     * Back is routed through exit so a non-empty draft triggers the keep-or-discard dialog.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Writes both trimmed texts to the preference drafts, so the next initView finds them even
     * after the process is gone.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String summary = mEdPlanTvSummaryContent.getText().toString().trim();
        String plan = mEdPlanTvContent.getText().toString().trim();
        SharePrefsUtil.getInstance().putString("personal_summary", summary);
        SharePrefsUtil.getInstance().putString("personal_plan", plan);
    }

    /**
     * Only the text of the checked mode is looked at. If it is empty the screen closes and the
     * stored draft is left as it was; otherwise the dialog either stores the text ("保留") or blanks
     * the stored draft ("不保留") before closing.
     */
    private void exit() {
        if (mEdPlanRbPersonalSummary.isChecked()) {
            final String content = mEdPlanTvSummaryContent.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                DialogUtil.showDialog(mSelf, "提示", "将此次编辑保留？", "保留", "不保留", false, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void cancelClick() {
                        // Discarding stores an empty string, which initView's isEmpty check treats
                        // as no draft.
                        SharePrefsUtil.getInstance().putString("personal_summary", "");
                        finish();
                    }

                    @Override
                    public void confirmClick() {
                        SharePrefsUtil.getInstance().putString("personal_summary", content);
                        finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            final String content = mEdPlanTvContent.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                DialogUtil.showDialog(mSelf, "提示", "将此次编辑保留？", "保留", "不保留", false, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void cancelClick() {
                        SharePrefsUtil.getInstance().putString("personal_plan", "");
                        finish();
                    }

                    @Override
                    public void confirmClick() {
                        SharePrefsUtil.getInstance().putString("personal_plan", content);
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    /**
     * Adapter callback for the add tile.
     */
    @Override
    public void add() {
        takePic();
    }

    /**
     * Adapter callback carrying the list position of the photo to remove.
     */
    @Override
    public void delete(int position) {
        deletePic(position);

    }

    /**
     * The confirm button is labelled camera and the cancel button gallery, so confirmClick opens
     * the camera and cancelClick opens the gallery.
     */
    private void takePic() {// 拍照
        DialogUtil.showDialog(mSelf, "提示", "请选择获取图片方式", "照相机", "手机相册", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void cancelClick() {
                openLocalPhoto();
            }

            @Override
            public void confirmClick(String inputValue) {
                openCamera();
            }
        });
    }

    /**
     * The position indexes mCurrentImageFileList directly, add tile included, and is removed only
     * after the user confirms.
     */
    private void deletePic(final int postion) {// 删除图片
        DialogUtil.showDialog(mSelf, "提示", "是否要删除此图片", "确定", "取消", true, false, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String inputValue) {
                mCurrentImageFileList.remove(postion);
                mDataCollectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancelClick() {
            }
        });
    }

    /**
     * Both branches filter to image MIME types and use REQUEST_PICK_IMAGE.
     */
    private void openLocalPhoto() {    // 打开相册
        // Below API 19 ACTION_GET_CONTENT is used; from 19 on, ACTION_OPEN_DOCUMENT with
        // CATEGORY_OPENABLE is used.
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
     * Creates a uniquely named JPEG file in the root of external storage and passes its Uri to the
     * camera as EXTRA_OUTPUT. Up to API 23 it is a plain file Uri; above that it is a content Uri
     * from the FileProvider whose authority is the package name plus ".provider".
     */
    private void openCamera() {
        String path = GeneratorUUID.getId() + ".jpg";
        mWorkRecordCameraImgFile = new File(Environment.getExternalStorageDirectory(), path);
        //适配Android 7.0文件权限，通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT <= 23) mPictureCameraFileUri = Uri.fromFile(mWorkRecordCameraImgFile);
        else mPictureCameraFileUri = FileProvider.getUriForFile(mSelf, mSelf.getPackageName() + ".provider", mWorkRecordCameraImgFile);


        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.putExtra("mime_type", "image/jpeg");
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mPictureCameraFileUri);
        // Request code 3 is the one onActivityResult checks for camera results.
        startActivityForResult(getImageByCamera, 3);
    }

    /**
     * Adds a picked or captured photo to the end of the list and refreshes the grid; a cancelled
     * or failed result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Resolves the returned content Uri to a file-system path, which is what
                        // CompressUtil later reads.
                        final String realPathFromUri = AppUtil.getRealPathFromUri(this, data.getData());
                        if (data.getData() != null) {
                            // The index is size() - 1 taken before the add, e.g. with only the add
                            // tile present (size 1) the first photo gets index 0 and the second
                            // gets 1.
                            mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, realPathFromUri));
                            mDataCollectionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A successful result that carries no Intent is reported as a damaged
                        // image.
                        Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                if (resultCode != RESULT_OK || mPictureCameraFileUri == null) {
                    // 失败
                } else {
                    // The photo is read from the file prepared in openCamera, not from the
                    // returned Intent, because the camera wrote to EXTRA_OUTPUT.
                    mCurrentImageFileList.add(new DataCollectionImageBean(mCurrentImageFileList.size() - 1, null, mWorkRecordCameraImgFile.getPath()));
                    mDataCollectionAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
