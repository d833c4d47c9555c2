/*
 * Robolectric tests follow elder account E2001 from the points page to a product's details and
 * through the buy popup, checking stock limits, address creation, balance and WeChat payment,
 * reviews, sharing and staff reselling. Before each test `paymentPassword` stores the password
 * that `pay` later types. `product` opens a detail screen by name, `buyPopup` waits for the popup
 * and its recipient line, and `pay` answers the password dialog. Tests read the store before and
 * after a purchase to compare order counts, balance and inventory.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.dialogInput;
import static com.valritra.app.Ui.dialogShows;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.tapText;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import stubserver.Store;

/** Buying a product or service: SKU, quantity, address, balance or WeChat; reviews; share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProductBuyTest {

    /**
     * Runs before each test and adds one row each time; "666666" is the password that the
     * successful payments type.
     */
    @Before
    public void paymentPassword() {
        // The payment password is set on its own screen (account security); here it is in place.
        JsonObject password = new JsonObject();
        password.addProperty("userId", "E2001");
        password.addProperty("paymentPassword", "666666");
        store().table("paymentPasswords").add(password);
    }

    private static BigDecimal remain() {
        // A BigDecimal built from the stored text keeps balance checks exact, and `compareTo`
        // ignores scale, so 801 and 801.00 count as equal.
        return new BigDecimal(Store.str(store().find("users", "ID", "E2001"), "REMAIN"));
    }

    /** The aged home's points page, then the product in its grid. */
    private static ProductsDetailActivity product(String name) {
        AgedHomePageActivity home = TestSupport.home("elder01");
        TestSupport.tab(home, "个人中心");
        IntegralActivity points = next(home, R.id.aged_mine_my_point, IntegralActivity.class);
        RecyclerView grid = points.findViewById(R.id.integral_rv);
        // Goods load asynchronously, so the grid is polled until a row with the name appears.
        TestSupport.waitFor("the goods", () -> row(grid, name) != null);
        ProductsDetailActivity detail = next(points, row(grid, name), ProductsDetailActivity.class);
        TestSupport.waitFor("the product", () -> name.equals(text(detail, R.id.product_detail_tv_title)));
        return detail;
    }

    /** Taps buy and returns the buy popup once the recipient line has been filled. */
    private static View buyPopup(ProductsDetailActivity detail) {
        click(detail, R.id.product_detail_tv_buy);
        // The popup must both exist and be showing, since the latest popup may be an earlier one
        // that has already closed.
        TestSupport.waitFor("the buy popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View pop = Ui.popup();
        // The recipient line is filled asynchronously; returning earlier would read it empty.
        TestSupport.waitFor("the recipient", () -> text(pop, R.id.pop_buy_tv_address).length() > 0);
        return pop;
    }

    /** Taps buy in the popup and answers the payment dialog with the password. */
    private static void pay(View pop, String password) {
        // Order matters: buy opens the password dialog, which takes the input before it is
        // confirmed.
        click(pop.findViewById(R.id.pop_buy_tv_buy));
        dialogInput(password);
        dialogButton("确认");
    }

    @Test
    public void elderBuysWithBalanceAfterAddingAnAddress() {
        // With no stored address, the popup shows the no-recipient text and the address flow
        // starts from scratch.
        store().remove("receiveaddresses", "user_id", "E2001");
        // The property gives the position as latitude, longitude and label; the label becomes the
        // area and 28.6811 the saved latitude.
        System.setProperty("baidu.location", "28.6811,115.8592,东湖路35号");
        ProductsDetailActivity detail = product("电子血压计");
        assertEquals("￥199.0", text(detail, R.id.product_detail_tv_price));
        TestSupport.waitFor("the reviews", () -> "买家评论(1)".equals(text(detail, R.id.product_detail_tv_reviews_count)));

        View pop = buyPopup(detail);
        assertEquals("暂无收件人信息，请添加收件人", text(pop, R.id.pop_buy_tv_address));
        // At most 3 can be bought.
        assertEquals("(最多可购买数量3)", text(pop, R.id.pop_buy_tv_maxAccount));
        click(pop.findViewById(R.id.pop_buy_tv_add));
        assertEquals("2", text(pop, R.id.pop_buy_tv_count));
        // Two units: 2 × 199.0 = 398.0, shown with a discount of 80.0.
        assertEquals("￥398.0", text(pop, R.id.pop_buy_tv_price));
        assertEquals("优惠￥80.0", text(pop, R.id.pop_buy_tv_discount));
        // Back to one unit, so the payment below is 199.0.
        click(pop.findViewById(R.id.pop_buy_tv_remove));
        assertEquals("1", text(pop, R.id.pop_buy_tv_count));

        // No recipient yet: the address list, a new address with its area picked, then chosen.
        click(pop.findViewById(R.id.pop_buy_ll_address));
        dialogButton("立即添加");
        HostFragmentActivity addresses = next(detail, HostFragmentActivity.class);
        AcceptAddressEditActivity edit = next(addresses, R.id.accept_address_list_tv_add, AcceptAddressEditActivity.class);
        Ui.type(edit, R.id.accept_address_ed_name, "陈小明");
        Ui.type(edit, R.id.accept_address_ed_tel, "13900001111");
        Ui.type(edit, R.id.accept_address_ed_detail_address, "2栋301");
        AddressSelectActivity area = next(edit, R.id.accept_address_tv_address, AddressSelectActivity.class);
        ListView places = area.findViewById(R.id.custom_list);
        // The only entry in the area list comes from the position property.
        TestSupport.waitFor("my position", () -> places.getAdapter().getCount() == 1);
        click(places.getAdapter().getView(0, null, places).findViewById(R.id.ll_address));
        assertEquals("东湖路35号", text(edit, R.id.accept_address_tv_address));
        click(edit, R.id.accept_address_tv_save);
        // Saving closes the edit screen once the address is stored.
        TestSupport.waitFor("the new address", edit::isFinishing);
        JsonObject saved = store().find("receiveaddresses", "user_id", "E2001");
        assertEquals("东湖路35号", Store.str(saved, "area"));
        assertEquals(28.6811, saved.get("lat").getAsDouble(), 1e-6);
        RecyclerView list = addresses.findViewById(R.id.accept_address_list_rv);
        TestSupport.waitFor("the address list", () -> row(list, "2栋301") != null);
        click(row(list, "2栋301"));
        // Picking a row closes the list and fills the recipient line as name, phone and detail,
        // each separated by two spaces.
        assertTrue(addresses.isFinishing());
        assertEquals("陈小明  13900001111  2栋301", text(pop, R.id.pop_buy_tv_address));

        BigDecimal before = remain();
        int orders = store().where("commodityorders", "place_order_user_id", "E2001").size();
        click(pop.findViewById(R.id.pop_buy_tv_buy));
        // The confirm dialog quotes the amount for one unit.
        assertTrue(dialogShows("是否花费199.0购买此商品"));
        dialogInput("666666");
        dialogButton("确认");
        TestSupport.waitFor("the order", () -> ShadowToast.showedToast("下单成功"));
        List<JsonObject> mine = store().where("commodityorders", "place_order_user_id", "E2001");
        assertEquals(orders + 1, mine.size());
        JsonObject order = mine.get(mine.size() - 1);
        assertEquals("C04", Store.str(order, "commodity_id"));
        // A balance-paid order is stored with status "0", unlike the unpaid WeChat order with
        // status "8" below.
        assertEquals("0", Store.str(order, "order_status"));
        assertEquals("2栋301", Store.str(order, "detail_address"));
        // The balance falls by exactly 199.
        assertEquals(0, before.subtract(new BigDecimal("199")).compareTo(remain()));
        // Sales inventory of SKU 41 is 2 after buying one, against the 3 the popup allowed.
        assertEquals(2, store().find("commodityskus", "sku_id", "41").get("sales_inventory").getAsInt());
    }

    @Test
    public void refusalsWeChatOrderReviewsAndShare() {
        // The address is added only when missing, so the recipient line fills without making a
        // duplicate.
        if (store().find("receiveaddresses", "user_id", "E2001") == null) {
            JsonObject a = new JsonObject();
            a.addProperty("address_id", "AD-E2001");
            a.addProperty("user_id", "E2001");
            a.addProperty("user_name", "陈老伯");
            a.addProperty("phone", "13900000001");
            a.addProperty("area", "东湖街道");
            a.addProperty("detail_address", "东湖路35号2栋");
            a.addProperty("is_default", "0");
            store().table("receiveaddresses").add(a);
        }
        JsonObject elder = store().find("users", "ID", "E2001");
        // Saved so the balance can be restored after it is forced low.
        String remain = Store.str(elder, "REMAIN");
        int orders = store().where("commodityorders", "place_order_user_id", "E2001").size();
        ProductsDetailActivity detail = product("折叠助行器");
        View pop = buyPopup(detail);
        assertEquals("配送费：￥10.0", text(pop, R.id.pop_buy_tv_delivery_price));
        // Quantity 2 for the failed attempts that follow.
        click(pop.findViewById(R.id.pop_buy_tv_add));
        // A wrong password is refused before any order is made.
        pay(pop, "123123");
        TestSupport.waitFor("the refusal", () -> ShadowToast.showedToast("支付密码错误"));
        // With the balance forced to 10.00, the correct password is refused for lack of funds.
        elder.addProperty("REMAIN", "10.00");
        pay(buyPopup(detail), "666666");
        TestSupport.waitFor("the refusal", () -> ShadowToast.showedToast("余额不足，请先充值"));
        elder.addProperty("REMAIN", remain);
        // Neither refusal left an order behind.
        assertEquals(orders, store().where("commodityorders", "place_order_user_id", "E2001").size());

        // WeChat: the order waits unpaid, as no WeChat app answers the payment request here.
        pop = buyPopup(detail);
        ((RadioButton) pop.findViewById(R.id.pop_buy_rb_wechat)).setChecked(true);
        click(pop.findViewById(R.id.pop_buy_tv_buy));
        // 169.0 is the 159.0 price plus the 10.0 delivery fee shown above.
        assertTrue(dialogShows("是否花费169.0购买此商品"));
        dialogButton("确定");
        TestSupport.waitFor("the WeChat request", () -> ShadowToast.showedToast("目前您的微信版本过低或未安装微信，需要安装微信才能使用"));
        List<JsonObject> mine = store().where("commodityorders", "place_order_user_id", "E2001");
        JsonObject order = mine.get(mine.size() - 1);
        // The WeChat order waits as status "8", its pay order is "unpaid", and the balance is
        // untouched.
        assertEquals("8", Store.str(order, "order_status"));
        assertEquals(169.0, order.get("total_price").getAsDouble(), 0);
        assertEquals("unpaid", Store.str(store().find("payorders", "commodity_order_id", Store.str(order, "commodity_order_id")), "status"));
        assertEquals(remain, Store.str(elder, "REMAIN"));

        detail = product("电子血压计");
        pop = buyPopup(detail);
        tapText(pop, "语音播报款");
        // Picking this SKU shows that it is out of stock, and buying gives a toast instead of the
        // dialog.
        assertEquals("(抱歉，该商品没有库存了)", text(pop, R.id.pop_buy_tv_maxAccount));
        click(pop.findViewById(R.id.pop_buy_tv_buy));
        assertTrue(ShadowToast.showedToast("抱歉，该商品暂无库存！"));

        ProductsDetailActivity reviewed = detail;
        TestSupport.waitFor("the reviews", () -> "查看更多".equals(text(reviewed, R.id.product_detail_tv_reviews_more)));
        // Ten copies of the seeded C04 review, each with a new ID and comment, make 11 in all.
        for (int i = 0; i < 10; i++) {
            JsonObject more = store().find("orderreviews", "commodity_id", "C04").deepCopy();
            more.addProperty("commodity_order_reviews_id", "RV9" + i);
            more.addProperty("comment", "好用" + i);
            store().table("orderreviews").add(more);
        }
        HostFragmentActivity reviews = next(detail, R.id.product_detail_tv_reviews_more, HostFragmentActivity.class);
        RecyclerView list = reviews.findViewById(R.id.fragment_store_reviews_list_rv);
        TestSupport.waitFor("the review list", () -> row(list, "测得准，字很大") != null);
        // Reviews load in pages; the poll waits for at least 11 rows, then the check wants exactly
        // 11, so loading the second page must not repeat rows.
        TestSupport.waitFor("both pages of reviews", () -> Ui.rows(list) >= 11);
        assertEquals(11, Ui.rows(list));

        // The header image opens the share screen for the product.
        ShareToWechatActivity share = next(detail, R.id.header_iv_img, ShareToWechatActivity.class);
        assertEquals("电子血压计", text(share, R.id.product_title));
        assertEquals("¥ 259.00", text(share, R.id.product_price));
        tapText(share.getWindow().getDecorView(), "分享给微信好友");
        // With no WeChat app present, sharing ends in a dialog.
        assertTrue(dialogShows("您尚未安装微信，无法使用分享功能"));
    }

    @Test
    public void onlySystemUsersResellAProduct() {
        // The manage flag opens the details in reseller mode for C05, priced 159.0.
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), ProductsDetailActivity.class)
                .putExtra("item_id", "C05").putExtra("item_price", "159.0").putExtra("is_manage", true);
        TestSupport.login("elder01", "123456");
        ProductsDetailActivity detail = Robolectric.buildActivity(ProductsDetailActivity.class, manage).setup().get();
        click(detail, R.id.product_detail_ll_commodity);
        // An elder who taps the reseller control is told to contact the community head.
        assertTrue(ShadowToast.showedToast("如需代售此商品请联系社区长"));

        TestSupport.login("manager01", "123456");
        ProductsDetailActivity staff = Robolectric.buildActivity(ProductsDetailActivity.class, manage).setup().get();
        TestSupport.waitFor("the window status", () -> "折叠助行器".equals(text(staff, R.id.product_detail_tv_title)));
        // The tap is repeated inside the poll because it counts only after the screen's status
        // check has finished.
        TestSupport.waitFor("the status check", () -> {
            click(staff, R.id.product_detail_ll_commodity);
            return ShadowToast.showedToast("添加成功");
        });
        JsonObject window = null;
        // Scans the manager's window rows (user U1001) and keeps the last with ID C05.
        for (JsonObject p : store().where("personalCommodities", "USER_ID", "U1001")) {
            window = "C05".equals(Store.str(p, "id")) ? p : window;
        }
        assertEquals("折叠助行器", Store.str(window, "commodity_name"));
        ProductsDetailActivity again = Robolectric.buildActivity(ProductsDetailActivity.class, manage).setup().get();
        // A fresh screen marks the product as already selected, and tapping again reports that it
        // is already in the window.
        TestSupport.waitFor("the selected mark", () -> "已选品".equals(text(again, R.id.product_detail_tv_commodity)));
        click(again, R.id.product_detail_ll_commodity);
        assertTrue(ShadowToast.showedToast("已加入个人橱窗"));
    }
}
