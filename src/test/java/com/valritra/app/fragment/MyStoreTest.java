/*
 * Drives the care worker's cloud-shop screens in Robolectric and checks what they show against the
 * rows of the stub server's Store. The first test reads the day's and then the week's sales
 * figures. It adds product C04 to the window from the product list and expects a toast on a second
 * tap. It then removes C04 from the window list, cancelling once before confirming. The other two
 * tests open the user page for U1002 and compare its goods list with that user's window rows. The
 * last of them first adds ten copied rows so that the list has to page. The tests share state only
 * through store(), which window() queries again on every call.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/** The personal cloud shop: my commissions, choosing products for my window, and my page. */
@RunWith(RobolectricTestRunner.class)
public class MyStoreTest {

    /** The row of the product with this id in a list of the store's products. */
    private static View row(RecyclerView list, List<JsonObject> products, String id) {
        // Store positions stand for adapter positions, so the list must show the products in the
        // table's own order. An id that isn't there fails the test with an AssertionError instead
        // of returning null.
        for (int i = 0; i < products.size(); i++) {
            if (id.equals(Store.str(products.get(i), "id"))) {
                return Ui.row(list, i);
            }
        }
        throw new AssertionError("no product " + id);
    }

    /**
     * Queries again on each call, so callers see rows the app has added or removed since the last
     * call. U1002 is the user id that the worker pages below are opened with.
     */
    private static List<JsonObject> window() {
        return store().where("personalCommodities", "USER_ID", "U1002");
    }

    @Test
    public void careWorkerFollowsHerCommissionsAndFillsHerWindow() {
        HostFragmentActivity store = next(TestSupport.mine("nurse01"), R.id.nurse_mine_store, HostFragmentActivity.class);
        // The figures arrive asynchronously, so the test waits for the count before it asserts the
        // price and the commission.
        TestSupport.waitFor("today's sales", () -> "1".equals(text(store, R.id.my_store_tv_totalSize)));
        assertEquals("￥39.9", text(store, R.id.my_store_tv_totalPrice));
        assertEquals("￥2.0", text(store, R.id.my_store_tv_totalCommission));
        // Switching to the week reloads the figures, and the wait again keys on the count, here
        // changing from 1 to 2.
        click(store, R.id.my_store_rb_week);
        TestSupport.waitFor("the week's sales", () -> "2".equals(text(store, R.id.my_store_tv_totalSize)));
        assertEquals("￥238.9", text(store, R.id.my_store_tv_totalPrice));
        assertEquals("￥10.0", text(store, R.id.my_store_tv_commissionIncome));

        // 选品广场: the blood-pressure meter goes into my window.
        HostFragmentActivity choose = next(store, R.id.my_store_ll_other, HostFragmentActivity.class);
        RecyclerView products = choose.findViewById(R.id.select_store_products_rv);
        List<JsonObject> all = store().table("commodities");
        // The list holds one page of at most ten products: with 14 products it waits for 10 rows,
        // with 6 for 6.
        TestSupport.waitFor("the products to sell", () -> rows(products) == Math.min(10, all.size()));
        View tabs = choose.findViewById(R.id.product_tab);
        // The tabs load apart from the products, so the test waits for the last expected tab
        // before it reads them all.
        TestSupport.waitFor("the category tabs", () -> Ui.find(tabs, "医疗器械") != null);
        StringBuilder titles = new StringBuilder();
        // Each tab title is appended followed by a newline, which is why the expected string below
        // ends in one.
        TestSupport.collectTexts(tabs, titles);
        assertEquals("全部\n居家照护\n保洁\n米面粮油\n医疗器械\n", titles.toString());
        // C04 must lie within the first ten rows of the commodities table, or row() finds no drawn
        // view for it.
        click(row(products, all, "C04").findViewById(R.id.ad_commodity_tv_select));
        TestSupport.waitFor("the product in my window", () -> window().stream().anyMatch(p -> "C04".equals(Store.str(p, "id"))));
        click(row(products, all, "C04").findViewById(R.id.ad_commodity_tv_select));
        // The expected text has a trailing space and must match the toast exactly.
        TestSupport.waitFor("the refusal", () -> ShadowToast.showedToast("已加入个人橱窗 "));

        // 我的橱窗: taking it out again needs a confirmation.
        HostFragmentActivity mine = next(store, R.id.my_store_ll_mine, HostFragmentActivity.class);
        RecyclerView goods = mine.findViewById(R.id.my_store_products_rv);
        // Taken after C04 was added, so the count includes it.
        int count = window().size();
        TestSupport.waitFor("my window", () -> rows(goods) == count);
        // The row is looked up with a fresh window(), so the positions follow the store's current
        // order.
        View meter = row(goods, window(), "C04");
        assertEquals("199.0", text(meter, R.id.ad_commodity_tv_price));
        click(meter.findViewById(R.id.ad_commodity_tv_delete));
        Ui.dialogButton("取消");
        // Cancelling must leave the store unchanged, and this is asserted at once, without a wait.
        assertEquals(count, window().size());
        click(meter.findViewById(R.id.ad_commodity_tv_delete));
        Ui.dialogButton("确定");
        // With four products in the window, for example, the list must drop to 3 rows.
        TestSupport.waitFor("my window without it", () -> rows(goods) == count - 1);
        assertNull(window().stream().filter(p -> "C04".equals(Store.str(p, "id"))).findFirst().orElse(null));
    }

