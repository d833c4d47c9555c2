/*
 * Walks a home-care visit through ServiceMainActivity and HomeOrderDetailActivity. Scanning an
 * elder's code on the home screen and confirming the customer popup opens her order list. Starting
 * an order sets its workorder_status in the test store, and finishing sets it again. Notes and
 * photos sent from the detail screen become recordMedia rows keyed by SHEETID, and they carry the
 * position that the setup puts in a system property. detail() opens an order intent and waits
 * until the location and start time are filled, and later steps depend on that.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.find;
import static com.valritra.app.Ui.popup;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** A home-care visit: the elder's orders, starting one, the evidence with location, finishing. */
@RunWith(RobolectricTestRunner.class)
public class HomeVisitTest {

    @Before
    public void cameraAndLocationGranted() {
        // Both permissions are granted before every test so that the photo and position steps run
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // The property holds latitude, longitude and address, separated by commas. The note later
        // stores lat as 28.69, the first value without its trailing zero.
        System.setProperty("baidu.location", "28.690,115.860,东湖路35号2栋");
    }

    private static String status(String orderId) {
        // Reads the status column of the order straight from the store; the tests expect "1" after
        // the start and "2" after the finish.
        return Store.str(store().find("workorders", "WORKORDER_ID", orderId), "workorder_status");
    }

