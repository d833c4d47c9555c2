/*
 * Runs the care worker's elder-archive flows and checks what the store then holds. The main test
 * opens one elder's health file through the elder search, adds an emergency contact, uploads a
 * photographed file, edits the elder's data under a set location and opens the service records. A
 * second test checks that incomplete input is refused, opens the record screen through an explicit
 * intent and enters an admission status. file() is the shared entry point: it waits until the name
 * shows, because later asserts read fields that load asynchronously. Each further screen is opened
 * from the file with next.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;

/**
 * The elder's archive as the care worker keeps it: the health file found through the elder
 * search, its contacts, files, the edit of the elder's data, the service records and the stays.
 */
@RunWith(RobolectricTestRunner.class)
public class AgedComplexFileTest {

    /** The health file of 陈老伯, opened from the elder search of the daily-work home. */
    private static AgedComplexFileActivity file() {
        // Reaches the search from the nurse's mine entry and searches by name. It waits for
        // exactly one hit before opening it, so row 0 is certain to be 陈老伯.
        ElderSearchActivity search = ElderSearchTest.elderSearch(R.id.nurse_mine_aged);
        RecyclerView elders = search.findViewById(R.id.elder_search_rv_elder);
        ElderSearchTest.search(search, R.id.elder_search_ed_name, "陈老伯");
        TestSupport.waitFor("the elder", () -> Ui.rows(elders) == 1);
        AgedComplexFileActivity file = TestSupport.open(ElderSearchTest.open(search, elders, 0));
        TestSupport.waitFor("the file", () -> "陈老伯".equals(text(file, R.id.aged_detail_tv_name)));
        return file;
    }

