/*
 * Plain public-field holders for the daily service and care record response: a result flag plus a
 * DataBean of inspection records, work order records and per-month lists. No logic lives here;
 * callers read the fields directly and must allow for null lists.
 */
package com.eldevan.model;

import java.util.List;

/*

 * 功    能： 日常服务    料理记录
 */
public class AgedDailyServiceRecordBean {



    public boolean result;
    public DataBean data;



    public static class DataBean {

        public List<InspectionRecordBean> inspectionRecord;
        /**
         * Wildcard lists carry elements with no modelled structure, so callers can only count them
         * or pass them on.
         */
        public List<?> activityByMonth;
        public List<?> taskRecordListByMonth;
        public List<?> activityList;
        public List<?> taskRecordList;
        public List<WorkRecordListBean> workRecordList;
        /**
         * Month-based lists hold plain strings rather than record objects.
         */
        public List<String> recordByMonth;
        public List<String> workOrderRecordByMonth;

        public static class WorkRecordListBean {

            public String gdbm;
            public String fwlr;
            public String yhry;
            public String WORKORDER_ID;
            public String DURATION;
            public String ELDERUSER_ID;
            public String PREORDERDT;
            public String serviceName;
            public String recordId;
            public String startTime;
            public String endtime;
            public String svcAddress;
            public String sheetId;
            public String sheetno;
            public String workorder_status;

            /**
             * createdt and createDt are separate fields, because Java names are case-sensitive; a
             * name-matched mapping fills whichever one matches the key in the data.
             */
            public String createdt;
            public String createDt;
            public String account;
            public String lrxm;

        }

        public static class InspectionRecordBean {

            public String ROLE_NAME;
            public String ELDERUSER_ID;
            public String PATROL_CONTENT;
            public String ELDERUSER_NAME;
            public String STATION_ADDRESS;
            public String grade;

            public String PATROL_TIME;
            public String PATROL_RECORD_ID;
            public String PATROL_USER_ID;
            public String PATROL_USER_NAME;

            public String CITYS;
            /**
             * Drug records are typed only as a wildcard list, like the month activity lists above.
             */
            public List<?> DRUGRECORDS;
            public List<ENCLOSURESBean> ENCLOSURES;

            public static class ENCLOSURESBean {

                /**
                 * This is the only constructor, so Java code that builds an attachment must supply
                 * all five values.
                 */
                public ENCLOSURESBean(String ENCLOSURE_ID, String ENCLOSURE_TYPE, String PATROL_RECORD_ID, String CREATE_TIME, String ANNEX) {
                    this.ENCLOSURE_ID = ENCLOSURE_ID;
                    this.ENCLOSURE_TYPE = ENCLOSURE_TYPE;
                    this.PATROL_RECORD_ID = PATROL_RECORD_ID;
                    this.CREATE_TIME = CREATE_TIME;
                    this.ANNEX = ANNEX;
                }

                public String ENCLOSURE_ID;
                public String ENCLOSURE_TYPE;
                public String PATROL_RECORD_ID;
                public String CREATE_TIME;
                public String ANNEX;
            }
        }
    }



}
