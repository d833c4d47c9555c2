/*
 * Gson target for a list of vehicle filing records. Each record carries plate, model, colour,
 * owner, station, subsidy and certificate fields under snake_case keys. The outer class and
 * DataBean both implement Serializable, so a parsed result can go through Java serialization as a
 * whole.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarFilingBaseDataBean implements Serializable {

    /**
     * A primitive boolean, so a reply without a result key reads false, the same as an explicit
     * failure.
     */
    @SerializedName("result")
    public boolean result;

    /**
     * null when the reply has no data key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        @SerializedName("car_record_id")
        public String carRecordId;
        @SerializedName("car_num")
        public String carNum;
        @SerializedName("car_model")
        public String carModel;
        @SerializedName("car_color")
        public String carColor;
        @SerializedName("car_appearance")
        public String carAppearance;
        @SerializedName("car_type")
        public String carType;
        @SerializedName("owner_name")
        public String ownerName;
        @SerializedName("owner_id")
        public String ownerId;
        @SerializedName("station_id")
        public String stationId;
        @SerializedName("car_displacement")
        public String carDisplacement;
        @SerializedName("subsidy")
        public String subsidy;
        @SerializedName("car_contract")
        public String carContract;
        @SerializedName("del_flag")
        public String delFlag;
        @SerializedName("insurance_policy")
        public String insurancePolicy;
        @SerializedName("travel_certificate_just")
        public String travelCertificateJust;
        @SerializedName("travel_certificate_back")
        public String travelCertificateBack;
        @SerializedName("drive_certificate_just")
        public String driveCertificateJust;
        @SerializedName("drive_certificate_back")
        public String driveCertificateBack;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("create_by")
        public String createBy;
        /**
         * Unlike the snake_case keys above, this key is in uppercase, and the annotation must keep
         * that exact spelling.
         */
        @SerializedName("STATION_ADDRESS")
        public String stationAddress;
    }
}
