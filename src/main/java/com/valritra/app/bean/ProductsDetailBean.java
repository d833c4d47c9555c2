/*
 * Maps a product detail response through Gson. commodityPd carries the product record,
 * thumbnailList and detailsList carry two image lists, and the remaining top-level members carry
 * status and related lists. DetailOptionBean also has a two-argument constructor for building
 * entries in code; Gson bypasses it when reading JSON. Unknown keys are ignored, so extra members
 * in a response do not fail the parse.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsDetailBean {

    @SerializedName("commodityPd")
    public CommodityPdDTO commodityPd;
    /**
     * ArgValueMapDTO declares no fields, so Gson discards the object's contents; only whether
     * argValueMap is null shows that the key was present.
     */
    @SerializedName("argValueMap")
    public ArgValueMapDTO argValueMap;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Object data;
    @SerializedName("code")
    public Integer code;
    /**
     * Wildcard list, so Gson reads its elements as generic values: maps for objects, Doubles for
     * numbers and Strings for text.
     */
    @SerializedName("argRelevanceList")
    public List<?> argRelevanceList;
    @SerializedName("thumbnailList")
    public List<ThumbnailListDTO> thumbnailList;
    /**
     * Declared as a String, so a JSON number or boolean here binds as its text; for example, 3
     * becomes "3".
     */
    @SerializedName("sukPdList")
    public String sukPdList;
    @SerializedName("detailsList")
    public List<DetailsListDTO> detailsList;
    public List<DetailOptionBean> detailOptionBeans;

    public static class ArgValueMapDTO {
    }

    public static class DetailOptionBean {

        @SerializedName("arg_option_name")
        public String argOptionName;
        @SerializedName("arg_name")
        public String argName;

        /**
         * Arguments come as argName then argOptionName, the reverse of field declaration order, so
         * callers must pass the name first. Gson never calls this constructor when deserializing.
         */
        public DetailOptionBean(String argName, String argOptionName) {
            this.argOptionName = argOptionName;
            this.argName = argName;
        }
    }


    public static class CommodityPdDTO {

        @SerializedName("category_name")
        public String categoryName;
        /**
         * Primitive, so a missing "sales_volume" reads as 0, while the boxed commodityCategoryId
         * stays null instead.
         */
        @SerializedName("sales_volume")
        public int salesVolume;
        @SerializedName("text_content")
        public String textContent;
        @SerializedName("commodity_category_id")
        public Integer commodityCategoryId;
        @SerializedName("auditing_by")
        public String auditingBy;
        @SerializedName("unit")
        public String unit;
        @SerializedName("update_by")
        public String updateBy;
        @SerializedName("details")
        public String details;
        @SerializedName("delivery_method")
        public String deliveryMethod;
        /**
         * An upper-case key among lower-case ones; Gson matching is case-sensitive, so the
         * spelling must match the server exactly.
         */
        @SerializedName("STATION_ADDRESS")
        public String stationAddress;
        @SerializedName("station_id")
        public String stationId;
        @SerializedName("auditing_reason")
        public String auditingReason;
        @SerializedName("auditing_status")
        public String auditingStatus;
        @SerializedName("create_by")
        public String createBy;
        @SerializedName("commodity_thumbnail")
        public String commodityThumbnail;
        @SerializedName("commodity_id")
        public String commodityId;
        @SerializedName("state")
        public String state;
        @SerializedName("commodity_name")
        public String commodityName;
        @SerializedName("code")
        public String code;
    }

    /**
     * ThumbnailListDTO and DetailsListDTO declare the same keys but are separate types, so a
     * change to one does not carry over to the other.
     */
    public static class ThumbnailListDTO {
        @SerializedName("BZ")
        public String bz;
        @SerializedName("CREATETIME")
        public String createtime;
        @SerializedName("PICTURES_ID")
        public String picturesId;
        @SerializedName("MASTER_ID")
        public String masterId;
        /**
         * Boxed, so an entry without "sort" holds null rather than 0, and any ordering on it must
         * handle null.
         */
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("NAME")
        public String name;
        @SerializedName("PTIME")
        public String ptime;
        @SerializedName("PATH")
        public String path;
        @SerializedName("TITLE")
        public String title;
    }

    public static class DetailsListDTO {

        @SerializedName("BZ")
        public String bz;
        @SerializedName("CREATETIME")
        public String createtime;
        @SerializedName("PICTURES_ID")
        public String picturesId;
        @SerializedName("MASTER_ID")
        public String masterId;
        @SerializedName("sort")
        public Integer sort;
        @SerializedName("NAME")
        public String name;
        @SerializedName("PTIME")
        public String ptime;
        @SerializedName("PATH")
        public String path;
        @SerializedName("TITLE")
        public String title;
    }
}
