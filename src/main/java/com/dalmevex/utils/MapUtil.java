package com.dalmevex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valritra.app.utils.AppUtil;

/**
 * Hands a route to the Baidu map app installed on the device.
 */
public class MapUtil {

    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    /**
     * Asks the package manager, to which the manifest's queries make the map app visible.
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return AppUtil.isApplicationAvilible(context, BAIDU_MAP_PACKAGE);
    }

    /**
     * Opens driving directions to the destination. A null start name means the route starts at
     * the device position, and then the start coordinates are not used.
     */
    public static void openBaiDuNavi(Context context, double startLat, double startLng, String startName,
                                     double endLat, double endLng, String endName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (startName != null) {
            uri.append("origin=latlng:").append(startLat).append(',').append(startLng)
                    .append("|name:").append(Uri.encode(startName)).append('&');
        }
        uri.append("destination=latlng:").append(endLat).append(',').append(endLng)
                .append("|name:").append(Uri.encode(endName == null ? "" : endName))
                .append("&coord_type=bd09ll&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(BAIDU_MAP_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
