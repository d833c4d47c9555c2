/*
 * Shows service centers on a Baidu map next to the device's live location, and lets the user find
 * a center by address. onCreateView sets up map gestures and starts a location client that reports
 * about every 1000 ms in bd09ll coordinates. initMap runs at creation and on each visibility
 * change; it calls getAllServiceCenter, which destroys the old geocoders, removes the old markers
 * and clears every list and map, then rebuilds them through setPlace. setPlace starts an
 * asynchronous geocode for each station, and each successful reply adds a marker and fills the
 * maps keyed by STATION_ID that the search button reads. A text watcher filters the station
 * addresses into a pinned-header list, and picking an item copies it into the search box.
 */
package com.dorbelor.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.R;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.bean.ContactModel;
import com.valritra.app.adapter.ContactsAdapter;
import com.dalmevex.widget.searchbar.LetterComparator;
import com.valritra.app.view.PinnedHeaderDecoration;
import com.dalmevex.widget.searchbar.SearchEditText;
import com.dalmevex.widget.searchbar.Trans2PinYinUtil;
import com.dorbelor.view.ServiceCenterCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own SensorEventListener, for the heading of the location arrow, and as the
 * ContactsAdapter click listener, for picks from the search list.
 */
public class VolunteerBaiduMapFragment extends BaseFragment implements SensorEventListener, ContactsAdapter.ClickListener {

    /**
     * Holds the instance made by the latest newInstance call, so each call replaces the one
     * before.
     */
    private static VolunteerBaiduMapFragment mInstance;
    private BaiduMap mBaiduMap;
    private LocationClient _myLocation;
    private MyLocationData _locData;
    /**
     * Stays true until the first location fix, so only that fix moves the camera and later fixes
     * only move the arrow.
     */
    boolean _isFirstLoc = true;
    /**
     * Last heading from onSensorChanged, cut to an int; both the location listener and the sensor
     * path read it.
     */
    private int _currentDirection = 0;
    /**
     * Previous sensor reading, which the next reading is compared against to skip small changes.
     */
    private Double _lastX = 0.0;
    private float _currentAccracy;
    /**
     * Coordinates of the last fix, 0.0 until one arrives; onSensorChanged reuses them so a heading
     * change keeps the arrow where it was.
     */
    private double _currentLat = 0.0;
    private double _currentLon = 0.0;

    /**
     * Geocoder made most recently in setPlace; every geocoder is also kept in _geoSearchList so
     * all of them can be destroyed.
     */
    private GeoCoder _geoSearch;
    private List<GeoCoder> _geoSearchList = new ArrayList<>();

