/*
 * Shows a Baidu map centred on the device with station and worker markers, and lists products,
 * services and recommended services below it; it also reacts to pushes, QR scans, compass changes
 * and permission results. onCreate binds the views and runs initView. initView reads the stored
 * token, user id and user type, registers for EventBus and starts speech, then asks for location
 * permission before loading lists and markers through MapAcUtil. Granting permission runs
 * initLocation, the only place mBaiduMap and mLocation are created. The location listener writes
 * currentLat, currentLon and mCurrentAddress, which refreshStatus and onSensorChanged later read.
 * Lifecycle callbacks start, stop and release the map, the location client, EventBus and the
 * unread-count observer.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valritra.app.R;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.adapter.ServicesListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.bean.ChatGroupBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;
import com.valritra.app.bean.HomePageNewsBean;
import com.valritra.app.bean.ProjectWorkerListBean;
import com.valritra.app.bean.QRCodeBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.rongyun.RongYunUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.MapAcUtil;
import com.valritra.app.utils.MapUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.utils.VolunteerActivityUtil;
import com.valritra.app.view.AutoPollRecyclerView;
import com.valritra.app.view.CircleImageView;

import io.rong.imkit.manager.UnReadMessageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Name: MapActivity
 * Description:地图主页面，提供地图定位导航功能
 */
public class MapActivity extends BaseActivity implements SensorEventListener, EasyPermissions.PermissionCallbacks {

    /**
     * One Gson instance parses server replies and scanned codes here, and is handed to MapAcUtil
     * and RongYunUtil.
     */
    private Gson mGson = new Gson();
    private String TAG = "MapActivity";
    /**
     * Heading in whole degrees, written by onSensorChanged and read by the location listener so a
     * new fix keeps the last known direction.
     */
    private int _currentDirection = 0;
    /**
     * Created in initVoice before the rest of setup, because MapAcUtil.getOderList and the marker
     * and push handlers speak through it.
     */
    private TextToSpeech mSpeech;
    /**
     * Assigned only in initLocation, so it stays null until location permission is held and
     * initLocation has run.
     */
    private BaiduMap mBaiduMap;
    /**
     * True until the first fix arrives; the listener then clears it so the camera is centred and
     * zoomed just once.
     */
    boolean mIsFirstLoc = true;
    private LocationClient mLocation;
    /**
     * Request code passed to EasyPermissions for the location request and returned to the
     * permission callbacks.
     */
    public static final int ACCESS_FINE_LOCATION = 1;
    public static final int READ_MEDIA_IMAGES = 2;
    private String mStationId, mUseId;
    //分页请求数据
    private int mCurrentServicePage = 1;
    /**
     * Page counters begin at 1; the load-more listeners pass the current value and then increment
     * it, so the value sent is the one held before the step.
     */
    private int mCurrentRecommendPage = 1;
    private int mCurrentProductsPage = 1;
    @BindView(R.id.hp_service_rv)
    RecyclerView mHpServiceRv;
    private List<ProductsListBean.DataBean> mServicesBeanList;
    private ProductsListAdapter mServicesListAdapter;
    private ProductsListAdapter mProductsListAdapter;
    /**
     * Filled through MapAcUtil.getProducts and shown by mProductsListAdapter; the item click
     * handler indexes into this same list.
     */
    private List<ProductsListBean.DataBean> mProductsBeanList = new ArrayList<>();
    /**
     * The single permission checked before location starts and before any marker is drawn.
     */
    private String[] mPerms = {Manifest.permission.ACCESS_FINE_LOCATION};
    private String mToken;
    /**
     * Backs mRecommendServicesListAdapter and is filled by MapAcUtil.getRecommendServiceList; the
     * click handler reads ids and prices from it.
     */
    private List<ProductsListBean.DataBean> mRecommendServicesBeanList = new ArrayList<>();
    private ServicesListAdapter mRecommendServicesListAdapter;
    /**
     * Location data built in onSensorChanged from the cached coordinates, separate from locData,
     * which the location listener builds from a real fix.
     */
    private MyLocationData mLocData;
    private MyLocationData locData;

