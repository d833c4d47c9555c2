/*
 * Merges one employee's daily work data from an EmployeeDailyWorkRecord into a single list of
 * ComplexEmployeeRecord entries ordered by time. The public entry method runs one add method per
 * category. Each add method reads a list under workRecord.data, tags every entry with a
 * one-character recordType marker and copies one of the bean's time fields into publicTime.
 * listSortByTime can then append one empty entry per hour and sorts the whole list by publicTime.
 * The add methods share only the output list they append to, and each catches its own exceptions.
 */
package com.manager;

import com.dalmevex.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import com.valritra.app.bean.EmployeeDailyWorkRecord;

/**
 * Holds no instance state; every method is static and works only on the list and record it is
 * given.
 */
public class ComplexEmployeeDailyWorkRecordUtil {


    /**
     * One-character markers stored in ComplexEmployeeRecord.recordType so a consumer can tell
     * which source list each merged entry came from; EMPTY marks the hourly padding entries.
     */
    public static String FIELD_WORK_RECORD = "外";
    public static String HOSPITAL_WORK_RECORD = "住";
    public static String HOME_WORK_RECORD_UNDO = "单";
    public static String HOME_WORK_RECORD_STARTED = "完";
    public static String PERSONAL_WORK_PLAN = "计";
    public static String CHECK_IN = "卡";
    public static String PUBLIC_WORK_TASK = "任";
    public static String PUBLIC_ACTIVITY = "活";
    public static String EMPTY = "空";


    /**
     * choose 0 pads the hours left in the current day, choose 1 pads all 24 hours of the given
     * day, and any other value adds no padding; day is read only when choose is 1. Each call
     * builds and returns a new list.
     */
    public static List<ComplexEmployeeRecord> getComplexEmployeeDailyWorkRecordList(int choose, EmployeeDailyWorkRecord workRecord, int day) {
        List<ComplexEmployeeRecord> list = new ArrayList<>();
        // The order of these calls fixes the order before sorting, and the sort is stable, so
        // entries with equal times, or with times that fail to parse, keep this category order.
        addHomeWorkTask(list, workRecord);
        addHomeWorkRecord(list, workRecord);
        addHospitalRecord(list, workRecord);
        addWorkPlan(list, workRecord);
        addWorkTask(list, workRecord);
        addOutSideWorkRecord(list, workRecord);
        addCheckInRecord(list, workRecord);


        return listSortByTime(choose, day, list);
    }

    private static List<ComplexEmployeeRecord> listSortByTime(int choose, int day, List<ComplexEmployeeRecord> list) {


        // Only indices 0 to 3 are read, used as year, month, day and hour when the padding
        // timestamps are built.
        int[] currentDate = DateUtil.getCurrentHour();
        if (choose == 0) {
            // The current hour is the exclusive start, so at hour 20 the padding is 21:00, 22:00
            // and 23:00, and at hour 23 nothing is added.
            addEmptyRecord(currentDate, list, currentDate[3], currentDate[2]);
        } else if (choose == 1) {
            // Passing -1 as the start hour yields 24 entries, 00:00 through 23:00, on the given
            // day. The year and month still come from the current date.
            addEmptyRecord(currentDate, list, -1, day);
        }
        // Collections.sort is stable, so a real record and a padding entry at the same second keep
        // the real record first, because padding is appended last. Both times are parsed again on
        // every comparison, so a bad string prints its stack trace each time it is compared.
        Collections.sort(list, new Comparator<ComplexEmployeeRecord>() {
            @Override
            public int compare(ComplexEmployeeRecord o1, ComplexEmployeeRecord o2) {
                // Entries whose publicTime is missing or does not parse are placed first.
                Date d1 = parseTime(o1.publicTime);
                Date d2 = parseTime(o2.publicTime);
                if (d1 == null || d2 == null) {
                    // Trace: d1 null and d2 set gives -1, so o1 sorts first; both null gives 0, so
                    // the pair keeps its order; d1 set and d2 null gives 1.
                    return d1 == null ? (d2 == null ? 0 : -1) : 1;
                }
                // Both values parse to whole seconds, so entries within the same second compare
                // equal and fall back to insertion order.
                return d1.compareTo(d2);

            }
        });
        return list;
    }

