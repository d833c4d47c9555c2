/*
 * Describes one station's detail response: a station object, a code and message, an untyped data
 * value and a list of attached file rows. StationDTO has every key of CenterBean.StationList plus
 * describe_content, functionary_img and abbr_name. It types all but lat and lng as String, so a
 * JSON object under one of those keys fails the parse, where the Object-typed fields in CenterBean
 * would accept it.
 */
package com.valritra.app.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 机构详情
 */
public class CenterDetailBean {

    /**
     * Null when the response lacks a station key; every station field hangs off it, so check it
     * first.
     */
    @SerializedName("station")
    public StationDTO station;
    /**
     * Boxed Integer, so a missing code gives null rather than 0, and comparing it with == against
     * an int unboxes it and throws NullPointerException.
     */
    @SerializedName("code")
    public Integer code;
    /**
     * Typed Object, so any JSON shape is accepted here; a number arrives as a Double and an object
     * as a map.
     */
    @SerializedName("data")
    public Object data;
    @SerializedName("msg")
    public String msg;
    /**
     * Null if the key is absent, empty for an empty array; each row is a FileListDTO.
     */
    @SerializedName("fileList")
    public List<FileListDTO> fileList;

    public static class StationDTO {
        @SerializedName("CITYS")
        public String citys;
        @SerializedName("SCBIAOJI")
        public String scbiaoji;
        @SerializedName("ENCODING")
        public String encoding;
        @SerializedName("STATION_ADDRESS")
        public String stationAddress;
        @SerializedName("REMARK")
        public String remark;
        @SerializedName("STATION_ID")
        public String stationId;
        @SerializedName("ELDERUSER_ARTICLES_NUM")
        public String elderuserArticlesNum;
        @SerializedName("CHECK_IN_NUM")
        public String checkInNum;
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
         * lat and lng are the only non-String fields of StationDTO and, being boxed, are null when
         * missing.
         */
        @SerializedName("lat")
        public Double lat;
        @SerializedName("lng")
        public Double lng;
        @SerializedName("STATION_CREATE_TIME")
        public String stationCreateTime;
        @SerializedName("FUNCTIONARY_ID_NUM")
        public String functionaryIdNum;
        @SerializedName("FUNCTIONARY_TYPE")
        public String functionaryType;
        @SerializedName("DAYCARE_NUM")
        public String daycareNum;
        @SerializedName("NURSING_NUM")
        public String nursingNum;
        @SerializedName("MEDICAL_COOPERATION")
        public String medicalCooperation;
        @SerializedName("MAINSTAY")
        public String mainstay;
        @SerializedName("central_bed")
        public String centralBed;
        @SerializedName("number_beds_used")
        public String numberBedsUsed;
        @SerializedName("superior_id")
        public String superiorId;
        @SerializedName("superior_name")
        public String superiorName;
        @SerializedName("TYPE")
        public String type;
        @SerializedName("GXSHIJIAN")
        public String gxshijian;
        @SerializedName("CJSHIJIAN")
        public String cjshijian;
        @SerializedName("REGISTER_ORG")
        public String registerOrg;
        @SerializedName("FLOORAGE")
        public String floorage;
        @SerializedName("AREA_COVERED")
        public String areaCovered;
        @SerializedName("NATURE")
        public String nature;
        @SerializedName("HOLD_IT_TYPE")
        public String holdItType;
        @SerializedName("MEDICAL_INSTITUTION")
        public String medicalInstitution;
        @SerializedName("MEDICAL_SERVICE")
        public String medicalService;
        @SerializedName("QUANTUO_NUM")
        public String quantuoNum;
        @SerializedName("OBTAIN_EMPLOYMENT_NUM")
        public String obtainEmploymentNum;
        @SerializedName("FIRE_CONTROL_QUALIFIED")
        public String fireControlQualified;
        @SerializedName("FOOD_PRODUCTION_QUALIFIED")
        public String foodProductionQualified;
        @SerializedName("station_picture")
        public String stationPicture;
        @SerializedName("describe_content")
        public String describeContent;
        @SerializedName("functionary_img")
        public String functionaryImg;
        @SerializedName("KEEP_ON_RECORD")
        public String keepOnRecord;
        @SerializedName("KEEP_ON_RECORD_TIME")
        public String keepOnRecordTime;
        @SerializedName("abbr_name")
        public String abbrName;
    }

    /**
     * Same key set as the file rows in ReformDetailBean, plus sort.
     */
    public static class FileListDTO {

        @SerializedName("PICTURES_ID")
        public String picturesId;
        @SerializedName("MASTER_ID")
        public String masterId;
        @SerializedName("TITLE")
        public String title;
        @SerializedName("NAME")
        public String name;
        @SerializedName("PATH")
        public String path;
        @SerializedName("PTIME")
        public String ptime;
        @SerializedName("BZ")
        public String bz;
        @SerializedName("CREATETIME")
        public String createtime;
        /**
         * Typed Object, so a JSON number lands as a Double and shows as 1.0 rather than 1 when
         * turned into text; a JSON string stays a String.
         */
        @SerializedName("sort")
        public Object sort;
    }
}
