// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The calendars: a worker's day and month (EmployeeDailyWorkRecord) and an elder's care record
 * (AgedDailyServiceRecordBean), gathered from the work orders and the other record tables.
 */
public class DailyRecordApi {

    /** Day list, month list, table, whose (user field), when (time field). */
    static final String[][] KINDS = {
            {"inspectionRecord", "recordByMonth", "patrolrecords", "PATROL_USER_ID", "PATROL_TIME"},
            {"personalPlanList", "taskRecordListByMonth", "plans", "executor", "start_time"},
            {"informationList", "informationRecordListByMonth", "informations", "uploaded", "upload_time"},
            {"kitchenRecordList", "kitchenMonthList", "kitchens", "UP_USER_ID", "CREATE_TIME"},
            {"punchClockList", null, "punchclocks", "PERSON", "CLOCK_TIME"}};

    static void register(StubServer s) {
        s.on("api/dailyRecord/getRecordDaysByMonth", DailyRecordApi::daysByMonth);
        s.on("api/dailyRecord/getRecordByDay", DailyRecordApi::byDay);
        s.on("api/dailyRecord/getElderPolymerization", DailyRecordApi::elderRecord);
    }

    /** GET_RECORD_DAYS_BY_MONTH [F] queryMonth (yyyy-MM), userId. */
    static Object daysByMonth(Req r, Store store) {
        String month = r.get("queryMonth", null);
        if (month == null || r.get("userId", null) == null) {
            return Api.fail("缺少参数");
        }
        return Api.ok(workerData(store, r.get("userId"), null, month));
    }

    /** GET_RECORDS_BY_DAY [Q] queryDays (yyyy-MM-dd), userId. */
    static Object byDay(Req r, Store store) {
        String day = r.get("queryDays", null);
        if (day == null || day.length() < 10 || r.get("userId", null) == null) {
            return Api.fail("缺少参数");
        }
        return Api.ok(workerData(store, r.get("userId"), day, day.substring(0, 7)));
    }

    /** The worker's records of one day (none when day is null) and the marked days of the month. */
    static JsonObject workerData(Store store, String userId, String day, String month) {
        List<JsonObject> todo = new ArrayList<>();
        List<JsonObject> started = new ArrayList<>();
        for (JsonObject o : store.where("workorders", "USERID", userId)) {
            (WorkOrderApi.started(o) ? started : todo).add(o);
        }
        JsonObject d = new JsonObject();
        d.add("dispatchWorkOrderByUserId", Api.array(Api.on(todo, "preorderdt", day), WorkOrderApi::asTask));
        d.add("workRecordList", Api.array(Api.on(started, "startTime", day), WorkOrderApi::asRecord));
        d.add("preSendOrderCountByMonth", Api.days(todo, "preorderdt", month));
        d.add("orderCountByMonth", Api.days(started, "startTime", month));
        for (String[] k : KINDS) {
            List<JsonObject> rows = store.where(k[2], k[3], userId);
            d.add(k[0], Api.array(Api.on(rows, k[4], day)));
            if (k[1] != null) {
                d.add(k[1], Api.days(rows, k[4], month));
            }
        }
        d.add("taskArrangementList", new JsonArray());
        return d;
    }

    /** AGED_DAILY_SERVICE_RECORD [F] elderId, queryMonth, queryDays: the elder's services and visits. */
    static Object elderRecord(Req r, Store store) {
        String elderId = r.get("elderId", null);
        String day = r.get("queryDays", null);
        String month = r.get("queryMonth", day == null ? null : day.substring(0, 7));
        if (elderId == null || month == null) {
            return Api.fail("缺少参数");
        }
        List<JsonObject> started = new ArrayList<>();
        for (JsonObject o : store.where("workorders", "ELDERUSER_ID", elderId)) {
            if (WorkOrderApi.started(o)) {
                started.add(o);
            }
        }
        List<JsonObject> visits = store.where("patrolrecords", "ELDERUSER_ID", elderId);
        JsonObject d = new JsonObject();
        d.add("workRecordList", Api.array(Api.on(started, "startTime", day), WorkOrderApi::asRecord));
        d.add("workOrderRecordByMonth", Api.days(started, "startTime", month));
        d.add("inspectionRecord", Api.array(Api.on(visits, "PATROL_TIME", day)));
        d.add("recordByMonth", Api.days(visits, "PATROL_TIME", month));
        for (String empty : new String[]{"activityByMonth", "activityList", "taskRecordListByMonth", "taskRecordList"}) {
            d.add(empty, new JsonArray());
        }
        return Api.ok(d);
    }
}
