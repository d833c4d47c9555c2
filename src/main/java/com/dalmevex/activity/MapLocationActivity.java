/*
 * Map screen that geocodes an address from the launching intent with the Baidu SDK, centres the
 * map on it with a custom marker, and can start navigation there through the Baidu Map app.
 * onCreate binds views, enables the location layer, wires the navigation button and calls initMap.
 * The geocoder callback fills _locPoint, and handleOpenNvi needs that value before it will start
 * navigation.
 */
package com.dalmevex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.mymeeting.utils.PromptMessage;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.dalmevex.utils.MapUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MapLocationActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView _header_tv_title;

    @BindView(R.id.baiduMap)
    MapView _mapView;

    @BindView(R.id.open_nvi)
    Button _openNvi;

    private BaiduMap _baiduMap;

    /**
     * Set only by a successful geocode and null until then; the navigation button does nothing
     * while it is null.
     */
    private LatLng _locPoint;
    private String _address;

    @Override
    protected void onDestroy() {
        // Turns the location layer off before the base class tears down, undoing the enable in
        // onCreate.
        _baiduMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map_location);
        ButterKnife.bind(this);

        _baiduMap = _mapView.getMap();
        _baiduMap.setMyLocationEnabled(true);

        _header_tv_title.setText("位置信息");


        _openNvi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleOpenNvi();
            }
        });

        initMap();

    }

    private void initMap() {

        // Reads the address extra. With no address, no geocode runs and the map stays at its
        // default view.
        Bundle bundle = getIntent().getExtras();
        _address = bundle.getString("address");

        if (_address != null) {
            GeoCoder geoSearch = GeoCoder.newInstance();
            geoSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    // On success the point is fed in as location data, so the location layer draws
                    // the icon_geo marker there. It uses NORMAL mode, direction enabled and two
                    // ARGB colours for the accuracy circle, then animates the camera to zoom 18 on
                    // the point.
                    if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        //获取地理编码结果
                        _locPoint = geoCodeResult.getLocation();
                        MyLocationData locData = new MyLocationData.Builder()
                                .latitude(_locPoint.latitude)
                                .longitude(_locPoint.longitude).build();
                        _baiduMap.setMyLocationData(locData);
                        BitmapDescriptor currentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_geo);
                        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(
                                MyLocationConfiguration.LocationMode.NORMAL,
                                true,
                                currentMarker,
                                0xAAFFFF88, 0xAA00FF00);

                        _baiduMap.setMyLocationConfiguration(myLocationConfiguration);

                        MapStatus.Builder mapBuilder = new MapStatus.Builder();
                        mapBuilder.target(_locPoint).zoom(18);
                        _baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapBuilder.build()));
                    }
                    // The geocoder is destroyed after any forward result, successful or not, so
                    // each GeoCoder serves one request.
                    geoSearch.destroy();
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                }
            });

            // The prefix up to the first 市 becomes the city, with an optional 省 inside it. For
            // 浙江省杭州市西湖区 the lazy parts stop at the first 市, giving 浙江省杭州市. The pattern has no
            // capturing groups, so groupCount() is 0 and the whole match is used. An address
            // without 市 sends no request, which leaves _locPoint null.
            String regex = "^[\\u4e00-\\u9fa5]+?省?[\\u4e00-\\u9fa5]+?市";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(_address);
            if (m.find()) {
                String cityName = m.group(0);
                if (m.groupCount() > 1)
                    cityName = m.group(1);
                geoSearch.geocode(new GeoCodeOption().city(cityName).address(_address));
            }


        }
    }

    @OnClick(R.id.header_ll_back)
    void back() {
        finish();
    }

    /**
     * Shows a toast when the Baidu Map app is missing. Otherwise, once a point exists, it passes
     * zeros and null as the leading arguments, then the geocoded latitude, longitude and address.
     */
    private void handleOpenNvi() {
        if (!MapUtil.isBaiduMapInstalled(this)) {
            PromptMessage.displayToast(this, "请先安装百度导航软件");
        } else {
            if (_locPoint != null)
                MapUtil.openBaiDuNavi(this, 0, 0, null, _locPoint.latitude, _locPoint.longitude, _address);
        }
    }
}
