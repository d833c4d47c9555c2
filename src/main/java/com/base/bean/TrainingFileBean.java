/*
 * Holds a result flag and a list of document entries, each with station, title, content and
 * creator text.
 */
package com.base.bean;

import java.util.List;

public class TrainingFileBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String STATION_ADDRESS;
        public String STATION_ID;
        /**
         * Only REMARKS starts as an empty string; the other fields start null.
         */
        public String REMARKS ="";
        public String TYPE;
        public String CREATE_TIME;
        public String CREATOR;
        public String TINYMCE_ID;
        public String TITLE;
        public String CONTENT;
        public String NAME;
        public String PUSH;
    }
}
