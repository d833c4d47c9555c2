/*
 * Gson target for an order record reply, where result flags the outcome, msg carries text, and
 * data holds a moneyCount value plus one CommodityListDTO per order line. The nested static
 * classes mirror the JSON nesting, so moving a field into another class changes which JSON object
 * it is read from.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreOrderRecordBean {

    @SerializedName("data")
    public DataDTO data;
    public String msg;
    /**
     * Boxed Boolean, so a reply without result gives null, and testing it in an if statement
     * throws on unboxing.
     */
    @SerializedName("result")
    public Boolean result;

    public static class DataDTO {

        /**
         * Double, not double, so an absent moneyCount stays null instead of becoming 0.0.
         */
        @SerializedName("moneyCount")
        public Double moneyCount;
        @SerializedName("commodityList")
        public List<CommodityListDTO> commodityList;

        /**
         * Unlike the order record in StoreOderDetailBean, the commission fields here are typed
         * Double and Integer. A non-numeric value under those keys makes Gson throw a
         * JsonSyntaxException while parsing.
         */
        public static class CommodityListDTO {

            @SerializedName("abbr_name")
            public String abbrName;
            @SerializedName("commodity_order_id")
            public String commodityOrderId;
            @SerializedName("order_num")
            public String orderNum;
            @SerializedName("sku_id")
            public Integer skuId;
            @SerializedName("sku_name")
            public String skuName;
            @SerializedName("sell_id")
            public String sellId;
            @SerializedName("commodity_thumbnail")
            public String commodityThumbnail;
            @SerializedName("commodity_name")
            public String commodityName;
            @SerializedName("commodity_original_price")
            public Double commodityOriginalPrice;
            @SerializedName("commodity_price")
            public Double commodityPrice;
            @SerializedName("total_price")
            public Double totalPrice;
            @SerializedName("phone")
            public String phone;
            @SerializedName("user_name")
            public String userName;
            @SerializedName("detail_address")
            public String detailAddress;
            @SerializedName("commodity_num")
            public Integer commodityNum;
            @SerializedName("order_status")
            public String orderStatus;
            @SerializedName("place_order_time")
            public String placeOrderTime;
            @SerializedName("deliver_time")
            public String deliverTime;
            @SerializedName("reservation_time")
            public String reservationTime;
            @SerializedName("delivery_price")
            public Double deliveryPrice;
            @SerializedName("dispatch_by")
            public String dispatchBy;
            @SerializedName("dispatch_name")
            public String dispatchName;
            @SerializedName("dispatch_time")
            public String dispatchTime;
            @SerializedName("commodity_id")
            public String commodityId;
            @SerializedName("recommend_user")
            public String recommendUser;
            @SerializedName("place_order_user_id")
            public String placeOrderUserId;
            @SerializedName("place_order_user_name")
            public String placeOrderUserName;
            @SerializedName("is_evaluated")
            public String isEvaluated;
            @SerializedName("agency_personnel_id")
            public String agencyPersonnelId;
            @SerializedName("agency_personnel_name")
            public String agencyPersonnelName;
            @SerializedName("commission")
            public Double commission;
            @SerializedName("commission_state")
            public Integer commissionState;
            @SerializedName("area")
            public String area;
            /**
             * del_flag is a String here but an Integer in StoreOderDetailBean, so code that reads
             * this flag as one type cannot serve both beans.
             */
            @SerializedName("del_flag")
            public String delFlag;
            @SerializedName("create_by")
            public String createBy;
            @SerializedName("type")
            public Integer type;
            @SerializedName("STATION_ADDRESS")
            public String stationAddress;
        }
    }
}
