/*
 * Gson target for one device reply: a small data object tying an id to a device id and a remark,
 * plus a top-level list of priced deviceSkuList entries.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterSmartDevicesBean {

    @SerializedName("data")
    public DataDTO data;
    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;

    /**
     * Read from the top-level deviceSkuList key beside data, not from inside it; null if the key
     * is absent.
     */
    @SerializedName("deviceSkuList")
    public List<DeviceSkuListDTO> deviceSkuList;

    public static class DataDTO {
        @SerializedName("id")
        public Integer id;
        @SerializedName("device_id")
        public Integer deviceId;
        @SerializedName("remark")
        public String remark;
    }

    public static class DeviceSkuListDTO {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("socket_device_id")
        public String socketDeviceId;
        @SerializedName("del_flag")
        public Boolean delFlag;
        @SerializedName("create_by_id")
        public String createById;
        @SerializedName("update_by_id")
        public String updateById;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("update_time")
        public String updateTime;
        /**
         * time and price are boxed, so an entry missing either leaves null, and unboxing that into
         * int or double throws NullPointerException.
         */
        @SerializedName("time")
        public Integer time;
        @SerializedName("price")
        public Double price;
    }
}
