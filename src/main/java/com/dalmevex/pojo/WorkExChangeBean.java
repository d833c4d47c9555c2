/*
 * Holds a result flag and a list of task arrangements. Each one pairs executor and arranger IDs
 * with their names and adds content, times, status strings, media paths and a station. Every
 * value, times included, is a String, so parsing them is left to the reader.
 */
package com.dalmevex.pojo;

import java.util.List;

public class WorkExChangeBean {

    public boolean result;
    public DataBean data;

    public static class DataBean {
        public List<TaskListBean> taskList;

        public static class TaskListBean {

            public String task_arrangement_id;
            public String executor;
            public String executorName;
            public String arranger;
            public String arrangerName;
            public String content_arrangement;
            public String start_time;
            public String message_status;
            public String create_time;
            public String plan_type;
            public String picture_Path;
            public String task_status;
            public String video_path;
            public String service_centre;
            public String stationAddress;
        }
    }
}
