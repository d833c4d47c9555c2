/*
 * Merges the separate lists inside an EmployeeDailyWorkRecord into one time-ordered list of
 * ComplexEmployeeRecord items. The entry method runs the adders in a fixed order, and they all
 * append to the same list. The adders walk a list under data and wrap each entry with a
 * one-character category marker and that entry's time text. listSortByTime may then append hourly
 * placeholder records marked EMPTY and sorts everything by parsing those time strings. Each adder
 * catches its own exceptions, so a missing data object or list leaves that category out without
 * stopping the rest.
 */
package com.valritra.app.utils;

import android.text.TextUtils;

import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.bean.EmployeeDailyWorkRecord;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/*
* 将多种多样的工作记录组合一下
* */
public class ComplexEmployeeDailyWorkRecordUtil {

    /**
     * These strings are the category markers handed to each record; EMPTY marks the hourly
     * placeholders built in addEmptyRecord.
     */
    public static String HOME_WORK_RECORD_STARTED = "完";       //已开始的居家工作记录
    public static String HOME_WORK_RECORD_UNDO = "单";      //未开始的居家工作记录
    public static String PUBLIC_WORK_TASK = "任";           //公用工作任务
    public static String HOSPITAL_WORK_RECORD = "住";       //住家护理工作记录
    public static String PERSONAL_WORK_PLAN = "计";         //个人工作计划
    public static String PUBLIC_ACTIVITY = "活";            //公用活动
    public static String FIELD_WORK_RECORD = "外";          //外场工作记录
    public static String CHECK_IN = "卡";                   //打卡
    public static String KITCHEN_RECORD = "厨";             //厨房记录
    public static String EMPTY = "空";

    /*
    * 已经开始的居家工作记录，未开始的居家工作记录，公用任务记录，个人住家护理任务记录，外场护理任务工作记录，打卡
    * */
    public static List<ComplexEmployeeRecord> getComplexEmployeeDailyWorkRecordList(int type, EmployeeDailyWorkRecord employeeDailyWorkRecord, int day, String month){
        // Each category is appended in this order, then hourly fillers are added, then everything
        // is sorted by time. Type 0 adds fillers for the rest of today, type 1 adds fillers for
        // the whole of the given day of month ("yyyy-MM"), and any other type adds none.
        List<ComplexEmployeeRecord> list = new ArrayList<>();
        // A failure part way through one list keeps the entries already appended from it, and the
        // later adders still run.
        addHomeWorkTask(list, employeeDailyWorkRecord);
        addHomeWorkRecord(list, employeeDailyWorkRecord);
        addHospitalRecord(list, employeeDailyWorkRecord);
        addWorkPlan(list, employeeDailyWorkRecord);
        addWorkTask(list, employeeDailyWorkRecord);
        addOutSideWorkRecord(list, employeeDailyWorkRecord);
        addCheckInRecord(list, employeeDailyWorkRecord);
        addKitchenRecord(list, employeeDailyWorkRecord);
        return listSortByTime(type, day, month, list);
    }

    private static List<ComplexEmployeeRecord> listSortByTime(int type, int day, String month, List<ComplexEmployeeRecord> list) {

        // The array is read as year at index 0, month at 1, day at 2 and hour at 3, matching the
        // indices used here and in addEmptyRecord.
        int[] curDate = DateUtil.getCurrentHour();
        if(type == 0){
            // Passing the current hour makes placeholders start at the next full hour: at hour 14
            // they cover 15:00 through 23:00, nine records.
            int currentHour = curDate[3];
            int currentDay = curDate[2];
            addEmptyRecord(curDate, list, currentHour, currentDay);

        }else if(type == 1){
            // The given day is combined with the given year and month.
            int[] selectedMonth = {Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(5, 7))};
            // An hour of -1 makes the loop produce all 24 placeholders, 00:00 through 23:00.
            addEmptyRecord(selectedMonth, list, -1, day);
        }
        // Collections.sort is stable, so records that compare equal keep their appended order. A
        // placeholder at 10:00:00 therefore follows any real record whose time is exactly that
        // hour, because placeholders are appended last.
        Collections.sort(list, new Comparator<ComplexEmployeeRecord>() {
            @Override
            public int compare(ComplexEmployeeRecord o1, ComplexEmployeeRecord o2) {

                //按发布时间先后比较
                if(o1==null && o2==null){
                    return 0;
                }
                // Null records sort before all non-null ones.
                if(o1 == null){
                    return -1;
                }
                if(o2 == null){
                    return 1;
                }
                // Identical strings, including two null times, count as equal without any parsing.
                if(TextUtils.equals(o1.publicTime, o2.publicTime)) {
                    return 0;
                }
                // Parsing uses "yyyy-MM-dd HH:mm:ss", so every time string in the list needs
                // that shape. On a parse failure the error is logged and records with a missing
                // or unparsable time are placed first.
                Date d1 = parsePublicTime(o1.publicTime);
                Date d2 = parsePublicTime(o2.publicTime);
                if(d1 == null || d2 == null){
                    return d1 == null ? (d2 == null ? 0 : -1) : 1;
                }
                return d1.compareTo(d2);
            }
        });

