/*
 * Fills one list from two sources: the Baidu location fix started in onCreate, and geocoding of
 * the keyword typed in the search box. Both sources go through addPoi, which inserts at the head
 * of mPoiList and redraws the adapter. A tap on a row reads the entry at that position, posts it
 * on the default EventBus and closes the screen. The city from the latest fix narrows later
 * keyword searches, and onDestroy stops the location client.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.valritra.app.R;
import com.valritra.app.adapter.AdapterSearchAddress;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择收货地址：当前定位和按关键字查到的地点，点选后以 RefreshDataEvent("addressSelect") 带回地址和经纬度
 */
public class AddressSelectActivity extends BaseActivity {

    private AddressSelectActivity mSelf;
    private EditText mEdSearch;
    /**
     * Passed to the adapter and indexed by the click handler with the adapter's position. Entries
     * are only ever added, with the newest at index 0.
     */
    private List<PoiInfo> mPoiList = new ArrayList<>();
    private AdapterSearchAddress mAdapter;
    private LocationClient mLocationClient;
    /**
     * City of the most recent location fix. It is null until the first fix arrives, and search
     * then sends an empty city.
     */
    private String mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        setStatusBarTextColor(true);
        mSelf = this;
        ((TextView) findViewById(R.id.header_tv_title)).setText("选择地址");
        findViewById(R.id.header_ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEdSearch = findViewById(R.id.main_search);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mAdapter = new AdapterSearchAddress(mPoiList, mSelf, null);
        mAdapter.setClickListener(new AdapterSearchAddress.ItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                PoiInfo poiInfo = mPoiList.get(position);
                // The event takes the address, then the longitude, then the latitude. This is the
                // reverse of the LatLng constructor order used when entries are created.
                EventBus.getDefault().post(new RefreshDataEvent("addressSelect", poiInfo.address,
                        poiInfo.location.longitude, poiInfo.location.latitude));
                finish();
            }
        });
        ((ListView) findViewById(R.id.custom_list)).setAdapter(mAdapter);
        initLocation();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        // Asks for address details so the fix carries the city and address text that the callback
        // reads.
        option.setIsNeedAddress(true);
        mLocationClient = new LocationClient(mSelf);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                mCity = bdLocation.getCity();
                // A fix without address text adds no entry, but mCity is still updated from it.
                if (!TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    addPoi(bdLocation.getAddrStr(), new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                }
            }
        });
        // Each callback that carries address text adds a new entry. Entries are not checked for
        // duplicates.
        mLocationClient.start();
    }

    /**
     * 按关键字查询地点，查到的放在列表最前
     */
    private void search() {
        // The input is trimmed, so text made only of spaces counts as empty and shows the prompt.
        final String keyword = mEdSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showMsg("请输入地址");
            return;
        }
        // A new GeoCoder is created for each search and released in its own result callback, so
        // overlapping searches each hold their own instance.
        final GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A result counts as a hit only when it is non-null, reports NO_ERROR and has a
                // location. The typed keyword, not a name returned by the service, becomes the
                // entry's text.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getLocation() != null) {
                    addPoi(keyword, result.getLocation());
                } else {
                    showMsg("未找到该地址");
                }
                geoCoder.destroy();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        });
        // Before any location fix arrives, the city sent is an empty string.
        geoCoder.geocode(new GeoCodeOption().city(mCity == null ? "" : mCity).address(keyword));
    }

    /**
     * Example: with the list [A], a search for B gives [B, A]. The name and address of the new
     * entry hold the same text.
     */
    private void addPoi(String address, LatLng latLng) {
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.name = address;
        poiInfo.address = address;
        poiInfo.location = latLng;
        mPoiList.add(0, poiInfo);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client that initLocation started, after the base class teardown.
        mLocationClient.stop();
    }
}
