/*
 * Gson target for a list of picture records tied to a filing, with uppercase keys mapped to
 * camelCase fields such as PICTURES_ID to picturesId and MASTER_ID to masterId. Both classes are
 * Serializable, so the list can be passed on whole.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarFilingOtherDataBean implements Serializable {

    @SerializedName("result")
    public boolean result;

    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        @SerializedName("PICTURES_ID")
        public String picturesId;
        @SerializedName("MASTER_ID")
        public String masterId;
        @SerializedName("TITLE")
        public String title;
        @SerializedName("BZ")
        public String bz;
        @SerializedName("PATH")
        public String path;
        @SerializedName("CREATETIME")
        public String createtime;
        @SerializedName("NAME")
        public String name;
        @SerializedName("PTIME")
        public String ptime;
    }
}
