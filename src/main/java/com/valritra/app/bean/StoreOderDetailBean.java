/*
 * Gson target for one commodity order's detail reply. The order record lands in commodityOrder,
 * the rows of orderTradeList become OrderTradeListDTO objects, and deliveryData stays an untyped
 * list. @SerializedName binds each field to its JSON key, so a Java name can be renamed freely,
 * but the annotation string must match the key exactly, including case, as with STATION_ADDRESS
 * and the upper-case keys of the trade rows.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreOderDetailBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("commodityOrder")
    public CommodityOrderDTO commodityOrder;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Object data;
    /**
     * List<?> gives Gson no element type, so each entry comes back as a generic map, list, string,
     * number or boolean, and a JSON number such as 3 arrives as the Double 3.0.
     */
    @SerializedName("deliveryData")
    public List<?> deliveryData;
    @SerializedName("orderTradeList")
    public List<OrderTradeListDTO> orderTradeList;

    public static class CommodityOrderDTO {

        /**
         * Primitive double, so a missing total_price reads as 0.0, while the boxed Double price
         * fields below stay null, and unboxing one of those nulls throws a NullPointerException.
         */
        @SerializedName("total_price")
        public double totalPrice;
        @SerializedName("place_order_user_id")
        public String placeOrderUserId;
        @SerializedName("place_order_user_name")
        public String placeOrderUserName;
        @SerializedName("commodity_order_id")
        public String commodityOrderId;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("place_order_time")
        public String placeOrderTime;
        /**
         * Declared Object, so Gson keeps whatever JSON type arrives: a String, a Double for any
         * number, a map or null. Code reading it has to check the type before casting.
         */
        @SerializedName("complete_time")
        public Object completeTime;
        @SerializedName("deliver_time")
        public String deliverTime;
        @SerializedName("order_status")
        public String orderStatus;
        @SerializedName("order_num")
        public String orderNum;
        @SerializedName("sku_id")
        public Integer skuId;
        @SerializedName("sku_name")
        public String skuName;
        @SerializedName("recommend_user")
        public String recommendUser;
        @SerializedName("area")
        public String area;
        /**
         * Integer, so an absent del_flag is null, and unboxing it to int throws a
         * NullPointerException.
         */
        @SerializedName("del_flag")
        public Integer delFlag;
        @SerializedName("user_name")
        public String userName;
        @SerializedName("delivery_method")
        public String deliveryMethod;
        @SerializedName("delivery_num")
        public Object deliveryNum;
        @SerializedName("commodity_name")
        public String commodityName;
        @SerializedName("commodity_price")
        public Double commodityPrice;
        @SerializedName("commodity_original_price")
        public Double commodityOriginalPrice;
        @SerializedName("commodity_thumbnail")
        public String commodityThumbnail;
        @SerializedName("create_by")
        public String createBy;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("return_num")
        public Object returnNum;
        @SerializedName("commodity_id")
        public String commodityId;
        @SerializedName("is_evaluated")
        public String isEvaluated;
        @SerializedName("phone")
        public String phone;
        @SerializedName("detail_address")
        public String detailAddress;
        @SerializedName("sku_sn")
        public String skuSn;
        @SerializedName("delivery_price")
        public Double deliveryPrice;
        @SerializedName("reservation_time")
        public Object reservationTime;
        @SerializedName("dispatch_time")
        public String dispatchTime;
        @SerializedName("is_refund")
        public Integer isRefund;
        @SerializedName("place_order_user_type")
        public String placeOrderUserType;
        @SerializedName("commodity_num")
        public Integer commodityNum;

        @SerializedName("cr_name")
        public String crName;
        /**
         * Upper-case key, unlike the snake_case keys around it. Gson matches keys
         * case-sensitively, so the annotation has to keep this exact spelling.
         */
        @SerializedName("STATION_ADDRESS")
        public String stationAddress;

        /**
         * The commission, rebate and superior fields from here to superior_rebate_level are all
         * typed Object, so a numeric value such as 12 comes back as the Double 12.0 and a text
         * value as a String.
         */
        @SerializedName("agency_personnel_id")
        public Object agencyPersonnelId;
        @SerializedName("commission")
        public Object commission;
        @SerializedName("commission_state")
        public Object commissionState;
        @SerializedName("agency_personnel_name")
        public Object agencyPersonnelName;
        @SerializedName("c_level_three")
        public Object cLevelThree;
        @SerializedName("c_level_two")
        public Object cLevelTwo;
        @SerializedName("rebate_level_one")
        public Object rebateLevelOne;
        @SerializedName("rebate_level_two")
        public Object rebateLevelTwo;
        @SerializedName("rebate_level_three")
        public Object rebateLevelThree;
        @SerializedName("superior_two_id")
        public Object superiorTwoId;
        @SerializedName("superior_two_name")
        public Object superiorTwoName;
        @SerializedName("superior_three_id")
        public Object superiorThreeId;
        @SerializedName("superior_three_name")
        public Object superiorThreeName;
        @SerializedName("superior_rebate_level")
        public Object superiorRebateLevel;

        @SerializedName("dispatch_by")
        public String dispatchBy;
        @SerializedName("dispatch_name")
        public String dispatchName;
        @SerializedName("up_name")
        public String upName;
        @SerializedName("station_id")
        public String stationId;
    }

    public static class OrderTradeListDTO {

        /**
         * Object, so the value's type follows the JSON: a number becomes a Double and text becomes
         * a String.
         */
        @SerializedName("sort")
        public Object sort;
        @SerializedName("PTIME")
        public String ptime;
        @SerializedName("TITLE")
        public String title;
        @SerializedName("BZ")
        public String bz;
        @SerializedName("NAME")
        public String name;
        @SerializedName("CREATETIME")
        public String createtime;
        @SerializedName("MASTER_ID")
        public String masterId;
        @SerializedName("PICTURES_ID")
        public String picturesId;
        @SerializedName("PATH")
        public String path;
    }
}
