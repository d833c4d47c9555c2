/*
 * Maps an account response through Gson: message, code, userType, token and userSig sit at the top
 * level beside one data record with account, role, station, contact details and counters. No
 * top-level member is primitive, so every missing one reads as null.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

public class StoreMsgBean {

    @SerializedName("message")
    public String message;
    @SerializedName("code")
    public Integer code;
    @SerializedName("userType")
    public String userType;
    @SerializedName("data")
    public DataDTO data;
    @SerializedName("token")
    public String token;

    @SerializedName("userSig")
    public String userSig;
    public static class DataDTO {

        @SerializedName("ACCOUNT")
        public String account;
        @SerializedName("ROLE_ID")
        public String roleId;
        /**
         * IDENTITY and ID are distinct keys bound to separate fields.
         */
        @SerializedName("IDENTITY")
        public String identity;
        @SerializedName("superiorName")
        public String superiorName;
        @SerializedName("ADDRESS")
        public String address;
        @SerializedName("duties")
        public String duties;
        @SerializedName("tag")
        public String tag;
        @SerializedName("USERTYPE")
        public String usertype;
        @SerializedName("ROLE_NAME")
        public String roleName;
        @SerializedName("INCOME")
        public String income;
        @SerializedName("PHONE")
        public String phone;
        @SerializedName("alias")
        public String alias;
        @SerializedName("CALLNUMBER")
        public String callnumber;
        @SerializedName("superiorId")
        public String superiorId;
        /**
         * EXT_INTEGRAL and EXT_HEARTS are boxed Integers, so a missing value is null and unboxing
         * it into an int throws NullPointerException.
         */
        @SerializedName("EXT_INTEGRAL")
        public Integer extIntegral;
        /**
         * Object-typed, so a string remark arrives as a String, a number as a Double and an object
         * as a map.
         */
        @SerializedName("REMARK")
        public Object remark;
        @SerializedName("RIGHTS")
        public String rights;
        @SerializedName("STATION_ID")
        public String stationId;
        @SerializedName("FACEPIC")
        public String facepic;
        @SerializedName("department")
        public String department;
        @SerializedName("STATION_PRE")
        public String stationPre;
        @SerializedName("ID")
        public String id;
        @SerializedName("EXT_HEARTS")
        public Integer extHearts;
        @SerializedName("NUMBER")
        public String number;
        @SerializedName("NAME")
        public String name;
        @SerializedName("video_rights_status")
        public String videoRightsStatus;
    }
}
