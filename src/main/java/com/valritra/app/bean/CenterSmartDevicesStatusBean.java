/*
 * Gson target for a device usage status reply: quantities used and remaining, timing values, an
 * order id and a status code, with remainshow and check kept as strings. Every numeric field is an
 * Integer, so any absent key stays null.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

public class CenterSmartDevicesStatusBean {

    @SerializedName("data")
    public DataDTO data;
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;

    public static class DataDTO {
        @SerializedName("use_quantity")
        public Integer useQuantity;
        @SerializedName("remain_quantity")
        public Integer remainQuantity;
        @SerializedName("mytime")
        public Integer mytime;
        @SerializedName("remainshow")
        public String remainshow;
        @SerializedName("check")
        public String check;
        @SerializedName("remain_time")
        public Integer remainTime;
        @SerializedName("device_id")
        public Integer deviceId;
        @SerializedName("order_id")
        public Integer orderId;
        @SerializedName("status")
        public Integer status;
    }
}