    /**
     * The three bottom sheets are hidden and shown together by map taps, always the opposite of
     * mHpMenu.
     */
    @BindView(R.id.bottom_sheet)
    LinearLayoutCompat mHpCompat;
    @BindView(R.id.bottom_sheet1)
    LinearLayoutCompat mHpCompat1;
    @BindView(R.id.bottom_sheet2)
    LinearLayoutCompat mHpCompat2;
    @BindView(R.id.map_mv)
    MapView mMapView;
    @BindView(R.id.map_hp_check)
    ImageView mHpCheckIn;
    @BindView(R.id.map_hp_work)
    RelativeLayout mHpWork;
    @BindView(R.id.map_hp_ll_menu)
    LinearLayout mHpMenu;
    @BindView(R.id.map_hp_msg_count)
    TextView mHpMsgCount;
    @BindView(R.id.map_hp_cb_worker)
    CheckBox mHpMenuCbWorker;
    @BindView(R.id.map_hp_cb_project)
    CheckBox mHpMenuCbProject;
    @BindView(R.id.map_hp_cb_center)
    CheckBox mHpMenuCbCenter;
    @BindView(R.id.map_hp_nsl)
    NestedScrollView mHpNSL;
    @BindView(R.id.hp_rv_project)
    RecyclerView mHpRvProject;
    @BindView(R.id.hp_products_rv)
    RecyclerView mHpProductsRv;
    @BindView(R.id.hp_service_recommend_rv)
    RecyclerView mHpRecommendServicesRv;
    @BindView(R.id.hp_iv_ai)
    CircleImageView mHpIvAI;
    @BindView(R.id.hp_iv_news)
    CircleImageView mHpIvNews;
    @BindView(R.id.hp_rv_news_list)
    AutoPollRecyclerView mHhpRvNewsList;

    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * never exits.
     */
    private long mExitTime;
    private ProjectWorkerListBean mWorkerListBean;
    private ServiceCenterBean mServiceCenterBean;
    /**
     * Alias for this, used as the Context inside the anonymous listeners.
     */
    private MapActivity mSelf;
    private MapAcUtil mMapAcUtil;
    private String mCurrentAddress, mCurrentUserType;
    /**
     * Counts map taps; its parity decides whether the sheets or the menu are visible.
     */
    private int mVisibilityStatus;
    /**
     * The coordinates stay 0 until the first fix, and refreshStatus treats 0 as no fix yet. mLastX
     * is the previous compass reading.
     */
    private double currentLat, currentLon, mLastX;
    /**
     * Static, so the maps and list belong to the class rather than to one activity instance;
     * getAllUserInfo fills mWorkerMap keyed by USER_ID.
     */
    public static Map<String, CenterWorkerListBean.DataBean> mWorkerMap = new HashMap<>();//存储所有工作人员
    public static Map<String, ChatGroupBean.GroupsBean> mGroupMap = new HashMap<>();//存储所有群聊id
    public static List<CenterWorkerListBean.DataBean> mWorkerList = new ArrayList<>();//存储所有工作人员
    private List<HomePageNewsBean.DataBean> mNewsDataList;
    /**
     * Request code for the runtime VIBRATE request made from refreshMessageCount.
     */
    public static final int MY_PERMISSIONS_REQUEST_VIBRATE = 12;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Binding has to happen before initView, which uses the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mSelf = this;
        // Token, user id, station id and user type come from shared preferences and feed the
        // requests and role checks below.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUseId = SharePrefsUtil.getInstance().getString("sp_id");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");

        //设置动画
        Animation animation = AnimationUtils.loadAnimation(mSelf, R.anim.scale_hp_new);
        // Each view gets its own Animation instance, loaded separately from the same resource.
        mHpIvNews.setAnimation(animation);
        Animation animation2 = AnimationUtils.loadAnimation(mSelf, R.anim.scale_hp_new);
        mHpIvAI.setAnimation(animation2);


        // The menu starts hidden; the first map tap shows it and hides the bottom sheets.
        mHpMenu.setVisibility(View.GONE);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Speech starts before the try block, so mSpeech exists even if a later step throws.
        initVoice();
        // Any exception in this chain is shown and logged, and the remaining steps are skipped.
        // permissionRequest runs first because, when permission is already held, it creates
        // mBaiduMap before getWorkerList and getAllCenterList pass it on; otherwise those calls
        // receive null.
        try {
            permissionRequest();
            initAdapter();
            // MapAcUtil gets the token and user id read above and does the network and map work
            // for the calls that follow.
            mMapAcUtil = new MapAcUtil(mSelf, mGson, mToken, mUseId);
            getWorkerList();
            getAllUserInfo();
            refreshEventList();
            getAllCenterList();
            // The unread-count observer is handed over here and removed in onDestroy.
            RongYunUtil.connectRongYun(mGson, mObserver);
            initCkEvent();
            mMapAcUtil.getOderList(mSpeech);
            mMapAcUtil.getRecommendServiceList(mRecommendServicesBeanList, mRecommendServicesListAdapter);
            mMapAcUtil.getProducts(false, mCurrentProductsPage, mProductsListAdapter, mProductsBeanList);
            mMapAcUtil.getServiceList(false, mCurrentServicePage, mServicesListAdapter, mServicesBeanList);
        } catch (Exception e) {
            showMsg("异常信息：" + e.getMessage());
            Log.e(TAG, "异常信息：" + e.getMessage());
        }

