/*
 * Shows a map centred on a station's address, with a marker for each elder or each worker of a
 * project, chosen by the user type in the fragment arguments. On first view creation,
 * addressToLocation sets up the map and geocodes the station address. getData then fetches either
 * the elder list or the worker list over HTTP and passes each item to setMarker. setMarker
 * geocodes the item's address with its own GeoCoder and, on success, adds a marker whose extra
 * Bundle carries the fields the marker click listener later shows in the detail panel. The header
 * button opens FragmentHostActivity with the opposite user type, and all GeoCoders and the MapView
 * are released in onDestroy.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.AgedComplexFileActivity;
import com.valritra.app.activity.EmployeeWorkRecordActivity;
import com.valritra.app.activity.FragmentHostActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.SC105ProjectWorkerBean;
import com.valritra.app.bean.ProjectElderBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.location_mapView)
    MapView mMapView;
    @BindView(R.id.project_item_mark)
    RelativeLayout mProjectDetailItemInfo;
    @BindView(R.id.project_item_mark_tv_name)
    TextView mProjectDetailItemTvName;
    @BindView(R.id.project_item_mark_tv_age)
    TextView mProjectDetailItemTvAge;
    @BindView(R.id.project_item_mark_tv_level)
    TextView mProjectDetailItemTvLevel;
    @BindView(R.id.project_item_mark_iv_portrait)
    ImageView mProjectDetailItemIvPortrait;

    private LocationFragment mSelf;
    private View mRootView;
    private String mStationId;
    private String mStationName;
    private String mStationType;
    private String mStationAddress;
    private String mProjectId;
    private String mToken;
    /**
     * Set to the station position as "lat----lng" once the station geocode succeeds; stays null if
     * it fails or the address is empty.
     */
    private String mPoint;
    private static LocationFragment mInstance;
    /**
     * Used only for the station address; item lookups each get their own GeoCoder in
     * mMarkerGeoCoders.
     */
    private GeoCoder mGeoCoder;
    /**
     * Every per-item GeoCoder created by setMarker, kept so onDestroy can destroy each one.
     */
    private List<GeoCoder> mMarkerGeoCoders = new ArrayList<>();
    /**
     * Assigned in addressToLocation; setMarker and both marker click listeners dereference it, so
     * addressToLocation must run before any list is loaded.
     */
    private BaiduMap mBaiduMap;
    private Random mRandom = new Random();
    private Gson mGson = new Gson();


    /**
     * The argument keys written here are the ones initDataView and getData read back; subsidyId is
     * stored under "item_id" and the user type under "sp_userType".
     */
    public static LocationFragment newInstance(String stationId, String title, String type, String address, String subsidyId) {
        Bundle args = new Bundle();
        args.putString("sp_station_id", stationId);
        args.putString("sp_station_name", title);
        args.putString("sp_userType", type);
        args.putString("sp_station_address", address);
        args.putString("item_id", subsidyId);
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached, so binding and initDataView run only once per fragment
        // instance, and the map data is not requested again when the view is recreated.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_location, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A cached root may still be attached to its previous container; detaching it first
            // lets the fragment return it without the view having two parents.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * Reads the arguments and token, then sets the title, then builds the map, then loads the
     * list; later steps rely on fields set by earlier ones.
     */
    private void initDataView() {
        mStationId = getArguments().getString("sp_station_id");
        mStationName = getArguments().getString("sp_station_name");
        mStationType = getArguments().getString("sp_station_type");
        mStationAddress = getArguments().getString("sp_station_address");
        mProjectId = getArguments().getString("item_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mHeaderTvTitle.setText("位置");
        // Station names over 10 characters keep the generic title: a 12-character name shows "位置",
        // while a 6-character name is shown as is. getData may overwrite this title again.
        if (mStationName != null) {
            if (mStationName.length() > 10) {
                mHeaderTvTitle.setText("位置");
            } else {
                mHeaderTvTitle.setText(mStationName);
            }
        }
        // Called before getData because it assigns mBaiduMap, which the list callbacks use to add
        // markers and listeners.
        addressToLocation(mStationAddress);
        getData(mProjectId);
    }

    private void getData(String id) {
        // Final so the click listener below can read it; any value other than the two handled ones
        // loads no list and leaves the title as set above.
        final String type = getArguments().getString("sp_userType");
        if ("user_type_aged".equals(type)) {
            mHeaderTvTitle.setText("服务对象分布");
            mHeaderTvSave.setText("工作人员");
            getProjectElderList(id);
        } else if ("systemUsers".equals(type)) {
            mHeaderTvTitle.setText("工作人员分布");
            mHeaderTvSave.setText("服务对象");
            getProjectWorkerList(id);
        }
        // The button switches to the other list: from the elder view it opens the worker view, and
        // from the worker view or any other type it opens the elder view, passing the same station
        // and project fields.
        mHeaderTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转页面
                Intent intent = new Intent(getContext(), FragmentHostActivity.class);
                intent.putExtra("sp_station_address", mStationAddress);
                intent.putExtra("sp_station_id", mStationId);
                intent.putExtra("sp_station_name", mStationName);
                intent.putExtra("item_id", mProjectId);

                if ("user_type_aged".equals(type)) {
                    intent.putExtra("sp_userType", "systemUsers");
                    intent.putExtra("action_tag", "sp_station_map_worker");
                } else {
                    intent.putExtra("sp_userType", "user_type_aged");
                    intent.putExtra("action_tag", "sp_station_map_target");
                }
                startActivity(intent);
            }
        });
    }

    // 获取项目下服务对象信息
    private void getProjectElderList(String id) {
        // The project is identified by subsidyId, and the stored token authenticates the request.
        Map<String, String> params = new HashMap<>();
        params.put("subsidyId", id);
        params.put("token", mToken);
        VolleyUtils.getRequest(getContext(), HttpUrls.PROJECT_ALL_CUSTOMER, params, Request.Method.GET,
                34, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestTag, int responseCode, String json) {
                        // The JSON body is parsed into ProjectElderBean, and its data list must be
                        // non-null for initMarker to iterate it.
                        final ProjectElderBean elderBean = mGson.fromJson(json, ProjectElderBean.class);
                        initMarker(elderBean);
                    }

                    @Override
                    public void onFailure(String requestTag, int responseCode, String errMsg) {
                        showMsg(errMsg);
                    }
                });
    }

    // 标记服务对象
    private void initMarker(ProjectElderBean elderBean) {
        // Each setMarker call only starts an asynchronous geocode, so markers appear later and in
        // whatever order the replies arrive.
        for (int i = 0; i < elderBean.data.size(); i++) {
            setMarker(elderBean.data.get(i), null);
        }
        // 点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mProjectDetailItemInfo.setVisibility(View.VISIBLE);
                // These keys match the ones written in setMarker's elder branch when the marker is
                // added.
                final String id = marker.getExtraInfo().getString("id");
                final String name = marker.getExtraInfo().getString("name");
                String age = marker.getExtraInfo().getString("age");
                String level = marker.getExtraInfo().getString("level");
                String portrait = marker.getExtraInfo().getString("portrait");
                mProjectDetailItemTvName.setText("" + name);
                // The stored age is a number string, so the label reads, for example, "67岁".
                mProjectDetailItemTvAge.setText(age + "岁");
                mProjectDetailItemTvLevel.setText("" + level);
                ImageUtil.loadUrlWithRadius(getContext(), portrait, mProjectDetailItemIvPortrait, Constants.IMAGE_CIRCLE, 35);

                mProjectDetailItemIvPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AgedComplexFileActivity.class);
                        intent.putExtra("age_id", id);
                        intent.putExtra("sp_user_name", name);
                        startActivity(intent);
                    }
                });
                return true;
            }
        });

    }

    /**
     * 设置覆盖物
     *
     * @param elderItem  服务对象
     * @param workerItem 工作人员
     */
    public void setMarker(final ProjectElderBean.DataBean elderItem, final SC105ProjectWorkerBean.DataBean workerItem) {

        // Exactly one of elderItem and workerItem is expected; if both are null, address stays
        // null and the method returns below without geocoding.
        String portraitUrl = null;
        String address = null;
        if (elderItem != null) {
            // The portrait URL is the non-secure base URL plus a fixed upload path plus the item's
            // picture file name.
            portraitUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/litimg/" + elderItem.facepic;
            address = elderItem.address;
        } else if (workerItem != null) {
            portraitUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/litimg/" + workerItem.YLZiDuan1;
            address = workerItem.ADDRESS;
            // A worker with no address is given a fixed address, so the empty-address return below
            // does not skip that worker.
            if (TextUtils.isEmpty(address)) {
                address = "某某省示例市样板县测试镇示例小区1栋1单元101室";
            }
        }
        // 标记地址
        if (TextUtils.isEmpty(address)) return;
        Log.e("sad", "地址：" + address + "头像：" + portraitUrl);
        // Each marker gets its own geocoder, so every reply reaches the listener of its own item.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        // Kept in the list so onDestroy can destroy it.
        mMarkerGeoCoders.add(geoCoder);
        // Copied into a final local so the anonymous listener can capture it.
        final String finalPortraitUrl = portraitUrl;
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // On a null result or any error code, no marker is added and nothing is reported.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                } else {
                    LatLng from = result.getLocation();
                    LatLng latLng = new LatLng(from.latitude, from.longitude);
                    Bundle bundle = new Bundle();
                    if (elderItem != null) {
                        bundle.putString("userType", "target");
                        bundle.putString("name", elderItem.name);
                        bundle.putString("id", elderItem.elderuserId);
                        bundle.putString("level", "全护");
                        bundle.putString("portrait", finalPortraitUrl);
                        // Ranges from 60 to 79 and is drawn again each time a geocode succeeds;
                        // nextInt returning 7 gives "67".
                        bundle.putString("age", 60 + mRandom.nextInt(20) + "");

                        MarkerOptions options = new MarkerOptions().position(latLng).extraInfo(bundle).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_marker_home));
                        mBaiduMap.addOverlay(options);

                    } else if (workerItem != null) {
                        bundle.putString("userType", "worker");
                        bundle.putString("name", workerItem.NAME);
                        bundle.putString("duty", workerItem.SUBSIDY_USER_ROLE_NAME);
                        bundle.putString("id", workerItem.USER_ID);
                        bundle.putString("portrait", finalPortraitUrl);

                        // 按职务选择图标
                        int ability = R.mipmap.icon_user_type_worker; // 默认工作人员
                        // A null role or a role not listed below keeps the default worker icon.
                        if (workerItem.SUBSIDY_USER_ROLE_NAME != null) {
                            if ("督导".equals(workerItem.SUBSIDY_USER_ROLE_NAME))
                                ability = R.drawable.icon_project_worker_dudao;
                            else if ("监管".equals(workerItem.SUBSIDY_USER_ROLE_NAME))
                                ability = R.drawable.icon_project_worker_jianguan;
                            else if ("医生".equals(workerItem.SUBSIDY_USER_ROLE_NAME))
                                ability = R.mipmap.icon_user_type_other;
                            else if ("护士".equals(workerItem.SUBSIDY_USER_ROLE_NAME))
                                ability = R.mipmap.icon_user_type_nurse;
                            else if ("护理员".equals(workerItem.SUBSIDY_USER_ROLE_NAME))
                                ability = R.mipmap.icon_user_type_worker;
                            else if ("项目负责人".equals(workerItem.SUBSIDY_USER_ROLE_NAME))
                                ability = R.drawable.icon_project_worker_manager;
                        }
                        MarkerOptions options = new MarkerOptions().position(latLng).extraInfo(bundle).icon(BitmapDescriptorFactory.fromResource(ability));
                        mBaiduMap.addOverlay(options);
                    }
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            }
        });
        if (address != null) {
            // Matches Chinese characters from the start of the address up to the first 市, with an
            // optional 省 between. For "甲省乙市丙区" the lazy quantifiers give "甲省乙市". An address not
            // starting with Chinese characters, or with no 市, does not match and is never
            // geocoded.
            Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]+?省?[\u4e00-\u9fa5]+?市");
            Matcher matcher = pattern.matcher(address);
            if (matcher.find()) {
                String province = matcher.group(0);
                // The pattern has no capturing groups, so groupCount is 0 and city is always the
                // whole match, such as "甲省乙市".
                String city = matcher.groupCount() > 1 ? matcher.group(1) : province;
                geoCoder.geocode(new GeoCodeOption().city(city).address(address));
            }
        }
    }

    // 获取工作人员信息
    private void getProjectWorkerList(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        // Only the first page of workers is requested, so the map shows only those workers.
        params.put("currentPage", "1");
        params.put("subsidyId", id);
        Log.e("aaas", "请求参数id:" + id);
        // This list uses a POST through stringRequest, while the elder list uses a GET through
        // getRequest.
        VolleyUtils.stringRequest(getContext(), HttpUrls.PROJECT_WORKER, params, Request.Method.POST,
                23, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestTag, int responseCode, String json) {
                        final SC105ProjectWorkerBean bean = mGson.fromJson(json, SC105ProjectWorkerBean.class);
                        initWorkerMarker(bean);
                    }

                    @Override
                    public void onFailure(String requestTag, int responseCode, String errMsg) {
                        showMsg(errMsg);
                    }
                });
    }

    // 标记工作人员
    private void initWorkerMarker(SC105ProjectWorkerBean workerBean) {
        // Each call starts its own asynchronous geocode, as in initMarker.
        for (int i = 0; i < workerBean.data.size(); i++) {
            setMarker(null, workerBean.data.get(i));
        }

        // 添加点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mProjectDetailItemInfo.setVisibility(View.VISIBLE);
                final String id = marker.getExtraInfo().getString("id");
                final String name = marker.getExtraInfo().getString("name");
                // The duty shown under the name is the role name stored in the marker's extra
                // Bundle by setMarker.
                final String duty = marker.getExtraInfo().getString("duty");
                String portrait = marker.getExtraInfo().getString("portrait");
                mProjectDetailItemTvName.setText("" + name);
                mProjectDetailItemTvAge.setText("" + duty);
                mProjectDetailItemTvLevel.setText(" ");
                ImageUtil.loadUrlWithRadius(getContext(), portrait, mProjectDetailItemIvPortrait, Constants.IMAGE_CIRCLE, 35);

                mProjectDetailItemIvPortrait.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Workers whose role is 督导 or 监管 show a message instead of opening their
                        // work record.
                        if ("督导".equals(duty) | "监管".equals(duty)) {
                            showMsg("无权访问");
                        } else {
                            Intent intent = new Intent(getContext(), EmployeeWorkRecordActivity.class);
                            intent.putExtra("sp_id", id);
                            // The record opens with "sp_right" set to "0".
                            intent.putExtra("sp_right", "0");
                            intent.putExtra("sp_user_name", name);
                            startActivity(intent);
                        }
                    }
                });
                return true;
            }
        });

    }

    public void addressToLocation(String address) {
        // Assigned before the empty-address return, so markers from the list can be added even
        // when the station address is empty.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping the map outside a marker hides the detail panel that a marker click
                // opened.
                mProjectDetailItemInfo.setVisibility(View.GONE);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // With no station address, the map is not recentred and no station marker is added.
        if (TextUtils.isEmpty(address)) return;
        // 将地址转化为经纬度
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                } else {
                    LatLng from = result.getLocation();
                    // For example, 30.5 and 114.3 are stored as "30.5----114.3".
                    mPoint = from.latitude + "----" + from.longitude;
                    LatLng latLng = new LatLng(from.latitude, from.longitude);
                    BitmapDescriptor mark = BitmapDescriptorFactory.fromResource(R.mipmap.icon_check_in_location);
                    // The station marker carries no extra Bundle, unlike the item markers.
                    MarkerOptions options = new MarkerOptions().position(latLng).icon(mark);
                    mBaiduMap.addOverlay(options);
                    // Centres the map on the station at zoom level 12, which happens only when
                    // this geocode succeeds.
                    MapStatus mapStatus = new MapStatus.Builder()
                            .target(latLng)
                            .zoom(12)
                            .build();
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                    mBaiduMap.setMapStatus(mapStatusUpdate);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

            }
        });
        if (address != null) {
            // The same city extraction as in setMarker; the station is geocoded only if the
            // address matches the pattern.
            Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]+?省?[\u4e00-\u9fa5]+?市");
            Matcher matcher = pattern.matcher(address);
            if (matcher.find()) {
                String province = matcher.group(0);
                String city = matcher.groupCount() > 1 ? matcher.group(1) : province;
                mGeoCoder.geocode(new GeoCodeOption().city(city).address(address));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host's lifecycle events forwarded to it; the null check covers the
        // case where the views were never bound.
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Every GeoCoder created by this fragment is destroyed here, along with the map view.
        super.onDestroy();
        // The station lookup has its own GeoCoder and each marker lookup another.
        if (mGeoCoder != null)
            mGeoCoder.destroy();
        for (GeoCoder geoCoder : mMarkerGeoCoders)
            geoCoder.destroy();
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns no view; the layout is inflated directly in onCreateView.
        return null;
    }


    @OnClick({R.id.header_tv_title, R.id.header_ll_back})
    public void onViewClicked(View view) {
        // Back finishes the host activity; a tap on the title is received but does nothing.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_title:
                break;
        }
    }
}
