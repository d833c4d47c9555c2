/*
 * Holds one plan record from a response: a result flag plus one nested data object whose fields
 * are all plain strings, with no parsing or behaviour.
 */
package com.valritra.app.bean;

public class PlanRecordItemBean {

    public DataBean data;
    /**
     * A primitive boolean, so it defaults to false rather than null.
     */
    public boolean result;

    /**
     * Ids come paired with display names: arranger with arrangerName, executor with executorName.
     */
    public static class DataBean {

        public String executor;
        /**
         * Status and the time fields stay as raw strings.
         */
        public String task_status;
        public String create_time;
        public String arrangerName;
        public String arranger;
        public String start_time;
        public String executorName;
        public String end_time;
        public String service_centre;
        public String content_arrangement;
        public String plan_type;
        public String task_arrangement_id;
    }

}
