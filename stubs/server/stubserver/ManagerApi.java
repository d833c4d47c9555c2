// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

/**
 * Station and manager functions: dispatching and changing work orders, staff reviews and shift
 * schedules, stock in and out, a station's dashboard and its record, expense and recharge lists,
 * CCTV, training files, reimbursements, adding and editing stations, subsidy projects, station
 * and join applications (seed-manager.json). The project list and customers and the outdoor
 * record upload are served by DailyWorkApi on the same tables (subsidies, subsidyElders, informations).
 */
public class ManagerApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Shift types as the schedule screen sends them (TYPE_ID) and shows them (TYPE_NAME). */
    static final Map<String, String> SHIFTS = new LinkedHashMap<>();

    static {
        String[][] pairs = {{"white", "白"}, {"morning", "早"}, {"morning1", "早1"}, {"morning2", "早2"},
                {"night", "晚"}, {"night1", "晚1"}, {"night2", "晚2"}, {"travel", "行"}, {"travel1", "行1"},
                {"travel2", "行2"}, {"rest", "休"}, {"leave", "假"}};
        for (String[] p : pairs) {
            SHIFTS.put(p[0], p[1]);
        }
    }

    static void register(StubServer s) {
        s.on("appWorkorder/getHealthcareList", ManagerApi::stationWorkers);
        s.on("appWorkorder/dispatchWorderOrder", ManagerApi::dispatchOrder);
        s.on("appWorkorder/editWorkOrderService", ManagerApi::changeOrderService);
        s.on("appWorkorder/editWorkOrderFailure", ManagerApi::voidOrder);
        s.on("api/services/getSubsidyServiceItem", ManagerApi::serviceItems);
        s.on("api/examine/saveExamine", ManagerApi::addReview);
        s.on("api/scheduling/getUserSchedulingMonth", ManagerApi::scheduleMonth);
        s.on("api/scheduling/editUserScheduling", ManagerApi::editSchedule);
        s.on("api/stock/getStockList", ManagerApi::stockList);
        s.on("api/stock/saveStockRecord", ManagerApi::stockRecord);
        s.on("api/tinymce/getTinymceInfo", ManagerApi::tinymce);
        s.on("api/tinymce/getTinymceUserList", ManagerApi::trainingFiles);
        s.on("api/station/getStationData", ManagerApi::stationData);
        s.on("api/station/saveStation", ManagerApi::addStation);
        s.on("api/station/editStation", ManagerApi::editStation);
        s.on("api/stationJoin/getJoinUserList", ManagerApi::joinUsers);
        s.on("appWorkrecord/getStationHomeList", ManagerApi::stationHomeRecords);
        s.on("api/kitchen/getKitchenRecordList", ManagerApi::stationKitchenRecords);
        s.on("api/informationRecord/getStationInformationList", ManagerApi::stationOutdoorRecords);
        s.on("appConsumption/getSubsidyConsumpitionList", ManagerApi::expenses);
        s.on("appRecharge/getSubsidyElderRecharge", ManagerApi::recharges);
        s.on("api/monitor/getMonitorListByStationId", ManagerApi::monitors);
        s.on("api/monitor/getAccessToken", ManagerApi::monitorToken);
        s.on("api/reimbursement/getReimbursementByUser", ManagerApi::reimbursements);
        s.on("api/reimbursement/getReimbursementInfo", ManagerApi::reimbursement);
        s.on("api/reimbursement/auditingReimbursement", ManagerApi::auditReimbursement);
        s.on("api/subsidy/getSubsidyElderuserCount", ManagerApi::projectCustomerCount);
        s.on("api/subsidy/getSubsidyAllElderuser", ManagerApi::projectAllCustomers);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static JsonObject page(Req r, List<JsonObject> rows) {
        return Api.ok(Api.page(rows, r.getInt("currentPage", 1), 10));
    }

    /** Rows of a table whose key equals the value, or all rows when the value is empty. */
    static List<JsonObject> whereOrAll(Store store, String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (Api.is(row, key, value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static boolean inStation(Store store, String userId, String stationId) {
        JsonObject u = store.find("users", "ID", userId);
        return stationId == null || stationId.isEmpty() || (u != null && stationId.equals(str(u, "STATION_ID")));
    }

    // ---- work orders ----

    /** GET_WORKER_LIST [F] stationId: the station's care staff (CenterWorkerListBean). */
    static Object stationWorkers(Req r, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject u : store.where("users", "USERTYPE", "nurse")) {
            if (Api.is(u, "STATION_ID", r.get("stationId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("USER_ID", str(u, "ID"));
                for (String k : new String[]{"NAME", "PHONE", "STATION_ID", "RIGHTS", "ROLE_NAME", "FACEPIC"}) {
                    o.addProperty(k, str(u, k));
                }
                o.addProperty("YLZiDuan1", str(u, "FACEPIC"));
                out.add(o);
            }
        }
        return Api.ok(out);
    }

    /** ORDER_OPERATE [F] WORKORDER_ID, ACCOUNTID, accountName, PREORDERDT, modify_time, reason: (re)assigns the order. */
    static Object dispatchOrder(Req r, Store store) {
        JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("WORKORDER_ID"));
        JsonObject worker = store.find("users", "ID", r.get("ACCOUNTID"));
        if (o == null || worker == null) {
            return Api.fail("工单或医护人员不存在");
        }
        if (WorkOrderApi.started(o) && o.get("workorder_status").getAsInt() != 3) {
            return Api.fail("工单已开始服务，不能派单");
        }
        o.addProperty("USERID", str(worker, "ID"));
        o.addProperty("user_name", r.get("accountName", str(worker, "NAME")));
        o.addProperty("preorderdt", r.get("PREORDERDT", str(o, "preorderdt")));
        o.addProperty("assigndt", now());
        o.addProperty("reason", r.get("reason", ""));
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "派单成功");
        return answer;
    }

    /** CHANGE_ORDER_CONTENT_TYPE [F] workorderId, serviceId, reason: the order takes the new service item. */
    static Object changeOrderService(Req r, Store store) {
        JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("workorderId"));
        JsonObject item = store.find("subsidyServiceItems", "SERVICES_ID", r.get("serviceId"));
        if (o == null || item == null) {
            return Api.fail("工单或服务项不存在");
        }
        if (WorkOrderApi.started(o)) {
            return Api.fail("服务已开始，不能修改服务项");
        }
        JsonObject type = store.find("serviceTypes", "SERVICETYPE_ID", str(item, "TYPEID"));
        o.addProperty("serviceName", str(item, "serviceName"));
        o.addProperty("content", str(item, "CONTENT"));
        o.addProperty("servicetype_name", type == null ? "" : str(type, "NAME"));
        o.addProperty("reason", r.get("reason", ""));
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "服务项修改成功");
        return answer;
    }

    /** ORDER_DELETE [F] WORKORDER_ID, workOrderType, reason: voids an order that has not started. */
    static Object voidOrder(Req r, Store store) {
        JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("WORKORDER_ID"));
        if (o == null || WorkOrderApi.started(o)) {
            return Api.fail("只能作废未开始的工单");
        }
        store.remove("workorders", "WORKORDER_ID", str(o, "WORKORDER_ID"));
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "工单已作废");
        return answer;
    }

    /**
     * PROJECT_CONTENT [J GET] subsidyId: the project's service items, as serviceItemMap (type name
     * to items) for the order change and as typeIdList with serviceItemList for the content list.
     */
    static Object serviceItems(Req r, Store store) {
        List<JsonObject> items = store.where("subsidyServiceItems", "SUBSIDY_ID", r.get("subsidyId"));
        if (items.isEmpty()) {
            return Api.fail("该项目暂无服务内容");
        }
        JsonObject map = new JsonObject();
        JsonArray types = new JsonArray();
        for (JsonObject item : items) {
            JsonObject type = store.find("serviceTypes", "SERVICETYPE_ID", str(item, "TYPEID"));
            String name = type == null ? "其他" : str(type, "NAME");
            if (!map.has(name)) {
                map.add(name, new JsonArray());
                if (type != null) {
                    types.add(type);
                }
            }
            map.getAsJsonArray(name).add(item);
        }
        JsonObject d = new JsonObject();
        d.add("serviceItemMap", map);
        d.add("typeIdList", types);
        d.add("serviceItemList", Api.array(items));
        return Api.ok(d);
    }

    // ---- staff ----

    /** WORK_REVIEW_RECORD_ADD [M] recordStation*, recordUser*, upUser*, content, upTime: kept in table examines. */
    static Object addReview(Req r, Store store) {
        if (r.get("content", "").trim().isEmpty() || r.get("recordUserId", null) == null) {
            return Api.fail("请填写审查内容");
        }
        JsonObject row = new JsonObject();
        for (String k : new String[]{"recordStationId", "recordStationName", "recordUserId", "recordUserName",
                "upUserId", "upUserName", "content", "upTime"}) {
            row.addProperty(k, r.get(k, ""));
        }
        row.addProperty("createTime", now());
        store.add("examines", "examineId", row);
        return Api.ok(row);
    }

    /** GET_WORKER_SCHEDULE [F] schedulingMonth (yyyy-MM), userId: ScheduleListBean. */
    static Object scheduleMonth(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.where("schedulings", "USER_ID", r.get("userId"))) {
            if (str(s, "SCHEDULING_TIME").startsWith(r.get("schedulingMonth", "-"))) {
                rows.add(s);
            }
        }
        return Api.ok(rows);
    }

    /** SAVE_SCHEDULE [F] SCHEDULING_ID, TYPE_ID, USER_ID: changes one day's shift. */
    static Object editSchedule(Req r, Store store) {
        JsonObject s = store.find("schedulings", "SCHEDULING_ID", r.get("SCHEDULING_ID"));
        String name = SHIFTS.get(r.get("TYPE_ID", ""));
        if (s == null || name == null || !str(s, "USER_ID").equals(r.get("USER_ID"))) {
            return Api.fail("排班记录不存在");
        }
        s.addProperty("TYPE_ID", r.get("TYPE_ID"));
        s.addProperty("TYPE_NAME", name);
        return Api.ok(s);
    }

    // ---- stock ----

    /** CENTER_STOCK_LIST [Q] stationId: CenterStockListBean. */
    static Object stockList(Req r, Store store) {
        return Api.ok(store.where("stocks", "STATION_ID", r.get("stationId")));
    }

    /** CENTER_STOCK_EDIT [ok POST] typeId in|out, num, totalPrice, productId, stationId, time, remark, userId. */
    static Object stockRecord(Req r, Store store) {
        JsonObject stock = null;
        for (JsonObject s : store.where("stocks", "PRODUCT_ID", r.get("productId"))) {
            if (Api.is(s, "STATION_ID", r.get("stationId"))) {
                stock = s;
            }
        }
        int num = r.getInt("num", 0);
        if (stock == null || num <= 0) {
            return Api.fail("商品或数量有误");
        }
        int left = stock.get("END_NUM").getAsInt();
        boolean in = "in".equals(r.get("typeId"));
        if (!in && num > left) {
            return Api.fail("库存不足，当前剩余" + left);
        }
        stock.addProperty("END_NUM", in ? left + num : left - num);
        JsonObject row = new JsonObject();
        for (String k : new String[]{"typeId", "typeName", "num", "totalPrice", "productId", "productName",
                "stationId", "time", "remark", "userId"}) {
            row.addProperty(k, r.get(k, ""));
        }
        store.add("stockRecords", "recordId", row);
        return Api.ok(row);
    }

    // ---- stations ----

    /** GET_TRIANING_FILE_DETAIL [Q] tinymceId: LearningItemBean (data.content). */
    static Object tinymce(Req r, Store store) {
        JsonObject t = store.find("tinymces", "TINYMCE_ID", r.get("tinymceId"));
        return t == null ? Api.fail("文件不存在") : Api.ok(t);
    }

    /** GET_TRIANING_FILE_LIST [F] userId: the training files, with when this user studied each. */
    static Object trainingFiles(Req r, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.where("tinymces", "TYPE", "training")) {
            JsonObject o = t.deepCopy();
            o.remove("content");
            String studied = "";
            for (JsonObject s : store.where("tinymceStudies", "TINYMCE_ID", str(t, "TINYMCE_ID"))) {
                if (str(s, "USER_ID").equals(r.get("userId"))) {
                    studied = str(s, "CREATE_TIME");
                }
            }
            o.addProperty("USER_TINYMCE_CREATE_TIME", studied);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", list.size());
        d.add("tinymceList", list);
        return Api.ok(d);
    }

    /** GET_CENTER_DATA [Q] stationId: CenterDataBean, counted from the station's rows. */
    static Object stationData(Req r, Store store) {
        String id = r.get("stationId", "");
        if (store.find("stations", "STATION_ID", id) == null) {
            return Api.fail("服务中心不存在");
        }
        String today = LocalDate.now().toString();
        JsonObject d = new JsonObject();
        int staff = 0;
        for (JsonObject u : store.where("users", "STATION_ID", id)) {
            staff += "nurse".equals(str(u, "USERTYPE")) ? 1 : 0;
        }
        d.addProperty("userCount", String.valueOf(staff));
        int punched = 0;
        for (JsonObject p : store.where("punchclocks", "STATION_ID", id)) {
            punched += str(p, "CLOCK_TIME").startsWith(today) ? 1 : 0;
        }
        d.addProperty("punchClockCount", String.valueOf(punched));
        d.addProperty("homeCount", homeRecords(store, id).size());
        d.addProperty("patrolCount", byStaff(store, "patrolrecords", "PATROL_USER_ID", id).size());
        d.addProperty("informationCount", store.where("informations", "service_centre", id).size());
        List<JsonObject> recharges = store.where("recharges", "STATION_ID", id);
        d.addProperty("rechargeCount", recharges.size());
        d.addProperty("rechargefeeTotal", sum(recharges, "RECHARGEFEE"));
        List<JsonObject> consumptions = store.where("consumptions", "STATION_ID", id);
        d.addProperty("consumptionCount", consumptions.size());
        d.addProperty("collect", sum(consumptions, "price"));
        d.addProperty("monitorCount", String.valueOf(store.where("monitors", "STATION_ID", id).size()));
        List<JsonObject> elders = store.where("elders", "STATION_ID", id);
        JsonObject e = new JsonObject();
        int stay = 0;
        for (JsonObject el : elders) {
            stay += "入住老人".equals(str(el, "CATEGORY")) ? 1 : 0;
        }
        e.addProperty("total", elders.size());
        e.addProperty("buildElder", elders.size());
        e.addProperty("lurkingElder", elders.size());
        e.addProperty("stayElder", stay);
        e.addProperty("realTimeStayElder", stay);
        e.addProperty("serviceElder", elders.size() - stay);
        d.add("countElders", e);
        return Api.ok(d);
    }

    static double sum(List<JsonObject> rows, String key) {
        double total = 0;
        for (JsonObject row : rows) {
            total += Double.parseDouble(str(row, key).isEmpty() ? "0" : str(row, key));
        }
        return Math.round(total * 100) / 100.0;
    }

    /** Rows of a table written by the station's staff (the user field holds a user ID). */
    static List<JsonObject> byStaff(Store store, String table, String userKey, String stationId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (inStation(store, str(row, userKey), stationId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static List<JsonObject> homeRecords(Store store, String stationId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("workorders", "STATION_ID", stationId)) {
            if (WorkOrderApi.started(o)) {
                rows.add(o);
            }
        }
        return Api.newestFirst(rows, "startTime");
    }

    /** CENTER_ADD [M] STATION_ADDRESS (the name), FUNCTIONARY, TELEPHONE, YLZIDUAN2 (the address), ... */
    static Object addStation(Req r, Store store) {
        JsonObject s = new JsonObject();
        String refused = fillStation(r, s);
        if (refused != null) {
            return Api.fail(refused);
        }
        s.addProperty("KEEP_ON_RECORD", "Y");
        s.addProperty("CJSHIJIAN", now());
        // A new station stands under the station of the user who adds it.
        s.addProperty("PARENT_ID", r.user == null ? "" : str(r.user, "STATION_ID"));
        store.add("stations", "STATION_ID", s);
        JsonObject answer = Api.ok(s);
        answer.addProperty("msg", "站点新增成功");
        return answer;
    }

    /** CENTER_EDIT [M] STATION_ID and the fields of CENTER_ADD. */
    static Object editStation(Req r, Store store) {
        JsonObject s = store.find("stations", "STATION_ID", r.get("STATION_ID"));
        if (s == null) {
            return Api.fail("站点不存在");
        }
        String refused = fillStation(r, s);
        if (refused != null) {
            return Api.fail(refused);
        }
        s.addProperty("GXSHIJIAN", now());
        JsonObject answer = Api.ok(s);
        answer.addProperty("msg", "站点修改成功");
        return answer;
    }

    static String fillStation(Req r, JsonObject s) {
        if (r.get("STATION_ADDRESS", "").isEmpty() || r.get("YLZIDUAN2", "").isEmpty()) {
            return "请填写站点名称和地址";
        }
        for (String k : new String[]{"STATION_ADDRESS", "FUNCTIONARY", "TELEPHONE", "YLZIDUAN2", "FLOORAGE", "NATURE", "REMARK"}) {
            s.addProperty(k, r.get(k, ""));
        }
        s.addProperty("NAME", r.get("STATION_ADDRESS"));
        s.addProperty("lat", Double.parseDouble(r.get("lat", "0")));
        s.addProperty("lng", Double.parseDouble(r.get("lng", "0")));
        if (r.files.containsKey("filePicture")) {
            Req.Upload picture = r.files.get("filePicture").get(0);
            s.addProperty("station_picture", r.keep("uploadFiles/station/" + picture.filename(), picture));
        }
        return null;
    }

    /** STATION_JOIN_USER_LIST [Q] stationId, status 0|1|2, currentPage: {code 200, msg, data}. */
    static Object joinUsers(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : store.where("stationJoinUsers", "station_id", r.get("stationId"))) {
            if (Api.is(j, "status", r.get("status"))) {
                rows.add(j);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", Api.array(Api.page(Api.newestFirst(rows, "create_time"), r.getInt("currentPage", 1), 10)));
        return o;
    }

    // ---- a station's record lists (CenterWorkRecordBean) ----

    /** GET_CENTER_HOME_RECORD [Q] stationId, currentPage: the started home-service orders. */
    static Object stationHomeRecords(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : homeRecords(store, r.get("stationId"))) {
            JsonObject v = WorkOrderApi.asRecord(o);
            v.addProperty("kssj", str(o, "startTime"));
            v.addProperty("jssj", str(o, "endtime"));
            v.addProperty("scsj", str(o, "preorderdt"));
            rows.add(v);
        }
        return page(r, rows);
    }

    /** KITCHEN_RECORD_LIST [Q] stationId, currentPage. */
    static Object stationKitchenRecords(Req r, Store store) {
        return page(r, Api.newestFirst(whereOrAll(store, "kitchens", "STATION_ID", r.get("stationId")), "CREATE_TIME"));
    }

    /** GET_CENTER_OUTDOOR_RECORD [Q] stationId, currentPage: outdoor records (table informations). */
    static Object stationOutdoorRecords(Req r, Store store) {
        return page(r, Api.newestFirst(whereOrAll(store, "informations", "service_centre", r.get("stationId")), "upload_time"));
    }


    // ---- money: a station's or a project's expenses and recharges ----

    /** Rows of a station (stationId) or of a project (subsidyId). */
    static List<JsonObject> scope(Req r, Store store, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (Api.is(row, "STATION_ID", r.get("stationId")) && Api.is(row, "SUBSIDY_ID", r.get("subsidyId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** GET_CENTER_EXPENSE / PROJECT_EXPENSE: PREORDERDT_start/end, elderuser_name, currentPage. */
    static Object expenses(Req r, Store store) {
        List<JsonObject> all = scope(r, store, "consumptions");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all) {
            String day = str(c, "buydate");
            if (Api.like(c, "name", r.get("elderuser_name")) && day.compareTo(r.get("PREORDERDT_start", "")) >= 0
                    && day.compareTo(r.get("PREORDERDT_end", "9999") + " 99") <= 0) {
                rows.add(c);
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("collect", sum(all, "price"));
        totals.addProperty("retreat", 0);
        JsonObject d = new JsonObject();
        d.add("userConsumption", totals);
        d.add("consumptionList", Api.array(Api.page(Api.newestFirst(rows, "buydate"), r.getInt("currentPage", 1), 10)));
        return Api.ok(d);
    }

    /** GET_CENTER_RECHARGE / PROJECT_RECHARGE: RECHARGEDT_start/end, elderUserName, currentPage. */
    static Object recharges(Req r, Store store) {
        List<JsonObject> all = scope(r, store, "recharges");
        List<JsonObject> rows = new ArrayList<>();
        double recharge = 0;
        double refund = 0;
        for (JsonObject c : all) {
            double fee = Double.parseDouble(str(c, "RECHARGEFEE"));
            if ("2".equals(str(c, "PAYSTYLE"))) {
                refund += fee;
            } else {
                recharge += fee;
            }
            String day = str(c, "RECHARGEDT");
            if (Api.like(c, "elder_user", r.get("elderUserName")) && day.compareTo(r.get("RECHARGEDT_start", "")) >= 0
                    && day.compareTo(r.get("RECHARGEDT_end", "9999") + " 99") <= 0) {
                rows.add(c);
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("recharge", recharge);
        totals.addProperty("refund", refund);
        JsonObject d = new JsonObject();
        d.add("subsidyRechargeMap", totals);
        d.add("subsidyRechargeList", Api.array(Api.page(Api.newestFirst(rows, "RECHARGEDT"), r.getInt("currentPage", 1), 10)));
        return Api.ok(d);
    }

    // ---- CCTV ----

    /** GET_CENTER_MONITOR_LIST [Q] belong, roleName, stationId, keywords, currentPage. */
    static Object monitors(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.table("monitors")) {
            if (Api.is(m, "STATION_ID", r.get("stationId")) && Api.like(m, "DEVICENAME", r.get("keywords"))
                    && Api.is(m, "belong", r.get("belong"))) {
                rows.add(m);
            }
        }
        return page(r, rows);
    }

    /** GET_CENTER_MONITOR_TOKEN [Q] userId, belong: the access token of that system's cameras. */
    static Object monitorToken(Req r, Store store) {
        if (store.find("users", "ID", r.get("userId")) == null) {
            return Api.fail("用户不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("accessToken", "at-" + r.get("belong", "zjlh") + "-" + r.get("userId"));
        d.addProperty("code", "200");
        return Api.ok(d);
    }

    // ---- reimbursements (rows keep the detail's snake_case keys) ----

    static final String[][] REIMBURSEMENT_LIST_KEYS = {{"reimbursementId", "reimbursement_id"}, {"oddNum", "odd_num"},
            {"applicationTime", "application_time"}, {"company", "company"}, {"departmentName", "department_name"},
            {"userName", "user_name"}, {"belongProject", "belong_project"}, {"content", "content"},
            {"lowercaseMoney", "lowercase_money"}, {"capitalizeMoney", "capitalize_money"}, {"remarks", "remarks"},
            {"auditingUserName", "auditing_user_name"}, {"auditingResult", "auditing_result"}, {"isReimbursement", "is_reimbursement"}};

    /** REIMBURSEMENT_LIST [Q] userName, departmentName, company, userId, auditingUserId, startTime, endTime, auditingResult, sumFlag, currentPage. */
    static Object reimbursements(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.table("reimbursements")) {
            String day = str(b, "application_time");
            if (Api.like(b, "user_name", r.get("userName")) && Api.is(b, "department_name", r.get("departmentName"))
                    && Api.is(b, "company", r.get("company")) && Api.is(b, "auditing_result", r.get("auditingResult"))
                    && Api.is(b, "user_id", r.get("userId")) && Api.is(b, "auditing_user_id", r.get("auditingUserId"))
                    && day.compareTo(r.get("startTime", "")) >= 0 && day.compareTo(r.get("endTime", "9999") + " 99") <= 0) {
                rows.add(b);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : Api.page(Api.newestFirst(rows, "application_time"), r.getInt("currentPage", 1), 10)) {
            JsonObject v = new JsonObject();
            for (String[] k : REIMBURSEMENT_LIST_KEYS) {
                v.addProperty(k[0], str(b, k[1]));
            }
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", rows.size());
        if ("Y".equals(r.get("sumFlag"))) {
            d.addProperty("reimbursementTotal", String.format("%.2f", sum(rows, "lowercase_money")));
        }
        d.add("reimbursementList", list);
        return Api.ok(d);
    }

    /** REIMBURSEMENT_DETAIL [Q] reimbursementId: the form, its pictures and its audit records. */
    static Object reimbursement(Req r, Store store) {
        JsonObject b = store.find("reimbursements", "reimbursement_id", r.get("reimbursementId"));
        if (b == null) {
            return Api.fail("报销单不存在");
        }
        JsonObject d = new JsonObject();
        JsonObject form = b.deepCopy();
        form.remove("files");
        d.add("reimbursement", form);
        d.add("reimbursementFileList", b.has("files") ? b.get("files") : new JsonArray());
        d.add("reimbursementRecordList", Api.array(store.where("reimbursementRecords", "reimbursement_id", r.get("reimbursementId"))));
        return Api.ok(d);
    }

    /**
     * REIMBURSEMENT_PAYMENT [F] reimbursementId, auditingResult review|complete|fail|finish,
     * remarks, auditingUserId/Name, currAuditingUserId/Name (review: the next auditor): only the
     * current auditor may audit a form under review, and only a completed form can be paid.
     */
    static Object auditReimbursement(Req r, Store store) {
        JsonObject b = store.find("reimbursements", "reimbursement_id", r.get("reimbursementId"));
        String result = r.get("auditingResult", "");
        if (b == null) {
            return Api.fail("报销单不存在");
        }
        String status = str(b, "auditing_result");
        boolean audit = "review".equals(status) && str(b, "auditing_user_id").equals(r.get("auditingUserId"))
                && List.of("review", "complete", "fail").contains(result);
        boolean pay = "complete".equals(status) && "finish".equals(result);
        if (!audit && !pay) {
            return Api.fail("当前状态不能进行该操作");
        }
        JsonObject record = new JsonObject();
        record.addProperty("reimbursement_id", str(b, "reimbursement_id"));
        record.addProperty("auditing_result", result);
        record.addProperty("auditing_user_id", r.get("auditingUserId", ""));
        record.addProperty("auditing_user_name", r.get("auditingUserName", ""));
        record.addProperty("record_remarks", r.get("remarks", ""));
        record.addProperty("auditing_time", now());
        store.add("reimbursementRecords", "reimbursement_record_id", record);
        b.addProperty("auditing_result", result);
        if ("review".equals(result)) {
            b.addProperty("auditing_user_id", r.get("currAuditingUserId", ""));
            b.addProperty("auditing_user_name", r.get("currAuditingUserName", ""));
        }
        JsonObject answer = Api.ok(record);
        answer.addProperty("msg", "finish".equals(result) ? "已确认打款" : "审核已提交");
        return answer;
    }

    // ---- subsidy projects ----


    /** The project's customers joined with their elder rows (SC105ProjectCustomerBean). */
    static List<JsonObject> projectElders(Store store, String subsidyId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject se : store.where("subsidyElders", "SUBSIDY_ID", subsidyId)) {
            JsonObject e = store.find("elders", "ELDERUSER_ID", str(se, "ELDERUSER_ID"));
            if (e == null) {
                continue;
            }
            JsonObject o = se.deepCopy();
            for (String k : new String[]{"NAME", "SEX", "PHONE", "ADDRESS", "REMAIN", "STATION_ID"}) {
                o.addProperty(k, str(e, k));
            }
            JsonObject u = store.find("users", "ID", str(e, "ELDERUSER_ID"));
            o.addProperty("FACEPIC", u == null ? "" : str(u, "FACEPIC"));
            JsonObject station = store.find("stations", "STATION_ID", str(e, "STATION_ID"));
            o.addProperty("STATION_ADDRESS", station == null ? "" : str(station, "STATION_ADDRESS"));
            rows.add(o);
        }
        return rows;
    }

    /** PROJECT_CUSTOMER_COUNT [F] subsidyId: the customers counted by DEL_FLAG ("0" serving ... "6"). */
    static Object projectCustomerCount(Req r, Store store) {
        JsonObject d = new JsonObject();
        for (String flag : new String[]{"0", "2", "3", "4", "5", "6"}) {
            d.addProperty(flag, 0);
        }
        for (JsonObject o : projectElders(store, r.get("subsidyId"))) {
            String flag = str(o, "DEL_FLAG").isEmpty() ? "0" : str(o, "DEL_FLAG");
            if (d.has(flag)) {
                d.addProperty(flag, d.get(flag).getAsInt() + 1);
            }
        }
        return Api.ok(d);
    }


    /** PROJECT_ALL_CUSTOMER [Q] subsidyId: every customer with an address, for the map. */
    static Object projectAllCustomers(Req r, Store store) {
        return Api.ok(projectElders(store, r.get("subsidyId")));
    }
}
