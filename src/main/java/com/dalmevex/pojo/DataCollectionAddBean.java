/*
 * Holds the reply to an upload: a success flag, a message and one DataBean whose string fields
 * describe the stored item.
 */
package com.dalmevex.pojo;

/**
 * 功能：上传实体类
 */

public class DataCollectionAddBean {

    public boolean result;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String information_id;
        public String elderly_name;
        public String service_centre;
        public String positions;
        public String content;
        public String file_path;
        public String file_name;
        public String upload_time;
        public String upload_state;
        public String uploaded;
        public String upload_id;
        public String tb_information_id;
    }
}
