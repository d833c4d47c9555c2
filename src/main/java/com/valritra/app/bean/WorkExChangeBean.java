/*
 * Gson target for a task list reply. No field carries @SerializedName, so each JSON key must equal
 * its field name exactly, including mixed forms such as picture_Path and arrangerName.
 */
package com.valritra.app.bean;

import java.util.List;

public class WorkExChangeBean {

    public DataBean data;
    /**
     * Primitive boolean, so an absent result reads as false.
     */
    public boolean result;

    public static class DataBean {

        public List<TaskListBean> taskList;

        public static class TaskListBean {

            public String message_status;
            public String arranger;
            public String executor;
            public String task_status;
            public String start_time;
            public String service_centre;
            public String arrangerName;
            public String executorName;
            public String picture_Path;
            public String plan_type;
            public String task_arrangement_id;
            public String content_arrangement;
            public String video_path;
            public String create_time;
            public String stationAddress;
        }
    }
}
