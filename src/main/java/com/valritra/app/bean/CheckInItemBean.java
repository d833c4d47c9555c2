/*
 * Holds one clock-in record with a result flag; the record has the same fields as a CheckInBean
 * entry except stationName.
 */
package com.valritra.app.bean;

public class CheckInItemBean {

    public DataBean data;
    public boolean result;


    public static class DataBean {
        public String PUNCHCLOCK_ID;
        public String CLOCK_TIME;
        public String STATUS;
        public String TYPE;
        public String longitude_latitude;
        public String PERSON;
        public String STATION_ID;
        public String address;
        public String userName;
    }
}
