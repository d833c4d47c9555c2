/*
 * Gson target for a station's function configuration list: each entry pairs a function id and name
 * with a config string and audit fields.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterFunctionBean {

    /**
     * Starts at -1 so a reply lacking the code key is not read as 0. Gson keeps this initializer
     * because the class has a no-argument constructor.
     */
    @SerializedName("code")
    public int code =-1;
    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO {
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("config")
        public String config;
        @SerializedName("function_id")
        public Integer functionId;
        @SerializedName("station_id")
        public String stationId;
        @SerializedName("create_by_id")
        public String createById;
        @SerializedName("update_by_id")
        public String updateById;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("update_time")
        public String updateTime;
    }
}
