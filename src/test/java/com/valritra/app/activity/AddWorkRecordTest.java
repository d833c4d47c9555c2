package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;


/** J14: recording outdoor or kitchen work, and the batch upload of residential records. */
@RunWith(RobolectricTestRunner.class)
public class AddWorkRecordTest {

    private static AddWorkRecordActivity openFromHome() {
        HostFragmentActivity home = DailyWorkHome.home("nurse01");
        AddWorkRecordActivity screen = DailyWorkHome.open(DailyWorkHome.plusMenu(home, R.id.pop_ll_outdoor));
        RecyclerView elders = screen.findViewById(R.id.add_record_rv_elder);
        TestSupport.waitFor("the station's residents", () -> elders.getAdapter() != null && elders.getAdapter().getItemCount() > 0);
        return screen;
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void outdoorRecordIsKeptForTheCalendar() {
        AddWorkRecordActivity screen = openFromHome();
        // the residents of the worker's station: 刘奶奶 only; choosing her opens her nursing record
        RecyclerView elders = screen.findViewById(R.id.add_record_rv_elder);
        assertEquals(1, elders.getAdapter().getItemCount());
        Taps.click(elders);
        Taps.click(elders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ad_elder_info_ll_root));
        final Intent[] nursing = new Intent[1];
        TestSupport.waitFor("the nursing record", () -> (nursing[0] = TestSupport.nextStarted(screen)) != null);
        assertEquals(NursingRecordActivity.class.getName(), nursing[0].getComponent().getClassName());
        assertTrue(nursing[0].getStringExtra("AgedDetail").contains("E2002"));

        type(screen, R.id.add_record_ed_target_name, "陈老伯");
        type(screen, R.id.add_record_ed_content, "上门宣传防诈骗");
        Taps.click(screen, R.id.add_record_bt_commit);
        TestSupport.waitFor("the upload", screen::isFinishing);
        assertEquals("上传成功", Taps.toast());
        JsonObject row = TestSupport.server().store().find("informations", "content", "上门宣传防诈骗");
        assertEquals("U1002", Store.str(row, "uploaded"));
        assertEquals("陈老伯", Store.str(row, "elderly_name"));
        assertEquals("S01", Store.str(row, "service_centre"));
    }

    @Test
    public void kitchenRecordNeedsTypeAndPhoto() {
        AddWorkRecordActivity screen = openFromHome();
        Taps.click(screen, R.id.add_record_rb_kitchen_record);
        type(screen, R.id.add_record_ed_content, "午餐留样");
        Taps.click(screen, R.id.add_record_bt_commit);
        assertEquals("请选择记录类型", Taps.toast());

        Taps.click(screen, R.id.add_record_tv_kitchen_type);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = types.getContentView().findViewById(R.id.pop_lv);
        list.performItemClick(null, 4, 4); // 留样记录
        Taps.click(screen, R.id.add_record_bt_commit);
        assertTrue(Taps.dialogShows("请先拍摄照片"));

        DailyWorkHome.pickWithSelector(screen, screen.findViewById(R.id.add_record_rv_img), "sample.jpg");
        Taps.click(screen, R.id.add_record_bt_commit);
        TestSupport.waitFor("the upload", screen::isFinishing);
        JsonObject row = TestSupport.server().store().find("kitchens", "CONTENT", "午餐留样");
        assertEquals("4", Store.str(row, "TYPE_ID"));
        assertEquals("留样记录", Store.str(row, "TYPE_NAME"));
        assertEquals("建档客户", Store.str(row, "SERVICE_USER_NAME"));
        assertEquals("[\"uploadFiles/kitchenRecord/sample.jpg\"]", row.get("FILES").toString());
    }

    @Test
    public void batchUploadGivesEachChosenResidentARecord() {
        AddWorkRecordActivity record = openFromHome();
        Taps.click(record, R.id.header_tv_save);
        BatchUploadPatrolRecordActivity screen = DailyWorkHome.open(TestSupport.nextStarted(record));
        RecyclerView residents = screen.findViewById(R.id.batch_upload_rv_target);
        TestSupport.waitFor("the residents", () -> residents.getAdapter() != null && residents.getAdapter().getItemCount() > 0);

        Taps.click(screen, R.id.batch_upload_bt_commit);
        assertEquals("请选择工作交流对象", Taps.toast());
        Taps.click(screen, R.id.batch_upload_cb_select);
        Taps.click(screen, R.id.batch_upload_bt_commit);
        assertEquals("请填写服务内容", Taps.toast());

        type(screen, R.id.batch_upload_ed_content, "夜间巡房，睡眠良好");
        Taps.click(screen, R.id.batch_upload_bt_commit);
        TestSupport.waitFor("the upload", screen::isFinishing);
        assertEquals("上传成功", Taps.toast());
        List<JsonObject> rows = TestSupport.server().store().where("patrolrecords", "PATROL_CONTENT", "夜间巡房，睡眠良好");
        assertEquals(1, rows.size());
        assertEquals("E2002", Store.str(rows.get(0), "ELDERUSER_ID"));
        assertEquals("U1002", Store.str(rows.get(0), "PATROL_USER_ID"));
    }
}
