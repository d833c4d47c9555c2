/*
 * Feeds scanned text to the scan buttons on the care worker's home screen and checks which
 * activity each result starts and with which extras. A bare id is looked up as an elder. A URL's
 * path picks the worker, product, station or device screen, and its id query is passed on. One
 * elder shows a customer card before the visit opens. An id that matches nobody ends in a
 * not-found toast.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.scan;
import static com.valritra.app.TestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.CommunityWorkerInfoActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.NursingRecordActivity;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.activity.ServiceMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scanning a code from the care worker's home, and where each kind of content leads. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Test
    public void scanningAResidentOpensHerCareLog() {
        HostFragmentActivity home = TestSupport.home("nurse01");
        // A bare id with no URL is resolved as an elder, and the intent carries that elder as
        // JSON.
        scan(home, R.id.nurse_mine_scan, "E2002");
        Intent log = waitStarted(home);
        assertEquals(NursingRecordActivity.class.getName(), log.getComponent().getClassName());
        // A substring check, so the field order and any other fields of the JSON do not matter.
        assertTrue(log.getStringExtra("AgedDetail").contains("\"ELDERUSER_ID\":\"E2002\""));
    }

    @Test
    public void eachKindOfContentLeadsToItsScreen() {
        HostFragmentActivity home = TestSupport.home("nurse01");
        // The path picks the screen and the id query becomes item_id.
        scan(home, R.id.nurse_mine_scan, "https://www.app-host.example/app/user?id=U1003");
        Intent worker = waitStarted(home);
        assertEquals(CommunityWorkerInfoActivity.class.getName(), worker.getComponent().getClassName());
        assertEquals("U1003", worker.getStringExtra("item_id"));
        // A second scan button routes the same way, and the extra t parameter does not change the
        // id passed on.
        scan(home, R.id.iv_daily_work_task_scan, "https://www.app-host.example/app/commodity?id=C04&t=1");
        Intent product = waitStarted(home);
        assertEquals(ProductsDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("C04", product.getStringExtra("item_id"));
        // Opening the intent checks that C04 really loads its title from the store.
        ProductsDetailActivity detail = TestSupport.open(product);
        TestSupport.waitFor("the product", () -> "电子血压计".equals(Ui.text(detail, R.id.product_detail_tv_title)));
        // A station goes to the host activity with an action tag, its id carried under
        // sp_station_id instead of item_id.
        scan(home, R.id.nurse_mine_scan, "https://www.app-host.example/app/stationId?id=4a6ceaf5af0641a5b5ff04f9c5350f6f");
        Intent station = waitStarted(home);
        assertEquals(HostFragmentActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("action_tag_center_detail", station.getStringExtra("action_tag"));
        assertEquals("4a6ceaf5af0641a5b5ff04f9c5350f6f", station.getStringExtra("sp_station_id"));
        // A device goes to the same host activity with its own tag and carries its id under
        // item_id.
        scan(home, R.id.nurse_mine_scan, "https://www.app-host.example/app/socketDevice?id=D9");
        Intent socket = waitStarted(home);
        assertEquals("center_smart_devices", socket.getStringExtra("action_tag"));
        assertEquals("D9", socket.getStringExtra("item_id"));

        // an elder at home: the customer card, then the visit's order list
        scan(home, R.id.nurse_mine_scan, "E2001");
        // Unlike E2002, this elder first shows a card with her name, and the visit starts only
        // after confirming it.
        TestSupport.waitFor("the customer card", () -> Ui.popupShows("陈老伯"));
        Ui.click(Ui.popup().findViewById(R.id.pop_customer_tv_confirm));
        Intent visit = TestSupport.nextStarted(home);
        assertEquals(ServiceMainActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("E2001", visit.getStringExtra("age_id"));
        // The elder id is also kept in the preferences under the same key as the extra.
        assertEquals("E2001", TestSupport.prefs().getString("age_id", null));

        // an unknown code is looked up as an elder and not found
        scan(home, R.id.nurse_mine_scan, "X9999");
        // The lookup is asynchronous, so the toast is read only after waiting for it.
        TestSupport.waitFor("the not-found message", () -> "没找到相关老人资料".equals(Ui.toast()));
    }
}
