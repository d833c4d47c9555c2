/*
 * Lets a user clock in or out for a shift. It shows a live clock, tracks the device location on a
 * map, and posts a check-in with type, shift, address and coordinates to the server. onCreate
 * reads the user, station and token from shared preferences in iniView and starts the location
 * client, then loads today's latest record and a display sentence. Location callbacks fill
 * mCurrentLat, mCurrentLon and mCurrentAddress, which CheckIn later sends, while the two tab
 * listeners set mCheckType and shiftType. mHandler updates distance and zoom from location
 * messages and also drives the one-second clock, and the orientation sensor keeps the map's
 * location arrow pointing the way the device faces.
 */
package com.baidu.checkinrecord;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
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
import com.baidu.mapapi.model.inner.Point;
import com.baidu.mapapi.utils.DistanceUtil;
import com.base.bean.EventBusEvent.EventBusConfig;
import com.base.bean.EventBusEvent.RefreshRecordEvent;
import com.base.utils.AppUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mymeeting.utils.Log;
import com.mymeeting.utils.PermissionUtil;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.DialogUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 打卡签到
 */
public class CheckInActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.header_iv_back)               ImageView         mHeaderIvBack;
    @BindView(R.id.header_ll_back)               LinearLayout      mHeaderLlBack;
    @BindView(R.id.header_tv_save)               TextView          mHeaderTvSave;
    @BindView(R.id.header_tv_title)              TextView          mHeaderTvTitle;
    @BindView(R.id.header_rl)                    RelativeLayout    mHeaderLlTitle;
    @BindView(R.id.check_in_XTabLayout)          XTabLayout        mCheckInXTabLayout;
    @BindView(R.id.check_in_type)                XTabLayout        mCheckInType;
    @BindView(R.id.tv_current_time)              TextView          mArriverTimetv;
    @BindView(R.id.tv_current_location)          TextView          mLocationTv;
    @BindView(R.id.rl_commit)                    RelativeLayout    mArriverBt;
    @BindView(R.id.tv_check_in_type)             TextView          mTvCheckInType;
    @BindView(R.id.tv_check_in_time)             TextView          mTvCheckInTime;
    @BindView(R.id.tv_check_in_location)         TextView          mTvCheckInLocation;
    @BindView(R.id.tv_check_in_sentence)         TextView          mTvCheckInSentence;
    @BindView(R.id.cb_show_map)                  CheckBox          mCbShowMap;
    @BindView(R.id.distance_tv)                  TextView          mDistanceTv;
    @BindView(R.id.mapview)                      MapView           mMapview;
    /**
     * Kept so anonymous callbacks and dialogs can use the activity as their context.
     */
    private CheckInActivity mSelf;
    private BaiduMap        mBaiduMap;
    private float           mZoomScale      = 0;
    private SDKReceiver     mReceiver;
    private MyLocationData  locData;
    private InfoWindow      mInfoWindow;
    /**
     * Latest position from the location listener. Both stay 0.0 until the first callback, and
     * CheckIn sends them together as one "lat,lon" string.
     */
    private double          mCurrentLat     = 0.0;
    private double          mCurrentLon     = 0.0;
    /**
     * Heading in whole degrees from the orientation sensor, reused whenever a new location marker
     * is built.
     */
    private int             mCurrentDirection = 0;
    private LatLng          mCenterPos;
    /**
     * Written on each location callback and null until the first one arrives, which is what
     * CheckIn checks before submitting.
     */
    private String          mCurrentAddress;
    /**
     * Address captured when a check-in is sent, so the success callback shows the submitted
     * address rather than one that later location updates have replaced.
     */
    private String          mCheckInAddress;
    /**
     * When null, no range circle is drawn, getZoomScale spans only the current point, and the map
     * zooms onto the current point.
     */
    private LatLng          mDestinationPoint;
    private LocationClient  client;
    private LocationClientOption mOption;
    /**
     * Radius in metres of the circle drawn around the destination.
     */
    private int             DISTANCE        = 1000;
    private double          mDistance       = 0.0;
    private SensorManager   mSensorManager;
    /**
     * Previous raw orientation reading, compared with each new one in onSensorChanged.
     */
    private Double          lastX           = 0.0;
    private XTabLayout.Tab  mTabUp;
    /**
     * Starts as START_WORK to match the first tab added, and is sent as the type parameter.
     */
    private String          mCheckType      = START_WORK;
    private String          mToken;
    private String          mStationId;
    private String          mUserId;
    /**
     * Shared request parameters, cleared before each use by getCheckInSentence and CheckIn.
     */
    private Map<String, String> mParams         = new HashMap<>();
    private AlertLoadingDialog  mAlertLoadingDialog;
    private Gson                mGson           = new Gson();
    private static String    START_WORK = "up";
    private static String    OFF_WORK   = "down";


    /**
     * Type of today's latest record, START_WORK or OFF_WORK. It is null until getCheckInRecord or
     * a successful CheckIn sets it, so a click before then goes straight to CheckIn.
     */
    private String         ALEADY_CHECK_IN_TYPE;
    /**
     * Shift codes sent as shiftType: SHIFT_TYPE_DAY for the day tab, SHIFT_TYPE_NIGHT for the
     * night tab.
     */
    private static String SHIFT_TYPE_DAY    = "1";
    private static String SHIFT_TYPE_NIGHT  = "0";
    private static String START_WORK_STR     = "上班打卡";
    private static String OFF_WORK_STR       = "下班打卡";
    private static String SHIFT_TYPE_DAY_STR = "白班";
    private static String SHIFT_TYPE_NIGHT_STR = "夜班";
    /**
     * Static, so the selected labels are shared by every instance of the activity and outlive it.
     */
    private static String mCurrentCheckInType = START_WORK_STR;
    private static String mCurrentShiftType = SHIFT_TYPE_DAY_STR;
    private String shiftType = SHIFT_TYPE_DAY;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        ButterKnife.bind(this);

        mSelf = this;
        setStatusBarTextColor(true);
        // Asks for fine location before iniView starts the location client.
        requestLocationPermission();
        // Listens for map SDK key-check and network broadcasts; the receiver is unregistered in
        // onDestroy.
        RegisterBroadcast();
        iniView();
        // Must follow iniView, which reads mUserId and mToken from preferences for this request.
        getCheckInRecord();
        getCheckInSentence();

    }

    private void iniView() {
        // Session values saved in shared preferences and later used as request parameters.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");

        mHeaderTvTitle.setText("打卡签到");
        mHeaderIvBack.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_check_in_back));

        if (mHeaderLlTitle != null) {
            // Makes the header background fully transparent.
            mHeaderLlTitle.getBackground().setAlpha(0);
        }
        // The map must exist before the location client starts, because the listener writes into
        // mBaiduMap.
        initBaiduMap();
        getLocationClientOption();
        // Starts the once-per-second clock; run reposts itself until onDestroy removes it.
        mHandler.post(run);

        // Tags carry the codes START_WORK and OFF_WORK, which the listener copies into mCheckType;
        // the text is only for display.
        mTabUp = mCheckInXTabLayout.newTab();
        mTabUp.setText(START_WORK_STR).setTag(START_WORK);
        XTabLayout.Tab tabDown = mCheckInXTabLayout.newTab();
        tabDown.setText(OFF_WORK_STR).setTag(OFF_WORK);

        mCheckInXTabLayout.addTab(mTabUp);
        mCheckInXTabLayout.addTab(tabDown);
        mCheckInXTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Any tag other than START_WORK is treated as off-work.
                if (START_WORK.equals(tab.getTag())) {
                    mCheckType = START_WORK;
                    mCurrentCheckInType = START_WORK_STR;
                } else {
                    mCheckType = OFF_WORK;
                    mCurrentCheckInType = OFF_WORK_STR;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Day and night tabs are tagged with the shift codes that are sent to the server.
        mCheckInType.addTab(mCheckInType.newTab().setText(SHIFT_TYPE_DAY_STR).setTag(SHIFT_TYPE_DAY));
        mCheckInType.addTab(mCheckInType.newTab().setText(SHIFT_TYPE_NIGHT_STR).setTag(SHIFT_TYPE_NIGHT));
        mCheckInType.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (SHIFT_TYPE_DAY.equals(tab.getTag())) {
                    shiftType = SHIFT_TYPE_DAY;
                    mCurrentShiftType = SHIFT_TYPE_DAY_STR;
                } else {
                    shiftType = SHIFT_TYPE_NIGHT;
                    mCurrentShiftType = SHIFT_TYPE_NIGHT_STR;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        mCbShowMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-checks the location permission on every toggle, whether the map is being
                // shown or hidden.
                requestLocationPermission();
                if(isChecked) {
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
     * Listens for the three actions whose results SDKReceiver turns into a dialog.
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
        // The sensor manager is kept so onResume and onStop can register and unregister the
        // orientation listener.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mMapview = findViewById(R.id.mapview);
        mBaiduMap = mMapview.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Enables the my-location layer, which both the location listener and the sensor feed
        // through setMyLocationData.
        mBaiduMap.setMyLocationEnabled(true);
    }

    @OnClick({2131297157, 2131298017, 2131297165})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.rl_commit:
                // Repeating today's recorded type asks for confirmation first. A different type,
                // or no record loaded yet, checks in at once.
                if (mCheckType.equals(ALEADY_CHECK_IN_TYPE)) {
                    String msg;
                    if (ALEADY_CHECK_IN_TYPE.equals(START_WORK)) {
                        msg = "您已经打过上班卡，是否要重新打卡？";
                    } else {
                        msg = "您已经打过下班卡，是否要重新打卡？";
                    }
                    // Only the confirm button calls CheckIn; cancel does nothing.
                    DialogUtil.showDialog(mSelf, "提示", msg, "确定", "取消",
                            false, new DialogUtil.DialogUtilListener() {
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

    private void getCheckInSentence() {
        // This request sends no parameters, so the shared map is only emptied.
        mParams.clear();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN_SENTENCE, mParams,
                Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int type, String response) {
                        try {
                            CheckInSentenceBean checkInSentenceBean = mGson.fromJson(response,
                                    CheckInSentenceBean.class);
                            // Only the first entry's CONTENT is shown, and only when result is
                            // true and the list is non-empty. A malformed body is caught and
                            // logged.
                            if (checkInSentenceBean.result && checkInSentenceBean.data.size() > 0) {
                                mTvCheckInSentence.setText(checkInSentenceBean.data.get(0).CONTENT);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String url, int type, String response) {

                    }
                });
    }

    private void getCheckInRecord() {
        // Asks for today's records, with the date formatted by DateUtil.LONG_DATE_FORMAT.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("token", mToken);
        params.put("day", DateUtil.getCurrentDate(DateUtil.LONG_DATE_FORMAT));

        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN_LIST, params,
                Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int type, String response) {
                        CheckInBean checkInBean = mGson.fromJson(response, CheckInBean.class);
                        // The first record in the list decides the displayed time, address and
                        // type, and sets ALEADY_CHECK_IN_TYPE. An empty or failed result leaves
                        // the labels and the stored type untouched.
                        if (checkInBean.result && checkInBean.data != null && checkInBean.data.size() > 0) {
                            mTvCheckInTime.setText(checkInBean.data.get(0).CLOCK_TIME);
                            mTvCheckInLocation.setText(checkInBean.data.get(0).address);
                            // Any TYPE other than START_WORK counts as off-work.
                            if (START_WORK.equals(checkInBean.data.get(0).TYPE)) {
                                mTvCheckInType.setText(START_WORK_STR + "记录");
                                ALEADY_CHECK_IN_TYPE = START_WORK;
                            } else {
                                ALEADY_CHECK_IN_TYPE = OFF_WORK;
                                mTvCheckInType.setText(OFF_WORK_STR + "记录");
                            }


                        }
                    }

                    @Override
                    public void onFailure(String url, int type, String response) {

                    }
                });

    }

    private void CheckIn() {
        // mCurrentAddress stays null until the first location callback. Without it nothing is
        // sent, and the user is told to refresh the location.
        if(mCurrentAddress == null) {
            showMsg("未获取到当前位置信息，请点击“刷新定位”重新获取");
            return;
        }
        mCheckInAddress = mCurrentAddress;
        // The loading dialog is dismissed in both the response callback and the failure callback.
        mAlertLoadingDialog = new AlertLoadingDialog(mSelf);
        mAlertLoadingDialog.builder().setCancelable(true).show();
        mParams.clear();
        mParams.put("userId", mUserId);
        mParams.put("stationId", mStationId);
        mParams.put("type", mCheckType);
        mParams.put("shiftType", shiftType);
        mParams.put("address", mCurrentAddress);
        // Latitude and longitude are joined by string concatenation, so 39.9 and 116.4 become
        // "39.9,116.4".
        mParams.put("longitudeLatitude", mCurrentLat + "," + mCurrentLon);
        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_IN, mParams,
                Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int type, String response) {
                        mAlertLoadingDialog.dismiss();
                        String str = "";
                        CheckInResult checkInResult = mGson.fromJson(response, CheckInResult.class);
                        // On success, data is the clock time shown as the check-in time, and the
                        // record labels switch to the type just sent.
                        if (checkInResult.result) {
                            str = "打卡成功";
                            ALEADY_CHECK_IN_TYPE = mCheckType;
                            mTvCheckInLocation.setText(mCheckInAddress);
                            mTvCheckInTime.setText(checkInResult.data);
                            mTvCheckInType.setText((START_WORK.equals(mCheckType) ? START_WORK_STR : OFF_WORK_STR) + "记录");

                            // Tells EventBus subscribers to reload the daily record list.
                            EventBus.getDefault().post(
                                    new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, "1"));

                            Log.e("刷新", "刷新记录aa");
                        } else {
                            // When the check-in is rejected, the server's msg is shown instead.
                            str = checkInResult.msg;
                        }
                        showMsg(str);
                    }

                    @Override
                    public void onFailure(String url, int type, String response) {
                        mAlertLoadingDialog.dismiss();
                        // Shows the failure text that VolleyUtils passes in.
                        showMsg(response);
                    }
                });
    }

    /**
     * Draws a filled circle of DISTANCE metres around the destination. Nothing is drawn when no
     * destination is set.
     */
    private void setCircleOptions() {
        if (mDestinationPoint == null) {
            return;
        }
        CircleOptions mCircleOptions = new CircleOptions()
                .fillColor(0xb6ffffff)
                .center(mDestinationPoint)
                .stroke(new Stroke(1, Color.parseColor("#F3A5ED")))
                .radius(DISTANCE);
        mBaiduMap.addOverlay(mCircleOptions);
    }

    public void getLocationClientOption() {
        mOption = new LocationClientOption();
        // High-accuracy mode with GPS on, using bd09ll coordinates, refreshed every 2000 ms.
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setCoorType("bd09ll");
        mOption.setScanSpan(2000);
        // Address output is required: the listener reads getAddrStr into mCurrentAddress, and
        // CheckIn depends on that value.
        mOption.setIsNeedAddress(true);
        mOption.setIsNeedLocationDescribe(true);
        mOption.setNeedDeviceDirect(true);
        mOption.setLocationNotify(true);
        mOption.setIgnoreKillProcess(true);
        mOption.setIsNeedLocationDescribe(true);
        mOption.setIsNeedLocationPoiList(false);
        mOption.SetIgnoreCacheException(false);
        mOption.setOpenGps(true);
        mOption.setIsNeedAltitude(false);

        client = new LocationClient(this);
        client.setLocOption(mOption);
        // BDAblistener is assigned by a field initializer, so it is already set when iniView runs
        // this.
        client.registerLocationListener(BDAblistener);
        client.start();
    }

    /**
     * Shows text in an info window at point with a vertical offset of 170. color must be a string
     * Color.parseColor accepts, such as "#RRGGBB". A null point shows nothing.
     */
    private void setTextOption(LatLng point, String str, String color) {
        if (point == null) {
            return;
        }

        TextView mTextView = new TextView(getApplicationContext());
        mTextView.setBackgroundResource(R.mipmap.map_textbg);
        mTextView.setPadding(0, 23, 0, 0);
        mTextView.setTypeface(Typeface.DEFAULT_BOLD);
        mTextView.setTextSize(14);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setText(str);
        mTextView.setTextColor(Color.parseColor(color));
        mInfoWindow = new InfoWindow(mTextView, point, 170);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Adds a marker at point using the drawable resource id source. A null point adds nothing.
     */
    private void setMarkerOptions(LatLng point, int source) {
        if (point == null) {
            return;
        }
        BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory
                .fromResource(source);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(mBitmapDescriptor);
        mBaiduMap.addOverlay(option);
    }

    /**
     * getZoomScale must run first in both branches, because it sets mCenterPos, which the
     * destination branch centres on.
     */
    private void setMapZoomScale(LatLng currentLatlng) {
        if (mDestinationPoint == null) {
            mZoomScale = getZoomScale(currentLatlng);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(currentLatlng, mZoomScale));
        } else {
            mZoomScale = getZoomScale(currentLatlng);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(mCenterPos, mZoomScale));
        }
    }

    // Picks a zoom level from the span between the current and destination points and stores their center
    private float getZoomScale(LatLng currentPoint) {
        List<Double> listLat = new ArrayList<>();
        List<Double> listLon = new ArrayList<>();

        // Either point may be null, but at least one must be present. With both null, the get(0)
        // calls below throw IndexOutOfBoundsException.
        if (currentPoint != null) {
            listLon.add(currentPoint.longitude);
            listLat.add(currentPoint.latitude);
        }
        if (mDestinationPoint != null) {
            listLon.add(mDestinationPoint.longitude);
            listLat.add(mDestinationPoint.latitude);
        }

        double maxLat = listLat.get(0);
        double minLat = listLat.get(0);
        double maxLon = listLon.get(0);
        double minLon = listLon.get(0);

        for (int i = 0; i < listLat.size(); i++) {
            maxLat = Math.max(maxLat, listLat.get(i));
            minLat = Math.min(minLat, listLat.get(i));
        }
        for (int i = 0; i < listLon.size(); i++) {
            maxLon = Math.max(maxLon, listLon.get(i));
            minLon = Math.min(minLon, listLon.get(i));
        }

        // Corner-to-corner distance of the box holding both points, compared against the table
        // below. With only one point the box collapses and the distance is 0.
        int distance = (int) getDistance(new LatLng(maxLat, maxLon),
                new LatLng(minLat, minLon));

        // Midpoint of the box, stored for setMapZoomScale to centre on.
        mCenterPos = new LatLng((maxLat + minLat) / 2, (maxLon + minLon) / 2);
        // index counts the table entries at or above the distance, then adds 4. A distance of 300
        // stops at index 14 (100 < 300) and returns 18. A distance of 0 passes all 18 entries and
        // returns 22. Anything over 2500000 stops at 0 and returns 4. Wider spans therefore give
        // smaller zoom levels.
        int[] distances = new int[]{2500000, 2000000, 1000000, 500000,
                200000, 100000, 50000, 25000, 20000, 10000, 5000,
                2000, 1000, 500, 100, 50, 20, 0};
        int index = 0;

        while (index < 18 && distances[index] >= distance)
            index++;
        index = index + 4;

        return index;
    }

    /**
     * Projects both points with CoordUtil and measures between them. A result of -1 means a null
     * input or a failed projection.
     */
    public double getDistance(LatLng start, LatLng end) {
        if (start == null || end == null) {
            return -1;
        }
        Point startPoint = CoordUtil.ll2point(start);
        Point endPoint = CoordUtil.ll2point(end);

        if (startPoint != null && endPoint != null) {
            return CoordUtil.getDistance(startPoint, endPoint);

        }
        return -1;
    }

    /**
     * Runs on each location update, about every 2000 ms per the scan span. It stores the
     * coordinates and address for CheckIn, pushes a my-location marker with the latest heading,
     * and then hands the location to mHandler for the text and zoom updates.
     */
    private BDAbstractLocationListener BDAblistener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            locData = new MyLocationData.Builder()
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();

            mBaiduMap.setMyLocationData(locData);
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));

            mCurrentAddress = location.getAddrStr();

            Message message = new Message();
            message.obj = location;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Handles only location messages whose obj is a BDLocation. The clock uses posted Runnables,
     * which bypass handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BDLocation loc = (BDLocation) msg.obj;
            LatLng currentLatlng = new LatLng(loc.getLatitude(), loc.getLongitude());
            // Distance from the destination to the current position, shown with two decimals:
            // "#.00" formats 1234.5 as "1234.50" and 0.5 as ".50".
            mDistance = DistanceUtil.getDistance(mDestinationPoint, currentLatlng);
            DecimalFormat df = new DecimalFormat("#.00");
            mDistanceTv.setText("距离目的地：" + df.format(mDistance) + "米");
            mLocationTv.setText(mCurrentAddress);

            // Re-zooms on every location update, so any manual pan or zoom is replaced each time.
            setMapZoomScale(currentLatlng);
        }
    };
    /**
     * Shows the current time as HH:mm:ss and reposts itself every second until onDestroy removes
     * it.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String str = sdf.format(curDate);
            mArriverTimetv.setText(str);

            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Shows a dialog only for the key-check failure and network-error broadcasts. Success builds a
     * message but shows no dialog, because only the two failure strings contain "错".
     */
    public class SDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String strError = "";
            String s = intent.getAction();
            if (s.equals("permission check error")) {
                // error_code reads as 0 when the broadcast carries no such extra.
                strError = "key 验证出错! 错误码 :" + intent.getIntExtra("error_code", 0) +
                        " ; 请在 AndroidManifest.xml 文件中检查 key 设置";
            } else if (s.equals("permission check ok")) {
                strError = "key 验证成功! 功能可以正常使用";
            } else if (s.equals("network error")) {
                strError = "网络出错";
            }

            if (strError.contains("错")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage(strError);
                builder.setPositiveButton("确定", null);
                builder.setNegativeButton("关闭", null);
                builder.show();
            }
        }
    }

    /**
     * Response body of the check-in request: result flags success, msg is shown on failure, and
     * data is shown as the check-in time.
     */
    public class CheckInResult {
        public String msg;
        public boolean result;
        public String data;
    }


    /**
     * Reads the azimuth in degrees from the orientation sensor. The arrow moves only when the
     * reading differs from the previous one by more than 1. Because lastX is updated on every
     * event, a turn made in steps of 1 degree or less is never applied.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon)
                    .build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Only fine location is requested. The list holds at most that one entry before it becomes the
     * array passed to the dialog.
     */
    private void requestLocationPermission() {
        List<String> permissionList = new ArrayList<>();

        if (!PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);

            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            PermissionUtil.showPermissionGroupDialog(this, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            // A non-zero result means not granted, since PERMISSION_GRANTED is 0. Each denied
            // entry shows its own dialog, and its confirm button opens the app's settings page.
            if (grantResults[i] != 0) {
                DialogUtil.showDialog(mSelf, "提示", "打卡需要获取您的定位信息，请在设置里打开定位权限",
                        "马上设置", "取消", false, false, new DialogUtil.DialogUtilListeners() {
                            @Override
                            public void confirmClick(String content) {
                                AppUtil.getAppDetailSettingIntent(mSelf);
                            }

                            @Override
                            public void cancelClick() {

                            }
                        });
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the client stopped before the map view is destroyed and
        // nulled.
        if (BDAblistener != null) {
            client.unRegisterLocationListener(BDAblistener);
        }
        if (client != null && client.isStarted()) {
            client.stop();
        }
        mMapview.onDestroy();
        mMapview = null;

        // Stops the clock runnable so it no longer reposts itself.
        mHandler.removeCallbacks(run);

        unregisterReceiver(mReceiver);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();
        // Registers the orientation sensor at UI rate on each resume; onStop unregisters it.
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Map view lifecycle follows the activity's, paired with onResume and onDestroy.
        mMapview.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSensorManager.unregisterListener(this);
    }



    public void onViewClicked() {
    }
}
