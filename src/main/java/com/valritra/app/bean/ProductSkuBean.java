/*
 * Maps a product SKU options response through Gson. sukData describes the selectable specs and the
 * images for each option, and sukPdList holds one entry per purchasable combination with its
 * stock, prices and chosen spec values. All fields are private and the class declares no
 * accessors, so values are set and read by reflection, as Gson does. Specs are keyed by fixed
 * Chinese-language labels, so only those exact keys bind, and any other spec name in the JSON is
 * dropped without error.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSkuBean {

    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: a String, a Double for any
     * number, a List or a Map.
     */
    @SerializedName("data")
    private Object data;
    @SerializedName("sukData")
    private SukDataDTO sukData;
    @SerializedName("sukPdList")
    private List<SukPdListDTO> sukPdList;

    public static class SukDataDTO {

        @SerializedName("specsPd")
        private SpecsPdDTO specsPd;
        @SerializedName("imgPd")
        private ImgPdDTO imgPd;

        public static class SpecsPdDTO {

            /**
             * Binds only the JSON member with exactly this key; the Java name is just a local
             * label for it.
             */
            @SerializedName("酒精度")
            private StrengthOptionsDTO strength;
            @SerializedName("容量")
            private CapacityOptionsDTO capacity;

            public static class StrengthOptionsDTO {

                @SerializedName("values")
                private List<String> values;
                @SerializedName("imgOn")
                private Boolean imgOn;
            }

            public static class CapacityOptionsDTO {

                @SerializedName("values")
                private List<String> values;
            }
        }

        public static class ImgPdDTO {
            /**
             * Each key embeds one specific option value, so an image for any other option value of
             * this spec is not bound.
             */
            @SerializedName("酒精度52°")
            private String strengthImageB;
            @SerializedName("酒精度36°")
            private String strengthImageA;
        }
    }

    public static class SukPdListDTO {

        @SerializedName("specsMap")
        private SpecsMapDTO specsMap;
        @SerializedName("inventory_quantity")
        private Integer inventoryQuantity;
        @SerializedName("auditing_status")
        private String auditingStatus;
        @SerializedName("sales_volume")
        private Integer salesVolume;
        /**
         * Boxed Double, so absent prices stay null and must be checked before arithmetic or
         * unboxing.
         */
        @SerializedName("buying_price")
        private Double buyingPrice;
        @SerializedName("sku_name")
        private String skuName;
        @SerializedName("price")
        private Double price;
        @SerializedName("sn")
        private String sn;
        @SerializedName("sku_id")
        private Integer skuId;
        @SerializedName("specs")
        private String specs;
        @SerializedName("original_price")
        private Double originalPrice;
        @SerializedName("commission")
        private Double commission;
        @SerializedName("state")
        private String state;

        public static class SpecsMapDTO {
            @SerializedName("酒精度")
            private String strength;
            @SerializedName("容量")
            private String capacity;

            /**
             * imgUrl and imgKey sit beside the spec values in the same JSON object and bind from
             * it alongside them.
             */
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("imgKey")
            private String imgKey;
        }
    }
}