    /**
     * Maps both a null string and a ParseException to null, so the comparator treats missing and
     * malformed times the same way.
     */
    private static Date parseTime(String publicTime) {
        if (publicTime == null) {
            return null;
        }
        try {
            // The publicTime of every entry, padding included, has to follow this pattern to parse.
            return DateUtil.stringToDate(publicTime, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            // The exception is only printed; the entry is then sorted like one with no time.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appends one EMPTY entry for each hour after hour up to 23, with publicTime in the same
     * pattern parseTime expects.
     */
    private static void addEmptyRecord(int[] currentDate, List<ComplexEmployeeRecord> list, int hour, int day) {

        // month and dayB are only 0/1 flags meaning a leading zero is needed; for example, month 3
        // becomes "03" and month 11 stays "11".
        int month = currentDate[1] < 10 ? 0 : 1;
        int dayB = day < 10 ? 0 : 1;
        String monthStr = month == 0 ? ("0" + currentDate[1]) : "" + currentDate[1];
        String dayStr = dayB == 0 ? ("0" + day) : "" + day;

        // i is incremented before use, so the first value is hour + 1 and the last is 23; for
        // example, hour 21 yields "22:00:00" and "23:00:00".
        for (int i = hour; i < 23; ) {
            i++;
            // Pads single-digit hours so the string matches HH; hour 9 becomes "09".
            String value = i < 10 ? ("0" + i) : i + "";
            String last = currentDate[0] + "-" + monthStr + "-" + dayStr + " " + value + ":00:00";
            // The three-argument constructor leaves publicEventId and publicCustomerName null for
            // padding entries.
            list.add(new ComplexEmployeeRecord(EMPTY, last, "空值"));
        }
    }


    /*
     * 添加外出记录数据
     */
    private static void addOutSideWorkRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord workRecord) {
        // The try wraps the whole loop, so any exception, such as a NullPointerException from a
        // null data or list, stops this category. Entries already appended stay, and the other
        // categories still run.
        try {
            for (int i = 0; i < workRecord.data.informationList.size(); i++) {
                EmployeeDailyWorkRecord.DataBean.InformationListBean bean = workRecord.data.informationList.get(i);
                // publicTime comes from upload_time and publicCustomerName from elderly_name.
                list.add(new ComplexEmployeeRecord(
                        bean.information_id,//事件ID
                        FIELD_WORK_RECORD,//记录类型
                        bean.upload_time,//上传时间
                        bean.content,//事件内容
                        bean.elderly_name,//老人姓名
                        bean.information_id,
                        bean.upload_time,
                        bean.elderly_name,
                        bean.uploaded,
                        bean.positions,
                        bean.uploadedName,
                        bean.service_centre,
                        bean.content,
                        bean.STATION_ADDRESS,
                        bean.filePathList
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 添加个人计划数据
     */
    private static void addWorkPlan(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord workRecord) {
        try {
            for (int i = 0; i < workRecord.data.personalPlanList.size(); i++) {
                EmployeeDailyWorkRecord.DataBean.PersonalPlanListBean bean = workRecord.data.personalPlanList.get(i);
                // publicTime comes from start_time; the customer name is an empty string rather
                // than null.
                list.add(new ComplexEmployeeRecord(
                        bean.task_arrangement_id,//事件ID
                        PERSONAL_WORK_PLAN,//记录类型
                        bean.start_time,//上传时间
                        bean.content_arrangement,//事件内容
                        "",//老人姓名
                        bean.start_time,
                        bean.task_status,
                        bean.plan_type,
                        bean.executorName,
                        bean.create_time,
                        bean.executor,
                        bean.end_time,
                        bean.content_arrangement,
                        bean.task_arrangement_id,
                        bean.service_centre,
                        bean.stationAddress,
                        bean.actual_completion_time,
                        bean.remarks,
                        "WorkPlan",
                        bean.arrangerName,
                        bean.picture_Path,
                        bean.video_path,
                        bean.message_status,
                        ""
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 添加驻院记录数据
     */
    private static void addHospitalRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord workRecord) {
        try {
            for (int i = 0; i < workRecord.data.inspectionRecord.size(); i++) {
                EmployeeDailyWorkRecord.DataBean.InspectionRecordBean bean = workRecord.data.inspectionRecord.get(i);
                // publicTime comes from PATROL_TIME; the bean's two lists are handed over by
                // reference to the entry.
                list.add(new ComplexEmployeeRecord(
                        bean.PATROL_RECORD_ID,//事件ID
                        HOSPITAL_WORK_RECORD,//记录类型
                        bean.PATROL_TIME,//上传时间
                        bean.PATROL_CONTENT,//事件内容
                        bean.ELDERUSER_NAME,//老人姓名
                        bean.PATROL_TIME,
                        bean.PATROL_RECORD_ID,
                        bean.ELDERUSER_ID,
                        bean.ELDERUSER_NAME,
                        bean.CITYS,
                        bean.PATROL_CONTENT,
                        bean.PATROL_USER_NAME,
                        bean.ROLE_NAME,
                        bean.PATROL_USER_ID,
                        bean.STATION_ADDRESS,
                        bean.ENCLOSURES,
                        bean.DRUGRECORDS,
                        bean.grade
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*
     * 添加居家工单数据
     */
    private static void addHomeWorkRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord workRecord) {
        try {
            for (int i = 0; i < workRecord.data.workRecordList.size(); i++) {
                EmployeeDailyWorkRecord.DataBean.WorkRecordListBean bean = workRecord.data.workRecordList.get(i);
                // The fallback is written back onto the caller's bean, so the passed workRecord
                // keeps the changed serviceName after this call.
                bean.serviceName = bean.serviceName == null ? bean.fwlr : bean.serviceName;
                // publicTime is createDt; the bean's separate createdt value is only copied into
                // its own field.
                list.add(new ComplexEmployeeRecord(
                        bean.WORKORDER_ID,//事件ID
                        HOME_WORK_RECORD_STARTED,//记录类型
                        bean.createDt,//上传时间
                        bean.serviceName,//事件内容
                        bean.lrxm,//老人姓名
                        bean.WORKORDER_ID,
                        bean.sheetno,
                        bean.ELDERUSER_ID,
                        bean.fwlr,
                        bean.lrxm,
                        bean.endtime,
                        bean.createDt,
                        bean.createdt,
                        bean.yhry,
                        bean.recordId,
                        bean.PREORDERDT,
                        bean.gdbm,
                        bean.sheetId,
                        bean.svcAddress,
                        bean.startTime,
                        bean.account,
                        bean.DURATION,
                        bean.workorder_status
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 添加居家任务数据
     */
    private static void addHomeWorkTask(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord workRecord) {
        try {
            for (int i = 0; i < workRecord.data.dispatchWorkOrderByUserId.size(); i++) {
                EmployeeDailyWorkRecord.DataBean.DispatchWorkOrderByUserIdBean bean = workRecord.data.dispatchWorkOrderByUserId.get(i);
                // As for work records, a null serviceName is replaced with content on the input
                // bean itself.
                bean.serviceName = bean.serviceName == null ? bean.content : bean.serviceName;
                // publicTime comes from preorderdt.
                list.add(new ComplexEmployeeRecord(
                        bean.WORKORDER_ID,//事件ID
                        HOME_WORK_RECORD_UNDO,//记录类型
                        bean.preorderdt,//上传时间
                        bean.serviceName,//事件内容
                        bean.elderuser_name,//老人姓名
                        bean.WORKORDER_ID,
                        bean.elderuser_name,
                        bean.sheetno,
                        bean.preorderdt,
                        bean.user_name,
                        bean.assigndt,
                        bean.content,
                        bean.consumeId,
                        bean.svcAddress,
                        bean.ACCOUNTID,
                        bean.sheetId,
                        bean.workorder_status,
                        bean.DURATION
                ));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void addWorkTask(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord workRecord) {
    }

    /*
     * 添加打卡记录数据
     */
    private static void addCheckInRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord workRecord) {
        try {
            for (int i = 0; i < workRecord.data.punchClockList.size(); i++) {
                EmployeeDailyWorkRecord.DataBean.PunchClockListBean bean = workRecord.data.punchClockList.get(i);
                // publicContent is the check-in address and publicCustomerName carries userName;
                // publicTime comes from CLOCK_TIME.
                list.add(new ComplexEmployeeRecord(
                        bean.PUNCHCLOCK_ID,//事件ID
                        CHECK_IN,//记录类型
                        bean.CLOCK_TIME,//上传时间
                        bean.address,//事件内容
                        bean.userName,//用户姓名
                        bean.STATUS,
                        bean.PERSON,
                        bean.address,
                        bean.longitude_latitude,
                        bean.PUNCHCLOCK_ID,
                        bean.stationName,
                        bean.CLOCK_TIME,
                        bean.userName,
                        bean.STATION_ID,
                        bean.TYPE
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static List<String> getComplexEmployeeDailyWorkRecordDayList(EmployeeDailyWorkRecord workRecord) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < workRecord.data.orderCountByMonth.size(); i++) {
        }
        return list;
    }
}
