/*
 * One flat record type carries several kinds of staff activity, each built by its own constructor
 * from a different group of fields. Every constructor sets recordType, publicTime and
 * publicContent, and all but the three-argument one also set publicEventId and publicCustomerName.
 * Each then fills its own group. Fields of other groups keep their initial values: null, or the
 * defaults given in the declarations. Most constructors take only Strings and differ mainly in
 * count, so the argument count decides which overload runs and which fields get filled.
 */
package com.valritra.app.bean;

import java.util.List;

public class ComplexEmployeeRecord {


    /**
     * DURATION is set only by the 19- and 25-argument constructors and stays null otherwise.
     */
    public String DURATION;

    public String publicEventId;
    public String publicTime;
    public String recordType;
    public String publicContent;
    public String publicCustomerName;
    /**
     * The task fields from here to task_arrangement_id, plus picture_Path, video_path and
     * message_status, are filled only by the 24-argument constructor.
     */
    public String task_status;// 任务状态
    public String plan_type;// 任务类型
    /**
     * executorName starts as a single space, not null or empty, so every record not built by the
     * 24-argument constructor carries that space. The 24-argument constructor replaces it with
     * whatever it is passed, including null.
     */
    public String executorName = " ";// 执行人名字
    public String start_time;// 任务开始时间
    public String create_time;//任务创建时间
    public String executor;// 执行人id
    public String end_time;// 任务结束时间
    public String content_arrangement;// 任务内容
    public String actual_completion_time;//实际完成时间
    public String service_centre;//任务所属机构
    public String task_arrangement_id;//任务id
    /**
     * remarks and arrangerName likewise start empty and are replaced only by the 24-argument
     * constructor.
     */
    public String remarks = "";//备注
    public String arrangerName = "";//安排人姓名
    public String picture_Path;
    public String video_path;
    public String recordId;
    public String STATION_ID;
    public String account;
    public String STATUS;
    public String stationAddress;
    public String stationName;
    public String gdbm;
    public String sheetId;
    public String recordIntType;
    public String address;
    public String longitude_latitude;
    public String ELDERUSER_NAME;
    public String PATROL_TIME;
    public String working_status;
    public String workorder_status;
    public String upload_time;
    public String STATION_ADDRESS;
    public String lrxm;

    public String PATROL_USER_NAME;
    public String message_status;
    /**
     * Several values exist under two spellings: PREORDERDT and preorderdt, content and CONTENT,
     * stationName and STATION_NAME, stationAddress and STATION_ADDRESS. Each constructor writes
     * only one spelling of each pair, so a reader must pick the spelling the building constructor
     * fills. For example, the 19-argument constructor stores its PREORDERDT argument in
     * preorderdt, while the 25-argument one stores it in PREORDERDT.
     */
    public String PREORDERDT;
    public String preorderdt;
    public String CITYS;
    public String userName;
    public String CREATE_TIME;
    public String SERVICE_USER_NAME;
    public String ROLE_NAME;
    public String elderly_name;
    public String STATION_NAME;
    public String PATROL_CONTENT;
    public String content;
    public String ACCOUNTID;
    public String yhry;
    public String fwlr;
    public String svcAddress;
    public String endtime;
    public String startTime;
    public String EVALUATE;
    /**
     * The element type is EmployeeDailyWorkRecord's nested enclosure bean, not the ENCLOSURESBean
     * declared at the end of this class, so the two cannot be swapped.
     */
    public List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean> ENCLOSURES;
    public List<?> DRUGRECORDS;
    public String uploaded;
    public String PUNCHCLOCK_ID;
    public String CLOCK_TIME;
    public String ELDERUSER_ID;
    public String consumeId;
    public String WORKORDER_ID;
    public String assigndt;
    public String elderuser_name;
    public String sheetno;
    public String user_name;
    public String elderuser_id;
    public String PATROL_USER_ID;
    public String POSITION;
    public String information_id;
    public String DEL_FLAG;
    /**
     * Set only by the 15-argument constructor, which stores the caller's list reference as is.
     */
    public List<String> filePathList;
    public String grade;
    public String createDt;
    /**
     * createDt and createdt are separate fields, and the 25-argument constructor fills each from
     * its own argument.
     */
    public String createdt;
    public String PATROL_RECORD_ID;
    public String UP_USER_ID;
    public String UP_USER_NAME;
    public String PERSON;
    public String TYPE;
    public String KITCHEN_ID;
    public String CONTENT;
    public String positions;
    public String uploadedName;

