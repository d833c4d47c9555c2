/*
 * Holds a list of activities with a code and message; field names match the JSON keys as written,
 * so none need @SerializedName.
 */
package com.valritra.app.bean;

import java.util.List;

public class ActivitiesBean {

    public int code;
    public String message;
    public List<DataBean> data;

    /**
     * Returns the stored list itself, which is null when nothing has been assigned.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String id;
        public String title;
        public String name;
        public String phone;
        public String start_time;
        public String end_time;
        public String address;
        /**
         * Primitive counts and amounts default to 0, so a missing value cannot be told apart from
         * a real zero.
         */
        public int join_number;
        public int joined_number;
        public String remark;
        public double integral;
        public double hearts;
        /**
         * Flags such as audit, sign-in and apply status are kept as raw strings and are not
         * converted to booleans.
         */
        public String apply_need_audit;
        public double budget;
        public String converge_date;
        public String converge_address;
        public String sign_in;
        public String content;
        public String audit_status;
        public String activity_type;
        public String save_type;
        public String activity_status;
        public String service_object;
        public String service_center_id;
        public String able_apply;
    }
}
