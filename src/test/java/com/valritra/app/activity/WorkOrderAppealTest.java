package com.valritra.app.activity;

import static com.valritra.app.CareWorkTaps.click;
import static com.valritra.app.CareWorkTaps.dialogButton;
import static com.valritra.app.CareWorkTaps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.CareWorkTaps;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import stubserver.Store;

/** J12: asking to reschedule or cancel a work order from the work diary. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderAppealTest {

    private static List<JsonObject> appeals() {
        return TestSupport.server().store().where("workorderAppeals", "wordOrderId", "W3703");
    }

    /** From the care worker's home: the order's row, expanded, and its 工单协调. */
    private static WorkOrderAppealActivity open() {
        Activity home = CareWorkTaps.home("nurse01");
        RecyclerView list = home.findViewById(R.id.rv_daily_work_record);
        click(row(list, "理发服务").findViewById(R.id.record_cb_check_detail));
        click(row(list, "理发服务").findViewById(R.id.item_home_record_tv_apply));
        Intent intent = TestSupport.nextStarted(home);
        assertEquals("W3703", intent.getStringExtra("orderId"));
        return Robolectric.buildActivity(WorkOrderAppealActivity.class, intent).setup().get();
    }

    private static void reason(Activity appeal, String text) {
        ((TextView) appeal.findViewById(R.id.work_order_appeal_ed_reason)).setText(text);
        click(appeal.findViewById(R.id.work_order_appeal_tv_confirm));
    }

    @Test
    public void careWorkerAsksToRescheduleAnOrder() {
        WorkOrderAppealActivity appeal = open();
        assertEquals("理发修面", ((TextView) appeal.findViewById(R.id.work_order_appeal_tv_content)).getText().toString());
        int before = appeals().size();

        LocalDate day = LocalDate.now().plusDays(1);
        click(appeal.findViewById(R.id.work_order_appeal_tv_new_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(day + " 10:30", ((TextView) appeal.findViewById(R.id.work_order_appeal_tv_new_time)).getText().toString());

        reason(appeal, "老人当天要去医院复查");
        TestSupport.waitFor("the answer", () -> CareWorkTaps.dialogShows("申请已提交，等待审核"));
        JsonObject asked = appeals().get(before);
        assertEquals("1", Store.str(asked, "workOrderType"));
        assertEquals(day + " 10:30:00", Store.str(asked, "appointmentTime"));
        assertEquals("U1002", Store.str(asked, "userId"));
        dialogButton("确定");
        assertTrue(appeal.isFinishing());
    }

    @Test
    public void theReasonNeedsFiveCharactersAndARescheduleATime() {
        WorkOrderAppealActivity appeal = open();
        int before = appeals().size();
        reason(appeal, "");
        assertEquals("请输入修改原因", ShadowToast.getTextOfLatestToast());
        reason(appeal, "有事外出");
        assertEquals("修改原因不能少于五个字", ShadowToast.getTextOfLatestToast());
        reason(appeal, "老人临时住院治疗");
        assertEquals("请选择更改时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, appeals().size());

        // a cancellation needs no time
        click(appeal.findViewById(R.id.work_order_appeal_cb_delete));
        assertEquals("申请退单原因", ((TextView) appeal.findViewById(R.id.work_order_appeal_tv_reason)).getText().toString());
        reason(appeal, "老人临时住院治疗");
        TestSupport.waitFor("the answer", () -> CareWorkTaps.dialogShows("申请已提交，等待审核"));
        assertEquals("2", Store.str(appeals().get(before), "workOrderType"));
        assertEquals("", Store.str(appeals().get(before), "appointmentTime"));
    }
}