        // Only nurse accounts see the check-in button; for everyone else it keeps the visibility
        // the layout gives it.
        if ("user_type_nurse".equals(mCurrentUserType)) {
            mHpCheckIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化控件点击事件
     */
    private void initCkEvent() {
        //查看服务站
        mHpMenuCbCenter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing removes every overlay, then each layer whose checkbox is checked is
                // redrawn, so the two boxes work as independent toggles. For example, unchecking
                // the center box while workers are checked clears the map and redraws only the
                // workers.
                mBaiduMap.clear();
                if (isChecked) {
                    resetCenterMarker();
                }
                if (mHpMenuCbWorker.isChecked()) {
                    resetWorkerMarker();
                }
            }
        });
        //查看人员
        mHpMenuCbWorker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same clear-then-redraw logic as the center box, with the roles swapped.
                mBaiduMap.clear();
                if (isChecked) {
                    resetWorkerMarker();
                }
                if (mHpMenuCbCenter.isChecked()) {
                    resetCenterMarker();
                }
            }
        });
        //查看项目
        mHpMenuCbProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecked at once, so this checkbox behaves as a button and never stays checked.
                mHpMenuCbProject.setChecked(false);
                Intent mIntent = new Intent(mSelf, NewHomepageActivity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * 权限判断
     */
    private void permissionRequest() {
        //位置权限
        int mLocationState = SharePrefsUtil.getInstance().getInt("sp_perms_location", 0);
        // The stored state is 0 when never asked or the dialog was cancelled, 1 after a denial,
        // and 2 after a grant that is now missing. The permission callbacks below write these
        // values, and the result of a request arrives in onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            //已经打开权限
            initLocation();
        } else {//未获取权限
            switch (mLocationState) {
                // An explanation dialog comes first; cancelling keeps the state at 0, so the
                // dialog returns on the next launch.
                case 0://首次拉起权限
                    DialogUtil.showDialog(mSelf, "允许”示例应用“使用您的位置", "地图定位需要获取您的当前位置信息，用于提供更好的周边服务推荐",
                            "允许", "不允许",
                            false, new DialogUtil.DialogUtilListener() {
                                @Override
                                public void cancelClick() {
                                    SharePrefsUtil.getInstance().putInt("sp_perms_location", 0);
                                }

                                @Override
                                public void confirmClick() {
                                    EasyPermissions.requestPermissions(mSelf,
                                            "当前地图定位需要获取您的位置信息",
                                            ACCESS_FINE_LOCATION, mPerms);
                                }
                            });
                    break;
                // After a denial the user only sees a hint to enable the permission in system
                // settings; no request is made.
                case 1://拒绝权限后取消
                    showMsg("您未授权定位权限，如有需要请在手机设置-应用管理-权限管理 处允许相关权限");
                    break;
                case 2://允许权限后取消
                    // The permission was granted before, so the system request is made again
                    // without the explanation dialog.
                    EasyPermissions.requestPermissions(mSelf,
                            "当前地图定位需要获取您的位置信息",
                            ACCESS_FINE_LOCATION, mPerms);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //产品区域
        mProductsListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mProductsBeanList);
        // Products are shown in a two-column grid.
        GridLayoutManager productsGridManager = new GridLayoutManager(mSelf, 2);
        mHpProductsRv.setLayoutManager(productsGridManager);
        mHpProductsRv.setAdapter(mProductsListAdapter);
        mProductsListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Post-increment sends the page held before the step. With the initial 1, the
                // first load-more passes 1 and leaves 2 for the next one.
                mMapAcUtil.getProducts(true, mCurrentProductsPage++, mProductsListAdapter, mProductsBeanList);
            }
        });
        // Load-more fires automatically on reaching the end, but not when the first page does not
        // fill the screen.
        mProductsListAdapter.getLoadMoreModule().setAutoLoadMore(true); //自动加载更多
        mProductsListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //设置产品区域item的点击事件
        mProductsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent productsIntent = new Intent(mSelf, ProductsDetailActivity.class);
                // The size check ignores positions beyond the list. Prices are turned into strings
                // by concatenation before going into the extras.
                if (mProductsBeanList != null && mProductsBeanList.size() > position) {
                    productsIntent.putExtra("item_id", mProductsBeanList.get(position).id);
                    productsIntent.putExtra("item_price", mProductsBeanList.get(position).minPrice + "");
                    productsIntent.putExtra("item_ori_price", mProductsBeanList.get(position).originalPrice + "");
                    startActivity(productsIntent);
                }
            }
        });
        //服务区域
        mServicesListAdapter = new ProductsListAdapter(R.layout.adapter_products_list, mServicesBeanList);
        mServicesBeanList = new ArrayList<>();
        mHpServiceRv.setLayoutManager(new GridLayoutManager(mSelf, 2));
        mHpServiceRv.setAdapter(mServicesListAdapter);
        mServicesListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same post-increment paging as the products list, using the services counter.
                mMapAcUtil.getServiceList(true, mCurrentServicePage++, mServicesListAdapter, mServicesBeanList);
            }
        });
        mServicesListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mServicesListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //根据服务id跳转服务详情
        mServicesListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent serviceIntent = new Intent(mSelf, ProductsDetailActivity.class);
                // Same bounds check and extras as the products list, read from the services list.
                if (mServicesBeanList != null && mServicesBeanList.size() > position) {
                    serviceIntent.putExtra("item_id", mServicesBeanList.get(position).id);
                    serviceIntent.putExtra("item_price", mServicesBeanList.get(position).minPrice + "");
                    serviceIntent.putExtra("item_ori_price", mServicesBeanList.get(position).originalPrice + "");
                    startActivity(serviceIntent);
                }
            }
        });
        //首页推荐服务
        mRecommendServicesListAdapter = new ServicesListAdapter(R.layout.adapter_services_list, mRecommendServicesBeanList);
        // Recommended services use a vertical list with no load-more module, so they are not paged
        // here.
        mHpRecommendServicesRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mHpRecommendServicesRv.setAdapter(mRecommendServicesListAdapter);
        //设置监听事件跳转
        mRecommendServicesListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent recommendIntent = new Intent(mSelf, ProductsDetailActivity.class);
                // Opens the same detail screen as the other lists, with the id and prices of the
                // tapped recommendation.
                if (mRecommendServicesBeanList != null && mRecommendServicesBeanList.size() > position) {
                    recommendIntent.putExtra("item_id", mRecommendServicesBeanList.get(position).id);
                    recommendIntent.putExtra("item_price", mRecommendServicesBeanList.get(position).minPrice + "");
                    recommendIntent.putExtra("item_ori_price", mRecommendServicesBeanList.get(position).originalPrice + "");
                    startActivity(recommendIntent);
                }
            }
        });


    }

    /**
     * 收到推送消息时震动、语音播报并弹窗提醒
     *
     * @param event 推送内容实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(JPushMessageEvent event) {
        // Null events are ignored.
        if (event == null) {
            return;
        }
        // Only the two tags JPUSH_MSG_TAG_502 and JPUSH_MSG_TAG_605 trigger vibration, speech and
        // the dialog; other push types are dropped here.
        if (event.pushType.equals(EventBusConfig.JPUSH_MSG_TAG_502) | event.pushType.equals(EventBusConfig.JPUSH_MSG_TAG_605)) {
            LogUtils.e("dawa", "推送消息：" + event.msg);
            // On API 31 and above the VIBRATE permission is checked first; if it is missing, it is
            // requested with code 12 and this message gets no vibration. Older versions call the
            // long-duration vibrate directly. Both paths vibrate for 1500 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12 及以上
                if (mSelf.checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) { // 检查权限
                    // 请求权限
                    ActivityCompat.requestPermissions(mSelf, new String[]{Manifest.permission.VIBRATE}, MY_PERMISSIONS_REQUEST_VIBRATE);
                } else {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(VibrationEffect.createOneShot(1500, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            } else { // Android 12 以下
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(1500);
            }

            // QUEUE_ADD plays after any speech already in progress instead of cutting it off.
            mSpeech.speak(event.msg + " ", TextToSpeech.QUEUE_ADD, null, null);
            // Both buttons only close the dialog; it exists to show the message text.
            DialogUtil.showDialog(mSelf, "消息提醒", event.msg, "确认", "稍后处理", false, new DialogUtil.DialogUtilListener() {
                @Override
                public void cancelClick() {

                }

                @Override
                public void confirmClick() {

                }
            });

        }

    }

    /**
     * 获取所有服务站数据
     */
    private void getAllCenterList() {
        //初始化服务站坐标
        mServiceCenterBean = mMapAcUtil.getAllCenterList(mBaiduMap);
    }

    /**
     * 获取指定站点的工作人员信息
     */
    private void getAllUserInfo() {

        // Requests the employee list with status "0" and statistics off, using the token stored in
        // preferences.
        Map<String, String> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("status", "0");
        params.put("statistics", "false");

        VolleyUtils.stringRequest(mSelf, HttpUrls.EMPLOYEE_LIST, params, Request.Method.POST, 23,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int statusCode, String json) {
                        // A failed result leaves mWorkerMap unchanged, and onFailure is empty.
                        CenterWorkerListBean bean = mGson.fromJson(json, CenterWorkerListBean.class);
                        if (bean.result) {
                            for (int i = 0; i < bean.data.size(); i++) {
                                CenterWorkerListBean.DataBean dataBean = bean.data.get(i);
                                // Only workers whose STATION_ID matches one of four fixed ids are
                                // kept. Entries are keyed by USER_ID, so a repeated user replaces
                                // the earlier entry.
                                if (("3db4f57f75ed4d219573f7e40a0c8270".equals(dataBean.STATION_ID)
                                        | "4a6ceaf5af0641a5b5ff04f9c5350f6f".equals(dataBean.STATION_ID))
                                        | "5b148fdc50d4419d9671de58c080533f".equals(dataBean.STATION_ID)
                                        | "3f946849168e4499b4389436f3e2b6e9".equals(dataBean.STATION_ID)) {
                                    mWorkerMap.put(dataBean.USER_ID, dataBean);
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(String url, int error, String msg) {

                    }
                });
    }

    /**
     * 获取人员列表信息
     */
    private void getWorkerList() {
        // Stores the worker data returned by MapAcUtil, then draws markers from it.
        mWorkerListBean = mMapAcUtil.getWorkerList(mBaiduMap);
        resetWorkerMarker();//设置marker图标

    }

    /**
     * One handler serves every bound click and delegates to MapAcUtil.clickEvent, passing the
     * scroll view, user type, product page, adapter and list.
     */
    @OnClick({2131297990, 2131297984, 2131297959, 2131297969, 2131297992, 2131297986, 2131297955, 2131297964,
            2131297991, 2131297968, 2131297970, 2131297963, 2131297989, 2131297966, 2131297983, 2131297961, 2131297993,
            2131297960, 2131297981, 2131297573, 2131297954, 2131297975, 2131297994, 2131297995, 2131297572})
    public void onViewClicked(View view) {
        // The refresh button reloads the products from page 1, so load-more starts over from there.
        if (view.getId() == R.id.map_hp_refresh) {
            mCurrentProductsPage = 1;
        }
        mMapAcUtil.clickEvent(view, mHpNSL, mCurrentUserType, mCurrentProductsPage, mProductsListAdapter, mProductsBeanList, null);
    }


    /**
     * 双击返回退出程序
     */
    @Override
    public void onBackPressed() {
        //如果两次按下的时间差小于2秒，则退出程序
        if (System.currentTimeMillis() - mExitTime < 2000) {
            // Example: a press at t followed by one at t+1500 ms exits. A second press at t+2500
            // ms shows the toast again and starts a new window.
            exitAPP();
        } else {
            mExitTime = System.currentTimeMillis();
            Toast.makeText(mSelf, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks are needed because mLocation exists only after initLocation, and the map
        // view after binding. Resuming restarts the location updates stopped in onPause.
        if (mLocation != null) {
            mLocation.start();
        }
        if (mMapView != null) {
            mMapView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates stop while the screen is in the background and restart in onResume.
        if (mLocation != null) {
            mLocation.stop();
        }
        if (mMapView != null) {
            mMapView.onPause();
        }

    }


    @Override
    protected void onDestroy() {
        // Undoes what setup registered: location, the map view, any running vibration, EventBus
        // and the unread-count observer.
        super.onDestroy();
        if (mLocation != null) {
            mLocation.stop();
        }
        if (mMapView != null) {
            mMapView.onDestroy();// 退出时销毁地图
        }
        // 关闭震动
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.cancel();
        //取消EventBus注册
        EventBus.getDefault().unregister(this);
        UnReadMessageManager.getInstance().removeForeverObserver(mObserver);

    }

    /**
     * Name: refreshEventList()
     * Description:刷新页面
     */
    public void refreshEventList() {
        // Public entry point that currently just schedules refreshStatus.
        refreshStatus();
    }

    /**
     * 刷新用户状态
     */
    private void refreshStatus() {
        // This runs once per call on a background thread. The 5 s wait gives the location listener
        // time to fill currentLat, currentLon and mCurrentAddress before they are sent. The worker
        // and station markers are then redrawn on the UI thread whether or not the user is a nurse.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //更新护理员在线状态
                    Thread.sleep(5 * 1000L);// 延时
                    // Only nurse accounts report their position and status to the server.
                    if ("user_type_nurse".equals(mCurrentUserType)) {//当前登录人员为护理员
                        // Either coordinate at 0 means no fix yet. For a nurse, this early return
                        // also skips the marker redraw below.
                        if (currentLon == 0 | currentLat == 0) {//当前位置数据为空，不请求
                            return;
                        }
                        String workStatus = SharePrefsUtil.getInstance().getString("sp_work_status");
                        // A missing stored work status is sent as "off".
                        if (workStatus == null) {
                            workStatus = "off";
                        }
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("token", mToken);
                        params.put("userId", mUseId);
                        params.put("userType", "systemUsers");
                        params.put("currentSeat", mCurrentAddress);
                        params.put("currentStatus", workStatus);
                        params.put("lng", currentLon);
                        params.put("lat", currentLat);
                        // The file list is empty and carries only the key userProfile, so the
                        // multipart request sends just the form fields.
                        ArrayList<File> files = new ArrayList<>();
                        List<String> fileKeyList = new ArrayList<String>();
                        fileKeyList.add("userProfile");
                        VolleyUtils.postMixedData(mSelf, HttpUrls.EDIT_PERSONAL_INFO, fileKeyList, files,
                                params, 1, new VolleyUtils.OnDownDataCompletedListener() {
                                    @Override
                                    public void onResponse(String url, int statusCode, String json) {
                                        LogUtils.e(TAG, "刷新时间：" + System.currentTimeMillis() + ",,,修改在线状态：" + json);
                                    }

                                    @Override
                                    public void onFailure(String url, int error, String msg) {
                                        showMsg(msg);
                                    }
                                });
                    }
                    // The markers are redrawn on the UI thread, which owns the map.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getWorkerList();
                            resetCenterMarker();
                        }
                    });
                } catch (InterruptedException e) {
                    // If the wait is interrupted, the message is shown and neither the report nor
                    // the redraw happens.
                    showMsg(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * 设置服务点
     */
    public void resetCenterMarker() {
        Log.e("saaa", "刷新站点marker：");
        // Draws one marker per station, and nothing when the data is missing or location
        // permission is absent. It adds markers without clearing the map first.
        if (mServiceCenterBean != null) {
            if (EasyPermissions.hasPermissions(mSelf, mPerms)) {
                Log.e("saaa", "刷新站点marker：" + mServiceCenterBean.stationList.size());
                //获取服务站坐标
                for (int i = 0; i < mServiceCenterBean.stationList.size(); i++) {
                    //设置服务点坐标
                    MapUtil.setCenterMarker(mBaiduMap, mServiceCenterBean.stationList.get(i));
                }
            }
        }
    }

    /**
     * 设置员工点
     */
    public void resetWorkerMarker() {
        Log.e("saaa", "工作人头像：");
        // Draws one marker per worker under the same data and permission conditions as station
        // markers.
        if (mWorkerListBean != null && EasyPermissions.hasPermissions(mSelf, mPerms)) {
            Log.e("saaa", "工作人头像：" + mWorkerListBean.data.size());
            for (int i = 0; i < mWorkerListBean.data.size(); i++) {
                MapUtil.setWorkerMarker(mBaiduMap, mWorkerListBean.data.get(i));
            }
        }
    }

    public void initLocation() {
        // Marker taps go to mMarkerListener, which builds the info window.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMarkerClickListener(mMarkerListener);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        mMapView.setLogoPosition(LogoPosition.logoPostionCenterBottom);
        // Pads the map by 100 pixels on each side.
        mBaiduMap.setViewPadding(100, 100, 100, 100);
        //  定位初始化
        mLocation = new LocationClient(mSelf);
        mLocation.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        //是否打开GPS
        option.setOpenGps(true);
        //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(180000);
        // Coordinates come back as bd09ll to match the map. A new fix is requested every 180000
        // ms, which is 3 minutes. The address is needed for mCurrentAddress and the nurse status
        // report.
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setIsNeedLocationDescribe(true);
        //设置是否需要结果中所包含的POI信息
        option.setIsNeedLocationPoiList(true);
        mLocation.setLocOption(option);

        // Updates start right away; onResume and onPause start and stop them afterwards.
        mLocation.start();

        //添加地图缩放监听事件
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            // 地图状态改变中
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                float zoomLevel = mapStatus.zoom;//获取缩放比例
            }

            //地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                float zoomLevel = mapStatus.zoom;//获取缩放比例
                // A toast with the zoom level appears each time a pan or zoom finishes.
                Toast.makeText(MapActivity.this, "缩放结束，当前级别：" + zoomLevel, Toast.LENGTH_SHORT).show();
                Log.e("asdw", "当前缩放比例：" + zoomLevel);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });


        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
                // Taps alternate: the first tap (count 1, odd) hides the sheets and shows the
                // menu, the second (count 2) reverses it, and so on.
                mVisibilityStatus++;
                if (mVisibilityStatus % 2 != 0) {
                    mHpCompat.setVisibility(View.GONE);
                    mHpCompat1.setVisibility(View.GONE);
                    mHpCompat2.setVisibility(View.GONE);
                    mHpMenu.setVisibility(View.VISIBLE);
                } else {
                    mHpCompat.setVisibility(View.VISIBLE);
                    mHpCompat1.setVisibility(View.VISIBLE);
                    mHpCompat2.setVisibility(View.VISIBLE);
                    mHpMenu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // The fence polygon is drawn once, after the listeners are attached.
        MapUtil.drawPolygon(mBaiduMap);//绘制围栏

    }

    public void setBuildingEnable(boolean boo) {
        // Reapplying the current map status makes the building setting take effect at once;
        // base-map POI labels are hidden at the same time.
        mBaiduMap.setBuildingsEnabled(boo);//是否显示3D建筑
        //刷新底图状态
        MapStatus ms = mBaiduMap.getMapStatus();
        if (ms != null) {
            //底图状态
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
            mBaiduMap.setMapStatus(u);
            //隐藏底图标注
            mBaiduMap.showMapPoi(false);
        }

    }

    //监听Marker点击事件
    private BaiduMap.OnMarkerClickListener mMarkerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(final Marker marker) {
            // The extra-info bundle and its keys come from MapUtil, which adds them when it
            // creates the marker; every field is read as a string.
            final String type = marker.getExtraInfo().getString("type");//类型
            final String name = marker.getExtraInfo().getString("name");//名称
            String statusCode = marker.getExtraInfo().getString("status");//状态
            final String address = marker.getExtraInfo().getString("address");//地址
            final String id = marker.getExtraInfo().getString("id");//ID
            final String roleName = marker.getExtraInfo().getString("roleName");//角色名称
            String img = marker.getExtraInfo().getString("img");//头像
            // The spoken sentence joins the name, address and role, and is queued after any speech
            // already playing.
            String text = "我是" + name + "在" + address + roleName;
            mSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            //初始化infowindow的view
            View userInfoWindow = LayoutInflater.from(mSelf).inflate(R.layout.infowindow_user_item, null);
            TextView infoUserName = userInfoWindow.findViewById(R.id.info_tv_name);
            TextView infoTvRole = userInfoWindow.findViewById(R.id.info_tv_roleName);
            ImageView infoIvStatus = userInfoWindow.findViewById(R.id.info_iv_portrait);
            infoUserName.setText(name);
            infoTvRole.setText(roleName);
            String rightImgUrl;
            // For a worker, img is a file name under uploadFiles/uploadImgs; for a station, it is
            // appended straight to the base URL.
            if ("worker".equals(type)) {//如果是工作人员
                rightImgUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + img;
            } else {//服务站
                rightImgUrl = Constants.getBaseUrl(false) + img;
            }
            LogUtils.e("saa", "头像：" + rightImgUrl);
            ImageUtil.loadPortrait(mSelf, rightImgUrl, infoIvStatus);
            //创建infowinow对象
            InfoWindow window = new InfoWindow(userInfoWindow, marker.getPosition(), -170);
            userInfoWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // A worker opens the worker info screen. Any other type opens the station
                    // detail page, with the station id, name, address and type taken from the
                    // marker.
                    if ("worker".equals(type)) {//如果是工作人员
                        intent = new Intent(mSelf, CommunityWorkerInfoActivity.class);
                        intent.putExtra("item_id", id);
                        intent.putExtra("item_name", "tag");
                    } else {//服务站
                        intent = new Intent(mSelf, HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_center_detail");
                        intent.putExtra("sp_station_id", id);
                        intent.putExtra("sp_station_name", name);
                        intent.putExtra("sp_station_address", address);
                        intent.putExtra("sp_station_type", type);
                    }
                    startActivity(intent);
                }
            });
            /*显示infowindow*/
            mBaiduMap.showInfoWindow(window);
            // Returning true marks the tap as handled.
            return true;
        }
    };

    //定位监听
    public BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes without a map view are only logged.
            if (bdLocation != null && mMapView != null) {
                // These fields are cached for refreshStatus and onSensorChanged.
                currentLat = bdLocation.getLatitude();
                currentLon = bdLocation.getLongitude();
                mCurrentAddress = bdLocation.getAddrStr();
                LogUtils.e("sdaw", "当前位置信息：" + mCurrentAddress);
                //构造定位数据
                locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())//精度，单位米
                        .direction(_currentDirection)//方向，取自传感器
                        .latitude(bdLocation.getLatitude())//纬度
                        .longitude(bdLocation.getLongitude())//经度
                        .build();

                //设置定位数据
                mBaiduMap.setMyLocationData(locData);
                //首次定位时移动地图中心
                if (mIsFirstLoc) {
                    mIsFirstLoc = false;//将此变量设置为false，以免重复设置中心位置
                    LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll)
                            .zoom(19f)//设置缩放级别
                            .overlook(-45);//设置俯仰度

                    MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());//MapStatus的更新状态
                    mBaiduMap.setMapStatus(msUpdate);
                    setBuildingEnable(true);
                }
            } else {
                LogUtils.e("sdaw", "当前位置0信息：");
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is a QR scan and 6 is the elderly lookup. Branches are tested in order by
        // substring, so a result containing "user" takes the first branch even if it also contains
        // "commodity".
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {//扫码返回
            String result = data.getStringExtra("codedContent");
            if (result != null) {
                Log.e("sada", "扫描内容：" + result);
                if (result.contains("user")) {
                    try {
                        //根据id打开人员信息页面
                        String[] tempUser = result.split("=");
                        Intent workIntent = new Intent(mSelf, CommunityWorkerInfoActivity.class);
                        workIntent.putExtra("item_id", tempUser[1]);
                        workIntent.putExtra("item_name", "tag");
                        startActivity(workIntent);
                    } catch (Exception e) {
                        return;
                    }

                } else if (result.contains("commodity")) {
                    try {
                        //根据id打开服务详情
                        String[] tempCommodity = result.split("id=");
                        String[] resultId = tempCommodity[1].split("&");
                        Intent serviceIntent = new Intent(mSelf, ProductsDetailActivity.class);
                        serviceIntent.putExtra("item_id", resultId[0]);
                        serviceIntent.putExtra("item_price", " ");
                        serviceIntent.putExtra("item_ori_price", "  ");
                        startActivity(serviceIntent);
                    } catch (Exception e) {
                        return;
                    }

                } else if (result.contains("stationId")) {
                    try {
                        //根据id打开服务站详情
                        String[] tempCentre = result.split("id=");
                        String[] centreId = tempCentre[1].split("&");
                        Intent serviceIntent = new Intent(mSelf, HostFragmentActivity.class);
                        serviceIntent.putExtra("action_tag", "action_tag_center_detail");
                        serviceIntent.putExtra("sp_station_id", centreId[0]);
                        serviceIntent.putExtra("sp_station_name", "示例市示例区示例街道示例社区长者服务站");
                        serviceIntent.putExtra("sp_station_address", "示例省示例市示例区示例街道示例社区长者服务站");
                        serviceIntent.putExtra("sp_station_type", "Sc");
                        startActivity(serviceIntent);
                    } catch (Exception e) {
                        return;
                    }

                } else if (result.contains("socketDevice?")) {
                    try {
                        // Opens the smart-device page with the id parsed the same way.
                        String[] tempCentre = result.split("id=");
                        String[] centreId = tempCentre[1].split("&");
                        Intent serviceIntent = new Intent(mSelf, HostFragmentActivity.class);
                        serviceIntent.putExtra("action_tag", "center_smart_devices");
                        serviceIntent.putExtra("item_id", centreId[0]);
                        startActivity(serviceIntent);
                    } catch (Exception e) {
                        return;
                    }
                } else if (result != null) {//活动二维码
                    try {
                        // Any other result is tried as a QRCodeBean in JSON; type "2" joins the
                        // volunteer activity with that id. Text that is not JSON is passed to the
                        // elderly lookup instead.
                        QRCodeBean qrCodeBean = mGson.fromJson(result, QRCodeBean.class);
                        if ("2".equals(qrCodeBean.type)) {
                            VolunteerActivityUtil.joinActivity(mSelf, qrCodeBean.id);
                        }
                    } catch (JsonSyntaxException e) {
                        mMapAcUtil.getAgedDetailInfo(result);
                        e.printStackTrace();
                    }


                }


            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 6) {//老人查询返回
            // The lookup screen returns its value under the key "result" as a Serializable, which
            // is cast to String here.
            Bundle bundle = data.getExtras();
            String result = (String) bundle.getSerializable("result");//读出数据
            mMapAcUtil.getAgedDetailInfo(result);//根据模糊查询结果获取老人信息

        }

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // The X value is used as the heading. The dot is redrawn only when it moves more than 1
        // from the previous reading, and mLastX updates on every event. Example: 90.0 then 90.6 is
        // skipped, then 91.7 differs by 1.1 and sets direction 91. The point uses the cached
        // coordinates with accuracy 0, and mBaiduMap has to exist before this runs.
        double x = sensorEvent.values[SensorManager.DATA_X];
        if (Math.abs(x - mLastX) > 1.0) {
            _currentDirection = (int) x;
            mLocData = new MyLocationData.Builder()
                    .accuracy(0).direction(_currentDirection)
                    .latitude(currentLat)
                    .longitude(currentLon).build();
            mBaiduMap.setMyLocationData(mLocData);  //刷新定位
        }
        mLastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        LogUtils.e(TAG, "获得定位权限");
        // Storing 2 means a later launch that finds the permission missing asks again without the
        // explanation dialog.
        SharePrefsUtil.getInstance().putInt("sp_perms_location", 2);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        LogUtils.e(TAG, "拒绝");
        // Storing 1 means later launches only show the settings hint. A permanent denial also
        // opens the app settings dialog.
        SharePrefsUtil.getInstance().putInt("sp_perms_location", 1);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sends the result on to the granted and denied callbacks above; location
        // starts here whenever the permission is held after the request.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            initLocation();
        }
    }

    //未读消息数监听
    private UnReadMessageManager.IUnReadMessageObserver mObserver = new UnReadMessageManager.IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
            // Example: 0 hides the badge, 42 shows " 42 " with padding spaces, and 150 shows
            // "99+".
            if (i < 1) {
                mHpMsgCount.setVisibility(View.GONE);
            } else if (i < 100) {
                mHpMsgCount.setVisibility(View.VISIBLE);
                mHpMsgCount.setText(" " + i + " ");
            } else {
                mHpMsgCount.setVisibility(View.VISIBLE);
                mHpMsgCount.setText("99+");
            }

        }
    };

    /**
     * Name: initVoice()
     * Description:初始化语音合成
     */
    public void initVoice() {
        // Setup is asynchronous: onInit later sets the Chinese locale. Failures are only logged,
        // and mSpeech is still used by the other handlers.
        mSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                Log.e("TTS", "状态码：" + status);
                if (status == TextToSpeech.SUCCESS) {
                    int result = mSpeech.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Language not supported");
                    }
                } else {
                    Log.e("TTS", "Initialization failed");
                }
            }
        });
    }

}
