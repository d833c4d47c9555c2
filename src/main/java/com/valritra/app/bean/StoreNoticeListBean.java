/*
 * Gson target for a notice list reply, where code, msg and an untyped data value sit at the top.
 * Each varList element becomes a VarListDTO, and @SerializedName maps its snake_case keys onto
 * camelCase fields.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreNoticeListBean {

    /**
     * Primitive int, so a reply without a code key reads as 0 rather than null.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public Object data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("varList")
    public List<VarListDTO> varList;

    public static class VarListDTO {

        @SerializedName("biz_type")
        public int bizType;
        @SerializedName("content")
        public String content;
        @SerializedName("create_by_id")
        public String createById;
        @SerializedName("create_by_name")
        public String createByName;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("id")
        public String id;
        @SerializedName("status")
        public int status;
        @SerializedName("title")
        public String title;

        @SerializedName("biz_id")
        public String bizId;
        @SerializedName("log_id")
        public String logId;
        @SerializedName("station_id")
        public String stationId;

    }
}
