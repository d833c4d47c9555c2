/*
 * Runs the home screen: a Baidu map that follows the user's location, can show service-centre and
 * worker markers, hosts a collapsible news panel and a three-page ViewPager, raises alerts for
 * certain push messages, and shows an unread-message badge. onCreate binds the views, then
 * initView reads the stored token, ids and user type, sets up news and speech, and asks for
 * location permission. When permission is held on API 26 or later, initLocation creates mBaiduMap
 * and starts the location client. The location listener stores currentLat and currentLon, which
 * the compass handler and the delayed status upload both read. The marker methods draw onto
 * mBaiduMap, so they rely on initLocation having run first.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.FragmentAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.bean.ChatGroupBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;
import com.valritra.app.bean.ProjectWorkerListBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.fragment.NewsFragment;
import com.valritra.app.rongyun.RongYunUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.MapAcUtil;
import com.valritra.app.utils.MapUtil;
import com.valritra.app.utils.NoticeUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.ExpandableLayout;

import io.rong.imkit.manager.UnReadMessageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own compass listener, turning the location arrow, and as the EasyPermissions
 * callback target for the location request.
 */
public class NewHomepageActivity extends BaseActivity implements SensorEventListener, EasyPermissions.PermissionCallbacks {

    /**
     * Its BaiduMap is taken in initLocation and stored in mBaiduMap.
     */
    @BindView(R.id.map_mv)
    MapView mMapView;

    /*1、文字底部*/
    @BindView(R.id.map_hp_ll_menu)
    LinearLayout mHpMenu;
    @BindView(R.id.map_hp_cb_center)
    CheckBox mHpMenuCbCenter;
    @BindView(R.id.map_hp_cb_worker)
    CheckBox mHpMenuCbWorker;
    @BindView(R.id.map_hp_cb_project)
    CheckBox mHpMenuCbProject;
    @BindView(R.id.map_hp_iv_mine)
    ImageView mHpMenuIvPortrait;

    /*2、出勤按钮*/
    @BindView(R.id.map_hp_work)
    RelativeLayout mHpWork;
    @BindView(R.id.map_hp_check)
    ImageView mHpCheckIn;

    /*3、消息切换按钮*/
    @BindView(R.id.map_hp_rg)
    RadioGroup mHpRg;
    @BindView(R.id.map_hp_msg_count)
    TextView mHpMsgCount;

