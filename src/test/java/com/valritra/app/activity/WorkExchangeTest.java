/*
 * Robolectric tests for the work-exchange screen opened from the "+" menu, where a care worker
 * sends a task to colleagues. pickRegion drives the region dialog one level at a time, and
 * findList searches the dialog's views for its list. Picking a region loads that region's
 * stations, and picking a station loads its colleagues, whose check boxes choose who gets the
 * task. The tests check the refusals, the plan rows saved (one per chosen colleague), a station
 * lookup the server refuses, and that no task is saved when no compressed copy of the photo can be
 * made.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import stubserver.Store;

/** Sending a work-exchange task to colleagues. */
@RunWith(RobolectricTestRunner.class)
public class WorkExchangeTest {

    /** Picks a row of the region dialog that lists the given names. */
    static void pickRegion(String name) {
        // Each call reads the list of the dialog currently shown, so the names must be picked in
        // order, from province down to district.
        ListView list = findList(Ui.dialogView());
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                // Both an item click on the matched row and a plain click on the list itself are
                // sent.
                list.performItemClick(null, i, i);
                click(list);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The search goes depth first over children and ends at any view that is not a ViewGroup,
        // which yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the colleague of the given name in a list of colleagues, or null. */
    static View colleague(RecyclerView list, String name) {
        // A list with no adapter is searched over zero rows and gives null.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = Ui.row(list, i);
            if (name.equals(text(row, R.id.ad_employee_item_tv_name))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void taskGoesToEachChosenColleague() {
        WorkExchangeActivity screen = TestSupport.plusRow(TestSupport.home("nurse01"), R.id.pop_ll_task);
        RecyclerView people = screen.findViewById(R.id.work_exchange_rv_people);
        TestSupport.waitFor("the station's colleagues", () -> people.getAdapter() != null);
        // At first the list holds the staff of the worker's own station.
        assertEquals(EmployeeListTest.staff("3db4f57f75ed4d219573f7e40a0c8270"), people.getAdapter().getItemCount());

        click(screen, R.id.work_exchange_bt_commit);
        // Content is checked before colleagues: an empty form gets the content refusal first.
        assertEquals("请填写交流内容或添加图片", toast());
        Ui.type(screen, R.id.work_exchange_ed_content, "请明早八点到服务站开会");
        click(screen, R.id.work_exchange_bt_commit);
        assertEquals("请选择工作交流对象", toast());

        // region, then the station there, then the colleagues
        click(screen, R.id.work_exchange_tv_location);
        pickRegion("广东省");
        pickRegion("深圳市");
        pickRegion("宝安区");
        // The province is shown without its 省 ending, while city and district keep theirs.
        assertEquals("广东/深圳市/宝安区", text(screen, R.id.work_exchange_tv_location));
        ListView centres = screen.findViewById(R.id.work_exchange_lv_center);
        TestSupport.waitFor("the stations of the region", () -> centres.getAdapter() != null && centres.getCount() > 0);
        // The region has exactly one station, and tapping it loads that station's colleagues.
        assertEquals(1, centres.getCount());
        centres.performItemClick(null, 0, 0);
        assertEquals("宝安区养老服务站", text(screen, R.id.work_exchange_tv_center));
        TestSupport.waitFor("the colleagues", () -> colleague(people, "钱站长") != null);
        assertEquals(EmployeeListTest.staff("3f946849168e4499b4389436f3e2b6e9"), people.getAdapter().getItemCount());
        click(colleague(people, "钱站长").findViewById(R.id.ad_employee_item_cb));
        click(colleague(people, "孙护工").findViewById(R.id.ad_employee_item_cb));

        RecyclerView photos = screen.findViewById(R.id.work_exchange_rv_img);
        click(Ui.row(photos, 0).findViewById(R.id.ad_data_collection_item_iv));
        // The gallery is chosen from the picture dialog, then answered with one photo.
        Ui.dialogButton("手机相册");
        Ui.answerGallery(screen, "meeting.jpg");

        click(screen, R.id.work_exchange_bt_commit);
        TestSupport.waitFor("the task to be published", screen::isFinishing);
        assertEquals("发布成功", toast());
        // the upload leaves the grid's list alone: the add tile and the photo
        assertEquals(2, photos.getAdapter().getItemCount());
        List<JsonObject> rows = store().where("plans", "content_arrangement", "请明早八点到服务站开会");
        assertEquals(2, rows.size());
        Set<String> executors = new TreeSet<>();
        for (JsonObject row : rows) {
            assertEquals("taskArrangement", Store.str(row, "plan_type"));
            assertEquals("王护工", Store.str(row, "arrangerName"));
            // The start time is the screen's sp_time cut to minutes with the seconds set to :00.
            assertEquals(screen.getIntent().getStringExtra("sp_time").substring(0, 16) + ":00", Store.str(row, "start_time"));
            assertTrue(Store.str(row, "picture_Path").startsWith("uploadFiles/taskArrangement/"));
            executors.add(Store.str(row, "executor"));
        }
        // A TreeSet sorts the executors, so the check does not depend on the order in which rows
        // were saved.
        assertEquals("[U3001, U3002]", executors.toString());
    }

    @Test
    public void anAnswerWithoutStationsLeavesTheScreenOpen() {
        WorkExchangeActivity screen = TestSupport.plusRow(TestSupport.home("nurse01"), R.id.pop_ll_task);
        RecyclerView people = screen.findViewById(R.id.work_exchange_rv_people);
        TestSupport.waitFor("the station's colleagues", () -> people.getAdapter() != null);
        // the login lapses: the server answers the station lookup with its refusal, no stationList
        TestSupport.prefs().edit().putString("sp_token", "lapsed").commit();
        click(screen, R.id.work_exchange_tv_location);
        pickRegion("广东省");
        pickRegion("深圳市");
        pickRegion("宝安区");
        TestSupport.waitFor("the refused lookup", () -> "数据获取出错".equals(toast()));
        click(screen, R.id.work_exchange_ll_center);
        // With no stations loaded, tapping the station field gives this toast and opens no list.
        assertEquals("当前地区暂无服务中心，请更改地区再试", toast());
    }

    @Test
    public void noTaskGoesOutWithoutItsPhoto() throws IOException {
        WorkExchangeActivity screen = TestSupport.plusRow(TestSupport.home("nurse01"), R.id.pop_ll_task);
        RecyclerView people = screen.findViewById(R.id.work_exchange_rv_people);
        TestSupport.waitFor("the station's colleagues", () -> people.getAdapter() != null);
        click(Ui.row(people, 0).findViewById(R.id.ad_employee_item_cb));
        Ui.type(screen, R.id.work_exchange_ed_content, "请明早八点到服务站开会");
        RecyclerView photos = screen.findViewById(R.id.work_exchange_rv_img);
        click(Ui.row(photos, 0).findViewById(R.id.ad_data_collection_item_iv));
        Ui.dialogButton("手机相册");
        Ui.answerGallery(screen, "meeting.jpg");
        // the storage takes no compressed copy: a file stands where its folder would be
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Luban").createNewFile());
        click(screen, R.id.work_exchange_bt_commit);
        // The newest dialog is the one the commit showed while uploading.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor("the upload to stop", () -> !loading.isShowing());
        // Waiting for the server to fall quiet and idling the main looper lets any pending request
        // or finish run before the checks.
        TestSupport.server().awaitQuiet(150);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // No plan row exists for the content, so nothing was published.
        assertEquals(0, store().where("plans", "content_arrangement", "请明早八点到服务站开会").size());
    }
}
