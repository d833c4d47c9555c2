/*
 * Gson model of a response that carries a code, a message and a list of join records. Each record
 * links a user to a station and holds the approval status, who approved it and when, and any
 * refusal reason.
 */
package com.valritra.app.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterJoinUserBean {


    @SerializedName("code")
    public Integer code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO {
        @SerializedName("id")
        public Integer id;
        @SerializedName("station_id")
        public String stationId;
        @SerializedName("station_name")
        public String stationName;
        @SerializedName("user_id")
        public String userId;
        /**
         * Gson keeps these empty-string defaults (userName, eldName, approveTime) when the key is
         * absent. An explicit JSON null replaces them with null.
         */
        @SerializedName("user_name")
        public String userName = "";
        @SerializedName("eld_phone")
        public String eldPhone;
        @SerializedName("eld_name")
        public String eldName = "";
        @SerializedName("user_type")
        public String userType;
        /**
         * Integer rather than int, so a missing status stays null instead of reading as 0.
         */
        @SerializedName("status")
        public Integer status;
        @SerializedName("approve_time")
        public String approveTime = "";
        @SerializedName("approve_by")
        public String approveBy;
        @SerializedName("approve_name")
        public String approveName;
        @SerializedName("create_by_id")
        public String createById;
        @SerializedName("update_by_id")
        public String updateById;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("refuse_reason")
        public String refuseReason;
        /**
         * Typed Object, so Gson fills it with whatever JSON type arrives: a String, a Double, a
         * map or a list.
         */
        @SerializedName("user_phone")
        public Object userPhone;
    }
}
