/*
 * Gson fills this from a commission response: a code, a message, an untyped data payload and a
 * block of counts and amounts. The nested totals use Integer and Double wrappers, so a key missing
 * from the JSON leaves null rather than zero, and readers must check for null before unboxing.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

public class CommissionBean {

    /**
     * The initializer survives Gson parsing because the class has a no-argument constructor, so a
     * response without a code key leaves -1.
     */
    @SerializedName("code")
    public int code = -1;
    @SerializedName("msg")
    public String msg;
    /**
     * Declared as Object, so Gson fills data with generic maps, lists, strings, numbers or
     * booleans rather than a typed bean.
     */
    @SerializedName("data")
    public Object data;
    @SerializedName("countPd")
    public CountPdDTO countPd;

    public static class CountPdDTO {
        @SerializedName("noRefundSize")
        public Integer noRefundSize;
        @SerializedName("noRefundCommission")
        public Double noRefundCommission;
        @SerializedName("noRefundPrice")
        public Double noRefundPrice;
        @SerializedName("refundSize")
        public Integer refundSize;
        @SerializedName("refundCommission")
        public Double refundCommission;
        @SerializedName("refundPrice")
        public Double refundPrice;
        @SerializedName("totalSize")
        public Integer totalSize;
        @SerializedName("totalCommission")
        public Double totalCommission;
        @SerializedName("totalPrice")
        public Double totalPrice;
        @SerializedName("commissionAmount")
        public Double commissionAmount;
        @SerializedName("commissionIncome")
        public Double commissionIncome;
        @SerializedName("paymentSize")
        public Integer paymentSize;
        @SerializedName("userCommission")
        public Double userCommission;
    }
}
