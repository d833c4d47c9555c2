/*
 * Flat holder that gives every category of daily work entry one shared shape. The five public*
 * fields and recordType are what the merge and sort code reads for every entry. The other fields
 * are grouped by source category, and each constructor fills one group, leaving the others null or
 * at their defaults. Some field names appear in more than one group, so a consumer has to check
 * recordType before it reads a category field.
 */
package com.manager;

import java.util.List;
import com.valritra.app.bean.EmployeeDailyWorkRecord;

public class ComplexEmployeeRecord {
    /**
     * Set by every constructor except the three-argument one, where it stays null.
     */
    public String publicEventId;
    public String recordType;
    /**
     * The sort key; parsed with the pattern yyyy-MM-dd HH:mm:ss, and null or unparsable values
     * sort first.
     */
    public String publicTime;
    public String publicContent;
    /**
     * An empty string for personal plans and null for padding entries.
     */
    public String publicCustomerName;
    public String recordIntType;
    /**
     * Check-in fields, filled only by the 15-String constructor.
     */
    public String STATUS, PERSON, address, longitude_latitude, PUNCHCLOCK_ID, stationName, CLOCK_TIME, userName, STATION_ID, TYPE;
    /**
     * Home task fields. WORKORDER_ID, sheetno, svcAddress, sheetId, workorder_status and DURATION
     * are also written by the home work record constructor.
     */
    public String WORKORDER_ID, elderuser_name, sheetno, preorderdt, user_name, assigndt, content, consumeId, svcAddress, ACCOUNTID, sheetId, workorder_status, DURATION;
    /**
     * Home work record fields. ELDERUSER_ID is also written by the hospital constructor, so its
     * meaning depends on recordType.
     */
    public String ELDERUSER_ID, fwlr, lrxm, endtime, createDt, createdt, yhry, recordId, PREORDERDT, gdbm, startTime, account;
    /**
     * Plan fields. executorName defaults to one space and remarks and arrangerName to empty
     * strings, but these defaults hold only for entries not built by the plan constructor, which
     * overwrites them, possibly with null. service_centre is shared with outside-work entries.
     */
    public String start_time, task_status, plan_type, executorName = " ", create_time, executor, end_time, content_arrangement, task_arrangement_id,
            service_centre, stationAddress, actual_completion_time, remarks = "", arrangerName = "", picture_Path, video_path, message_status;
    /**
     * Hospital patrol fields, set only by the constructor taking the ENCLOSURES and DRUGRECORDS
     * lists.
     */
    public String PATROL_TIME, PATROL_RECORD_ID, ELDERUSER_NAME, CITYS, PATROL_CONTENT, PATROL_USER_NAME, ROLE_NAME, PATROL_USER_ID;
    /**
     * Outside-work fields; content, service_centre and STATION_ADDRESS are shared with other
     * categories.
     */
    public String information_id, upload_time, elderly_name, uploaded, positions, uploadedName;
    /**
     * Holds the list reference passed in, not a copy, so changes to the source bean's list show up
     * here.
     */
    public List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean> ENCLOSURES;
    public List<?> DRUGRECORDS;
    public List<String> filePathList;
    public String grade;
    /**
     * Written by both the hospital and the outside-work constructors.
     */
    public String STATION_ADDRESS;

    /**
     * Builds a padding entry: only recordType, publicTime and publicContent are set and every
     * other field keeps its default.
     */
    public ComplexEmployeeRecord(
            String recordType, String publicTime, String publicContent) {
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
    }

    /**
     * Home task entry. Its arity of 18 matches the hospital constructor, which Java tells apart
     * only by the List types of its 16th and 17th parameters.
     */
    public ComplexEmployeeRecord(
            String publicEventId,
            String recordType,
            String publicTime,
            String publicContent,
            String publicCustomerName,
            String WORKORDER_ID,
            String elderuser_name,
            String sheetno,
            String preorderdt,
            String user_name,
            String assigndt,
            String content,
            String consumeId,
            String svcAddress,
            String ACCOUNTID,
            String sheetId,
            String workorder_status,
            String DURATION
    ) {
        this.publicEventId = publicEventId;
        this.publicTime = publicTime;
        this.recordType = recordType;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;

        this.WORKORDER_ID = WORKORDER_ID;
        this.elderuser_name = elderuser_name;
        this.sheetno = sheetno;
        this.preorderdt = preorderdt;
        this.user_name = user_name;
        this.assigndt = assigndt;
        this.content = content;
        this.consumeId = consumeId;
        this.svcAddress = svcAddress;
        this.ACCOUNTID = ACCOUNTID;
        this.sheetId = sheetId;
        this.workorder_status = workorder_status;
        this.DURATION = DURATION;
    }

