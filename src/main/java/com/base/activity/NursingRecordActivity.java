/*
 * Shows the service log of one elder for the date picked on a week/month calendar, and lets the
 * current user add, delete and inspect log entries. Each date change loads that day's records into
 * the list and, once per new month, asks for the month's dates that have records so the calendar
 * painter can mark them. Adding a record opens a popup whose picture, photo and video buttons
 * start picker or capture screens; onActivityResult compresses or previews what comes back and
 * keeps the files in fields. getFileNameList and getFileList read those fields, and
 * clearDataAndFinish deletes the files and clears them. The elder's id, read from the intent in
 * onCreate, is the key for every server request here.
 */
package com.base.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adapter.AdapterDailyWorkRecord;
import com.base.bean.DailyWorkRecordBean;
import com.base.bean.SimpleResultBeanStringCode;
import com.base.bean.WorkRecordByMonthBean;
import com.base.utils.AppUtil;
import com.base.utils.CompressUtil;
import com.base.utils.ContactUtil;
import com.google.gson.Gson;
import com.mymeeting.utils.PermissionUtil;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.valritra.app.activity.WebActivity;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.AgedDetail;
import com.dalmevex.pojo.Contact;
import com.dalmevex.pojo.WorkerDetailBean;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.DialogUtil;
import com.dalmevex.utils.GeneratorUUID;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.PopUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.CircleImageView;
import com.dalmevex.widget.MyInnerPainter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the adapter's click callbacks so list rows can call delete and
 * checkMedicalWorkerDetail here; each list load hands a new adapter this activity through
 * setClickListener.
 */
