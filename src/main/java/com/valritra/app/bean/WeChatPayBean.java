/*
 * Gson target for a WeChat Pay reply: a result flag plus a DataDTO of prepay, order, nonce,
 * package, timestamp, app, partner and sign strings.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatPayBean {

    @SerializedName("data")
    private DataDTO data;
    @SerializedName("result")
    private Boolean result;


    public static class DataDTO {

        @SerializedName("prepayid")
        private String prepayid;
        @SerializedName("commodityOrderId")
        private String commodityOrderId;
        @SerializedName("noncestr")
        private String noncestr;
        /**
         * package is a Java reserved word, so the field is named packageX, and the annotation maps
         * it to the JSON key package.
         */
        @SerializedName("package")
        private String packageX;
        @SerializedName("timestamp")
        private String timestamp;
        @SerializedName("appid")
        private String appid;
        @SerializedName("partnerid")
        private String partnerid;
        @SerializedName("paySign")
        private String paySign;
    }
}
