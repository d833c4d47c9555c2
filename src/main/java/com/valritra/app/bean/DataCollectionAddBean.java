/*
 * Holds the response to an add request: a message, a success flag and a single DataBean whose
 * fields are all Strings, including file_path and file_name.
 */
package com.valritra.app.bean;

public class DataCollectionAddBean {

    public String msg;
    public DataBean data;
    public boolean result;

    public static class DataBean {

        public String information_id;
        public String positions;
        public String service_centre;
        public String upload_id;
        public String upload_state;
        public String uploaded;
        public String tb_information_id;
        public String content;
        public String upload_time;
        public String file_path;
        public String file_name;
        public String elderly_name;
    }
}
