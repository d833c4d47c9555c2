/*
 * Runs the station head's management flows from the manager's "+" menu against the stub store:
 * dispatching, changing and voiding work orders, reviewing a worker's day and editing their shift,
 * stock out and in, and logging an outdoor trip. A final test checks hidden menu rows and
 * required-field toasts. `position` finds a row by its bean rather than by its displayed text, and
 * `loaded` waits until a list has an adapter and at least one row. Results of started activities
 * are fed back by hand with Robolectric shadows.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.home;
import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.plusMenu;
import static com.valritra.app.TestSupport.plusRow;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.choose;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.pickDate;
import static com.valritra.app.Ui.popup;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.CenterWorkerSelectorActivity;
import com.valritra.app.activity.EmployeeWorkRecordActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ScheduleActivity;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.bean.EmployeeBean;
import com.valritra.app.bean.OrderManageListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Store;

/**
 * Dispatching and changing work orders, overseeing staff (reviews, shifts), stock in
 * and out, outdoor trips: each from the station head's daily work home, then the rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerWorkTest {

    /** The position of the first row whose bean the test picks. */
    private static <T> int position(RecyclerView rv, Predicate<T> which) {
        // Casts to the list library's `BaseQuickAdapter` so the row beans can be read. Returns the
        // index of the first match, or fails the test when no bean matches.
        @SuppressWarnings("unchecked")
        List<T> data = ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (which.test(data.get(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    private static RecyclerView loaded(Activity activity, int id) {
        RecyclerView rv = Ui.find(activity, id);
        // Both conditions are needed because the adapter may be set only after the data arrives.
        // An empty list is treated as not loaded yet.
        TestSupport.waitFor("the list", () -> rv.getAdapter() != null && Ui.rows(rv) > 0);
        return rv;
    }

    @Test
    public void dispatchAnOrderAndChangeItsServiceItem() {
        // A second item of the same name: choosing the first entry must keep the first item.
        JsonObject twin = store().find("subsidyServiceItems", "SERVICES_ID", "SV01").deepCopy();
        // Only the id and content are changed on the copy, so its name is still that of SV01.
        // Choosing that name must still give SV01's content, as checked at the end.
        twin.addProperty("SERVICES_ID", "SV91");
        twin.addProperty("CONTENT", "两人协助洗浴");
        store().table("subsidyServiceItems").add(twin);
        HostFragmentActivity orders = plusRow(home("manager01"), R.id.pop_ll_order);
        RecyclerView list = loaded(orders, R.id.order_manage_rv);
        // The status badge of W3901 says not started, so the dispatch operation applies to it.
        int w3901 = ManagerWorkTest.<OrderManageListBean.DataBean>position(list, o -> "W3901".equals(o.WORKORDER_ID));
        assertEquals("未开始", ((TextView) row(list, w3901).findViewById(R.id.ad_order_item_tv_status)).getText().toString());

        click(row(list, w3901));
        View pop = popup();
        assertEquals("工单详情（未开始）", ((TextView) pop.findViewById(R.id.pop_order_tv_status)).getText().toString());
        click(pop.findViewById(R.id.pop_order_tv_operate));
        HostFragmentActivity operate = next(orders);
        assertEquals("陪诊服务", text(operate, R.id.order_operate_tv_content));

        click(operate, R.id.order_operate_tv_nurse);
        Intent choose = TestSupport.nextStarted(operate);
        // The chooser is built from the intent that was actually started. Its result intent is
        // then handed back to the dispatch screen as an OK result.
        CenterWorkerSelectorActivity selector = Robolectric.buildActivity(CenterWorkerSelectorActivity.class, choose).setup().get();
        RecyclerView workers = loaded(selector, R.id.worker_list_rv);
        click(row(workers, ManagerWorkTest.<CenterWorkerListBean.DataBean>position(workers, w -> "王护工".equals(w.NAME))));
        shadowOf(operate).receiveResult(choose, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals("王护工", text(operate, R.id.order_operate_tv_nurse));
        LocalDate day = LocalDate.now().plusDays(3);
        click(operate, R.id.order_operate_tv_time);
        pickDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 16, 30);
        type(operate, R.id.order_operate_tv_remark, "原医护请假");
        click(operate, R.id.order_operate_tv_confirm);
        JsonObject order = store().find("workorders", "WORKORDER_ID", "W3901");
        // The test waits on the reason field first. The worker id and time are checked only after
        // it.
        TestSupport.waitFor("the dispatch", () -> "原医护请假".equals(Store.str(order, "reason")));
        assertEquals("U1002", Store.str(order, "USERID"));
        // Three days ahead at 16:30 is stored as "yyyy-MM-dd 16:30:00".
        assertEquals(day + " 16:30:00", Store.str(order, "preorderdt"));
        assertEquals("原医护请假", Store.str(order, "reason"));

        click(row(list, w3901));
        click(popup().findViewById(R.id.pop_order_tv_type_change));
        HostFragmentActivity change = next(orders);
        assertEquals("修改服务项", text(change, R.id.header_tv_title));
        // The service items load behind a dialog, so the picker is opened only after that dialog
        // has closed.
        TestSupport.waitFor("the service items", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(change, R.id.order_change_ll_new_type);
        choose("助浴服务");
        type(change, R.id.order_change_tv_remark, "老人要求改为助浴");
        click(change, R.id.order_change_tv_confirm);
        TestSupport.waitFor("the change", change::isFinishing);
        // The change copies the chosen item's name, type name and content onto the order.
        assertEquals("助浴服务", Store.str(order, "serviceName"));
        assertEquals("生活照料", Store.str(order, "servicetype_name"));
        assertEquals("协助洗浴、更衣", Store.str(order, "content"));

        click(row(list, ManagerWorkTest.<OrderManageListBean.DataBean>position(list, o -> "W3701".equals(o.WORKORDER_ID))));
        click(popup().findViewById(R.id.pop_order_tv_delete));
        Ui.dialogInput("老人外出探亲取消服务");
        // Voiding asks for a reason and then removes the order from the store entirely.
        Ui.dialogButton("确定作废");
        TestSupport.waitFor("the order voided", () -> "工单已作废".equals(toast()));
        assertNull(store().find("workorders", "WORKORDER_ID", "W3701"));
    }

    @Test
    public void reviewAWorkersDayAndChangeTheirShift() {
        HostFragmentActivity staff = plusRow(home("manager01"), R.id.pop_ll_review);
        RecyclerView onJob = loaded(staff, R.id.worker_list_rv_onJob);
        // Finds the worker by user id U1002, since that id is what the stored review is checked
        // against.
        View worker = row(onJob, ManagerWorkTest.<EmployeeBean.DataBean>position(onJob, e -> "U1002".equals(e.USER_ID)));

        click(worker.findViewById(R.id.ad_employee_ll_item));
        EmployeeWorkRecordActivity records = next(staff);
        assertEquals("王护工工作记录", text(records, R.id.header_tv_title));
        // The manager sees the review action on the worker's record screen.
        assertEquals(View.VISIBLE, Ui.find(records, R.id.employee_detail_work_record_tv_review).getVisibility());
        TestSupport.waitFor("the day's records", () -> ((RecyclerView) records.findViewById(R.id.employee_detail_work_record_rv)).getAdapter() != null);
        click(records, R.id.employee_detail_work_record_tv_review);
        View review = popup();
        click(review.findViewById(R.id.work_record_review_rb_excellent));
        ((TextView) review.findViewById(R.id.work_record_review_ed_content)).setText("准时上门，记录完整");
        click(review.findViewById(R.id.work_record_review_tv_commit));
        // The stored content is the level label, then three spaces, then the typed text.
        TestSupport.waitFor("the review", () -> store().find("examines", "content", "工作优秀   准时上门，记录完整") != null);
        JsonObject kept = store().find("examines", "content", "工作优秀   准时上门，记录完整");
        assertEquals("U1002", Store.str(kept, "recordUserId"));
        // upTime holds only today's date, and the reviewer name comes from the manager's account.
        assertEquals(LocalDate.now().toString(), Store.str(kept, "upTime"));
        assertEquals("李站长", Store.str(kept, "upUserName"));
        // The review also goes to the worker as a chat message, which opens the conversation when
        // the IM is connected: that screen is not followed here.
        while (TestSupport.nextStarted(records) != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        click(worker.findViewById(R.id.ad_employee_item_rl_schedule));
        ScheduleActivity shifts = next(staff);
        // Today's seeded shift is SC01, a day shift from 06:30 to 18:30.
        TestSupport.waitFor("today's shift", () -> "白班".equals(text(shifts, R.id.schedule_tv_current_type)));
        assertEquals("06:30-18:30", text(shifts, R.id.schedule_tv_current_type_time));
        LocalDate today = LocalDate.now();
        click(shifts, R.id.schedule_ll_duty_time);
        pickDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        click(shifts, R.id.schedule_ll_duty_type);
        choose("早");
        click(shifts, R.id.header_tv_save);
        TestSupport.waitFor("the shift change", () -> "早".equals(Store.str(store().find("schedulings", "SCHEDULING_ID", "SC01"), "TYPE_NAME")));
        // Saving type 早 updates SC01's TYPE_NAME. The screen then shows it as 早班 while keeping the
        // same hours.
        TestSupport.waitFor("the new shift", () -> "早班".equals(text(shifts, R.id.schedule_tv_current_type)));
        assertEquals("06:30-18:30", text(shifts, R.id.schedule_tv_current_type_time));
        // the last type of the popup, a day of leave, is saved as well
        click(shifts, R.id.schedule_ll_duty_type);
        choose("假");
        click(shifts, R.id.header_tv_save);
        TestSupport.waitFor("the day of leave", () -> "假".equals(Store.str(store().find("schedulings", "SCHEDULING_ID", "SC01"), "TYPE_NAME")));
    }

    @Test
    public void stockOutAndIn() {
        HostFragmentActivity stock = plusRow(home("manager01"), R.id.pop_ll_inventory);
        // The product picker gets its click listener only after the products have loaded.
        TestSupport.waitFor("the products", () -> Ui.find(stock, R.id.stock_manage_tv_product).hasOnClickListeners());
        click(stock, R.id.stock_manage_tv_product);
        choose("成人纸尿裤");
        // Choosing the product shows its remaining stock of 200. A quantity of 10 then gives a
        // selling price of 35.0.
        assertEquals("（剩余：200）", text(stock, R.id.stock_manage_tv_count));
        type(stock, R.id.stock_manage_ed_count, "10");
        assertEquals("35.0", text(stock, R.id.stock_manage_tv_sell_price));
        click(stock, R.id.stock_manage_tv_date);
        LocalDate today = LocalDate.now();
        pickDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth(), 9, 15);
        type(stock, R.id.stock_manage_ed_remark, "发放给陈老伯");
        click(stock, R.id.stock_manage_tv_commit);
        // Stock out takes 10 from 200, so END_NUM must become 190. The record keeps type "out" and
        // the picked time with seconds.
        TestSupport.waitFor("stock out", () -> Store.str(store().find("stocks", "PRODUCT_ID", "G01"), "END_NUM").equals("190"));
        JsonObject out = store().find("stockRecords", "remark", "发放给陈老伯");
        assertEquals("out", Store.str(out, "typeId"));
        assertEquals(today + " 09:15:00", Store.str(out, "time"));

        HostFragmentActivity in = plusRow(home("manager01"), R.id.pop_ll_inventory);
        TestSupport.waitFor("the products", () -> Ui.find(in, R.id.stock_manage_tv_product).hasOnClickListeners());
        // The buy option reveals the total-price field used for stock in.
        click(in, R.id.stock_manage_rb_buy);
        assertEquals(View.VISIBLE, Ui.find(in, R.id.stock_manage_ll_price_total).getVisibility());
        click(in, R.id.stock_manage_tv_product);
        choose("护理垫");
        // Choosing this product raises a low-stock dialog.
        assertTrue("low stock is told", ShadowDialog.getLatestDialog().isShowing());
        type(in, R.id.stock_manage_ed_count, "30");
        type(in, R.id.stock_manage_ed_price_total, "45");
        // The unit price is the total divided by the quantity: 45 / 30 = 1.5.
        assertEquals("1.5", text(in, R.id.stock_manage_tv_price));
        click(in, R.id.stock_manage_tv_date);
        pickDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth(), 10, 0);
        type(in, R.id.stock_manage_ed_remark, "总部补货");
        click(in, R.id.stock_manage_tv_commit);
        // Adding 30 must bring the product's END_NUM to 50, and the record keeps the total of
        // 45.0.
        TestSupport.waitFor("stock in", () -> Store.str(store().find("stocks", "PRODUCT_ID", "G02"), "END_NUM").equals("50"));
        assertEquals("45.0", Store.str(store().find("stockRecords", "remark", "总部补货"), "totalPrice"));
    }

    @Test
    public void logAnOutdoorTrip() {
        // The fake location is given as "latitude,longitude,address" through a system property
        // read when the trip starts.
        System.setProperty("baidu.location", "28.6820,115.8580,江西省南昌市东湖区东湖路12号");
        HostFragmentActivity trip = plusRow(home("manager01"), R.id.pop_ll_outdoorRecord);
        type(trip, R.id.outdoor_record_ed_content, "送药到西山站");
        click(trip, R.id.outdoor_record_tv_start);
        assertEquals("江西省南昌市东湖区东湖路12号", text(trip, R.id.outdoor_record_tv_start_location));
        type(trip, R.id.outdoor_record_ed_start_kilometers, "1200");
        Ui.pickPhoto(trip, Ui.find(trip, R.id.outdoor_record_rv_start), "odometer.jpg");
        click(trip, R.id.outdoor_record_cb_end);
        type(trip, R.id.outdoor_record_ed_end_kilometers, "1215.5");
        click(trip, R.id.outdoor_record_tv_commit);
        TestSupport.waitFor("the upload", trip::isFinishing);
        // The stored content joins the reason, a start line and an end line. Coordinates appear as
        // (longitude, latitude) with trailing zeros dropped, odometer values have one decimal, and
        // the trip length is 1215.5 − 1200 = 15.5 km.
        JsonObject kept = store().find("informations", "content",
                "送药到西山站\n出发：江西省南昌市东湖区东湖路12号（115.858,28.682），里程表1200.0公里"
                        + "\n到达：江西省南昌市东湖区东湖路12号（115.858,28.682），里程表1215.5公里，行程15.5公里");
        // The uploader is the manager's id. The one file path comes from the single odometer
        // photo.
        assertEquals("U1001", Store.str(kept, "uploaded"));
        assertEquals("3db4f57f75ed4d219573f7e40a0c8270", Store.str(kept, "service_centre"));
        assertEquals(1, kept.getAsJsonArray("filePathList").size());
    }

    @Test
    public void permissionBitsAndRequiredFields() {
        // nurse01 has no permission bit: the manager rows of the "+" menu stay hidden.
        View menu = plusMenu(home("nurse01"));
        for (int id : new int[]{R.id.pop_ll_order, R.id.pop_ll_review, R.id.pop_ll_inventory, R.id.pop_ll_outdoorRecord, R.id.pop_ll_center}) {
            assertEquals(View.GONE, menu.findViewById(id).getVisibility());
        }
        // The stock screen itself checks FUNCTION_INVENTORY_MANAGE before it saves anything.
        Intent stockIntent = new Intent(RuntimeEnvironment.getApplication(), HostFragmentActivity.class)
                .putExtra("action_tag", "action_tag_center_stock");
        // The stock screen is started directly as the nurse, bypassing the menu. It shows the
        // permission toast on opening and again on commit.
        HostFragmentActivity nurseStock = Robolectric.buildActivity(HostFragmentActivity.class, stockIntent).setup().get();
        assertEquals("权限识别失败，请联系管理员重新授权", toast());
        click(nurseStock, R.id.stock_manage_tv_commit);
        assertEquals("权限识别失败，请联系管理员重新授权", toast());

        HostFragmentActivity home = home("manager01");
        for (int id : new int[]{R.id.pop_ll_order, R.id.pop_ll_review, R.id.pop_ll_inventory, R.id.pop_ll_outdoorRecord, R.id.pop_ll_center}) {
            assertEquals(View.VISIBLE, plusMenu(home).findViewById(id).getVisibility());
            // Dismisses the popup before the next iteration opens the menu again.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        }
        HostFragmentActivity stock = plusRow(home, R.id.pop_ll_inventory);
        type(stock, R.id.stock_manage_ed_count, "1");
        click(stock, R.id.stock_manage_tv_commit);
        // With a quantity but no time, the stock screen asks for the stock-in/out time.
        assertEquals("请选择出/入库时间", toast());

        HostFragmentActivity orders = plusRow(home, R.id.pop_ll_order);
        RecyclerView list = loaded(orders, R.id.order_manage_rv);
        // Picks the first order with status 0, the same not-started state used for dispatch above.
        click(row(list, ManagerWorkTest.<OrderManageListBean.DataBean>position(list, o -> o.workorder_status == 0)));
        click(popup().findViewById(R.id.pop_order_tv_operate));
        HostFragmentActivity operate = next(orders);
        click(operate, R.id.order_operate_tv_confirm);
        // Confirming without a chosen worker is refused.
        assertEquals("请选择医护人员", toast());

        HostFragmentActivity trip = plusRow(home, R.id.pop_ll_outdoorRecord);
        click(trip, R.id.outdoor_record_tv_commit);
        assertEquals("请输入外勤事由", toast());
        type(trip, R.id.outdoor_record_ed_content, "外出");
        click(trip, R.id.outdoor_record_tv_commit);
        // The trip needs a reason and then a recorded start point. After these refusals the screen
        // must still be open.
        assertEquals("请先记录出发地", toast());
        assertFalse(trip.isFinishing());
    }
}