    /*4、底部弹出框*/
    @BindView(R.id.bottom_sheet)
    LinearLayoutCompat mHpCompat;
    @BindView(R.id.expandableLayout)
    ExpandableLayout mHpEL;/*伸缩面板*/
    @BindView(R.id.hp_fragment_container)
    FragmentContainerView mHpFragmentContainerView;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.hp_iv_ai)
    ImageView mHpIvAI;


    /**
     * Stays null until initLocation runs, which needs the location permission and API 26 or later.
     */
    private BaiduMap mBaiduMap;
    /**
     * Same object as this, kept so anonymous listeners can pass the activity as a Context.
     */
    private NewHomepageActivity mSelf;
    /**
     * Set by getAllCenterList; resetCenterMarker draws nothing while it is null.
     */
    private ServiceCenterBean mServiceCenterBean;
    private String mToken;
    private String mUseId;
    private TextToSpeech mSpeech;
    private MapAcUtil mMapAcUtil;
    private Gson mGson;
    /**
     * Set by getWorkerList; resetWorkerMarker draws nothing while it is null.
     */
    private ProjectWorkerListBean mWorkerListBean;
    private String mCurrentUserType;
    /**
     * Built by the compass handler; locData below is built by the location listener, and both are
     * pushed to the same map.
     */
    private MyLocationData mLocData;
    private MyLocationData locData;
    /**
     * Start at 0.0 and are overwritten on each location fix; refreshStatus treats a zero as having
     * no fix yet.
     */
    private double currentLat, currentLon;
    public static final int ACCESS_FINE_LOCATION = 1;
    private LocationClient mLocation;
    private String mStationId;
    /**
     * Counts map taps; an odd count shows the bottom menu and hides the sheet, an even count does
     * the reverse.
     */
    private int mVisibilityStatus;
    /**
     * Last compass value seen, updated on every sensor event whether or not the arrow moved.
     */
    private double mLastX;
    /**
     * Shared by both MyLocationData builders so a location fix keeps the last compass heading.
     */
    private int _currentDirection = 0;
    /**
     * True only until the first location fix, which centres and tilts the camera once.
     */
    boolean mIsFirstLoc = true;
    private String TAG = "NewHomepageActivity";
    public static final int MY_PERMISSIONS_REQUEST_VIBRATE = 12;
    private String mCurrentAddress;
    private List<String> mMenu;
    /**
     * Static, so it is shared by every instance and outlives the activity; getAllUserInfo fills it
     * keyed by USER_ID.
     */
    public static Map<String, CenterWorkerListBean.DataBean> mWorkerMap = new HashMap<>();
    public static Map<String, ChatGroupBean.GroupsBean> mGroupMap = new HashMap<>();


    private String[] mPerms = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_homepage);
        // Views must be bound before initView, which uses them straight away.
        ButterKnife.bind(this);
        initView();
        mHpEL.firstCollapse();
        // Registered after the views exist so refreshMessageCount can use them; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mSelf = this;
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUseId = SharePrefsUtil.getInstance().getString("sp_id");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");
        mGson = new Gson();
        initNews();
        initVoice();
        NoticeUtil.getNotice(mSelf, true);
        // The check-in button is shown only for the nurse user type and otherwise keeps its layout
        // visibility.
        if ("user_type_nurse".equals(mCurrentUserType)) {
            mHpCheckIn.setVisibility(View.VISIBLE);
        }

        // Order matters: permissionRequest may create mBaiduMap before the marker loaders run, and
        // mMapAcUtil must exist before getWorkerList and getAllCenterList call it. Any exception
        // is caught and dropped, so every step after a failing one is skipped.
        try {
            permissionRequest();
            initCkEvent();
            mMapAcUtil = new MapAcUtil(mSelf, mGson, mToken, mUseId);
            getWorkerList();
            getAllUserInfo();
            // Schedules the delayed status upload and marker reload on a background thread.
            refreshEventList();
            getAllCenterList();
            mMapAcUtil.getOderList(mSpeech);
            // mObserver is the badge updater; onDestroy removes it from UnReadMessageManager.
            RongYunUtil.connectRongYun(mGson, mObserver);
        } catch (Exception e) {

        }

        // The animated GIF is centre-cropped, then every corner is rounded with radius 500 and
        // margin 0; DiskCacheStrategy.ALL caches both source and transformed data, and
        // SIZE_ORIGINAL keeps the decoded size.
        Glide.with(this)
                .asGif()
                .load(R.drawable.niao)
                .apply(new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(500, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(Target.SIZE_ORIGINAL))
                .into(mHpIvAI);

        // The stored portrait URL is loaded into the menu avatar with the circle style and a
        // radius of 35.
        ImageUtil.loadUrlWithRadius(mSelf, SharePrefsUtil.getInstance().getString("sp_portrait"), mHpMenuIvPortrait, Constants.IMAGE_CIRCLE, 35);
    }

    private void initNews() {
        mHpEL.collapse();
        // The news fragment is added without a back-stack entry, so Back does not remove it.
        getSupportFragmentManager().beginTransaction().add(R.id.hp_fragment_container, new NewsFragment()).commit();
        // Swiping is disabled, so pages change only through the radio group below.
        mViewPager.setUserInputEnabled(false);
        mViewPager.setAdapter(new FragmentAdapter(NewHomepageActivity.this));
        mHpRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Page mapping: products goes to 0, services to 1, medical to 2; any other checked
                // id leaves the page as it is.
                switch (checkedId) {
                    case R.id.map_hp_rb_medical:
                        mViewPager.setCurrentItem(2);
                        break;
                    case R.id.map_hp_rb_products:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.map_hp_rb_services:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    /**
     * 接收推送消息并提醒
     *
     * @param pushMessageEvent 推送事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(JPushMessageEvent pushMessageEvent) {
        // EventBus delivers this on the main thread, so the vibration, speech and dialog below may
        // touch views directly.
        if (null == pushMessageEvent) {
            return;
        }

        // Only the two tagged push types raise an alert; every other event is ignored.
        if (pushMessageEvent.pushType.equals(EventBusConfig.JPUSH_MSG_TAG_502) | pushMessageEvent.pushType.equals(EventBusConfig.JPUSH_MSG_TAG_605)) {
            LogUtils.e("dawa", "推送消息：" + pushMessageEvent.msg);
            // From Android 12 the VIBRATE permission is checked first; if it is missing it is
            // requested and this message gets no vibration, only speech and the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (mSelf.checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mSelf, new String[]{Manifest.permission.VIBRATE}, MY_PERMISSIONS_REQUEST_VIBRATE);
                } else {
                    Vibrator vibrator = (Vibrator) getSystemService(NewHomepageActivity.this.VIBRATOR_SERVICE);
                    // One 1500 ms pulse at the default strength.
                    vibrator.vibrate(VibrationEffect.createOneShot(1500, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            } else {
                // Before Android 12 the older vibrate(long) call gives the same 1500 ms pulse.
                Vibrator vibrator = (Vibrator) getSystemService(NewHomepageActivity.this.VIBRATOR_SERVICE);
                vibrator.vibrate(1500);
            }
            // QUEUE_ADD plays the message after any speech already queued, such as a marker name.
            mSpeech.speak(pushMessageEvent.msg + " ", TextToSpeech.QUEUE_ADD, null, null);
            // Both listener callbacks are empty, so the dialog only shows the message and closes.
            DialogUtil.showDialog(mSelf, "消息提醒", pushMessageEvent.msg, "确认", "稍后处理", false, new DialogUtil.DialogUtilListener() {
                @Override
                public void cancelClick() {

                }

                @Override
                public void confirmClick() {
                }
            });
        }
    }

    public void initLocation() {
        // Must run before any marker or location data is drawn, since it is the only place
        // mBaiduMap is assigned.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMarkerClickListener(mMarkerListener);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.setLogoPosition(LogoPosition.logoPostionCenterBottom);

        /*
         * 设置地图可视区域的边距
         */
        mBaiduMap.setViewPadding(100, 100, 100, 100);


        mLocation = new LocationClient(mSelf);
        // 返回结果监听
        mLocation.registerLocationListener(mLocationListener);
        // 相关参数设置
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);                           // 打开GPS进行定位
        // bd09ll gives latitude and longitude in the coordinate system the Baidu map draws in, so
        // fixes can be passed on without conversion.
        option.setCoorType("bd09ll");                      // 设置坐标系类型

        /* 多次定位的时间间隔（毫秒），此处设置为3分钟定位一次 */
        option.setScanSpan(3 * 60 * 1000);
        option.setIsNeedAddress(true);                     // 需要返回具体地址
        option.setIsNeedLocationDescribe(true);            // 需要回地址描述
        option.setIsNeedLocationPoiList(true);             // 需要返回poi类型
        mLocation.setLocOption(option);
        // onResume starts the client again and onPause stops it, so fixes arrive only while the
        // screen is in front.
        mLocation.start();


        //获取地图状态信息
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                float zoom = mapStatus.zoom;

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                float zoom = mapStatus.zoom;
            }
        });

        //   地图点击事件处理
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Each tap first closes any open marker window.
                mBaiduMap.hideInfoWindow();
                // Trace: the count starts at 0, the first tap makes 1 (odd) so the sheet hides and
                // the menu shows, and the second tap makes 2, bringing the sheet back.
                mVisibilityStatus++;
                if (mVisibilityStatus % 2 != 0) {
                    mHpCompat.setVisibility(View.GONE);
                    mHpMenu.setVisibility(View.VISIBLE);
                } else {
                    mHpCompat.setVisibility(View.VISIBLE);
                    mHpMenu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

        // Drawn after the listeners are set; a checkbox toggle later calls mBaiduMap.clear, which
        // removes the overlays on the map.
        MapUtil.drawPolygon(mBaiduMap);

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is taken as the heading in degrees.
        double x = sensorEvent.values[0];
        // Redraws only when the heading moves by more than 1 from the previous event. Trace: last
        // 10.0, new 10.8 gives no redraw; new 11.5 gives a difference of 1.5 and the direction
        // becomes 11, as the int cast truncates.
        if (Math.abs(x - mLastX) > 1.0) {
            _currentDirection = (int) x;
            // Uses accuracy 0 and the coordinates from the last location fix, which stay at 0.0
            // until one arrives.
            mLocData = new MyLocationData.Builder()
                    .accuracy(0)
                    .direction(_currentDirection)
                    .latitude(currentLat)
                    .longitude(currentLon)
                    .build();
            mBaiduMap.setMyLocationData(mLocData);
        }

        // Stored on every event, so a slow turn of under 1 degree per event never passes the
        // threshold.
        mLastX = x;

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /*6、marker点击*/
    final private BaiduMap.OnMarkerClickListener mMarkerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            final String type = marker.getExtraInfo().getString("type");
            final String name = marker.getExtraInfo().getString("name");
            String status = marker.getExtraInfo().getString("status");
            final String address = marker.getExtraInfo().getString("address");
            final String id = marker.getExtraInfo().getString("id");
            String roleName = marker.getExtraInfo().getString("roleName");
            String img = marker.getExtraInfo().getString("img");

            mSpeech.speak("我是" + name, TextToSpeech.QUEUE_ADD, null, null);
            //创建InfoWindow展示的view
            View popupInfo = LayoutInflater.from(mSelf).inflate(R.layout.infowindow_user_item, null);
            TextView tvNum = popupInfo.findViewById(R.id.info_tv_name);
            TextView tvRoleName = popupInfo.findViewById(R.id.info_tv_roleName);
            ImageView ivPortrait = popupInfo.findViewById(R.id.info_iv_portrait);

            tvNum.setText(name);
            tvRoleName.setText(roleName);

            String imgUrl;
            // Worker portraits sit under the uploadFiles/uploadImgs/ path; every other type
            // appends img to the base URL directly.
            if ("worker".equals(type)) {
                imgUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + img;
            } else {
                imgUrl = Constants.getBaseUrl(false) + img;
            }

            LogUtils.e("saa", "头像：" + imgUrl);

            ImageUtil.loadPortrait(mSelf, imgUrl, ivPortrait);
            // A y offset of -170 px places the window above the marker's position.
            InfoWindow infoWindow = new InfoWindow(popupInfo, marker.getPosition(), -170);
            popupInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = null;
                    // Any type other than "worker", including a missing one, goes to the
                    // centre-detail branch with the station id, name, address and type as extras.
                    if ("worker".equals(type)) {
                        intent = new Intent(mSelf, CommunityWorkerInfoActivity.class);
                        intent.putExtra("item_id", id);
                        intent.putExtra("item_name", "tag");
                    } else {
                        intent = new Intent(mSelf, HostFragmentActivity.class);
                        intent = new Intent(mSelf, HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_map_center_detail");
                        intent.putExtra("sp_station_id", id);
                        intent.putExtra("sp_station_name", name);
                        intent.putExtra("sp_station_address", address);
                        intent.putExtra("sp_station_type", type);
                    }
                    startActivity(intent);
                }
            });

            mBaiduMap.showInfoWindow(infoWindow);
            // Returning true marks the tap as handled here.
            return true;
        }
    };

    /*5、语音播报*/
    public void initVoice() {
        // Chinese is requested. If it is missing or initialisation fails, this is only logged
        // and speak calls stay silent.
        mSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                Log.e("TTS", "状态码：" + status);
                if (status == TextToSpeech.SUCCESS) {
                    //设置语言
                    int result = mSpeech.setLanguage(Locale.CHINA);
                    // setLanguage returns a code instead of throwing; only missing data or an
                    // unsupported language is logged.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });
    }

    private void initCkEvent() {
        // clear removes every overlay, so each checkbox listener redraws whichever marker layers
        // are still checked; unchecking one box leaves only the other's markers.
        mHpMenuCbCenter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                mBaiduMap.clear();
                if (b) {
                    resetCenterMarker();
                }
                if (mHpMenuCbWorker.isChecked()) {
                    resetWorkerMarker();
                }
            }
        });

        mHpMenuCbWorker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                mBaiduMap.clear();
                if (b) {
                    resetWorkerMarker();
                }
                if (mHpMenuCbCenter.isChecked()) {
                    resetCenterMarker();
                }
            }
        });

        // Acts as a button: it unchecks itself at once and opens the project list, so it never
        // stays checked.
        mHpMenuCbProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHpMenuCbProject.setChecked(false);
                Intent intent = new Intent(mSelf, ProjectListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void permissionRequest() {
        // Stored permission state: 0 means not yet asked or the explanation dialog was declined, 1
        // means the system prompt was denied, 2 means it was granted before.
        int i = SharePrefsUtil.getInstance().getInt("sp_perms_location", 0);
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            // 已经申请过权限，做想做的事
            if (Build.VERSION.SDK_INT >= 26) {
                initLocation();
            }

        } else {
            switch (i) {
                case 0:
                    // State 0: an explanation dialog is shown first; declining keeps the state at
                    // 0, so it appears again on the next launch.
                    DialogUtil.showDialog(mSelf, "允许”示例健康“使用您的位置", "地图定位需要获取您的当前位置信息，用于提供更好的周边服务推荐", "允许", "不允许", false, new DialogUtil.DialogUtilListener() {
                        @Override
                        public void cancelClick() {
                            SharePrefsUtil.getInstance().putInt("sp_perms_location", 0);
                        }

                        @Override
                        public void confirmClick() {
                            EasyPermissions.requestPermissions(mSelf, "当前地图定位需要获取您的位置信息",
                                    ACCESS_FINE_LOCATION, mPerms);
                        }
                    });
                    break;
                case 1:
                    // State 1: only a text hint is shown, with no new system prompt.
                    showMsg("您未授权定位权限，如有需要请在手机设置-应用管理-权限管理 处允许相关权限");
                    break;
                case 2:
                    // State 2 with the permission missing now, as after revoking it in settings:
                    // the system prompt is shown again without the explanation.
                    EasyPermissions.requestPermissions(mSelf, "当前地图定位需要获取您的位置信息",
                            ACCESS_FINE_LOCATION, mPerms);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.e(TAG, "获得定位权限");
        // Only records the grant; initLocation is triggered from onRequestPermissionsResult after
        // the callbacks return.
        SharePrefsUtil.getInstance().putInt("sp_perms_location", 2);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.e(TAG, "拒绝");
        // Stored as 1 so later launches show the settings hint; a permanent denial opens the app
        // settings dialog.
        SharePrefsUtil.getInstance().putInt("sp_perms_location", 1);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied; the check below then starts location when the grant succeeded.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            // 已经申请过权限，做想做的事
            if (Build.VERSION.SDK_INT >= 26) {
                initLocation();
            }
        }

    }

    /**
     * 用户位置监听器
     */
    public BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Skips empty fixes and fixes that arrive after the map view is gone.
            if (null == bdLocation || null == mMapView){
                LogUtils.e("sdaw", "当前位置0信息：");
                return;
            }

            // Stored for the compass handler and for the delayed status upload.
            currentLat = bdLocation.getLatitude();
            currentLon = bdLocation.getLongitude();
            mCurrentAddress = bdLocation.getAddrStr();
            LogUtils.e("sdaw", "当前位置信息：" + mCurrentAddress);

            // The fix radius becomes the accuracy circle; the direction is the last compass
            // heading.
            locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())    /*定位精度*/
                    .direction(_currentDirection)        /*获取当前位置方向 顺时针0~360*/
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix moves the camera, to zoom 19 with a -45 overlook; later fixes
            // only move the location dot.
            if (mIsFirstLoc) {
                mIsFirstLoc = false;
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();

                //设置缩放中心点；缩放比例；俯视角度
                builder.target(latLng).zoom(19).overlook(-45);

                //使用新建的地图状态来生成地图状态更新的描述对象
                MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());

                //改变地图状态
                mBaiduMap.setMapStatus(update);

                setBuildingEnable(true);
            }
        }
    };

    /**
     * Runs a single delayed refresh per call; nothing here repeats it.
     */
    public void refreshEventList() {
        refreshStatus();
    }

    /**
     * Runs once per call on a new thread: wait 5 s, optionally upload the nurse's position and
     * status, then reload worker and centre markers on the UI thread.
     */
    private void refreshStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 5 s wait gives the location client time to deliver a first fix before
                    // coordinates are checked.
                    Thread.sleep(5000);
                    if ("user_type_nurse".equals(mCurrentUserType)) {

                        //经纬度都为零时不进行上传
                        boolean stopUpdate = (currentLon == 0) | (currentLat == 0);
                        if (stopUpdate) {
                            return;
                        }

                        String currentStatus = SharePrefsUtil.getInstance().getString("sp_work_status");
                        // A missing stored status is sent as "off".
                        if (currentStatus == null) {
                            currentStatus = "off";
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("token", mToken);
                        map.put("userId", mUseId);
                        map.put("userType", "systemUsers");
                        map.put("currentSeat", mCurrentAddress);
                        map.put("currentStatus", currentStatus);
                        map.put("lng", currentLon);
                        map.put("lat", currentLat);
                        // An empty file list is passed with the single key userProfile, so only
                        // the field map carries data.
                        java.util.ArrayList<File> files = new ArrayList<>();
                        List<String> fileKeys = new ArrayList<>();
                        fileKeys.add("userProfile");
                        VolleyUtils.postMixedData(mSelf, HttpUrls.EDIT_PERSONAL_INFO, fileKeys, files, map, 1, new VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String requestCode, int method, String data) {
                                LogUtils.e(TAG, "刷新时间：" + System.currentTimeMillis() + ",,,修改在线状态：" + data);
                            }

                            @Override
                            public void onFailure(String requestCode, int method, String status) {
                                showMsg(status);
                            }
                        });
                    }
                    // The markers are reloaded on the UI thread, which owns the map.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWorkerList();
                            resetCenterMarker();
                        }
                    });
                } catch (InterruptedException e) {
                    // Reached if the sleep is interrupted; the message is shown and no reload
                    // happens.
                    showMsg(e.getMessage());
                }
            }
        }).start();
    }

    //   获取所有护工的信息
    private void getAllUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        // Requests employees with status "0" and no statistics; 23 is the request code handed to
        // the callback.
        map.put("status", "0");
        map.put("statistics", "false");

        VolleyUtils.stringRequest(mSelf, HttpUrls.EMPLOYEE_LIST, map, Request.Method.POST, 23, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestCode, int method, String data) {
                CenterWorkerListBean bean = mGson.fromJson(data, CenterWorkerListBean.class);
                // When result is false nothing is stored and the map keeps its earlier entries.
                if (bean.result) {
                    for (int i = 0; i < bean.data.size(); i++) {
                        CenterWorkerListBean.DataBean dataBean = bean.data.get(i);
                        // Keeps only entries whose STATION_ID equals one of these four fixed ids;
                        // a repeated USER_ID replaces the earlier entry.
                        if ("3db4f57f75ed4d219573f7e40a0c8270".equals(dataBean.STATION_ID)
                                | "4a6ceaf5af0641a5b5ff04f9c5350f6f".equals(dataBean.STATION_ID)
                                | "5b148fdc50d4419d9671de58c080533f".equals(dataBean.STATION_ID)
                                | "3f946849168e4499b4389436f3e2b6e9".equals(dataBean.STATION_ID)) {
                            mWorkerMap.put(dataBean.USER_ID, dataBean);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String requestCode, int method, String status) {

            }
        });

    }

    //   获取所有站点信息
    private void getAllCenterList() {
        // The returned bean is kept for resetCenterMarker, which draws one marker per station.
        mServiceCenterBean = mMapAcUtil.getAllCenterList(mBaiduMap);

    }

    public void resetCenterMarker() {
        Log.e("saaa", "刷新站点marker：");
        if (null != mServiceCenterBean) {
            // Markers are drawn only while location permission is held, matching
            // resetWorkerMarker.
            if (EasyPermissions.hasPermissions(mSelf, mPerms)) {
                Log.e("saaa", "刷新站点marker：" + mServiceCenterBean.stationList.size());
                for (int i = 0; i < mServiceCenterBean.stationList.size(); i++) {
                    MapUtil.setCenterMarker(mBaiduMap, mServiceCenterBean.stationList.get(i));
                }
            }
        }
    }

    //   刷新工作人marker
    public void resetWorkerMarker() {
        Log.e("saaa", "工作人头像：");
        // Nothing is drawn until the worker list has loaded, or while location permission is
        // missing.
        if (null != mWorkerListBean && EasyPermissions.hasPermissions(mSelf, mPerms)) {
            Log.e("saaa", "工作人头像：" + mWorkerListBean.data.size());
            for (int i = 0; i < mWorkerListBean.data.size(); i++) {
                MapUtil.setWorkerMarker(mBaiduMap, mWorkerListBean.data.get(i));
            }
        }
    }

    //  获取工作人marker
    private void getWorkerList() {
        // Stores the returned list and draws its markers straight away.
        mWorkerListBean = mMapAcUtil.getWorkerList(mBaiduMap);
        resetWorkerMarker();

    }

    @OnClick({R.id.map_hp_cb_worker, R.id.map_hp_msg_count, R.id.map_hp_check, R.id.map_hp_iv_ai, R.id.map_hp_rg, R.id.map_hp_iv_mine, R.id.map_hp_work})
    public void onViewClicked(View view) {
        // Every bound view is routed to MapAcUtil.clickEvent; the worker checkbox also has a
        // checked-change listener, so one tap on it reaches both.
        mMapAcUtil.clickEvent(view, null, mCurrentUserType, 1, null, null, mSpeech);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mLocation stays null until initLocation runs, hence the guard here and in onPause and
        // onDestroy.
        if (mLocation != null) {
            mLocation.start();    /*开启定位*/
        }
        if (null != mMapView) {
            // MapView needs the activity lifecycle forwarded to it; the same is done in onPause
            // and onDestroy.
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLocation != null) {
            mLocation.stop();    /*停止定位*/
        }
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != mLocation) {
            mLocation.stop();    /*停止定位*/
        }
        if (null != mMapView) {
            mMapView.onDestroy();
        }

        Vibrator vibrator = (Vibrator) getSystemService(NewHomepageActivity.this.VIBRATOR_SERVICE);
        // Stops any vibration still running from a push alert.
        vibrator.cancel();  // 取消震动

        EventBus.getDefault().unregister(this);
        // Matches the observer handed to RongYunUtil in initView so it no longer updates the badge
        // after destroy.
        UnReadMessageManager.getInstance().removeForeverObserver(mObserver);
    }

    public void setBuildingEnable(boolean option) {
        // 开启建筑图层
        mBaiduMap.setBuildingsEnabled(option);
        MapStatus mapStatus = mBaiduMap.getMapStatus();

        if (mapStatus != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.setMapStatus(mapStatusUpdate);
            mBaiduMap.showMapPoi(false);
        }
    }

    /**
     * 融云消息观察者
     */
    private UnReadMessageManager.IUnReadMessageObserver mObserver = new UnReadMessageManager.IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            // Trace: 0 hides the badge, 42 shows " 42 ", and 150 shows "99+".
            if (count < 1) {
                mHpMsgCount.setVisibility(View.GONE);
            } else {
                if (count < 100) {
                    mHpMsgCount.setVisibility(View.VISIBLE);
                    mHpMsgCount.setText(" " + count + " ");
                } else {
                    mHpMsgCount.setVisibility(View.VISIBLE);
                    mHpMsgCount.setText("99+");
                }
            }
        }
    };
}
