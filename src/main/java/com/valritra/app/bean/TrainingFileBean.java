/*
 * Gson target for a training document list, where data gives a count and one TinymceListBean per
 * entry. @SerializedName maps each entry's upper-case JSON keys onto fields whose first letter is
 * lower-case.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingFileBean {

    public DataBean data;
    public String msg;
    /**
     * Primitive boolean, so a missing result reads as false.
     */
    public boolean result;

    public static class DataBean {

        public int count;
        public List<TinymceListBean> tinymceList;

        public static class TinymceListBean {
            @SerializedName("CREATE_TIME")
            public String cREATE_TIME;
            @SerializedName("NAME")
            public String nAME;
            @SerializedName("CREATOR")
            public String cREATOR;
            @SerializedName("TITLE")
            public String tITLE;
            @SerializedName("USER_TINYMCE_CREATE_TIME")
            public String uSER_TINYMCE_CREATE_TIME;
            @SerializedName("REMARKS")
            public String rEMARKS;
            @SerializedName("STATION_ADDRESS")
            public String sTATION_ADDRESS;
            @SerializedName("TYPE")
            public String tYPE;
            @SerializedName("STATION_ID")
            public String sTATION_ID;
            @SerializedName("TINYMCE_ID")
            public String tINYMCE_ID;
            /**
             * Has no annotation, so it reads the JSON key completed, and it stays null when the
             * reply lacks that key.
             */
            public String completed;
        }
    }
}
