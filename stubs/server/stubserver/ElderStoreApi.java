// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Store.str;

/**
 * The aged person's centre and the store: rating a care record, the door code, life records,
 * balance and hearts, bills, WeChat top-up and purchase orders (left unpaid: no payment host
 * answers here), the products with their categories, SKUs and reviews, the delivery addresses,
 * buying from the balance with the payment password, cancelling, receiving and reviewing orders,
 * the resell window, the elder's files and home reforms. Tables: commoditycategories,
 * commodities, commodityskus, orderreviews, receiveaddresses, bills, payorders, doorcodes,
 * elderfiles, subsidyreforms; commodityorders (shared with CommunityApi), paymentPasswords and
 * personalCommodities (AccountMapApi), textRecords (DailyWorkApi), activityjoins (CommunityApi).
 */
public class ElderStoreApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        s.on("appWorkorder/editWorkOrderEvaluate", ElderStoreApi::evaluate);
        s.on("api/mqtt/getBoorCode", ElderStoreApi::doorCode);
        s.on("api/textrecord/saveLifeRecord", ElderStoreApi::addLife);
        s.on("api/transactionRecords/getUserBalance", ElderStoreApi::balance);
        s.on("api/activity/heart/log", ElderStoreApi::hearts);
        s.on("api/bill/getBillRecordList", ElderStoreApi::bills);
        s.on("api/weChatPayment/createOrder", ElderStoreApi::topUp);
        s.on("api/commodity/getCommodityList", ElderStoreApi::products);
        s.on("api/commodity/category/listAll", ElderStoreApi::categories);
        s.on("api/commodity/getCommodityInfo", ElderStoreApi::product);
        s.on("api/commodity/getCommoditySuk", ElderStoreApi::skus);
        s.on("api/reviews/getCommodityEsteem", ElderStoreApi::latestReview);
        s.on("api/reviews/getOrderReviews", ElderStoreApi::reviews);
        s.on("api/reviews/saveOrderReviews", ElderStoreApi::addReview);
        s.on("api/commodityOrder/getUserReceiveAddressList", ElderStoreApi::addresses);
        s.on("api/commodityOrder/saveUserReceiveAddress", ElderStoreApi::addAddress);
        s.on("api/commodityOrder/delUserReceiveAddress", ElderStoreApi::deleteAddress);
        s.on("api/commodityOrder/saveCommodityOrderRecord", ElderStoreApi::buyWithBalance);
        s.on("api/weChatPayment/buyCommodityCreateOrder", ElderStoreApi::buyWithWeChat);
        s.on("api/weChatPayment/cancelCommodityOrder", ElderStoreApi::cancelOrder);
        s.on("api/commodityOrder/editCommodityOrderStatus", ElderStoreApi::confirmReceipt);
        s.on("api/user/commodity/getQuantityPresent", ElderStoreApi::inWindow);
        s.on("api/user/commodity/save", ElderStoreApi::addToWindow);
        s.on("api/contract/contractList", ElderStoreApi::elderFiles);
        s.on("api/subsidyreform/getSubsidyReform", ElderStoreApi::reforms);
    }

    /** {result, msg} with code 0 on success and 500 on refusal, for beans that read either. */
    static JsonObject answer(boolean ok, String msg, Object data) {
        JsonObject o = ok ? Api.ok(data) : Api.fail(msg);
        o.addProperty("msg", msg);
        o.addProperty("code", ok ? 0 : 500);
        return o;
    }

    static BigDecimal money(String text) {
        return new BigDecimal(text.isEmpty() ? "0" : text).setScale(2, RoundingMode.HALF_UP);
    }

    // ---- the aged person's centre -------------------------------------------------------------

    /** EDIT_EVALUATE [F] evaluate (1 满意, 2 基本满意, 3 不满意), WORKORDER_ID: the elder rates a started order once. */
    static Object evaluate(Req r, Store store) {
        JsonObject o = store.find("workorders", "WORKORDER_ID", r.get("WORKORDER_ID"));
        String value = r.get("evaluate", "");
        if (o == null || r.user == null || !str(o, "ELDERUSER_ID").equals(str(r.user, "ID"))) {
            return Api.fail("工单不存在");
        }
        if (!value.matches("[123]") || !WorkOrderApi.started(o)) {
            return Api.fail("该工单暂不能评价");
        }
        if (str(o, "EVALUATE").matches("[123]")) {
            return Api.fail("该工单已评价");
        }
        o.addProperty("EVALUATE", value);
        return Api.ok(null);
    }

    /** DOOR_CODE [J POST] userId: {code 0, data} a new door code for the user, kept in doorcodes. */
    static Object doorCode(Req r, Store store) {
        JsonObject u = store.find("users", "ID", r.get("userId"));
        if (u == null) {
            return Api.code(500, "用户不存在", null);
        }
        store.remove("doorcodes", "userId", str(u, "ID"));
        JsonObject row = new JsonObject();
        row.addProperty("userId", str(u, "ID"));
        row.addProperty("code", "door:" + str(u, "ID") + ":" + store.newId(""));
        row.addProperty("create_time", CommunityApi.now());
        store.table("doorcodes").add(row);
        JsonObject o = Api.code(0, "success", str(row, "code"));
        o.addProperty("msg", "success");
        return o;
    }

    /**
     * PUBLISH_DAILY_LIFE [M] recordUserId, recordUserName, upUserId, upUserName, content,
     * positionFlag, position, filePicture...: a life record (textRecords) and its pictures
     * (textRecordFiles), as GET_DAILY_LIFE lists them.
     */
    static Object addLife(Req r, Store store) {
        if (r.get("content", "").trim().isEmpty() || store.find("users", "ID", r.get("upUserId")) == null) {
            return Api.fail("请输入内容");
        }
        JsonObject t = new JsonObject();
        t.addProperty("TEXT_RECORD_ID", store.newId("TR"));
        t.addProperty("UP_USER_ID", r.get("upUserId"));
        t.addProperty("UP_USER_NAME", r.get("upUserName", ""));
        t.addProperty("CREATE_TIME", CommunityApi.now());
        t.addProperty("CONTENT", r.get("content").trim());
        t.addProperty("TYPE_ID", "1");
        t.addProperty("OPEN_FLAG", "1");
        t.addProperty("DEL_FLAG", "0");
        t.addProperty("POSITION", r.get("position", ""));
        t.addProperty("POSITION_FLAG", r.get("positionFlag", "0"));
        boolean self = r.get("upUserId").equals(r.get("recordUserId"));
        t.addProperty("ELDERUSER_ID", self ? "" : r.get("recordUserId", ""));
        t.addProperty("ELDERUSER_NAME", self ? "" : r.get("recordUserName", ""));
        store.table("textRecords").add(t);
        for (Req.Upload f : r.files.getOrDefault("filePicture", new ArrayList<>())) {
            JsonObject p = new JsonObject();
            p.addProperty("MASTER_ID", str(t, "TEXT_RECORD_ID"));
            p.addProperty("PATH", r.keep("uploadFiles/textRecord/" + store.newId("F") + "_" + f.filename(), f));
            store.table("textRecordFiles").add(p);
        }
        return Api.ok(null);
    }

    /** CONTRACT_LIST [F] userId: AgedFileBean {result, data} the elder's files (elderfiles), sorted by the app by title. */
    static Object elderFiles(Req r, Store store) {
        return Api.ok(Api.newestFirst(store.where("elderfiles", "userId", r.get("userId")), "upload_time"));
    }

    /**
     * PROJECT_REFORM_LIST [Q] elderuserId (an elder's file) and/or subsidyId (a project's), currentPage:
     * ReFormListBean {result, data}.
     */
    static Object reforms(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.table("subsidyreforms")) {
            if (Api.is(f, "ELDERUSER_ID", r.get("elderuserId")) && Api.is(f, "SUBSIDY_ID", r.get("subsidyId"))) {
                rows.add(f);
            }
        }
        return Api.ok(Api.page(Api.newestFirst(rows, "CREATE_TIME"), r.getInt("currentPage", 1), PAGE));
    }

    /** The balance field of a user: INCOME for staff (userType user or systemUsers), REMAIN for the aged. */
    static String balanceKey(String userType) {
        return "user".equals(userType) || "systemUsers".equals(userType) ? "INCOME" : "REMAIN";
    }

    /** USER_BALANCE [F] userId, userType: BalanceBean {result, data:{REMAIN}}. */
    static Object balance(Req r, Store store) {
        JsonObject u = store.find("users", "ID", r.get("userId"));
        if (u == null) {
            return Api.fail("用户不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("REMAIN", money(str(u, balanceKey(r.get("userType")))).toPlainString());
        return Api.ok(d);
    }

    /** VOLUNTEER_ACTIVITY_INTEGRAL ?user_id: IntegralBean {code 200, data:[{title, create_date, num}]}, from the activities joined. */
    static Object hearts(Req r, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject j : store.where("activityjoins", "apply_user_id", r.get("user_id"))) {
            JsonObject a = store.find("activities", "id", str(j, "activity_id"));
            if (a != null) {
                JsonObject row = new JsonObject();
                row.addProperty("title", str(a, "title"));
                row.addProperty("create_date", str(j, "sign_in_time"));
                row.addProperty("num", a.get("hearts").getAsInt());
                out.add(row);
            }
        }
        return Api.code(200, "success", out);
    }

    static JsonObject addBill(Store store, String userId, String type, String describe, BigDecimal money, String method) {
        JsonObject b = new JsonObject();
        b.addProperty("bill_record_id", store.newId("B"));
        b.addProperty("elderuser_id", userId);
        b.addProperty("bill_record_type", type);
        b.addProperty("business_describe", describe);
        b.addProperty("money", money);
        b.addProperty("record_time", CommunityApi.now());
        b.addProperty("payment_method_name", method);
        store.table("bills").add(b);
        return b;
    }

    /**
     * PERSONAL_BILL_LIST [Q] elderuserId, billRecordType (none: all), startTime, endTime
     * (yyyy-MM-dd), currentPage: BilBean {code 0, sumPriceCount of the period, billList}.
     */
    static Object bills(Req r, Store store) {
        String from = r.get("startTime", "");
        String to = r.get("endTime", "9999");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal consume = BigDecimal.ZERO;
        for (JsonObject b : store.where("bills", "elderuser_id", r.get("elderuserId"))) {
            String day = str(b, "record_time").substring(0, 10);
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0) {
                continue;
            }
            if ("consume".equals(str(b, "bill_record_type"))) {
                consume = consume.add(b.get("money").getAsBigDecimal());
            } else {
                income = income.add(b.get("money").getAsBigDecimal());
            }
            if (Api.is(b, "bill_record_type", r.get("billRecordType"))) {
                rows.add(b);
            }
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("incomePrice", income);
        sum.addProperty("consumePrice", consume);
        JsonObject o = Api.code(0, "success", null);
        o.addProperty("msg", "success");
        o.add("sumPriceCount", sum);
        o.add("billList", Api.array(Api.page(Api.newestFirst(rows, "record_time"), r.getInt("currentPage", 1), PAGE)));
        return o;
    }

    /** A WeChat payment request kept unpaid in payorders; the answer is PayOrderBean's prepay data. */
    static JsonObject payOrder(Store store, String kind, String userId, BigDecimal money, String detail, String orderId) {
        JsonObject p = new JsonObject();
        p.addProperty("out_trade_no", store.newId("WX"));
        p.addProperty("kind", kind);
        p.addProperty("user_id", userId);
        p.addProperty("money", money);
        p.addProperty("detail", detail);
        p.addProperty("commodity_order_id", orderId);
        p.addProperty("status", "unpaid");
        p.addProperty("create_time", CommunityApi.now());
        store.table("payorders").add(p);
        JsonObject d = new JsonObject();
        // In this stub the appid, partnerid and paySign are fixed strings, and the prepayid is
        // made from the local order number. WeChat Pay's app payment instead takes its prepayid
        // from WeChat's own order call and a sign computed over the fields with the merchant key.
        d.addProperty("appid", "wx-stub-app");
        d.addProperty("partnerid", "stub-mch");
        d.addProperty("prepayid", "prepay-" + str(p, "out_trade_no"));
        d.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.addProperty("paySign", "stub-sign");
        return answer(true, "下单成功", d);
    }

    /** WECHAT_PAY_ORDER [F] amountMoney, userId, detail, userType: a top-up request, unpaid until the payment host confirms it. */
    static Object topUp(Req r, Store store) {
        BigDecimal amount;
        try {
            amount = money(r.get("amountMoney", ""));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (store.find("users", "ID", r.get("userId")) == null || amount.signum() <= 0) {
            return answer(false, "充值金额有误", null);
        }
        return payOrder(store, "recharge", r.get("userId"), amount, r.get("detail", ""), "");
    }

    // ---- products -------------------------------------------------------------------------

    /** The category and the ids of its ancestors. */
    static List<String> lineage(Store store, String categoryId) {
        List<String> out = new ArrayList<>();
        for (String id = categoryId; id != null && !id.isEmpty() && !"0".equals(id); ) {
            out.add(id);
            JsonObject c = store.find("commoditycategories", "category_id", id);
            id = c == null ? null : str(c, "parent_id");
        }
        return out;
    }

    /**
     * STORE_PRODUCT_SEARCH [F] currentPage (or pageNumber), categoryId (with its sub-categories),
     * commodityName: ProductsListBean {result, data}, ten a page.
     */
    static Object products(Req r, Store store) {
        String page = r.get("currentPage", r.get("pageNumber", "1"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("commodities")) {
            String category = r.get("categoryId");
            if ((category == null || lineage(store, str(c, "category_id")).contains(category))
                    && Api.like(c, "commodity_name", r.get("commodityName"))) {
                rows.add(c);
            }
        }
        return Api.ok(Api.page(rows, Integer.parseInt(page), PAGE));
    }

    /** STORE_PRODUCT_CATEGORY: StoreProductsCategoryBean {code 0, typeList: three levels}. */
    static Object categories(Req r, Store store) {
        JsonObject o = Api.code(0, "success", null);
        o.addProperty("msg", "success");
        o.add("typeList", children(store, "0"));
        return o;
    }

    static JsonArray children(Store store, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.where("commoditycategories", "parent_id", parent)) {
            JsonObject v = c.deepCopy();
            v.add("children", children(store, str(c, "category_id")));
            out.add(v);
        }
        return out;
    }

    /**
     * STORE_PRODUCTS_DETAIL [Q] id: ProductsDetailBean {code 0, commodityPd, argValueMap (each
     * parameter as {arg_name, arg_option_name}), thumbnailList, detailsList}.
     */
    static Object product(Req r, Store store) {
        JsonObject c = store.find("commodities", "id", r.get("id"));
        if (c == null) {
            return answer(false, "商品不存在", null);
        }
        JsonObject o = Api.code(0, "success", null);
        o.addProperty("msg", "success");
        o.add("commodityPd", c);
        JsonObject args = new JsonObject();
        if (c.has("args")) {
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("args").entrySet()) {
                JsonObject a = new JsonObject();
                a.addProperty("arg_name", e.getKey());
                a.addProperty("arg_option_name", e.getValue().getAsString());
                args.add(e.getKey(), a);
            }
        }
        o.add("argValueMap", args);
        o.add("thumbnailList", Api.array(store.where("pictures", "MASTER_ID", str(c, "id"))));
        o.add("detailsList", new JsonArray());
        return o;
    }

    /** STORE_PRODUCTS_SKU [Q] id: SkuBean {code 0, sukPdList}. */
    static Object skus(Req r, Store store) {
        if (store.find("commodities", "id", r.get("id")) == null) {
            return answer(false, "商品不存在", null);
        }
        JsonObject o = Api.code(0, "success", null);
        o.addProperty("msg", "success");
        o.add("sukPdList", Api.array(store.where("commodityskus", "commodity_id", r.get("id"))));
        return o;
    }

    /** STORE_PRODUCT_REVIEWS_ITEM [Q] commodityId: the newest review and the count (result false with none). */
    static Object latestReview(Req r, Store store) {
        List<JsonObject> rows = Api.newestFirst(store.where("orderreviews", "commodity_id", r.get("commodityId")), "create_time");
        if (rows.isEmpty()) {
            return Api.fail("暂无评价");
        }
        JsonObject d = rows.get(0).deepCopy();
        d.addProperty("total_comments", rows.size());
        d.add("imgs", new JsonArray());
        return Api.ok(d);
    }

    /** STORE_PRODUCT_REVIEWS_LIST [Q] commodityId, currentPage: {result, data:{orderReviewsList, picturesMap}}. */
    static Object reviews(Req r, Store store) {
        List<JsonObject> rows = Api.newestFirst(store.where("orderreviews", "commodity_id", r.get("commodityId")), "create_time");
        JsonObject d = new JsonObject();
        d.add("orderReviewsList", Api.array(Api.page(rows, r.getInt("currentPage", 1), PAGE)));
        d.add("picturesMap", new JsonObject());
        return Api.ok(d);
    }

    /** STORE_SAVE_ORDER_REVIEWS [F] userId, commodityOrderId, rating (1-5), comment: once, for a completed order of the user. */
    static Object addReview(Req r, Store store) {
        JsonObject o = store.find("commodityorders", "commodity_order_id", r.get("commodityOrderId"));
        JsonObject u = store.find("users", "ID", r.get("userId"));
        int rating = r.getInt("rating", 0);
        if (o == null || u == null || !str(o, "place_order_user_id").equals(str(u, "ID"))) {
            return Api.fail("订单不存在");
        }
        if (!"4".equals(str(o, "order_status")) || "1".equals(str(o, "is_evaluated"))) {
            return Api.fail("该订单不能评价");
        }
        if (rating < 1 || rating > 5 || r.get("comment", "").trim().isEmpty()) {
            return Api.fail("请填写评分和评价内容");
        }
        JsonObject v = new JsonObject();
        v.addProperty("commodity_order_reviews_id", store.newId("RV"));
        v.addProperty("order_id", str(o, "commodity_order_id"));
        v.addProperty("commodity_id", str(o, "commodity_id"));
        v.add("sku_id", o.get("sku_id"));
        v.addProperty("sku_name", str(o, "sku_name"));
        v.addProperty("name", str(u, "NAME"));
        v.addProperty("create_by", str(u, "ID"));
        v.addProperty("rating", rating);
        v.addProperty("comment", r.get("comment").trim());
        v.addProperty("create_time", CommunityApi.now());
        store.table("orderreviews").add(v);
        o.addProperty("is_evaluated", "1");
        return Api.ok(null);
    }

    // ---- addresses --------------------------------------------------------------------------

    /** STORE_ACCEPT_ADDRESS_LIST [ok GET] userId: AcceptAddressListBean {code 0, receiveAddressList}. */
    static Object addresses(Req r, Store store) {
        JsonObject o = Api.code(0, "success", null);
        o.addProperty("msg", "success");
        o.add("receiveAddressList", Api.array(store.where("receiveaddresses", "user_id", r.get("userId"))));
        return o;
    }

    /**
     * STORE_SAVE_RECEIVE_ADDRESS [J] userId, userName, phone, area, detailAddress, lng, lat,
     * isDefault ("true" makes it the one default, kept as is_default "0").
     */
    static Object addAddress(Req r, Store store) {
        String userId = r.get("userId");
        if (store.find("users", "ID", userId) == null) {
            return answer(false, "用户不存在", null);
        }
        for (String k : new String[]{"userName", "phone", "area", "detailAddress"}) {
            if (r.get(k, "").trim().isEmpty()) {
                return answer(false, "收货信息不完整", null);
            }
        }
        boolean isDefault = "true".equals(r.get("isDefault"));
        if (isDefault) {
            for (JsonObject a : store.where("receiveaddresses", "user_id", userId)) {
                a.addProperty("is_default", "1");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("address_id", store.newId("AD"));
        a.addProperty("user_id", userId);
        a.addProperty("user_name", r.get("userName"));
        a.addProperty("phone", r.get("phone"));
        a.addProperty("area", r.get("area"));
        a.addProperty("detail_address", r.get("detailAddress"));
        a.addProperty("is_default", isDefault ? "0" : "1");
        a.addProperty("lng", Double.parseDouble(r.get("lng", "0")));
        a.addProperty("lat", Double.parseDouble(r.get("lat", "0")));
        store.table("receiveaddresses").add(a);
        return answer(true, "保存成功", null);
    }

    /** STORE_DELETE_ACCEPT_ADDRESS [ok POST] addressId: only the owner's. */
    static Object deleteAddress(Req r, Store store) {
        JsonObject a = store.find("receiveaddresses", "address_id", r.get("addressId"));
        if (a == null || r.user == null || !str(a, "user_id").equals(str(r.user, "ID"))) {
            return answer(false, "地址不存在", null);
        }
        store.remove("receiveaddresses", "address_id", str(a, "address_id"));
        return answer(true, "删除成功", null);
    }

    // ---- orders -----------------------------------------------------------------------------

    /**
     * Checks a StoreProductOrderBean and builds its order rows (not stored yet), or answers the
     * refusal: the address of the user, each SKU in stock; prices are the server's.
     */
    static Object orderRows(Req r, Store store, String status, List<JsonObject> out) {
        JsonObject u = store.find("users", "ID", r.get("placeOrderUserId"));
        JsonObject a = store.find("receiveaddresses", "address_id", r.get("addressId"));
        if (u == null || a == null || !str(a, "user_id").equals(str(u, "ID"))) {
            return answer(false, "请先添加收件人", null);
        }
        JsonArray vos = r.json == null || !r.json.has("commodityOrderVos") ? new JsonArray() : r.json.getAsJsonArray("commodityOrderVos");
        if (vos.size() == 0) {
            return answer(false, "请选择商品", null);
        }
        for (JsonElement e : vos) {
            JsonObject vo = e.getAsJsonObject();
            JsonObject sku = store.find("commodityskus", "sku_id", str(vo, "skuId"));
            int num = vo.get("commodityNum").getAsInt();
            JsonObject c = sku == null ? null : store.find("commodities", "id", str(sku, "commodity_id"));
            if (c == null || num < 1) {
                return answer(false, "商品不存在", null);
            }
            if (!"2".equals(str(c, "delivery_method")) && sku.get("sales_inventory").getAsInt() < num) {
                return answer(false, "库存不足", null);
            }
            BigDecimal price = sku.get("price").getAsBigDecimal();
            BigDecimal delivery = sku.get("delivery_price").getAsBigDecimal();
            JsonObject o = new JsonObject();
            o.addProperty("commodity_order_id", store.newId("CO"));
            o.addProperty("order_num", "DD" + str(o, "commodity_order_id"));
            o.add("sku_id", sku.get("sku_id"));
            o.addProperty("sku_name", str(sku, "sku_name"));
            o.addProperty("commodity_id", str(c, "id"));
            o.addProperty("sell_id", str(c, "id"));
            o.addProperty("commodity_name", str(c, "commodity_name"));
            o.addProperty("commodity_thumbnail", str(c, "commodity_thumbnail"));
            o.addProperty("commodity_price", price);
            o.add("commodity_original_price", sku.get("original_price"));
            o.addProperty("commodity_num", num);
            o.addProperty("delivery_price", delivery);
            o.addProperty("total_price", price.multiply(BigDecimal.valueOf(num)).add(delivery));
            o.addProperty("delivery_method", str(c, "delivery_method"));
            o.addProperty("user_name", str(a, "user_name"));
            o.addProperty("phone", str(a, "phone"));
            o.addProperty("area", str(a, "area"));
            o.addProperty("detail_address", str(a, "detail_address"));
            o.addProperty("order_status", status);
            o.addProperty("place_order_time", CommunityApi.now());
            o.addProperty("dispatch_by", "");
            o.addProperty("place_order_user_id", str(u, "ID"));
            o.addProperty("place_order_user_name", str(u, "NAME"));
            o.addProperty("agency_personnel_id", str(vo, "agencyPersonnelId"));
            o.addProperty("is_evaluated", "0");
            out.add(o);
        }
        return null;
    }

    /** Takes the ordered amounts off the SKUs' stock and adds them to the sales. */
    static void takeStock(Store store, JsonObject order) {
        JsonObject sku = store.find("commodityskus", "sku_id", str(order, "sku_id"));
        int num = order.get("commodity_num").getAsInt();
        sku.addProperty("sales_inventory", Math.max(0, sku.get("sales_inventory").getAsInt() - num));
        sku.addProperty("sales_volume", sku.get("sales_volume").getAsInt() + num);
    }

    /**
     * BALANCE_PAY_GOODS [ok JSON] StoreProductOrderBean with paymentPassword: checks the payment
     * password (paymentPasswords), pays the orders from the balance and keeps them as 待发货 ("0").
     */
    static Object buyWithBalance(Req r, Store store) {
        JsonObject pwd = AccountMapApi.payPwd(store, r.get("placeOrderUserId"));
        if (pwd == null) {
            return answer(false, "请先设置支付密码", null);
        }
        if (!str(pwd, "paymentPassword").equals(r.get("paymentPassword"))) {
            return answer(false, "支付密码错误", null);
        }
        List<JsonObject> orders = new ArrayList<>();
        Object refused = orderRows(r, store, "0", orders);
        if (refused != null) {
            return refused;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            total = total.add(o.get("total_price").getAsBigDecimal());
        }
        JsonObject u = store.find("users", "ID", r.get("placeOrderUserId"));
        String key = balanceKey(r.get("userType"));
        BigDecimal balance = money(str(u, key));
        if (balance.compareTo(total) < 0) {
            return answer(false, "余额不足，请先充值", null);
        }
        u.addProperty(key, balance.subtract(total).toPlainString());
        for (JsonObject o : orders) {
            takeStock(store, o);
            store.table("commodityorders").add(o);
            addBill(store, str(u, "ID"), "consume", "购买：" + str(o, "commodity_name"), o.get("total_price").getAsBigDecimal(), "余额");
        }
        return answer(true, "下单成功", null);
    }

    /** WECHAT_PAY_GOODS [ok JSON] StoreProductOrderBean: the orders wait as 待支付 ("8") on an unpaid WeChat request. */
    static Object buyWithWeChat(Req r, Store store) {
        List<JsonObject> orders = new ArrayList<>();
        Object refused = orderRows(r, store, "8", orders);
        if (refused != null) {
            return refused;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            store.table("commodityorders").add(o);
            total = total.add(o.get("total_price").getAsBigDecimal());
        }
        return payOrder(store, "commodity", r.get("placeOrderUserId"), total, str(orders.get(0), "commodity_name"),
                str(orders.get(0), "commodity_order_id"));
    }

    /** STORE_ORDER_CANCEL [F] commodityOrderId, updateBy: an unpaid order (8) of the user becomes 已取消 (9). */
    static Object cancelOrder(Req r, Store store) {
        JsonObject o = store.find("commodityorders", "commodity_order_id", r.get("commodityOrderId"));
        if (o == null || !str(o, "place_order_user_id").equals(r.get("updateBy"))) {
            return Api.fail("订单不存在");
        }
        if (!"8".equals(str(o, "order_status"))) {
            return Api.fail("订单已支付，无法取消");
        }
        o.addProperty("order_status", "9");
        for (JsonObject p : store.where("payorders", "commodity_order_id", str(o, "commodity_order_id"))) {
            p.addProperty("status", "closed");
        }
        return Api.ok(null);
    }

    /**
     * STORE_ORDER_RECORD_EDIT_STATUS [M] orderStatus 4 from the buyer (userId): confirms receipt of
     * an order at 1, 2 or 3; every other change goes to the delivery steps of CommunityApi.
     */
    static Object confirmReceipt(Req r, Store store) {
        JsonObject o = store.find("commodityorders", "commodity_order_id", r.get("commodityOrderId"));
        if (o == null || !"4".equals(r.get("orderStatus")) || !str(o, "order_status").matches("[123]")
                || !str(o, "place_order_user_id").equals(r.get("userId"))) {
            return CommunityApi.orderStatus(r, store);
        }
        o.addProperty("order_status", "4");
        o.addProperty("complete_time", CommunityApi.now());
        return answer(true, "已确认收货", null);
    }

    // ---- resell window ----------------------------------------------------------------------

    /** PERSONAL_COMMODITY_STATUS [Q] userId, sellId: data 1 when the product is in the user's window, else 0. */
    static Object inWindow(Req r, Store store) {
        for (JsonObject p : store.where("personalCommodities", "USER_ID", r.get("userId"))) {
            if (str(p, "id").equals(r.get("sellId"))) {
                return Api.ok(1);
            }
        }
        return Api.ok(0);
    }

    /** PERSONAL_COMMODITY [Q POST] userId, sellId: puts a product in a staff member's window (personalCommodities). */
    static Object addToWindow(Req r, Store store) {
        JsonObject c = store.find("commodities", "id", r.get("sellId"));
        JsonObject u = store.find("users", "ID", r.get("userId"));
        if (c == null || u == null || !"nurse".equals(str(u, "USERTYPE"))) {
            return Api.fail("无法代售该商品");
        }
        for (JsonObject p : store.where("personalCommodities", "USER_ID", str(u, "ID"))) {
            if (str(p, "id").equals(str(c, "id"))) {
                return Api.fail("已加入个人橱窗");
            }
        }
        // The window's rows carry the keys ProductsListBean reads, as the seed's do.
        JsonObject p = new JsonObject();
        p.addProperty("id", str(c, "id"));
        p.addProperty("USER_ID", str(u, "ID"));
        JsonObject cat = store.find("commoditycategories", "category_id", str(c, "category_id"));
        p.add("category_id", c.get("category_id"));
        p.addProperty("category_name", cat == null ? "" : str(cat, "category_name"));
        for (String k : new String[]{"commodity_name", "minPrice", "original_price", "unit", "commodity_thumbnail", "details", "sales_volume"}) {
            p.add(k, c.get(k));
        }
        store.table("personalCommodities").add(p);
        return Api.ok(null);
    }
}
