/*
 * Holds a list of scheduling entries. Fields are unannotated, so each name must match its JSON key
 * exactly, and USER_NAME and userName are separate keys that may both be filled.
 */
package com.valritra.app.bean;

import java.util.List;

public class ScheduleListBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String CREATE_TIME;
        public String USER_NAME;
        public String STATION_ID;
        public String SCHEDULING_TIME;
        public String DEL_FLAG;
        public String SCHEDULING_ID;
        public String TYPE_ID;
        public String userName;
        public String USER_ID;
        public String TYPE_NAME;
        public String stationName;
    }
}
