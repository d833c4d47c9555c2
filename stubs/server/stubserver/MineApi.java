// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static stubserver.DailyWorkApi.now;
import static stubserver.DailyWorkApi.save;
import static stubserver.DailyWorkApi.userName;
import static stubserver.Store.str;

/**
 * What the care worker's "Mine" hub leads to: my appraisal (reviews, rewards and penalties), my
 * certificates and private-car filing, reimbursement forms, the personal cloud shop, customer
 * assessments, the elder archive, the company's nursing packages and the AI assistant.
 */
public class MineApi {

    static void register(StubServer s) {
        s.on("api/examine/getExamineList", MineApi::reviews);
        s.on("api/awardManagement/getAwardList", MineApi::awards);
        s.on("appuser/getUserFileList", MineApi::userFiles);
        s.on("appuser/saveUserFile", MineApi::addUserFile);
        s.on("api/car/getCarRecords", MineApi::cars);
        s.on("api/car/saveCarRecord", MineApi::saveCar);
        s.on("api/car/getCarRecordFiles", MineApi::carFiles);
        s.on("api/car/saveCarRecordFile", MineApi::addCarFiles);
        s.on("api/reimbursement/saveReimbursement", MineApi::addReimbursement);
        s.on("api/order/commission/information", MineApi::commission);
        s.on("api/commodity/getProxyCommodityList", MineApi::proxyProducts);
        s.on("api/user/commodity/del", MineApi::removeFromWindow);
        s.on("api/housing/getHousingList", MineApi::packages);
        s.on("api/survey/getSurveyList", MineApi::surveys);
        s.on("api/survey/getQuestionsList", MineApi::questions);
        s.on("api/survey/saveResults", MineApi::answer);
        s.on("api/survey/getResultList", MineApi::results);
        s.on("api/contract/contractSave", MineApi::addElderFile);
        s.on("api/appElderEmergenContact/saveContacts", MineApi::addContact);
        s.on("appSubport/addElderByApp.do", MineApi::saveElder);
        s.on("elderuser/checkExist.do", MineApi::elderExists);
        s.on("api/admissionRecord/save", MineApi::admission);
        s.on("api/subsidyreform/getSubsidyReformInfo", MineApi::reform);
        s.on("v1/chat/completions", MineApi::chatCompletion);
        s.on("api/chat", MineApi::chatStream);
        s.on("app/api/tts/getOneSentenceText", MineApi::speechToText);
        s.on("api/services/getServicesList", MineApi::serviceItems);
    }

    /** The uploaded pictures of one part as rows {PICTURES_ID, MASTER_ID, TITLE, PATH, NAME, CREATETIME} in table. */
    static List<JsonObject> pictures(Req r, Store store, String part, String dir, String masterId, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (String path : save(r, part, dir)) {
            JsonObject p = new JsonObject();
            p.addProperty("MASTER_ID", masterId);
            p.addProperty("PATH", path);
            p.addProperty("TITLE", path.substring(path.lastIndexOf('/') + 1));
            p.addProperty("NAME", path.substring(path.lastIndexOf('/') + 1));
            p.addProperty("CREATETIME", now());
            rows.add(store.add(table, "PICTURES_ID", p));
        }
        return rows;
    }

    // ---- my appraisal ----------------------------------------------------------------------

