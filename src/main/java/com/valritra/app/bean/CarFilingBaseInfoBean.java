/*
 * Gson target for a single vehicle filing record returned with a result flag and a message. Its
 * record keys are camelCase, unlike those in CarFilingBaseDataBean, so each annotation spells
 * carRecordId, carNum and so on exactly as sent. It has no appearance, contract, insurance or
 * station address field, and it is not Serializable.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

public class CarFilingBaseInfoBean {

    @SerializedName("result")
    public boolean result;
    /**
     * A single object here, not a list; it is null if the reply carries no data key.
     */
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;

    public static class DataBean {
        @SerializedName("carRecordId")
        public String carRecordId;
        @SerializedName("carNum")
        public String carNum;
        @SerializedName("carModel")
        public String carModel;
        @SerializedName("carColor")
        public String carColor;
        @SerializedName("carType")
        public String carType;
        @SerializedName("ownerName")
        public String ownerName;
        @SerializedName("ownerId")
        public String ownerId;
        @SerializedName("stationId")
        public String stationId;
        @SerializedName("carDisplacement")
        public String carDisplacement;
        @SerializedName("subsidy")
        public String subsidy;
        @SerializedName("delFlag")
        public String delFlag;
        @SerializedName("travelCertificateJust")
        public String travelCertificateJust;
        @SerializedName("travelCertificateBack")
        public String travelCertificateBack;
        @SerializedName("driveCertificateJust")
        public String driveCertificateJust;
        @SerializedName("driveCertificateBack")
        public String driveCertificateBack;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("createBy")
        public String createBy;

    }
}
