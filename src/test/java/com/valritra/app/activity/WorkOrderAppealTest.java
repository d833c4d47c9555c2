/*
 * Drives the reschedule-or-cancel request screen for work order W3703, which is opened from the
 * care worker's home, and checks what lands in the stub server's `workorderAppeals` table.
 * `open()` goes through the diary row's expanded detail to reach the screen, and `reason()` types
 * the reason and presses confirm. Each test records the table size before submitting. Because a
 * new request is read back at that index, the tests rely on the store appending rows at the end.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.Store;

/** Asking to reschedule or cancel a work order from the work diary. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderAppealTest {

    /**
     * Requests stored for W3703 under the `wordOrderId` key. Its size before a submit is the index
     * where the new request is expected.
     */
    private static List<JsonObject> appeals() {
        return store().where("workorderAppeals", "wordOrderId", "W3703");
    }

    /** From the care worker's home: the order's row, expanded, and its 工单协调. */
    private static WorkOrderAppealActivity open() {
        HostFragmentActivity home = TestSupport.home("nurse01");
        RecyclerView list = home.findViewById(R.id.rv_daily_work_record);
        // The apply control is inside the row's detail, so the row is expanded first and then
        // looked up again for the click.
        click(row(list, "理发服务").findViewById(R.id.record_cb_check_detail));
        WorkOrderAppealActivity appeal = TestSupport.next(home, row(list, "理发服务").findViewById(R.id.item_home_record_tv_apply),
                WorkOrderAppealActivity.class);
        // Confirms that the screen received the order of the tapped row and not some other order.
        assertEquals("W3703", appeal.getIntent().getStringExtra("orderId"));
        return appeal;
    }

    /**
     * Types the text and confirms in one step. Every validation toast and every submit in these
     * tests goes through this path.
     */
    private static void reason(Activity appeal, String text) {
        Ui.type(appeal, R.id.work_order_appeal_ed_reason, text);
        click(appeal, R.id.work_order_appeal_tv_confirm);
    }

    @Test
    public void careWorkerAsksToRescheduleAnOrder() {
        WorkOrderAppealActivity appeal = open();
        assertEquals("理发修面", text(appeal, R.id.work_order_appeal_tv_content));
        // If two requests already exist, `before` is 2 and the new request is read back with
        // `get(2)`.
        int before = appeals().size();

        LocalDate day = LocalDate.now().plusDays(1);
        click(appeal, R.id.work_order_appeal_tv_new_time);
        Ui.pickDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 10, 30);
        // The picked date and time are shown as "yyyy-MM-dd HH:mm". The stored value adds ":00"
        // seconds.
        assertEquals(day + " 10:30", text(appeal, R.id.work_order_appeal_tv_new_time));

        reason(appeal, "老人当天要去医院复查");
        TestSupport.waitFor("the answer", () -> Ui.dialogShows("申请已提交，等待审核"));
        JsonObject asked = appeals().get(before);
        // Type "1" marks a reschedule. The cancellation tests below expect "2".
        assertEquals("1", Store.str(asked, "workOrderType"));
        assertEquals(day + " 10:30:00", Store.str(asked, "appointmentTime"));
        assertEquals("U1002", Store.str(asked, "userId"));
        Ui.dialogButton("确定");
        // Dismissing the success dialog closes the request screen.
        assertTrue(appeal.isFinishing());
    }

    @Test
    public void theReasonNeedsFiveCharactersAndARescheduleATime() {
        WorkOrderAppealActivity appeal = open();
        int before = appeals().size();
        // The checks run in a fixed order: empty reason, then length, then time. "有事外出" has four
        // characters and fails the five-character minimum. An eight-character reason passes but is
        // stopped by the missing time.
        reason(appeal, "");
        assertEquals("请输入修改原因", toast());
        reason(appeal, "有事外出");
        assertEquals("修改原因不能少于五个字", toast());
        reason(appeal, "老人临时住院治疗");
        assertEquals("请选择更改时间", toast());
        // None of the rejected attempts may write a row.
        assertEquals(before, appeals().size());

        // a cancellation needs no time
        click(appeal, R.id.work_order_appeal_cb_delete);
        // Ticking cancel relabels the reason field, and the time is no longer required.
        assertEquals("申请退单原因", text(appeal, R.id.work_order_appeal_tv_reason));
        reason(appeal, "老人临时住院治疗");
        TestSupport.waitFor("the answer", () -> Ui.dialogShows("申请已提交，等待审核"));
        assertEquals("2", Store.str(appeals().get(before), "workOrderType"));
        // A cancellation is stored with an empty appointment time rather than without the field.
        assertEquals("", Store.str(appeals().get(before), "appointmentTime"));
    }

    @Test
    public void switchingBetweenRescheduleAndCancelKeepsTheFormInStep() {
        WorkOrderAppealActivity appeal = open();
        int before = appeals().size();
        // cancel ticked and unticked again: back to a reschedule, whose time can be picked
        click(appeal, R.id.work_order_appeal_cb_delete);
        // Ticking cancel a second time must restore both the time row and the reschedule label.
        click(appeal, R.id.work_order_appeal_cb_delete);
        assertEquals(View.VISIBLE, appeal.findViewById(R.id.work_order_appeal_ll_new_time).getVisibility());
        assertEquals("申请改期原因", text(appeal, R.id.work_order_appeal_tv_reason));

        // a time picked, then reschedule unticked: a cancellation, sent without that time
        LocalDate day = LocalDate.now().plusDays(1);
        click(appeal, R.id.work_order_appeal_tv_new_time);
        Ui.pickDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 10, 30);
        // Unticking reschedule switches the request to a cancellation. The time picked just before
        // must be dropped from the submit, not carried over.
        click(appeal, R.id.work_order_appeal_cb_change);
        assertEquals(View.GONE, appeal.findViewById(R.id.work_order_appeal_ll_new_time).getVisibility());
        assertEquals("申请退单原因", text(appeal, R.id.work_order_appeal_tv_reason));
        reason(appeal, "老人临时住院治疗");
        TestSupport.waitFor("the answer", () -> Ui.dialogShows("申请已提交，等待审核"));
        assertEquals("2", Store.str(appeals().get(before), "workOrderType"));
        assertEquals("", Store.str(appeals().get(before), "appointmentTime"));
    }
}
