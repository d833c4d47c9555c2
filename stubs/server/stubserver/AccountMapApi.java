// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.Store.str;

/**
 * Registration (SMS code, customer, worker), account security (login and payment passwords,
 * deleting the account), the profile upload, and what the map home shows: stations, project
 * workers, staff, a worker's profile and shop, a station's introduction and functions.
 */
public class AccountMapApi {

    static void register(StubServer s) {
        s.on("api/touristRegister/sendSmsAndCheckUserExist", AccountMapApi::smsCode);
        s.on("appElderuser/customRegister", AccountMapApi::customerRegister);
        s.on("appuser/saveUser", AccountMapApi::workerRegister);
        s.on("appuser/changePassword", AccountMapApi::changePassword);
        s.on("appuser/determinePaymentPassword", AccountMapApi::payPwdExists);
        s.on("appuser/savePaymentPassword", AccountMapApi::payPwdSave);
        s.on("appuser/verifyPaymentPassword", AccountMapApi::payPwdVerify);
        s.on("appuser/editPaymentPassword", AccountMapApi::payPwdEdit);
        s.on("appElderuser/delete", AccountMapApi::deleteAccount);
        s.on("appuser/editingUserInfo", AccountMapApi::editUserInfo);
        s.on("api/station/ObtainAddressDetails", AccountMapApi::stations);
        s.on("api/subsidy/getSubsidyUserList", AccountMapApi::projectWorkers);
        s.on("appuser/userAllList", AccountMapApi::staff);
        s.on("api/record/getUserInfo", AccountMapApi::workerDetail);
        s.on("api/user/commodity/getCategoryAll", AccountMapApi::shopCategories);
        s.on("api/user/commodity/getCommodityList", AccountMapApi::shopCommodities);
        s.on("api/station/getStationInfo", AccountMapApi::stationInfo);
        s.on("api/station/function/getFunctions", AccountMapApi::stationFunctions);
    }

    private static final Random RANDOM = new Random();

    /** {result, msg, message}: the beans that read msg and those that read message. */
    static JsonObject answer(boolean result, String text, Object data) {
        JsonObject o = result ? Api.ok(data) : Api.fail(text);
        o.addProperty("msg", text);
        o.addProperty("message", text);
        return o;
    }

    static boolean phoneTaken(Store store, String phone) {
        return store.find("users", "ACCOUNT", phone) != null || store.find("users", "PHONE", phone) != null;
    }

    /** EASY_REGISTER_GET_CODE [F] mobileNumber: refuses a number in use, else keeps a new code (table smsCodes). */
    static Object smsCode(Req r, Store store) {
        String phone = r.get("mobileNumber", "");
        if (phoneTaken(store, phone)) {
            return Api.fail("该手机号已注册");
        }
        store.remove("smsCodes", "mobileNumber", phone);
        JsonObject row = new JsonObject();
        row.addProperty("mobileNumber", phone);
        row.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        store.table("smsCodes").add(row);
        return answer(true, "验证码已发送", null);
    }

    /** The refusal for a wrong code or a number in use, or null; a good code is used up. */
    static String checkCode(Store store, String phone, String code) {
        JsonObject sent = store.find("smsCodes", "mobileNumber", phone);
        if (sent == null || !str(sent, "code").equals(code)) {
            return "验证码错误";
        }
        if (phoneTaken(store, phone)) {
            return "该手机号已注册";
        }
        store.remove("smsCodes", "mobileNumber", phone);
        return null;
    }

    static JsonObject newUser(String type, String phone, String password, String name, String stationId) {
        JsonObject u = new JsonObject();
        u.addProperty("ACCOUNT", phone);
        u.addProperty("PASSWORD", password);
        u.addProperty("NAME", name);
        u.addProperty("USERTYPE", type);
        u.addProperty("PHONE", phone);
        u.addProperty("STATION_ID", stationId);
        u.addProperty("CALLNUMBER", "0");
        u.addProperty("FACEPIC", "");
        return u;
    }

