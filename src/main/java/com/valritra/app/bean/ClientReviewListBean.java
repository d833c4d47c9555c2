/*
 * Gson fills this from a list response: a result flag and a data array, each element mapped key by
 * key to camelCase String fields through SerializedName. The element keys repeat those of the
 * record class in ClientReviewDetailBean, so renaming a key on only one side leaves the two
 * classes reading different fields.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientReviewListBean {

    @SerializedName("result")
    public boolean result;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {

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
        /**
         * Every field is a String, including satisfaction and the ids, so numeric JSON values
         * arrive as text and callers must parse them themselves.
         */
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
}
