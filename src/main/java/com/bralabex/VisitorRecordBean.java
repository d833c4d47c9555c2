/*
 * Holds a visitor-record response: a message and a list of entries, each with content, a time, an
 * owner id and a flag that marks a placeholder row.
 */
package com.bralabex;

import java.util.List;

public class VisitorRecordBean {

    public String message;


    public List<DataBean> data;



    public static class DataBean {
        public String content;
        public String time;
        public boolean empty = false;
        public String userId;

        public DataBean(String content, String time, boolean empty, String userId) {
            this.content = content;
            this.time = time;
            this.empty = empty;
            this.userId = userId;
        }
    }
}
