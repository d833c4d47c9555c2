/*
 * Shows the service log for one target person: a week/month calendar drives loading that day's
 * work records and the month's marked dates from the server, while a collapsible card shows the
 * person's profile and first contact phone. The person arrives in the launching intent and must be
 * set before any date load, because the record request reads its station id. Adding a record opens
 * a PopUtil form whose media buttons store mType and a preview ImageView, pass permission and
 * all-files-access checks, then open PictureSelector. The picked files live in fields that
 * getFileNameList and getFileList expose in matching order, and clearDataAndFinish deletes them
 * when the form closes, on back and on destroy.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.valritra.app.R;
import com.valritra.app.adapter.AdapterDailyWorkRecord;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.Contact;
import com.valritra.app.bean.DailyWorkRecordBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.bean.WorkRecordByMonthBean;
import com.valritra.app.bean.WorkerDetailBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.CompressUtil;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.CircleImageView;
import com.valritra.app.view.MyInnerPainter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the adapter's click interface so row actions (delete, worker detail) come back to
 * this activity, and EasyPermissions callbacks so permission results can resume the pending media
 * action.
 */
public class NursingRecordActivity extends BaseActivity implements AdapterDailyWorkRecord.ItemClickListener, EasyPermissions.PermissionCallbacks {

    private static final String TAG = NursingRecordActivity.class.getSimpleName();
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_filter)
    TextView mHeaderTvFilter;
    @BindView(R.id.iv_show_user_detail)
    ImageView mIvShoWUserDdetail;
    @BindView(R.id.tv_detail)
    TextView mTvMore;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar mMiui10Calendar;
    @BindView(R.id.tv_data)
    TextView mSelectedDate;
    @BindView(R.id.idc_iv_portrait)
    CircleImageView mIvPortrait;
    @BindView(R.id.tv_aged_name)
    TextView mTvAgedName;
    @BindView(R.id.tv_aged_type)
    TextView mTvAgedType;
    @BindView(R.id.tv_aged_level)
    TextView mTvAgedLevel;
    @BindView(R.id.idc_tv_age)
    TextView mIDCTvAge;
    @BindView(R.id.idc_tv_sex)
    TextView mIDCTvSex;
    @BindView(R.id.idc_tv_contact_number)
    TextView mIDCTvContactNumber;
    @BindView(R.id.idc_tv_address)
    TextView mIDCTvAddress;
    @BindView(R.id.item_bedside_card)
    LinearLayout mItemCard;
    @BindView(R.id.rv_word_record)
    RecyclerView mRvWordRecord;
    @BindView(R.id.ll_addRecord)
    LinearLayout mLlAddRecord;
    @BindView(R.id.tv_nothing_tips)
    TextView mTvNothingTips;
    @BindView(R.id.ll_add_work_record)
    LinearLayout mLlAddWorkRecord;
    /**
     * mTargetUserId comes from the intent bean in onCreate and is sent with the record,
     * statistics, contact and navigation requests; mToken is read from preferences and only
     * appended to the record list URL.
     */
    private String mTargetUserId, mToken,nameTargetName;
    private String mContactTelephoneNumber;
    private String mCurrentDate;
    private int mLayoutHeight = 0;
    /**
     * Expanded state of the detail toggle that mLlDetail's click listener flips.
     */
    private boolean isOpen = false;
    private Gson mGson = new Gson();
    private String mCurrentUserId;
    private NursingRecordActivity mSelf;
    private AgedDetail mAgedDetailBean;
    private Contact mContactBean;
    /**
     * Used both as the EasyPermissions request code in popPermissions and as the request code
     * onActivityResult reacts to.
     */
    public static final int ACCESS_CAMERA = 1;
    private List<DailyWorkRecordBean.DataBean> mDailyWorkRecordBeanList = new ArrayList<>();
    private AdapterDailyWorkRecord mAdapterDailyWorkRecord;
    private MyInnerPainter mInnerPainter;
    /**
     * Month of the last statistics request that finished, whether it succeeded or failed;
     * statisticsWorkRecord skips a new request for the same month value. It starts at 0.
     */
    private int mCurrentMonth;
    private int mType;//1-本地相册，2-相机，3-录像
    public final static int REQUEST_PICK_IMAGE = 11101;
    public static final int MANAGE_EXTERNAL_STORAGE = 222;
    /**
     * mPerms covers gallery and photo capture; mRecordPerms adds RECORD_AUDIO for video recording.
     */
    private String[] mPerms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] mRecordPerms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    private Uri mPictureCameraFileUri, mVideoFileUri;
    private ImageView mWorkRecordCameraImg, mWorkRecordImg, mWorkRecordVideo;
    /**
     * Media picked in the open form: gallery photo, camera photo and video. A non-null field means
     * that item is present, so getFileList and getFileNameList include it, and clearDataAndFinish
     * deletes and nulls it.
     */
    private File mCompressCameraFile, mWorkRecordVideoFile, mCompressPhotoFile, mWorkRecordCameraImgFile;
    /**
     * Read once in onCreate; when true, cleanup leaves the camera photo on disk.
     */
    private boolean mIsSaveCameraPic;
    /**
     * Real path of the last gallery pick, compared during cleanup so the user's own gallery file
     * is not deleted.
     */
    private String mPhotoRealPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursing_record);
        // Views must be bound before initView, which sets text and listeners on them.
        ButterKnife.bind(this);
        mSelf = this;
        initView();
        mIsSaveCameraPic = SharePrefsUtil.getInstance().getBoolean("sp_is_save_picture");
        // The JSON string extra takes precedence; the serializable extra is only read when it is
        // absent.
        String agedDetail = getIntent().getStringExtra("AgedDetail");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        if (agedDetail != null) {
            mAgedDetailBean = mGson.fromJson(agedDetail, AgedDetail.class);
            mTargetUserId = mAgedDetailBean.data.ELDERUSER_ID;
            nameTargetName = mAgedDetailBean.data.NAME;
            setAgedInfo(mAgedDetailBean);
        }else{
            // If neither extra is present, mAgedDetailBean and mTargetUserId stay null, and
            // getDailyWorkRecord would throw when it reads the station id.
            mAgedDetailBean = (AgedDetail) getIntent().getSerializableExtra("AgedBean");
            if (mAgedDetailBean != null) {
                mTargetUserId = mAgedDetailBean.data.ELDERUSER_ID;
                nameTargetName = mAgedDetailBean.data.NAME;
                setAgedInfo(mAgedDetailBean);
            }
        }
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
    }

    /**
     * Sets the header texts, starts the calendar in week mode with stretching to month allowed,
     * installs the painter and registers the calendar and detail-toggle listeners.
     */
    private void initView() {
        mHeaderTvTitle.setText("服务日志");
        mHeaderTvFilter.setText("生活记录");
        mMiui10Calendar.toWeek();
        mMiui10Calendar.setMonthStretchEnable(true);
        mMiui10Calendar.setCalendarPainter(new MyInnerPainter(mMiui10Calendar));
        // The painter is read back and cast so statisticsWorkRecord can hand it the list of marked
        // dates.
        mInnerPainter = (MyInnerPainter) mMiui10Calendar.getCalendarPainter();
        mMiui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState state) {
                // State value 102 shows the card and 100 hides it; any other state leaves its
                // visibility unchanged.
                if (state.getValue() == 102) {
                    mItemCard.setVisibility(View.VISIBLE);
                } else if (state.getValue() == 100) {
                    mItemCard.setVisibility(View.GONE);
                }
            }
        });
        mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // mCurrentDate follows the selected date, which the refresh after adding a record
                // reloads.
                mCurrentDate = localDate + "";
                mSelectedDate.setText(localDate + "");
                String data = localDate + "";
                // Every date change reloads that day's list; the month statistics below only go
                // out when the month differs from mCurrentMonth.
                getDailyWorkRecord(data, mTargetUserId);
                String patrolTime = year + "-" + month;
                // Zero-pads the month so month 3 gives "-03" while month 11 stays "-11".
                if (month < 10) {
                    patrolTime = year + "-0" + month;
                }
                statisticsWorkRecord(patrolTime, mTargetUserId, SharePrefsUtil.getInstance().getString("sp_id"), month);
                // Compares the selected date string with the one DateUtil.getTime returns. Result
                // 0 shows the add buttons and the header filter button, 2 hides all of them, 1
                // hides them and shows the empty tip; any other result changes nothing.
                int compare = DateUtil.isDate2Bigger(data, DateUtil.getTime(DateUtil.LONG_DATE_FORMAT));
                if (compare == 0) {
                    mTvNothingTips.setVisibility(View.GONE);
                    mLlAddWorkRecord.setVisibility(View.VISIBLE);
                    mLlAddRecord.setVisibility(View.VISIBLE);
                    mHeaderTvFilter.setVisibility(View.VISIBLE);
                } else if (compare == 2) {
                    mTvNothingTips.setVisibility(View.GONE);
                    mLlAddWorkRecord.setVisibility(View.GONE);
                    mLlAddRecord.setVisibility(View.GONE);
                    mHeaderTvFilter.setVisibility(View.GONE);
                } else if (compare == 1) {
                    mTvNothingTips.setVisibility(View.VISIBLE);
                    mLlAddWorkRecord.setVisibility(View.GONE);
                    mLlAddRecord.setVisibility(View.GONE);
                    mHeaderTvFilter.setVisibility(View.GONE);
                }
            }
        });
        mLlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding changes the label and arrow and shows the card; collapsing reverses
                // all three and clears isOpen.
                if (!isOpen) {
                    isOpen = true;
                    mTvMore.setText("收起");
                    mItemCard.setVisibility(View.VISIBLE);
                    mIvShoWUserDdetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_up));
                } else {
                    mTvMore.setText("更多");
                    mItemCard.setVisibility(View.GONE);
                    mIvShoWUserDdetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_down));
                    isOpen = false;
                }
            }
        });
    }

    /**
     * Dispatches the header, card and add-record clicks; both add buttons open the same form.
     */
    @OnClick({R.id.ll_add_work_record, R.id.header_ll_back, R.id.header_tv_filter, R.id.idc_iv_portrait, R.id.ll_addRecord, R.id.tv_health_detail, R.id.idc_tv_contact_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_health_detail:
                Intent intent = new Intent(mSelf, WebActivity.class);
                intent.putExtra("action_tag", "action_tag_person_health");
                // The target id is appended directly to the inspection record URL opened in
                // WebActivity.
                intent.putExtra("web_url", HttpUrls.AGED_INSPECTION_RECORD + mTargetUserId);
                intent.putExtra("web_title", "巡检记录");
                startActivity(intent);
                break;
            case R.id.header_ll_back:
                clearDataAndFinish(true);
                break;
            case R.id.header_tv_filter:
                Intent intent2 = new Intent(mSelf, PublishDailyLiveActivity.class);
                intent2.putExtra("age_id", mTargetUserId);
                intent2.putExtra("sp_user_name", nameTargetName);
                startActivity(intent2);
                break;
            case R.id.idc_tv_contact_number:
                // mContactTelephoneNumber stays null until getContactInfo finds a non-empty phone.
                ContactUtil.telephoneCall(mSelf, mContactTelephoneNumber);
                break;
            case R.id.idc_iv_portrait:
                Intent intent1 = new Intent(mSelf, AgedComplexFileActivity.class);
                intent1.putExtra("age_id", mTargetUserId);
                intent1.putExtra("sp_user_name", nameTargetName);
                startActivity(intent1);
                break;
            case R.id.ll_addRecord:
                addDailyWorkRecord();
                break;
            case R.id.ll_add_work_record:
                addDailyWorkRecord();
                break;
        }
    }

    /**
     * Requests the marked dates of a month and passes them to the calendar painter. The parameters
     * go out as a POST body with the "yyyy-MM" month string and the target id.
     */
    private void statisticsWorkRecord(String patrolTime, String elderUserId, String userId, int month) {
        Map<String, String> map = new HashMap<>();
        map.put("patrol_time", patrolTime);
        map.put("elderuser_id", elderUserId);
        // A repeat call for the month already handled returns here, so browsing days within one
        // month sends a single statistics request.
        if (month == mCurrentMonth) {
            return;
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_HOSPITAL_MARK, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String response) {
                // Setting the month in both callbacks means a failed month is not retried until
                // the calendar moves to another month and back.
                mCurrentMonth = month;
                WorkRecordByMonthBean markBean = mGson.fromJson(response, WorkRecordByMonthBean.class);
                if (markBean != null) {
                    if (markBean.data != null) {
                        // The server strings are copied into a new list, set as the painter's
                        // selected list, and the point list is reset through setPointList(null,
                        // true).
                        List<String> noList = new ArrayList<>();
                        for (int i = 0; i < markBean.data.size(); i++) {
                            noList.add(markBean.data.get(i));
                        }
                        mInnerPainter.setSelectedList(noList);
                        mInnerPainter.setPointList(null, true);
                    }
                }
            }

            @Override
            public void onFailure(String tag, int code, String response) {
                mCurrentMonth = month;
                showMsg(response);
            }
        });
    }

    /**
     * Loads up to 30 records of page 1 for one day and person and rebuilds the list. Requires
     * mAgedDetailBean to be set, since it reads STATION_ID.
     */
    private void getDailyWorkRecord(String patrolTime, String elderUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("PATROL_TIME", patrolTime);
        map.put("currentPage", "1");
        map.put("ELDERUSER_ID", elderUserId);
        map.put("stationId", mAgedDetailBean.data.STATION_ID);
        map.put("showCount", "30");
        // The same parameters are put in the map and in the query string of this GET URL, and the
        // token is added only to the URL.
        String url = HttpUrls.DAILY_WORK_RECORD_LIST + "?PATROL_TIME=" + patrolTime + "&currentPage=" + "1" + "&ELDERUSER_ID=" + elderUserId + "&stationId=" + mAgedDetailBean.data.STATION_ID + "&showCount=" + "30" + "&token=" + mToken;
        VolleyUtils.stringRequest(mSelf, url, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String response) {
                DailyWorkRecordBean dailyWorkRecordBean = mGson.fromJson(response, DailyWorkRecordBean.class);
                if (dailyWorkRecordBean != null) {
                    if (dailyWorkRecordBean.result) {
                        // Clearing before addAll replaces the previous day's rows instead of
                        // appending to them.
                        mDailyWorkRecordBeanList.clear();
                        mDailyWorkRecordBeanList.addAll(dailyWorkRecordBean.data);
                        if (mDailyWorkRecordBeanList.size() == 0) {
                            // The empty tip follows the row count here, after the visibility
                            // initView's date comparison chose.
                            mTvNothingTips.setVisibility(View.VISIBLE);
                        } else {
                            mTvNothingTips.setVisibility(View.GONE);
                        }
                        // A new adapter is built on every load, so the click listener is attached
                        // again below each time.
                        mAdapterDailyWorkRecord = new AdapterDailyWorkRecord(mSelf, mDailyWorkRecordBeanList);
                        mRvWordRecord.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
                        mRvWordRecord.setAdapter(mAdapterDailyWorkRecord);
                        // only one divider, the list is reloaded on every date change
                        if (mRvWordRecord.getItemDecorationCount() == 0) {
                            mRvWordRecord.addItemDecoration(new DividerItemDecoration(mSelf, DividerItemDecoration.VERTICAL));
                        }
                        mAdapterDailyWorkRecord.setClickListener(mSelf);
                    } else {
                        // A response with result false shows the server's message and leaves the
                        // old rows in place.
                        showMsg(dailyWorkRecordBean.msg);
                    }
                } else {
                    showMsg("没获取到相关信息");
                }
            }

            @Override
            public void onFailure(String tag, int code, String response) {
                showMsg(response);
            }
        });
    }

    /**
     * Fills the card from the bean: name, fixed type label, care level, portrait, sex, age,
     * address and, asynchronously, the contact phone.
     */
    private void setAgedInfo(AgedDetail agedDetail) {
        mTvAgedName.setText(agedDetail.data.NAME);
        mTvAgedType.setText("机构养老");
        // Level 1, 2 and 3 map to their own labels; any other value, for example 0 or 4, keeps the
        // default label set here.
        String levelName = "特护";
        int level = agedDetail.data.LEVEL;
        if (1 == level) {
            levelName = "自理";
        } else if (2 == level) {
            levelName = "半护";
        } else if (3 == level) {
            levelName = "全护";
        }
        mTvAgedLevel.setText(levelName);
        // The portrait is loaded only for a non-empty FACEPIC, otherwise the view keeps what it
        // had.
        if (!TextUtils.isEmpty(agedDetail.data.FACEPIC)) {
            ImageUtil.loadUrl(mSelf, agedDetail.data.FACEPIC, mIvPortrait, null);
        }
        mIDCTvSex.setText(agedDetail.data.SEX);
        mIDCTvAge.setText(DateUtil.getAge(agedDetail.data.BIRTHDAY) + "");
        // The phone number arrives later from getContactInfo, which writes it into this TextView.
        getContactInfo(agedDetail.data.ELDERUSER_ID, mIDCTvContactNumber);
        mIDCTvAddress.setText(agedDetail.data.ADDRESS);
    }

    @Override
    public void onItemClickListener(int position, String id) {
    }

    /**
     * Called by the adapter for a row; asks for confirmation, then posts the delete and drops the
     * row locally on success.
     */
    @Override
    public void delete(String id, int position) {
        // The parameters are built before the dialog and captured by the confirm callback.
        Map<String, String> map = new HashMap<>();
        map.put("inspectionId", id);
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        DialogUtil.showDialog(mSelf, "提示", "确定要删除此数据吗？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                VolleyUtils.stringRequest(mSelf, HttpUrls.DAILY_WORK_RECORD_ITEM_DELETE, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int code, String response) {
                        SimpleResultBeanStringCode mSimpleResultBean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                        if (mSimpleResultBean.result) {
                            if (mDailyWorkRecordBeanList != null) {
                                // The range check skips removal for a stale position, for example
                                // position 3 when only 3 rows remain.
                                if (position >= 0 && mDailyWorkRecordBeanList.size() > position) {
                                    mDailyWorkRecordBeanList.remove(position);
                                }
                                // The adapter is notified even when no row was removed.
                                mAdapterDailyWorkRecord.notifyDataSetChanged();
                            }
                        }
                        // The server message is toasted for both success and refusal.
                        Toast.makeText(mSelf, mSimpleResultBean.msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String tag, int code, String response) {
                        Toast.makeText(mSelf, response, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void cancelClick() {

            }
        });

    }

    /**
     * Fetches a worker's details by user id and shows them in a popup; a failed request shows
     * nothing.
     */
    @Override
    public void checkMedicalWorkerDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID", id);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORKER_DETAIL, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String response) {
                WorkerDetailBean workerDetailBean = mGson.fromJson(response, WorkerDetailBean.class);
                PopUtil.showMedicalWorkerPop(mSelf, workerDetailBean, new PopUtil.PopListener() {
                    @Override
                    public void onSelected(String filter) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }

            @Override
            public void onFailure(String tag, int code, String response) {
            }
        });
    }

    /**
     * On an OK result for request code 1, reads the first frame of mVideoFileUri and shows it in
     * the video preview when a video file and its view exist; any exception is only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ACCESS_CAMERA == requestCode && resultCode == RESULT_OK) {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(mSelf, mVideoFileUri);
                Bitmap frameBitmap = mmr.getFrameAtTime();
                mmr.release();
                if (mWorkRecordVideoFile != null) {
                    if (mWorkRecordVideo != null) {
                        mWorkRecordVideo.setImageBitmap(frameBitmap);
                    }
                }
            } catch (Exception e) {
                Log.e("test", "" + e.getMessage());
            }
        }
    }

    /**
     * Returns the Luban/image folder under external storage, creating missing directories first.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    /**
     * Opens the add-record form for the current person and user, wiring its close, submit and
     * media buttons back to this activity.
     */
    private void addDailyWorkRecord() {
        PopUtil.showDailyWorkRecord(mSelf, mAgedDetailBean, mCurrentUserId, new PopUtil.PopListener() {
            @Override
            public void onDismiss() {
                // Closing the form deletes the picked media without finishing, so the next form
                // starts with no files.
                clearDataAndFinish(false);
            }

            @Override
            public void onSelected(String s) {
                // After a submit, reloads the list for the date the calendar last selected and
                // hides the keyboard.
                getDailyWorkRecord(mCurrentDate, mTargetUserId);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        }, new PopUtil.PopAddMediaListener() {
            @Override
            public void addPictureRecord(View view) {
                // The tapped ImageView becomes the preview target, and mType remembers the action
                // so it can resume after an asynchronous permission grant.
                mWorkRecordImg = (ImageView) view;
                mType = 1;
                popPermissions(mPerms);
            }

            @Override
            public void addAudioRecord(View view) {
                mType = 2;
                popPermissions(mPerms);
                mWorkRecordCameraImg = (ImageView) view;
            }

            @Override
            public void addVideoRecord(View view) {
                mType = 3;
                // Video recording needs microphone access as well, so it checks the wider
                // permission set.
                popPermissions(mRecordPerms);
                mWorkRecordVideo = (ImageView) view;
            }
        });
    }

    /**
     * Runs the pending action directly when every permission is held; otherwise asks in a dialog
     * first and requests them with code ACCESS_CAMERA, whose result lands in
     * onRequestPermissionsResult.
     */
    private void popPermissions(String[] perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            selectType();
        } else {
            DialogUtil.showDialog(mSelf, "允许”青禾颐养“使用您的相机", "此功能需要您的相机，读写设备照片及文件的权限", "允许", "不允许", false, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {
                    // 没有申请过权限，现在去申请
                    EasyPermissions.requestPermissions(mSelf, "当前功能需要使用您的相机", ACCESS_CAMERA, perms);
                }

                @Override
                public void cancelClick() {
                }
            });
        }
    }

    /**
     * Maps mType to gallery (1), photo capture (2) or video recording (3); any other value does
     * nothing.
     */
    private void selectType() {
        switch (mType) {
            case 1:
                if (isAuthorizeSD()) {
                    openLocalPhoto();
                } else {
                    showMsg("您未授权");
                }
                break;
            case 2:
                openCamera();
                break;
            case 3:
                openAudioRecord();
                break;
        }
    }

    /**
     * Takes one PNG photo with the shared compress engine, keeps the file in mCompressCameraFile
     * and previews it in mWorkRecordCameraImg.
     */
    private void openCamera() {
        if (isAuthorizeSD()) {
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setCameraImageFormat(".png") // 拍照保存图片格式后缀,默认jpeg
                    .setCompressEngine(PictureSelectorManage.getCompressEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && !result.isEmpty()) {
                                // The real path is preferred; only when it is null does the
                                // compressed path take its place.
                                String videoPath = result.get(0).getRealPath();
                                if (videoPath == null) {
                                    videoPath = result.get(0).getCompressPath();
                                }
                                mCompressCameraFile = new File(videoPath);
                                Log.e("test", result.get(0).getRealPath() + "----" + result.get(0).getCompressPath() + "===" + result.get(0).getPath());
                                Glide.with(NursingRecordActivity.this)
                                        .load(videoPath)
                                        .into(mWorkRecordCameraImg);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            showMsg("您未授权");
        }
    }

    /**
     * 文件是否授权成功
     */
    private boolean isAuthorizeSD() {
        // From Android 11 on, without all-files access it opens the system settings page and
        // returns false, so the caller shows a message and the user has to tap again after
        // granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11后权限
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the gallery for a single image, keeps it in mCompressPhotoFile, records its real path
     * and previews it in mWorkRecordImg; an empty result shows an error message.
     */
    private void openLocalPhoto() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(PictureSelectorManage.getCompressEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            Log.e("test", "---" + result.get(0).getRealPath() + "----------" + result.get(0).getCompressPath());
                            String imagePath = result.get(0).getRealPath();
                            if (imagePath == null) {
                                imagePath = result.get(0).getCompressPath();
                            }
                            mCompressPhotoFile = new File(imagePath);
                            // If the real path is null, the compressed path is used and
                            // mPhotoRealPath stays null, so cleanup deletes that file; with a real
                            // path both are equal and the original is kept.
                            mPhotoRealPath = result.get(0).getRealPath();
                            Glide.with(NursingRecordActivity.this)
                                    .load(imagePath)
                                    .into(mWorkRecordImg);
                        } else {
                            showMsg("获取图片出错");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Records a video of at most 10 seconds, keeps it in mWorkRecordVideoFile and previews it in
     * mWorkRecordVideo.
     */
    private void openAudioRecord() {
        if (isAuthorizeSD()) {
            PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofVideo())
                    .setRecordVideoMaxSecond(10)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result != null && !result.isEmpty()) {
                                Log.e("test", "---" + result.get(0).getRealPath() + "----------" + result.get(0).getCompressPath());
                                String videoPath = result.get(0).getRealPath();
                                if (videoPath == null) {
                                    videoPath = result.get(0).getCompressPath();
                                }
                                mWorkRecordVideoFile = new File(videoPath);
                                Glide.with(NursingRecordActivity.this)
                                        .load(videoPath)
                                        .into(mWorkRecordVideo);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            showMsg("您未授权");
        }
    }

    /**
     * Labels for getFileList's entries, built with the same three checks in the same order, so
     * index i names file i; a gallery photo plus a video gives ["pic", "video"].
     */
    public List<String> getFileNameList() {
        List<String> list = new ArrayList<>();
        if (mCompressPhotoFile != null) {
            list.add("pic");
        }
        if (mCompressCameraFile != null) {
            list.add("pic");
        }
        if (mWorkRecordVideoFile != null) {
            list.add("video");
        }
        return list;
    }

    /**
     * Collects the picked files for upload. Each photo is passed to CompressUtil.saveJpg under a
     * new millisecond-timestamp name, and a File for the returned path is added; the video goes in
     * as is.
     */
    public List<File> getFileList() {
        List<File> list = new ArrayList<>();
        if (mCompressPhotoFile != null) {
            String picturePath = CompressUtil.saveJpg(mCompressPhotoFile.getPath(), System.currentTimeMillis() + ".jpg");
            File workClothesImageFile = new File(picturePath);
            list.add(new File(picturePath));
        }
        if (mCompressCameraFile != null) {
            // Before Lollipop the camera file is added directly, without going through saveJpg.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                list.add(mCompressCameraFile);
            } else {
                String cameraPath = CompressUtil.saveJpg(mCompressCameraFile.getPath(), System.currentTimeMillis() + ".jpg");
                list.add(new File(cameraPath));
            }
        }
        if (mWorkRecordVideoFile != null) {
            list.add(mWorkRecordVideoFile);
        }
        return list;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            selectType();
        }
    }

    /**
     * Fetches the person's contacts with a GET to the base URL plus the target id and shows the
     * first non-empty phone; a non-200 code, null data or failure is only logged.
     */
    private void getContactInfo(String targetId, TextView textView) {
        String url = Constants.getBaseUrl(false) + "appElderuser/elder-contact/" + targetId;
        HashMap<String, Object> map = new HashMap<String, Object>();
        VolleyUtils.postRequest(mSelf, url, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String response) {
                Contact mContact = mGson.fromJson(response, Contact.class);
                if (mContact.code == 200 && mContact.data != null) {
                    mContactBean = mContact;
                    for (int i = 0; i < mContact.data.size(); i++) {
                        String telePhone = mContact.data.get(i).phone;
                        if (!TextUtils.isEmpty(telePhone)) {
                            // The stored number is what the contact-number click dials; if no
                            // entry has a phone, it stays null and the view keeps its text.
                            mContactTelephoneNumber = telePhone;
                            textView.setText(telePhone);
                            break;
                        }
                    }
                } else {
                    LogUtils.e(TAG, "获取紧急联系人失败");
                }
            }

            @Override
            public void onFailure(String tag, int code, String response) {
                LogUtils.e(TAG, "获取紧急联系人失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy also runs the cleanup, so picked media are deleted even when the screen is left
        // without pressing back.
        clearDataAndFinish(true);
    }

    /**
     * Deletes the picked camera, gallery and video files, except a camera photo the settings keep
     * and a gallery original, and drops the media references. With isFinish it also drops the
     * adapter, empties the list and finishes.
     */
    protected void clearDataAndFinish(boolean isFinish) {
        if (mWorkRecordCameraImgFile != null) {
            mWorkRecordCameraImgFile.delete();
        }
        if (mCompressCameraFile != null && !mIsSaveCameraPic) {
            mCompressCameraFile.delete();
        }
        // A gallery pick whose stored file path equals its real path is the user's own file and is
        // kept.
        if (mCompressPhotoFile != null && !mCompressPhotoFile.getPath().equals(mPhotoRealPath)) {
            mCompressPhotoFile.delete();
        }
        if (mWorkRecordVideoFile != null) {
            mWorkRecordVideoFile.delete();
        }
        // Nulling the fields keeps a second cleanup from deleting again and makes getFileList and
        // getFileNameList return empty lists.
        mCompressCameraFile = null;
        mCompressPhotoFile = null;
        mWorkRecordVideoFile = null;
        mWorkRecordCameraImgFile = null;
        if (isFinish) {
            mAdapterDailyWorkRecord = null;
            mDailyWorkRecordBeanList.clear();
            finish();
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }
}
