/*
 * Maps a worker list response through Gson, each worker with identity, role, station, contact
 * details, coordinates and an on-duty flag. result is a primitive status flag, so it reads as
 * false when absent.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectWorkerListBean {

    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("result")
    public boolean result;

    public static class DataBean {
        /**
         * The key is kept exactly as written, mixed case included, because Gson matches keys
         * case-sensitively.
         */
        @SerializedName("YLZiDuan1")
        public String yLZiDuan1;
        @SerializedName("current_status")
        public String currentStatus;
        @SerializedName("SUBSIDY_USER_ID")
        public String subsidyUserId;
        @SerializedName("ADDRESS")
        public String address;
        @SerializedName("USERNAME")
        public String username;
        @SerializedName("SUBSIDY_USER_ROLE_ID")
        public String subsidyUserRoleId;
        /**
         * lat and lng are primitive doubles, so a worker with no coordinates sits at 0.0, 0.0
         * rather than null, and missing cannot be told from zero.
         */
        @SerializedName("lng")
        public double lng;
        @SerializedName("USER_ID")
        public String userId;
        @SerializedName("lat")
        public double lat;
        @SerializedName("NAME")
        public String name;
        @SerializedName("STATION_ADDRESS")
        public String stationAddress;
        /**
         * Bound from the JSON key "isOnWork" as written; a missing key gives false.
         */
        @SerializedName("isOnWork")
        public boolean isOnWork;
        @SerializedName("entry_time")
        public String entryTime;
        @SerializedName("STATION_ID")
        public String stationId;
        @SerializedName("SUBSIDY_USER_ROLE_NAME")
        public String subsidyUserRoleName;
        @SerializedName("PHONE")
        public String phone;

        @SerializedName("duties")
        public String duties;
    }
}
