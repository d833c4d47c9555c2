/*
 * Robolectric tests drive the care log of resident E2002 from end to end against the stub server's
 * store. `open` logs a worker in, scans the resident's code from the home screen and waits until
 * the record list has an adapter. The tests then act through popups and check both the screen text
 * and the rows of the "patrolrecords" table. Every popup lookup goes through `popup()`, so the
 * add-record popup must stay the latest popup while a test uses it. Two tests move the Joda clock
 * or the calendar's date, so which records can be listed and added depends on the day shown.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.find;
import static com.valritra.app.Ui.popup;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.necer.calendar.Miui10Calendar;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.LocalDate;
import java.util.List;

import stubserver.Store;

/** The residential care log of one resident, reached by scanning her code. */
@RunWith(RobolectricTestRunner.class)
public class NursingRecordTest {

    /**
     * Keeps only this resident's rows, so counts taken before and after an action differ only by
     * her records; tests read a new row at the old count as its index, which relies on the store
     * appending.
     */
    private static List<JsonObject> records() {
        return store().where("patrolrecords", "ELDERUSER_ID", "E2002");
    }

    /**
     * The scan must follow the home screen's start, and the log is only usable once its list has
     * an adapter, which marks the shown day's records as loaded.
     */
    private static NursingRecordActivity open(String account) {
        HostFragmentActivity home = TestSupport.home(account);
        TestSupport.scan(home, R.id.nurse_mine_scan, "E2002");
        NursingRecordActivity log = TestSupport.open(TestSupport.waitStarted(home));
        RecyclerView list = log.findViewById(R.id.rv_word_record);
        // `waitFor` polls until the condition holds; looking for rows before the adapter exists
        // would find nothing.
        TestSupport.waitFor("the day's records", () -> list.getAdapter() != null);
        return log;
    }

    /** Taps the options of the add-record popup that read each text, then saves it. */
    private static void addRecord(NursingRecordActivity log, String... options) {
        // Options are found by their row text in the popup's choice list and tapped in the given
        // order, which sets their order in the composed text: "查房" then "良好" gives "查房、精神状态：良好".
        click(log, R.id.ll_add_work_record);
        RecyclerView choices = popup().findViewById(R.id.pop_rv_work_record_option);
        for (String option : options) {
            click(find(row(choices, option), option));
        }
    }

    /** The days that the calendar's painter marks (it keeps them to itself). */
    private static List<String> marked(NursingRecordActivity log) {
        // Reads the painter's private field by name through reflection, so a renamed field fails
        // only at run time; days are held as ISO strings, matching `LocalDate.toString()`.
        return ReflectionHelpers.getField(((Miui10Calendar) log.findViewById(R.id.miui10Calendar)).getCalendarPainter(), "mSelectedList");
    }

    @Test
    public void careWorkerLogsTheCareOfAResident() {
        // her 86th birthday is tomorrow
        store().find("elders", "ELDERUSER_ID", "E2002").addProperty("BIRTHDAY", LocalDate.now().minusYears(86).plusDays(1).toString());
        // The birthday was set one day short of 86 years, so the screen must show 85: only
        // completed years count.
        NursingRecordActivity log = open("nurse01");
        assertEquals("刘奶奶", text(log, R.id.tv_aged_name));
        assertEquals("85", text(log, R.id.idc_tv_age));
        assertEquals("全护", text(log, R.id.tv_aged_level));
        TestSupport.waitFor("the contact", () -> "13900000012".equals(text(log, R.id.idc_tv_contact_number)));
        // Today is among the marked days once the dates that carry records have loaded.
        TestSupport.waitFor("the marked days", () -> marked(log).contains(LocalDate.now().toString()));
        RecyclerView list = log.findViewById(R.id.rv_word_record);
        // A seeded round by the named worker is listed for today.
        assertTrue(find(row(list, "查房"), "王护工") != null);

        // a record from the choices, graded 关注
        int before = records().size();
        addRecord(log, "查房", "良好");
        assertEquals("查房、精神状态：良好", text(popup(), R.id.pop_ed_work_record));
        // This grade button is stored as "2", as checked below.
        click(popup().findViewById(R.id.pop_ed_work_record_type_1));
        click(popup().findViewById(R.id.pop_bt_work_record_confirm));
        TestSupport.waitFor("the new record listed", () -> row(list, "查房、精神状") != null);
        // The new row sits at the count taken before saving.
        JsonObject added = records().get(before);
        assertEquals("查房、精神状态：良好", Store.str(added, "PATROL_CONTENT"));
        assertEquals("2", Store.str(added, "grade"));
        // The record is credited to the logged-in worker's user ID, not to the resident.
        assertEquals("U1002", Store.str(added, "PATROL_USER_ID"));

        // the worker's card
        click(row(list, "查房、精神状").findViewById(R.id.ll_work_record_recorder));
        // Tapping the recorder area opens a popup with the worker's phone number.
        TestSupport.waitFor("the worker's card", () -> Ui.popupShows("13800000002"));

        // delete it again
        click(row(list, "查房、精神状").findViewById(R.id.cb_word_record_show_detail));
        click(row(list, "查房、精神状").findViewById(R.id.tv_work_record_delete));
        dialogButton("确定");
        TestSupport.waitFor("the record gone", () -> row(list, "查房、精神状") == null);
        // The row is looked up by its ID to prove the server deleted it, not only the list.
        assertNull(store().find("patrolrecords", "PATROL_RECORD_ID", Store.str(added, "PATROL_RECORD_ID")));
    }

