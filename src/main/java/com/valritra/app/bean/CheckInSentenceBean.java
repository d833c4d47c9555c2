/*
 * Holds a response made of a boolean result and a list of entries, each a flat set of public
 * String fields with no logic.
 */
package com.valritra.app.bean;

import java.util.List;

public class CheckInSentenceBean {

    public boolean result;
    public List<DataBean> data;


    public static class DataBean {

        public String TYPE;
        public String CONTENT;
        public String USERID;
        public String CREATEDT;
        public String STEELPHONE;
        public String PUSH_ID;
        public String PUSHTIME;
    }
}
