/*
 * Holds a work-record list response: message and code strings plus a list of records. Every record
 * value is a string; createdt and createDt are separate fields that differ only in case.
 */
package com.valritra.app.bean;

import java.util.List;

public class HomeWorkRecordBean {

    public String message;
    public String code;
    public List<DataBean> data;

    public static class DataBean {

        public String workorder_status;
        public String DURATION;
        public String createdt;
        public String lrxm;
        public String account;
        public String endtime;
        public String fwlr;
        public String recordId;
        public String WORKORDER_ID;
        public String ELDERUSER_ID;
        public String createDt;
        public String PREORDERDT;
        public String yhry;
        public String svcAddress;
        public String gdbm;
        public String startTime;
        public String sheetno;
        public String sheetId;
        public String serviceName;
    }

}
