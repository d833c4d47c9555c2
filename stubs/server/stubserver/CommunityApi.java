// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/**
 * Chat groups (the IM signature and the RongCloud server API that the app calls at
 * https://api-cn.ronghub.com), volunteer activities (api/activity/...), the delivery of store
 * orders (api/commodityOrder/...) and the smart sockets paid from the balance
 * (api/device/socket/...). Tables: imgroups, imgroupmembers; activities, activityjoins;
 * commodityorders; socketdevices, socketskus, socketorders; pictures (uploaded files, by MASTER_ID).
 */
public class CommunityApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.on("api/im/getImSignature", CommunityApi::imSign);
        s.on("group/user/query.json", CommunityApi::groupMembers);
        s.on("group/join.json", CommunityApi::groupJoin);
        s.on("group/quit.json", CommunityApi::groupQuit);
        s.on("user/group/query.json", CommunityApi::userGroups);
        s.on("api/activity/list", CommunityApi::activities);
        s.on("api/activity/joined/persons", CommunityApi::joinedPersons);
        s.on("api/activity/signIn", CommunityApi::signIn);
        s.on("api/activity/saveActivityFile", CommunityApi::activityFile);
        s.on("api/commodityOrder/getCommodityOrderRecord", CommunityApi::orders);
        s.on("api/commodityOrder/getCommodityOrderInfo", CommunityApi::orderInfo);
        s.on("api/commodityOrder/editCommodityOrderStatus", CommunityApi::orderStatus);
        s.on("api/device/socket/getSocketDevice", CommunityApi::device);
        s.on("api/device/socket/getSocketDeviceStatus", CommunityApi::deviceStatus);
        s.on("api/device/socket/getOnSend", CommunityApi::deviceStart);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- chat -------------------------------------------------------------------------------

    /** IM_SIGN [ok] timestamp, nonce: the body is the signature, SHA1(app secret + nonce + timestamp). */
    static Object imSign(Req r, Store store) throws Exception {
        // The secret hashed here is a fixed string rather than a configured app secret, so the
        // returned signature matches only a client that hashes with the same fixed string.
        byte[] d = MessageDigest.getInstance("SHA-1").digest(("stub-secret" + r.get("nonce", "")
                + r.get("timestamp", "")).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : d) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    static JsonObject rong(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (code != 200) {
            o.addProperty("errorMessage", "参数错误");
        }
        return o;
    }

    /** group/user/query.json groupId: GroupMemberBean {code, users:[{id}]}. */
    static Object groupMembers(Req r, Store store) {
        JsonObject o = rong(200);
        JsonArray users = new JsonArray();
        for (JsonObject m : store.where("imgroupmembers", "groupId", r.get("groupId"))) {
            JsonObject u = new JsonObject();
            u.addProperty("id", str(m, "userId"));
            users.add(u);
        }
        o.add("users", users);
        return o;
    }

    /** group/join.json userId (one or comma-separated), groupId, groupName: ChatResultBean. */
    static Object groupJoin(Req r, Store store) {
        String groupId = r.get("groupId");
        if (groupId == null || r.get("userId") == null) {
            return rong(1002);
        }
        if (store.find("imgroups", "id", groupId) == null) {
            JsonObject g = new JsonObject();
            g.addProperty("id", groupId);
            g.addProperty("name", r.get("groupName", groupId));
            store.table("imgroups").add(g);
        }
        for (String userId : r.get("userId").split(",")) {
            if (member(store, groupId, userId) == null) {
                JsonObject m = new JsonObject();
                m.addProperty("groupId", groupId);
                m.addProperty("userId", userId);
                store.table("imgroupmembers").add(m);
            }
        }
        return rong(200);
    }

    /** group/quit.json userId (one or comma-separated), groupId: ChatResultBean. */
    static Object groupQuit(Req r, Store store) {
        if (r.get("groupId") == null || r.get("userId") == null) {
            return rong(1002);
        }
        for (String userId : r.get("userId").split(",")) {
            store.table("imgroupmembers").remove(member(store, r.get("groupId"), userId));
        }
        return rong(200);
    }

    /** user/group/query.json userId: ChatGroupBean {code, groups:[{id, name}]}. */
    static Object userGroups(Req r, Store store) {
        JsonObject o = rong(200);
        JsonArray groups = new JsonArray();
        for (JsonObject m : store.where("imgroupmembers", "userId", r.get("userId"))) {
            JsonObject g = store.find("imgroups", "id", str(m, "groupId"));
            if (g != null) {
                groups.add(g);
            }
        }
        o.add("groups", groups);
        return o;
    }

    static JsonObject member(Store store, String groupId, String userId) {
        for (JsonObject m : store.where("imgroupmembers", "groupId", groupId)) {
            if (str(m, "userId").equals(userId)) {
                return m;
            }
        }
        return null;
    }

    // ---- volunteer activities -------------------------------------------------------------

    static JsonObject joinOf(Store store, String activityId, String userId) {
        for (JsonObject j : store.where("activityjoins", "activity_id", activityId)) {
            if (str(j, "apply_user_id").equals(userId)) {
                return j;
            }
        }
        return null;
    }

    /**
     * VOLUNTEER_ACTIVITY_LIST [F] join_user_id, only_join, id: ActivitiesBean {code 200, data}, each
     * with joined_number and, for join_user_id, sign_in "1" once signed in.
     */
    static Object activities(Req r, Store store) {
        String userId = r.get("join_user_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("activities")) {
            String id = str(a, "id");
            JsonObject join = joinOf(store, id, userId);
            if (!Api.is(a, "id", r.get("id")) || "true".equals(r.get("only_join")) && join == null) {
                continue;
            }
            JsonObject v = a.deepCopy();
            v.addProperty("joined_number", store.where("activityjoins", "activity_id", id).size());
            v.addProperty("sign_in", join == null ? "0" : "1");
            rows.add(v);
        }
        return Api.code(200, "success", rows);
    }

    /** VOLUNTEER_ACTIVITY_JOINED_PEOPLE [F] activity_id: ActivityDetailBean {result, data:{personsList, fileList}}. */
    static Object joinedPersons(Req r, Store store) {
        String id = r.get("activity_id");
        JsonArray persons = new JsonArray();
        for (JsonObject j : store.where("activityjoins", "activity_id", id)) {
            JsonObject u = store.find("users", "ID", str(j, "apply_user_id"));
            JsonObject p = new JsonObject();
            p.addProperty("name", u == null ? str(j, "apply_user_id") : str(u, "NAME"));
            p.addProperty("account", u == null ? "" : str(u, "ACCOUNT"));
            p.addProperty("phone", u == null ? "" : str(u, "PHONE"));
            p.addProperty("head_pic", u == null ? "" : str(u, "FACEPIC"));
            p.addProperty("sign_in_time", str(j, "sign_in_time"));
            persons.add(p);
        }
        JsonObject data = new JsonObject();
        data.add("personsList", persons);
        data.add("fileList", Api.array(store.where("pictures", "MASTER_ID", id)));
        return Api.ok(data);
    }

    /**
     * VOLUNTEER_ACTIVITY_SIGNIN [F] activity_id, apply_user_id (the scanned on-site code): joins
     * the user and credits the activity's hearts and points; a second scan answers "已参加".
     */
    static Object signIn(Req r, Store store) {
        JsonObject a = store.find("activities", "id", r.get("activity_id"));
        JsonObject user = store.find("users", "ID", r.get("apply_user_id"));
        if (a == null || user == null) {
            return Api.code(500, "活动不存在", null);
        }
        if (joinOf(store, str(a, "id"), str(user, "ID")) != null) {
            return Api.code(500, "已参加", null);
        }
        if (!"1".equals(str(a, "activity_status"))) {
            return Api.code(500, "0".equals(str(a, "activity_status")) ? "活动未开始" : "活动已结束", null);
        }
        int limit = a.get("join_number").getAsInt();
        if (limit > 0 && store.where("activityjoins", "activity_id", str(a, "id")).size() >= limit) {
            return Api.code(500, "活动人数已满", null);
        }
        JsonObject j = new JsonObject();
        j.addProperty("activity_id", str(a, "id"));
        j.addProperty("apply_user_id", str(user, "ID"));
        j.addProperty("sign_in_time", now());
        store.table("activityjoins").add(j);
        user.addProperty("EXT_HEARTS", user.get("EXT_HEARTS").getAsInt() + a.get("hearts").getAsInt());
        user.addProperty("EXT_INTEGRAL", user.get("EXT_INTEGRAL").getAsInt() + a.get("integral").getAsInt());
        return Api.code(200, "签到成功", null);
    }

    /** VOLUNTEER_ACTIVITY_FILE_UPLOAD [M] id, file_picture...: only someone who joined may add photos. */
    static Object activityFile(Req r, Store store) {
        String id = r.get("id");
        if (store.find("activities", "id", id) == null || r.user == null
                || joinOf(store, id, str(r.user, "ID")) == null) {
            return Api.fail("您未参加此活动无法上传图片");
        }
        if (!savePictures(r, store, "file_picture", id)) {
            return Api.fail("请先添加图片");
        }
        return Api.ok(null);
    }

    /** Keeps the files of one part as pictures rows of the master id; false when none came. */
    static boolean savePictures(Req r, Store store, String part, String masterId) {
        List<Req.Upload> files = r.files.getOrDefault(part, new ArrayList<>());
        for (Req.Upload f : files) {
            String name = f.filename();
            JsonObject p = new JsonObject();
            p.addProperty("PICTURES_ID", store.newId("P"));
            p.addProperty("MASTER_ID", masterId);
            p.addProperty("NAME", name);
            p.addProperty("TITLE", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "");
            p.addProperty("PATH", r.keep("uploadFiles/uploadImgs/" + str(p, "PICTURES_ID") + "_" + name, f));
            p.addProperty("CREATETIME", now());
            p.addProperty("size", f.bytes().length);
            store.table("pictures").add(p);
        }
        return !files.isEmpty();
    }

    // ---- store orders: delivery -------------------------------------------------------------

    /**
     * STORE_ORDER_RECORD [ok GET] orderStatus, currentPage, dispatchBy or placeOrderUserId:
     * StoreOrderRecordBean {result, data:{commodityList, moneyCount}}, 10 a page, newest first;
     * abbr_name is the shop: the NAME of the buyer's station.
     */
    static Object orders(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        for (JsonObject o : store.table("commodityorders")) {
            if (Api.is(o, "order_status", r.get("orderStatus")) && Api.is(o, "dispatch_by", r.get("dispatchBy"))
                    && Api.is(o, "place_order_user_id", r.get("placeOrderUserId"))) {
                rows.add(o);
                money = money.add(o.get("total_price").getAsBigDecimal());
            }
        }
        JsonObject data = new JsonObject();
        List<JsonObject> page = Api.page(Api.newestFirst(rows, "place_order_time"), r.getInt("currentPage", 1), 10);
        data.add("commodityList", Api.array(page, o -> {
            JsonObject v = o.deepCopy();
            JsonObject buyer = store.find("users", "ID", str(o, "place_order_user_id"));
            JsonObject station = buyer == null ? null : store.find("stations", "STATION_ID", str(buyer, "STATION_ID"));
            v.addProperty("abbr_name", station == null ? "" : str(station, "NAME"));
            return v;
        }));
        data.addProperty("moneyCount", money);
        return Api.ok(data);
    }

    /** STORE_ORDER_RECORD_DETAIL [ok GET] commodityOrderId: StoreOderDetailBean {code 0, commodityOrder, orderTradeList}. */
    static Object orderInfo(Req r, Store store) {
        JsonObject o = store.find("commodityorders", "commodity_order_id", r.get("commodityOrderId"));
        if (o == null) {
            return Api.code(500, "订单不存在", null);
        }
        JsonObject answer = Api.code(0, "success", null);
        answer.addProperty("msg", "success");
        answer.add("commodityOrder", o);
        answer.add("orderTradeList", Api.array(store.where("pictures", "MASTER_ID", str(o, "commodity_order_id"))));
        return answer;
    }

    /**
     * STORE_ORDER_RECORD_EDIT_STATUS [M] commodityOrderId, userId, orderStatus, fileArr...: moves an
     * order one step (1 待配送 → 2 配送中 → 3 已送达 → 4 已完成). Starting and finishing a delivery
     * are for its delivery person, and finishing needs photos, which are kept with the order.
     */
    static Object orderStatus(Req r, Store store) {
        JsonObject o = store.find("commodityorders", "commodity_order_id", r.get("commodityOrderId"));
        String to = r.get("orderStatus", "");
        String from = o == null ? "" : str(o, "order_status");
        String msg = null;
        if (o == null) {
            msg = "订单不存在";
        } else if (!to.matches("[234]") || Integer.parseInt(to) != Integer.parseInt(from) + 1) {
            msg = "订单状态已变化，请刷新";
        } else if (!"4".equals(to) && !str(o, "dispatch_by").equals(r.get("userId"))) {
            msg = "该订单不由您配送";
        } else if ("3".equals(to) && !savePictures(r, store, "fileArr", str(o, "commodity_order_id"))) {
            msg = "请上传送达照片";
        }
        JsonObject answer = msg == null ? Api.ok(null) : Api.fail(msg);
        answer.addProperty("code", msg == null ? 0 : 500);
        if (msg == null) {
            o.addProperty("order_status", to);
            o.addProperty("2".equals(to) ? "dispatch_time" : "3".equals(to) ? "deliver_time" : "complete_time", now());
        }
        return answer;
    }

    // ---- smart sockets ----------------------------------------------------------------------

    /** CENTER_SMART_DEVICES [Q] id: CenterSmartDevicesBean {code 0, data:{id, device_id, remark}, deviceSkuList}. */
    static Object device(Req r, Store store) {
        JsonObject d = store.find("socketdevices", "id", r.get("id"));
        if (d == null) {
            return Api.code(500, "设备不存在", null);
        }
        JsonObject answer = Api.code(0, "success", d);
        answer.addProperty("msg", "success");
        answer.add("deviceSkuList", Api.array(store.where("socketskus", "socket_device_id", str(d, "id"))));
        return answer;
    }

    /** Seconds of power left on a socket. */
    static long remain(JsonObject d) {
        long off = d.has("power_off_at") ? d.get("power_off_at").getAsLong() : 0;
        return Math.max(0, (off - System.currentTimeMillis()) / 1000);
    }

    /** CENTER_SMART_DEVICES_STATUS [Q] id: {code 0, data:{status 1 while powered, remain_time seconds}}. */
    static Object deviceStatus(Req r, Store store) {
        JsonObject d = store.find("socketdevices", "id", r.get("id"));
        if (d == null) {
            return Api.code(500, "设备不存在", null);
        }
        JsonObject data = new JsonObject();
        long left = remain(d);
        data.addProperty("status", left > 0 ? 1 : 0);
        data.addProperty("remain_time", left);
        data.addProperty("device_id", d.get("device_id").getAsInt());
        JsonObject answer = Api.code(0, "success", data);
        answer.addProperty("msg", "success");
        return answer;
    }

    /**
     * CENTER_SMART_DEVICES_START [J] id, skuId, num, userId, userType (user | elderUser),
     * paymentPassword, sureAddTime: checks the payment password (paymentPasswords, AccountMapApi),
     * pays sku price × num from the balance (ElderStoreApi.balanceKey) and adds sku time × num minutes
     * of power.
     */
    static Object deviceStart(Req r, Store store) {
        JsonObject d = store.find("socketdevices", "id", r.get("id"));
        JsonObject sku = store.find("socketskus", "id", r.get("skuId"));
        JsonObject user = store.find("users", "ID", r.get("userId"));
        int num = r.getInt("num", 0);
        if (d == null || sku == null || !str(sku, "socket_device_id").equals(str(d, "id")) || user == null || num < 1) {
            return Api.fail("设备或规格不存在");
        }
        JsonObject pwd = AccountMapApi.payPwd(store, str(user, "ID"));
        if (pwd == null) {
            return Api.fail("未设置支付密码，请先设置");
        }
        if (!str(pwd, "paymentPassword").equals(r.get("paymentPassword"))) {
            return Api.fail("支付密码错误");
        }
        String balanceKey = ElderStoreApi.balanceKey(r.get("userType"));
        BigDecimal money = sku.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(num));
        BigDecimal balance = new BigDecimal(str(user, balanceKey).isEmpty() ? "0" : str(user, balanceKey));
        if (balance.compareTo(money) < 0) {
            return Api.fail("余额不足，请先充值");
        }
        user.addProperty(balanceKey, balance.subtract(money).setScale(2).toPlainString());
        long start = Math.max(System.currentTimeMillis(), d.has("power_off_at") ? d.get("power_off_at").getAsLong() : 0);
        d.addProperty("power_off_at", start + sku.get("time").getAsLong() * num * 60000L);
        JsonObject order = new JsonObject();
        order.addProperty("device_id", str(d, "id"));
        order.addProperty("sku_id", str(sku, "id"));
        order.addProperty("num", num);
        order.addProperty("user_id", str(user, "ID"));
        order.addProperty("money", money);
        order.addProperty("create_time", now());
        store.add("socketorders", "order_id", order);
        JsonObject ok = Api.ok(null);
        ok.addProperty("msg", "启动成功，已通电");
        ok.addProperty("code", 0);
        return ok;
    }
}
