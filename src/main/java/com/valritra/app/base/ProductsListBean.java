/*
 * Gson model of a product-list response: a result flag, a message and a list of products. Each
 * product has prices and commission, a thumbnail and details, selling, state and audit fields,
 * supplier and station names, category, unit and delivery method.
 */
package com.valritra.app.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductsListBean implements Serializable {

    /**
     * Primitive boolean, so it reads false when the key is missing.
     */
    @SerializedName("result")
    public boolean result;
    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("msg")
    public String msg;

    public static class DataBean {
        @SerializedName("id")
        public String id;
        /**
         * The price and commission fields are doubles and read 0.0 when their keys are missing.
         * The Integer fields stay null instead.
         */
        @SerializedName("minPrice")
        public double minPrice;
        @SerializedName("sku_id")
        public Integer skuId;
        @SerializedName("original_price")
        public double originalPrice;
        @SerializedName("commodity_name")
        public String commodityName;
        @SerializedName("commission")
        public double commission;
        @SerializedName("commodity_thumbnail")
        public String commodityThumbnail;
        @SerializedName("details")
        public String details;
        @SerializedName("text_content")
        public String textContent;
        @SerializedName("state")
        public String state;
        @SerializedName("station_name")
        public String stationName;
        @SerializedName("supplier_name")
        public String supplierName;
        @SerializedName("sales_volume")
        public Integer salesVolume;
        @SerializedName("category_name")
        public String categoryName;
        /**
         * Unlike most keys here, this one is camelCase; each annotation must match the server key
         * exactly.
         */
        @SerializedName("stateSell")
        public String stateSell;
        @SerializedName("auditing_status")
        public String auditingStatus;
        @SerializedName("unit")
        public String unit;

        @SerializedName("delivery_method")
        public String deliveryMethod;
        @SerializedName("auditing_reason")
        public String auditingReason;

    }
}