    /**
     * WORK_REVIEW_RECORD_SEARCH [Q] recordUserId (reviews of me) or upUserId (reviews I wrote),
     * startTime, endTime (days of upTime), currentPage (pages of 10): the rows of table examines in
     * the bean's upper-case keys.
     */
    static Object reviews(Req r, Store store) {
        String[][] keys = {{"EXAMINE_ID", "examineId"}, {"CONTENT", "content"}, {"RECORD_USER_ID", "recordUserId"},
                {"RECORD_USER_NAME", "recordUserName"}, {"RECORD_STATION_ID", "recordStationId"},
                {"RECORD_STATION_NAME", "recordStationName"}, {"UP_USER_ID", "upUserId"}, {"UP_USER_NAME", "upUserName"},
                {"UP_TIME", "upTime"}, {"CREATE_TIME", "createTime"}};
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : Api.newestFirst(store.table("examines"), "createTime")) {
            String day = str(e, "upTime");
            if (Api.is(e, "recordUserId", r.get("recordUserId")) && Api.is(e, "upUserId", r.get("upUserId"))
                    && day.compareTo(r.get("startTime", "")) >= 0 && day.compareTo(r.get("endTime", "9999") + " 99") <= 0) {
                rows.add(e);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject e : Api.page(rows, r.getInt("currentPage", 1), 10)) {
            JsonObject v = new JsonObject();
            for (String[] k : keys) {
                v.addProperty(k[0], str(e, k[1]));
            }
            v.addProperty("DEL_FLAG", "0");
            list.add(v);
        }
        JsonObject d = new JsonObject();
        d.add("examineList", list);
        return Api.ok(d);
    }

    /**
     * PUNISHMENT_RECORD [F] userId, currentPage (pages of 10; all rows when none is sent): my
     * rewards, penalties and warnings (table awards), newest first.
     */
    static Object awards(Req r, Store store) {
        List<JsonObject> rows = Api.newestFirst(store.where("awards", "USER_ID", r.get("userId")), "CREATE_TIME");
        return Api.ok(r.get("currentPage") == null ? rows : Api.page(rows, r.getInt("currentPage", 1), 10));
    }

    // ---- certificates and private-car filing -------------------------------------------------

    /**
     * GET_WORKER_CERTIFICATE_FILE [Q] userId: userFileList (table userFiles) and userFileMap, each
     * file's pictures (table userFilePictures) under its SYS_USER_FILE_ID.
     */
    static Object userFiles(Req r, Store store) {
        List<JsonObject> files = Api.newestFirst(store.where("userFiles", "USER_ID", r.get("userId")), "CREATE_TIME");
        JsonObject map = new JsonObject();
        for (JsonObject f : files) {
            map.add(str(f, "SYS_USER_FILE_ID"), Api.array(store.where("userFilePictures", "MASTER_ID", str(f, "SYS_USER_FILE_ID"))));
        }
        JsonObject d = new JsonObject();
        d.add("userFileList", Api.array(files));
        d.add("userFileMap", map);
        return Api.ok(d);
    }

