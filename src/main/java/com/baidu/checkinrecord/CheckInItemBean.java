/*
 * Same shape as CheckInBean, except data is one record rather than a list, and that record has no
 * stationName field.
 */
package com.baidu.checkinrecord;

public class CheckInItemBean {

    public boolean result;
    public DataBean data;

    public static class DataBean {

        public String TYPE;
        public String PUNCHCLOCK_ID;
        public String address;
        public String PERSON;
        public String longitude_latitude;
        public String STATUS;
        public String userName;
        public String CLOCK_TIME;
        public String STATION_ID;
    }

}