    @Test
    public void workersPageShowsHerLifeGoodsAndGroups() {
        // The test logs in directly instead of going through the Mine hub.
        TestSupport.login("nurse01", "123456");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("item_id", "U1002");
        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get();
        TestSupport.waitFor("her profile", () -> "王护工".equals(text(user, R.id.userInfo_tv_name)));
        RecyclerView goods = user.findViewById(R.id.userInfo_rv_products);
        // Matching the whole window works only while it fits in one page; the next test covers
        // more.
        TestSupport.waitFor("her goods", () -> rows(goods) == window().size());

        HostFragmentActivity shop = next(user, R.id.userInfo_tv_follow, HostFragmentActivity.class);
        assertNotNull(shop.findViewById(R.id.personal_store_rv));
        HostFragmentActivity groups = next(user, R.id.userInfo_tv_chat_group, HostFragmentActivity.class);
        assertEquals("王护工的群聊", text(groups, R.id.header_tv_title));
    }

    @Test
    public void herPageLoadsTheNextPageOfHerGoods() {
        // Copies the first window row ten times under the ids PC90 to PC99, so the window exceeds
        // one page of ten. The window must already hold at least one row.
        for (int i = 0; i < 10; i++) {
            JsonObject goods = window().get(0).deepCopy();
            goods.addProperty("id", "PC9" + i);
            store().table("personalCommodities").add(goods);
        }
        int count = window().size();
        TestSupport.login("nurse01", "123456");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("item_id", "U1002");
        RecyclerView list = Robolectric.buildActivity(UserInfoActivity.class, page).setup().get().findViewById(R.id.userInfo_rv_products);
        TestSupport.waitFor("the first page", () -> rows(list) == 10);
        // The cast to BaseQuickAdapter reaches the adapter's load-more module.
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        // A tap on the "load more" footer asks for the next page.
        TestSupport.waitFor("the last page", () -> {
            // Laying out first makes the footer exist as the last child before it is clicked.
            Ui.layout(list);
            if (more.getLoadMoreStatus() == LoadMoreStatus.Complete) {
                click(list.getChildAt(list.getChildCount() - 1));
            }
            // The wait stops at End or when more rows than the window holds appear; the assertion
            // below then fails on any overshoot. With 5 original rows, count is 15: a page of 10,
            // then 5, then End.
            return more.getLoadMoreStatus() == LoadMoreStatus.End || rows(list) > count;
        });
        assertEquals(count, rows(list));
    }
}
