/*
 * Gson target for a work plan reply of msg, result and a taskList of TaskListBean rows with times,
 * status, executor, station and content. The field names double as the JSON keys, so renaming any
 * field stops Gson from filling it.
 */
package com.valritra.app.bean;

import java.util.List;

public class WorkPlanBean {

    public DataBean data;
    public String msg;
    public boolean result;

    public static class DataBean {

        public List<TaskListBean> taskList;

        public static class TaskListBean {

            public String start_time;
            public String task_status;
            public String executor;
            public String end_time;
            public String plan_type;
            public String service_centre;
            public String remarks;
            public String actual_completion_time;
            public String executorName;
            public String create_time;
            public String stationAddress;
            public String content_arrangement;
            public String task_arrangement_id;
        }
    }
}