    /** CUSTOMER_REGISTER [F] verifyCode, elderName, stationId, mobileNumber, password: a new aged account. */
    static Object customerRegister(Req r, Store store) {
        String phone = r.get("mobileNumber", "");
        String refused = checkCode(store, phone, r.get("verifyCode"));
        if (refused != null) {
            return Api.fail(refused);
        }
        JsonObject u = newUser("elder", phone, r.get("password"), r.get("elderName", phone), r.get("stationId", ""));
        u.addProperty("CATEGORY", "居家老人");
        u.addProperty("REMAIN", "0.00");
        store.add("users", "ID", u);
        return answer(true, "注册成功", null);
    }

    /** WORKER_REGISTER [M] roleId, roleName, name, stationId, verifyCode, phone, password: a new worker account. */
    static Object workerRegister(Req r, Store store) {
        String phone = r.get("phone", "");
        String refused = checkCode(store, phone, r.get("verifyCode"));
        if (refused != null) {
            return Api.fail(refused);
        }
        JsonObject u = newUser("nurse", phone, r.get("password"), r.get("name", phone), r.get("stationId", ""));
        u.addProperty("ROLE_ID", r.get("roleId", ""));
        u.addProperty("ROLE_NAME", r.get("roleName", ""));
        u.addProperty("INCOME", "0.00");
        store.add("users", "ID", u);
        return answer(true, "注册成功", null);
    }

    /** PWD_RESET [F] originalPassword, currentPassword, userId, userType: {result, message}. */
    static Object changePassword(Req r, Store store) {
        JsonObject u = store.find("users", "ID", r.get("userId"));
        if (u == null || !str(u, "PASSWORD").equals(r.get("originalPassword"))) {
            return answer(false, "原密码错误", null);
        }
        u.addProperty("PASSWORD", r.get("currentPassword"));
        return answer(true, "密码修改成功", null);
    }

    /**
     * The payment password row of a user (table paymentPasswords: userId, paymentPassword), or
     * null: the one place where every payment checks it.
     */
    static JsonObject payPwd(Store store, String userId) {
        return store.find("paymentPasswords", "userId", userId);
    }

    static JsonObject payPwd(Req r, Store store) {
        return payPwd(store, r.get("userId"));
    }

    /** CHECK_WECHAT_PAY_PWD_IS_EXIST [J] userId: result true when one is set. */
    static Object payPwdExists(Req r, Store store) {
        return payPwd(r, store) != null ? answer(true, "已设置支付密码", null) : answer(false, "未设置支付密码", null);
    }

    /** PAY_PWD_SET [J] paymentPassword, userId. */
    static Object payPwdSave(Req r, Store store) {
        if (payPwd(r, store) != null) {
            return answer(false, "已设置支付密码", null);
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", r.get("userId"));
        row.addProperty("paymentPassword", r.get("paymentPassword"));
        store.table("paymentPasswords").add(row);
        return answer(true, "设置成功", null);
    }

    /** CHECK_WECHAT_PAY_PWD_IS_RIGHT [J] paymentPassword, userId. */
    static Object payPwdVerify(Req r, Store store) {
        JsonObject row = payPwd(r, store);
        boolean right = row != null && str(row, "paymentPassword").equals(r.get("paymentPassword"));
        return right ? answer(true, "验证成功", null) : answer(false, "支付密码错误", null);
    }

    /** CHECK_WECHAT_PAY_PWD_RESET [J] paymentPassword, oriPaymentPassword, userId. */
    static Object payPwdEdit(Req r, Store store) {
        JsonObject row = payPwd(r, store);
        if (row == null || !str(row, "paymentPassword").equals(r.get("oriPaymentPassword"))) {
            return answer(false, "原支付密码错误", null);
        }
        row.addProperty("paymentPassword", r.get("paymentPassword"));
        return answer(true, "修改成功", null);
    }

    /** DELETE_ACCOUNT [F] elderuserId, password: removes the account. */
    static Object deleteAccount(Req r, Store store) {
        JsonObject u = store.find("users", "ID", r.get("elderuserId"));
        if (u == null || !str(u, "PASSWORD").equals(r.get("password"))) {
            return Api.fail("密码错误");
        }
        store.remove("users", "ID", str(u, "ID"));
        return Api.ok(null);
    }

    /**
     * EDIT_PERSONAL_INFO [M] userId, and a picture (userProfile, backgroundImg) or the position
     * (currentSeat, currentStatus, lng, lat): kept on the user; data is the picture's file name.
     */
    static Object editUserInfo(Req r, Store store) {
        JsonObject u = store.find("users", "ID", r.get("userId"));
        if (u == null) {
            return Api.fail("用户不存在");
        }
        String saved = null;
        for (Map.Entry<String, List<Req.Upload>> part : r.files.entrySet()) {
            String field = "backgroundImg".equals(part.getKey()) ? "background_img" : "FACEPIC";
            saved = store.newId(str(u, "ID") + "_") + ".jpg";
            u.addProperty(field, saved);
            r.keep("uploadFiles/uploadImgs/" + saved, part.getValue().get(0));
        }
        if (r.get("lat") != null) {
            u.addProperty("lat", Double.parseDouble(r.get("lat")));
            u.addProperty("lng", Double.parseDouble(r.get("lng")));
            u.addProperty("current_status", r.get("currentStatus", "off"));
            u.addProperty("currentSeat", r.get("currentSeat", ""));
        }
        return Api.ok(saved);
    }

    /**
     * SERVICE_CENTER_LIST [J GET / F] CITYS, keywords, STATION (the station, or the organisation,
     * whose own stations are listed: itself and those under it by PARENT_ID): {result, stationList}.
     */
    static Object stations(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.table("stations")) {
            if (Api.like(s, "CITYS", r.get("CITYS")) && Api.like(s, "NAME", r.get("keywords"))
                    && (r.get("STATION", "").isEmpty() || under(store, s, r.get("STATION")))) {
                rows.add(s);
            }
        }
        JsonObject o = Api.ok(null);
        o.add("stationList", Api.array(rows));
        return o;
    }

