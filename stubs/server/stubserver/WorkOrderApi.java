// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/**
 * Work orders (appWorkorder/...). A row holds the order list's fields (OrderManageListBean) with
 * workorder_status as a number: 0 未开始, 1 服务中, 2 服务结束, 3 待审核; a started order also has
 * startTime/endtime. The day views rename fields to what their beans read.
 */
public class WorkOrderApi {

    static final String[] STATUS = {"未开始", "服务中", "服务结束", "待审核"};

    static void register(StubServer s) {
        s.on("appWorkorder/getWorkOrderList", WorkOrderApi::list);
    }

    /**
     * GET_ORDER_LIST (and PROJECT_RECORD): currentPage, STATION_ID, user_name, elderuser_name,
     * workorder_status, buydate_start/end, subsidyId (the project's orders: its SUBSIDY_ID or, for
     * an order without one, its PLAN_NAME), evaluate (1-3, or 0 for an order not rated).
     */
    static Object list(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject project = store.find("subsidies", "SUBSIDY_ID", r.get("subsidyId", null));
        for (JsonObject o : store.table("workorders")) {
            String day = str(o, "preorderdt");
            String rated = str(o, "EVALUATE").matches("[123]") ? str(o, "EVALUATE") : "0";
            boolean inProject = r.get("subsidyId", null) == null || (str(o, "SUBSIDY_ID").isEmpty()
                    ? project != null && str(project, "PLAN_NAME").equals(str(o, "PLAN_NAME"))
                    : str(o, "SUBSIDY_ID").equals(r.get("subsidyId")));
            if (Api.is(o, "STATION_ID", r.get("STATION_ID")) && Api.like(o, "user_name", r.get("user_name"))
                    && Api.like(o, "elderuser_name", r.get("elderuser_name"))
                    && Api.is(o, "workorder_status", r.get("workorder_status"))
                    && inProject && (r.get("evaluate", null) == null || r.get("evaluate").equals(rated))
                    && day.compareTo(r.get("buydate_start", "")) >= 0
                    && day.compareTo(r.get("buydate_end", "9999") + " 99") <= 0) {
                rows.add(o);
            }
        }
        return Api.ok(Api.page(Api.newestFirst(rows, "preorderdt"), r.getInt("currentPage", 1), 10));
    }

    static boolean started(JsonObject o) {
        return o.get("workorder_status").getAsInt() != 0;
    }

    static String statusText(JsonObject o) {
        return STATUS[o.get("workorder_status").getAsInt()];
    }

    /** A not yet started order as the day list's dispatchWorkOrderByUserId item. */
    static JsonObject asTask(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("ACCOUNTID", str(o, "USERID"));
        v.addProperty("elderuser_id", str(o, "ELDERUSER_ID"));
        v.addProperty("workorder_status", statusText(o));
        return v;
    }

    /** A started order as a workRecordList item (nurse day list and elder record). */
    static JsonObject asRecord(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("PREORDERDT", str(o, "preorderdt"));
        v.addProperty("createDt", str(o, "startTime"));
        v.addProperty("createdt", str(o, "startTime"));
        v.addProperty("gdbm", str(o, "sheetno"));
        v.addProperty("fwlr", str(o, "content"));
        v.addProperty("lrxm", str(o, "elderuser_name"));
        v.addProperty("yhry", str(o, "user_name"));
        v.addProperty("account", str(o, "user_name"));
        v.addProperty("workorder_status", statusText(o));
        return v;
    }
}