    /**
     * The shortest constructor leaves publicEventId and publicCustomerName null and every other
     * field at its declared initial value.
     */
    public ComplexEmployeeRecord(String recordType, String publicTime, String publicContent) {
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
    }

    /**
     * Here publicEventId comes first and recordType second, unlike the three-argument form where
     * recordType leads; all are Strings, so a swap compiles silently. The elder id goes into
     * lower-case elderuser_id, and the PREORDERDT argument goes into lower-case preorderdt.
     */
    public ComplexEmployeeRecord(String publicEventId, String recordType, String publicTime, String
            publicContent, String publicCustomerName, String WORKORDER_ID, String elderuser_name, String sheetno, String PREORDERDT, String user_name, String assigndt, String content, String consumeId, String svcAddress, String ACCOUNTID,String sheetId,
                                 String workorder_status,String DURATION,String elderuser_id) {
        this.publicEventId = publicEventId;
        this.publicTime = publicTime;
        this.recordType = recordType;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;
        this.WORKORDER_ID = WORKORDER_ID;
        this.elderuser_name = elderuser_name;
        this.sheetno = sheetno;
        this.preorderdt = PREORDERDT;
        this.user_name = user_name;
        this.assigndt = assigndt;
        this.content = content;
        this.consumeId = consumeId;
        this.svcAddress = svcAddress;
        this.ACCOUNTID = ACCOUNTID;
        this.sheetId=sheetId;
        this.workorder_status=workorder_status;
        this.DURATION=DURATION;
        this.elderuser_id=elderuser_id;
    }

    /**
     * Shares WORKORDER_ID, sheetno, sheetId, svcAddress and DURATION with the 19-argument form. It
     * differs in storing the elder id in ELDERUSER_ID and the preorder time in upper-case
     * PREORDERDT. The camelCase parameters workorderStatus and evaluate land in workorder_status
     * and EVALUATE.
     */
    public ComplexEmployeeRecord(String publicEventId, String recordType, String publicTime, String
            publicContent, String publicCustomerName, String WORKORDER_ID, String sheetno, String ELDERUSER_ID, String fwlr, String lrxm, String endtime, String createDt, String createdt, String yhry, String recordId, String PREORDERDT, String gdbm, String sheetId, String svcAddress, String startTime, String account, String DURATION, String workorderStatus, String evaluate, String stationName) {
        this.publicEventId = publicEventId;
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;
        this.WORKORDER_ID = WORKORDER_ID;
        this.sheetno = sheetno;
        this.ELDERUSER_ID = ELDERUSER_ID;
        this.fwlr = fwlr;
        this.lrxm = lrxm;
        this.endtime = endtime;
        this.createDt = createDt;
        this.createdt = createdt;
        this.yhry = yhry;
        this.recordId = recordId;
        this.PREORDERDT = PREORDERDT;
        this.gdbm = gdbm;
        this.sheetId = sheetId;
        this.svcAddress = svcAddress;
        this.startTime = startTime;
        this.account = account;
        this.DURATION = DURATION;
        this.workorder_status = workorderStatus;
        this.EVALUATE = evaluate;
        this.stationName = stationName;
    }

    /**
     * Fifteen Strings; the constructor below takes sixteen, so one argument too many or too few
     * silently selects the other overload. The parameters punchclockId and clockTime land in
     * PUNCHCLOCK_ID and CLOCK_TIME.
     */
    public ComplexEmployeeRecord(String publicEventId, String recordType, String publicTime, String
            publicContent, String publicCustomerName, String STATUS, String PERSON, String address, String
            longitude_latitude, String punchclockId, String stationName, String clockTime, String userName, String STATION_ID, String TYPE) {
        this.publicEventId = publicEventId;
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;
        this.STATUS = STATUS;
        this.PERSON = PERSON;
        this.address = address;
        this.longitude_latitude = longitude_latitude;
        this.PUNCHCLOCK_ID = punchclockId;
        this.stationName = stationName;
        this.CLOCK_TIME = clockTime;
        this.userName = userName;
        this.STATION_ID = STATION_ID;
        this.TYPE = TYPE;
    }

    /**
     * Sixteen Strings; this form writes the upper-case CONTENT and STATION_NAME rather than
     * content and stationName, and shares STATION_ID with the 15-argument constructor above.
     */
    public ComplexEmployeeRecord(String publicEventId, String recordType, String publicTime, String
            publicContent, String publicCustomerName, String UP_USER_ID, String POSITION, String UP_USER_NAME, String SERVICE_USER_NAME, String DEL_FLAG, String CONTENT, String CREATE_TIME, String KITCHEN_ID, String STATION_ID, String STATION_NAME, String bmName) {
        this.publicEventId = publicEventId;
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;
        this.UP_USER_ID = UP_USER_ID;
        this.POSITION = POSITION;
        this.UP_USER_NAME = UP_USER_NAME;
        this.SERVICE_USER_NAME = SERVICE_USER_NAME;
        this.DEL_FLAG = DEL_FLAG;
        this.CONTENT = CONTENT;
        this.CREATE_TIME = CREATE_TIME;
        this.KITCHEN_ID = KITCHEN_ID;
        this.STATION_ID = STATION_ID;
        this.STATION_NAME = STATION_NAME;
    }

