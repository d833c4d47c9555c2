// Stand-in for the Baidu Location SDK (not served by any registry): one location fix.
package com.baidu.location;

public class BDLocation {
    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private String mAddrStr;

    public double getLatitude() {
        return mLatitude;
    }

    void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public String getAddrStr() {
        return mAddrStr;
    }

    void setAddrStr(String addrStr) {
        mAddrStr = addrStr;
    }

    public String getLocationDescribe() {
        return mAddrStr;
    }

    /**
     * Address parts are always null here, whereas the Baidu SDK fills them when an address is
     * requested.
     */
    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }
}
