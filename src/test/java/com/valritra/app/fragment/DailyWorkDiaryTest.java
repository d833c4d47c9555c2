/*
 * Exercises the care worker's work diary on the home screen against the stub store. It starts a
 * home order, finishes a personal plan, likes and comments on a care record and replies to a
 * comment, reads a work exchange, deletes a record, and finishes the order. A second test checks
 * the permission-driven "+" menu for a nurse and a manager. The first test depends on its steps
 * running in order: the plan-finish reload is what shows W3702 as in service, and the final step
 * ends that same order from its 服务中 badge.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.find;
import static com.valritra.app.Ui.popup;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.HomeOrderDetailActivity;
import com.valritra.app.activity.HostFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The care worker's work diary: the day's records and the actions on them, the "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkDiaryTest {

    /**
     * Menu rows shown only to users holding manager permission bits. `pop_ll_project` is visible
     * to everyone and is not in this list.
     */
    private static final int[] MANAGER_ROWS = {R.id.pop_ll_order, R.id.pop_ll_review, R.id.pop_ll_inventory,
            R.id.pop_ll_outdoorRecord, R.id.pop_ll_center};

    /**
     * Reads one field of the first row in a stub table whose key column matches the id.
     */
    private static String field(String table, String key, String id, String field) {
        return Store.str(store().find(table, key, id), field);
    }

    @Test
    public void careWorkerWorksOnTheDaysRecords() {
        HostFragmentActivity home = TestSupport.home("nurse01");
        RecyclerView list = home.findViewById(R.id.rv_daily_work_record);
        // The row badges tell the row kinds apart: a not-started order, and a care record that
        // links to a stay record.
        assertNotNull(find(row(list, "代购服务"), "未开始"));
        assertNotNull(find(row(list, "晨间护理"), "住养记录"));

        // start a home order: its detail opens and the order is in service
        click(row(list, "代购服务").findViewById(R.id.item_service_record_tv_start));
        dialogButton("确定");
        Intent detail = TestSupport.waitStarted(home);
        // Starting the order sets its status to "1" and opens the home-order detail for the same
        // id.
        assertEquals("1", field("workorders", "WORKORDER_ID", "W3702", "workorder_status"));
        assertEquals(HomeOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("W3702", detail.getStringExtra("item_id"));

        // finish a personal plan with a remark; the list reloads with the order in service
        click(find(row(list, "整理本月护理台账"), "未完成"));
        dialogButton("确定");
        // A finished plan gets task_status "2". The list then reloads, so the 未完成 link disappears
        // and the order just started shows 服务中.
        TestSupport.waitFor("the plan done", () -> "2".equals(field("plans", "task_arrangement_id", "T5701", "task_status")));
        TestSupport.waitFor("the list reloaded", () -> find(row(list, "整理本月护理台账"), "未完成") == null);
        assertNotNull(find(row(list, "代购服务"), "服务中"));

        // like, comment on and reply to a care record
        click(row(list, "查房").findViewById(R.id.record_cb_check_detail));
        // Expanding the record loads its comments, which are shown as "name:text".
        TestSupport.waitFor("the comments", () -> find(row(list, "查房"), "李站长:记录很详细") != null);
        click(row(list, "查房").findViewById(R.id.cb_work_record_like));
        // A like is stored as a `points` row keyed by the record's id.
        TestSupport.waitFor("the like", () -> store().find("points", "event_id", "P4001") != null);
        click(row(list, "查房").findViewById(R.id.ll_work_record_comment));
        ((EditText) popup().findViewById(R.id.ed_comment)).setText("已通知家属");
        click(popup().findViewById(R.id.tv_commit));
        TestSupport.waitFor("my comment shown", () -> find(row(list, "查房"), "王护工:已通知家属") != null);
        click(find(row(list, "查房"), "李站长:记录很详细"));
        ((EditText) popup().findViewById(R.id.ed_comment)).setText("收到");
        click(popup().findViewById(R.id.tv_commit));
        // A reply is shown as "replier回复author:text", which differs from a plain comment's
        // "name:text".
        TestSupport.waitFor("my reply shown", () -> find(row(list, "查房"), "王护工回复李站长:收到") != null);

        // opening a work exchange marks it read
        click(row(list, "下午三点到站里开例会").findViewById(R.id.record_cb_check_detail));
        // Only opening a work exchange's detail marks it read.
        TestSupport.waitFor("the task read", () -> "read".equals(field("plans", "task_arrangement_id", "T5702", "message_status")));

        // delete a care record
        click(row(list, "晨间护理").findViewById(R.id.record_cb_check_detail));
        click(row(list, "晨间护理").findViewById(R.id.tv_work_record_delete));
        dialogButton("确定");
        TestSupport.waitFor("the record deleted", () -> row(list, "晨间护理") == null);
        // Deletion removes the row from the list and from the store's `patrolrecords` table.
        assertNull(store().find("patrolrecords", "PATROL_RECORD_ID", "P4701"));

        // finish the home order in service from its badge, with fewer than three photos
        click(find(row(list, "代购服务"), "服务中"));
        dialogButton("立即结束");
        // Fewer than three record photos brings up a warning. Choosing 立即结束 again overrides it and
        // sets the order status to "2".
        TestSupport.waitFor("the photo check", () -> Ui.dialogShows("记录图片不够三张"));
        dialogButton("立即结束");
        TestSupport.waitFor("the order finished", () -> "2".equals(field("workorders", "WORKORDER_ID", "W3702", "workorder_status")));
    }

    @Test
    public void permissionBitsShowTheMenuRowsAndOrdersAreNotDeleted() {
        HostFragmentActivity home = TestSupport.home("nurse01");
        View menu = TestSupport.plusMenu(home);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.pop_ll_project).getVisibility());
        for (int id : MANAGER_ROWS) {
            assertEquals(View.GONE, menu.findViewById(id).getVisibility());
        }
        // The monitor entry is refused with a permission toast for the nurse.
        click(home, R.id.nurse_mine_monitor);
        assertTrue(toast().startsWith("您的权限不足"));
        // For the nurse, the manage tab is labelled 交流.
        assertEquals("交流", Ui.text(home, R.id.nurse_mine_manage));

        RecyclerView list = home.findViewById(R.id.rv_daily_work_record);
        click(row(list, "理发服务").findViewById(R.id.record_cb_check_detail));
        click(row(list, "理发服务").findViewById(R.id.tv_work_record_delete));
        // Work-order rows cannot be deleted from the diary, unlike care records.
        assertTrue(toast().startsWith("任务工单不能删除"));

        HostFragmentActivity manager = TestSupport.home("manager01");
        menu = TestSupport.plusMenu(manager);
        for (int id : MANAGER_ROWS) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        // The manager's home hides the elders entry.
        assertEquals(View.GONE, manager.findViewById(R.id.nurse_mine_aged).getVisibility());
        click(menu.findViewById(R.id.pop_ll_order));
        // The order row of the manager's menu starts the order-management screen.
        assertEquals("action_tag_order_manage", TestSupport.nextStarted(manager).getStringExtra("action_tag"));
    }
}