    /** SAVE_WORKER_CERTIFICATE_FILE [M] userId, userName, fileTitle, remarks, filePicture (needed). */
    static Object addUserFile(Req r, Store store) {
        if (r.get("userId", null) == null || r.get("fileTitle", null) == null) {
            return Api.fail("请输入证书名称");
        }
        if (!r.files.containsKey("filePicture")) {
            return Api.fail("请添加证书图片");
        }
        JsonObject f = new JsonObject();
        f.addProperty("USER_ID", r.get("userId"));
        f.addProperty("USER_NAME", r.get("userName", userName(store, r.get("userId"))));
        f.addProperty("FILE_TITLE", r.get("fileTitle"));
        f.addProperty("NAME", r.get("fileTitle"));
        f.addProperty("FILE_TYPE", "certificate");
        f.addProperty("REMARKS", r.get("remarks", ""));
        f.addProperty("CREATE_BY", r.get("userId"));
        f.addProperty("CREATE_TIME", now());
        f.addProperty("DEL_FLAG", "0");
        store.add("userFiles", "SYS_USER_FILE_ID", f);
        pictures(r, store, "filePicture", "userFile", str(f, "SYS_USER_FILE_ID"), "userFilePictures");
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "上传成功");
        return answer;
    }

    /** CAR_FILING_GET_BASE_INFO [Q] userId: the owner's filing (table carRecords), with the station's address. */
    static Object cars(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("carRecords", "owner_id", r.get("userId"))) {
            JsonObject v = c.deepCopy();
            v.addProperty("STATION_ADDRESS", DailyWorkApi.stationAddress(store, str(c, "station_id")));
            rows.add(v);
        }
        return Api.ok(rows);
    }

    /**
     * CAR_FILING_SAVE_BASE_INFO [M] ownerId, ownerName, stationId, subsidy, carNum, carModel,
     * carColor, carDisplacement, carType and the four licence photos (driveCertificateJust/Back,
     * travelCertificateJust/Back): creates or replaces the owner's filing.
     */
    static Object saveCar(Req r, Store store) {
        String owner = r.get("ownerId", null);
        String carNum = r.get("carNum", "");
        if (owner == null || carNum.length() < 7 || carNum.length() > 9) {
            return Api.fail("车牌号不合法");
        }
        String[] photos = {"driveCertificateJust", "driveCertificateBack", "travelCertificateJust", "travelCertificateBack"};
        for (String p : photos) {
            if (!r.files.containsKey(p)) {
                return Api.fail("请上传驾驶证和行驶证照片");
            }
        }
        JsonObject c = store.find("carRecords", "owner_id", owner);
        if (c == null) {
            c = store.add("carRecords", "car_record_id", new JsonObject());
            c.addProperty("create_time", now());
        }
        String[][] keys = {{"owner_id", "ownerId"}, {"owner_name", "ownerName"}, {"station_id", "stationId"},
                {"subsidy", "subsidy"}, {"car_num", "carNum"}, {"car_model", "carModel"}, {"car_color", "carColor"},
                {"car_displacement", "carDisplacement"}, {"car_type", "carType"}};
        JsonObject data = new JsonObject();
        data.addProperty("carRecordId", str(c, "car_record_id"));
        for (String[] k : keys) {
            c.addProperty(k[0], r.get(k[1], ""));
            data.addProperty(k[1], r.get(k[1], ""));
        }
        String[] columns = {"drive_certificate_just", "drive_certificate_back", "travel_certificate_just", "travel_certificate_back"};
        for (int i = 0; i < photos.length; i++) {
            String path = save(r, photos[i], "carRecord").get(0);
            c.addProperty(columns[i], path);
            data.addProperty(photos[i], path);
        }
        c.addProperty("del_flag", "0");
        c.addProperty("create_by", owner);
        JsonObject answer = Api.ok(data);
        answer.addProperty("msg", "保存成功");
        return answer;
    }

    /** CAR_FILING_GET_OTHER_INFO [Q] masterId: the pictures of one appearance, policy or contract set. */
    static Object carFiles(Req r, Store store) {
        return Api.ok(Api.array(store.where("carPictures", "MASTER_ID", r.get("masterId"))));
    }

    /**
     * CAR_FILING_SAVE_OTHER_INFO [M] carRecordId, fileType carAppearance | insurancePolicy |
     * carContract, filePicture: keeps the pictures under a new id that the filing's column names.
     */
    static Object addCarFiles(Req r, Store store) {
        JsonObject c = store.find("carRecords", "car_record_id", r.get("carRecordId"));
        String column = "carAppearance".equals(r.get("fileType")) ? "car_appearance"
                : "insurancePolicy".equals(r.get("fileType")) ? "insurance_policy"
                : "carContract".equals(r.get("fileType")) ? "car_contract" : null;
        if (c == null || column == null) {
            return Api.fail("请先上传基本信息");
        }
        if (!r.files.containsKey("filePicture")) {
            return Api.fail("请添加图片");
        }
        String masterId = store.newId("CF");
        pictures(r, store, "filePicture", "carRecord", masterId, "carPictures");
        c.addProperty(column, masterId);
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "上传成功");
        return answer;
    }

    // ---- reimbursement forms (rows in the snake_case keys of table reimbursements) ---------

    /**
     * REIMBURSEMENT_SAVE [M] userId, userName, typeId, typeName, stationId, stationName, company,
     * belongProject, departmentName, isInvoice, lowercaseMoney, capitalizeMoney, currency, content,
     * applicationTime, remarks, auditingUserId, auditingUserName, filePicture: a form under review
     * by the applicant's superior.
     */
    static Object addReimbursement(Req r, Store store) {
        for (String k : new String[]{"userId", "lowercaseMoney", "content", "applicationTime", "auditingUserId"}) {
            if (r.get(k, "").trim().isEmpty()) {
                return Api.fail("请填写完整的报销信息");
            }
        }
        JsonObject b = new JsonObject();
        String id = store.newId("B");
        b.addProperty("reimbursement_id", id);
        b.addProperty("odd_num", "BX" + id.substring(1));
        String[][] keys = {{"user_id", "userId"}, {"user_name", "userName"}, {"type_id", "typeId"}, {"type_name", "typeName"},
                {"station_id", "stationId"}, {"station_name", "stationName"}, {"company", "company"},
                {"belong_project", "belongProject"}, {"department_name", "departmentName"}, {"is_invoice", "isInvoice"},
                {"is_reimbursement", "isInvoice"}, {"lowercase_money", "lowercaseMoney"},
                {"capitalize_money", "capitalizeMoney"}, {"currency", "currency"}, {"content", "content"},
                {"application_time", "applicationTime"}, {"remarks", "remarks"}, {"auditing_user_id", "auditingUserId"},
                {"auditing_user_name", "auditingUserName"}};
        for (String[] k : keys) {
            b.addProperty(k[0], r.get(k[1], ""));
        }
        b.addProperty("auditing_result", "review");
        b.addProperty("create_time", now());
        JsonArray files = new JsonArray();
        for (String path : save(r, "filePicture", "reimbursement")) {
            JsonObject f = new JsonObject();
            f.addProperty("PICTURES_ID", store.newId("F"));
            f.addProperty("PATH", path);
            f.addProperty("TITLE", path.substring(path.lastIndexOf('/') + 1));
            files.add(f);
        }
        b.add("files", files);
        store.table("reimbursements").add(b);
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "提交成功");
        return answer;
    }

    // ---- the personal cloud shop --------------------------------------------------------

    /**
     * COMMISSION_DETAIL [F] agencyPersonnelId, recentDays (1 = today): CommissionBean {code 0,
     * countPd} over the orders sold through this person's window (commodityorders with
     * agency_personnel_id): all of them, the paid ones (order_status past 0) and the settled
     * ones (status 4, received).
     */
    static Object commission(Req r, Store store) {
        String from = LocalDate.now().minusDays(Math.max(1, r.getInt("recentDays", 1)) - 1).toString();
        int size = 0;
        int paid = 0;
        double price = 0;
        double commission = 0;
        double paidCommission = 0;
        double settled = 0;
        for (JsonObject o : store.where("commodityorders", "agency_personnel_id", r.get("agencyPersonnelId"))) {
            if (str(o, "place_order_time").compareTo(from) < 0) {
                continue;
            }
            double c = o.has("commission") ? o.get("commission").getAsDouble() : 0;
            size++;
            price += o.get("total_price").getAsDouble();
            commission += c;
            if (!"0".equals(str(o, "order_status"))) {
                paid++;
                paidCommission += c;
            }
            if ("4".equals(str(o, "order_status"))) {
                settled += c;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("totalSize", size);
        count.addProperty("totalPrice", Math.round(price * 100) / 100.0);
        count.addProperty("totalCommission", Math.round(commission * 100) / 100.0);
        count.addProperty("paymentSize", paid);
        count.addProperty("commissionAmount", Math.round(paidCommission * 100) / 100.0);
        count.addProperty("commissionIncome", Math.round(settled * 100) / 100.0);
        JsonObject o = Api.code(0, "success", null);
        o.addProperty("msg", "success");
        o.add("countPd", count);
        return o;
    }

    /**
     * STORE_PRODUCT_SEARCH_COMMODITY [F] userId, commodityName, categoryId (with its
     * sub-categories), currentPage: the products a worker may sell, ten a page, with the
     * commission each sale earns.
     */
    static Object proxyProducts(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("commodities")) {
            if ((r.get("categoryId") == null || ElderStoreApi.lineage(store, str(c, "category_id")).contains(r.get("categoryId")))
                    && Api.like(c, "commodity_name", r.get("commodityName"))) {
                JsonObject v = c.deepCopy();
                if (!v.has("commission")) {
                    v.addProperty("commission", 0);
                }
                rows.add(v);
            }
        }
        return Api.ok(Api.page(rows, r.getInt("currentPage", 1), 10));
    }

    /** PERSONAL_COMMODITY_DELETE [F] userId, sellId: takes a product out of the worker's window. */
    static Object removeFromWindow(Req r, Store store) {
        boolean removed = store.table("personalCommodities").removeIf(
                p -> str(p, "USER_ID").equals(r.get("userId")) && str(p, "id").equals(r.get("sellId")));
        return removed ? Api.ok(null) : Api.fail("该商品不在橱窗中");
    }

    // ---- the company's nursing packages ---------------------------------------------------

    /** SERVICE_PACKAGE [F]: every station's residential packages (table housings); the app keeps its station's. */
    static Object packages(Req r, Store store) {
        return Api.ok(Api.newestFirst(store.table("housings"), "CREATE_TIME"));
    }

    /** SERVICE_ITEM [F]: every station's single services (table serviceItems). */
    static Object serviceItems(Req r, Store store) {
        return Api.ok(store.table("serviceItems"));
    }

    // ---- customer assessments and online exams --------------------------------------------

    /** EVALUATION_LIST [F]: the assessment forms and exams in use (table surveys). */
    static Object surveys(Req r, Store store) {
        return Api.ok(store.where("surveys", "STATUS", "1"));
    }

    /** EVALUATION_QUESTION [F] SURVEY_ID: the questions of one form (table surveyQuestions), each with its options and points. */
    static Object questions(Req r, Store store) {
        List<JsonObject> rows = store.where("surveyQuestions", "TB_SURVEY_ID", r.get("SURVEY_ID"));
        if (rows.isEmpty()) {
            JsonObject o = Api.ok(null);
            o.addProperty("msg", "该表暂无题目");
            return o;
        }
        return Api.ok(rows);
    }

    /**
     * EVALUATION_ANSWER_UPLOAD [F] userId, stationId, SURVEY_ID, ELDER_USER_ID, identity,
     * RESPONDENTS and one field per answered question (QUESTIONS_ID = the chosen option's points):
     * the total and the form's verdict for it (the survey's levels, from the highest minimum
     * reached), kept in table surveyResults.
     */
    static Object answer(Req r, Store store) {
        JsonObject survey = store.find("surveys", "SURVEY_ID", r.get("SURVEY_ID"));
        if (survey == null) {
            return Api.fail("评估表不存在");
        }
        int total = 0;
        for (JsonObject q : store.where("surveyQuestions", "TB_SURVEY_ID", r.get("SURVEY_ID"))) {
            total += r.getInt(str(q, "QUESTIONS_ID"), 0);
        }
        String verdict = "";
        int reached = Integer.MIN_VALUE;
        for (com.google.gson.JsonElement e : survey.getAsJsonArray("levels")) {
            JsonObject level = e.getAsJsonObject();
            int min = level.get("min").getAsInt();
            if (total >= min && min > reached) {
                reached = min;
                verdict = str(level, "text");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("TB_SURVEY_ID", str(survey, "SURVEY_ID"));
        o.addProperty("SURVEY_ID", str(survey, "SURVEY_ID"));
        o.addProperty("SURVEY_NAME", str(survey, "SURVEY_NAME"));
        o.addProperty("ELDER_USER_ID", r.get("ELDER_USER_ID", ""));
        o.addProperty("identity", r.get("identity", ""));
        o.addProperty("RESPONDENTS", r.get("RESPONDENTS", ""));
        o.addProperty("SAMPLERS", r.get("userId", ""));
        o.addProperty("STATION_ID", r.get("stationId", ""));
        o.addProperty("TOTAL_SCORE", total);
        o.addProperty("ASSESSMENT_RESULTS", "总分" + total + "分，" + verdict);
        o.addProperty("CREATE_TIME", now());
        store.add("surveyResults", "RESULTS_ID", o);
        return Api.ok(o);
    }

    /** EVALUATION_RESULT_LIST [F] SAMPLERS: the results the worker has recorded, newest first. */
    static Object results(Req r, Store store) {
        List<JsonObject> rows = Api.newestFirst(store.where("surveyResults", "SAMPLERS", r.get("SAMPLERS")), "CREATE_TIME");
        JsonObject o = Api.ok(rows);
        o.addProperty("msg", rows.isEmpty() ? "暂无评估记录" : "操作成功");
        return o;
    }

    // ---- the elder archive ------------------------------------------------------------------

    /**
     * CONTRACT_UPLOAD [M] file_title, remarks, stationId, userId (who uploads), target_users (the
     * elder), file_picture: one file of the elder's (table elderfiles, under the elder's userId, as
     * CONTRACT_LIST lists them) with its picture (findSubTable, the name under
     * uploadFiles/contractFile/).
     */
    static Object addElderFile(Req r, Store store) {
        if (r.get("target_users", null) == null || r.get("file_title", "").trim().isEmpty()) {
            return Api.fail("请输入标题");
        }
        JsonObject f = new JsonObject();
        String id = store.newId("CF");
        f.addProperty("file_type_id", id);
        f.addProperty("file_title", r.get("file_title"));
        f.addProperty("file_name", r.get("file_title"));
        f.addProperty("remarks", r.get("remarks", ""));
        f.addProperty("userId", r.get("target_users"));
        f.addProperty("upload_people", userName(store, r.get("userId")));
        f.addProperty("uploadPeople", userName(store, r.get("userId")));
        f.addProperty("upload_station", r.get("stationId", ""));
        f.addProperty("target_users", r.get("target_users"));
        f.addProperty("upload_time", now());
        f.addProperty("upload_state", "1");
        f.addProperty("audit_status", "0");
        JsonArray pictures = new JsonArray();
        for (String path : save(r, "file_picture", "contractFile")) {
            JsonObject p = new JsonObject();
            p.addProperty("file_id", store.newId("CFP"));
            p.addProperty("tb_file_type_id", id);
            p.addProperty("file_name", path.substring(path.lastIndexOf('/') + 1));
            p.addProperty("file_path", path.substring(path.lastIndexOf('/') + 1));
            p.addProperty("upload_state", "1");
            pictures.add(p);
        }
        f.add("findSubTable", pictures);
        store.table("elderfiles").add(f);
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "上传成功");
        return answer;
    }

    /** SAVE_CONTACTS [F] USERID (the elder), NAME, RELATION, PHONE, LIVEADDR, UNIT, JOB, WORKADDR: an emergency contact (table elderContacts). */
    static Object addContact(Req r, Store store) {
        if (store.find("elders", "ELDERUSER_ID", r.get("USERID")) == null || r.get("NAME", "").isEmpty() || r.get("PHONE", "").isEmpty()) {
            return Api.fail("请填写完整的联系人信息");
        }
        JsonObject c = new JsonObject();
        c.addProperty("elder_user", r.get("USERID"));
        String[][] keys = {{"name", "NAME"}, {"relation", "RELATION"}, {"phone", "PHONE"}, {"liveaddr", "LIVEADDR"},
                {"unit", "UNIT"}, {"job", "JOB"}, {"workaddr", "WORKADDR"}};
        for (String[] k : keys) {
            c.addProperty(k[0], r.get(k[1], ""));
        }
        c.addProperty("userid", r.user == null ? "" : str(r.user, "ID"));
        store.add("elderContacts", "ID", c);
        JsonObject answer = Api.ok(null);
        answer.addProperty("msg", "保存成功");
        return answer;
    }

    /**
     * ADD_OR_EDIT_ELDER_INFO [M] elderUserId (editing) or ACCOUNTID (filing a new elder), userId,
     * STATION_ID, CATEGORY, ACCOUNT, NAME, SEX, IDENTITY, LEVEL, ADDRESS... and the photos
     * IDENTITYPICF, IDENTITYPICB, FACEPIC: the elder's row keeps every field sent. {code, message}.
     */
    static Object saveElder(Req r, Store store) {
        JsonObject e = r.get("elderUserId", null) == null ? null : store.find("elders", "ELDERUSER_ID", r.get("elderUserId"));
        if (r.get("elderUserId", null) != null && e == null) {
            return Api.code(500, "老人不存在", null);
        }
        for (JsonObject other : store.table("elders")) {
            if (other != e && !r.get("IDENTITY", "").isEmpty() && r.get("IDENTITY").equals(str(other, "IDENTITY"))) {
                return Api.code(500, "该身份证号已存在", null);
            }
        }
        if (e == null) {
            e = store.add("elders", "ELDERUSER_ID", new JsonObject());
            e.addProperty("REMAIN", "0.00");
        }
        String[][] renamed = {{"checkintime", "CHECKINTIME"}, {"leavetime", "LEAVETIME"}, {"bedid", "BEDID"}};
        for (java.util.Map.Entry<String, String> p : r.params.entrySet()) {
            if (!List.of("token", "elderUserId", "userId", "ACCOUNTID").contains(p.getKey())) {
                e.addProperty(p.getKey(), p.getValue());
            }
        }
        for (String[] k : renamed) {
            if (r.get(k[0], null) != null) {
                e.addProperty(k[1], r.get(k[0]));
            }
        }
        for (String photo : new String[]{"IDENTITYPICF", "IDENTITYPICB", "FACEPIC"}) {
            for (String path : save(r, photo, "uploadImgs")) {
                e.addProperty(photo, path.substring(path.lastIndexOf('/') + 1));
            }
        }
        return Api.code(200, "保存成功", null);
    }

    /**
     * PROJECT_REFORM_LIST_ITEM [Q] REFORM_ID: one home adaptation (table subsidyreforms) with the
     * pictures before (reformPictures under the REFORM_ID) and after (under REFORM_AFTER_ID).
     */
    static Object reform(Req r, Store store) {
        JsonObject f = store.find("subsidyreforms", "REFORM_ID", r.get("REFORM_ID"));
        if (f == null) {
            return Api.fail("改造记录不存在");
        }
        JsonObject d = new JsonObject();
        d.add("reformPd", f);
        d.add("reformFlieList", Api.array(store.where("reformPictures", "MASTER_ID", str(f, "REFORM_ID"))));
        d.add("reformAfterFileList", Api.array(store.where("reformPictures", "MASTER_ID", str(f, "REFORM_AFTER_ID"))));
        return Api.ok(d);
    }

    /** CHECK_ACCOUNT_IS_EXIST [F] IDENTITY or ACCOUNT: code 204 when no elder has it, 200 when one has. */
    static Object elderExists(Req r, Store store) {
        String key = r.get("IDENTITY", null) != null ? "IDENTITY" : "ACCOUNT";
        return store.find("elders", key, r.get(key)) == null ? Api.code(204, "不存在", null) : Api.code(200, "已存在", null);
    }

    /**
     * ADD_ADMISSION_RECORD [F] eldId, occupancyType enter | out, hospitalTime, reason, userId: the
     * record (table admissionRecords) and the elder's stay: access_status, CHECKINTIME or LEAVETIME.
     */
    static Object admission(Req r, Store store) {
        JsonObject e = store.find("elders", "ELDERUSER_ID", r.get("eldId"));
        String type = r.get("occupancyType", "");
        if (e == null || !List.of("enter", "out").contains(type)) {
            JsonObject o = Api.fail("提交失败");
            o.addProperty("code", 1);
            return o;
        }
        JsonObject a = new JsonObject();
        a.addProperty("elderuser_id", r.get("eldId"));
        a.addProperty("occupancy_type", type);
        a.addProperty("hospital_time", r.get("hospitalTime", ""));
        a.addProperty("reason", r.get("reason", ""));
        a.addProperty("user_id", r.get("userId", ""));
        a.addProperty("create_time", now());
        store.add("admissionRecords", "admission_record_id", a);
        e.addProperty("access_status", type);
        e.addProperty("enter".equals(type) ? "CHECKINTIME" : "LEAVETIME", r.get("hospitalTime", ""));
        JsonObject o = Api.ok(null);
        o.addProperty("code", 0);
        o.addProperty("msg", "提交成功");
        return o;
    }

    // ---- the AI assistant (an outside service: Constants.getAiUrl sends it here) -----------

    static final String AI_UNAVAILABLE = "智能助手暂不可用，请稍后再试";

    /** A body sent as it is, not as JSON (the streaming chat's "data:" lines). */
    @JsonAdapter(Raw.Adapter.class)
    static final class Raw {
        final String text;

        Raw(String text) {
            this.text = text;
        }

        static final class Adapter extends TypeAdapter<Raw> {
            @Override
            public void write(JsonWriter out, Raw raw) throws IOException {
                out.jsonValue(raw.text);
            }

            @Override
            public Raw read(JsonReader in) {
                throw new UnsupportedOperationException();
            }
        }
    }

    /** Keeps what was asked (table aiQuestions) and answers that the assistant is not available. */
    static void ask(Store store, String from, String question) {
        JsonObject q = new JsonObject();
        q.addProperty("from", from);
        q.addProperty("question", question);
        q.addProperty("time", now());
        store.table("aiQuestions").add(q);
    }

    /** URL_AI [J] {model, messages: [{role, content}]}: a chat completion whose one choice says so. */
    static Object chatCompletion(Req r, Store store) {
        JsonArray messages = r.json == null || !r.json.has("messages") ? new JsonArray() : r.json.getAsJsonArray("messages");
        ask(store, "AIActivity", messages.size() == 0 ? "" : str(messages.get(messages.size() - 1).getAsJsonObject(), "content"));
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", AI_UNAVAILABLE);
        JsonObject choice = new JsonObject();
        choice.addProperty("index", 0);
        choice.addProperty("finish_reason", "stop");
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject o = new JsonObject();
        o.addProperty("object", "chat.completion");
        o.addProperty("model", r.get("model", ""));
        o.add("choices", choices);
        return o;
    }

    /** The streaming chat [J] {name, msg}: one "data:" line whose result.output.text says so. */
    static Object chatStream(Req r, Store store) {
        ask(store, r.get("name", ""), r.get("msg", ""));
        JsonObject output = new JsonObject();
        output.addProperty("messageType", "ASSISTANT");
        output.addProperty("text", AI_UNAVAILABLE);
        JsonObject result = new JsonObject();
        result.add("output", output);
        JsonObject line = new JsonObject();
        line.add("result", result);
        return new Raw("data:" + Api.GSON.toJson(line) + "\n");
    }

    /** URL_VOICE_RECORDING [M] audio (a wav), format: keeps the recording (table aiRecordings); speech is not recognised. */
    static Object speechToText(Req r, Store store) {
        for (Req.Upload u : r.files.getOrDefault("audio", new ArrayList<>())) {
            JsonObject rec = new JsonObject();
            rec.addProperty("filename", u.filename());
            rec.addProperty("format", r.get("format", ""));
            rec.addProperty("size", u.bytes().length);
            rec.addProperty("riff", new String(u.bytes(), 0, Math.min(4, u.bytes().length), java.nio.charset.StandardCharsets.ISO_8859_1));
            store.table("aiRecordings").add(rec);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 500);
        o.addProperty("msg", "语音识别暂不可用");
        o.add("data", null);
        return o;
    }
}
