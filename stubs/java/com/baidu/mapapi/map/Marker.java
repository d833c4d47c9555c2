// Stand-in for the Baidu Map SDK (not served by any registry): a marker overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final MarkerOptions mOptions;

    Marker(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.position;
    }

    /**
     * Puts the marker above the other overlays.
     */
    public void setToTop() {
        if (map != null) {
            map.moveToTop(this);
        }
    }
}
