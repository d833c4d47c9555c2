/*
 * Holds a result flag and a list of product stock rows, bound by @SerializedName to upper-case
 * keys plus selling_price.
 */
package com.valritra.app.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterStockListBean {


    @SerializedName("result")
    public boolean result;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {
        @SerializedName("PRODUCT_ID")
        public String productId;
        @SerializedName("COMPANY")
        public String company;
        @SerializedName("END_PRICE")
        public String endPrice;
        /**
         * Primitive int: a missing key leaves 0 and a non-integer value such as 2.5 fails the
         * whole parse, while the price fields stay Strings and need parsing.
         */
        @SerializedName("END_NUM")
        public int endNum;
        @SerializedName("SORT")
        public int sort;
        @SerializedName("STATION_ADDRESS")
        public String stationAddress;
        @SerializedName("PRODUCT_NAME")
        public String productName;
        @SerializedName("selling_price")
        public String sellingPrice;
    }
}
