package com.valritra.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.ScreenSupport;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.HostFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * J22: the delivery list (配送清单) of the care worker's "+" menu by order status, starting a
 * delivery from the list, and finishing it in the order's detail with a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {

    /** Logs in as nurse01 and opens 配送清单 from the "+" menu of the home. */
    static HostFragmentActivity deliveries() {
        Intent login = TestSupport.login("nurse01", "123456");
        HostFragmentActivity home = Robolectric.buildActivity(HostFragmentActivity.class, login).setup().get();
        ScreenSupport.tap(home.findViewById(R.id.iv_daily_work_task_scan));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ScreenSupport.tap(menu.getContentView().findViewById(R.id.pop_ll_store_order));
        return Robolectric.buildActivity(HostFragmentActivity.class, TestSupport.nextStarted(home)).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The orders the list shows (its adapter also counts the empty view and the load-more row). */
    static int orders(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** How many orders of the store nurse01 delivers, of one status or all. */
    static int mine(String status) {
        int n = 0;
        for (JsonObject o : TestSupport.server().store().where("commodityorders", "dispatch_by", "U1002")) {
            n += status == null || status.equals(Store.str(o, "order_status")) ? 1 : 0;
        }
        return n;
    }

    static String title(HostFragmentActivity host) {
        View page = host.findViewById(R.id.container_for_fragment);
        return ((TextView) page.findViewById(R.id.header_tv_title)).getText().toString();
    }

    @Test
    public void careWorkerStartsAndFinishesDeliveries() throws Exception {
        Store store = TestSupport.server().store();
        HostFragmentActivity host = deliveries();
        assertEquals("配送列表", title(host));
        RecyclerView rv = host.findViewById(R.id.store_order_record_list_rv);
        TestSupport.waitFor("the orders to deliver", () -> orders(rv) == 1);
        View row = VolunteerActivityTest.row(rv, 0);
        assertEquals("东北大米", text(row, R.id.ad_store_record_list_undo_tv_name));
        assertEquals("待派送", text(row, R.id.ad_store_record_list_undo_tv_status));
        assertEquals("共2件", text(row, R.id.ad_store_record_list_undo_tv_count));

        // 开始派送 in the list, confirmed.
        ScreenSupport.tap(row.findViewById(R.id.ad_store_record_list_undo_tv_deal));
        ScreenSupport.answerDialog(null, "确定");
        JsonObject order = store.find("commodityorders", "commodity_order_id", "CO301");
        TestSupport.waitFor("the delivery start", () -> "2".equals(Store.str(order, "order_status")));
        assertTrue(order.has("dispatch_time"));
        TestSupport.waitFor("the list without it", () -> orders(rv) == 0);

        ScreenSupport.tap(host.findViewById(R.id.store_order_record_list_rb_sending));
        TestSupport.waitFor("the orders on their way", () -> orders(rv) == 2);
        View sending = VolunteerActivityTest.row(rv, 1);
        assertEquals("派送中", text(sending, R.id.ad_store_record_list_undo_tv_status));
        assertEquals("花生油", text(sending, R.id.ad_store_record_list_undo_tv_name));
        ScreenSupport.tap(sending);
        HostFragmentActivity detail = Robolectric.buildActivity(HostFragmentActivity.class, TestSupport.nextStarted(host)).setup().get();
        TextView title = detail.findViewById(R.id.container_for_fragment).findViewById(R.id.header_tv_title);
        TextView edit = detail.findViewById(R.id.undo_store_oder_detail_tv_edit);
        TestSupport.waitFor("the order detail", () -> "配送中".equals(title.getText().toString()));
        assertEquals("配送完成", edit.getText().toString());
        assertEquals("刘奶奶 13900000002", ((TextView) detail.findViewById(R.id.undo_store_oder_detail_tv_order_userName)).getText().toString());
        assertEquals("5.0￥", ((TextView) detail.findViewById(R.id.undo_store_oder_detail_tv_delivery_price)).getText().toString());

        // Finishing needs a photo of the delivery.
        ScreenSupport.tap(edit);
        assertEquals("请添加相关图片", ShadowToast.getTextOfLatestToast().trim());
        RecyclerView photos = detail.findViewById(R.id.undo_store_oder_detail_rv_recommend);
        ScreenSupport.pickPhoto(detail, VolunteerActivityTest.row(photos, 0), "delivered.jpg");
        TestSupport.waitFor("the picked photo", () -> photos.getAdapter().getItemCount() == 2);
        ScreenSupport.tap(edit);
        assertTrue(ScreenSupport.dialogTexts().contains("是否确定已送达？"));
        ScreenSupport.answerDialog(null, "确定");
        TestSupport.waitFor("the delivered order", () -> "已送达".equals(title.getText().toString()));
        JsonObject peanutOil = store.find("commodityorders", "commodity_order_id", "CO302");
        assertEquals("3", Store.str(peanutOil, "order_status"));
        assertTrue(peanutOil.has("deliver_time"));
        assertEquals(1, store.where("pictures", "MASTER_ID", "CO302").size());
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.undo_store_oder_detail_ll_pic).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.undo_store_oder_detail_rv_pic)).getAdapter().getItemCount());
    }

    @Test
    public void tabsFilterByStatus() {
        HostFragmentActivity host = deliveries();
        RecyclerView rv = host.findViewById(R.id.store_order_record_list_rv);
        TestSupport.waitFor("the first page", () -> ShadowToast.getTextOfLatestToast() != null
                && "没有更多了".equals(ShadowToast.getTextOfLatestToast().trim()));
        ScreenSupport.tap(host.findViewById(R.id.store_order_record_list_rb_all));
        TestSupport.waitFor("all my deliveries", () -> orders(rv) == mine(null));
        ScreenSupport.tap(host.findViewById(R.id.store_order_record_list_rb_finish));
        TestSupport.waitFor("the finished ones", () -> orders(rv) == mine("4") && orders(rv) > 0);
        View done = VolunteerActivityTest.row(rv, 0);
        assertEquals("已完成", text(done, R.id.ad_store_record_list_undo_tv_status));
        assertEquals(View.GONE, done.findViewById(R.id.ad_store_record_list_undo_tv_deal).getVisibility());
        // Orders not yet handled by the shop (待处理) are not the deliverer's: no such tab.
        assertEquals(View.GONE, host.findViewById(R.id.store_order_record_list_rb_untreated).getVisibility());
    }
}
