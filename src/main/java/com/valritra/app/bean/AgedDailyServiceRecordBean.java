/*
 * Holds an elder's daily service history behind a `result` flag: month lists, work order records
 * and inspection records with their attachments. Field names repeat the JSON keys verbatim,
 * including their mixed case.
 */
package com.valritra.app.bean;

import java.util.List;

public class AgedDailyServiceRecordBean {

    public DataBean data;
    public boolean result;

    public static class DataBean {
        /**
         * Month lists are plain strings; the wildcard lists beside them have no element class, so
         * Gson fills them with its own generic values.
         */
        public List<String> recordByMonth;
        public List<?> activityByMonth;
        public List<String> workOrderRecordByMonth;
        public List<WorkRecordListBean> workRecordList;
        public List<InspectionRecordBean> inspectionRecord;
        public List<?> activityList;
        public List<?> taskRecordListByMonth;
        public List<?> taskRecordList;

        public static class WorkRecordListBean {

            public String account;
            public String endtime;
            public String fwlr;
            public String lrxm;
            /**
             * createDt and createdt are two distinct keys, since Java and Gson both treat names
             * case-sensitively; each is filled only from its own spelling.
             */
            public String createDt;
            public String gdbm;
            public String yhry;
            public String PREORDERDT;
            public String createdt;
            public String sheetId;
            public String startTime;
            public String ELDERUSER_ID;
            public String WORKORDER_ID;
            public String svcAddress;
            public String EVALUATE;
            public String workorder_status;
            public String serviceName;
            public String sheetno;
            public String DURATION;
            public String recordId;
            public String tel;
        }

        public static class InspectionRecordBean {

            public String CITYS;
            public String ELDERUSER_ID;
            public String PATROL_TIME;
            public String PATROL_USER_NAME;
            public String grade;
            public String PATROL_CONTENT;
            public String ELDERUSER_NAME;
            public String PATROL_USER_ID;
            public String STATION_ADDRESS;
            public String PATROL_RECORD_ID;
            public String ROLE_NAME;
            /**
             * Drug records have no element class either, so their entries come back as generic
             * maps.
             */
            public List<?> DRUGRECORDS;
            public List<ENCLOSURESBean> ENCLOSURES;

            /**
             * Has only a five-argument constructor and no no-argument one, so Gson creates
             * instances without running any constructor and fills only the keys present.
             */
            public static class ENCLOSURESBean {

                public String ENCLOSURE_ID;
                public String ENCLOSURE_TYPE;
                public String PATROL_RECORD_ID;
                public String CREATE_TIME;
                public String ANNEX;

                /**
                 * All five parameters are Strings assigned in declaration order, so swapping two
                 * arguments still compiles but stores values in the wrong fields.
                 */
                public ENCLOSURESBean(String enclosure_id, String enclosure_type, String patrol_record_id, String create_time, String annex) {
                    ENCLOSURE_ID = enclosure_id;
                    ENCLOSURE_TYPE = enclosure_type;
                    PATROL_RECORD_ID = patrol_record_id;
                    CREATE_TIME = create_time;
                    ANNEX = annex;
                }
            }
        }
    }
}