public class NursingRecordActivity extends BaseActivity implements AdapterDailyWorkRecord.ItemClickListener {
    private static final String TAG = NursingRecordActivity.class.getSimpleName();
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_filter)
    TextView mHeaderTvFilter;
    @BindView(R.id.tv_aged_name)
    TextView mTvAgedName;
    @BindView(R.id.tv_aged_level)
    TextView mTvAgedLevel;
    @BindView(R.id.tv_aged_type)
    TextView mTvAgedType;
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
    @BindView(R.id.rv_word_record)
    RecyclerView mRvWordRecord;
    @BindView(R.id.ll_addRecord)
    LinearLayout mLlAddRecord;
    @BindView(R.id.ll_add_work_record)
    LinearLayout mLlAddWorkRecord;
    @BindView(R.id.tv_nothing_tips)
    TextView mTvNothingTips;
    @BindView(R.id.root)
    LinearLayout mRoot;
    private int mLayoutHeight = 0;
    /**
     * Whether the details card was opened by the "more" toggle; only the mLlDetail click handler
     * flips it.
     */
    private boolean isOpen = false;
    private Gson mGson = new Gson();
    /**
     * 护理记录列表
     */
    private List<DailyWorkRecordBean.DataBean> mDailyWorkRecordBeanList = new ArrayList<>();
    private AdapterDailyWorkRecord mAdapterDailyWorkRecord;
    /**
     * The painter installed on the calendar in initView, kept so statisticsWorkRecord can pass it
     * the dates that have records.
     */
    private MyInnerPainter mInnerPainter;
    /**
     * 记录点击的日期
     */
    private String mCurrentDate;
    /**
     * ELDERUSER_ID of the elder taken from the intent; it stays null if neither intent extra is
     * present. Used as the key for the day list, the month statistics, the contact lookup and the
     * inspection link.
     */
    private String mTargetUserId;
    /**
     * Id read from shared preferences under "sp_id"; it is handed to the add-record popup.
     */
    private String mCurrentUserId;
    /**
     * The activity itself, used as Context and listener inside anonymous callbacks, where `this`
     * would mean the callback object.
     */
    private NursingRecordActivity mSelf;
    /**
     * Month number of the last month-statistics request that got an answer, success or failure. It
     * starts at 0, so the first request is always sent.
     */
    private int mCurrentMonth;
    /**
     * 显示用户详情的地方
     */
    @BindView(R.id.item_bedside_card)
    LinearLayout mItemCard;
    @BindView(R.id.idc_iv_portrait)
    CircleImageView mIvPortrait;
    @BindView(R.id.idc_tv_sex)
    TextView mIDCTvSex;
    @BindView(R.id.idc_tv_age)
    TextView mIDCTvAge;
    @BindView(R.id.idc_tv_contact_number)
    TextView mIDCTvContactNumber;
    @BindView(R.id.idc_tv_address)
    TextView mIDCTvAddress;
    private AgedDetail mAgedDetailBean;
    /**
     * Request code for the gallery picker; video capture uses the literal 1 and photo capture the
     * literal 3, and all three are matched in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;
    /**
     * 工作记录上的图片
     */
    private ImageView mWorkRecordImg;

    /**
     * 工作记录上的视频
     */
    private ImageView mWorkRecordVideo;
    /**
     * 工作记录上的拍照
     */
    private ImageView mWorkRecordCameraImg;
    /**
     * 图片本地路径
     */
    private File mWorkRecordImgFile;
    /**
     * Raw file the camera app writes into; its compressed copy ends up in mCompressCameraFile.
     */
    private File mWorkRecordCameraImgFile;
    /**
     * 压缩照片
     */
    private File mCompressPhotoFile;
    /**
     * Luban output for the camera photo; when set, it adds a "pic" label and a file to the upload
     * lists.
     */
    private File mCompressCameraFile;
    /**
     * 视频文件路径
     */
    private File mWorkRecordVideoFile;
    /**
     * Uri given to the video recorder and read back in onActivityResult to take a preview frame.
     */
    private Uri mVideoFileUri;
    /**
     * Uri given to the camera as the photo output; it points at mWorkRecordCameraImgFile.
     */
    private Uri mPictureCameraFileUri;

    /**
     * Whole contact response, passed on when the portrait is tapped; null until getContactInfo
     * succeeds.
     */
    private Contact mContactBean;
    /**
     * First non-empty PHONE from the contact list; the contact-number click dials it.
     */
    private String mContactTelephoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursing_record);
        // Views must be bound before initView and setAgedInfo write into them.
        ButterKnife.bind(this);
        mSelf = this;
        initView();
        /**
         * 获取返回的数据
         */
        String agedJsonStr = getIntent().getStringExtra("AgedDetail");
        // Two ways the elder can arrive: a JSON string under "AgedDetail" wins; otherwise a
        // Serializable under "AgedBean" is tried. If both are absent, the header is left empty.
        if (agedJsonStr == null) {
            mAgedDetailBean = (AgedDetail) getIntent().getSerializableExtra("AgedBean");
            if (mAgedDetailBean != null) {
                mTargetUserId = mAgedDetailBean.data.ELDERUSER_ID;
                setAgedInfo(mAgedDetailBean);
            }
        } else {
            mAgedDetailBean = mGson.fromJson(agedJsonStr, AgedDetail.class);
            mTargetUserId = mAgedDetailBean.data.ELDERUSER_ID;
            setAgedInfo(mAgedDetailBean);
        }
        // Same preference key that statisticsWorkRecord and delete read again directly.
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");

    }

    /**
     * init View
     */
    private void initView() {
        mHeaderTvTitle.setText("服务日志");
        mHeaderTvFilter.setText("添加记录");
        // The calendar starts in week mode with month stretching enabled; the state listener below
        // reacts as the user drags between modes.
        mMiui10Calendar.toWeek();
        mMiui10Calendar.setMonthStretchEnable(true);
        // The painter is installed and then read back with a cast, so the field holds the very
        // instance that draws the calendar.
        mMiui10Calendar.setCalendarPainter(new MyInnerPainter(mMiui10Calendar));
        mInnerPainter = (MyInnerPainter) mMiui10Calendar.getCalendarPainter();
        mMiui10Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            /**这个方法里面可以通过回调状态 做ui差异化处理 比如 有时候日历是周模式 就显示一些周对应的数据*/
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                // State value 102 shows the details card and 100 hides it; any other state leaves
                // its visibility as it is.
                if (calendarState.getValue() == 102) {
                    mItemCard.setVisibility(View.VISIBLE);
                } else if (calendarState.getValue() == 100) {
                    mItemCard.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 选中日期变化时加载当天的记录，并按月统计有记录的日期
         */
        mMiui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            /**
             * @param baseCalendar   日历
             * @param year           滑动后的年处于日历中央的年
             * @param month          滑动后的月处于日历中央的月
             * @param localDate      点击后的时间
             */
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // mCurrentDate follows the selected date, and the list refresh after adding a
                // record uses this value.
                mCurrentDate = localDate + "";
                mSelectedDate.setText(localDate + "");
                // LocalDate's string form is ISO yyyy-MM-dd, the format the day-list request sends
                // as PATROL_TIME.
                String patrolTime = localDate + "";
                getDailyWorkRecord(patrolTime, mTargetUserId);
                String dateStr;
                // Pads the month to two digits, so month 7 gives "-07" while month 11 stays "-11",
                // and the month key always has the yyyy-MM form.
                if (month < 10) {
                    dateStr = year + "-0" + month;
                } else {
                    dateStr = year + "-" + month;
                }
                // The month request goes out only when the month differs from mCurrentMonth, so
                // picking days inside an already loaded month sends no request.
                statisticsWorkRecord(dateStr, mTargetUserId, SharePrefsUtil.getInstance().getString("sp_id"), month);

                // Compares the selected date with today's date in LONG_DATE_FORMAT; the three
                // result codes below pick which add controls and tips are shown.
                int result = DateUtil.isDate2Bigger(localDate + "", DateUtil.getTime(DateUtil.LONG_DATE_FORMAT));
                // Result 0 shows every add control. The tip hidden here can be shown again by the
                // day-list response, which arrives after this synchronous branch has run.
                if (result == 0) {
                    mTvNothingTips.setVisibility(View.GONE);
                    mLlAddWorkRecord.setVisibility(View.VISIBLE);
                    mLlAddRecord.setVisibility(View.VISIBLE);
                    mHeaderTvFilter.setVisibility(View.VISIBLE);
                } else if (result == 2) {
                    /**
                     * 未来的日子不可添加
                     */
                    mTvNothingTips.setVisibility(View.GONE);
                    mLlAddWorkRecord.setVisibility(View.GONE);
                    mLlAddRecord.setVisibility(View.GONE);
                    mHeaderTvFilter.setVisibility(View.GONE);
                } else if (result == 1) {
                    mTvNothingTips.setVisibility(View.VISIBLE);
                    mLlAddWorkRecord.setVisibility(View.GONE);
                    mLlAddRecord.setVisibility(View.GONE);
                    mHeaderTvFilter.setVisibility(View.GONE);
                }
            }
        });
        mLlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening shows the card and switches the label and arrow to the collapse state;
                // the else branch reverses all three.
                if (!isOpen) {
                    isOpen = true;
                    mTvMore.setText("收起");
                    mItemCard.setVisibility(View.VISIBLE);
                    mIvShoWUserDdetail.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.img_up));
                } else {
                    mTvMore.setText("更多");
                    mItemCard.setVisibility(View.GONE);
                    mIvShoWUserDdetail.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.img_down));
                    isOpen = false;
                }
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_filter, R.id.ll_add_work_record, R.id.ll_addRecord,
            R.id.tv_health_detail, R.id.idc_iv_portrait, R.id.idc_tv_contact_number, 2131297162})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                // Back deletes any media files the add popup produced and then finishes.
                clearDataAndFinish(true);
                break;
            // The header button and both add rows open the same add-record popup.
            case R.id.header_tv_filter:
            case R.id.ll_add_work_record:
            case R.id.ll_addRecord:
                addDailyWorkRecord();
                break;
            case R.id.tv_health_detail: {
                Intent intent = new Intent(mSelf, WebActivity.class);
                intent.putExtra("action_tag", "action_tag_person_health");
                // The inspection-record page address is the base URL with the elder id appended.
                intent.putExtra("web_url", HttpUrls.AGED_INSPECTION_RECORD + mTargetUserId);
                intent.putExtra("web_title", "巡检记录");
                startActivity(intent);
                break;
            }
            case R.id.idc_iv_portrait: {
                Intent intent = new Intent(mSelf, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_service_object_detail");
                intent.putExtra("age_id", mTargetUserId);
                // mContactBean is still null if the contact lookup has not answered yet.
                intent.putExtra("contact_bean", mContactBean);
                intent.putExtra("web_title", "用户详情");
                startActivity(intent);
                break;
            }
            case R.id.idc_tv_contact_number:
                // Dials the number stored by getContactInfo; before that lookup answers, the field
                // is null.
                ContactUtil.telephoneCall(mSelf, mContactTelephoneNumber);
                break;
        }
    }

    /**
     * 统计工作记录
     *
     * @param patrolTime
     * @param elderUserId
     * @param userId
     * @param month
     */
    private void statisticsWorkRecord(String patrolTime, String elderUserId, String userId, int month) {
        Map<String, String> params = new HashMap<>();
        params.put("PATROL_TIME", patrolTime);
        params.put("ELDERUSER_ID", elderUserId);
        // The early return checks only the month number against the last answered month, and
        // happens before any request is made.
        if (month == mCurrentMonth) {
            return;
        }
        VolleyUtils.stringRequest(
                mSelf,
                HttpUrls.WORK_RECORD_HOSPITAL_MARK,
                params,
                Request.Method.POST,
                1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int code, String result) {
                        // The month is recorded only when an answer arrives, so a second change to
                        // the same month before then still sends a request.
                        mCurrentMonth = month;
                        WorkRecordByMonthBean workRecordByMonthBean = mGson.fromJson(result, WorkRecordByMonthBean.class);
                        if (workRecordByMonthBean != null) {
                            if (workRecordByMonthBean.data != null) {
                                // Copies the returned date strings into a fresh list for the
                                // painter. If data is null, the painter keeps whatever marks it
                                // already had.
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < workRecordByMonthBean.data.size(); i++) {
                                    list.add(workRecordByMonthBean.data.get(i));
                                }
                                mInnerPainter.setSelectedList(list);
                                mInnerPainter.setPointList(null, true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tag, int code, String result) {
                        // A failure also records the month, so that month is not asked for again
                        // until the user moves to another month and back.
                        mCurrentMonth = month;
                        showMsg(result);
                    }
                }
        );
    }

    /**
     * 获取当前日期的护理记录
     *
     * @param patrolTime 当前日期
     */
    private void getDailyWorkRecord(String patrolTime, String elderUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("PATROL_TIME", patrolTime);
        params.put("ELDERUSER_ID", elderUserId);
        params.put("showCount", "100");
        VolleyUtils.stringRequest(
                mSelf,
                HttpUrls.DAILY_WORK_RECORD_LIST,
                params,
                Request.Method.POST,
                1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int code, String result) {
                        DailyWorkRecordBean dailyWorkRecordBean = mGson.fromJson(result, DailyWorkRecordBean.class);
                        if (dailyWorkRecordBean != null) {
                            if (dailyWorkRecordBean.code == 200) {
                                // The list object is cleared and refilled in place, and each
                                // successful load wraps it in a new adapter.
                                mDailyWorkRecordBeanList.clear();
                                mDailyWorkRecordBeanList.addAll(dailyWorkRecordBean.data);
                                if (mDailyWorkRecordBeanList.size() == 0) {
                                    mTvNothingTips.setVisibility(View.VISIBLE);
                                } else {
                                    mTvNothingTips.setVisibility(View.GONE);
                                }
                                mAdapterDailyWorkRecord = new AdapterDailyWorkRecord(mSelf, mDailyWorkRecordBeanList);
                                mRvWordRecord.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                                mRvWordRecord.setAdapter(mAdapterDailyWorkRecord);
                                // Decorations pile up on a RecyclerView, so the divider is added
                                // only on the first load.
                                if (mRvWordRecord.getItemDecorationCount() == 0) {
                                    mRvWordRecord.addItemDecoration(new DividerItemDecoration(mSelf, DividerItemDecoration.VERTICAL));
                                }
                                // Each new adapter needs the click listener set again, or row
                                // delete and detail taps would go nowhere.
                                mAdapterDailyWorkRecord.setClickListener(mSelf);
                            } else {
                                showMsg(dailyWorkRecordBean.message);
                            }
                        } else {
                            showMsg("没获取到相关信息");
                        }
                    }

                    @Override
                    public void onFailure(String tag, int code, String result) {
                        showMsg(result);
                    }
                }
        );
    }

    /**
     * 设置老人信息
     *
     * @param agedDetail agedDetail
     */
    private void setAgedInfo(AgedDetail agedDetail) {
        mTvAgedName.setText(agedDetail.data.NAME);
        mTvAgedType.setText("机构养老");
        int levelInt = agedDetail.data.LEVEL;
        String level;
        // LEVEL 1, 2 and 3 map to their own labels; any other value, 0 or 4 for example, shows 特护.
        if (1 == levelInt) {
            level = "自理";
        } else if (2 == levelInt) {
            level = "半护";
        } else if (3 == levelInt) {
            level = "全护";
        } else {
            level = "特护";
        }
        mTvAgedLevel.setText(level);
        // With no FACEPIC, the portrait keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(agedDetail.data.FACEPIC)) {
            ImageUtil.loadUrl(mSelf, agedDetail.data.FACEPIC, mIvPortrait, null);
        }
        mIDCTvSex.setText(agedDetail.data.SEX);
        // Age is worked out from BIRTHDAY by DateUtil and shown as plain text.
        mIDCTvAge.setText("" + DateUtil.getAge(agedDetail.data.BIRTHDAY));
        getContactInfo(agedDetail.data.ELDERUSER_ID, mIDCTvContactNumber);
        mIDCTvAddress.setText(agedDetail.data.ADDRESS);
    }

    @Override
    public void onItemClickListener(int position, String value) {

    }

    @Override
    public void delete(String inspectionId, final int position) {
        // The request parameters are built before the dialog, but the request is sent only from
        // confirmClick; cancel does nothing.
        Map<String, String> params = new HashMap<>();
        params.put("inspectionId", inspectionId);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        DialogUtil.showDialog(mSelf,
                "提示",
                "确定要删除此数据吗？",
                "确定",
                "取消",
                true,
                new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        VolleyUtils.stringRequest(
                                mSelf,
                                HttpUrls.DAILY_WORK_RECORD_ITEM_DELETE,
                                params,
                                Request.Method.POST,
                                1,
                                new VolleyUtils.OnDownDataCompletedListener() {
                                    @Override
                                    public void onResponse(String tag, int code, String result) {
                                        SimpleResultBeanStringCode simpleResultBean = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                                        // On success the row is removed from the local list and
                                        // the adapter refreshed, so the list is not loaded again
                                        // from the server.
                                        if (simpleResultBean.result && mDailyWorkRecordBeanList != null) {
                                            if (mDailyWorkRecordBeanList.size() >= position) {
                                                mDailyWorkRecordBeanList.remove(position);
                                            }
                                            mAdapterDailyWorkRecord.notifyDataSetChanged();
                                        }
                                        // The server's msg is shown whatever the result flag says.
                                        Toast.makeText(mSelf, simpleResultBean.msg, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onFailure(String tag, int code, String result) {
                                        Toast.makeText(mSelf, result, Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );

                    }

                    @Override
                    public void cancelClick() {

                    }
                });
    }

    @Override
    public void checkMedicalWorkerDetail(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("USER_ID", userId);
        VolleyUtils.stringRequest(
                mSelf,
                HttpUrls.WORKER_DETAIL,
                params,
                Request.Method.POST,
                1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int code, String result) {
                        WorkerDetailBean workerDetailBean = mGson.fromJson(result,WorkerDetailBean.class);
                        PopUtil.showMedicalWorkerPop(mSelf, workerDetailBean, new PopUtil.PopListener() {
                            @Override
                            public void onSelected(String value) {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }

                    @Override
                    public void onFailure(String tag, int code, String result) {

                    }
                }
        );
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is video capture, REQUEST_PICK_IMAGE is the gallery, and 3 is photo capture,
        // matching the codes used when these screens are started.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Reads a representative frame from the recorded video at mVideoFileUri to use
                    // as the preview on the tapped view.
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(mSelf, mVideoFileUri);
                    Bitmap bitmap = mmr.getFrameAtTime();
                    try {
                        // Release failures are only logged, so the preview is still set
                        // afterwards.
                        mmr.release();
                    } catch (Exception e) {
                        LogUtils.e(TAG, "release retriever failed");
                    }
                    if (mWorkRecordVideoFile != null && mWorkRecordVideo != null) {
                        mWorkRecordVideo.setImageBitmap(bitmap);
                    }
                }
                break;
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK && data != null) {
                    // The picked content uri is turned into a file path, because Luban below loads
                    // from a File.
                    String uriStr = AppUtil.getRealPathFromUri(this, data.getData());
                    if (uriStr == null) {
                        showMsg("获取图片失败");
                    } else {
                        // Luban compresses into the getPath directory; ignoreBy(100) sets the
                        // size, in KB, below which Luban keeps the image as it is. onSuccess keeps
                        // the output and shows it on the tapped view.
                        Luban.with(this)
                                .load(new File(uriStr))
                                .ignoreBy(100)
                                .setTargetDir(getPath())
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        mCompressPhotoFile = file;
                                        mWorkRecordImg.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showMsg("图片处理出错请稍后再试");
                                    }
                                }).launch();
                    }
                } else {
                    // Reached when picking is cancelled or returns no data.
                    Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // Compresses the photo the camera wrote to mWorkRecordCameraImgFile, the same
                    // way as a gallery image, and previews it on the photo view.
                    Luban.with(this)
                            .load(mWorkRecordCameraImgFile)
                            .ignoreBy(100)
                            .setTargetDir(getPath())
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    mCompressCameraFile = file;
                                    mWorkRecordCameraImg.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showMsg("图片处理出错，请稍后再重试");
                                }
                            }).launch();
                } else {
                    showMsg("拍照异常");
                }
                break;
        }
    }


    /**
     * Returns the Luban/image/ folder under external storage after trying to create it. mkdirs
     * returns false when the folder already exists, so both branches return the same path.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


    /**
     * Opens the add-record popup. Its media callbacks store the tapped ImageView first, so the
     * matching onActivityResult branch knows where to draw the preview.
     */
    private void addDailyWorkRecord() {
        PopUtil.showDailyWorkRecord(mSelf, mAgedDetailBean, mCurrentUserId, new PopUtil.PopListener() {
            @Override
            public void onSelected(String value) {
                /**
                 * 刷新列表
                 */
                getDailyWorkRecord(mCurrentDate, mTargetUserId);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }

            @Override
            public void onDismiss() {
                // Dismissing deletes the captured and compressed media and clears those fields
                // without finishing the activity.
                clearDataAndFinish(false);
            }
        }, new PopUtil.PopAddMediaListener() {
            @Override
            public void addPictureRecord(View view) {
                mWorkRecordImg = (ImageView) view;
                openLocalPhoto();
            }

            @Override
            public void addVideoRecord(View view) {
                mWorkRecordVideo = (ImageView) view;
                // Missing permissions are requested through a dialog and then checked again right
                // away; if they are still not granted at that moment, nothing is started and the
                // user has to tap again.
                List<String> permissions = new ArrayList<>();
                if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
                    permissions.add(Manifest.permission.CAMERA);
                }
                if (permissions.size() > 0) {
                    String[] perArray = new String[permissions.size()];
                    permissions.toArray(perArray);
                    PermissionUtil.showPermissionGroupDialog(mSelf, perArray);
                }
                if (PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
                    String videoPath = GeneratorUUID.getId() + ".mp4";
                    // Each video gets a fresh UUID name in the external storage root, and
                    // getFileList later reads this same field.
                    mWorkRecordVideoFile = new File(Environment.getExternalStorageDirectory(), videoPath);
                    if (Build.VERSION.SDK_INT <= 23) {
                        mVideoFileUri = Uri.fromFile(mWorkRecordVideoFile);
                    } else {
                        mVideoFileUri = FileProvider.getUriForFile(mSelf, getPackageName() + ".provider",
                                mWorkRecordVideoFile);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // 最长录制 15 秒，竖屏
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                    intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    intent.putExtra("orientation", 8);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoFileUri);
                    // start the Video Capture Intent
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void addAudioRecord(View view) {
                // Starts still-photo capture and keeps the tapped view for the photo preview.
                mWorkRecordCameraImg = (ImageView) view;
                openCamera();
            }
        });
    }

    /**
     * Same permission pattern as the video callback; once both permissions are held, it starts the
     * camera with an output file named by a UUID with .jpg, using request code 3.
     */
    private void openCamera() {
        List<String> permissions = new ArrayList<>();
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (permissions.size() > 0) {
            String[] perArray = new String[permissions.size()];
            permissions.toArray(perArray);
            PermissionUtil.showPermissionGroupDialog(mSelf, perArray);
        }
        if (PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            String videoPath = GeneratorUUID.getId() + ".jpg";
            mWorkRecordCameraImgFile = new File(Environment.getExternalStorageDirectory(), videoPath);
            if (Build.VERSION.SDK_INT <= 23) {
                mPictureCameraFileUri = Uri.fromFile(mWorkRecordCameraImgFile);
            } else {
                mPictureCameraFileUri = FileProvider.getUriForFile(mSelf, mSelf.getPackageName() + ".provider",
                        mWorkRecordCameraImgFile);
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("mime_type", "image/jpeg"); // 照片的格式
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureCameraFileUri);
            startActivityForResult(cameraIntent, 3);
        }
    }

    private void openLocalPhoto() {
        Intent intent;
        // Before KitKat, ACTION_GET_CONTENT is used; from KitKat on, ACTION_OPEN_DOCUMENT with the
        // openable category. Both return through REQUEST_PICK_IMAGE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    /**
     * Builds one label for each attached file. Both photos are labelled "pic", so with a gallery
     * image and a video the result is ["pic","video"], one entry for each file getFileList
     * returns.
     */
    public List<String> getFileNameList() {
        /**
         * 组装保存数据所需要的参数
         */
        List<String> fileNameList = new ArrayList<>();
        if (mCompressPhotoFile != null) {
            fileNameList.add("pic");
        }
        if (mCompressCameraFile != null) {
            fileNameList.add("pic");
        }
        if (mWorkRecordVideoFile != null) {
            fileNameList.add("video");
        }
        return fileNameList;
    }

    /**
     * Collects the files to upload in this order: camera photo, gallery photo, video. From
     * Lollipop on, both photos are saved again through CompressUtil.saveJpg under a name made from
     * the current millisecond; the video is passed as recorded.
     */
    public List<File> getFileList() {
        List<File> fileList = new ArrayList<>();
        if (mCompressCameraFile != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                fileList.add(mCompressCameraFile);
            } else {
                String compressPath = CompressUtil.saveJpg(mCompressCameraFile.getPath(), System.currentTimeMillis() + ".jpg");
                File file = new File(compressPath);
                fileList.add(file);
            }
        }
        if (mCompressPhotoFile != null) {
            String compressPath = CompressUtil.saveJpg(mCompressPhotoFile.getPath(), System.currentTimeMillis() + ".jpg");
            File file = new File(compressPath);
            fileList.add(file);
        }
        if (mWorkRecordVideoFile != null) {
            fileList.add(mWorkRecordVideoFile);
        }
        return fileList;
    }

    /**
     * @param elderUserId 老人ID
     * @param tv
     */
    private void getContactInfo(String elderUserId, final TextView tv) {
        // GET request whose address is the base URL, the elder-contact path and the elder id; the
        // parameter map is empty.
        String url = Constants.getBaseUrl(false) + "appElderuser/elder-contact/" + elderUserId;
        HashMap<String, Object> params = new HashMap<>();
        VolleyUtils.postRequest(mSelf, url, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String result) {
                Contact contactBean = mGson.fromJson(result, Contact.class);
                /**
                 * 对获取的数据进行判断
                 */
                if (contactBean.code == 200 && contactBean.data != null) {
                    mContactBean = contactBean;
                    for (int i = 0; i < contactBean.data.size(); i++) {
                        String phoneNumber = contactBean.data.get(i).PHONE;
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            mContactTelephoneNumber = phoneNumber;
                            tv.setText(phoneNumber);
                            return;
                        }
                    }
                } else {
                    LogUtils.e(TAG, "获取紧急联系人失败");
                }
            }

            @Override
            public void onFailure(String tag, int code, String result) {
                LogUtils.e(TAG, "获取紧急联系人失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes any leftover media files and clears the list when the activity is torn down.
        clearDataAndFinish(true);
    }

    /**
     * Deletes the raw and compressed photos, the picked image file and the video, then clears
     * their fields so getFileNameList and getFileList come back empty. Only when isFinishActivity
     * is true are the adapter and list also dropped and the activity finished.
     */
    protected void clearDataAndFinish(boolean isFinishActivity) {
        if (mWorkRecordCameraImgFile != null) {
            mWorkRecordCameraImgFile.delete();
        }
        if (mWorkRecordImgFile != null) {
            mWorkRecordImgFile.delete();
        }
        if (mCompressCameraFile != null){
            mCompressCameraFile.delete();
        }
        if (mCompressPhotoFile != null){
            mCompressPhotoFile.delete();
        }
        mWorkRecordImgFile = null;
        mCompressPhotoFile = null;
        mCompressCameraFile = null;
        /**
         * 删除相关数据
         */
        mWorkRecordImgFile = null;
        if (mWorkRecordVideoFile != null) {
            mWorkRecordVideoFile.delete();
        }
        mWorkRecordVideoFile = null;
        mWorkRecordCameraImgFile = null;
        // With false, as on popup dismissal, only the media is cleared and the screen stays open.
        if (isFinishActivity){
            mAdapterDailyWorkRecord = null;
            mDailyWorkRecordBeanList.clear();
            if (mWorkRecordVideoFile != null) {
                mWorkRecordVideoFile.delete();
            }
            finish();
        }
    }
}
