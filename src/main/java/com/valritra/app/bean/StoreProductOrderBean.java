/*
 * Holds an order-placing payload: the buyer id, token, address id, user type and payment password,
 * with one CommodityOrderVosDTO per item. The camelCase keys match the field names.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreProductOrderBean {

    @SerializedName("placeOrderUserId")
    public String placeOrderUserId;
    @SerializedName("token")
    public String token;
    @SerializedName("addressId")
    public String addressId;
    @SerializedName("userType")
    public String userType;
    @SerializedName("paymentPassword")
    public String paymentPassword;
    @SerializedName("commodityOrderVos")
    public List<CommodityOrderVosDTO> commodityOrderVos;

    public static class CommodityOrderVosDTO {

        /**
         * Primitive ints, so an unset skuId or commodityNum is 0, and Gson writes it as 0 rather
         * than leaving it out.
         */
        @SerializedName("skuId")
        public int skuId;
        @SerializedName("agencyPersonnelId")
        public String agencyPersonnelId;
        @SerializedName("commodityNum")
        public int commodityNum;
        @SerializedName("commodityName")
        public String commodityName;
        @SerializedName("price")
        public double price;
        @SerializedName("recommendUser")
        public String recommendUser;
    }
}
