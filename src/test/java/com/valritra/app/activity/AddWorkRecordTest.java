/*
 * Drives the work-record screen, opened from the care worker's home, through Robolectric and
 * checks the rows the server store then holds. It covers three cases: an outdoor record with a
 * target name, a kitchen record that must pass a type check and a photo check before upload, and
 * the batch patrol upload reached from the record screen's header. Each test starts from
 * openFromHome, which waits for the resident list to load. It then types, commits, waits for the
 * screen to finish and looks up the stored row by its content text.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;

/** Recording outdoor or kitchen work, and the batch upload of residential records. */
@RunWith(RobolectricTestRunner.class)
public class AddWorkRecordTest {

    /**
     * Logs in as nurse01, opens the screen through the home's plus row and blocks until the
     * station's resident adapter has a row; without this wait, later row lookups could run against
     * an empty list.
     */
    private static AddWorkRecordActivity openFromHome() {
        AddWorkRecordActivity screen = TestSupport.plusRow(TestSupport.home("nurse01"), R.id.pop_ll_outdoor);
        RecyclerView elders = screen.findViewById(R.id.add_record_rv_elder);
        TestSupport.waitFor("the station's residents", () -> Ui.rows(elders) > 0);
        return screen;
    }

    @Test
    public void outdoorRecordIsKeptForTheCalendar() {
        AddWorkRecordActivity screen = openFromHome();
        // the residents of the worker's station: 刘奶奶 only; choosing her opens her nursing record
        RecyclerView elders = screen.findViewById(R.id.add_record_rv_elder);
        // Exactly one resident is expected, so index 0 is certain to be her; her id E2002 must
        // then appear in the AgedDetail extra handed to the nursing screen.
        assertEquals(1, elders.getAdapter().getItemCount());
        click(Ui.row(elders, 0).findViewById(R.id.ad_elder_info_ll_root));
        Intent nursing = TestSupport.waitStarted(screen);
        assertEquals(NursingRecordActivity.class.getName(), nursing.getComponent().getClassName());
        assertTrue(nursing.getStringExtra("AgedDetail").contains("E2002"));

        // The commit counts as done only once the activity finishes. The stored informations row
        // must then carry the uploader U1002, the typed target name and the worker's station id as
        // service_centre.
        type(screen, R.id.add_record_ed_target_name, "陈老伯");
        type(screen, R.id.add_record_ed_content, "上门宣传防诈骗");
        click(screen, R.id.add_record_bt_commit);
        TestSupport.waitFor("the upload", screen::isFinishing);
        assertEquals("上传成功", toast());
        JsonObject row = store().find("informations", "content", "上门宣传防诈骗");
        assertEquals("U1002", Store.str(row, "uploaded"));
        assertEquals("陈老伯", Store.str(row, "elderly_name"));
        assertEquals("3db4f57f75ed4d219573f7e40a0c8270", Store.str(row, "service_centre"));
    }

    @Test
    public void kitchenRecordNeedsTypeAndPhoto() {
        AddWorkRecordActivity screen = openFromHome();
        // Switching to the kitchen radio button makes commit check the record type first. Without
        // a type, a toast asks for one; with a type but no photo, a dialog asks for a photo first.
        // The three commits must run in this order.
        click(screen, R.id.add_record_rb_kitchen_record);
        type(screen, R.id.add_record_ed_content, "午餐留样");
        click(screen, R.id.add_record_bt_commit);
        assertEquals("请选择记录类型", toast());

        click(screen, R.id.add_record_tv_kitchen_type);
        Ui.choose("留样记录");
        click(screen, R.id.add_record_bt_commit);
        assertTrue(Ui.dialogShows("请先拍摄照片"));

        // Once a photo is picked, the upload goes through. The stored kitchen row keeps the id and
        // name of the type chosen from the list, and its service user name as shown.
        Ui.pickPhoto(screen, screen.findViewById(R.id.add_record_rv_img), "sample.jpg");
        click(screen, R.id.add_record_bt_commit);
        TestSupport.waitFor("the upload", screen::isFinishing);
        JsonObject row = store().find("kitchens", "CONTENT", "午餐留样");
        assertEquals("4", Store.str(row, "TYPE_ID"));
        assertEquals("留样记录", Store.str(row, "TYPE_NAME"));
        assertEquals("建档客户", Store.str(row, "SERVICE_USER_NAME"));
        // FILES is compared as JSON text, so it must be an array holding exactly the one uploaded
        // path.
        assertEquals("[\"uploadFiles/kitchenRecord/sample.jpg\"]", row.get("FILES").toString());
    }

    @Test
    public void batchUploadGivesEachChosenResidentARecord() {
        AddWorkRecordActivity record = openFromHome();
        // The header's save button opens the batch screen. Residents and centres both load
        // asynchronously, so the test waits for both lists and expects the centre list to hold one
        // entry.
        BatchUploadPatrolRecordActivity screen = TestSupport.next(record, R.id.header_tv_save, BatchUploadPatrolRecordActivity.class);
        RecyclerView residents = screen.findViewById(R.id.batch_upload_rv_target);
        TestSupport.waitFor("the residents", () -> Ui.rows(residents) > 0);
        ListView centres = screen.findViewById(R.id.batch_upload_lv_center);
        TestSupport.waitFor("the centres in 深圳", () -> centres.getAdapter() != null && centres.getCount() == 1);
        click(screen, R.id.batch_upload_ll_center);
        assertEquals("宝安区养老服务站", centres.getItemAtPosition(0));

        // Commit is refused in a set order: first while no resident is selected, then, after the
        // select checkbox is ticked, while the content is empty.
        click(screen, R.id.batch_upload_bt_commit);
        assertEquals("请选择工作交流对象", toast());
        click(screen, R.id.batch_upload_cb_select);
        click(screen, R.id.batch_upload_bt_commit);
        assertEquals("请填写服务内容", toast());

        type(screen, R.id.batch_upload_ed_content, "夜间巡房，睡眠良好");
        click(screen, R.id.batch_upload_bt_commit);
        TestSupport.waitFor("the upload", screen::isFinishing);
        assertEquals("上传成功", toast());
        // With one resident chosen, exactly one patrol row with this content must exist, tied to
        // resident E2002 and to worker U1002.
        List<JsonObject> rows = store().where("patrolrecords", "PATROL_CONTENT", "夜间巡房，睡眠良好");
        assertEquals(1, rows.size());
        assertEquals("E2002", Store.str(rows.get(0), "ELDERUSER_ID"));
        assertEquals("U1002", Store.str(rows.get(0), "PATROL_USER_ID"));
    }
}
