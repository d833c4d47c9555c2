/*
 * Model of a work review response: a message, a result flag and data wrapping a list of review
 * entries. Each entry has content, recorder and uploader ids and names, station, creation and
 * upload times and a delete flag.
 */
package com.valritra.app.base;

import java.util.List;

public class WorkReviewBean {

    public String msg;
    public boolean result;
    public DataBean data;

    public static class DataBean {
        public List<ExamineListBean> examineList;

        public static class ExamineListBean {

            public String CONTENT;
            public String RECORD_USER_ID;
            public String RECORD_USER_NAME;
            /**
             * Typed Object, so it takes whatever value type the source supplies, unlike the String
             * fields around it.
             */
            public Object CREATE_BY;
            public String UP_TIME;
            public String CREATE_TIME;
            public String EXAMINE_ID;
            public String RECORD_STATION_ID;
            public String RECORD_STATION_NAME;
            public String DEL_FLAG;
            public String UP_USER_ID;
            public String UP_USER_NAME;
        }
    }
}
