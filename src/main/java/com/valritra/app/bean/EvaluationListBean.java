/*
 * Holds a result flag and a list of surveys, each with its ID, name, status, creator, creation
 * time and the station it belongs to.
 */
package com.valritra.app.bean;

import java.util.List;

public class EvaluationListBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String NAME;
        public String SURVEY_ID;
        public String STATUS;
        public String CREATE_TIME;
        public String CREATOR;
        public String SURVEY_NAME;
        public String STATION_ID;
        public String STATION_ADDRESS;
    }
}
