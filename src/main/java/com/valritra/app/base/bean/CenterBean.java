/*
 * Holds a list of station records, with each @SerializedName binding a field to a key as the
 * server spells it: mostly upper case, plus lower-case keys such as lat, central_bed and
 * station_picture. Many fields are typed Object, so Gson accepts any JSON type for them. String
 * fields take strings or numbers, while the two Double coordinates fail to parse on non-numeric
 * text.
 */
package com.valritra.app.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterBean {

    /**
     * Stays null when the stationList key is missing, so check it before iterating; an empty JSON
     * array gives an empty list instead.
     */
    @SerializedName("stationList")
    public List<StationList> stationList;

    /**
     * One station row; every key here also appears in CenterDetailBean.StationDTO, but many are
     * typed Object here rather than String.
     */
    public static class StationList {

        @SerializedName("CITYS")
        public String citys;
        @SerializedName("SCBIAOJI")
        public String scbiaoji;
        /**
         * Typed Object, so Gson stores a JSON number as a Double, a string as a String and an
         * object as a map; check the runtime type before casting.
         */
        @SerializedName("ENCODING")
        public Object encoding;
        @SerializedName("STATION_ADDRESS")
        public String stationAddress;
        @SerializedName("REMARK")
        public String remark;
        @SerializedName("STATION_ID")
        public String stationId;
        @SerializedName("ELDERUSER_ARTICLES_NUM")
        public Object elderuserArticlesNum;
        @SerializedName("CHECK_IN_NUM")
        public Object checkInNum;
        @SerializedName("NUMBER")
        public String number;
        @SerializedName("FUNCTIONARY")
        public String functionary;
        @SerializedName("TELEPHONE")
        public String telephone;
        @SerializedName("PHONE")
        public String phone;
        @SerializedName("YLZIDUAN1")
        public String ylziduan1;
        @SerializedName("YLZIDUAN2")
        public String ylziduan2;
        /**
         * Boxed Double, so a missing or null lat stays null and unboxing it into a double throws
         * NullPointerException; check both lat and lng before building a coordinate.
         */
        @SerializedName("lat")
        public Double lat;
        @SerializedName("lng")
        public Double lng;
        @SerializedName("STATION_CREATE_TIME")
        public Object stationCreateTime;
        @SerializedName("FUNCTIONARY_ID_NUM")
        public Object functionaryIdNum;
        @SerializedName("FUNCTIONARY_TYPE")
        public Object functionaryType;
        @SerializedName("DAYCARE_NUM")
        public Object daycareNum;
        @SerializedName("NURSING_NUM")
        public Object nursingNum;
        @SerializedName("MEDICAL_COOPERATION")
        public Object medicalCooperation;
        @SerializedName("TYPE")
        public String type;
        @SerializedName("MAINSTAY")
        public Object mainstay;
        @SerializedName("central_bed")
        public String centralBed;
        @SerializedName("number_beds_used")
        public String numberBedsUsed;
        @SerializedName("superior_id")
        public String superiorId;
        @SerializedName("superior_name")
        public String superiorName;
        @SerializedName("station_picture")
        public String stationPicture;
        @SerializedName("FLOORAGE")
        public Object floorage;
        @SerializedName("AREA_COVERED")
        public Object areaCovered;
        @SerializedName("MEDICAL_INSTITUTION")
        public Object medicalInstitution;
        @SerializedName("MEDICAL_SERVICE")
        public Object medicalService;
        @SerializedName("QUANTUO_NUM")
        public Object quantuoNum;
        @SerializedName("CJSHIJIAN")
        public Object cjshijian;
        @SerializedName("GXSHIJIAN")
        public String gxshijian;
        @SerializedName("FIRE_CONTROL_QUALIFIED")
        public Object fireControlQualified;
        @SerializedName("FOOD_PRODUCTION_QUALIFIED")
        public Object foodProductionQualified;
        @SerializedName("HOLD_IT_TYPE")
        public Object holdItType;
        @SerializedName("NATURE")
        public Object nature;
        @SerializedName("OBTAIN_EMPLOYMENT_NUM")
        public Object obtainEmploymentNum;
        @SerializedName("KEEP_ON_RECORD")
        public Object keepOnRecord;
        @SerializedName("KEEP_ON_RECORD_TIME")
        public Object keepOnRecordTime;
        @SerializedName("REGISTER_ORG")
        public Object registerOrg;
    }
}
