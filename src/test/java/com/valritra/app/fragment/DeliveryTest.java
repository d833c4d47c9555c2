/*
 * Covers the care worker's delivery list, opened from the "+" menu, against the stub store's
 * `commodityorders`. The first test starts the only waiting order (CO301) from the list. It then
 * opens the in-transit order CO302 and finishes it in the detail, which requires a photo. The
 * second test checks that the status tabs match counts worked out from the store.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.HostFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The delivery list (配送清单) of the care worker's "+" menu by order status, starting a
 * delivery from the list, and finishing it in the order's detail with a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {

    /** Logs in as nurse01 and opens 配送清单 from the "+" menu of the home. */
    static HostFragmentActivity deliveries() {
        // Opens the list as nurse01, whose user id U1002 is the `dispatch_by` value that `mine`
        // filters on.
        return TestSupport.plusRow(TestSupport.home("nurse01"), R.id.pop_ll_store_order);
    }

    /** How many orders of the store nurse01 delivers, of one status or all. */
    static int mine(String status) {
        // Counts nurse01's orders. A null status counts all of them; otherwise only orders whose
        // `order_status` equals the given string are counted.
        int n = 0;
        for (JsonObject o : store().where("commodityorders", "dispatch_by", "U1002")) {
            n += status == null || status.equals(Store.str(o, "order_status")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void careWorkerStartsAndFinishesDeliveries() {
        Store store = store();
        HostFragmentActivity host = deliveries();
        assertEquals("配送列表", Ui.text(host, R.id.header_tv_title));
        RecyclerView rv = host.findViewById(R.id.store_order_record_list_rv);
        // The default tab holds only the orders waiting for delivery, and the seed data has
        // exactly one of them.
        TestSupport.waitFor("the orders to deliver", () -> rows(rv) == 1);
        View row = row(rv, 0);
        assertEquals("东北大米", text(row, R.id.ad_store_record_list_undo_tv_name));
        assertEquals("待派送", text(row, R.id.ad_store_record_list_undo_tv_status));
        assertEquals("共2件", text(row, R.id.ad_store_record_list_undo_tv_count));

        // 开始派送 in the list, confirmed.
        click(row.findViewById(R.id.ad_store_record_list_undo_tv_deal));
        Ui.dialogButton("确定");
        JsonObject order = store.find("commodityorders", "commodity_order_id", "CO301");
        // Starting a delivery sets status "2" and records a dispatch time. The order then leaves
        // the waiting tab.
        TestSupport.waitFor("the delivery start", () -> "2".equals(Store.str(order, "order_status")));
        assertTrue(order.has("dispatch_time"));
        TestSupport.waitFor("the list without it", () -> rows(rv) == 0);

        click(host, R.id.store_order_record_list_rb_sending);
        // The in-transit tab now holds two rows: the order just started and CO302. Row 1 is CO302.
        TestSupport.waitFor("the orders on their way", () -> rows(rv) == 2);
        View sending = row(rv, 1);
        assertEquals("派送中", text(sending, R.id.ad_store_record_list_undo_tv_status));
        assertEquals("花生油", text(sending, R.id.ad_store_record_list_undo_tv_name));
        HostFragmentActivity detail = TestSupport.next(host, sending, HostFragmentActivity.class);
        TextView edit = detail.findViewById(R.id.undo_store_oder_detail_tv_edit);
        // The detail's title shows the order's state, and its action button reads 配送完成 while the
        // order is in transit.
        TestSupport.waitFor("the order detail", () -> "配送中".equals(Ui.text(detail, R.id.header_tv_title)));
        assertEquals("配送完成", edit.getText().toString());
        assertEquals("刘奶奶 13900000002", Ui.text(detail, R.id.undo_store_oder_detail_tv_order_userName));
        assertEquals("5.0￥", Ui.text(detail, R.id.undo_store_oder_detail_tv_delivery_price));

        // Finishing needs a photo of the delivery.
        click(edit);
        // Finishing is refused until a photo is picked, and no confirm dialog appears.
        assertEquals("请添加相关图片", toast());
        RecyclerView photos = detail.findViewById(R.id.undo_store_oder_detail_rv_recommend);
        Ui.pickPhoto(detail, photos, "delivered.jpg");
        // The photo grid holds two items once the picked photo is in.
        TestSupport.waitFor("the picked photo", () -> photos.getAdapter().getItemCount() == 2);
        click(edit);
        assertTrue(Ui.dialogShows("是否确定已送达？"));
        Ui.dialogButton("确定");
        TestSupport.waitFor("the delivered order", () -> "已送达".equals(Ui.text(detail, R.id.header_tv_title)));
        JsonObject peanutOil = store.find("commodityorders", "commodity_order_id", "CO302");
        // A confirmed delivery sets status "3" and a deliver time, and it stores one picture row
        // against CO302.
        assertEquals("3", Store.str(peanutOil, "order_status"));
        assertTrue(peanutOil.has("deliver_time"));
        assertEquals(1, store.where("pictures", "MASTER_ID", "CO302").size());
        // Afterwards the action button is hidden and the delivered photo is shown read-only.
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.undo_store_oder_detail_ll_pic).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.undo_store_oder_detail_rv_pic)).getAdapter().getItemCount());
    }

    @Test
    public void tabsFilterByStatus() {
        HostFragmentActivity host = deliveries();
        RecyclerView rv = host.findViewById(R.id.store_order_record_list_rv);
        // Waits for the first load to report no more pages before switching tabs, so that its
        // result cannot overwrite a tab's list.
        TestSupport.waitFor("the first page", () -> "没有更多了".equals(toast()));
        click(host, R.id.store_order_record_list_rb_all);
        TestSupport.waitFor("all my deliveries", () -> rows(rv) == mine(null));
        click(host, R.id.store_order_record_list_rb_finish);
        // The finished tab matches status "4" and must be non-empty, so the row checks below have
        // a row to read.
        TestSupport.waitFor("the finished ones", () -> rows(rv) == mine("4") && rows(rv) > 0);
        View done = row(rv, 0);
        assertEquals("已完成", text(done, R.id.ad_store_record_list_undo_tv_status));
        // Finished orders have no action button.
        assertEquals(View.GONE, done.findViewById(R.id.ad_store_record_list_undo_tv_deal).getVisibility());
        // Orders not yet handled by the shop (待处理) are not the deliverer's: no such tab.
        assertEquals(View.GONE, host.findViewById(R.id.store_order_record_list_rb_untreated).getVisibility());
    }
}