    /**
     * Rows whose elder_user is E2001 are the contacts of the elder whose file these tests open.
     */
    private static List<JsonObject> contacts() {
        return store().where("elderContacts", "elder_user", "E2001");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void careWorkerKeepsTheElderFile() throws IOException {
        AgedComplexFileActivity file = file();
        assertEquals("半护", text(file, R.id.aged_detail_tv_level));
        // Ticking the info checkbox expands the info section; the identity number is asserted only
        // after it is visible.
        click(file, R.id.aged_detail_cb_info);
        assertEquals(View.VISIBLE, file.findViewById(R.id.aged_detail_ll_info).getVisibility());
        assertEquals("360102194505050055", text(file, R.id.aged_detail_tv_identity));

        // An emergency contact, shown in the file once saved.
        click(file, R.id.aged_detail_cb_contact);
        EditContactActivity contact = next(file, R.id.aged_detail_tv_add_contact, EditContactActivity.class);
        // The contact count is taken before saving, and both the expected label and the new row's
        // index follow from it. With two stored contacts, the label must read 已添加紧急联系人3位 and the
        // new contact is row 2.
        int before = contacts().size();
        type(contact, R.id.edit_contact_tv_contact_name, "陈小明");
        type(contact, R.id.edit_contact_tv_contact_relation, "儿子");
        type(contact, R.id.edit_contact_tv_contact_tel, "13900000011");
        type(contact, R.id.edit_contact_tv_contact_address, "东湖路9号");
        click(contact, R.id.edit_contact_bt_commit);
        TestSupport.waitFor("the contact list", () -> ("已添加紧急联系人" + (before + 1) + "位").equals(text(contact, R.id.edit_contact_tv_count)));
        assertEquals("13900000011", Store.str(contacts().get(before), "phone"));
        ListView shown = file.findViewById(R.id.aged_detail_lv_contact);
        // The file's own contact list must grow by one as well, so the file has to reload its
        // contacts after the edit screen saves.
        TestSupport.waitFor("the file's contacts", () -> shown.getAdapter() != null && shown.getAdapter().getCount() == before + 1);

        // A file for the records, with the photo that the camera (a device) writes where it is asked.
        click(file, R.id.aged_detail_cb_other_file);
        RecyclerView others = file.findViewById(R.id.aged_detail_rv_other_file);
        // The add control has no id of its own; it is the first child of the adapter's header
        // layout, reached through BaseQuickAdapter.
        View add = ((BaseQuickAdapter<?, ?>) others.getAdapter()).getHeaderLayout().getChildAt(0);
        CustomerFileUploadActivity upload = next(file, add, CustomerFileUploadActivity.class);
        assertEquals("服务对象：陈老伯", text(upload, R.id.customer_file_tv_name));
        // The permissions are granted up front, so tapping add starts the capture intent rather
        // than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(upload, R.id.customer_file_iv_add);
        Intent camera = TestSupport.nextStarted(upload);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera app runs, so the test does the camera's work. It writes a photo to the uri the
        // screen put in EXTRA_OUTPUT, then returns RESULT_OK for that same intent.
        try (OutputStream out = upload.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(Ui.photo("report.jpg").toPath(), out);
        }
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        type(upload, R.id.customer_file_ed_title, "体检报告");
        type(upload, R.id.customer_file_ed_remark, "陈老伯");
        click(upload, R.id.customer_file_bt_commit);
        TestSupport.waitFor("the upload", upload::isFinishing);
        // The stored file row must link to E2001 and to the logged-in worker's name, and its first
        // subtable entry must name a .jpg.
        JsonObject saved = store().find("elderfiles", "file_title", "体检报告");
        assertEquals("E2001", Store.str(saved, "userId"));
        assertEquals("王护工", Store.str(saved, "upload_people"));
        assertTrue(Store.str(saved.getAsJsonArray("findSubTable").get(0).getAsJsonObject(), "file_name").endsWith(".jpg"));
        AgedFileActivity records = next(file, R.id.aged_detail_rl_file, AgedFileActivity.class);
        RecyclerView list = records.findViewById(R.id.aged_complex_file_rv);
        // At least one nursing record is expected; the exact count is not fixed.
        TestSupport.waitFor("the nursing records", () -> Ui.rows(list) >= 1);

        // The elder's data, edited where the care worker stands.
        System.setProperty("baidu.location", "28.690,115.860,东湖路35号2栋");
        EditElderInfoActivity edit = next(file, R.id.aged_detail_iv_edit, EditElderInfoActivity.class);
        assertEquals("360102194505050055", text(edit, R.id.elder_info_ed_elder_identity_number));
        type(edit, R.id.elder_info_ed_elder_hobby, "下象棋");
        click(edit, R.id.elder_info_bt_commit);
        JsonObject elder = store().find("elders", "ELDERUSER_ID", "E2001");
        // The wait reads the same elder row object again and again, so it passes only once the
        // save has changed that row. The screen must then finish, and an informations row with
        // content 老人信息完善 must hold the address.
        TestSupport.waitFor("the saved data", () -> "下象棋".equals(Store.str(elder, "HOBBY")));
        TestSupport.waitFor("the work record of it", edit::isFinishing);
        assertEquals("东湖路35号2栋", Store.str(store().find("informations", "content", "老人信息完善"), "positions"));

        // The elder's service records.
        HostFragmentActivity services = next(file, R.id.aged_detail_rl_record, HostFragmentActivity.class);
        // The service records open in the generic host activity, known here by its action_tag
        // extra; the call button is hidden in this view.
        assertEquals("action_tag_elder_service_record", services.getIntent().getStringExtra("action_tag"));
        assertEquals(View.GONE, services.findViewById(R.id.aged_iv_call).getVisibility());
    }

    @Test
    public void incompleteEntriesAreRefusedAndStaysAreRecorded() {
        AgedComplexFileActivity file = file();
        // Without a phone number, the contact save is refused with a toast asking for it.
        EditContactActivity contact = next(file, R.id.aged_detail_tv_add_contact, EditContactActivity.class);
        type(contact, R.id.edit_contact_tv_contact_name, "陈小明");
        type(contact, R.id.edit_contact_tv_contact_relation, "儿子");
        click(contact, R.id.edit_contact_bt_commit);
        assertEquals("请填写紧急联系人电话", toast());

        // Filing: an existing file is looked up first.
        EditElderInfoActivity edit = next(file, R.id.aged_detail_iv_edit, EditElderInfoActivity.class);
        // From the edit screen, the search control opens the filing screen titled 老人建档.
        AddOrEditElderInfoActivity lookup = next(edit, R.id.elder_info_tv_search, AddOrEditElderInfoActivity.class);
        assertEquals("老人建档", text(lookup, R.id.header_tv_title));

        // The record screen that no screen opens: the elder's care records and the list behind them.
        Intent check = new Intent(RuntimeEnvironment.getApplication(), CheckAgedRecordActivity.class)
                .putExtra("age_id", "E2002").putExtra("sp_user_name", "刘奶奶").putExtra("sp_station_id", "3db4f57f75ed4d219573f7e40a0c8270").putExtra("入住老人", "入住老人");
        // The extras supply the elder id, name and station id that a launching screen would
        // otherwise pass; the title is built from the name followed by 护理记录.
        CheckAgedRecordActivity records = TestSupport.open(check);
        assertEquals("刘奶奶护理记录", text(records, R.id.header_tv_title));
        HostFragmentActivity list = next(records, R.id.header_tv_save, HostFragmentActivity.class);
        assertEquals("action_tag_elder_record", list.getIntent().getStringExtra("action_tag"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.elder_record_rv).getVisibility());
        // The hospital tab reloads the list, and both named entries must appear before the wait
        // passes.
        click(list, R.id.elder_record_rb_hospital);
        RecyclerView stays = Ui.find(list, R.id.elder_record_rv);
        TestSupport.waitFor("刘奶奶's care records", () -> Ui.row(stays, "晨间护理：洗漱、早餐") != null && Ui.row(stays, "查房：血压130/85，精神良好") != null);

        // 出入院记录 has no entry in the program; its host tag opens it.
        Intent stay = new Intent(RuntimeEnvironment.getApplication(), HostFragmentActivity.class)
                .putExtra("action_tag", "action_tag_add_admission_record").putExtra("item_id", "E2002").putExtra("item_name", "刘奶奶");
        // Built with setup, so the activity is created, started and resumed with this intent.
        HostFragmentActivity admission = Robolectric.buildActivity(HostFragmentActivity.class, stay).setup().get();
        // Submitting with no status is refused. Choosing out with a time and a reason must then
        // write access_status and LEAVETIME onto elder E2002's row.
        click(admission, R.id.admission_record_tv_commit);
        assertEquals("请选择出入院状态", toast());
        click(admission, R.id.admission_record_rb_status_out);
        type(admission, R.id.admission_record_tv_time, "2024-05-01 09:00:00");
        type(admission, R.id.admission_record_ed_reason, "住院治疗");
        click(admission, R.id.admission_record_tv_commit);
        JsonObject elder = store().find("elders", "ELDERUSER_ID", "E2002");
        TestSupport.waitFor("the stay", () -> "out".equals(Store.str(elder, "access_status")));
        assertEquals("2024-05-01 09:00:00", Store.str(elder, "LEAVETIME"));
        // The answer reaches the screen after the store has changed.
        TestSupport.waitFor("the answer", () -> Ui.dialogShows("提交成功"));
    }
}
