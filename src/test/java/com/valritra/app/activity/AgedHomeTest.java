package com.valritra.app.activity;

import static com.valritra.app.PartFSupport.find;
import static com.valritra.app.PartFSupport.open;
import static com.valritra.app.PartFSupport.tap;
import static com.valritra.app.PartFSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.fragment.AgedMineFragmentNew;
import com.valritra.app.wxapi.ExpensesRecordActivity;
import com.valritra.app.wxapi.PayActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import stubserver.Store;

/** J35-J38: the aged person's home, records, personal centre, points, top-up and bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AgedHomeTest {

    private static AgedHomePageActivity home() {
        return Robolectric.buildActivity(AgedHomePageActivity.class, TestSupport.login("elder01", "123456")).setup().get();
    }

    /** Taps a bottom tab by its title. */
    private static void tab(AgedHomePageActivity home, String title) {
        TextView text = find(home.findViewById(R.id.navigationBar), title);
        assertNotNull(title, text);
        tap((View) text.getParent().getParent());
    }

    @Test
    public void elderRatesACareRecord() {
        AgedHomePageActivity home = home();
        tab(home, "护理记录");
        RecyclerView list = home.findViewById(R.id.aged_rv_daily_work_record);
        TestSupport.waitFor("today's record", () -> list.getChildCount() == 1);
        View unrated = list.getChildAt(0);
        assertEquals(View.VISIBLE, unrated.findViewById(R.id.rg_satisfaction).getVisibility());
        ((RadioGroup) unrated.findViewById(R.id.rg_satisfaction)).check(R.id.rb_satisfaction_good);
        TextView label = unrated.findViewById(R.id.tv_work_record_evaluate);
        TestSupport.waitFor("the rating", () -> " 满意".equals(label.getText().toString()));
        JsonObject order = TestSupport.server().store().find("workorders", "WORKORDER_ID", "W3001");
        assertEquals("1", Store.str(order, "EVALUATE"));

        // The record's details: its comments, where the family adds one.
        ((android.widget.CheckBox) unrated.findViewById(R.id.record_cb_check_detail)).setChecked(true);
        assertEquals(View.VISIBLE, unrated.findViewById(R.id.item_rl_comment).getVisibility());
        tap(unrated.findViewById(R.id.ll_work_record_comment));
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) box.findViewById(R.id.ed_comment)).setText("辛苦王护工了");
        tap(box.findViewById(R.id.tv_commit));
        TestSupport.waitFor("the comment", () -> TestSupport.server().store().find("topics", "content", "辛苦王护工了") != null);
        assertEquals("E2001", Store.str(TestSupport.server().store().find("topics", "content", "辛苦王护工了"), "from_uid"));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The personal-centre tab of a fresh home. */
    private static AgedHomePageActivity centre() {
        AgedHomePageActivity home = home();
        tab(home, "个人中心");
        return home;
    }

    @Test
    public void elderOpensDoorCodeAndLifeMoments() {
        AgedHomePageActivity home = centre();
        assertEquals("陈老伯", text(home, R.id.aged_mine_tv_name));
        assertEquals("elder01", text(home, R.id.aged_mine_tv_account));

        tap(home.findViewById(R.id.aged_mine__iv_door_code));
        HostFragmentActivity door = open(home, HostFragmentActivity.class);
        ImageView qr = door.findViewById(R.id.door_code_iv_img);
        TestSupport.waitFor("the door code", () -> qr.getDrawable() instanceof BitmapDrawable);
        String code = Store.str(TestSupport.server().store().find("doorcodes", "userId", "E2001"), "code");
        tap(door.findViewById(R.id.door_code_tv_refresh));
        TestSupport.waitFor("a new code", () -> !code.equals(Store.str(TestSupport.server().store().find("doorcodes", "userId", "E2001"), "code")));

        tap(home.findViewById(R.id.aged_mine_life));
        DailyLifeListActivity life = open(home, DailyLifeListActivity.class);
        assertEquals("陈老伯——生活记录", text(life, R.id.daily_life_tv_name));
        RecyclerView moments = life.findViewById(R.id.daily_life_list_rv);
        TestSupport.waitFor("the life records", () -> com.valritra.app.PartFSupport.row(moments, "和老伙伴下了一下午象棋") != null);

        tap(home.findViewById(R.id.aged_mine_message));
        open(home, UnReadMessageListActivity.class);

        tap(home.findViewById(R.id.aged_mine_detail));
        AgedComplexFileActivity file = open(home, AgedComplexFileActivity.class);
        TestSupport.waitFor("the elder's file", () -> "陈老伯".equals(text(file, R.id.aged_detail_tv_name)));
        assertEquals("半护", text(file, R.id.aged_detail_tv_level));
        assertEquals(View.GONE, file.findViewById(R.id.aged_detail_iv_edit).getVisibility());
        tap(file.findViewById(R.id.aged_detail_cb_contract));
        RecyclerView contracts = file.findViewById(R.id.aged_detail_rv_contract);
        assertEquals(View.VISIBLE, contracts.getVisibility());
        TestSupport.waitFor("the contract", () -> com.valritra.app.PartFSupport.row(contracts, "居家养老服务合同") != null);
    }

    @Test
    public void elderSpendsPointsInTheMall() {
        JsonObject join = new JsonObject();
        join.addProperty("activity_id", "A101");
        join.addProperty("apply_user_id", "E2001");
        join.addProperty("sign_in_time", "2024-03-01 09:00:00");
        TestSupport.server().store().table("activityjoins").add(join);
        try {
            AgedHomePageActivity home = centre();
            tap(home.findViewById(R.id.aged_mine_my_point));
            IntegralActivity points = open(home, IntegralActivity.class);
            String remain = Store.str(TestSupport.server().store().find("users", "ID", "E2001"), "REMAIN");
            TestSupport.waitFor("the balance", () -> new BigDecimal(remain).compareTo(new BigDecimal(text(points, R.id.tv_integral))) == 0);
            RecyclerView goods = points.findViewById(R.id.integral_rv);
            int all = Math.min(10, TestSupport.server().store().table("commodities").size());
            TestSupport.waitFor("the goods", () -> com.valritra.app.PartFSupport.items(goods) == all);
            assertEquals("可用爱心：2个 ", text(points, R.id.tv_redHeart));

            tap(points.findViewById(R.id.tv_heart_record));
            HeartRecordListActivity hearts = open(points, HeartRecordListActivity.class);
            RecyclerView log = hearts.findViewById(R.id.heart_record_list);
            TestSupport.waitFor("the hearts log", () -> com.valritra.app.PartFSupport.row(log, "社区敬老义剪") != null);
            assertNotNull(com.valritra.app.PartFSupport.row(log, "+2❤"));

            tap(points.findViewById(R.id.rl_integral_product));
            ProductsActivity mall = open(points, ProductsActivity.class);
            assertEquals("积分商城", text(mall, R.id.header_tv_title));
            RecyclerView grid = mall.findViewById(R.id.product_rv);
            TestSupport.waitFor("the mall", () -> com.valritra.app.PartFSupport.row(grid, "电子血压计") != null);
            tap(com.valritra.app.PartFSupport.row(grid, "电子血压计"));
            ProductsDetailActivity detail = open(mall, ProductsDetailActivity.class);
            TestSupport.waitFor("the product", () -> "电子血压计".equals(text(detail, R.id.product_detail_tv_title)));
        } finally {
            TestSupport.server().store().table("activityjoins").remove(join);
        }
    }

    @Test
    public void elderTopsUpAndReadsTheBills() {
        AgedHomePageActivity home = centre();
        String remain = Store.str(TestSupport.server().store().find("users", "ID", "E2001"), "REMAIN");
        tap(home.findViewById(R.id.aged_mine_recharge));
        PayActivity pay = open(home, PayActivity.class);
        ((TextView) pay.findViewById(R.id.et_amount)).setText("100");
        ((TextView) pay.findViewById(R.id.et_comment)).setText("三月充值");
        tap(pay.findViewById(R.id.submit));
        // No WeChat app answers here: the request stays unpaid and the balance as it was.
        TestSupport.waitFor("the WeChat request", () -> "目前您的微信版本过低或未安装微信，需要安装微信才能使用".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject request = TestSupport.server().store().find("payorders", "detail", "三月充值");
        assertEquals("unpaid", Store.str(request, "status"));
        assertEquals(0, new BigDecimal("100").compareTo(request.get("money").getAsBigDecimal()));
        assertEquals(remain, Store.str(TestSupport.server().store().find("users", "ID", "E2001"), "REMAIN"));

        tap(pay.findViewById(R.id.header_tv_save));
        ExpensesRecordActivity bills = open(pay, ExpensesRecordActivity.class);
        RecyclerView list = bills.findViewById(R.id.momey_record_rv);
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
        int recharges = 0;
        for (JsonObject b : TestSupport.server().store().where("bills", "elderuser_id", "E2001")) {
            boolean consume = "consume".equals(Store.str(b, "bill_record_type"));
            sums[consume ? 1 : 0] = sums[consume ? 1 : 0].add(b.get("money").getAsBigDecimal());
            recharges += "recharge".equals(Store.str(b, "bill_record_type")) ? 1 : 0;
        }
        int all = TestSupport.server().store().where("bills", "elderuser_id", "E2001").size();
        TestSupport.waitFor("this month's bills", () -> com.valritra.app.PartFSupport.items(list) == all);
        assertEquals("支出￥" + sums[1].doubleValue() + "  收入￥" + sums[0].doubleValue(), text(bills, R.id.money_record_tv_money));
        assertNotNull(com.valritra.app.PartFSupport.row(list, "+399.0"));
        int onlyRecharges = recharges;
        tap(bills.findViewById(R.id.money_record_rb_recharge));
        TestSupport.waitFor("the top-ups", () -> com.valritra.app.PartFSupport.items(list) == onlyRecharges);
    }

    @Test
    public void refusalsOfTheCentreAndTopUp() {
        AgedHomePageActivity home = home();
        tab(home, "护理记录");
        tap(home.findViewById(R.id.aged_iv_call));
        PopupWindow services = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(services.getContentView(), "客服1");
        assertTrue(ShadowToast.showedToast("该功能暂未开放 "));
        tap(home.findViewById(R.id.aged_iv_call));
        services = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapText(services.getContentView(), "服务中心电话");
        assertNotNull(find(com.valritra.app.PartFSupport.dialogView(), "0797-0000002"));
        tapText(com.valritra.app.PartFSupport.dialogView(), "确定");
        Intent dial = TestSupport.nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0797-0000002", dial.getDataString());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        tap(pay.findViewById(R.id.submit));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((TextView) pay.findViewById(R.id.et_amount)).setText("50");
        tap(pay.findViewById(R.id.submit));
        assertEquals("请输入付款备注", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.pay_type_alipay));
        assertEquals("暂不支持该方式支付", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.server().store().find("payorders", "money", "50"));
    }

    @Test
    public void careWorkerPublishesALifeMoment() {
        HostFragmentActivity work = Robolectric.buildActivity(HostFragmentActivity.class,
                TestSupport.login("nurse01", "123456")).setup().get();
        tap(work.findViewById(R.id.iv_daily_work_task_mine));
        HostFragmentActivity mine = open(work, HostFragmentActivity.class);
        tap(mine.findViewById(R.id.nurse_mine_life));
        DailyLifeListActivity life = open(mine, DailyLifeListActivity.class);
        assertEquals("我的生活", text(life, R.id.daily_life_tv_name));
        tap(life.findViewById(R.id.daily_life_list_iv_add));
        PublishDailyLiveActivity publish = open(life, PublishDailyLiveActivity.class);
        tap(publish.findViewById(R.id.add_daily_bt));
        assertTrue(ShadowToast.showedToast("请输入内容"));
        ((TextView) publish.findViewById(R.id.add_daily_ed_content)).setText("陪陈老伯晒太阳");
        tap(publish.findViewById(R.id.add_daily_bt));
        TestSupport.waitFor("the new moment", () -> publish.isFinishing());
        JsonObject moment = TestSupport.server().store().find("textRecords", "CONTENT", "陪陈老伯晒太阳");
        assertEquals("U1002", Store.str(moment, "UP_USER_ID"));
        RecyclerView moments = life.findViewById(R.id.daily_life_list_rv);
        TestSupport.waitFor("the list again", () -> com.valritra.app.PartFSupport.row(moments, "陪陈老伯晒太阳") != null);
    }
}
