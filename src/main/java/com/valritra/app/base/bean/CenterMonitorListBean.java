/*
 * Wraps a result flag and message around a list of device rows whose field names match the keys as
 * written.
 */
package com.valritra.app.base.bean;

import java.util.List;

/**
 * 监控列表数据
 */
public class CenterMonitorListBean {

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String VALIDATECODE;
        public String DEVICESERIAL;
        public String CREATE_TIME;
        public String DEVICENAME;
        public String STATUS;
        public String CREATOR;
        public String STATION_ID;
        public String MONITOR_ID;
        public Object MSG;
        public String MODEL;
        public String VERSION;
        public String STATION_ADDRESS;
        /**
         * Starts as "1" through the implicit no-arg constructor, so a row whose JSON omits
         * channel_no still has a value; under Gson an explicit null still overwrites it.
         */
        public String channel_no = "1";
        public String userName;
        public String PASSWORD;
    }
}
