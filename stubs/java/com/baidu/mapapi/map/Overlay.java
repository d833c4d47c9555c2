// Stand-in for the Baidu Map SDK (not served by any registry): an overlay added to the map, with its extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    BaiduMap map;
    private Bundle mExtraInfo;

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    /**
     * Takes the overlay off its map.
     */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
