// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/**
 * The calls of the other versions' screens (com.dalmevex, com.base, com.daltatix, com.dorbelor,
 * com.eldevan, com.manager...) that no other group answers: the videos of the home tabs, and the
 * work plans by day and by month (WorkPlanActivity).
 */
public class OtherVersionsApi {

    static void register(StubServer s) {
        s.on("api/videoUpload/videoList", OtherVersionsApi::videos);
        s.on("api/taskArrangement/taskRecordListByMonth", OtherVersionsApi::planDays);
    }

    /** VIDEO_LIST (no params): MyVideoBean, every video, newest first. */
    static Object videos(Req r, Store store) {
        return Api.ok(Api.newestFirst(store.table("videos"), "create_time"));
    }

    /**
     * WORK_PLAN_LIST without taskArrangementId [F] planType, ordinaryUserId, days, sameDay: the
     * user's plans of that type on that day (sameDay "yes"), or the unfinished ones of the days
     * before (sameDay "no"), as WorkPlanBean {taskList}.
     */
    static Object planList(Req r, Store store) {
        String day = r.get("days", "");
        boolean sameDay = !"no".equals(r.get("sameDay", "yes"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("plans", "executor", r.get("ordinaryUserId"))) {
            String start = str(p, "start_time");
            if (Api.is(p, "plan_type", r.get("planType")) && (sameDay ? start.startsWith(day)
                    : start.compareTo(day) < 0 && !"2".equals(str(p, "task_status")))) {
                rows.add(p);
            }
        }
        JsonObject d = new JsonObject();
        d.add("taskList", Api.array(rows));
        return Api.ok(d);
    }

    /** WORK_PLAN_MARK [F] queryTime (yyyy-MM), planType, userId: the days that have plans. */
    static Object planDays(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("plans", "executor", r.get("userId"))) {
            if (Api.is(p, "plan_type", r.get("planType"))) {
                rows.add(p);
            }
        }
        return Api.ok(Api.days(rows, "start_time", r.get("queryTime", "")));
    }
}
