/*
 * Gson maps a detail response onto these nested classes through SerializedName, which binds each
 * JSON key, snake_case or upper-case, to a camelCase field. The top level carries result, msg and
 * a single data object. That data object pairs one record with a list of file entries. Only the
 * quoted annotation strings have to match the server's keys, so a Java field can be renamed freely
 * as long as its annotation stays unchanged.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientReviewDetailBean {

    @SerializedName("result")
    public boolean result;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("subsidyAccessRecord")
        public SubsidyAccessRecordBean subsidyAccessRecord;
        /**
         * Both the key and the field keep the spelling Flie; the quoted string must stay exactly
         * as the server sends it, whatever the Java name becomes.
         */
        @SerializedName("subsidyAccessRecordFlieList")
        public List<SubsidyAccessRecordFlieListBean> subsidyAccessRecordFlieList;


        /**
         * Declares the same fourteen keys as ClientReviewListBean.DataBean, so a list item and
         * this detail record can be read field for field alike.
         */
        public static class SubsidyAccessRecordBean {

            @SerializedName("subsidy_name")
            public String subsidyName;
            @SerializedName("record_user_id")
            public String recordUserId;
            @SerializedName("belong_month")
            public String belongMonth;
            @SerializedName("subsidy_access_record_id")
            public String subsidyAccessRecordId;
            @SerializedName("record_user_name")
            public String recordUserName;
            @SerializedName("position")
            public String position;
            @SerializedName("satisfaction")
            public String satisfaction;
            @SerializedName("up_user_id")
            public String upUserId;
            @SerializedName("type_name")
            public String typeName;
            @SerializedName("subsidy_id")
            public String subsidyId;
            @SerializedName("type_id")
            public String typeId;
            @SerializedName("content")
            public String content;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("up_user_name")
            public String upUserName;
        }

        public static class SubsidyAccessRecordFlieListBean {

            /**
             * These file keys are upper-case in the JSON, unlike the snake_case record keys above,
             * and each is still mapped to a camelCase field.
             */
            @SerializedName("MASTER_ID")
            public String masterId;
            @SerializedName("PATH")
            public String path;
            @SerializedName("NAME")
            public String name;
            @SerializedName("PICTURES_ID")
            public String picturesId;
            @SerializedName("TITLE")
            public String title;
            @SerializedName("BZ")
            public String bz;
            @SerializedName("CREATETIME")
            public String createtime;
            @SerializedName("PTIME")
            public String ptime;
        }
    }
}
