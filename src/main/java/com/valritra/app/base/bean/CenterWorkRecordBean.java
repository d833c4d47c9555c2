/*
 * Holds a result flag, message and list of record rows whose fields match JSON keys by exact name,
 * some upper case and some lower case.
 */
package com.valritra.app.base.bean;

import java.util.List;

/**
 * 人员工作记录
 */
public class CenterWorkRecordBean {

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * Starts as an empty string, so a missing key yields "" rather than null; under Gson an
         * explicit JSON null still replaces it.
         */
        public String elderly_name = "";
        public String DEL_FLAG;
        public String CITYS;
        public String CREATE_TIME;
        public String PATROL_TIME;
        public String PATROL_CONTENT;
        public String PATROL_USER_ID;
        public String SERVICE_USER_NAME;
        public String PATROL_RECORD_ID;
        public String POSITION;
        public String ELDERUSER_ID;
        public String WORKORDER_ID;
        public String WORKRECORD_ID;
        public String ROLE_NAME;
        public String UP_USER_ID;
        public String PATROL_USER_NAME;
        public String UP_USER_NAME;
        public String STATION_NAME;
        public String STATION_ADDRESS;
        public String STATION_ID;
        /**
         * CONTENT and the lower-case content below are distinct Java fields, since names are
         * case-sensitive, and each reads only its own exactly spelled key.
         */
        public String CONTENT;
        public String ELDERUSER_NAME;

        public String recordId;
        public String uploaded;
        public String uploadedName;
        public String information_id;
        public String KITCHEN_ID;
        public String upload_time;
        public String assigndt;
        public String fwlr;
        public String content;
        public String positions;
        public String lrxm;
        public String gdbm;
        public String kssj;
        public String jssj;
        public String yhry;
        public String scsj;
        public String grade;
        public String serviceName;
        public String service_centre;
    }
}