        return list;
    }

    /**
     * A null time returns null with nothing logged; only ParseException is caught, so other
     * runtime errors from the parse reach the sort.
     */
    private static Date parsePublicTime(String publicTime) {
        if(publicTime == null){
            return null;
        }
        try{
            return DateUtil.stringToDate(publicTime, "yyyy-MM-dd HH:mm:ss");
        }catch (ParseException e){
            e.printStackTrace();
            LogUtils.e("工作记录", "工作记录排序异常：" + e.getMessage());
        }
        return null;
    }

    /**
     * Adds one placeholder per full hour after currentHour up to 23:00, dated from yearToDay[0],
     * yearToDay[1] and currentDay. Month and day are zero-padded so the text matches the
     * "yyyy-MM-dd HH:mm:ss" pattern used by the sort; month 7 and day 5 become "07" and "05". A
     * currentHour of 23 or more adds nothing.
     */
    private static void addEmptyRecord(int[] yearToDay, List<ComplexEmployeeRecord> list, int currentHour, int currentDay) {
        String month = "";
        if(yearToDay[1]<10){
            month = "0"+yearToDay[1];
        }else{
            month = yearToDay[1]+"";
        }

        String day = currentDay+"";
        if(currentDay < 10){
            day = "0"+currentDay;
        }

        // 每个整点补一条空记录，i 在循环体内自增
        for(int i = currentHour; i<23; ){
            String hour = "";
            // Incrementing before formatting is why the first hour written is currentHour + 1 and
            // the last is 23.
            ++i;
            if(i<10){
                hour = "0"+i;
            }else{
                hour = i+"";
            }
            String publicTime = yearToDay[0]+"-"+month+"-"+day + " " + hour + ":00:00";
            list.add(new ComplexEmployeeRecord(EMPTY, publicTime, "空值"));
        }
    }

    private static void addOutSideWorkRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord mEmployeeDailyWorkRecord) {

        try{
            for(int i = 0; i<mEmployeeDailyWorkRecord.data.informationList.size(); i++){
                EmployeeDailyWorkRecord.DataBean.InformationListBean outSideWorkRecord = mEmployeeDailyWorkRecord.data.informationList.get(i);
                // upload_time goes in the slot right after the marker, where the other adders pass
                // each entry's own time.
                list.add(new ComplexEmployeeRecord(outSideWorkRecord.information_id, FIELD_WORK_RECORD, outSideWorkRecord.upload_time, outSideWorkRecord.content, outSideWorkRecord.elderly_name,
                        outSideWorkRecord.information_id,  outSideWorkRecord.upload_time,  outSideWorkRecord.elderly_name,outSideWorkRecord.uploaded,
                        outSideWorkRecord.positions, outSideWorkRecord.uploadedName, outSideWorkRecord.service_centre, outSideWorkRecord.content, outSideWorkRecord.STATION_ADDRESS,


                        outSideWorkRecord.filePathList));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void addWorkPlan(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord mEmployeeDailyWorkRecord) {

        try{
            for(int i = 0; i<mEmployeeDailyWorkRecord.data.personalPlanList.size(); i++){
                EmployeeDailyWorkRecord.DataBean.PersonalPlanListBean employeeWorkPlan = mEmployeeDailyWorkRecord.data
                        .personalPlanList.get(i);
                // start_time fills the time slot; "WorkPlan" and the empty strings are the same
                // for every plan.
                list.add(new ComplexEmployeeRecord(employeeWorkPlan.task_arrangement_id, PERSONAL_WORK_PLAN,
                        employeeWorkPlan.start_time, employeeWorkPlan.content_arrangement, "",
                        employeeWorkPlan.start_time, employeeWorkPlan.task_status, employeeWorkPlan.plan_type, employeeWorkPlan.executorName, employeeWorkPlan.create_time, employeeWorkPlan.executor, employeeWorkPlan.end_time, employeeWorkPlan.content_arrangement, employeeWorkPlan.task_arrangement_id, employeeWorkPlan.service_centre, employeeWorkPlan.stationAddress, employeeWorkPlan.actual_completion_time,
                        employeeWorkPlan.remarks, "WorkPlan", employeeWorkPlan.arrangerName, employeeWorkPlan.picture_Path, employeeWorkPlan.video_path, employeeWorkPlan.message_status, ""));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void addWorkTask(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord mEmployeeDailyWorkRecord) {
    }

    private static void addHospitalRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord mEmployeeDailyWorkRecord) {
        try{
            for(int i = 0; i<mEmployeeDailyWorkRecord.data.inspectionRecord.size(); i++){
                EmployeeDailyWorkRecord.DataBean.InspectionRecordBean hospitalWorkRecord = mEmployeeDailyWorkRecord.data
                        .inspectionRecord.get(i);
                // PATROL_TIME fills the time slot after the marker.
                list.add(new ComplexEmployeeRecord(hospitalWorkRecord.PATROL_RECORD_ID, HOSPITAL_WORK_RECORD,
                        hospitalWorkRecord.PATROL_TIME, hospitalWorkRecord.PATROL_CONTENT,
                        hospitalWorkRecord.ELDERUSER_NAME,  hospitalWorkRecord.PATROL_TIME, hospitalWorkRecord.PATROL_RECORD_ID, hospitalWorkRecord.ELDERUSER_ID,hospitalWorkRecord.ELDERUSER_NAME, hospitalWorkRecord.CITYS, hospitalWorkRecord.PATROL_CONTENT, hospitalWorkRecord.PATROL_USER_NAME, hospitalWorkRecord.ROLE_NAME, hospitalWorkRecord.PATROL_USER_ID, hospitalWorkRecord.STATION_ADDRESS,


                        hospitalWorkRecord.ENCLOSURES, hospitalWorkRecord.DRUGRECORDS, hospitalWorkRecord.grade));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void addHomeWorkRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord mEmployeeDailyWorkRecord) {
        try{
            for(int i = 0; i<mEmployeeDailyWorkRecord.data.workRecordList.size(); i++){
                EmployeeDailyWorkRecord.DataBean.WorkRecordListBean homeWorkRecord = mEmployeeDailyWorkRecord.data
                        .workRecordList.get(i);
                // The fallback writes fwlr into the source bean itself, so the incoming object is
                // changed and the record below receives the filled name.
                if(homeWorkRecord.serviceName == null){
                    homeWorkRecord.serviceName = homeWorkRecord.fwlr;
                }

                // The time slot takes startTime when it is non-empty, else createDt, so a record
                // with no start time is placed by its creation time.
                String publicTime = homeWorkRecord.createDt;
                if(!TextUtils.isEmpty(homeWorkRecord.startTime)){
                    publicTime = homeWorkRecord.startTime;
                }
                list.add(new ComplexEmployeeRecord(homeWorkRecord.WORKORDER_ID, HOME_WORK_RECORD_STARTED,
                        publicTime, homeWorkRecord.serviceName,
                        homeWorkRecord.lrxm, homeWorkRecord.WORKORDER_ID, homeWorkRecord.sheetno, homeWorkRecord.ELDERUSER_ID, homeWorkRecord.fwlr, homeWorkRecord.lrxm, homeWorkRecord.endtime, homeWorkRecord.createDt, homeWorkRecord.createdt, homeWorkRecord.yhry, homeWorkRecord.recordId, homeWorkRecord.PREORDERDT, homeWorkRecord.gdbm, homeWorkRecord.sheetId, homeWorkRecord.svcAddress, homeWorkRecord.startTime, homeWorkRecord.account, homeWorkRecord.DURATION, homeWorkRecord.workorder_status, homeWorkRecord.EVALUATE, null));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void addHomeWorkTask(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord mEmployeeDailyWorkRecord) {
        try{
            for(int i = 0; i<mEmployeeDailyWorkRecord.data.dispatchWorkOrderByUserId.size(); i++){
                EmployeeDailyWorkRecord.DataBean.DispatchWorkOrderByUserIdBean homeWorkTask = mEmployeeDailyWorkRecord.data
                        .dispatchWorkOrderByUserId.get(i);
                // Same in-place fallback as the started records, but from content; the time slot
                // here is preorderdt.
                if(homeWorkTask.serviceName == null){
                    homeWorkTask.serviceName = homeWorkTask.content;
                }
                list.add(new ComplexEmployeeRecord(homeWorkTask.WORKORDER_ID, HOME_WORK_RECORD_UNDO,
                        homeWorkTask.preorderdt, homeWorkTask.serviceName,
                        homeWorkTask.elderuser_name,  homeWorkTask.WORKORDER_ID, homeWorkTask.elderuser_name, homeWorkTask.sheetno, homeWorkTask.preorderdt, homeWorkTask.user_name, homeWorkTask.assigndt, homeWorkTask.content, homeWorkTask.consumeId, homeWorkTask.svcAddress, homeWorkTask.ACCOUNTID, homeWorkTask.sheetId, homeWorkTask.workorder_status, homeWorkTask.DURATION, homeWorkTask.elderuser_id));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void addCheckInRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord mEmployeeDailyWorkRecord) {

        try{
            for(int i = 0; i<mEmployeeDailyWorkRecord.data.punchClockList.size(); i++){
                EmployeeDailyWorkRecord.DataBean.PunchClockListBean checkInRecord = mEmployeeDailyWorkRecord.data.punchClockList.get(i);
                // CLOCK_TIME fills the time slot, and the address goes where the other adders pass
                // their content text.
                list.add(new ComplexEmployeeRecord(checkInRecord.PUNCHCLOCK_ID, CHECK_IN, checkInRecord.CLOCK_TIME, checkInRecord.address,
                        checkInRecord.userName, checkInRecord.STATUS, checkInRecord.PERSON, checkInRecord.address, checkInRecord.longitude_latitude, checkInRecord.PUNCHCLOCK_ID, checkInRecord.stationName, checkInRecord.CLOCK_TIME, checkInRecord.userName, checkInRecord.STATION_ID,


                        checkInRecord.TYPE));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void addKitchenRecord(List<ComplexEmployeeRecord> list, EmployeeDailyWorkRecord mEmployeeDailyWorkRecord) {
        try{
            for(int i = 0; i<mEmployeeDailyWorkRecord.data.kitchenRecordList.size(); i++){
                EmployeeDailyWorkRecord.DataBean.KitchenRecordListBean kitchenRecord = mEmployeeDailyWorkRecord.data.kitchenRecordList.get(i);
                // CREATE_TIME fills the time slot; the final argument is a fixed label on every
                // kitchen entry.
                list.add(new ComplexEmployeeRecord(kitchenRecord.KITCHEN_ID, KITCHEN_RECORD, kitchenRecord.CREATE_TIME, kitchenRecord.CONTENT,
                        kitchenRecord.SERVICE_USER_NAME, kitchenRecord.UP_USER_ID, kitchenRecord.POSITION, kitchenRecord.UP_USER_NAME, kitchenRecord.SERVICE_USER_NAME, kitchenRecord.DEL_FLAG, kitchenRecord.CONTENT, kitchenRecord.CREATE_TIME, kitchenRecord.KITCHEN_ID, kitchenRecord.STATION_ID, kitchenRecord.STATION_NAME, "厨房记录"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static List<String> getComplexEmployeeDailyWorkRecordDayList(EmployeeDailyWorkRecord mEmployeeDailyWorkRecord){
        List<String> list = new ArrayList<>();
        for(int i = 0; i<mEmployeeDailyWorkRecord.data.orderCountByMonth.size(); i++){

        }
        return list;
    }
}
