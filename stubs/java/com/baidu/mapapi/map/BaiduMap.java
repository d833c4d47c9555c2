// Stand-in for the Baidu Map SDK (not served by any registry): keeps the map's overlays, status, location layer and listeners;
// an info window is shown as a child of the MapView, and nothing draws tiles.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private MapStatus mMapStatus = new MapStatus.Builder().build();
    private InfoWindow mInfoWindow;
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    private boolean mBuildingsEnabled = true;
    private boolean mShowMapPoi = true;
    private OnMapClickListener mOnMapClickListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnMapStatusChangeListener mOnMapStatusChangeListener;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlay.map = this;
        mOverlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    void moveToTop(Overlay overlay) {
        if (mOverlays.remove(overlay)) {
            mOverlays.add(overlay);
        }
    }

    /**
     * Removes every overlay and the info window.
     */
    public void clear() {
        mOverlays.clear();
        hideInfoWindow();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        mInfoWindow = infoWindow;
        mMapView.addView(infoWindow.view);
    }

    public void hideInfoWindow() {
        if (mInfoWindow != null) {
            mMapView.removeView(mInfoWindow.view);
            mInfoWindow = null;
        }
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.apply(mMapStatus);
    }

    /**
     * The status is replaced at once with no animation, and neither this nor setMapStatus calls
     * the status-change listener, which the Baidu map calls as the status moves.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public void setBuildingsEnabled(boolean enabled) {
        mBuildingsEnabled = enabled;
    }

    public void showMapPoi(boolean show) {
        mShowMapPoi = show;
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        mMapView.setPadding(left, top, right, bottom);
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    /**
     * The marker listener is stored, but no marker tap ever reaches it here, unlike the Baidu map,
     * which calls it when a marker is tapped.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mOnMapStatusChangeListener = listener;
    }

    /**
     * A tap on the MapView is a tap on the map centre.
     */
    void performMapClick() {
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(mMapStatus.target);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
