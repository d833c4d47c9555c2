// Stand-in for the Baidu Map SDK (not served by any registry): a change of the map status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final MapStatus mStatus;
    private final LatLng mTarget;
    private final float mZoom;

    MapStatusUpdate(MapStatus status, LatLng target, float zoom) {
        mStatus = status;
        mTarget = target;
        mZoom = zoom;
    }

    MapStatus apply(MapStatus current) {
        if (mStatus != null) {
            return mStatus;
        }
        return new MapStatus(mTarget, mZoom, current.overlook);
    }
}