    /**
     * The snake_case parameters station_address and station_name go into stationAddress and
     * stationName. service_centre is the same field the 15-argument constructor with a list also
     * fills.
     */
    public ComplexEmployeeRecord(String publicEventId, String recordType, String publicTime, String
            publicContent, String publicCustomerName, String start_time, String task_status, String
                                         plan_type, String executorName, String create_time, String executor, String
                                         end_time, String content_arrangement, String task_arrangement_id, String
                                         service_centre, String station_address, String actual_completion_time, String remarks, String station_name, String arrangerName, String picture_Path, String video_path, String message_status,
                                 String remarksText) {
        this.publicEventId = publicEventId;
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;
        this.start_time = start_time;
        this.task_status = task_status;
        this.plan_type = plan_type;
        this.executorName = executorName;
        this.create_time = create_time;
        this.executor = executor;
        this.end_time = end_time;
        this.content_arrangement = content_arrangement;
        this.task_arrangement_id = task_arrangement_id;
        this.service_centre = service_centre;
        this.stationAddress = station_address;
        this.stationName = station_name;
        this.actual_completion_time = actual_completion_time;
        this.remarks = remarks;
        this.arrangerName = arrangerName;
        this.picture_Path = picture_Path;
        this.video_path = video_path;
        this.message_status = message_status;
    }

    /**
     * The two lists are kept as the references the caller passes, so later changes to those lists
     * show through this record. ELDERUSER_ID is the same field the 25-argument constructor fills.
     */
    public ComplexEmployeeRecord(String publicEventId, String recordType, String publicTime, String
            publicContent, String publicCustomerName, String PATROL_TIME, String PATROL_RECORD_ID, String
                                         ELDERUSER_ID, String ELDERUSER_NAME, String CITYS, String PATROL_CONTENT,
                                 String PATROL_USER_NAME, String ROLE_NAME, String PATROL_USER_ID, String
                                         STATION_ADDRESS, List<EmployeeDailyWorkRecord.DataBean
            .InspectionRecordBean.ENCLOSURESBean> ENCLOSURES, List<?> DRUGRECORDS,
                                 String grade) {
        this.publicEventId = publicEventId;
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;
        this.PATROL_TIME = PATROL_TIME;
        this.PATROL_RECORD_ID = PATROL_RECORD_ID;
        this.ELDERUSER_ID = ELDERUSER_ID;
        this.ELDERUSER_NAME = ELDERUSER_NAME;
        this.CITYS = CITYS;
        this.PATROL_CONTENT = PATROL_CONTENT;
        this.PATROL_USER_NAME = PATROL_USER_NAME;
        this.ROLE_NAME = ROLE_NAME;
        this.PATROL_USER_ID = PATROL_USER_ID;
        this.STATION_ADDRESS = STATION_ADDRESS;
        this.ENCLOSURES = ENCLOSURES;
        this.DRUGRECORDS = DRUGRECORDS;
        this.grade = grade;
    }

    /**
     * Here the station_address argument goes into upper-case STATION_ADDRESS, whereas the
     * 24-argument constructor puts its station_address into stationAddress.
     */
    public ComplexEmployeeRecord(String publicEventId, String recordType, String publicTime, String
            publicContent, String publicCustomerName, String information_id, String upload_time, String elderly_name, String uploaded, String positions, String uploadedName, String service_centre, String content, String station_address, List<String> filePathList) {
        this.publicEventId = publicEventId;
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;
        this.information_id = information_id;
        this.upload_time = upload_time;
        this.elderly_name = elderly_name;
        this.uploaded = uploaded;
        this.positions = positions;
        this.uploadedName = uploadedName;
        this.service_centre = service_centre;
        this.content = content;
        this.STATION_ADDRESS = station_address;
        this.filePathList = filePathList;
    }

    public static class ENCLOSURESBean {

        public String ENCLOSURE_ID;
        public String PATROL_RECORD_ID;
        public String ENCLOSURE_TYPE;
        public String ANNEX;
        public String CREATE_TIME;

    }
}