    /** True when the station is the given one or stands under it, following PARENT_ID up. */
    static boolean under(Store store, JsonObject station, String top) {
        for (JsonObject s = station; s != null; s = store.find("stations", "STATION_ID", str(s, "PARENT_ID"))) {
            if (top.equals(str(s, "STATION_ID")) || top.equals(str(s, "PARENT_ID"))) {
                return true;
            }
        }
        return false;
    }

    /** PROJECT_WORKER [F] subsidyId: the project's workers, where they last reported from. */
    static Object projectWorkers(Req r, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject w : store.where("subsidyUsers", "SUBSIDY_ID", r.get("subsidyId"))) {
            JsonObject u = store.find("users", "ID", str(w, "USER_ID"));
            if (u == null) {
                continue;
            }
            JsonObject o = w.deepCopy();
            for (String k : new String[]{"NAME", "PHONE", "ADDRESS", "STATION_ID", "duties", "lat", "lng", "current_status"}) {
                if (u.has(k)) {
                    o.add(k, u.get(k));
                }
            }
            o.addProperty("USERNAME", str(u, "ACCOUNT"));
            o.addProperty("YLZiDuan1", str(u, "FACEPIC"));
            o.addProperty("isOnWork", "on".equals(str(o, "current_status")));
            JsonObject station = store.find("stations", "STATION_ID", str(u, "STATION_ID"));
            o.addProperty("STATION_ADDRESS", station == null ? "" : str(station, "STATION_ADDRESS"));
            out.add(o);
        }
        return Api.ok(out);
    }

    /** The record-count badges: field, table, the staff's key there, the time key (today's rows). */
    static final String[][] COUNTS = {{"informationRecordCount", "informations", "uploaded", "upload_time"},
            {"patrolRecordCount", "patrolrecords", "PATROL_USER_ID", "PATROL_TIME"},
            {"workOrderRecordCount", "workorders", "USERID", "startTime"},
            {"taskArrangementCount", "plans", "executor", "start_time"}};

    /**
     * EMPLOYEE_LIST [F] userName, serviceCentreId, serviceCentre (the station's STATION_ADDRESS),
     * roleName, status (a missing STATUS counts as "0"), statistics ("true": today's records of
     * each kind, COUNTS): the staff accounts (CenterWorkerListBean) with their station's
     * STATION_ADDRESS.
     */
    static Object staff(Req r, Store store) {
        JsonArray out = new JsonArray();
        String today = LocalDate.now().toString();
        for (JsonObject u : store.where("users", "USERTYPE", "nurse")) {
            String status = str(u, "STATUS").isEmpty() ? "0" : str(u, "STATUS");
            JsonObject o = u.deepCopy();
            o.addProperty("STATION_ADDRESS", DailyWorkApi.stationAddress(store, str(u, "STATION_ID")));
            if (Api.like(o, "NAME", r.get("userName")) && Api.is(o, "STATION_ID", r.get("serviceCentreId"))
                    && Api.is(o, "STATION_ADDRESS", r.get("serviceCentre")) && Api.is(o, "ROLE_NAME", r.get("roleName"))
                    && (r.get("status", null) == null || r.get("status").equals(status))) {
                o.remove("PASSWORD");
                o.addProperty("USER_ID", str(u, "ID"));
                o.addProperty("USERNAME", str(u, "ACCOUNT"));
                if ("true".equals(r.get("statistics"))) {
                    for (String[] c : COUNTS) {
                        o.addProperty(c[0], Api.on(store.where(c[1], c[2], str(u, "ID")), c[3], today).size());
                    }
                }
                out.add(o);
            }
        }
        return Api.ok(out);
    }

    /** WORKER_DETAIL [F] USER_ID: WorkerDetailBean. */
    static Object workerDetail(Req r, Store store) {
        JsonObject u = store.find("users", "ID", r.get("USER_ID"));
        if (u == null) {
            return Api.fail("用户不存在");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"NAME", "SEX", "ROLE_NAME", "ADDRESS", "PHONE", "duties", "background_img", "brief_introduction"}) {
            d.addProperty(k, str(u, k));
        }
        d.addProperty("USER_ID", str(u, "ID"));
        d.addProperty("PIC", str(u, "FACEPIC"));
        JsonObject o = Api.ok(d);
        o.addProperty("code", 200);
        return o;
    }

    /** PERSONAL_COMMODITY_CATEGORY_LIST [Q] userId: the categories of the user's shop window (table personalCommodities). */
    static Object shopCategories(Req r, Store store) {
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (JsonObject c : store.where("personalCommodities", "USER_ID", r.get("userId"))) {
            JsonObject cat = new JsonObject();
            cat.add("category_id", c.get("category_id"));
            cat.add("category_name", c.get("category_name"));
            categories.putIfAbsent(str(c, "category_id"), cat);
        }
        return Api.ok(new ArrayList<>(categories.values()));
    }

    /** PERSONAL_COMMODITY_LIST [F] userId, categoryId (0: all), currentPage, showCount. */
    static Object shopCommodities(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("personalCommodities", "USER_ID", r.get("userId"))) {
            if ("0".equals(r.get("categoryId", "0")) || Api.is(c, "category_id", r.get("categoryId"))) {
                rows.add(c);
            }
        }
        return Api.ok(Api.page(rows, r.getInt("currentPage", 1), r.getInt("showCount", 10)));
    }

    /** GET_CENTER_INTRODUCTION [Q] stationId: {code 0, station (with the stationIntros row), fileList}. */
    static Object stationInfo(Req r, Store store) {
        JsonObject s = store.find("stations", "STATION_ID", r.get("stationId"));
        if (s == null) {
            return Api.code(1, "站点不存在", null);
        }
        JsonObject station = s.deepCopy();
        JsonObject intro = store.find("stationIntros", "STATION_ID", r.get("stationId"));
        JsonArray files = new JsonArray();
        if (intro != null) {
            for (Map.Entry<String, JsonElement> e : intro.entrySet()) {
                if (!"fileList".equals(e.getKey())) {
                    station.add(e.getKey(), e.getValue());
                }
            }
            files = intro.has("fileList") ? intro.getAsJsonArray("fileList") : files;
        }
        JsonObject o = Api.code(0, "success", null);
        o.addProperty("msg", "success");
        o.add("station", station);
        o.add("fileList", files);
        return o;
    }

    /** CENTER_FUNCTION [Q] stationId: {code 0, data} from table stationFunctions. */
    static Object stationFunctions(Req r, Store store) {
        JsonObject o = Api.code(0, "success", store.where("stationFunctions", "station_id", r.get("stationId")));
        o.addProperty("msg", "success");
        return o;
    }
}
