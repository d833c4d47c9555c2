/*
 * Holds a plan reply: a flag, a message and a data object whose taskList holds task entries with
 * ids, status, executor, times and remarks, all as strings.
 */
package com.base.bean;

import java.util.List;

public class WorkPlanBean {

    public DataBean data;
    public String msg;
    public boolean result;

    public static class DataBean {
        /**
         * Null until assigned, so a reply with no tasks can give either null or an empty list, and
         * code reading it must handle both.
         */
        public List<TaskListBean> taskList;

        public static class TaskListBean {

            public String task_arrangement_id;
            public String service_centre;
            public String task_status;
            public String content_arrangement;
            public String actual_completion_time;
            public String executor;
            public String plan_type;
            public String end_time;
            public String create_time;
            public String remarks;
            /**
             * start_time, end_time, create_time and actual_completion_time are plain strings with
             * no format enforced here.
             */
            public String start_time;
            public String stationAddress;
            public String executorName;
        }
    }
}
