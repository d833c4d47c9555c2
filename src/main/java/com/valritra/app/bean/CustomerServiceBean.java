/*
 * Holds a service-order response: a String code, a message and a list of orders in which every
 * field is a String, including times, durations and status values, so callers parse them as
 * needed. Unlike Contact, code is a String here, so comparisons against it must use text rather
 * than numbers.
 */
package com.valritra.app.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerServiceBean implements Serializable{

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public String WORKORDER_ID;
        public String ercode;
        public String consumeId;
        public String user_name;
        public String buydate;
        public String services_starttime;
        public String SERVICES_ID;
        public String userId;
        public String sheetno;
        public String serviceName;
        public String elderuser_name;
        public String services_endtime;
        public String ACCOUNTID;
        public String consumption_quality;
        public String content;
        public String enddate;
        public String consumption_status;
        public String preorderdt;
        public String DURATION;
        public String assigndt;
        public String servicetype_name;
        public String workorder_status;
    }
}
