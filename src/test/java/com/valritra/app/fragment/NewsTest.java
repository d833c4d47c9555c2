/*
 * Opens the elder's home screen and checks its company, policy and feedback news lists against the
 * news table in the stub store. It then follows the first company article into the web page.
 * titles() reads the adapter's data, and newest() sorts the store's rows by SHOW_TIME, newest
 * first. The test ends by waiting for the server-side read count of N2 to rise by one.
 */
package com.valritra.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.activity.WebActivity;
import com.valritra.app.bean.HomePageNewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** The three news lists of the home's bottom sheet, and an article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** The titles a list holds. */
    private static List<String> titles(RecyclerView list) {
        // Reads the adapter's data and not the drawn rows, so it counts items that are not laid
        // out yet. Any item that is not a HomePageNewsBean.DataBean throws a ClassCastException.
        List<String> out = new ArrayList<>();
        for (Object news : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((HomePageNewsBean.DataBean) news).TITLE);
        }
        return out;
    }

    /** The titles of the newest two news of a kind in the store. */
    private static List<String> newest(String type) {
        // The rows are copied because sort() changes the list it is given, and the store's result
        // is left as it was.
        List<JsonObject> rows = new ArrayList<>(TestSupport.store().where("news", "newsType", type));
        // The comparison is between strings, so the expected order is right only where the text
        // order of SHOW_TIME equals its time order.
        rows.sort((x, y) -> Store.str(y, "SHOW_TIME").compareTo(Store.str(x, "SHOW_TIME")));
        List<String> out = new ArrayList<>();
        // Takes all rows when there are fewer than two, and an empty list when there are none.
        for (JsonObject row : rows.subList(0, Math.min(2, rows.size()))) {
            out.add(Store.str(row, "TITLE"));
        }
        return out;
    }

    @Test
    public void readTheNews() {
        TestSupport.mapHomeOn();
        NewHomepageActivity home = TestSupport.home("elder01");
        RecyclerView company = home.findViewById(R.id.hp_news_rv_company);
        RecyclerView policy = home.findViewById(R.id.hp_news_rv_policy);
        RecyclerView feedback = home.findViewById(R.id.hp_news_rv_feedback);
        // The three lists load independently, so the test waits until each one has data.
        TestSupport.waitFor("the three lists", () -> titles(company).size() > 0 && titles(policy).size() > 0 && titles(feedback).size() > 0);
        // Each list shows the newest two news of its kind.
        assertEquals(newest("1"), titles(company));
        assertEquals(newest("2"), titles(policy));
        assertEquals(newest("3"), titles(feedback));
        assertEquals("居家养老服务项目启动", titles(company).get(0));
        // A first page shorter than ten ends the list.
        assertTrue(ShadowToast.showedToast("没有更多了 "));

        // The adapter may hold data before any row is drawn, so the test waits for a child view to
        // click.
        TestSupport.waitFor("the list drawn", () -> company.getChildCount() > 0);
        View article = company.getChildAt(0);
        // Read before the click, so the expected count is the count before the article was opened.
        int views = TestSupport.store().find("news", "NEWS_ID", "N2").get("PVIEWS").getAsInt();
        assertEquals("" + views, Ui.text(article, R.id.item_news_tv_count));
        article.performClick();
        // The activity started by the click is captured from the home screen's shadow.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("为辖区老人提供上门服务。", web.getStringExtra("web_content"));
        WebActivity page = TestSupport.open(web);
        assertEquals("居家养老服务项目启动", Ui.text(page, R.id.header_tv_title));
        // no link: the article's own text is shown
        assertEquals("为辖区老人提供上门服务。", shadowOf((WebView) page.findViewById(R.id.wv_test)).getLastLoadDataWithBaseURL().data);
        // The server writes the new count asynchronously, and it is compared as text: 41 becomes
        // "42".
        TestSupport.waitFor("the read count", () ->
                ("" + (views + 1)).equals(Store.str(TestSupport.store().find("news", "NEWS_ID", "N2"), "PVIEWS")));
    }
}
