/*
 * Holds an activity's detail behind a `result` flag, with a list of attached files and a list of
 * people. Keys are bound to camelCase fields through @SerializedName.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityDetailBean {

    public DataBean data;
    public boolean result;

    public static class DataBean {
        public List<FileListBean> fileList;
        public List<PersonsListBean> personsList;

        /**
         * File entries come with upper-case keys such as "PTIME" and "PICTURES_ID"; Gson matches
         * key names exactly, so the annotation text must keep that case.
         */
        public static class FileListBean {

            @SerializedName("PTIME")
            public String ptime;
            @SerializedName("BZ")
            public String bz;
            @SerializedName("NAME")
            public String name;
            @SerializedName("CREATETIME")
            public String createtime;
            @SerializedName("MASTER_ID")
            public String masterId;
            @SerializedName("PATH")
            public String path;
            @SerializedName("TITLE")
            public String title;
            @SerializedName("PICTURES_ID")
            public String picturesId;
        }

        /**
         * Person entries use snake_case keys, mapped here to camelCase fields such as signInTime
         * and headPic.
         */
        public static class PersonsListBean {

            @SerializedName("sign_in_time")
            public String signInTime;
            @SerializedName("head_pic")
            public String headPic;
            @SerializedName("account")
            public String account;
            @SerializedName("name")
            public String name;
            @SerializedName("phone")
            public String phone;
        }
    }
}
