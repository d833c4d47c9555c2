/*
 * Holds a String code, a message and a list of work order rows. DataBean combines upper-case
 * patrol record fields with lower-case work order fields. Some appear in two spellings, such as
 * elderuser_name and ELDERUSER_NAME, and these are separate fields because Java names are case
 * sensitive. Every value, DURATION included, is a String.
 */
package com.dalmevex.pojo;

import java.util.List;

public class WorkOderBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String PATROL_CONTENT;
        public String PATROL_USER_NAME;
        public String PATROL_RECORD_ID;
        public String ROLE_NAME;
        public String PATROL_USER_ID;
        public String PATROL_TIME;

        public String WORKORDER_ID;
        public String ACCOUNTID;
        public String sheetno;
        public String account;
        public String fwlr;
        public String yhry;
        public String preorderdt;
        public String content;
        public String endtime;
        public String gdbm;
        public String lrxm;
        public String recordId;
        public String sheetId;
        public String createDt;
        public String consumeId;
        public String elderuser_name;
        public String svcAddress;
        public String startTime;
        public String assigndt;
        public String workorder_status;
        public String ELDERUSER_NAME;
        public String ELDERUSER_ID;
        public String user_name;
        public String DURATION;
    }
}
