package com.valritra.app.activity;

import static com.valritra.app.CareWorkTaps.click;
import static com.valritra.app.CareWorkTaps.dialogButton;
import static com.valritra.app.CareWorkTaps.find;
import static com.valritra.app.CareWorkTaps.next;
import static com.valritra.app.CareWorkTaps.popup;
import static com.valritra.app.CareWorkTaps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.valritra.app.CareWorkTaps;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** J11: a home-care visit: the elder's orders, starting one, the evidence with location, finishing. */
@RunWith(RobolectricTestRunner.class)
public class HomeVisitTest {

    @Before
    public void cameraAndLocationGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("baidu.location", "28.690,115.860,东湖路35号2栋");
    }

    @After
    public void noLocation() {
        System.clearProperty("baidu.location");
    }

    private static String status(String orderId) {
        return Store.str(TestSupport.server().store().find("workorders", "WORKORDER_ID", orderId), "workorder_status");
    }

    private static HomeOrderDetailActivity detail(Intent intent) {
        assertEquals(HomeOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        HomeOrderDetailActivity detail = Robolectric.buildActivity(HomeOrderDetailActivity.class, intent).setup().get();
        TextView location = detail.findViewById(R.id.home_order_detail_tv_location);
        TestSupport.waitFor("the order's record", () -> location.getText().length() > 0
                && ((TextView) detail.findViewById(R.id.home_order_detail_tv_startTime)).getText().length() > 0);
        return detail;
    }

    @Test
    public void careWorkerVisitsAnElderAtHome() {
        Activity home = CareWorkTaps.home("nurse01");
        CareWorkTaps.scan(home, R.id.nurse_mine_scan, "E2001");
        TestSupport.waitFor("the customer card", () -> CareWorkTaps.popupShows("陈老伯"));
        click(popup().findViewById(R.id.pop_customer_tv_confirm));
        ServiceMainActivity orders = Robolectric.buildActivity(ServiceMainActivity.class, TestSupport.nextStarted(home)).setup().get();
        RecyclerView list = orders.findViewById(R.id.customer_service_rv);
        TestSupport.waitFor("the elder's orders", () -> row(list, "陪同散步") != null);
        assertNotNull(find(row(list, "陪同散步"), "负责人：王护工"));

        click(find(row(list, "陪同散步"), "开始服务"));
        dialogButton("确定");
        HomeOrderDetailActivity detail = detail(next(orders));
        assertEquals("1", status("W3701"));
        assertEquals("陪同散步", ((TextView) detail.findViewById(R.id.home_order_detail_tv_content)).getText().toString());
        assertEquals("东湖路35号2栋", ((TextView) detail.findViewById(R.id.home_order_detail_tv_location)).getText().toString());

        // a note on the visit, kept with the place where it was written
        ((TextView) detail.findViewById(R.id.home_order_detail_ed_txt)).setText("已陪老人散步三十分钟");
        click(detail.findViewById(R.id.home_order_detail_tv_upload));
        RecyclerView media = detail.findViewById(R.id.home_order_detail_rv_img);
        TestSupport.waitFor("the note in the record", () -> media.getAdapter() != null && row(media, "已陪老人散步三十分钟") != null);
        JsonObject note = TestSupport.server().store().find("recordMedia", "SHEETID", "W3701");
        assertEquals("文字", Store.str(note, "enclosureId_type"));
        assertEquals("东湖路35号2栋", Store.str(note, "address"));
        assertEquals("28.69", Store.str(note, "lat"));

        // the order in service is in the worker's unfinished list, from where its record opens
        Activity again = CareWorkTaps.home("nurse01");
        View reminder = again.findViewById(R.id.tv_daily_work_check_unfinished_record);
        TestSupport.waitFor("the in-service reminder", () -> reminder.getVisibility() == View.VISIBLE);
        click(reminder);
        HostFragmentActivity unfinished = Robolectric.buildActivity(HostFragmentActivity.class, TestSupport.nextStarted(again)).setup().get();
        RecyclerView undone = unfinished.findViewById(R.id.unfinished_home_work_rv);
        TestSupport.waitFor("the unfinished orders", () -> row(undone, "陪同散步") != null);
        click(row(undone, "陪同散步"));
        HomeOrderDetailActivity sameOrder = detail(TestSupport.nextStarted(unfinished));
        click(sameOrder.findViewById(R.id.home_order_detail_tv_finish));
        dialogButton("立即结束");
        TestSupport.waitFor("the order finished", () -> "结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", status("W3701"));
    }

    /**
     * The picker ignores a tap within 600 ms (of the test clock, which restarts with each test) of
     * its last one: its last tap is forgotten and the clock moved on.
     */
    private void pickerReady() throws Exception {
        forgetPickerTaps();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Leaves the picker as a new process has it, for the tests that run next. */
    @After
    public void forgetPickerTaps() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** The gallery started from the detail answers with one photo file named name. */
    private void pickPhoto(HomeOrderDetailActivity detail, String name) throws Exception {
        RecyclerView picked = detail.findViewById(R.id.home_order_detail_rv_add_img);
        CareWorkTaps.layout(picked);
        pickerReady();
        click(picked.getChildAt(picked.getChildCount() - 1));
        Intent gallery = TestSupport.nextStarted(detail);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), gallery.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        media.setWidth(64);
        media.setHeight(48);
        ArrayList<LocalMedia> result = new ArrayList<>(List.of(media));
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));
    }

    private static List<String> photos(String orderId) {
        List<String> annexes = new ArrayList<>();
        for (JsonObject m : TestSupport.server().store().where("recordMedia", "SHEETID", orderId)) {
            if ("图片".equals(Store.str(m, "enclosureId_type"))) {
                annexes.add(Store.str(m, "ANNEX"));
            }
        }
        return annexes;
    }

    @Test
    public void photosAreWatermarkedByTheSettingAndAnEmptyUploadIsRefused() throws Exception {
        Activity home = CareWorkTaps.home("nurse01");
        CareWorkTaps.scan(home, R.id.nurse_mine_scan, "E2001");
        TestSupport.waitFor("the customer card", () -> CareWorkTaps.popupShows("陈老伯"));
        click(popup().findViewById(R.id.pop_customer_tv_confirm));
        ServiceMainActivity orders = Robolectric.buildActivity(ServiceMainActivity.class, TestSupport.nextStarted(home)).setup().get();
        RecyclerView list = orders.findViewById(R.id.customer_service_rv);
        TestSupport.waitFor("the elder's orders", () -> row(list, "助浴服务") != null);
        click(find(row(list, "助浴服务"), "查看详情"));
        Intent order = next(orders);
        HomeOrderDetailActivity detail = detail(order);
        click(detail.findViewById(R.id.home_order_detail_tv_upload));
        assertEquals("请添加图片或文字描述", ShadowToast.getTextOfLatestToast());

        // without the watermark setting the photo is redrawn with the time before the upload
        int before = photos("W3001").size();
        pickPhoto(detail, "bath1.png");
        TestSupport.waitFor("the photo uploaded", () -> photos("W3001").size() == before + 1);
        assertFalse(photos("W3001").get(before).endsWith("bath1.png"));

        // with it, the picked file itself is sent
        TestSupport.prefs().edit().putBoolean("sp_is_WATER_MARK", true).commit();
        HomeOrderDetailActivity plain = detail(order);
        pickPhoto(plain, "bath2.png");
        TestSupport.waitFor("the second photo", () -> photos("W3001").size() == before + 2);
        assertTrue(photos("W3001").get(before + 1).endsWith("bath2.png"));
        TestSupport.prefs().edit().remove("sp_is_WATER_MARK").commit();
    }

    @Test
    public void aWorkerOfRightOneTakesPhotosWithTheCameraOnly() throws Exception {
        CareWorkTaps.home("manager01");
        Intent order = new Intent(RuntimeEnvironment.getApplication(), HomeOrderDetailActivity.class)
                .putExtra("age_id", "E2001").putExtra("item_id", "W3001");
        HomeOrderDetailActivity detail = detail(order);
        RecyclerView picked = detail.findViewById(R.id.home_order_detail_rv_add_img);
        CareWorkTaps.layout(picked);
        pickerReady();
        click(picked.getChildAt(0));
        assertEquals("PictureOnlyCameraFragment", detail.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());
    }
}