    /**
     * Home work record entry, the only constructor taking 23 Strings; argument order must match
     * exactly, since every parameter is a String and a swap would compile.
     */
    public ComplexEmployeeRecord(
            String publicEventId,
            String recordType,
            String publicTime,
            String publicContent,
            String publicCustomerName,
            String WORKORDER_ID,
            String sheetno,
            String ELDERUSER_ID,
            String fwlr,
            String lrxm,
            String endtime,
            String createDt,
            String createdt,
            String yhry,
            String recordId,
            String PREORDERDT,
            String gdbm,
            String sheetId,
            String svcAddress,
            String startTime,
            String account,
            String DURATION,
            String workorder_status
    ) {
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
        this.workorder_status = workorder_status;
    }

    /**
     * Check-in entry with 15 Strings. The outside-work constructor also takes 15 arguments but
     * ends in a List, so passing a bare null last would be ambiguous at compile time.
     */
    public ComplexEmployeeRecord(
            String publicEventId,
            String recordType,
            String publicTime,
            String publicContent,
            String publicCustomerName,
            String STATUS,
            String PERSON,
            String address,
            String longitude_latitude,
            String PUNCHCLOCK_ID,
            String stationName,
            String CLOCK_TIME,
            String userName,
            String STATION_ID,
            String TYPE
    ) {
        this.publicEventId = publicEventId;
        this.recordType = recordType;
        this.publicTime = publicTime;
        this.publicContent = publicContent;
        this.publicCustomerName = publicCustomerName;

        this.STATUS = STATUS;
        this.PERSON = PERSON;
        this.address = address;
        this.longitude_latitude = longitude_latitude;
        this.PUNCHCLOCK_ID = PUNCHCLOCK_ID;
        this.stationName = stationName;
        this.CLOCK_TIME = CLOCK_TIME;
        this.userName = userName;
        this.STATION_ID = STATION_ID;
        this.TYPE = TYPE;
    }

    /**
     * Personal plan entry taking 24 Strings; only the five shared fields and the plan group are
     * assigned.
     */
    public ComplexEmployeeRecord(String publicEventId,
                                 String recordType,
                                 String publicTime,
                                 String publicContent,
                                 String publicCustomerName,
                                 String start_time,
                                 String task_status,
                                 String plan_type,
                                 String executorName,
                                 String create_time,
                                 String executor,
                                 String end_time,
                                 String content_arrangement,
                                 String task_arrangement_id,
                                 String service_centre,
                                 String stationAddress,
                                 String actual_completion_time,
                                 String remarks,
                                 String category,
                                 String arrangerName,
                                 String picture_Path,
                                 String video_path,
                                 String message_status,
                                 String note
    ) {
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
        this.stationAddress = stationAddress;
        this.actual_completion_time = actual_completion_time;
        this.remarks = remarks;
        this.arrangerName = arrangerName;
        this.picture_Path = picture_Path;
        this.video_path = video_path;
        this.message_status = message_status;
    }

    /**
     * Hospital patrol entry; both lists are stored by reference.
     */
    public ComplexEmployeeRecord(
            String publicEventId,
            String recordType,
            String publicTime,
            String publicContent,
            String publicCustomerName,
            String PATROL_TIME,
            String PATROL_RECORD_ID,
            String ELDERUSER_ID,
            String ELDERUSER_NAME,
            String CITYS,
            String PATROL_CONTENT,
            String PATROL_USER_NAME,
            String ROLE_NAME,
            String PATROL_USER_ID,
            String STATION_ADDRESS,
            List<EmployeeDailyWorkRecord.DataBean.InspectionRecordBean.ENCLOSURESBean> ENCLOSURES,
            List<?> DRUGRECORDS,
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
     * Outside-work entry, selected over the check-in constructor by its final List<String>
     * parameter.
     */
    public ComplexEmployeeRecord(
            String publicEventId,
            String recordType,
            String publicTime,
            String publicContent,
            String publicCustomerName,
            String information_id,
            String upload_time,
            String elderly_name,
            String uploaded,
            String positions,
            String uploadedName,
            String service_centre,
            String content, String STATION_ADDRESS,
            List<String> filePathList
    ) {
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
        this.STATION_ADDRESS = STATION_ADDRESS;
        this.filePathList = filePathList;

    }

    public static class ENCLOSURESBean {
        public String PATROL_RECORD_ID;
        public String ANNEX;
        public String CREATE_TIME;
        public String ENCLOSURE_TYPE;
        public String ENCLOSURE_ID;
    }
}
