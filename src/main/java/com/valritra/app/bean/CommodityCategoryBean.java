/*
 * Gson reads a result flag and a list of categories, each an Integer id and a name; the Boolean
 * and Integer wrappers stay null when a key is absent.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommodityCategoryBean {

    @SerializedName("result")
    public Boolean result;
    @SerializedName("data")
    public List<DataDTO> data;

    public static class DataDTO {

        @SerializedName("category_id")
        public Integer categoryId;
        @SerializedName("category_name")
        public String categoryName;
    }
}