    private static HomeOrderDetailActivity detail(Intent intent) {
        // Checks which screen the intent targets before TestSupport.open starts it.
        assertEquals(HomeOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        HomeOrderDetailActivity detail = TestSupport.open(intent);
        // Both fields are filled by requests, so waiting on both means the order's record has
        // loaded before any action.
        TestSupport.waitFor("the order's record", () -> text(detail, R.id.home_order_detail_tv_location).length() > 0
                && text(detail, R.id.home_order_detail_tv_startTime).length() > 0);
        return detail;
    }

    /** The elder's orders, reached by scanning her code and confirming her card. */
    private static ServiceMainActivity orders(HostFragmentActivity home) {
        // Feeds the code E2001 to the scan button; the customer popup then shows, and its confirm
        // button opens the order list.
        TestSupport.scan(home, R.id.nurse_mine_scan, "E2001");
        TestSupport.waitFor("the customer card", () -> Ui.popupShows("陈老伯"));
        click(popup().findViewById(R.id.pop_customer_tv_confirm));
        return TestSupport.next(home, ServiceMainActivity.class);
    }

    @Test
    public void careWorkerVisitsAnElderAtHome() {
        ServiceMainActivity orders = orders(TestSupport.home("nurse01"));
        RecyclerView list = orders.findViewById(R.id.customer_service_rv);
        // Rows are found by the service name they show.
        TestSupport.waitFor("the elder's orders", () -> row(list, "陪同散步") != null);
        assertNotNull(find(row(list, "陪同散步"), "负责人：王护工"));

        click(find(row(list, "陪同散步"), "开始服务"));
        // Starting asks for confirmation, and the detail screen is started only after the dialog's
        // confirm button is pressed.
        dialogButton("确定");
        HomeOrderDetailActivity detail = detail(TestSupport.waitStarted(orders));
        assertEquals("1", status("W3701"));
        assertEquals("陪同散步", text(detail, R.id.home_order_detail_tv_content));
        assertEquals("东湖路35号2栋", text(detail, R.id.home_order_detail_tv_location));

        // a note on the visit, kept with the place where it was written
        Ui.type(detail, R.id.home_order_detail_ed_txt, "已陪老人散步三十分钟");
        // The upload button sends the typed text as a record whose enclosureId_type marks it as
        // text.
        click(detail, R.id.home_order_detail_tv_upload);
        RecyclerView media = detail.findViewById(R.id.home_order_detail_rv_img);
        // The media adapter exists only once the record has loaded, so it is checked for null
        // before its rows are searched.
        TestSupport.waitFor("the note in the record", () -> media.getAdapter() != null && row(media, "已陪老人散步三十分钟") != null);
        JsonObject note = store().find("recordMedia", "SHEETID", "W3701");
        assertEquals("文字", Store.str(note, "enclosureId_type"));
        assertEquals("东湖路35号2栋", Store.str(note, "address"));
        assertEquals("28.69", Store.str(note, "lat"));
        // a photo picked after the note goes up on its own
        int before = photos("W3701").size();
        // Picking a photo on the add-image list uploads it at once, without pressing the upload
        // button again.
        Ui.pickPhoto(detail, detail.findViewById(R.id.home_order_detail_rv_add_img), "walk.png");
        TestSupport.waitFor("the photo after the note", () -> photos("W3701").size() == before + 1);

        // the order in service is in the worker's unfinished list, from where its record opens
        HostFragmentActivity again = TestSupport.home("nurse01");
        View reminder = again.findViewById(R.id.tv_daily_work_check_unfinished_record);
        // The unfinished-record reminder is expected to be visible while an order is in service.
        TestSupport.waitFor("the in-service reminder", () -> reminder.getVisibility() == View.VISIBLE);
        HostFragmentActivity unfinished = TestSupport.next(again, reminder, HostFragmentActivity.class);
        RecyclerView undone = unfinished.findViewById(R.id.unfinished_home_work_rv);
        TestSupport.waitFor("the unfinished orders", () -> row(undone, "陪同散步") != null);
        click(row(undone, "陪同散步"));
        // Tapping the row starts a new detail screen for the same order, which is opened and
        // awaited the same way.
        HomeOrderDetailActivity sameOrder = detail(TestSupport.nextStarted(unfinished));
        click(sameOrder, R.id.home_order_detail_tv_finish);
        // Finishing asks for confirmation; after it, a toast reports the end and the status
        // becomes "2".
        dialogButton("立即结束");
        TestSupport.waitFor("the order finished", () -> "结束".equals(toast()));
        assertEquals("2", status("W3701"));
    }

    private static List<String> photos(String orderId) {
        // Collects the ANNEX value of each picture row for the order, in store order, so that
        // index before is the first photo picked after counting.
        List<String> annexes = new ArrayList<>();
        for (JsonObject m : store().where("recordMedia", "SHEETID", orderId)) {
            if ("图片".equals(Store.str(m, "enclosureId_type"))) {
                annexes.add(Store.str(m, "ANNEX"));
            }
        }
        return annexes;
    }

    @Test
    public void photosAreWatermarkedByTheSettingAndAnEmptyUploadIsRefused() {
        ServiceMainActivity orders = orders(TestSupport.home("nurse01"));
        RecyclerView list = orders.findViewById(R.id.customer_service_rv);
        TestSupport.waitFor("the elder's orders", () -> row(list, "助浴服务") != null);
        click(find(row(list, "助浴服务"), "查看详情"));
        Intent order = TestSupport.waitStarted(orders);
        HomeOrderDetailActivity detail = detail(order);
        // With neither text nor photo, the upload is refused with a toast.
        click(detail, R.id.home_order_detail_tv_upload);
        assertEquals("请添加图片或文字描述", toast());

        // without the watermark setting the photo is redrawn with the time before the upload
        int before = photos("W3001").size();
        Ui.pickPhoto(detail, detail.findViewById(R.id.home_order_detail_rv_add_img), "bath1.png");
        TestSupport.waitFor("the photo uploaded", () -> photos("W3001").size() == before + 1);
        // Without the setting, the file sent is a redrawn copy, so its stored name no longer ends
        // with the picked file's name.
        assertFalse(photos("W3001").get(before).endsWith("bath1.png"));

        // with it, the picked file itself is sent
        TestSupport.prefs().edit().putBoolean("sp_is_WATER_MARK", true).commit();
        // The same intent is reopened so that a new screen reads the changed setting.
        HomeOrderDetailActivity plain = detail(order);
        Ui.pickPhoto(plain, plain.findViewById(R.id.home_order_detail_rv_add_img), "bath2.png");
        TestSupport.waitFor("the second photo", () -> photos("W3001").size() == before + 2);
        assertTrue(photos("W3001").get(before + 1).endsWith("bath2.png"));
    }

    @Test
    public void aWorkerOfRightOneTakesPhotosWithTheCameraOnly() {
        // RIGHTS is changed in the users table before login, so manager01 logs in with rights 1.
        TestSupport.store().find("users", "ACCOUNT", "manager01").addProperty("RIGHTS", "1");
        TestSupport.home("manager01");
        // The intent is built by hand with the elder's id and the order id, the two extras that
        // the detail screen is given here.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), HomeOrderDetailActivity.class)
                .putExtra("age_id", "E2001").putExtra("item_id", "W3001");
        HomeOrderDetailActivity detail = detail(order);
        // Row 0 of the image list is the add tile; with rights 1 it is expected to open a picker
        // fragment that uses only the camera.
        click(row(detail.findViewById(R.id.home_order_detail_rv_add_img), 0));
        assertEquals("PictureOnlyCameraFragment", detail.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());
    }
}
