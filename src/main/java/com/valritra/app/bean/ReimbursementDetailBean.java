/*
 * Maps one reimbursement's detail response through Gson. data holds the request itself, its
 * attached files and its list of audit records, all read from a single response. Reviewer is not
 * referenced by any field here; it is a separate holder for name, status, time and remark, filled
 * through its constructor or from JSON with those keys. Object-typed fields take whatever JSON
 * value arrives, so the same key can be a String in one response and a number or null in another
 * without failing the parse.
 */
package com.valritra.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReimbursementDetailBean {

    @SerializedName("result")
    public boolean result;

    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("reimbursement")
        public ReimbursementBean reimbursement;
        @SerializedName("reimbursementFileList")
        public List<ReimbursementFileListBean> reimbursementFileList;
        @SerializedName("reimbursementRecordList")
        public List<ReimbursementRecordListBean> reimbursementRecordList;

        public static class ReimbursementBean {
            @SerializedName("auditing_result")
            public String auditingResult;
            @SerializedName("del_flag")
            public String delFlag;
            /**
             * Object-typed, so Gson stores a JSON string as a String, a number as a Double, an
             * object as a map and an array as a list; callers must check the type before casting.
             */
            @SerializedName("contract_no")
            public Object contractNo;
            @SerializedName("auditing_user_id")
            public String auditingUserId;
            @SerializedName("deposit_bank")
            public Object depositBank;
            @SerializedName("company")
            public String company;
            @SerializedName("collection_account_no")
            public Object collectionAccountNo;
            @SerializedName("currency")
            public String currency;
            @SerializedName("type_id")
            public String typeId;
            @SerializedName("station_id")
            public String stationId;
            @SerializedName("department_id")
            public Object departmentId;
            /**
             * Kept as a String, so a numeric identifier keeps its digits as text instead of being
             * read as a double.
             */
            @SerializedName("odd_num")
            public String oddNum;
            /**
             * Both money amounts are Strings, so a JSON number such as 12.5 binds as the text
             * "12.5" and arithmetic needs explicit parsing.
             */
            @SerializedName("lowercase_money")
            public String lowercaseMoney;
            @SerializedName("application_time")
            public String applicationTime;
            @SerializedName("station_name")
            public String stationName;
            @SerializedName("department_name")
            public String departmentName;
            @SerializedName("user_name")
            public String userName;
            @SerializedName("create_by")
            public String createBy;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("user_id")
            public String userId;
            @SerializedName("belong_project")
            public String belongProject;
            @SerializedName("reimbursement_id")
            public String reimbursementId;
            @SerializedName("capitalize_money")
            public String capitalizeMoney;
            @SerializedName("is_reimbursement")
            public String isReimbursement;
            @SerializedName("is_invoice")
            public String isInvoice;
            @SerializedName("type_name")
            public String typeName;
            @SerializedName("auditing_user_name")
            public String auditingUserName;
            @SerializedName("content")
            public String content;
            @SerializedName("unit")
            public Object unit;
            /**
             * The class has an implicit no-argument constructor, so Gson runs this initializer. A
             * response without "remarks" leaves "" here, but an explicit JSON null overwrites it
             * with null.
             */
            @SerializedName("remarks")
            public String remarks="";
        }

        /**
         * Uses the same upper-case picture keys as the product image records in this package.
         */
        public static class ReimbursementFileListBean {

            @SerializedName("PICTURES_ID")
            public String picturesId;
            @SerializedName("PATH")
            public String path;
            @SerializedName("BZ")
            public String bz;
            @SerializedName("TITLE")
            public String title;
            @SerializedName("NAME")
            public String name;
            @SerializedName("PTIME")
            public String ptime;
            @SerializedName("MASTER_ID")
            public String masterId;
            @SerializedName("CREATETIME")
            public String createtime;
        }

        /**
         * Repeats most of the request keys and adds auditing_time, record_remarks and the current
         * auditor's ID and name, so each entry carries the request fields next to its own audit
         * fields.
         */
        public static class ReimbursementRecordListBean {

            @SerializedName("auditing_result")
            public String auditingResult;
            @SerializedName("contract_no")
            public Object contractNo;
            @SerializedName("deposit_bank")
            public Object depositBank;
            /**
             * Object here, unlike the String department_name in ReimbursementBean, so the two
             * values cannot be compared without a type check.
             */
            @SerializedName("department_name")
            public Object departmentName;
            @SerializedName("collection_account_no")
            public Object collectionAccountNo;
            /**
             * Object here with no initializer, so the empty-string default of ReimbursementBean
             * does not apply to record entries.
             */
            @SerializedName("remarks")
            public Object remarks;
            @SerializedName("currency")
            public String currency;
            @SerializedName("station_id")
            public String stationId;
            @SerializedName("auditing_user_id")
            public String auditingUserId;
            @SerializedName("record_remarks")
            public String recordRemarks;
            @SerializedName("department_id")
            public Object departmentId;
            @SerializedName("lowercase_money")
            public String lowercaseMoney;
            @SerializedName("curr_auditing_user_id")
            public String currAuditingUserId;
            @SerializedName("curr_auditing_user_name")
            public String currAuditingUserName;
            @SerializedName("station_name")
            public String stationName;
            @SerializedName("unit")
            public Object unit;
            @SerializedName("user_name")
            public String userName;
            @SerializedName("is_invoice")
            public String isInvoice;
            @SerializedName("type_name")
            public String typeName;
            @SerializedName("auditing_user_name")
            public String auditingUserName;
            @SerializedName("auditing_time")
            public String auditingTime;
            @SerializedName("type_id")
            public String typeId;
            @SerializedName("odd_num")
            public String oddNum;
            @SerializedName("application_time")
            public String applicationTime;
            @SerializedName("create_time")
            public String createTime;
            @SerializedName("content")
            public String content;
            @SerializedName("user_id")
            public String userId;
            @SerializedName("belong_project")
            public String belongProject;
            @SerializedName("reimbursement_id")
            public String reimbursementId;
            @SerializedName("capitalize_money")
            public String capitalizeMoney;
        }
    }

    /**
     * Its annotated keys let Gson read it from JSON objects with name, status, time and remark as
     * well as build it in code.
     */
    public static class Reviewer {
        @SerializedName("name")
        public String name;//审批人名称
        @SerializedName("status")
        public String status;//审批结果
        @SerializedName("time")
        public String time;
        @SerializedName("remark")
        public String remark;

        /**
         * Parameters run name, status, remark, time, while the fields declare time before remark.
         * Swapping the last two String arguments still compiles but stores each value in the other
         * field.
         */
        public Reviewer(String name, String status, String remark,String time) {
            this.name = name;
            this.status = status;
            this.time=time;
            this.remark = remark;
        }
    }
}
