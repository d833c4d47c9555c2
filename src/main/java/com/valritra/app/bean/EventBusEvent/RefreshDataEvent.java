/*
 * Carries a refresh action tag plus an optional payload on the event bus. Each constructor sets
 * ActionTAG and one payload group (test text, a picked address with coordinates, an account and
 * password, or a full delivery address), leaving the other fields null or 0.0.
 */
package com.valritra.app.bean.EventBusEvent;

/**
 *  刷新数据事件
 */
public class RefreshDataEvent {


    public RefreshDataEvent(String actionTag) {
        ActionTAG = actionTag;
    }

    /**
     * The only constructor that replaces the default "123" in testMsg.
     */
    public RefreshDataEvent(String actionTag, String testMsg) {
        ActionTAG = actionTag;
        this.testMsg = testMsg;
    }

    public RefreshDataEvent(String actionTag, String mAcceptAddress, double mLongitude, double mLatitude) {
        ActionTAG = actionTag;
        this.mAcceptAddress = mAcceptAddress;
        this.mLongitude = mLongitude;
        this.mLatitude = mLatitude;
    }

    public RefreshDataEvent(String actionTag, String account, String pwd) {
        ActionTAG = actionTag;
        this.account = account;
        this.pwd = pwd;
    }



    /**
     * The parameter order (name, tel, address, detail, id) differs from the field order, and no
     * coordinates are set here.
     */
    public RefreshDataEvent(String actionTag, String mAcceptName, String mAcceptTel, String mAcceptAddress,
                            String mAcceptDetailAddress,String mAddressId) {
        ActionTAG = actionTag;
        this.mAcceptAddress = mAcceptAddress;
        this.mAcceptDetailAddress = mAcceptDetailAddress;
        this.mAcceptName = mAcceptName;
        this.mAcceptTel = mAcceptTel;
        this.mAddressId = mAddressId;
    }

    /**
     * action标志
     */
    public String ActionTAG = "123";
    /**
     * 测试信息
     */
    public String testMsg = "123";

    /**
     * 选择收货地址
     */

    public String mAcceptAddress;
    /**
     * Longitude and latitude are set only by the four-argument constructor; otherwise they stay
     * 0.0.
     */
    public double mLongitude;
    public double mLatitude;
    public String mAcceptName;
    public String mAcceptDetailAddress;
    public String mAcceptTel;

    /**
     * 地址id
     */
    public String mAddressId;

    /**
     * 账号与密码
     */
    public String account;
    public String pwd;


}
