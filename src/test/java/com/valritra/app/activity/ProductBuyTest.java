package com.valritra.app.activity;

import static com.valritra.app.PartFSupport.dialogInput;
import static com.valritra.app.PartFSupport.dialogShows;
import static com.valritra.app.PartFSupport.dialogView;
import static com.valritra.app.PartFSupport.find;
import static com.valritra.app.PartFSupport.open;
import static com.valritra.app.PartFSupport.row;
import static com.valritra.app.PartFSupport.tap;
import static com.valritra.app.PartFSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.fragment.AgedMineFragmentNew;

import org.junit.After;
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

/** J40: buying a product or service: SKU, quantity, address, balance or WeChat; reviews; share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProductBuyTest {

    private JsonObject password;

    @Before
    public void paymentPassword() {
        // The payment password is set on its own screen (account security); here it is in place.
        password = new JsonObject();
        password.addProperty("userId", "E2001");
        password.addProperty("paymentPassword", "666666");
        TestSupport.server().store().table("paymentPasswords").add(password);
    }

    @After
    public void noPaymentPassword() {
        TestSupport.server().store().table("paymentPasswords").remove(password);
    }

    private static Store store() {
        return TestSupport.server().store();
    }

    /** The aged home's points page, then the product in its grid. */
    private static ProductsDetailActivity product(String name) {
        AgedHomePageActivity home = Robolectric.buildActivity(AgedHomePageActivity.class,
                TestSupport.login("elder01", "123456")).setup().get();
        tap((View) find(home.findViewById(R.id.navigationBar), "个人中心").getParent().getParent());
        tap(home.findViewById(R.id.aged_mine_my_point));
        IntegralActivity points = open(home, IntegralActivity.class);
        RecyclerView grid = points.findViewById(R.id.integral_rv);
        TestSupport.waitFor("the goods", () -> row(grid, name) != null);
        tap(row(grid, name));
        ProductsDetailActivity detail = open(points, ProductsDetailActivity.class);
        TestSupport.waitFor("the product", () -> name.equals(text(detail.findViewById(R.id.product_detail_tv_title))));
        return detail;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps buy and returns the buy popup once the recipient line has been filled. */
    private static View buyPopup(ProductsDetailActivity detail) {
        tap(detail.findViewById(R.id.product_detail_tv_buy));
        TestSupport.waitFor("the buy popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView address = pop.findViewById(R.id.pop_buy_tv_address);
        TestSupport.waitFor("the recipient", () -> address.getText().length() > 0);
        return pop;
    }

    @Test
    public void elderBuysWithBalanceAfterAddingAnAddress() {
        store().remove("receiveaddresses", "user_id", "E2001");
        System.setProperty("baidu.location", "28.6811,115.8592,东湖路35号");
        try {
            ProductsDetailActivity detail = product("电子血压计");
            assertEquals("￥199.0", text(detail.findViewById(R.id.product_detail_tv_price)));
            TestSupport.waitFor("the reviews", () -> "买家评论(1)".equals(text(detail.findViewById(R.id.product_detail_tv_reviews_count))));

            View pop = buyPopup(detail);
            assertEquals("暂无收件人信息，请添加收件人", text(pop.findViewById(R.id.pop_buy_tv_address)));
            assertEquals("(最多可购买数量3)", text(pop.findViewById(R.id.pop_buy_tv_maxAccount)));
            tap(pop.findViewById(R.id.pop_buy_tv_add));
            assertEquals("2", text(pop.findViewById(R.id.pop_buy_tv_count)));
            assertEquals("￥398.0", text(pop.findViewById(R.id.pop_buy_tv_price)));
            assertEquals("优惠￥80.0", text(pop.findViewById(R.id.pop_buy_tv_discount)));
            tap(pop.findViewById(R.id.pop_buy_tv_remove));
            assertEquals("1", text(pop.findViewById(R.id.pop_buy_tv_count)));

            // No recipient yet: the address list, a new address with its area picked, then chosen.
            tap(pop.findViewById(R.id.pop_buy_ll_address));
            tapText(dialogView(), "立即添加");
            HostFragmentActivity addresses = open(detail, HostFragmentActivity.class);
            tap(addresses.findViewById(R.id.accept_address_list_tv_add));
            AcceptAddressEditActivity edit = open(addresses, AcceptAddressEditActivity.class);
            ((TextView) edit.findViewById(R.id.accept_address_ed_name)).setText("陈小明");
            ((TextView) edit.findViewById(R.id.accept_address_ed_tel)).setText("13900001111");
            ((TextView) edit.findViewById(R.id.accept_address_ed_detail_address)).setText("2栋301");
            tap(edit.findViewById(R.id.accept_address_tv_address));
            AddressSelectActivity area = open(edit, AddressSelectActivity.class);
            ListView places = area.findViewById(R.id.custom_list);
            TestSupport.waitFor("my position", () -> places.getAdapter().getCount() == 1);
            tap(places.getAdapter().getView(0, null, places).findViewById(R.id.ll_address));
            assertEquals("东湖路35号", text(edit.findViewById(R.id.accept_address_tv_address)));
            tap(edit.findViewById(R.id.accept_address_tv_save));
            TestSupport.waitFor("the new address", () -> edit.isFinishing());
            JsonObject saved = store().find("receiveaddresses", "user_id", "E2001");
            assertEquals("东湖路35号", Store.str(saved, "area"));
            assertEquals(28.6811, saved.get("lat").getAsDouble(), 1e-6);
            RecyclerView list = addresses.findViewById(R.id.accept_address_list_rv);
            TestSupport.waitFor("the address list", () -> row(list, "2栋301") != null);
            tap(row(list, "2栋301"));
            assertTrue(addresses.isFinishing());
            assertEquals("陈小明  13900001111  2栋301", text(pop.findViewById(R.id.pop_buy_tv_address)));

            BigDecimal before = new BigDecimal(Store.str(store().find("users", "ID", "E2001"), "REMAIN"));
            int orders = store().where("commodityorders", "place_order_user_id", "E2001").size();
            tap(pop.findViewById(R.id.pop_buy_tv_buy));
            assertTrue(dialogShows("是否花费199.0购买此商品"));
            dialogInput("666666");
            tapText(dialogView(), "确认");
            TestSupport.waitFor("the order", () -> ShadowToast.showedToast("下单成功"));
            List<JsonObject> mine = store().where("commodityorders", "place_order_user_id", "E2001");
            assertEquals(orders + 1, mine.size());
            JsonObject order = mine.get(mine.size() - 1);
            assertEquals("C04", Store.str(order, "commodity_id"));
            assertEquals("0", Store.str(order, "order_status"));
            assertEquals("2栋301", Store.str(order, "detail_address"));
            assertEquals(before.subtract(new BigDecimal("199")).compareTo(
                    new BigDecimal(Store.str(store().find("users", "ID", "E2001"), "REMAIN"))), 0);
            assertEquals(2, store().find("commodityskus", "sku_id", "41").get("sales_inventory").getAsInt());
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void refusalsWeChatOrderReviewsAndShare() {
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
        String remain = Store.str(elder, "REMAIN");
        int orders = store().where("commodityorders", "place_order_user_id", "E2001").size();
        ProductsDetailActivity detail = product("折叠助行器");
        View pop = buyPopup(detail);
        assertEquals("配送费：￥10.0", text(pop.findViewById(R.id.pop_buy_tv_delivery_price)));
        tap(pop.findViewById(R.id.pop_buy_tv_buy));
        dialogInput("123123");
        tapText(dialogView(), "确认");
        TestSupport.waitFor("the refusal", () -> ShadowToast.showedToast("支付密码错误"));
        elder.addProperty("REMAIN", "10.00");
        try {
            pop = buyPopup(detail);
            tap(pop.findViewById(R.id.pop_buy_tv_buy));
            dialogInput("666666");
            tapText(dialogView(), "确认");
            TestSupport.waitFor("the refusal", () -> ShadowToast.showedToast("余额不足，请先充值"));
        } finally {
            elder.addProperty("REMAIN", remain);
        }
        assertEquals(orders, store().where("commodityorders", "place_order_user_id", "E2001").size());

        // WeChat: the order waits unpaid, as no WeChat app answers the payment request here.
        pop = buyPopup(detail);
        ((RadioButton) pop.findViewById(R.id.pop_buy_rb_wechat)).setChecked(true);
        tap(pop.findViewById(R.id.pop_buy_tv_buy));
        assertTrue(dialogShows("是否花费169.0购买此商品"));
        tapText(dialogView(), "确定");
        TestSupport.waitFor("the WeChat request", () -> ShadowToast.showedToast("目前您的微信版本过低或未安装微信，需要安装微信才能使用"));
        List<JsonObject> mine = store().where("commodityorders", "place_order_user_id", "E2001");
        JsonObject order = mine.get(mine.size() - 1);
        assertEquals("8", Store.str(order, "order_status"));
        assertEquals("unpaid", Store.str(store().find("payorders", "commodity_order_id", Store.str(order, "commodity_order_id")), "status"));
        assertEquals(remain, Store.str(elder, "REMAIN"));

        detail = product("电子血压计");
        pop = buyPopup(detail);
        tapText(pop, "语音播报款");
        assertEquals("(抱歉，该商品没有库存了)", text(pop.findViewById(R.id.pop_buy_tv_maxAccount)));
        tap(pop.findViewById(R.id.pop_buy_tv_buy));
        assertTrue(ShadowToast.showedToast("抱歉，该商品暂无库存！"));

        ProductsDetailActivity reviewed = detail;
        TestSupport.waitFor("the reviews", () -> "查看更多".equals(text(reviewed.findViewById(R.id.product_detail_tv_reviews_more))));
        tap(detail.findViewById(R.id.product_detail_tv_reviews_more));
        HostFragmentActivity reviews = open(detail, HostFragmentActivity.class);
        RecyclerView list = reviews.findViewById(R.id.fragment_store_reviews_list_rv);
        TestSupport.waitFor("the review list", () -> row(list, "测得准，字很大") != null);

        tap(detail.findViewById(R.id.header_iv_img));
        ShareToWechatActivity share = open(detail, ShareToWechatActivity.class);
        assertEquals("电子血压计", text(share.findViewById(R.id.product_title)));
        assertEquals("¥ 259.00", text(share.findViewById(R.id.product_price)));
        tapText(share.getWindow().getDecorView(), "分享给微信好友");
        assertTrue(dialogShows("您尚未安装微信，无法使用分享功能"));
    }

    @Test
    public void onlySystemUsersResellAProduct() {
        android.content.Intent manage = new android.content.Intent(RuntimeEnvironment.getApplication(), ProductsDetailActivity.class)
                .putExtra("item_id", "C05").putExtra("item_price", "159.0").putExtra("is_manage", true);
        TestSupport.login("elder01", "123456");
        ProductsDetailActivity detail = Robolectric.buildActivity(ProductsDetailActivity.class, manage).setup().get();
        tap(detail.findViewById(R.id.product_detail_ll_commodity));
        assertTrue(ShadowToast.showedToast("如需代售此商品请联系社区长"));

        TestSupport.login("manager01", "123456");
        ProductsDetailActivity staff = Robolectric.buildActivity(ProductsDetailActivity.class, manage).setup().get();
        TestSupport.waitFor("the window status", () -> "折叠助行器".equals(text(staff.findViewById(R.id.product_detail_tv_title))));
        TestSupport.waitFor("the status check", () -> {
            tap(staff.findViewById(R.id.product_detail_ll_commodity));
            return ShadowToast.showedToast("添加成功");
        });
        JsonObject window = null;
        for (JsonObject p : store().where("personalCommodities", "USER_ID", "U1001")) {
            window = "C05".equals(Store.str(p, "id")) ? p : window;
        }
        assertEquals("折叠助行器", Store.str(window, "commodityName"));
        ProductsDetailActivity again = Robolectric.buildActivity(ProductsDetailActivity.class, manage).setup().get();
        TestSupport.waitFor("the selected mark", () -> "已选品".equals(text(again.findViewById(R.id.product_detail_tv_commodity))));
        tap(again.findViewById(R.id.product_detail_ll_commodity));
        assertTrue(ShadowToast.showedToast("已加入个人橱窗"));
        store().table("personalCommodities").remove(window);
    }
}
