/*
 * Holds a check-in list response: a result flag and a list of records, each with type, ids,
 * person, address, coordinates, status, user, station and clock time as strings.
 */
package com.baidu.checkinrecord;

import java.util.List;

public class CheckInBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String TYPE;
        public String PUNCHCLOCK_ID;
        public String address;
        public String PERSON;
        public String longitude_latitude;
        public String STATUS;
        public String userName;
        public String stationName;
        public String CLOCK_TIME;
        public String STATION_ID;
    }

}
