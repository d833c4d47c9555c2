/*
 * Maps a SKU list response through Gson, one entry per variant with stock, audit state, several
 * price fields, tax rate and a spec map. code starts at -1, so a response without it stays
 * distinguishable from 0. Numeric fields mix primitive and boxed types, and that choice decides
 * whether a missing value reads as 0 or null.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkuBean {

    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Object data;
    @SerializedName("code")
    public int code=-1;
    @SerializedName("sukPdList")
    public List<SukPdListDTO> sukPdList;

    public static class SukPdListDTO {

        @SerializedName("auditing_name")
        public String auditingName;
        @SerializedName("specsMap")
        public SpecsMapDTO specsMap;
        /**
         * int fields such as this one, del_flag and state accept numbers or numeric strings; a
         * non-numeric string makes Gson throw JsonSyntaxException and fails the whole parse.
         */
        @SerializedName("sales_inventory")
        public int salesInventory;
        @SerializedName("auditing_status")
        public String auditingStatus;
        @SerializedName("auditing_reason")
        public String auditingReason;
        @SerializedName("del_flag")
        public int delFlag;
        @SerializedName("commodity_id")
        public String commodityId;
        /**
         * Boxed Double: market_price, delivery_price and proxy_price stay null when absent, while
         * the primitive price fields default to 0.0.
         */
        @SerializedName("market_price")
        public Double marketPrice;
        @SerializedName("supplier_id")
        public String supplierId;
        @SerializedName("sales_volume")
        public int salesVolume;
        @SerializedName("tax_rate")
        public double taxRate;
        @SerializedName("create_by")
        public String createBy;
        @SerializedName("buying_price")
        public double buyingPrice;
        @SerializedName("price")
        public double price;
        @SerializedName("original_price")
        public double originalPrice;
        @SerializedName("specs")
        public String specs;
        @SerializedName("rrp_price")
        public double rrpPrice;
        @SerializedName("update_by")
        public String updateBy;
        @SerializedName("auditing_time")
        public String auditingTime;
        @SerializedName("auditing_by")
        public String auditingBy;
        @SerializedName("sn")
        public String sn;
        @SerializedName("delivery_price")
        public Double deliveryPrice;
        @SerializedName("state")
        public int state;
        @SerializedName("station_id")
        public String stationId;
        @SerializedName("proxy_price")
        public Double proxyPrice;
        @SerializedName("sell_id")
        public String sellId;
        @SerializedName("sku_id")
        public int skuId;
        @SerializedName("sku_name")
        public String skuName;
        @SerializedName("express_fee")
        public double expressFee;

        /**
         * Binds only this one spec key; other spec names in the same JSON object are ignored.
         */
        public static class SpecsMapDTO {
            /**
             * The Java field name is the same label as its JSON key.
             */
            @SerializedName("深度保洁")
            public String 深度保洁;
        }
    }
}
