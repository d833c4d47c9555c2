// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/**
 * The two answer envelopes the app reads, {result, msg, data} and {code, message, data}, and
 * the small list helpers the handlers share.
 */
public final class Api {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Api() {
    }

    /** {result: true, msg, data}: the beans with a boolean result. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        o.addProperty("msg", "操作成功");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", false);
        o.addProperty("msg", msg);
        return o;
    }

    /** {code, message, data}: login, version, elder detail and the like. */
    public static JsonObject code(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** A stale or unknown token: fails in both envelopes. */
    public static JsonObject notLoggedIn() {
        JsonObject o = fail("登录已失效，请重新登录");
        o.addProperty("code", 401);
        o.addProperty("message", "登录已失效，请重新登录");
        return o;
    }

    /** Rows whose timeKey starts with prefix (a day or a month); none when prefix is null. */
    public static List<JsonObject> on(List<JsonObject> rows, String timeKey, String prefix) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (prefix != null && Store.str(row, timeKey).startsWith(prefix)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The distinct days (yyyy-MM-dd) of the rows' timeKey within month (yyyy-MM). */
    public static JsonArray days(List<JsonObject> rows, String timeKey, String month) {
        JsonArray out = new JsonArray();
        for (JsonObject row : on(rows, timeKey, month)) {
            String day = Store.str(row, timeKey).substring(0, 10);
            if (!out.contains(GSON.toJsonTree(day))) {
                out.add(day);
            }
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(view.apply(row));
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        return array(rows, row -> row);
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" field. */
    public static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject row) -> Store.str(row, timeKey)).reversed());
        return out;
    }

    /** Page number 1.. of the given size. */
    public static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** True when the filter is empty or the field contains it. */
    public static boolean like(JsonObject row, String key, String filter) {
        return filter == null || filter.isEmpty() || Store.str(row, key).contains(filter);
    }

    /** True when the filter is empty or the field equals it. */
    public static boolean is(JsonObject row, String key, String filter) {
        return filter == null || filter.isEmpty() || Store.str(row, key).equals(filter);
    }
}
