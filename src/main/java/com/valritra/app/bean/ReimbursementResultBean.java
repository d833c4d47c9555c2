/*
 * Maps a response through Gson whose data is one audit record tied to a reimbursement by
 * reimbursement_id, with its auditor, result, remarks and times; msg and result report the
 * outcome.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

public class ReimbursementResultBean {

    @SerializedName("msg")
    public String msg;
    @SerializedName("result")
    public boolean result;

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("auditing_result")
        public String auditingResult;
        @SerializedName("del_flag")
        public String delFlag;
        @SerializedName("auditing_user_id")
        public String auditingUserId;
        @SerializedName("reimbursement_id")
        public String reimbursementId;
        @SerializedName("reimbursement_record_id")
        public String reimbursementRecordId;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("auditing_user_name")
        public String auditingUserName;
        @SerializedName("create_time")
        public String createTime;
        @SerializedName("auditing_time")
        public String auditingTime;
    }
}
