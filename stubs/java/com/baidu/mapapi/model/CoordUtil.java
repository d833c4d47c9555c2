// Stand-in for the Baidu Map SDK (not served by any registry): projects latitude/longitude to spherical Mercator metres.
package com.baidu.mapapi.model;

import com.baidu.mapapi.model.inner.Point;

public class CoordUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Uses the plain spherical Mercator formula, rounded to whole metres, unlike the SDK, which
     * projects with its own Baidu Mercator formulas.
     */
    public static Point ll2point(LatLng latLng) {
        if (latLng == null || Math.abs(latLng.latitude) >= 90) {
            return null;
        }
        double x = EARTH_RADIUS * Math.toRadians(latLng.longitude);
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2));
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public static double getDistance(com.baidu.platform.comapi.basestruct.Point p1,
                                     com.baidu.platform.comapi.basestruct.Point p2) {
        double dx = p1.x - p2.x;
        double dy = p1.y - p2.y;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
