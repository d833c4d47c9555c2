// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.str;

/**
 * The care worker's daily work II: outdoor, kitchen and batch residential records, plans and
 * work exchange, the elder search, follow-up visits of projects, the colleague directory and
 * reading one work record with its comments, likes and unread marks.
 */
public class DailyWorkApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.on("appElderuser/queryElderlyListByIdOrName", DailyWorkApi::customers);
        s.on("appElderuser/", DailyWorkApi::elder);
        s.on("api/informationRecord/saveInformation", DailyWorkApi::addInformation);
        s.on("api/kitchen/saveKitchenRecord", DailyWorkApi::addKitchen);
        s.on("api/record/patrolrecord/save", DailyWorkApi::addPatrol);
        s.on("api/taskArrangement/taskSave", DailyWorkApi::addPlan);
        s.on("api/subsidy/getSubsidyList", DailyWorkApi::projects);
        s.on("api/subsidy/getSubsidyElderuser", DailyWorkApi::projectElders);
        s.on("api/accessRecord/saveSubsidyAccessRecord", DailyWorkApi::addReview);
        s.on("api/accessRecord/getSubsidyAccessRecord", DailyWorkApi::reviews);
        s.on("api/accessRecord/getSubsidyAccessRecordInfo", DailyWorkApi::review);
        s.on("appuser/getUserInfo", DailyWorkApi::employee);
        s.on("api/textrecord/getTextRecordList", DailyWorkApi::dailyLife);
        s.on("api/kitchen/getKitchenRecordInfo", DailyWorkApi::kitchen);
        s.on("api/punchClock/getPunchClockListByDay", DailyWorkApi::punchClocks);
        s.on("api/informationRecord/informationList", DailyWorkApi::information);
        s.on("api/informationRecord/getInformationData", DailyWorkApi::informationFiles);
        s.on("api/taskArrangement/taskList", DailyWorkApi::plan);
        s.on("api/record/detail", DailyWorkApi::patrol);
        s.on("appWorkrecord/getWorkRecordDataByAccountId", DailyWorkApi::orderRecord);
        s.on("appEnclosure/findByRecordId.do", DailyWorkApi::orderMedia);
        s.on("api/commentary/findByTargetId", DailyWorkApi::comments);
        s.on("api/commentary/insertOneTopic", DailyWorkApi::addTopic);
        s.on("api/commentary/insertOneReplay", DailyWorkApi::addReplay);
        s.on("api/commentary/editPointsInfo", DailyWorkApi::like);
        s.on("api/commentary/unreadMessageInfo", DailyWorkApi::unread);
        s.on("api/commentary/modifyCommentStatus", DailyWorkApi::markRead);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The stored paths of the uploaded files of one part name, under uploadFiles/<dir>/. */
    static List<String> save(Req r, String part, String dir) {
        List<String> paths = new ArrayList<>();
        for (Req.Upload u : r.files.getOrDefault(part, new ArrayList<>())) {
            paths.add(r.keep("uploadFiles/" + dir + "/" + u.filename(), u));
        }
        return paths;
    }

    /** A patrol record's ENCLOSURES: its photos (pic, 图片) and video (video, 视频) under uploadFiles/patrolRecord/. */
    static JsonArray enclosures(Req r, Store store, String recordId) {
        JsonArray out = new JsonArray();
        for (String part : new String[]{"pic", "video"}) {
            for (String path : save(r, part, "patrolRecord")) {
                JsonObject f = new JsonObject();
                f.addProperty("ENCLOSURE_ID", store.newId("EN"));
                f.addProperty("ENCLOSURE_TYPE", "pic".equals(part) ? "图片" : "视频");
                f.addProperty("PATROL_RECORD_ID", recordId);
                f.addProperty("CREATE_TIME", now());
                f.addProperty("ANNEX", path);
                out.add(f);
            }
        }
        return out;
    }

    static String userName(Store store, String id) {
        JsonObject u = store.find("users", "ID", id);
        return u == null ? "" : str(u, "NAME");
    }

    static String stationAddress(Store store, String stationId) {
        JsonObject s = store.find("stations", "STATION_ID", stationId);
        return s == null ? "" : str(s, "STATION_ADDRESS");
    }

    /** {result, msg} and the {code, message} pair, for callers that read either. */
    static JsonObject done(Object data) {
        JsonObject o = Api.ok(data);
        o.addProperty("code", 200);
        o.addProperty("message", "操作成功");
        return o;
    }

    // ---- elders ------------------------------------------------------------------

    /**
     * CUSTOMER_SEARCH [F] stationId, elderlyName, elderlyType (入住老人 / 服务老人 narrow by
     * CATEGORY, 建档老人 / 适龄老人 take every filed elder), identity, accessStatus enter (not left),
     * pageNum from 0 in pages of 20 when given.
     */
    static Object customers(Req r, Store store) {
        String type = r.get("elderlyType", "");
        String category = "入住老人".equals(type) ? "入住老人" : "服务老人".equals(type) ? "居家老人" : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : store.table("elders")) {
            if (Api.is(e, "STATION_ID", r.get("stationId")) && Api.like(e, "NAME", r.get("elderlyName"))
                    && Api.is(e, "CATEGORY", category) && Api.is(e, "IDENTITY", r.get("identity"))
                    && !("enter".equals(r.get("accessStatus")) && "out".equals(str(e, "access_status")))) {
                rows.add(e);
            }
        }
        if (r.get("pageNum", null) != null) {
            rows = Api.page(rows, r.getInt("pageNum", 0) + 1, 20);
        }
        return Api.ok(rows);
    }

    /** appElderuser/<id> [J GET]: AgedDetail, code 200 with the elder. */
    static Object elder(Req r, Store store) {
        JsonObject e = store.find("elders", "ELDERUSER_ID", r.rest);
        return e == null ? Api.code(404, "没找到相关老人资料", null) : Api.code(200, "success", e);
    }

    // ---- outdoor, kitchen and residential records -------------------------------------

    /** DATA_COLLECTION_ADD [M] elderlyName, content, positions, userId, serviceCentre, filePicture. */
    static Object addInformation(Req r, Store store) {
        String userId = r.get("userId", null);
        if (userId == null || r.get("content", null) == null) {
            return Api.fail("缺少参数");
        }
        JsonObject o = new JsonObject();
        o.addProperty("information_id", store.newId("I"));
        o.addProperty("uploaded", userId);
        o.addProperty("uploadedName", userName(store, userId));
        o.addProperty("upload_time", now());
        o.addProperty("content", r.get("content"));
        o.addProperty("elderly_name", r.get("elderlyName", ""));
        o.addProperty("positions", r.get("positions", ""));
        o.addProperty("service_centre", r.get("serviceCentre", ""));
        o.addProperty("STATION_ADDRESS", stationAddress(store, r.get("serviceCentre")));
        o.add("filePathList", Api.GSON.toJsonTree(save(r, "filePicture", "informationRecord")));
        store.add("informations", "information_id", o);
        JsonObject answer = Api.ok(o);
        answer.addProperty("msg", "上传成功");
        return answer;
    }

    /**
     * KITCHEN_RECORD_ADD [M] stationId, stationName, serviceUserName, typeId, typeName, upUserId,
     * upUserName, content, position, file_picture (at least one photo).
     */
    static Object addKitchen(Req r, Store store) {
        List<String> files = save(r, "file_picture", "kitchenRecord");
        if (r.get("upUserId", null) == null || r.get("typeId", null) == null) {
            return Api.fail("缺少参数");
        }
        if (files.isEmpty()) {
            return Api.fail("请先拍摄照片");
        }
        JsonObject o = new JsonObject();
        o.addProperty("KITCHEN_ID", store.newId("K"));
        o.addProperty("UP_USER_ID", r.get("upUserId"));
        o.addProperty("UP_USER_NAME", r.get("upUserName", userName(store, r.get("upUserId"))));
        o.addProperty("CREATE_TIME", now());
        o.addProperty("CONTENT", r.get("content", ""));
        o.addProperty("SERVICE_USER_NAME", r.get("serviceUserName", ""));
        o.addProperty("POSITION", r.get("position", ""));
        o.addProperty("STATION_ID", r.get("stationId", ""));
        o.addProperty("STATION_NAME", r.get("stationName", stationAddress(store, r.get("stationId"))));
        o.addProperty("TYPE_ID", r.get("typeId"));
        o.addProperty("TYPE_NAME", r.get("typeName", ""));
        o.addProperty("DEL_FLAG", "0");
        o.add("FILES", Api.GSON.toJsonTree(files));
        store.add("kitchens", "KITCHEN_ID", o);
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "上传成功");
        return answer;
    }

    /**
     * DAILY_WORK_RECORD_UPLOAD [M]: one residential (住养) record per elder. The batch upload sends
     * ELDERUSER_ID (ids joined by ","), PATROL_USER_ID, PATROL_CONTENT, grade; the single record
     * sends elderuser_id, patrol_user_id, patrol_content, grade, the check-up values (kept as
     * ELDERCHECKUP) and the files pic and video (kept as ENCLOSURES).
     */
    static Object addPatrol(Req r, Store store) {
        String elders = r.get("ELDERUSER_ID", r.get("elderuser_id", null));
        String userId = r.get("PATROL_USER_ID", r.get("patrol_user_id", null));
        if (elders == null || userId == null) {
            return Api.code(500, "缺少参数", null);
        }
        JsonObject user = store.find("users", "ID", userId);
        List<JsonObject> added = new ArrayList<>();
        for (String elderId : elders.split(",")) {
            JsonObject elder = store.find("elders", "ELDERUSER_ID", elderId);
            JsonObject o = new JsonObject();
            o.addProperty("PATROL_RECORD_ID", store.newId("P"));
            o.addProperty("PATROL_USER_ID", userId);
            o.addProperty("PATROL_USER_NAME", user == null ? "" : str(user, "NAME"));
            o.addProperty("ROLE_NAME", user == null ? "" : str(user, "ROLE_NAME"));
            o.addProperty("ELDERUSER_ID", elderId);
            o.addProperty("ELDERUSER_NAME", elder == null ? "" : str(elder, "NAME"));
            o.addProperty("PATROL_TIME", now());
            o.addProperty("PATROL_CONTENT", r.get("PATROL_CONTENT", r.get("patrol_content", "")));
            o.addProperty("STATION_ADDRESS", user == null ? "" : stationAddress(store, str(user, "STATION_ID")));
            o.addProperty("grade", r.get("grade", "1"));
            o.add("ENCLOSURES", enclosures(r, store, str(o, "PATROL_RECORD_ID")));
            o.add("DRUGRECORDS", new JsonArray());
            JsonObject checkUp = new JsonObject();
            for (String k : new String[]{"temper", "pulse", "lpress", "bloodsugarone", "bloodsugartwo", "bloodfatone",
                    "arrhythmia", "heartrate"}) {
                if (r.get(k) != null) {
                    checkUp.addProperty(k, r.get(k));
                }
            }
            if (checkUp.size() > 0) {
                o.add("ELDERCHECKUP", checkUp);
            }
            added.add(store.add("patrolrecords", "PATROL_RECORD_ID", o));
        }
        return done(added);
    }

    // ---- plans, summaries and work exchange ----------------------------------------

    /**
     * WORK_PLAN_ADD [M] plan_type personalPlan | workSummary | taskArrangement, start_time,
     * content_arrangement, userId, stationId, executor (ids joined by ",", for a task), pictureFile.
     * A task gives each executor a row; a plan or summary is the writer's own.
     */
    static Object addPlan(Req r, Store store) {
        String userId = r.get("userId", null);
        String type = r.get("plan_type", null);
        if (userId == null || type == null || r.get("content_arrangement", null) == null) {
            return Api.fail("缺少参数");
        }
        String executors = "taskArrangement".equals(type) ? r.get("executor", "") : userId;
        if (executors.isEmpty()) {
            return Api.fail("请选择工作交流对象");
        }
        List<String> files = save(r, "pictureFile", "taskArrangement");
        for (String executor : executors.split(",")) {
            JsonObject o = new JsonObject();
            o.addProperty("task_arrangement_id", store.newId("T"));
            o.addProperty("executor", executor);
            o.addProperty("executorName", userName(store, executor));
            o.addProperty("arranger", userId);
            o.addProperty("arrangerName", userName(store, userId));
            o.addProperty("content_arrangement", r.get("content_arrangement"));
            o.addProperty("start_time", r.get("start_time", now()));
            o.addProperty("end_time", "");
            o.addProperty("create_time", now());
            o.addProperty("task_status", "0");
            o.addProperty("plan_type", type);
            o.addProperty("service_centre", stationAddress(store, r.get("stationId")));
            o.addProperty("stationAddress", stationAddress(store, r.get("stationId")));
            o.addProperty("message_status", "0");
            o.addProperty("remarks", "");
            o.addProperty("picture_Path", String.join(",", files));
            o.addProperty("video_path", "");
            o.addProperty("actual_completion_time", "");
            store.add("plans", "task_arrangement_id", o);
        }
        return Api.ok(null);
    }

    // ---- projects and follow-up visits ---------------------------------------------

    /**
     * PROJECT_LIST [Q] userId (the projects he works in, table subsidyUsers), currentPage (from 1,
     * pages of 10): ProjectBean.
     */
    static Object projects(Req r, Store store) {
        List<String> mine = new ArrayList<>();
        for (JsonObject w : store.where("subsidyUsers", "USER_ID", r.get("userId"))) {
            mine.add(str(w, "SUBSIDY_ID"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.table("subsidies")) {
            if (r.get("userId", "").isEmpty() || mine.contains(str(p, "SUBSIDY_ID"))) {
                rows.add(p);
            }
        }
        return Api.ok(Api.page(rows, r.getInt("currentPage", 1), 10));
    }

    /**
     * PROJECT_CUSTOMER [F] subsidyId, elderlyName, delFlag (the customer's state in the project,
     * a missing DEL_FLAG counting as "0", serving), currentPage: the project's elders, with their
     * DEL_FLAG and LIABLE_PEOPLE_NAME.
     */
    static Object projectElders(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject link : store.where("subsidyElders", "SUBSIDY_ID", r.get("subsidyId"))) {
            JsonObject e = store.find("elders", "ELDERUSER_ID", str(link, "ELDERUSER_ID"));
            String flag = str(link, "DEL_FLAG").isEmpty() ? "0" : str(link, "DEL_FLAG");
            if (e != null && Api.like(e, "NAME", r.get("elderlyName"))
                    && (r.get("delFlag", null) == null || r.get("delFlag").equals(flag))) {
                JsonObject o = e.deepCopy();
                o.addProperty("SUBSIDY_ELDERUSER_ID", str(link, "SUBSIDY_ELDERUSER_ID"));
                o.addProperty("DEL_FLAG", flag);
                o.addProperty("LIABLE_PEOPLE_NAME", str(link, "LIABLE_PEOPLE_NAME"));
                o.addProperty("STATION_ADDRESS", stationAddress(store, str(e, "STATION_ID")));
                rows.add(o);
            }
        }
        return Api.ok(Api.page(rows, r.getInt("currentPage", 1), 10));
    }

    /**
     * CLIENT_REVIEW_UPLOAD [M] typeId, typeName, subsidyId, subsidyName, belongMonth, recordUserId,
     * recordUserName, satisfaction, upUserId, upUserName, content, position, filePicture (needed).
     */
    static Object addReview(Req r, Store store) {
        List<String> files = save(r, "filePicture", "accessRecord");
        if (r.get("subsidyId", null) == null || r.get("content", null) == null) {
            return Api.fail("缺少参数");
        }
        if (files.isEmpty()) {
            return Api.fail("请添加相关图片");
        }
        JsonObject o = new JsonObject();
        String id = store.newId("R");
        o.addProperty("subsidy_access_record_id", id);
        String[][] keys = {{"subsidy_id", "subsidyId"}, {"subsidy_name", "subsidyName"}, {"belong_month", "belongMonth"},
                {"record_user_id", "recordUserId"}, {"record_user_name", "recordUserName"}, {"satisfaction", "satisfaction"},
                {"up_user_id", "upUserId"}, {"up_user_name", "upUserName"}, {"type_id", "typeId"}, {"type_name", "typeName"},
                {"content", "content"}, {"position", "position"}};
        for (String[] k : keys) {
            o.addProperty(k[0], r.get(k[1], ""));
        }
        o.addProperty("create_time", now());
        store.add("accessRecords", "subsidy_access_record_id", o);
        for (String path : files) {
            JsonObject f = new JsonObject();
            f.addProperty("MASTER_ID", id);
            f.addProperty("PATH", path);
            f.addProperty("NAME", path.substring(path.lastIndexOf('/') + 1));
            store.table("accessRecordFiles").add(f);
        }
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "上传成功");
        return answer;
    }

    /** CLIENT_REVIEW_LIST [Q] satisfaction, recordUserId, subsidyId, currentPage (pages of 10). */
    static Object reviews(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table("accessRecords")) {
            if (Api.is(o, "satisfaction", r.get("satisfaction")) && Api.is(o, "record_user_id", r.get("recordUserId"))
                    && Api.is(o, "subsidy_id", r.get("subsidyId"))) {
                rows.add(o);
            }
        }
        return Api.ok(Api.page(Api.newestFirst(rows, "create_time"), r.getInt("currentPage", 1), 10));
    }

    /** CLIENT_REVIEW_ITEM_DETAIL [Q] subsidyAccessRecordId: the visit and its pictures. */
    static Object review(Req r, Store store) {
        JsonObject o = store.find("accessRecords", "subsidy_access_record_id", r.get("subsidyAccessRecordId"));
        if (o == null) {
            return Api.fail("记录不存在");
        }
        JsonObject d = new JsonObject();
        d.add("subsidyAccessRecord", o);
        d.add("subsidyAccessRecordFlieList", Api.array(store.where("accessRecordFiles", "MASTER_ID", str(o, "subsidy_access_record_id"))));
        return Api.ok(d);
    }

    // ---- colleague directory -----------------------------------------------------------

    /** EMPLOYEE_ITEM [ok POST] userId: CenterWorkerDetailBean. */
    static Object employee(Req r, Store store) {
        JsonObject u = store.find("users", "ID", r.get("userId"));
        if (u == null || !"nurse".equals(str(u, "USERTYPE"))) {
            return Api.fail("用户不存在");
        }
        JsonObject d = u.deepCopy();
        d.remove("PASSWORD");
        d.addProperty("USER_ID", str(u, "ID"));
        d.addProperty("USERNAME", str(u, "ACCOUNT"));
        d.addProperty("STATUS", str(u, "STATUS").isEmpty() ? "0" : str(u, "STATUS"));
        d.addProperty("YLZIDUAN1", str(u, "FACEPIC"));
        d.addProperty("STATION_ADDRESS", stationAddress(store, str(u, "STATION_ID")));
        return Api.ok(d);
    }

    /**
     * GET_DAILY_LIFE [Q] recordUserId, currentPage (pages of 10): the life records written by or
     * about the user, newest first, and their pictures by record id.
     */
    static Object dailyLife(Req r, Store store) {
        String id = r.get("recordUserId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table("textRecords")) {
            if (id.equals(str(o, "UP_USER_ID")) || id.equals(str(o, "ELDERUSER_ID"))) {
                rows.add(o);
            }
        }
        rows = Api.page(Api.newestFirst(rows, "CREATE_TIME"), r.getInt("currentPage", 1), 10);
        JsonObject files = new JsonObject();
        for (JsonObject o : rows) {
            files.add(str(o, "TEXT_RECORD_ID"), Api.array(store.where("textRecordFiles", "MASTER_ID", str(o, "TEXT_RECORD_ID"))));
        }
        JsonObject d = new JsonObject();
        d.add("textRecordList", Api.array(rows));
        d.add("fileMap", files);
        return Api.ok(d);
    }

    // ---- one work record of each type ---------------------------------------------------

    /** KITCHEN_RECORD_DETAIL [Q] kitchenId: the record and its pictures. */
    static Object kitchen(Req r, Store store) {
        JsonObject k = store.find("kitchens", "KITCHEN_ID", r.get("kitchenId"));
        if (k == null) {
            return Api.fail("记录不存在");
        }
        JsonArray files = new JsonArray();
        if (k.has("FILES")) {
            for (JsonElement p : k.getAsJsonArray("FILES")) {
                JsonObject f = new JsonObject();
                f.addProperty("PATH", p.getAsString());
                files.add(f);
            }
        }
        JsonObject d = new JsonObject();
        d.add("kitchenRecord", k);
        d.add("kitchenRecordFileList", files);
        return Api.ok(d);
    }

    /**
     * CHECK_IN_LIST [F]: one clock-in by punchClockId (CheckInItemBean), or a worker's clock-ins
     * of a day by userId and day (CheckInBean), newest first.
     */
    static Object punchClocks(Req r, Store store) {
        if (r.get("punchClockId", null) != null) {
            JsonObject c = store.find("punchclocks", "PUNCHCLOCK_ID", r.get("punchClockId"));
            return c == null ? Api.fail("记录不存在") : Api.ok(c);
        }
        return Api.ok(Api.newestFirst(Api.on(store.where("punchclocks", "PERSON", r.get("userId")), "CLOCK_TIME", r.get("day", null)), "CLOCK_TIME"));
    }

    /** DATA_COLLECTION_RECORD_LIST [F] informationId: one outdoor record (OutdoorRecordItemBean). */
    static Object information(Req r, Store store) {
        JsonObject o = store.find("informations", "information_id", r.get("informationId"));
        return o == null ? Api.fail("记录不存在") : Api.ok(o);
    }

    /** DATA_COLLECTION_RECORD_ITEM [Q] informationId: its files (file_path under informationRecord/). */
    static Object informationFiles(Req r, Store store) {
        JsonObject o = store.find("informations", "information_id", r.get("informationId"));
        JsonArray out = new JsonArray();
        if (o != null && o.has("filePathList")) {
            for (JsonElement p : o.getAsJsonArray("filePathList")) {
                String path = p.getAsString();
                JsonObject f = new JsonObject();
                f.addProperty("file_path", path.substring(path.lastIndexOf('/') + 1));
                f.addProperty("file_name", path.substring(path.lastIndexOf('/') + 1));
                f.addProperty("tb_information_id", str(o, "information_id"));
                out.add(f);
            }
        }
        return Api.ok(out);
    }

    /** WORK_PLAN_LIST [F] taskArrangementId: one plan, summary or task (PlanRecordItemBean). */
    static Object plan(Req r, Store store) {
        if (r.get("taskArrangementId", null) == null) {
            return OtherVersionsApi.planList(r, store);
        }
        JsonObject o = store.find("plans", "task_arrangement_id", r.get("taskArrangementId"));
        return o == null ? Api.fail("记录不存在") : Api.ok(o);
    }

    /** DAILY_WORK_RECORD_ITEM_DETAIL [F] patrol_record_id: DailyWorkRecordItemDetailBean (code 200). */
    static Object patrol(Req r, Store store) {
        JsonObject p = store.find("patrolrecords", "PATROL_RECORD_ID", r.get("patrol_record_id", r.get("PATROL_RECORD_ID")));
        if (p == null) {
            return Api.code(500, "记录不存在", null);
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"PATROL_RECORD_ID", "PATROL_TIME", "PATROL_CONTENT", "PATROL_USER_NAME",
                "PATROL_USER_ID", "ELDERUSER_ID", "ELDERUSER_NAME", "ROLE_NAME"}) {
            d.addProperty(k.toLowerCase(), str(p, k));
        }
        JsonArray enclosures = new JsonArray();
        if (p.has("ENCLOSURES")) {
            for (JsonElement e : p.getAsJsonArray("ENCLOSURES")) {
                JsonObject f = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                    f.add(entry.getKey().toLowerCase(), entry.getValue());
                }
                enclosures.add(f);
            }
        }
        d.add("enclosures", enclosures);
        if (p.has("ELDERCHECKUP")) {
            d.add("eldercheckup", p.get("ELDERCHECKUP"));
        }
        return Api.code(200, "success", d);
    }

    /** NURSE_ORDER_RECORD_LIST [F] workOrderId: the order's service record (HomeWorkRecordBean). */
    static Object orderRecord(Req r, Store store) {
        JsonArray out = new JsonArray();
        JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("workOrderId"));
        if (o != null) {
            JsonObject d = new JsonObject();
            d.addProperty("WORKORDER_ID", str(o, "WORKORDER_ID"));
            d.addProperty("ELDERUSER_ID", str(o, "ELDERUSER_ID"));
            d.addProperty("yhry", str(o, "user_name"));
            d.addProperty("account", str(o, "USERID"));
            d.addProperty("lrxm", str(o, "elderuser_name"));
            d.addProperty("PREORDERDT", str(o, "preorderdt"));
            d.addProperty("startTime", str(o, "startTime"));
            d.addProperty("endtime", str(o, "endtime"));
            d.addProperty("svcAddress", str(o, "svcAddress"));
            d.addProperty("serviceName", str(o, "serviceName"));
            d.addProperty("fwlr", str(o, "content"));
            d.addProperty("recordId", str(o, "recordId"));
            d.addProperty("sheetId", str(o, "sheetId"));
            d.addProperty("sheetno", str(o, "sheetno"));
            d.addProperty("DURATION", str(o, "DURATION"));
            d.addProperty("workorder_status", WorkOrderApi.statusText(o));
            out.add(d);
        }
        return Api.code(200, "success", out);
    }

    /** WORK_RECORD_DETAIL_MEDIA [F] recordId: the photos and texts of a home service record. */
    static Object orderMedia(Req r, Store store) {
        return Api.code(200, "success", Api.array(store.where("recordMedia", "RECORDID", r.get("recordId"))));
    }

    // ---- comments, likes and unread marks on work records -------------------------------------

    /** WORK_RECORD_ITEM_COMMENT_DETAIL [F] eventId: CommentDetailBean (point, topic, replay). */
    static Object comments(Req r, Store store) {
        String event = r.get("eventId", "");
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "success");
        o.add("point", Api.array(store.where("points", "event_id", event)));
        o.add("topic", Api.array(store.where("topics", "event_id", event)));
        o.add("replay", Api.array(store.where("replays", "event_id", event)));
        return o;
    }

    static JsonObject codeOk() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "success");
        o.addProperty("result", true);
        return o;
    }

    /**
     * WORK_RECORD_ITEM_COMMENT_ADD [F] event_id, topic_type, content, from_uid, from_uname,
     * commentator_id and commentator_name (the record's owner, who gets it as unread).
     */
    static Object addTopic(Req r, Store store) {
        if (r.get("event_id", null) == null || r.get("content", null) == null) {
            JsonObject o = new JsonObject();
            o.addProperty("code", "500");
            o.addProperty("message", "评论内容不能为空");
            return o;
        }
        JsonObject t = new JsonObject();
        t.addProperty("tid", store.newId("TP"));
        for (String k : new String[]{"event_id", "topic_type", "content", "from_uid", "from_uname", "commentator_id", "commentator_name"}) {
            t.addProperty(k, r.get(k, ""));
        }
        t.addProperty("commentary_time", now());
        t.addProperty("status", "0");
        store.add("topics", "tid", t);
        return codeOk();
    }

    /** WORK_RECORD_ITEM_COMMENT_REPLY [F] event_id, replay_type, rcontent, torrid, uid, uname, touname, torr, touname_id. */
    static Object addReplay(Req r, Store store) {
        if (r.get("event_id", null) == null || r.get("rcontent", null) == null) {
            JsonObject o = new JsonObject();
            o.addProperty("code", "500");
            o.addProperty("message", "回复内容不能为空");
            return o;
        }
        JsonObject t = new JsonObject();
        t.addProperty("rid", store.newId("RP"));
        for (String k : new String[]{"event_id", "replay_type", "rcontent", "torrid", "uid", "uname", "touname", "torr", "touname_id"}) {
            t.addProperty(k, r.get(k, ""));
        }
        t.addProperty("rtime", now());
        t.addProperty("status", "0");
        store.add("replays", "rid", t);
        return codeOk();
    }

    /** WORK_RECORD_POINT_EDIT [F] flag 1 likes (event_id, target_id, point_type, praise_people[_name]), flag 0 removes the like id. */
    static Object like(Req r, Store store) {
        if ("0".equals(r.get("flag"))) {
            store.remove("points", "ppid", r.get("id"));
            return codeOk();
        }
        for (JsonObject p : store.where("points", "event_id", r.get("event_id"))) {
            if (Api.is(p, "praise_people", r.get("praise_people", ""))) {
                return codeOk();
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("ppid", store.newId("PP"));
        for (String k : new String[]{"event_id", "target_id", "point_type", "praise_people", "praise_people_name"}) {
            p.addProperty(k, r.get(k, ""));
        }
        p.addProperty("praise_time", now());
        p.addProperty("status", "0");
        store.add("points", "ppid", p);
        return codeOk();
    }

    /** WORK_RECORD_UNREAD_MESSAGE_COUNT [F] userId: unread comments on my records, replies and likes to me. */
    static Object unread(Req r, Store store) {
        String me = r.get("userId", "");
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : store.where("topics", "commentator_id", me)) {
            if ("0".equals(str(t, "status")) && !me.equals(str(t, "from_uid"))) {
                topics.add(t);
            }
        }
        List<JsonObject> replays = new ArrayList<>();
        for (JsonObject t : store.where("replays", "touname_id", me)) {
            if ("0".equals(str(t, "status")) && !me.equals(str(t, "uid"))) {
                replays.add(t);
            }
        }
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject t : store.where("points", "target_id", me)) {
            if ("0".equals(str(t, "status")) && !me.equals(str(t, "praise_people"))) {
                points.add(t);
            }
        }
        JsonObject o = codeOk();
        o.addProperty("topicCount", topics.size());
        o.addProperty("replayCount", replays.size());
        o.addProperty("pointsCount", points.size());
        o.add("topic", Api.array(topics));
        o.add("replay", Api.array(replays));
        o.add("points", Api.array(points));
        return o;
    }

    /** WORK_RECORD_CLEAR_UNREAD_MESSAGE [F] topicIds, replayIds (joined by ","): marks them read. */
    static Object markRead(Req r, Store store) {
        for (String id : r.get("topicIds", "").split(",")) {
            JsonObject t = store.find("topics", "tid", id);
            if (t != null) {
                t.addProperty("status", "1");
            }
        }
        for (String id : r.get("replayIds", "").split(",")) {
            JsonObject t = store.find("replays", "rid", id);
            if (t != null) {
                t.addProperty("status", "1");
            }
        }
        return codeOk();
    }
}
