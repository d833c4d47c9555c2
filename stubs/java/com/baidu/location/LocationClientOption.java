// Stand-in for the Baidu Location SDK (not served by any registry): the options of a location request.
package com.baidu.location;

/**
 * Setters only store values and nothing here reads them, while the Baidu client applies mode,
 * coordinate type and scan span to its fixes.
 */
public class LocationClientOption {
    LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    String mCoorType = "gcj02";
    int mScanSpan;
    boolean mIsNeedAddress;
    boolean mIsNeedAltitude;
    boolean mIsNeedLocationDescribe;
    boolean mIsNeedLocationPoiList;
    boolean mOpenGps;
    boolean mLocationNotify;
    boolean mIgnoreKillProcess = true;
    boolean mIgnoreCacheException;
    boolean mNeedDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        mIsNeedAddress = need;
    }

    public void setIsNeedAltitude(boolean need) {
        mIsNeedAltitude = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        mIsNeedLocationDescribe = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        mIsNeedLocationPoiList = need;
    }

    public void setOpenGps(boolean open) {
        mOpenGps = open;
    }

    public void setLocationNotify(boolean notify) {
        mLocationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        mIgnoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        mIgnoreCacheException = ignore;
    }

    public void setNeedDeviceDirect(boolean need) {
        mNeedDeviceDirect = need;
    }

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }
}
