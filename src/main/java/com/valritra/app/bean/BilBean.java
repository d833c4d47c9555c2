/*
 * Gson target for a bill listing reply: a status code and message, a summary of income and
 * consumption totals, and a list of individual bill records. The records come from the top-level
 * billList key, separate from data, which is kept as an untyped Object.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BilBean {

    /**
     * Starts at -1, and Gson builds this class through its no-argument constructor, so a reply
     * with no code key leaves -1 rather than null or 0.
     */
    @SerializedName("code")
    public Integer code =-1;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Object data;
    @SerializedName("sumPriceCount")
    public SumPriceCountDTO sumPriceCount;
    @SerializedName("billList")
    public List<BillListDTO> billList;


    /**
     * Both totals are typed Object: Gson turns a JSON number into a Double and a JSON string into
     * a String, so readers must check the type before use.
     */
    public static class SumPriceCountDTO {
        @SerializedName("incomePrice")
        public Object incomePrice;
        @SerializedName("consumePrice")
        public Object consumePrice;
    }

    public static class BillListDTO {
        @SerializedName("bill_record_id")
        public String billRecordId;
        @SerializedName("transaction_id")
        public String transactionId;
        @SerializedName("out_trade_no")
        public String outTradeNo;
        @SerializedName("bill_record_type")
        public String billRecordType;
        @SerializedName("payment_method")
        public String paymentMethod;
        @SerializedName("payment_method_name")
        public String paymentMethodName;
        @SerializedName("business_id")
        public String businessId;
        @SerializedName("business_type")
        public String businessType;
        @SerializedName("business_describe")
        public String businessDescribe;
        @SerializedName("money")
        public double money;
        @SerializedName("bill_status")
        public String billStatus;
        @SerializedName("record_time")
        public String recordTime;
        @SerializedName("del_flag")
        public String delFlag;
        @SerializedName("elderuser_id")
        public String elderuserId;
        @SerializedName("create_by_id")
        public String createById;
        @SerializedName("user_type")
        public String userType;
        @SerializedName("station_id")
        public String stationId;
        @SerializedName("elderuser_name")
        public String elderuserName;
        @SerializedName("create_by_name")
        public String createByName;

    }
}
