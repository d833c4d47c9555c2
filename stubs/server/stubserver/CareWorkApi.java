// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/**
 * The care worker's daily work I: clocking in (punchclocks), the actions on the work diary's
 * records (delete, deleting comments, plans done, tasks read), home-care visits on the work orders
 * (start, evidence in table recordMedia, finish), reschedule/cancel requests (workorderAppeals) and
 * the residential care log of a resident or a station (patrolrecords, elderContacts). Reading records, their
 * comments and likes, and the elder lookup behind a scanned code are DailyWorkApi's.
 */
public class CareWorkApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.on("appPush/punchPhraseList", CareWorkApi::phrases);
        s.on("api/punchClock/savePunchClock", CareWorkApi::checkIn);
        s.on("api/punchClock/deletePunchClock", (r, st) -> delete(st, "punchclocks", "PUNCHCLOCK_ID", r.get("punchClockId")));
        s.on("api/record/patrolInspectionRecordDelete", (r, st) -> delete(st, "patrolrecords", "PATROL_RECORD_ID", r.get("inspectionId")));
        s.on("api/informationRecord/deleteInformation", (r, st) -> delete(st, "informations", "information_id", r.get("informationId")));
        s.on("api/taskArrangement/taskDelete", CareWorkApi::deletePlan);
        s.on("api/kitchen/delKitchenRecord", (r, st) -> delete(st, "kitchens", "KITCHEN_ID", r.get("kitchenId")));
        s.on("api/commentary/deleteTopic", CareWorkApi::deleteTopic);
        s.on("api/commentary/deleteOneReplay", (r, st) -> st.remove("replays", "rid", r.get("replayId"))
                ? done("删除成功") : Api.fail("回复不存在"));
        s.on("api/taskArrangement/editTaskMessageStatus", CareWorkApi::readTask);
        s.on("api/taskArrangement/taskPlanComplete", CareWorkApi::finishPlan);
        s.on("appWorkrecord/saveJobLoggingByWorkOrder", CareWorkApi::startOrder);
        s.on("appWorkrecord/editJobLoggingByRecordId", CareWorkApi::finishOrder);
        s.on("appWorkorder/getAlreadyBoughtServiceByUserid.do", CareWorkApi::elderOrders);
        s.on("appWorkorder/getWorkRecordsInTheServiceById", (r, st) -> orderRecord(r, st, s.baseUrl()));
        s.on("appEnclosure/saveWorkEnclosure", CareWorkApi::upload);
        s.on("appWorkorder/editWorkOrder", CareWorkApi::appeal);
        s.on("api/record/patrolrecord/recordByMonth", CareWorkApi::patrolDays);
        s.on("api/record/patrolRecordList", CareWorkApi::patrolList);
        s.on("appElderuser/elder-contact/", CareWorkApi::contacts);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** Success in both envelopes: result/msg and code "200"/message. */
    static JsonObject done(String text) {
        JsonObject o = Api.ok(null);
        o.addProperty("msg", text);
        o.addProperty("code", "200");
        o.addProperty("message", text);
        return o;
    }

    static Object delete(Store store, String table, String key, String id) {
        return store.remove(table, key, id) ? done("删除成功") : Api.fail("记录不存在");
    }

    /** WORK_PLAN_DELETE taskArrangementId, userId: only one's own plan (he is its executor). */
    static Object deletePlan(Req r, Store store) {
        JsonObject p = store.find("plans", "task_arrangement_id", r.get("taskArrangementId"));
        if (p != null && !Api.is(p, "executor", r.get("userId"))) {
            return Api.fail("只能删除自己的计划");
        }
        return delete(store, "plans", "task_arrangement_id", r.get("taskArrangementId"));
    }

    /** CHECK_IN_SENTENCE: the mottos (table punchPhrases). */
    static Object phrases(Req r, Store store) {
        return Api.ok(store.table("punchPhrases"));
    }

    /** CHECK_IN [F] userId, stationId, type up/down, shiftType, address, longitudeLatitude: msg and data are the clock time. */
    static Object checkIn(Req r, Store store) {
        JsonObject user = store.find("users", "ID", r.get("userId"));
        if (user == null || r.get("address", null) == null) {
            return Api.fail("打卡信息不完整");
        }
        JsonObject station = store.find("stations", "STATION_ID", r.get("stationId"));
        JsonObject row = new JsonObject();
        row.addProperty("PERSON", str(user, "ID"));
        row.addProperty("userName", str(user, "NAME"));
        row.addProperty("CLOCK_TIME", now());
        row.addProperty("address", r.get("address"));
        row.addProperty("STATION_ID", r.get("stationId", ""));
        row.addProperty("stationName", station == null ? "" : str(station, "NAME"));
        row.addProperty("STATUS", "正常");
        row.addProperty("TYPE", r.get("type", "up"));
        row.addProperty("shiftType", r.get("shiftType", "1"));
        row.addProperty("longitude_latitude", r.get("longitudeLatitude", ""));
        store.add("punchclocks", "PUNCHCLOCK_ID", row);
        JsonObject o = Api.ok(str(row, "CLOCK_TIME"));
        o.addProperty("msg", str(row, "CLOCK_TIME"));
        return o;
    }

    /** A patrol record with the lower-case names of DailyWorkRecordBean. */
    static JsonObject patrolView(JsonObject p) {
        JsonObject v = new JsonObject();
        String[][] names = {{"patrol_record_id", "PATROL_RECORD_ID"}, {"patrol_time", "PATROL_TIME"},
                {"patrol_content", "PATROL_CONTENT"}, {"patrol_user_id", "PATROL_USER_ID"},
                {"patrol_user_name", "PATROL_USER_NAME"}, {"role_name", "ROLE_NAME"},
                {"elderuser_id", "ELDERUSER_ID"}, {"elderuser_name", "ELDERUSER_NAME"}, {"grade", "grade"}};
        for (String[] n : names) {
            v.addProperty(n[0], str(p, n[1]));
        }
        return v;
    }

    /** WORK_RECORD_ITEM_COMMENT_DELETE userId, tid: one's own comment and the replies to it. */
    static Object deleteTopic(Req r, Store store) {
        JsonObject t = store.find("topics", "tid", r.get("tid"));
        if (t == null || !str(t, "from_uid").equals(r.get("userId"))) {
            return Api.fail("只能删除自己的评论");
        }
        store.remove("topics", "tid", r.get("tid"));
        store.remove("replays", "torrid", r.get("tid"));
        return done("删除成功");
    }

    /** TASK_ARRANGEMENT_STATUS taskArrangementId: the work exchange is read. */
    static Object readTask(Req r, Store store) {
        JsonObject p = store.find("plans", "task_arrangement_id", r.get("taskArrangementId"));
        if (p == null) {
            return Api.fail("记录不存在");
        }
        p.addProperty("message_status", "read");
        return done("已查看");
    }

    /** WORK_PLAN_OPERATE taskArrangementId, userId, remarks: the plan is done (task_status "2"). */
    static Object finishPlan(Req r, Store store) {
        JsonObject p = store.find("plans", "task_arrangement_id", r.get("taskArrangementId"));
        if (p == null) {
            return Api.fail("计划不存在");
        }
        p.addProperty("task_status", "2");
        p.addProperty("actual_completion_time", now());
        p.addProperty("remarks", r.get("remarks", str(p, "remarks")));
        return done("计划已完成");
    }

    /** START_SERVICE accountId, sheetId: the order is in service (status 1) with a new service record. */
    static Object startOrder(Req r, Store store) {
        JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("sheetId"));
        if (o == null) {
            return Api.code(500, "工单不存在", null);
        }
        if (WorkOrderApi.started(o)) {
            return Api.code(500, "该工单已" + WorkOrderApi.statusText(o), null);
        }
        LocalDateTime start = LocalDateTime.now();
        int minutes = str(o, "DURATION").isEmpty() ? 0 : Integer.parseInt(str(o, "DURATION"));
        o.addProperty("workorder_status", 1);
        o.addProperty("startTime", start.format(TIME));
        o.addProperty("endtime", start.plusMinutes(minutes).format(TIME));
        o.addProperty("recordId", store.newId("R"));
        return done("开始服务");
    }

    /** FINISH_HOME_SERVICE recordId: the order's service ends (status 2). */
    static Object finishOrder(Req r, Store store) {
        JsonObject o = store.find("workorders", "recordId", r.get("recordId"));
        if (o == null || o.get("workorder_status").getAsInt() != 1) {
            return Api.code(500, "没有服务中的记录", null);
        }
        o.addProperty("workorder_status", 2);
        o.addProperty("endtime", now());
        return done("服务已结束");
    }

    /**
     * ALREADY_BOUGHT_SERVICES_LIST: one order by WORKORDER_ID, or an elder's (userId) orders of the
     * day preorderdt; fields of CustomerServiceBean, HomeOrderDetailBean and Service, status as
     * text, consumption_quality "已过期" for an order not started before its day ended.
     */
    static Object elderOrders(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        if (r.get("WORKORDER_ID", null) != null) {
            JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("WORKORDER_ID"));
            if (o != null) {
                rows.add(o);
            }
        } else {
            rows = Api.on(store.where("workorders", "ELDERUSER_ID", r.get("userId")), "preorderdt", r.get("preorderdt", ""));
        }
        JsonArray data = Api.array(rows, o -> {
            JsonObject v = o.deepCopy();
            v.addProperty("workorderId", str(o, "WORKORDER_ID"));
            v.addProperty("consumeId", str(o, "WORKORDER_ID"));
            v.addProperty("servicesId", str(o, "serviceName"));
            v.addProperty("SERVICES_ID", str(o, "serviceName"));
            v.addProperty("userId", str(o, "ELDERUSER_ID"));
            v.addProperty("ACCOUNTID", str(o, "USERID"));
            v.addProperty("workorder_status", WorkOrderApi.statusText(o));
            v.addProperty("remark", str(o, "remark"));
            boolean expired = !WorkOrderApi.started(o) && str(o, "preorderdt").compareTo(LocalDate.now().toString()) < 0;
            v.addProperty("consumption_quality", expired ? "已过期" : "");
            return v;
        });
        return Api.code(200, "success", data);
    }

    /**
     * HOME_RECORD_COMPLETED_DETAIL sheetId: the service record of a started order, and erCode, the
     * address of its record's QR picture under uploadFiles/erCode/.
     */
    static Object orderRecord(Req r, Store store, String baseUrl) {
        JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("sheetId"));
        JsonArray record = new JsonArray();
        if (o != null && WorkOrderApi.started(o)) {
            JsonObject v = new JsonObject();
            v.addProperty("recordId", str(o, "recordId"));
            v.addProperty("serviceName", str(o, "serviceName"));
            v.addProperty("preorderdt", str(o, "preorderdt"));
            v.addProperty("duration", str(o, "DURATION") + "分钟");
            v.addProperty("startTime", str(o, "startTime"));
            record.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("erCode", record.size() == 0 ? "" : baseUrl + "uploadFiles/erCode/" + str(o, "recordId") + ".png");
        d.add("record", record);
        return Api.code(200, "success", d);
    }

    /** HOME_RECORD_FILE [M] type 1 photos (enclosureFiles) or 4 text (annex), recordId, sheetId, lng, lat, address. */
    static Object upload(Req r, Store store) {
        if (r.get("recordId", null) == null) {
            return Api.fail("缺少服务记录");
        }
        List<String> annexes = new ArrayList<>();
        if ("4".equals(r.get("type"))) {
            annexes.add(r.get("annex", ""));
        } else {
            for (Req.Upload f : r.files.getOrDefault("enclosureFiles", new ArrayList<>())) {
                annexes.add(r.keep("uploadFiles/uploadImgs/" + store.newId("F") + "_" + f.filename(), f));
            }
        }
        if (annexes.isEmpty() || annexes.get(0).isEmpty()) {
            return Api.fail("请添加图片或文字描述");
        }
        for (String annex : annexes) {
            JsonObject row = new JsonObject();
            row.addProperty("RECORDID", r.get("recordId"));
            row.addProperty("SHEETID", r.get("sheetId", ""));
            row.addProperty("TYPE", Integer.parseInt(r.get("type", "1")));
            row.addProperty("enclosureId_type", "4".equals(r.get("type")) ? "文字" : "图片");
            row.addProperty("ANNEX", annex);
            row.addProperty("CREATEDT", now());
            row.addProperty("lng", r.get("lng", ""));
            row.addProperty("lat", r.get("lat", ""));
            row.addProperty("address", r.get("address", ""));
            store.add("recordMedia", "ENCLOSURE_ID", row);
        }
        return done("上传成功");
    }

    /** WORK_ORDER_APPEAL wordOrderId, workOrderType 1 reschedule / 2 cancel, userId, reason, appointmentTime. */
    static Object appeal(Req r, Store store) {
        JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("wordOrderId"));
        if (o == null) {
            return Api.fail("工单不存在");
        }
        if (r.get("reason", "").length() < 5 || ("1".equals(r.get("workOrderType")) && r.get("appointmentTime", null) == null)) {
            return Api.fail("申请信息不完整");
        }
        JsonObject row = new JsonObject();
        for (String k : new String[]{"wordOrderId", "workOrderType", "userId", "reason", "appointmentTime"}) {
            row.addProperty(k, r.get(k, ""));
        }
        row.addProperty("createTime", now());
        row.addProperty("status", "0");
        store.add("workorderAppeals", "appealId", row);
        return done("申请已提交，等待审核");
    }

    /** WORK_RECORD_HOSPITAL_MARK patrol_time (yyyy-MM), elderuser_id: the days with care records. */
    static Object patrolDays(Req r, Store store) {
        JsonObject o = Api.ok(Api.days(store.where("patrolrecords", "ELDERUSER_ID", r.get("elderuser_id")), "PATROL_TIME", r.get("patrol_time")));
        o.addProperty("code", 200);
        return o;
    }

    /**
     * DAILY_WORK_RECORD_LIST [Q] ELDERUSER_ID, PATROL_TIME (day), stationId (without an elder: the
     * records of the station's staff), currentPage, showCount (10 when none is sent). Each row carries
     * the store's upper-case fields and the lower-case names of patrolView.
     */
    static Object patrolList(Req r, Store store) {
        String elder = r.get("ELDERUSER_ID", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.table("patrolrecords")) {
            if (Api.is(p, "ELDERUSER_ID", elder) && str(p, "PATROL_TIME").startsWith(r.get("PATROL_TIME", ""))
                    && (!elder.isEmpty() || ManagerApi.inStation(store, str(p, "PATROL_USER_ID"), r.get("stationId")))) {
                JsonObject v = p.deepCopy();
                patrolView(p).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
                rows.add(v);
            }
        }
        return Api.ok(Api.array(Api.page(Api.newestFirst(rows, "PATROL_TIME"), r.getInt("currentPage", 1), r.getInt("showCount", 10))));
    }

    /** GET_CONTACTS appElderuser/elder-contact/{id}: the elder's emergency contacts (table elderContacts). */
    static Object contacts(Req r, Store store) {
        return Api.code(200, "success", store.where("elderContacts", "elder_user", r.rest));
    }

}
