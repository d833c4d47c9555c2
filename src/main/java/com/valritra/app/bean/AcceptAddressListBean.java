/*
 * Holds a response with a status code, message, an untyped `data` value and a list of receiving
 * addresses. The snake_case keys of each address are bound to camelCase fields through
 * @SerializedName.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AcceptAddressListBean {

    public int code;
    public String msg;
    public Object data;
    public List<ReceiveAddressListDTO> receiveAddressList;

    public static class ReceiveAddressListDTO {

        public String phone;
        /**
         * Boxed, so an address without coordinates gives null instead of 0.0.
         */
        public Double lng;
        @SerializedName("address_id")
        public String addressId;
        public String area;
        /**
         * The default flag stays a String as sent, so comparisons must use the exact text value.
         */
        @SerializedName("is_default")
        public String isDefault;
        public Double lat;
        @SerializedName("detail_address")
        public String detailAddress;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("user_name")
        public String userName;
    }
}
