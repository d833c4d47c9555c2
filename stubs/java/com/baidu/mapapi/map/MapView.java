// Stand-in for the Baidu Map SDK (not served by any registry): a plain FrameLayout that owns its BaiduMap and reports taps to it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap(this);
    private LogoPosition mLogoPosition = LogoPosition.logoPostionleftBottom;
    private boolean mShowScaleControl = true;
    private boolean mShowZoomControls = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    public void setLogoPosition(LogoPosition position) {
        mLogoPosition = position;
    }

    public void showScaleControl(boolean show) {
        mShowScaleControl = show;
    }

    public void showZoomControls(boolean show) {
        mShowZoomControls = show;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every finger lift counts as a map click, even at the end of a drag, unlike the SDK,
        // which tells taps from pans.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mMap.performMapClick();
        }
        return true;
    }
}
