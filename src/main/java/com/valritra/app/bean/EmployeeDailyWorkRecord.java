/*
 * Holds the parsed response for one person's work records. The record categories are information
 * reports, dispatched work orders, punch-clock entries, inspection records, personal plans, work
 * records and kitchen records, plus several month lists of plain strings. The class has no
 * behavior: only public fields and nested types. Unlike EmployeeBean, nothing here implements
 * Serializable, so these objects cannot be passed as Serializable Intent extras.
 */
package com.valritra.app.bean;

import java.util.List;

public class EmployeeDailyWorkRecord {

    public String msg;
    public boolean result;
    public DataBean data;

    public static class DataBean {
        /**
         * This and the other List<String> month lists carry plain strings; this code fixes no
         * format for their elements.
         */
        public List<String> informationRecordListByMonth;
        public List<InformationListBean> informationList;
        public List<DispatchWorkOrderByUserIdBean> dispatchWorkOrderByUserId;
        public List<String> orderCountByMonth;
        public List<PunchClockListBean> punchClockList;
        public List<InspectionRecordBean> inspectionRecord;
        public List<PersonalPlanListBean> personalPlanList;
        public List<WorkRecordListBean> workRecordList;
        public List<String> recordByMonth;
        public List<String> preSendOrderCountByMonth;
        public List<String> taskRecordListByMonth;
        public List<String> kitchenMonthList;
        public List<KitchenRecordListBean> kitchenRecordList;
        /**
         * Elements are typed only as Object, so any reader must cast them; the same holds for
         * DRUGRECORDS.
         */
        public List<?> taskArrangementList;

        public static class InformationListBean {
            public String STATION_ADDRESS;
            public String information_id;
            public String positions;
            public String content;
            public String upload_time;
            public String uploaded;
            public String uploadedName;
            public String service_centre;
            public String elderly_name;
            /**
             * Files are held as path strings; this class builds no full URL from them.
             */
            public List<String> filePathList;
        }

        public static class DispatchWorkOrderByUserIdBean {
            /**
             * Every field is a String, including DURATION, so numeric or date use requires parsing
             * by the reader.
             */
            public String DURATION;
            public String assigndt;
            public String ACCOUNTID;
            public String content;
            public String user_name;
            public String serviceName;
            public String preorderdt;
            public String workorder_status;
            public String elderuser_name;
            public String svcAddress;
            public String sheetId;
            public String consumeId;
            public String WORKORDER_ID;
            public String sheetno;
            public String elderuser_id;
        }



        public static class KitchenRecordListBean {
            public String KITCHEN_ID;
            public String CONTENT;
            public String CREATE_TIME;
            public String POSITION;
            /**
             * DEL_FLAG is kept as a string, so comparisons need string equality, not a boolean
             * test.
             */
            public String DEL_FLAG;
            public String UP_USER_ID;
            public String UP_USER_NAME;
            public String SERVICE_USER_NAME;
            public String STATION_ID;
            public String STATION_NAME;
        }

        public static class PunchClockListBean {
            public String PUNCHCLOCK_ID;
            public String STATUS;
            public String CLOCK_TIME;
            public String address;
            public String stationName;
            /**
             * Both coordinates arrive in one string; splitting it is left to the reader.
             */
            public String longitude_latitude;
            public String PERSON;
            public String STATION_ID;
            public String TYPE;
            public String userName;
        }

        public static class InspectionRecordBean {
            public String STATION_ADDRESS;
            public String ROLE_NAME;
            public String CITYS;
            public String PATROL_TIME;
            public String ELDERUSER_NAME;
            public String ELDERUSER_ID;
            public String PATROL_USER_ID;
            public String PATROL_RECORD_ID;
            /**
             * grade is a String like the other fields, so ordering grades means parsing or string
             * comparison.
             */
            public String grade;
            public String PATROL_CONTENT;
            public String PATROL_USER_NAME;
            public List<?> DRUGRECORDS;
            public List<ENCLOSURESBean> ENCLOSURES;

            public static class ENCLOSURESBean {
                /**
                 * This is the only nested type with its own constructor. Because it declares a
                 * five-argument one, Java supplies no no-argument constructor, so any code that
                 * creates it must provide all five values.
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

        public static class PersonalPlanListBean {
            public String content_arrangement;
            public String picture_Path;
            /**
             * The plan's start, end, create and completion times are all strings; no date type or
             * format is enforced here.
             */
            public String end_time;
            public String create_time;
            public String video_path;
            public String arrangerName;
            public String start_time;
            public String executorName;
            public String task_arrangement_id;
            public String stationAddress;
            public String message_status;
            public String remarks;
            public String plan_type;
            public String task_status;
            public String service_centre;
            public String actual_completion_time;
            public String executor;
        }

        public static class WorkRecordListBean {
            public String gdbm;
            public String account;
            public String DURATION;
            public String workorder_status;
            public String sheetId;
            public String yhry;
            public String lrxm;
            public String recordId;
            public String endtime;
            public String startTime;
            public String svcAddress;
            public String WORKORDER_ID;
            public String PREORDERDT;
            public String sheetno;
            public String fwlr;
            /**
             * createDt and createdt are distinct fields because Java names are case-sensitive.
             * Which one holds a value depends on the incoming data.
             */
            public String createDt;
            public String createdt;
            public String ELDERUSER_ID;
            public String serviceName;
            public String EVALUATE;
        }
    }
}
