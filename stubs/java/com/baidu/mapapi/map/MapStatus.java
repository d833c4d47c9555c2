// Stand-in for the Baidu Map SDK (not served by any registry): the map's centre, zoom level and tilt.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Carries only the centre, zoom and tilt, while the SDK's status also holds the rotation and the
 * visible map bounds.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float overlook;

    MapStatus(LatLng target, float zoom, float overlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
    }

    public static final class Builder {
        private LatLng mTarget;
        private float mZoom = 12;
        private float mOverlook;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            mOverlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget, mZoom, mOverlook);
        }
    }
}
