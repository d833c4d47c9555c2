/*
 * Checks the care worker's Mine hub: the name, account and duty label it shows, and the screens
 * its rows open. The schedule opened from the hub must hide the work-record and on-duty controls.
 * The second test sets a new background through the camera path. It checks that the stored
 * background URL is built from the file name the server saved, while the portrait preference keeps
 * its earlier value.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.IntegralActivity;
import com.valritra.app.activity.PortraitSettingActivity;
import com.valritra.app.activity.ScheduleActivity;
import com.valritra.app.activity.SettingActivity;
import com.valritra.app.wxapi.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import stubserver.Store;

/**
 * The care worker's "Mine" hub: who she is, and its rows to the settings, points,
 * top-up and her own schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class NurseMineTest {

    @Test
    public void hubShowsTheWorkerAndOpensHerScreens() {
        HostFragmentActivity hub = TestSupport.mine("nurse01");
        assertEquals("王护工", text(hub, R.id.nurse_mine_tv_name));
        assertEquals("nurse01", text(hub, R.id.nurse_mine_tv_account));
        assertEquals("护工", text(hub, R.id.nurse_mine_tv_duty_hint));

        // Only reaching each screen is checked here; the returned activities are dropped.
        next(hub, R.id.nurse_mine_setting, SettingActivity.class);
        next(hub, R.id.nurse_mine_my_point, IntegralActivity.class);
        next(hub, R.id.nurse_mine_recharge, PayActivity.class);
        ScheduleActivity schedule = next(hub, R.id.nurse_mine_my_schedule, ScheduleActivity.class);
        assertEquals("我的排班表", text(schedule, R.id.header_tv_title));
        assertEquals(View.GONE, schedule.findViewById(R.id.schedule_tv_work_record).getVisibility());
        assertEquals(View.GONE, schedule.findViewById(R.id.schedule_ll_operate_duty).getVisibility());
    }

    @Test
    public void newBackgroundLeavesThePortrait() throws Exception {
        HostFragmentActivity hub = TestSupport.mine("nurse01");
        // Read before the change so that it can be compared at the end; it may be null if it was
        // never set.
        String portrait = TestSupport.prefs().getString("sp_portrait", null);
        PortraitSettingActivity bg = next(hub, R.id.nurse_mine_iv_bg, PortraitSettingActivity.class);
        // Granted before the tap on save, so the flow is not stopped at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(bg, R.id.header_tv_save);
        Intent camera = TestSupport.nextStarted(bg);
        // Writes an 8×8 JPEG to the path the camera intent names, so the result handler has a real
        // image file to upload.
        try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("outputFilePath"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent because the image is found through the file path.
        shadowOf(bg).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The activity finishing is taken as the sign that the upload is done.
        TestSupport.waitFor("the upload", bg::isFinishing);
        String file = Store.str(TestSupport.store().find("users", "ACCOUNT", "nurse01"), "background_img");
        // The preference must hold the server's base URL, then uploadFiles/uploadImgs/, then the
        // file name stored for nurse01.
        assertEquals(TestSupport.server().baseUrl() + "uploadFiles/uploadImgs/" + file,
                TestSupport.prefs().getString("sp_userBg", null));
        assertEquals(portrait, TestSupport.prefs().getString("sp_portrait", null));
    }
}