    private boolean mIsVolunteer;

    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.baiduMap)
    MapView mNapView;
    @BindView(R.id.service_center_layout)
    ServiceCenterCard mServiceCenterLayout;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.main_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_search)
    SearchEditText mSearchEditText;
    private ContactsAdapter mAdapter;

    public static VolunteerBaiduMapFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        mInstance = new VolunteerBaiduMapFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields, so it must run before mNapView or any other
        // bound view is used.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        mBaiduMap = mNapView.getMap();
        mNapView.showScaleControl(true);
        mNapView.showZoomControls(true);
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setScrollGesturesEnabled(true);
        settings.setZoomGesturesEnabled(true);
        mSearchEditText.setHint("请输入服务中心");
        mSearchEditText.setTextSize(12);
        mIsVolunteer = true;

        mBaiduMap.setOnMarkerClickListener(_markerListener);
        mBaiduMap.setOnMapClickListener(_mapClickListener);

        // Turns on the my-location layer that setMyLocationData draws into.
        mBaiduMap.setMyLocationEnabled(true);
        // A client left from an earlier view is unregistered and stopped before it is replaced, so
        // a recreated view does not get fixes from two clients.
        if (_myLocation != null) {
            _myLocation.unRegisterLocationListener(_locationListener);
            _myLocation.stop();
        }
        _myLocation = new LocationClient(getContext());
        _myLocation.registerLocationListener(_locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        _myLocation.setLocOption(option);
        _myLocation.start();

        initMap();
        return view;
    }

    /**
     * Loads the service centers and wires the search button. It is also called from
     * onVisibilityChanged, and each call reloads the stations into the lists and maps.
     */
    private void initMap() {
        getAllServiceCenter();
        // setOnClickListener replaces the earlier listener, so repeated initMap calls do not stack
        // handlers. The typed text must equal a STATION_ADDRESS exactly, which is the name each
        // list item carries. If several stations share that address the loop keeps going, so the
        // last match decides the card and the camera.
        mTvSearch.setOnClickListener(v -> {
            String text = mSearchEditText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                String key = "";
                // 按地址精确匹配服务中心
                for (int i = 0; i < mServiceCenterBeanList.size(); i++) {
                    if (mServiceCenterBeanList.get(i).STATION_ADDRESS.equals(text)) {
                        key = mServiceCenterBeanList.get(i).STATION_ID;
                        mServiceCenterLayout.displayServiceCenterInfo(mServiceCenterBeanList.get(i));
                        mServiceCenterLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        LatLng latLng = _age_locationMap.get(key);
                        // The location and marker exist only once that station's geocode reply has
                        // arrived; until then the card is shown but the camera stays put.
                        if (_age_markerMap.get(key) != null && latLng != null) {
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(latLng).zoom(18);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            _age_markerMap.get(key).setToTop();
                        }
                    }
                }
                // key is still "" only when no station's address matched.
                if (TextUtils.isEmpty(key)) {
                    showMsg("未找到相关信息，请确认输入是否有误");
                }
            } else {
                showMsg(getString(R.string.empty_value_tips));
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        mNapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the geocoders, stops location updates, turns off the location layer and
        // destroys the map view, all before super.onDestroy.
        for (GeoCoder geoSearch : _geoSearchList) {
            geoSearch.destroy();
        }
        if (_myLocation != null) {
            _myLocation.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mNapView != null) {
            mNapView.onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        initMap();
    }

    /**
     * Each fix stores the coordinates and redraws the arrow with the heading from the sensor path;
     * a null fix, or one arriving after mNapView is gone, is ignored.
     */
    public BDLocationListener _locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mNapView == null) {
                return;
            }
            _currentLat = location.getLatitude();
            _currentLon = location.getLongitude();
            // The accuracy circle uses the fix radius from getRadius.
            _locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(_currentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(_locData);
            if (_isFirstLoc) {
                _isFirstLoc = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    };

    /**
     * Keyed by STATION_ID and filled only when a geocode succeeds; the list keeps the locations in
     * the order the replies arrived.
     */
    private Map<String, LatLng> _age_locationMap = new HashMap<>();
    private Map<String, Marker> _age_markerMap = new HashMap<>();
    private List<LatLng> _age_locationList = new ArrayList<>();

    private BaiduMap.OnMapClickListener _mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            // Tapping an empty part of the map hides both the info card and the search list.
            mServiceCenterLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {

        }
    };

    private BaiduMap.OnMarkerClickListener _markerListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The extra-info bundle holds the station bean under "serviceCenter", put there in
            // setPlace. Returning true marks the tap as handled.
            if (marker != null) {
                Bundle bundle = marker.getExtraInfo();
                ServiceCenterBean.StationListBean bean = (ServiceCenterBean.StationListBean) bundle.get("serviceCenter");
                showMsg(bean.STATION_ADDRESS);
                mServiceCenterLayout.displayServiceCenterInfo(bean);
                mServiceCenterLayout.setVisibility(View.VISIBLE);
            }
            return true;
        }
    };

    /**
     * Marker icon for each STATION_ID, stored before the station's geocode request is sent.
     */
    private Map<String, BitmapDescriptor> bmDesps = new HashMap<>();

    private List<ServiceCenterBean.StationListBean> mServiceCenterBeanList = new ArrayList<>();
    private List<ContactModel> mContactModels = new ArrayList<>();
    /**
     * mContactModels is the full set and mShowModels the filtered one; the adapter is built around
     * mShowModels, so refilling that list in place and calling notify updates the list on screen.
     */
    private List<ContactModel> mShowModels = new ArrayList<>();

    /**
     * 根据地址在地图上标注服务中心
     */
    private void setPlace(ServiceCenterBean addressBean) {
        // A null or empty station list returns before initSearchBar, so the list adapter is not
        // set up by that call.
        if (addressBean == null || addressBean.stationList == null || addressBean.stationList.size() <= 0) {
            return;
        }
        for (int i = 0; i < addressBean.stationList.size(); i++) {
            ServiceCenterBean.StationListBean bean = addressBean.stationList.get(i);
            // Each station gets its own geocoder, so every reply reaches that station's listener.
            _geoSearch = GeoCoder.newInstance();
            _geoSearchList.add(_geoSearch);
            // Each list entry uses the station address as its name and the station id as its id.
            ContactModel model = new ContactModel(bean.STATION_ADDRESS, bean.STATION_ID);
            mContactModels.add(model);
            mShowModels.add(model);
            mServiceCenterBeanList.add(bean);
            BitmapDescriptor resource = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_gcoding));
            bmDesps.put(bean.STATION_ID, resource);
            // YLZIDUAN2 is the text that gets geocoded, while STATION_ADDRESS is used for the
            // marker title, the list names and the search.
            final String address = bean.YLZIDUAN2;
            _geoSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {
                    // A null or failed result adds no marker, so the search button can show that
                    // station's card but cannot move the camera to it.
                    if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                        LatLng locationCenter = result.getLocation();
                        String key = bean.STATION_ID;
                        BitmapDescriptor bmDesp = bmDesps.get(key);
                        // Falls back to the user drawable when no icon was stored for the key.
                        if (bmDesp == null) {
                            bmDesp = BitmapDescriptorFactory.fromResource(R.drawable.user);
                        }
                        MarkerOptions option = new MarkerOptions()
                                .position(locationCenter)
                                .title(bean.STATION_ADDRESS)
                                .icon(bmDesp)
                                .perspective(true);
                        // addOverlay returns a general overlay; it is cast to Marker because
                        // MarkerOptions were passed in.
                        Marker marker = (Marker) mBaiduMap.addOverlay(option);
                        Bundle data = new Bundle();
                        data.putSerializable("serviceCenter", bean);
                        marker.setExtraInfo(data);
                        // 存入Map集合中
                        _age_locationMap.put(key, locationCenter);
                        _age_markerMap.put(key, marker);
                        _age_locationList.add(locationCenter);
                    }
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                }
            });
            // With a null address, or no city prefix found, no geocode request is sent, but the
            // station is still in the lists and the search.
            if (address != null) {
                // Matches a leading run of CJK characters that ends at "市", with an optional "省".
                // The character class also covers "省" and "市", so the match is lazy and stops at
                // the first "市" in that leading run. Example: "浙江省杭州市西湖区" gives "浙江省杭州市".
                Pattern p = Pattern.compile("^[\u4e00-\u9fa5]+?省?[\u4e00-\u9fa5]+?市");
                Matcher matcher = p.matcher(address);
                if (matcher.find()) {
                    String city = matcher.group(0);
                    if (matcher.groupCount() > 1) {
                        city = matcher.group(1);
                    }
                    // The geocode runs asynchronously, and its reply goes to the listener set
                    // above for this station.
                    _geoSearch.geocode(new GeoCodeOption()
                            .city(city)
                            .address(address));
                }
            }
        }
        // Runs on every setPlace call; the adapter, decoration and text watcher are set up once per view.
        initSearchBar();
    }

    /**
     * Geocoders are destroyed and the list emptied first, so the list holds only this load's
     * geocoders, which onDestroy or the next reload will destroy.
     */
    private void getAllServiceCenter() {
        for (GeoCoder geoSearch : _geoSearchList) {
            geoSearch.destroy();
        }
        _geoSearchList.clear();
        // Markers are removed from the map before the map is cleared; once the map is cleared,
        // nothing would be left that could remove them.
        for (Marker marker : _age_markerMap.values()) {
            marker.remove();
        }
        _age_markerMap.clear();
        _age_locationMap.clear();
        _age_locationList.clear();
        bmDesps.clear();
        mContactModels.clear();
        mShowModels.clear();
        mServiceCenterBeanList.clear();
        setPlace(OptionsUtil.getServiceCenterBean());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // A reading is used only when it differs from the previous one by more than 1.0. _lastX is
        // updated on every event, so slow drift never triggers: 90.0, 90.8, 91.6 are each 0.8
        // apart and none of them updates the arrow.
        double x = sensorEvent.values[0];
        if (Math.abs(x - _lastX) > 1.0) {
            // The cast cuts off the fraction, so 91.7 becomes 91.
            _currentDirection = (int) x;
            _locData = new MyLocationData.Builder()
                    .accuracy(_currentAccracy)
                    .direction(_currentDirection)
                    .latitude(_currentLat)
                    .longitude(_currentLon)
                    .build();
            mBaiduMap.setMyLocationData(_locData);
        }
        _lastX = x;
    }

    /**
     * If this adapter is already attached, the method only refreshes it, so repeated calls do not
     * add more decorations or text watchers. A recreated view has a RecyclerView with no adapter
     * and gets the full setup again.
     */
    private void initSearchBar() {
        if (mAdapter != null && mRecyclerView.getAdapter() == mAdapter) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new ContactsAdapter(mShowModels);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 需要添加Decoration的方式
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // Every item whose adapter view type is 1 gets a pinned header, because the creator
        // returns true.
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit shows the list and refills it with the models whose pinyin or raw name
                // contains the text. An empty text matches every model, because contains("") is
                // true.
                mRecyclerView.setVisibility(View.VISIBLE);
                mShowModels.clear();
                for (ContactModel model : mContactModels) {
                    if (Trans2PinYinUtil.trans2PinYin(model.getName()).contains(editable.toString())
                            || model.getName().contains(editable.toString())) {
                        mShowModels.add(model);
                    }
                }
                for (int i = 0; i < mShowModels.size(); i++) {
                    for (int j = 0; j < mShowModels.size(); j++) {
                        if (i != j && mShowModels.get(i).getName().equals(mShowModels.get(j).getName())) {
                            mShowModels.remove(mShowModels.get(j));
                        }
                    }
                }
                // The list is sorted with LetterComparator before the adapter is notified.
                Collections.sort(mShowModels, new LetterComparator());

                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setClickListener(VolunteerBaiduMapFragment.this);
    }

    /**
     * setText fires afterTextChanged, which makes the list visible and refilters it, so hiding the
     * list has to come after setText.
     */
    @Override
    public void itemSelected(String text) {
        mSearchEditText.setText(text);
        mSearchEditText.setSelection(text.length());
        mRecyclerView.setVisibility(View.GONE);
    }
}
