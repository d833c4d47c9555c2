/*
 * Tests the colleague directory opened from nurse01's home. staff() counts a station's nurse
 * accounts in the store, and directory() waits until the list holds exactly that many rows, so the
 * screen is checked against the store rather than a fixed number. The tests open a colleague's
 * profile and life records, then show how rights decide where a row leads and whether work records
 * may be read, including for a station picked by region.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The colleague directory, a colleague's profile and life records. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeListTest {

    /** The number of staff accounts of a station in the stand-in's store. */
    static int staff(String stationId) {
        // A user counts only when USERTYPE is nurse; three users of whom two are nurses give 2.
        int n = 0;
        for (JsonObject u : store().where("users", "STATION_ID", stationId)) {
            n += "nurse".equals(Store.str(u, "USERTYPE")) ? 1 : 0;
        }
        return n;
    }

    /** The directory, its list of the station's staff loaded. */
    private static EmployeeListActivity directory() {
        EmployeeListActivity screen = next(TestSupport.home("nurse01"), R.id.nurse_mine_manager, EmployeeListActivity.class);
        RecyclerView list = screen.findViewById(R.id.employee_list_rv);
        // The adapter can be null before the first load, so the wait checks it before counting.
        TestSupport.waitFor("the station's staff", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == staff("3db4f57f75ed4d219573f7e40a0c8270"));
        return screen;
    }

    /** The row of the colleague of the given name. */
    private static View row(RecyclerView list, String name) {
        // Reuses the lookup from WorkExchangeTest and fails with the colleague's name when no row
        // matches, rather than with a null view later.
        View row = WorkExchangeTest.colleague(list, name);
        assertNotNull("no colleague " + name, row);
        return row;
    }

    @Test
    public void profileAndLifeRecordsOfAColleague() {
        EmployeeListActivity screen = directory();
        assertEquals("交流", text(screen, R.id.header_tv_title));
        RecyclerView list = screen.findViewById(R.id.employee_list_rv);
        ElderSearchTest.search(screen, R.id.employee_list_ed_name, "李站长");
        // Searching by name narrows the list to one row.
        TestSupport.waitFor("the name search", () -> list.getAdapter().getItemCount() == 1);

        // The portrait opens the profile, while the row itself opens a work screen, as the next
        // test shows.
        EmployeeDetailActivity detail = next(screen, row(list, "李站长").findViewById(R.id.ad_employee_item_iv_portrait), EmployeeDetailActivity.class);
        TestSupport.waitFor("the profile", () -> text(detail, R.id.employee_detail_tv_name).length() > 0);
        assertEquals("李站长", text(detail, R.id.employee_detail_tv_name));
        assertEquals("中心：东湖社区服务站", text(detail, R.id.employee_detail_tv_center));
        assertEquals("职务：站长", text(detail, R.id.employee_detail_tv_duty));
        assertEquals("在职", text(detail, R.id.employee_detail_tv_status));
        assertEquals("13800000001", text(detail, R.id.employee_detail_tv_tel));
        // a worker of rights 3 may not read the records of the head's rights 4
        click(detail, R.id.employee_detail_ll_record);
        assertEquals("您当前账号权限不足，如有需要请联系系统管理", toast());

        DailyLifeListActivity life = next(detail, R.id.employee_detail_ll_moment, DailyLifeListActivity.class);
        assertEquals("李站长——生活记录", text(life, R.id.daily_life_tv_name));
        // The add button is hidden on another user's life records.
        assertEquals(View.GONE, life.findViewById(R.id.daily_life_list_iv_add).getVisibility());
        RecyclerView moments = life.findViewById(R.id.daily_life_list_rv);
        // The end-of-list toast marks that every page has loaded, after which two records stand.
        TestSupport.waitFor("the life records", () -> "没有更多了".equals(toast()));
        assertEquals("社区合唱排练", Ui.rowText(moments, 0, R.id.ad_daily_life_list_tv_content));
        assertEquals(2, Ui.rows(moments));
    }

    @Test
    public void rightsDecideWhereAColleagueLeads() {
        EmployeeListActivity screen = directory();
        RecyclerView list = screen.findViewById(R.id.employee_list_rv);
        // A worker's row starts the work-record screen.
        click(row(list, "王护工").findViewById(R.id.ad_employee_ll_item));
        assertEquals(EmployeeWorkRecordActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());

        // another station, by region: its head has higher rights than the worker
        click(screen, R.id.employee_list_tv_address);
        // The region is picked level by level: province, then city, then district.
        WorkExchangeTest.pickRegion("广东省");
        WorkExchangeTest.pickRegion("深圳市");
        WorkExchangeTest.pickRegion("宝安区");
        ListView centres = screen.findViewById(R.id.employee_list_lv_center);
        TestSupport.waitFor("the stations of the region", () -> centres.getAdapter() != null && centres.getCount() == 1);
        // Clicking position 0 of the station list loads that station's staff.
        centres.performItemClick(null, 0, 0);
        TestSupport.waitFor("that station's staff", () -> WorkExchangeTest.colleague(list, "钱站长") != null);
        // That station's row count equals its nurse accounts in the store.
        assertEquals(staff("3f946849168e4499b4389436f3e2b6e9"), list.getAdapter().getItemCount());
        click(row(list, "钱站长").findViewById(R.id.ad_employee_ll_item));
        Intent exchange = TestSupport.nextStarted(screen);
        assertEquals(WorkExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        // The head's row starts the work exchange instead, with isManage true and the head's user
        // id as sp_id.
        assertTrue(exchange.getBooleanExtra("isManage", false));
        assertEquals("U3001", exchange.getStringExtra("sp_id"));

        EmployeeDetailActivity detail = next(screen, row(list, "钱站长").findViewById(R.id.ad_employee_item_iv_portrait), EmployeeDetailActivity.class);
        TestSupport.waitFor("the profile", () -> text(detail, R.id.employee_detail_tv_name).length() > 0);
        click(detail, R.id.employee_detail_ll_record);
        // The other station's head's records are refused with the same rights toast.
        assertEquals("您当前账号权限不足，如有需要请联系系统管理", toast());
    }
}