    @Test
    public void aRecordAddedOnTheNextDayIsListed() {
        // The scan runs at real time; the clock is set back only while the log starts.
        HostFragmentActivity home = TestSupport.home("nurse01");
        TestSupport.scan(home, R.id.nurse_mine_scan, "E2002");
        // the log opened yesterday evening and is still open today
        DateTimeUtils.setCurrentMillisFixed(System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        NursingRecordActivity log = TestSupport.open(TestSupport.waitStarted(home));
        // Restoring system time before anything else keeps the rest of the test on today.
        DateTimeUtils.setCurrentMillisSystem();
        RecyclerView list = log.findViewById(R.id.rv_word_record);
        TestSupport.waitFor("yesterday's records", () -> list.getAdapter() != null);
        ((Miui10Calendar) log.findViewById(R.id.miui10Calendar)).jumpDate(LocalDate.now().toString());
        addRecord(log, "查房", "良好");
        // No grade is picked, so saving must work without one.
        click(popup().findViewById(R.id.pop_bt_work_record_confirm));
        TestSupport.waitFor("the new record listed", () -> row(list, "查房、精神状") != null);
    }

    @Test
    public void aRecordGoesUpWithAPhotoOnceAllFilesAccessIsAllowed() {
        NursingRecordActivity log = open("nurse01");
        Application app = RuntimeEnvironment.getApplication();
        // With the runtime permissions granted, the all-files app-op is the only thing left to
        // block the photo.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The phone's shared storage, to which the app has no all-files access yet.
        ShadowEnvironment.addExternalDir("emulated");
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_DEFAULT for this app's uid and package does not count as allowed, so tapping the
        // photo must open the settings page instead of the picker.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        addRecord(log, "查房");
        ImageView photo = popup().findViewById(R.id.pop_iv_work_record_img);
        click(photo);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, TestSupport.nextStarted(log).getAction());

        // That settings page lists the apps that ask for the access; the user allows this one.
        for (PackageInfo asking : app.getPackageManager().getPackagesHoldingPermissions(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}, 0)) {
            // The allowed mode is set for each package that declares MANAGE_EXTERNAL_STORAGE,
            // which reaches this app only if its manifest declares it.
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, asking.applicationInfo.uid, asking.packageName, AppOpsManager.MODE_ALLOWED);
        }
        Ui.pickPhoto(log, photo, "bed.jpg");
        int before = records().size();
        click(popup().findViewById(R.id.pop_bt_work_record_confirm));
        // Polls until exactly one row has been added.
        TestSupport.waitFor("the record", () -> records().size() == before + 1);
        assertEquals("查房", Store.str(records().get(before), "PATROL_CONTENT"));
        // the photo went up with the record
        assertEquals("图片", Store.str(records().get(before).getAsJsonArray("ENCLOSURES").get(0).getAsJsonObject(), "ENCLOSURE_TYPE"));
        // the popup closes, and the user's own gallery photo stays on the phone
        TestSupport.waitFor("the popup closed", () -> !shadowOf(app).getLatestPopupWindow().isShowing());
        // Sending the record must leave the picked file in the cache directory.
        assertTrue(new File(app.getCacheDir(), "bed.jpg").exists());
    }

    @Test
    public void aNurseGivesCheckUpValuesAndPastDaysTakeNoRecords() {
        // For this account the add popup shows the check-up fields; filling only the temperature
        // is enough to save.
        NursingRecordActivity log = open("nurse02");
        click(log, R.id.ll_add_work_record);
        assertEquals(View.VISIBLE, popup().findViewById(R.id.ll_pop_ed_inspection_item).getVisibility());
        ((TextView) popup().findViewById(R.id.pop_ed_inspection_temp)).setText("36.6");
        int before = records().size();
        click(popup().findViewById(R.id.pop_bt_work_record_confirm));
        TestSupport.waitFor("the check-up record", () -> records().size() == before + 1);
        assertEquals("例行检查", Store.str(records().get(before), "PATROL_CONTENT"));
        // The value is kept as text under the record's ELDERCHECKUP object, key "temper".
        assertEquals("36.6", Store.str(records().get(before).getAsJsonObject("ELDERCHECKUP"), "temper"));

        ((Miui10Calendar) log.findViewById(R.id.miui10Calendar)).jumpDate(LocalDate.now().minusDays(1).toString());
        // After moving the calendar to yesterday, both add controls are gone, so past days take no
        // new records.
        assertEquals(View.GONE, log.findViewById(R.id.ll_add_work_record).getVisibility());
        assertEquals(View.GONE, log.findViewById(R.id.ll_addRecord).getVisibility());
    }
}
