/*
 * Drives a clock-in screen: it shows a live clock, tracks the device position and heading on a
 * map, loads today's latest clock-in record and a display sentence, and posts a new clock-in for
 * the chosen type and shift. Location fixes arrive in BDAblistener, which stores the coordinates
 * and address and passes the fix to mHandler to refresh the text and the map zoom. The commit
 * button leads to CheckIn, which needs a stored address; on success it updates the record labels,
 * posts a refresh event and then calls changeStatus to upload the on/off status with the
 * coordinates. ALEADY_CHECK_IN_TYPE is set by the record query and by a successful clock-in, and
 * it decides whether a repeat of the same type must be confirmed. Lifecycle methods start and stop
 * the location client, map view, clock runnable, orientation sensor and the receiver registered in
 * onCreate.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.Point;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CheckInBean;
import com.valritra.app.bean.CheckInSentenceBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements SensorEventListener so onSensorChanged can turn the location arrow; the listener is
 * registered in onResume and removed in onStop, so heading updates arrive only while the activity
 * is started.
 */
public class CheckInActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.header_iv_back)
    ImageView mHeaderIvBack;
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.header_rl)
    RelativeLayout mHeaderLlTitle;
    @BindView(R.id.tv_check_in_time)
    TextView mTvCheckInTime;
    @BindView(R.id.tv_check_in_location)
    TextView mTvCheckInLocation;
    @BindView(R.id.tv_check_in_type)
    TextView mTvCheckInType;
    @BindView(R.id.tv_check_in_sentence)
    TextView mTvCheckInSentence;
    @BindView(R.id.tv_current_location)
    TextView mLocationTv;
    @BindView(R.id.tv_current_time)
    TextView mArriverTimetv;
    @BindView(R.id.rl_commit)
    RelativeLayout mArriverBt;
    @BindView(R.id.distance_tv)
    TextView mDistanceTv;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.check_in_rg_type)
    RadioGroup mCheckInRgType;
    @BindView(R.id.check_in_rg_type_work_type)
    RadioGroup mCheckInWorkType;
    @BindView(R.id.cb_show_map)
    CheckBox mCbShowMap;

    private String mStationId;
    private String mUserId;

    /**
     * Radius that setCircleOptions draws around mDestinationPoint.
     */
    private int DISTANCE = 1000;

    private InfoWindow mInfoWindow;
    /**
     * Latest fix from BDAblistener; both stay 0.0 until the first fix, onSensorChanged reuses them
     * when only the heading changes, and CheckIn and changeStatus send them.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Heading in whole degrees from the orientation sensor, kept so each new location fix keeps
     * the current arrow direction.
     */
    private int mCurrentDirection = 0;

    /**
     * Value that mHandler formats with two decimals into mDistanceTv.
     */
    private double mDistance = 0.0;

    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    /**
     * While this is null, setCircleOptions returns early and setMapZoomScale centers on the device
     * fix alone.
     */
    private LatLng mDestinationPoint;
    private CheckInActivity mSelf;
    private String mToken;
    /**
     * Written by getZoomScale as the midpoint of the box it computes; setMapZoomScale reads it
     * only after calling getZoomScale.
     */
    private LatLng mCenterPos;
    private float mZoomScale = 0.0F;

    /**
     * These codes are sent as "type" and compared with the TYPE of stored records; the _STR
     * variants are the labels shown on screen.
     */
    private static String START_WORK = "up";
    private static String START_WORK_STR = "上班打卡";
    private static String OFF_WORK = "down";
    private static String OFF_WORK_STR = "下班打卡";
    /**
     * Type of today's latest clock-in, "up" or "down". It is null until getCheckInRecord or a
     * successful CheckIn sets it, and while it is null every commit goes straight to CheckIn with
     * no confirmation.
     */
    private String ALEADY_CHECK_IN_TYPE;

    /**
     * Shift codes sent as "shiftType": "1" for the day shift and "0" for the night shift.
     */
    private static String SHIFT_TYPE_DAY = "1";
    private static String SHIFT_TYPE_DAY_STR = "白班";
    private static String SHIFT_TYPE_NIGHT = "0";
    private static String SHIFT_TYPE_NIGHT_STR = "夜班";
    /**
     * These two are static, so they are shared by all instances and keep the last selection when
     * the screen is opened again. mCheckType and shiftType reset to day and up-work defaults, so
     * the record label is built from mCheckType.
     */
    private static String mCurrentCheckInType = START_WORK_STR;
    private static String mCurrentShiftType = SHIFT_TYPE_DAY_STR;

    /**
     * Previous raw heading reading; onSensorChanged compares against it to skip changes of 1 or
     * less.
     */
    private Double lastX = 0.0;
    private SensorManager mSensorManager;
    /**
     * Type sent by CheckIn; only the type radio group listener changes it.
     */
    private String mCheckType = START_WORK;
    private Gson mGson = new Gson();
    private LocationClientOption mOption;
    private LocationClient client;
    private SDKReceiver mReceiver;
    /**
     * Null until the first fix, which is why CheckIn refuses to run before then.
     */
    private String mCurrentAddress;
    private String shiftType = SHIFT_TYPE_DAY;
    /**
     * Shared by getCheckInSentence and CheckIn; each clears it before use so fields from one
     * request are not sent with the other.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Captured when CheckIn starts, so the success callback shows and uploads the address the
     * request was made with, even if a newer fix has changed mCurrentAddress meanwhile.
     */
    private String mCheckInAddress;
    private AlertLoadingDialog mAlertLoadingDialog;

    /**
     * Receives each location fix, repeating at the scan span set in getLocationClientOption.
     */
    private BDAbstractLocationListener BDAblistener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Coordinates are stored first so that onSensorChanged, CheckIn and changeStatus see
            // the newest position.
            mCurrentLat = bdLocation.getLatitude();
            mCurrentLon = bdLocation.getLongitude();
            // The marker data carries mCurrentDirection, so a location update keeps the heading
            // the sensor last set.
            locData = new MyLocationData.Builder().direction(mCurrentDirection)
                    .latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            mBaiduMap.setMyLocationConfiguration(
                    new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
            String describe = bdLocation.getLocationDescribe();
            // An address "A" with description "B" gives "A(B)", the text shown in mLocationTv and
            // sent by CheckIn.
            mCurrentAddress = bdLocation.getAddrStr() + "(" + describe + ")";
            // The fix goes through mHandler so the text and map updates run on the handler's
            // thread. That is the UI thread, because the field is created while the activity is
            // constructed.
            Message message = new Message();
            message.obj = bdLocation;
            mHandler.sendMessage(message);
        }
    };

    /**
     * This handler serves two jobs: it handles the location messages and it also runs the
     * repeating clock runnable.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BDLocation location = (BDLocation) msg.obj;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // "#.00" always prints two decimals: 1234.5 shows as 1234.50, and 0.0 shows as .00
            // with no leading zero.
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            mDistanceTv.setText("距离目的地：" + decimalFormat.format(mDistance) + "米");
            mLocationTv.setText(mCurrentAddress);
            // The zoom and center are recomputed on every fix.
            setMapZoomScale(latLng);
        }
    };

    /**
     * Updates the clock text and reposts itself every 1000 ms; it keeps running until onDestroy
     * removes it from mHandler.
     */
    private Runnable run = new Runnable() {
        public void run() {
            // HH gives a 24-hour clock, so the time shows as 14:05:09 rather than 02:05:09.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            mArriverTimetv.setText(formatter.format(date));
            mHandler.postDelayed(run, 1000);
        }
    };
    private String[] mPerms;
    /**
     * Request code passed to EasyPermissions; onRequestPermissionsResult does not check it.
     */
    private static int ACCESS_FINE_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        ButterKnife.bind(this);
        mSelf = this;
        setStatusBarTextColor(true);
        // The steps below do not wait for the permission answer, so the location client is started
        // either way.
        requestLocationPermission();
        // Registration must happen here because onDestroy unregisters the receiver
        // unconditionally.
        RegisterBroadcast();
        iniView();
        // Both queries run alongside the location startup; their callbacks touch only text views
        // and ALEADY_CHECK_IN_TYPE.
        getCheckInRecord();
        getCheckInSentence();
    }

    private void iniView() {
        // Token, station id and user id are read once and used by getCheckInRecord and CheckIn.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mHeaderTvTitle.setText("打卡签到");
        mHeaderIvBack.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_check_in_back));
        if (mHeaderLlTitle != null) {
            // Alpha 0 makes the header background fully transparent.
            mHeaderLlTitle.getBackground().setAlpha(0);
        }

        // initBaiduMap must run before getLocationClientOption, because the location listener
        // writes to mBaiduMap on every fix.
        initBaiduMap();
        getLocationClientOption();
        // Starts the one-second clock tick at once.
        mHandler.post(run);

        // Keeps mCheckType, which is sent to the server, in step with the static label; ids
        // outside the two cases leave both unchanged.
        mCheckInRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.check_in_rb_type_up:
                        mCheckType = START_WORK;
                        mCurrentCheckInType = START_WORK_STR;
                        break;
                    case R.id.check_in_rb_type_down:
                        mCheckType = OFF_WORK;
                        mCurrentCheckInType = OFF_WORK_STR;
                        break;
                }
            }
        });

        // Same pattern for the shift: shiftType holds the code that CheckIn sends.
        mCheckInWorkType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.check_in_rb_type_work_type_day:
                        shiftType = SHIFT_TYPE_DAY;
                        mCurrentShiftType = SHIFT_TYPE_DAY_STR;
                        break;
                    case R.id.check_in_rb_type_work_type_night:
                        shiftType = SHIFT_TYPE_NIGHT;
                        mCurrentShiftType = SHIFT_TYPE_NIGHT_STR;
                        break;
                }
            }
        });

        mCbShowMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The permission is checked again on every toggle, so while it is still missing
                // the explanation dialog appears each time the map is shown or hidden.
                requestLocationPermission();
                if (checked) {
                    mMapview.setVisibility(View.VISIBLE);
                    mCbShowMap.setText("收起地图");
                } else {
                    mMapview.setVisibility(View.GONE);
                    mCbShowMap.setText("查看地图");
                }
            }
        });
    }

    /**
     * The three actions listened for are the ones SDKReceiver turns into messages.
     */
    private void RegisterBroadcast() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check ok");
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);
    }

    private void initBaiduMap() {
        // The sensor manager is fetched here, so onResume depends on onCreate having run this
        // first.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mMapview = findViewById(R.id.mapview);
        mBaiduMap = mMapview.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Enables the location layer so that setMyLocationData calls draw the device position.
        mBaiduMap.setMyLocationEnabled(true);
    }

    @OnClick(value = {R.id.header_ll_back, R.id.rl_commit, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.rl_commit:
                // mCheckType only ever holds one of the two type constants, so a null
                // ALEADY_CHECK_IN_TYPE simply compares unequal; a different type, or no record
                // yet, skips the dialog.
                if (mCheckType.equals(ALEADY_CHECK_IN_TYPE)) {
                    String message = "";
                    // Picks the repeat warning by which type is already recorded.
                    if (ALEADY_CHECK_IN_TYPE.equals(START_WORK)) {
                        message = "您已经打过上班卡，是否要重新打卡？";
                    } else {
                        message = "您已经打过下班卡，是否要重新打卡？";
                    }

                    // Cancel does nothing, so the dialog closes without clocking in.
                    DialogUtil.showDialog(mSelf, "提示", message, "确定", "取消", false
                            , new DialogUtil.DialogUtilListener() {
                                @Override
                                public void confirmClick() {
                                    CheckIn();
                                }

                                @Override
                                public void cancelClick() {

                                }
                            });
                } else {
                    CheckIn();
                }
                break;
        }
    }

    @OnClick
    public void onViewClicked() {
    }

    /**
     * Maps START_WORK to "on" and any other type to "off", then posts that status with the user's
     * coordinates. lastOrder goes into "currentSeat", and CheckIn passes the clock-in address
     * there.
     */
    private void changeStatus(String checkType, String lastOrder) {
        String status = "";
        if (START_WORK.equals(checkType)) {
            status = "on";
        } else {
            status = "off";
        }
        Map<String, Object> param = new HashMap<>();
        // Token and user id are read from preferences again here instead of taken from mToken and
        // mUserId.
        param.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        param.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        param.put("currentSeat", lastOrder);
        param.put("currentStatus", status);
        param.put("userType", "systemUsers");
        // Coordinates are stored as doubles because this map takes Object values, unlike the
        // String maps used elsewhere.
        param.put("lng", mCurrentLon);
        param.put("lat", mCurrentLat);
        // The file list stays empty; only the key list names "userProfile".
        ArrayList<File> fileList = new ArrayList<>();
        List<String> fileKeyList = new ArrayList<>();
        fileKeyList.add("userProfile");
        // Final copy so the anonymous callback can store the status on success.
        final String finalStatus = status;
        VolleyUtils.postMixedData(mSelf, HttpUrls.EDIT_PERSONAL_INFO, fileKeyList, fileList,
                param, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String headerKey, int type, String result) {
                        Log.e("sds", "在线状态：" + result);
                        // The status is stored only when the result flag is true. The message is
                        // shown whether the result is true or false.
                        SimpleResultBean simpleResultBean = mGson.fromJson(result, SimpleResultBean.class);
                        if (simpleResultBean.result) {
                            SharePrefsUtil.getInstance().putString("sp_work_status", finalStatus);
                            showMsg(simpleResultBean.message);
                        } else {
                            showMsg(simpleResultBean.message);
                        }
                    }

                    @Override
                    public void onFailure(String headerKey, int type, String result) {
                        // Transport failures show the text handed back by VolleyUtils.
                        showMsg(result);
                    }
                });
    }

    /**
     * Shows the first entry's CONTENT; a false result or an empty list leaves the text view
     * unchanged.
     */
    private void getCheckInSentence() {
        mParams.clear();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN_SENTENCE, mParams,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String headerKey, int type, String result) {
                        // Malformed JSON is caught and logged, and the view keeps its previous
                        // text.
                        try {
                            CheckInSentenceBean checkInSentenceBean = mGson.fromJson(result, CheckInSentenceBean.class);
                            if (checkInSentenceBean.result) {
                                if (checkInSentenceBean.data.size() > 0) {
                                    mTvCheckInSentence.setText(checkInSentenceBean.data.get(0).CONTENT);
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String headerKey, int type, String result) {

                    }
                });
    }

    /**
     * Queries today's records, with "day" in DateUtil's long date format. Only the first entry is
     * read, as the record to show and to guard repeats.
     */
    private void getCheckInRecord() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", mUserId);
        paramMap.put("token", mToken);
        paramMap.put("day", DateUtil.getCurrentDate(DateUtil.LONG_DATE_FORMAT));
        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN_LIST, paramMap, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String headerKey, int type, String result) {
                        CheckInBean checkInBean = mGson.fromJson(result, CheckInBean.class);
                        if (checkInBean.result) {
                            if (checkInBean.data != null && checkInBean.data.size() > 0) {
                                mTvCheckInTime.setText(checkInBean.data.get(0).CLOCK_TIME);
                                mTvCheckInLocation.setText(checkInBean.data.get(0).address);
                                // Any TYPE other than "up", null included, is treated as an
                                // end-of-work record.
                                if (START_WORK.equals(checkInBean.data.get(0).TYPE)) {
                                    mTvCheckInType.setText(START_WORK_STR + "记录");
                                    ALEADY_CHECK_IN_TYPE = START_WORK;
                                } else {
                                    ALEADY_CHECK_IN_TYPE = OFF_WORK;
                                    mTvCheckInType.setText(OFF_WORK_STR + "记录");
                                }
                            }
                        }
                    }

                    // On failure ALEADY_CHECK_IN_TYPE keeps its value, so no repeat warning is
                    // triggered by this query.
                    @Override
                    public void onFailure(String headerKey, int type, String result) {

                    }
                });
    }

    /**
     * Requires an address from an earlier fix. It then shows a cancelable loading dialog and posts
     * user, station, type, shift, address and coordinates; on success it updates the record views
     * and hands off to changeStatus.
     */
    private void CheckIn() {
        LatLng target = new LatLng(39.9087, 116.3975);
        LatLng source = new LatLng(31.2304, 121.4737);
        String address = mCurrentAddress;
        if (address == null) {
            showMsg("未获取到当前位置信息，请点击“刷新定位”重新获取");
            return;
        }
        mCheckInAddress = address;

        mAlertLoadingDialog = new AlertLoadingDialog(mSelf);
        mAlertLoadingDialog.builder().setCancelable(true).show();

        // Clearing drops anything that getCheckInSentence or an earlier attempt left in the shared
        // map.
        mParams.clear();
        mParams.put("userId", mUserId);
        mParams.put("stationId", mStationId);
        mParams.put("type", mCheckType);
        mParams.put("shiftType", shiftType);
        mParams.put("address", mCurrentAddress);
        // Latitude comes first: a fix at 31.2304, 121.4737 is sent as "31.2304,121.4737".
        mParams.put("longitudeLatitude", mCurrentLat + "," + mCurrentLon);

        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN, mParams, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String headerKey, int type, String result) {
                        // The dialog is dismissed before parsing, so it closes whatever the
                        // result.
                        mAlertLoadingDialog.dismiss();
                        CheckInResult checkInResult = mGson.fromJson(result, CheckInResult.class);
                        String message = "";
                        if (checkInResult.result) {
                            // Recording the type here means a second press of the same type now
                            // asks for confirmation.
                            ALEADY_CHECK_IN_TYPE = mCheckType;
                            message = "打卡成功";
                            mTvCheckInLocation.setText(mCheckInAddress);
                            // The server's data field is shown as the clock-in time.
                            mTvCheckInTime.setText(checkInResult.data);
                            mTvCheckInType.setText((START_WORK.equals(mCheckType) ? START_WORK_STR : OFF_WORK_STR) + "记录");

                            // Subscribers to the default EventBus get this event to refresh their
                            // daily record list.
                            EventBus.getDefault().post(new RefreshRecordEvent(
                                    EventBusConfig.REFRESH_DAILY_RECORD_LIST, "1"));

                            // The status upload runs only after a successful clock-in, and
                            // changeStatus shows its own result as a second message.
                            changeStatus(mCheckType, mCheckInAddress);

                        } else {
                            // On failure the server's msg is shown, and the stored type and the
                            // labels stay as they were.
                            message = checkInResult.msg;
                        }
                        showMsg(message);
                    }

                    @Override
                    public void onFailure(String headerKey, int type, String result) {
                        mAlertLoadingDialog.dismiss();
                        showMsg(result);
                    }
                });
    }

    /**
     * Draws a circle of radius DISTANCE around mDestinationPoint, and does nothing while that
     * point is null.
     */
    private void setCircleOptions() {
        if (mDestinationPoint == null) {
            return;
        }
        CircleOptions mOverlayOptions = new CircleOptions()
                .fillColor(0xB6FFFFFF)
                .center(mDestinationPoint)
                .stroke(new Stroke(1, Color.parseColor("#F3A5ED")))
                .radius(DISTANCE);
        mBaiduMap.addOverlay(mOverlayOptions);
    }

    /**
     * Configures and starts the location client: high-accuracy mode, bd09ll coordinates and
     * repeating fixes. Address and location description are enabled because BDAblistener builds
     * mCurrentAddress from both.
     */
    public void getLocationClientOption() {
        //百度定位 配置
        mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setCoorType("bd09ll");
        mOption.setScanSpan(2000);//获取地址间隔
        mOption.setIsNeedAddress(true);
        mOption.setIsNeedLocationDescribe(true);//获取位置描述信息
        mOption.setNeedDeviceDirect(true);
        mOption.setLocationNotify(true);
        mOption.setIgnoreKillProcess(true);
        mOption.setIsNeedLocationDescribe(true);
        mOption.setIsNeedLocationPoiList(false);
        mOption.SetIgnoreCacheException(false);
        mOption.setOpenGps(true);
        mOption.setIsNeedAltitude(false);
        // A failure to build the client is rethrown unchecked rather than leaving client null,
        // which the calls below and onDestroy dereference.
        try {
            client = new LocationClient(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        client.setLocOption(mOption);
        // The listener is registered before start, so it is in place when fixes begin.
        client.registerLocationListener(BDAblistener);
        client.start();
    }

    /**
     * Shows a bold, centered 14sp label as an info window at position with a y offset of 170.
     * color must be a string Color.parseColor accepts, such as "#F3A5ED"; other strings throw
     * IllegalArgumentException.
     */
    private void setTextOption(LatLng position, String text, String color) {
        if (position == null) {
            return;
        }
        TextView textView = new TextView(getApplicationContext());
        textView.setBackgroundResource(R.mipmap.map_textbg);
        textView.setPadding(0, 23, 0, 0);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(color));
        mInfoWindow = new InfoWindow(textView, position, 170);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Adds a marker drawn from a drawable resource; a null position is ignored.
     */
    private void setMarkerOptions(LatLng latLng, int resId) {
        if (latLng == null) {
            return;
        }
        //定义Maker坐标点
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(resId);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(mCurrentMarker);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(markerOptions);
    }

    /**
     * Both branches call getZoomScale first because it refreshes mCenterPos. With a destination
     * the camera centers on the midpoint of both points; without one it centers on the fix itself.
     */
    private void setMapZoomScale(LatLng latLng) {
        if (mDestinationPoint == null) {
            mZoomScale = getZoomScale(latLng);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, mZoomScale));
        } else {
            mZoomScale = getZoomScale(latLng);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(mCenterPos, mZoomScale));
        }
    }

    /**
     * Builds a bounding box from the current point and the destination, stores its midpoint in
     * mCenterPos, and turns the box's diagonal into a zoom level. At least one of latLng and
     * mDestinationPoint must be non-null, since get(0) reads the first entry.
     */
    private float getZoomScale(LatLng latLng) {
        List<Double> lngXList = new ArrayList<>();
        List<Double> latYList = new ArrayList<>();
        if (latLng != null) {
            lngXList.add(latLng.longitude);
            latYList.add(latLng.latitude);
        }

        if (mDestinationPoint != null) {
            lngXList.add(mDestinationPoint.longitude);
            latYList.add(mDestinationPoint.latitude);
        }

        double maxLat, minLat, maxLng, minLng;
        maxLat = latYList.get(0);
        minLat = latYList.get(0);
        maxLng = lngXList.get(0);
        minLng = lngXList.get(0);

        for (int i = 0; i < lngXList.size(); i++) {
            maxLng = Math.max(maxLng, lngXList.get(i));
            minLng = Math.min(minLng, lngXList.get(i));
        }

        for (int i = 0; i < latYList.size(); ++i) {
            maxLat = Math.max(maxLat, latYList.get(i));
            minLat = Math.min(minLat, latYList.get(i));
        }
        // Diagonal between the box's max and min corners, truncated to int; it is 0 when only one
        // point is present.
        int distance = (int) getDistance(new LatLng(maxLat, maxLng), new LatLng(minLat, minLng));
        double cenLat = (maxLat + minLat) / 2;
        double cenLng = (maxLng + minLng) / 2;
        mCenterPos = new LatLng(cenLat, cenLng);
        // The loop stops at the first entry below distance. With distance 1500 it passes indices 0
        // to 11, where 2000 is still at least 1500, and stops at index 12 (1000), so the method
        // returns 16.
        int[] scaleArray = {2500000, 2000000, 1000000, 500000, 200000, 100000,
                50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 100, 50, 20, 0};
        int i = 0;
        // advance while the scale still covers the distance
        for (i = 0; i < scaleArray.length && scaleArray[i] >= distance; i++) {
        }
        // With distance 0 every entry passes, the final 0 included, so i reaches 18 and the result
        // is 22.
        return i + 4;
    }

    /**
     * Returns -1 when either point is null or cannot be projected, otherwise CoordUtil's distance
     * between the projected points; in getZoomScale a -1 passes every entry, just as 0 does, and
     * gives zoom 22.
     */
    public double getDistance(LatLng p1, LatLng p2) {
        double distance = -1;
        if (p1 == null || p2 == null) {
            return distance;
        }
        Point mPt1 = CoordUtil.ll2point(p1);
        Point mPt2 = CoordUtil.ll2point(p2);
        if (mPt1 != null && mPt2 != null) {
            distance = CoordUtil.getDistance(mPt1, mPt2);
        }
        return distance;
    }

    /**
     * Reads the orientation sensor's first value, the azimuth, and redraws the marker only when it
     * differs by more than 1 from the previous event. lastX is updated on every event, so readings
     * 10.0, 10.6 and 11.2 each differ by 0.6 and never trigger a redraw.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            // Rebuilds the marker with the stored coordinates, since only the heading changed.
            locData = new MyLocationData.Builder()
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    /**
     * Shows an explanation dialog only while fine location is missing. Confirming asks the system
     * through EasyPermissions with request code 1; declining just closes the dialog.
     */
    private void requestLocationPermission() {
        mPerms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, mPerms)) {
            DialogUtil.showDialog(mSelf, "允许”示例应用“使用您的位置", "地图定位需要获取您的当前位置信息，用于校验打卡位置信息", "允许", "不允许", false, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {
                    EasyPermissions.requestPermissions(mSelf, "当前地图定位需要获取您的位置信息", ACCESS_FINE_LOCATION, mPerms);
                }

                @Override
                public void cancelClick() {

                }
            });
        }
    }

    /**
     * Forwards to super, then for each denied entry offers a dialog whose confirm button opens the
     * app's settings page through AppUtil. Only one permission is requested, so at most one dialog
     * appears per result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            int permission = grantResults[i];
            if (permission != PackageManager.PERMISSION_GRANTED) {
                DialogUtil.showDialog(mSelf, "提示", "打卡需要获取您的定位信息，请在设置里打开定位权限", "马上设置", "取消", false, false, new DialogUtil.DialogUtilListeners() {
                    @Override
                    public void confirmClick(String s) {
                        AppUtil.getAppDetailSettingIntent(mSelf);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
            }
        }
    }

    /**
     * Turns the three registered actions into messages, and only texts containing 错, the key-error
     * and network-error ones, open an alert; the success text is built but never shown. The
     * key-error text includes the "error_code" extra, which reads 0 when absent.
     */
    public class SDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            String str_message = "";
            if (s.equals("permission check error")) {
                str_message = "key 验证出错! 错误码 :" + intent.getIntExtra("error_code", 0)
                        + " ; 请在 AndroidManifest.xml 文件中检查 key 设置";
            } else if (s
                    .equals("permission check ok")) {
                str_message = "key 验证成功! 功能可以正常使用";
            } else if (s
                    .equals("network error")) {
                str_message = "网络出错";
            }
            if (str_message.contains("错")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage(str_message);
                builder.setPositiveButton("确定", null);
                builder.setNegativeButton("关闭", null);
                builder.show();
            }
        }
    }

    /**
     * Stops location updates before destroying the map view, because the listener writes to the
     * map on each fix. Removing run stops the clock from touching views after destruction, and the
     * receiver from onCreate is unregistered here.
     */
    @Override
    protected void onDestroy() {
        if (BDAblistener != null) {
            client.unRegisterLocationListener(BDAblistener);
        }
        if (client != null && client.isStarted()) {
            client.stop();
        }
        mMapview.onDestroy();
        mMapview = null;
        mHandler.removeCallbacks(run);
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }


    /**
     * Forwards resume to the map view and starts orientation updates at UI rate; they are removed
     * in onStop, not in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    //在onPause()方法中执行onPause()方法
    @Override
    protected void onPause() {
        super.onPause();
        mMapview.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSensorManager.unregisterListener(this);
    }


    /**
     * Response shape parsed in CheckIn's callback: result decides success, data is the text shown
     * as the clock-in time, and msg is the failure message.
     */
    public class CheckInResult {
        public boolean result;
        public String data;
        public String msg;
    }
}
