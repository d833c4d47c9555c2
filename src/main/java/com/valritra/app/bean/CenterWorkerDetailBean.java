/*
 * Gson target for one staff member's detail reply: a status code, a result flag, a message and a
 * flat record that maps uppercase or snake_case keys onto camelCase fields. Fields typed Object
 * take whatever Gson produces for that key, which may be a string, a number or null, so callers
 * must check the type before casting. The primitives code and result default to 0 and false when
 * their keys are missing.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

public class CenterWorkerDetailBean {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;


    public static class DataBean {
        @SerializedName("STATION_ADDRESS")
        public String stationAddress;
        @SerializedName("PHONE")
        public String phone;
        @SerializedName("STATION_CITYS")
        public String stationCitys;
        @SerializedName("SEX")
        public String sex;
        @SerializedName("RIGHTS")
        public String rights;
        /**
         * tag is untyped; a JSON number arrives as a Double, so casting one straight to String
         * throws ClassCastException.
         */
        @SerializedName("tag")
        public Object tag;
        @SerializedName("STATUS")
        public String status;
        @SerializedName("ROLE_ID")
        public String roleId;
        @SerializedName("ADDRESS")
        public String address;
        @SerializedName("AGE")
        public String age;
        @SerializedName("EDUCATION")
        public Object education;
        @SerializedName("USER_ID")
        public String userId;
        @SerializedName("USERNAME")
        public String username;
        @SerializedName("BZ")
        public String bz;
        @SerializedName("NUMBER")
        public String number;
        @SerializedName("POST_TYPE")
        public Object postType;
        @SerializedName("IDENTITYPICF")
        public String identitypicf;
        @SerializedName("NAME")
        public String name;
        @SerializedName("LAST_LOGIN")
        public String lastLogin;
        @SerializedName("IP")
        public String ip;
        @SerializedName("STATION_ID")
        public String stationId;
        /**
         * SOCIAL_SECURITY through TRAIN_TIME are all typed Object, so each may hold a String, a
         * Double, a map, a list or null, depending on the reply.
         */
        @SerializedName("SOCIAL_SECURITY")
        public Object socialSecurity;
        @SerializedName("CERTIFICATE_NAME")
        public Object certificateName;
        @SerializedName("TRAINING_INSTITUTIONS")
        public Object trainingInstitutions;
        @SerializedName("TRAIN_CONTENT")
        public Object trainContent;
        @SerializedName("VOCATION_TYPE_ID")
        public Object vocationTypeId;
        @SerializedName("VOCATION_TYPE_NAME")
        public Object vocationTypeName;
        @SerializedName("TRAINING_COURSE")
        public Object trainingCourse;
        @SerializedName("TRAIN_TIME")
        public Object trainTime;
        @SerializedName("STATE")
        public String state;
        @SerializedName("NURSING_GRADE")
        public Object nursingGrade;
        @SerializedName("NURSING_CERTIFICATE")
        public Object nursingCertificate;
        @SerializedName("TRAIN_SUBSIDY")
        public Object trainSubsidy;
        @SerializedName("amount_money")
        public Object amountMoney;
        @SerializedName("INCOME")
        public Object income;
        @SerializedName("EMAIL")
        public String email;
        @SerializedName("SUBSIDY_AMOUNT")
        public Object subsidyAmount;
        @SerializedName("SKIN")
        public String skin;
        @SerializedName("founder")
        public Object founder;
        @SerializedName("CALLNUMBER")
        public String callnumber;
        @SerializedName("IDENTITYPICB")
        public String identitypicb;
        /**
         * YLZIDUAN1 binds to ylziduan1 only through this annotation, which holds the key's exact
         * spelling.
         */
        @SerializedName("YLZIDUAN1")
        public String ylziduan1;
        @SerializedName("IDENTITY")
        public String identity;
        @SerializedName("background_img")
        public String backgroundImg;
        @SerializedName("PASSWORD")
        public String password;
        @SerializedName("superior_id")
        public String superiorId;
        /**
         * video_rights_status is a String while video_rights_sig is an Object, so only the status
         * can be read without a type check.
         */
        @SerializedName("video_rights_status")
        public String videoRightsStatus;
        @SerializedName("video_rights_sig")
        public Object videoRightsSig;
        /**
         * Starts as an empty string, so a reply without a leave_date key gives "" rather than
         * null. A reply carrying an explicit null still overwrites it with null.
         */
        @SerializedName("leave_date")
        public String leaveDate="";
        @SerializedName("entry_time")
        public String entryTime;
        @SerializedName("duties")
        public String duties;
        @SerializedName("department")
        public String department;
        @SerializedName("alias")
        public String alias;
        /**
         * creating_time is typed Object while modification_time is a String, so the two timestamps
         * come back as different types.
         */
        @SerializedName("creating_time")
        public Object creatingTime;
        @SerializedName("modification_time")
        public String modificationTime;
    }
}
