/*
 * Gson target for a review list reply. data holds a reviewsMap object and one OrderReviewsListDTO
 * per review, which carries the rating, sku and order ids, and an image list.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreReviewsListBean {

    @SerializedName("data")
    public DataDTO data;
    @SerializedName("result")
    public Boolean result;

    public static class DataDTO {

        /**
         * Bound to the JSON key picturesMap, not reviewsMap. ReviewsMapDTO declares no fields, so
         * Gson reads the object but keeps none of its contents.
         */
        @SerializedName("picturesMap")
        public ReviewsMapDTO reviewsMap;
        @SerializedName("orderReviewsList")
        public List<OrderReviewsListDTO> orderReviewsList;
        public static class ReviewsMapDTO {
        }

        public static class OrderReviewsListDTO {

            @SerializedName("comment")
            public String comment;
            @SerializedName("commodity_id")
            public String commodityId;
            @SerializedName("commodity_order_reviews_id")
            public String commodityOrderReviewsId;
            @SerializedName("create_by")
            public String createBy;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("name")
            public String name;
            @SerializedName("order_id")
            public String orderId;
            @SerializedName("rating")
            public int rating;
            @SerializedName("sku_id")
            public int skuId;
            @SerializedName("sku_name")
            public String skuName;
            /**
             * Has no annotation, so this list is filled from a JSON key named imgs.
             */
            public List<String> imgs;
        }
    }
}
