// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.str;

/**
 * News of the home page (HomePageNewsBean) and the notices shown on opening the home (NoticeBean).
 */
public class NewsApi {

    static void register(StubServer s) {
        s.on("api/news/getNewsList", NewsApi::news);
        s.on("api/news/addReadingVolume", NewsApi::addRead);
        s.on("api/notice/getNoticeList", NewsApi::notices);
    }

    /** HOMEPAGE_NEWS [F] newsType, creator, page: ten a page, newest first. */
    static Object news(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : store.table("news")) {
            if (Api.is(n, "newsType", r.get("newsType")) && Api.like(n, "CREATOR", r.get("creator"))) {
                rows.add(n);
            }
        }
        return Api.ok(Api.page(Api.newestFirst(rows, "SHOW_TIME"), r.getInt("page", 1), 10));
    }

    /** HOMEPAGE_NEWS_ADD_READ_COUNT [F] newsId: PVIEWS + 1. */
    static Object addRead(Req r, Store store) {
        JsonObject n = store.find("news", "NEWS_ID", r.get("newsId"));
        if (n == null) {
            return Api.fail("新闻不存在");
        }
        n.addProperty("PVIEWS", n.get("PVIEWS").getAsInt() + 1);
        return Api.ok(n.get("PVIEWS"));
    }

    /** GET_NOTICE [Q] stationId, pushPeopleId, currentPage, showCount: a station's and everyone's notices. */
    static Object notices(Req r, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : store.table("notices")) {
            if ((str(n, "STATION_ID").isEmpty() || Api.is(n, "STATION_ID", r.get("stationId")))
                    && (str(n, "pushPeopleId").isEmpty() || str(n, "pushPeopleId").equals(r.get("pushPeopleId")))) {
                rows.add(n);
            }
        }
        return Api.ok(Api.page(Api.newestFirst(rows, "CREATE_TIME"), r.getInt("currentPage", 1), r.getInt("showCount", 10)));
    }
}
