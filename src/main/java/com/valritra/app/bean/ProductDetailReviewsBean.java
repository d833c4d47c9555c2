/*
 * Maps a product review response through Gson: a top-level result flag wraps one review record in
 * data. That record holds the rating, the author, the SKU, the comment text and a list of attached
 * image records. Fields are public and carry the exact JSON keys, so a Java field can be renamed
 * freely, but changing a SerializedName string stops that value from binding.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailReviewsBean {

    @SerializedName("result")
    public Boolean result;
    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO {

        @SerializedName("comment")
        public String comment;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("commodity_order_reviews_id")
        public String commodityOrderReviewsId;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("rating")
        public Integer rating;
        @SerializedName("name")
        public String name;
        @SerializedName("sku_id")
        public Integer skuId;
        @SerializedName("sku_name")
        public String skuName;
        @SerializedName("create_by")
        public String createBy;
        /**
         * Primitive, unlike rating and skuId, so an absent "total_comments" reads as 0 instead of
         * null.
         */
        @SerializedName("total_comments")
        public int totalComments;
        @SerializedName("commodity_id")
        public String commodityId;
        @SerializedName("imgs")
        public List<ImgsDTO> imgs;

        public static class ImgsDTO {

            @SerializedName("TITLE")
            public String title;
            @SerializedName("CREATETIME")
            public String createtime;
            @SerializedName("BZ")
            public String bz;
            @SerializedName("MASTER_ID")
            public String masterId;
            @SerializedName("PTIME")
            public String ptime;
            @SerializedName("PICTURES_ID")
            public String picturesId;
            @SerializedName("PATH")
            public String path;
            @SerializedName("NAME")
            public String name;
        }
    }
}
