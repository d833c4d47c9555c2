/*
 * Gson target for a product category reply whose typeList is a tree three levels deep:
 * TypeListDTO, then ChildrenDTO, then Children. Each level carries a parent id, its own id and a
 * name.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreProductsCategoryBean {

    @SerializedName("code")
    public Integer code;
    @SerializedName("data")
    public Object data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("typeList")
    public List<TypeListDTO> typeList;

    public static class TypeListDTO {

        /**
         * Integer, so a missing parent_id is null rather than 0.
         */
        @SerializedName("parent_id")
        public Integer parentId;
        @SerializedName("category_id")
        public Integer categoryId;
        @SerializedName("category_name")
        public String categoryName;
        @SerializedName("children")
        public List<ChildrenDTO> children;

        public static class ChildrenDTO {

            @SerializedName("parent_id")
            public Integer parentId;
            @SerializedName("category_id")
            public Integer categoryId;
            @SerializedName("category_name")
            public String categoryName;
            @SerializedName("children")
            public List<Children> children;
            /**
             * The third level has no children field, so Gson ignores any deeper children arrays in
             * the JSON and keeps none of them.
             */
            public static class Children{

                @SerializedName("parent_id")
                public Integer parentId;
                @SerializedName("category_id")
                public Integer categoryId;
                @SerializedName("category_name")
                public String categoryName;
            }
        }
    }
}
