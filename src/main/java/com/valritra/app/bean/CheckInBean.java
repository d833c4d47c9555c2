/*
 * Holds a clock-in history reply: a result flag and a list of records, each with an id, clock
 * time, status, type, coordinate text, person, station, address, user name and station name.
 */
package com.valritra.app.bean;

import java.util.List;

public class CheckInBean {

    public boolean result;

    public List<DataBean> data;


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
        public String stationName;
    }
}
