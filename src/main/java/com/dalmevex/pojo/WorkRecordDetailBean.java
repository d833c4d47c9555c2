/*
 * Holds a code, a message and a list of service records whose keys are the ones Service.fromJson
 * reads, such as SERVICES_ID, WORKORDER_ID, DURATION and the two pairs of start and end times.
 * Every value here is a String, while Service turns DURATION into an int and the times into Date.
 */
package com.dalmevex.pojo;

import java.util.List;

public class WorkRecordDetailBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String enddate;
        public String ACCOUNTID;
        public String consumption_status;
        public String accomplish_starttime;
        public String assigndt;
        public String ercode;
        public String preorderdt;
        public String DURATION;
        public String buydate;
        public String content;
        public String sheetno;
        public String servicetype_name;
        public String consumeId;
        public String workorder_status;
        public String elderuser_name;
        public String services_endtime;
        public String WORKORDER_ID;
        public String userId;
        public String services_starttime;
        public String consumption_quality;
        public String SERVICES_ID;
        public String user_name;
    }
}
