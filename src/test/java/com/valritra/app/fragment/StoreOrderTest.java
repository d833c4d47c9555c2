/*
 * Runs the elder's store orders screen against the stub store. orders() opens it from the aged
 * home's personal tab, and order() waits until the adapter data holds an order id and returns that
 * order's row. Each action is checked in the store, by order_status or the review rows, and then
 * on the reloaded list. The second test checks the finished tab's count against the store and the
 * review form's two required inputs, with nothing saved.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.dialogShows;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.AgedHomePageActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.bean.StoreOrderRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/** My store orders: cancel an unpaid one, confirm receipt, review, the detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StoreOrderTest {

    /**
     * Reads order_status from the stub store; here "9" follows a cancel and "4" a receipt.
     */
    private static String status(String orderId) {
        return Store.str(store().find("commodityorders", "commodity_order_id", orderId), "order_status");
    }

    /** The aged home, 个人中心, 订单. */
    private static HostFragmentActivity orders() {
        AgedHomePageActivity home = TestSupport.home("elder01");
        TestSupport.tab(home, "个人中心");
        // Opens the order list from the personal tab's order entry and returns it.
        return next(home, R.id.aged_mine_oder, HostFragmentActivity.class);
    }

    /** The row of an order, once the list holds it. */
    private static View order(RecyclerView list, String orderId) {
        // The position is looked up again after the wait, since the list may have been reloaded
        // meanwhile.
        TestSupport.waitFor("order " + orderId, () -> position(list, orderId) >= 0);
        return row(list, position(list, orderId));
    }

    @SuppressWarnings("unchecked")
    private static int position(RecyclerView list, String orderId) {
        // Before the adapter is attached there is no data, and -1 keeps waitFor polling instead of
        // failing.
        if (list.getAdapter() == null) {
            return -1;
        }
        // Searches the adapter data by commodityOrderId, so the index matches the adapter position
        // used by row().
        List<StoreOrderRecordBean.DataDTO.CommodityListDTO> rows =
                ((BaseQuickAdapter<StoreOrderRecordBean.DataDTO.CommodityListDTO, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (orderId.equals(rows.get(i).commodityOrderId)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void elderCancelsConfirmsAndReviewsOrders() {
        HostFragmentActivity screen = orders();
        RecyclerView list = screen.findViewById(R.id.store_order_record_list_rv);

        View unpaid = order(list, "CO601");
        assertEquals("待支付", text(unpaid, R.id.ad_store_record_list_tv_status));
        assertEquals("东湖社区服务站", text(unpaid, R.id.ad_store_record_list_tv_store));
        click(unpaid.findViewById(R.id.ad_store_record_list_tv_cancel));
        // The cancel asks for confirmation, and the store's status changes only after it.
        dialogButton("确定");
        TestSupport.waitFor("the cancel", () -> "9".equals(status("CO601")));

        View sending = order(list, "CO602");
        assertEquals("派送中", text(sending, R.id.ad_store_record_list_tv_status));
        click(sending.findViewById(R.id.ad_store_record_list_tv_receive));
        assertTrue(dialogShows("您是否已收到该订单商品？"));
        dialogButton("已收货");
        TestSupport.waitFor("the receipt", () -> "4".equals(status("CO602")));
        // After the receipt the list reloads, so the row is fetched again instead of reusing the
        // old view.
        TestSupport.waitFor("the reloaded row", () -> "已完成".equals(text(order(list, "CO602"), R.id.ad_store_record_list_tv_status)));

        View done = order(list, "CO603");
        // The review button on the finished order opens the review form.
        HostFragmentActivity review = next(screen, done.findViewById(R.id.ad_store_record_list_tv_reviews), HostFragmentActivity.class);
        ((RatingBar) review.findViewById(R.id.order_reviews_rb_start)).setRating(4);
        ((EditText) review.findViewById(R.id.order_reviews_ed_content)).setText("包装很好，老人会用");
        click(review, R.id.order_reviews_tv_commit);
        TestSupport.waitFor("the review", review::isFinishing);
        JsonObject saved = store().find("orderreviews", "order_id", "CO603");
        assertEquals(4, saved.get("rating").getAsInt());
        // A saved review marks the order as evaluated, and the reloaded row then hides its review
        // button.
        assertEquals("1", Store.str(store().find("commodityorders", "commodity_order_id", "CO603"), "is_evaluated"));
        TestSupport.waitFor("no review button", () ->
                order(list, "CO603").findViewById(R.id.ad_store_record_list_tv_reviews).getVisibility() == View.GONE);

        HostFragmentActivity detail = next(screen, order(list, "CO603"), HostFragmentActivity.class);
        // The detail's total and name are read from the window's decor view.
        TestSupport.waitFor("the detail", () -> "合计￥199.0".equals(text(detail.getWindow().getDecorView(), R.id.store_oder_detail_tv_total)));
        assertEquals("电子血压计", text(detail.getWindow().getDecorView(), R.id.store_oder_detail_tv_name));
        RecyclerView recommended = detail.findViewById(R.id.store_oder_detail_rv_recommend);
        TestSupport.waitFor("the recommended goods", () -> row(recommended, "东北大米") != null);
    }

    @Test
    public void tabsAndRefusals() {
        HostFragmentActivity screen = orders();
        RecyclerView list = screen.findViewById(R.id.store_order_record_list_rv);
        // Waits for the all-orders load to show before switching to the finished tab.
        order(list, "CO602");
        click(screen, R.id.store_order_record_list_rb_finish);
        int finished = 0;
        // The expected count comes from the store: elder E2001's orders with status "4".
        for (JsonObject o : store().where("commodityorders", "place_order_user_id", "E2001")) {
            finished += "4".equals(Store.str(o, "order_status")) ? 1 : 0;
        }
        // The lambda needs an effectively final copy, since finished is reassigned in the loop.
        int all = finished;
        TestSupport.waitFor("the finished orders", () -> rows(list) == all);

        // Builds the review form directly for order CO303, without the list.
        HostFragmentActivity review = Robolectric.buildActivity(HostFragmentActivity.class,
                new android.content.Intent().putExtra("action_tag", "store_oder_reviews").putExtra("item_id", "CO303")).setup().get();
        click(review, R.id.order_reviews_tv_commit);
        // The rating is checked before the content, and each toast text, with its trailing space,
        // must match exactly.
        assertTrue(ShadowToast.showedToast("请选择评分 "));
        ((RatingBar) review.findViewById(R.id.order_reviews_rb_start)).setRating(5);
        click(review, R.id.order_reviews_tv_commit);
        assertTrue(ShadowToast.showedToast("请输入评价内容 "));
        // Neither refused submit stored a review.
        assertEquals(null, store().find("orderreviews", "order_id", "CO303"));
    }
}
