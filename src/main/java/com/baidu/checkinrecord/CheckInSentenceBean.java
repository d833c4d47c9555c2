/*
 * Holds a list response of pushed messages: a result flag plus records with creation time,
 * content, push time, type, user and ids as strings.
 */
package com.baidu.checkinrecord;

import java.util.List;

public class CheckInSentenceBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String CREATEDT;
        public String CONTENT;
        public String PUSHTIME;
        public String TYPE;
        public String STEELPHONE;
        public String USERID;
        public String PUSH_ID;
    }

}
