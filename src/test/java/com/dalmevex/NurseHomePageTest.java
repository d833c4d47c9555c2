/*
 * Drives the nurse home screen through its tabs and checks each list against the test server's
 * store rather than fixed names, except for the seeded headlines. Each test logs in before
 * starting the screen, because the second tab's expected rows depend on the station id that the
 * app's preferences hold afterwards. The private first helper applies the same station filter the
 * home uses, so the expected service and package names match what the screen picked. The second
 * test empties one news type in the store before the home starts, so that the home's refresh
 * button finds nothing.
 */
package com.dalmevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;
import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

/** The nurse home of another version: its home tab's company, service and news pages, and its other tabs. */
@RunWith(RobolectricTestRunner.class)
public class NurseHomePageTest {

    @Test
    public void homeTabsShowTheStoresNewsVideosServicesAndPackages() {
        TestSupport.login("nurse01", "123456");
        NurseHomePageActivity home = OtherScreens.start(NurseHomePageActivity.class, null);
        // waitRow binds every adapter position into a fresh holder, so a headline is found even
        // when its row is scrolled off screen.
        OtherScreens.waitRow(home.findViewById(R.id.fg_company_rv_news), "居家养老服务项目启动");
        OtherScreens.waitRow(home.findViewById(R.id.fg_company_rv_centers), "家属来信：感谢王护工");
        OtherScreens.waitRow(home.findViewById(R.id.fg_company_rv_video), "东湖社区服务站的老人欢度重阳");

        ViewPager pages = home.findViewById(R.id.hp_viewPager);
        OtherScreens.tap(pages.getRootView(), "服务");
        // The tap on the "服务" tab title must move the pager to index 1; the service and package
        // lists below live on that page.
        assertEquals(1, pages.getCurrentItem());
        String station = TestSupport.prefs().getString("sp_station_id", null);
        OtherScreens.waitRow(home.findViewById(R.id.hp_service_rv_item), Store.str(first("serviceItems", "station_id", station), "serviceName"));
        OtherScreens.tap(pages.getRootView(), "服务套餐");
        OtherScreens.waitRow(home.findViewById(R.id.hp_service_rv_package), Store.str(first("housings", "STATION_ID", station), "HOUSING_NAME"));
        // a chosen package stays marked when the package list is loaded again
        RecyclerView packages = home.findViewById(R.id.hp_service_rv_package);
        // Row 0's status icon is the package chooser; tapping it marks the first package before
        // the list is reloaded by switching sub-tabs away and back.
        OtherScreens.click(Ui.row(packages, 0).findViewById(R.id.hp_service_package_iv_status));
        OtherScreens.tap(pages.getRootView(), "服务项目");
        OtherScreens.tap(pages.getRootView(), "服务套餐");
        // Waiting for the server to go quiet and then idling the looper lets the reload's answer
        // arrive and rebind the rows before row 0 is read again.
        TestSupport.server().awaitQuiet(150);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView status = Ui.row(packages, 0).findViewById(R.id.hp_service_package_iv_status);
        // The drawable objects differ after a rebind, so the check compares pixels with a freshly
        // decoded icon_selected bitmap.
        assertTrue(((BitmapDrawable) status.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(home.getResources(), R.drawable.icon_selected)));

        ((EasyNavigationBar) home.findViewById(R.id.navigationBar)).selectTab(2, false);
        // Tab index 2 shows the name of user U1002, the logged-in nurse, as well as the account
        // name nurse01.
        OtherScreens.waitText(home, Store.str(TestSupport.server().store().find("users", "ID", "U1002"), "NAME"));
        assertTrue(OtherScreens.texts(home).contains("nurse01"));
    }

    @Test
    public void anotherBatchOfNoNewsSaysThereIsNone() {
        TestSupport.login("nurse01", "123456");
        // Removing every news row whose newsType is "1" before the home starts leaves the batch
        // the button pages through empty.
        TestSupport.server().store().table("news").removeIf(n -> "1".equals(Store.str(n, "newsType")));
        NurseHomePageActivity home = OtherScreens.start(NurseHomePageActivity.class, null);
        OtherScreens.waitText(home, "换一批");
        OtherScreens.tap(home.getWindow().getDecorView(), "换一批");
        // With no rows, tapping "换一批" answers with the 暂无数据 toast rather than a new list.
        assertEquals("暂无数据", Ui.toast());
    }

    /** The first row of the station's, or of all when the station has none (as the home filters them). */
    private static JsonObject first(String table, String key, String station) {
        // For example, if station S has no housings, rows is empty and the table's first row is
        // used instead; an empty table makes get(0) throw.
        List<JsonObject> rows = TestSupport.server().store().where(table, key, station);
        return rows.isEmpty() ? TestSupport.server().store().table(table).get(0) : rows.get(0);
    }
}
