/*
 * Exercises the elder's home screen, logged in as elder01, on a 1600dp-high configuration. It
 * covers rating and commenting a care record, the personal centre's door code, life records,
 * messages and archive, and the points balance and mall. It also covers a top-up that stays
 * unpaid, bill totals and filters, the retry of a refused page of bills, refusals in the call menu
 * and pay form, and a care worker publishing a life moment. code() and remain() read the current
 * door code and balance straight from the store, so screens are checked against stored values
 * rather than fixed numbers. Several tests add rows to the store before opening a screen, so that
 * screen's load includes them.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.TestSupport.tab;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.find;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.tapText;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.wxapi.ExpensesRecordActivity;
import com.valritra.app.wxapi.PayActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The aged person's home, records, personal centre, points, top-up and bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AgedHomeTest {

    /**
     * Reads elder E2001's door code; the door test reads it twice to see that a refresh replaced
     * it.
     */
    private static String code() {
        return Store.str(store().find("doorcodes", "userId", "E2001"), "code");
    }

    /**
     * The balance is kept as text in REMAIN and compared through BigDecimal.compareTo, so 100 and
     * 100.00 count as equal.
     */
    private static String remain() {
        return Store.str(store().find("users", "ID", "E2001"), "REMAIN");
    }

    @Test
    public void elderRatesACareRecord() {
        AgedHomePageActivity home = TestSupport.home("elder01");
        tab(home, "护理记录");
        RecyclerView list = home.findViewById(R.id.aged_rv_daily_work_record);
        // Today holds one unrated record, so its satisfaction radio group is visible. Checking
        // good must show the label and store EVALUATE 1 on work order W3001.
        TestSupport.waitFor("today's record", () -> list.getChildCount() == 1);
        View unrated = list.getChildAt(0);
        assertEquals(View.VISIBLE, unrated.findViewById(R.id.rg_satisfaction).getVisibility());
        ((RadioGroup) unrated.findViewById(R.id.rg_satisfaction)).check(R.id.rb_satisfaction_good);
        // The expected label starts with a space, and the match is exact.
        TestSupport.waitFor("the rating", () -> " 满意".equals(((TextView) unrated.findViewById(R.id.tv_work_record_evaluate)).getText().toString()));
        assertEquals("1", Store.str(store().find("workorders", "WORKORDER_ID", "W3001"), "EVALUATE"));

        // The record's details: its comments, where the family adds one.
        ((CheckBox) unrated.findViewById(R.id.record_cb_check_detail)).setChecked(true);
        assertEquals(View.VISIBLE, unrated.findViewById(R.id.item_rl_comment).getVisibility());
        click(unrated.findViewById(R.id.ll_work_record_comment));
        ((TextView) Ui.popup().findViewById(R.id.ed_comment)).setText("辛苦王护工了");
        click(Ui.popup().findViewById(R.id.tv_commit));
        TestSupport.waitFor("the comment", () -> store().find("topics", "content", "辛苦王护工了") != null);
        assertEquals("E2001", Store.str(store().find("topics", "content", "辛苦王护工了"), "from_uid"));
    }

    /** The personal-centre tab of a fresh home. */
    private static AgedHomePageActivity centre() {
        AgedHomePageActivity home = TestSupport.home("elder01");
        tab(home, "个人中心");
        return home;
    }

    @Test
    public void elderOpensDoorCodeAndLifeMoments() {
        AgedHomePageActivity home = centre();
        assertEquals("陈老伯", text(home, R.id.aged_mine_tv_name));
        assertEquals("elder01", text(home, R.id.aged_mine_tv_account));

        // The door image counts as loaded only once it is a BitmapDrawable. The code is read
        // before the refresh, so a different stored code shows the refresh reached the server.
        HostFragmentActivity door = next(home, R.id.aged_mine__iv_door_code, HostFragmentActivity.class);
        ImageView qr = door.findViewById(R.id.door_code_iv_img);
        TestSupport.waitFor("the door code", () -> qr.getDrawable() instanceof BitmapDrawable);
        String code = code();
        click(door, R.id.door_code_tv_refresh);
        TestSupport.waitFor("a new code", () -> !code.equals(code()));

        DailyLifeListActivity life = next(home, R.id.aged_mine_life, DailyLifeListActivity.class);
        // The life list title joins the elder's name with ——生活记录.
        assertEquals("陈老伯——生活记录", text(life, R.id.daily_life_tv_name));
        RecyclerView moments = life.findViewById(R.id.daily_life_list_rv);
        TestSupport.waitFor("the life records", () -> row(moments, "和老伙伴下了一下午象棋") != null);

        next(home, R.id.aged_mine_message, UnReadMessageListActivity.class);

        // A supplementary agreement is stored for E2001 before the archive opens. The test can
        // then show that it appears only among the other contract files, not in the main contract
        // list.
        JsonObject supplement = new JsonObject();
        supplement.addProperty("userId", "E2001");
        supplement.addProperty("file_title", "居家养老服务补充协议");
        store().table("elderfiles").add(supplement);
        AgedComplexFileActivity file = next(home, R.id.aged_mine_detail, AgedComplexFileActivity.class);
        TestSupport.waitFor("the elder's file", () -> "陈老伯".equals(text(file, R.id.aged_detail_tv_name)));
        // 陈老伯 has no emergency contact: the section says so once the contacts have come.
        TestSupport.waitFor("the contacts", () -> ((ListView) file.findViewById(R.id.aged_detail_lv_contact)).getAdapter() != null);
        click(file, R.id.aged_detail_cb_contact);
        assertEquals("暂未添加紧急联系人", toast());
        assertEquals("半护", text(file, R.id.aged_detail_tv_level));
        // The edit icon stays hidden when the elder opens their own file.
        assertEquals(View.GONE, file.findViewById(R.id.aged_detail_iv_edit).getVisibility());
        click(file, R.id.aged_detail_cb_contract);
        RecyclerView contracts = file.findViewById(R.id.aged_detail_rv_contract);
        assertEquals(View.VISIBLE, contracts.getVisibility());
        TestSupport.waitFor("the contract", () -> row(contracts, "居家养老服务合同") != null);
        assertNull(row(contracts, "居家养老服务补充协议"));
        click(file, R.id.aged_detail_cb_other_contract_file);
        assertNotNull(row(file.findViewById(R.id.aged_detail_rv_other_contract_file), "居家养老服务补充协议"));
    }

    @Test
    public void elderSpendsPointsInTheMall() {
        // A sign-in for activity A101 is stored before the points screen opens. The test then
        // expects two available hearts and a +2 entry in the hearts log.
        JsonObject join = new JsonObject();
        join.addProperty("activity_id", "A101");
        join.addProperty("apply_user_id", "E2001");
        join.addProperty("sign_in_time", "2024-03-01 09:00:00");
        store().table("activityjoins").add(join);
        AgedHomePageActivity home = centre();
        IntegralActivity points = next(home, R.id.aged_mine_my_point, IntegralActivity.class);
        String remain = remain();
        TestSupport.waitFor("the balance", () -> new BigDecimal(remain).compareTo(new BigDecimal(text(points, R.id.tv_integral))) == 0);
        RecyclerView goods = points.findViewById(R.id.integral_rv);
        // The expected goods count is capped at ten: with 14 commodities stored, 10 rows are
        // expected; with 6, all 6 are.
        int all = Math.min(10, store().table("commodities").size());
        TestSupport.waitFor("the goods", () -> rows(goods) == all);
        assertEquals("可用爱心：2个 ", text(points, R.id.tv_redHeart));

        HeartRecordListActivity hearts = next(points, R.id.tv_heart_record, HeartRecordListActivity.class);
        RecyclerView log = hearts.findViewById(R.id.heart_record_list);
        TestSupport.waitFor("the hearts log", () -> row(log, "社区敬老义剪") != null);
        assertNotNull(row(log, "+2❤"));

        ProductsActivity mall = next(points, R.id.rl_integral_product, ProductsActivity.class);
        assertEquals("积分商城", text(mall, R.id.header_tv_title));
        RecyclerView grid = mall.findViewById(R.id.product_rv);
        TestSupport.waitFor("the mall", () -> row(grid, "电子血压计") != null);
        // The tapped view is the product row itself; the detail screen must show the same title.
        ProductsDetailActivity detail = next(mall, row(grid, "电子血压计"), ProductsDetailActivity.class);
        TestSupport.waitFor("the product", () -> "电子血压计".equals(text(detail, R.id.product_detail_tv_title)));
    }

    @Test
    public void elderTopsUpAndReadsTheBills() {
        AgedHomePageActivity home = centre();
        // The balance is read before paying, so the test can show afterwards that it did not
        // change.
        String remain = remain();
        PayActivity pay = next(home, R.id.aged_mine_recharge, PayActivity.class);
        Ui.type(pay, R.id.et_amount, "100");
        Ui.type(pay, R.id.et_comment, "三月充值");
        click(pay, R.id.submit);
        // No WeChat app answers here: the request stays unpaid and the balance as it was.
        TestSupport.waitFor("the WeChat request", () -> "目前您的微信版本过低或未安装微信，需要安装微信才能使用".equals(toast()));
        // The request is found by its remark. Money is compared with compareTo, so a stored 100.00
        // still matches 100.
        JsonObject request = store().find("payorders", "detail", "三月充值");
        assertEquals("unpaid", Store.str(request, "status"));
        assertEquals(0, new BigDecimal("100").compareTo(request.get("money").getAsBigDecimal()));
        assertEquals(remain, remain());

        ExpensesRecordActivity bills = next(pay, R.id.header_tv_save, ExpensesRecordActivity.class);
        RecyclerView list = bills.findViewById(R.id.momey_record_rv);
        // sums[0] adds up every bill that is not consume (income), and sums[1] adds up the consume
        // bills. recharges counts only type recharge, so a non-consume bill of another type adds
        // to income but not to that count.
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO};
        int recharges = 0;
        for (JsonObject b : store().where("bills", "elderuser_id", "E2001")) {
            boolean consume = "consume".equals(Store.str(b, "bill_record_type"));
            sums[consume ? 1 : 0] = sums[consume ? 1 : 0].add(b.get("money").getAsBigDecimal());
            recharges += "recharge".equals(Store.str(b, "bill_record_type")) ? 1 : 0;
        }
        int all = store().where("bills", "elderuser_id", "E2001").size();
        TestSupport.waitFor("this month's bills", () -> rows(list) == all);
        // doubleValue prints one decimal. A consume bill of 20 and a recharge of 399 give 支出￥20.0
        // followed by two spaces and 收入￥399.0.
        assertEquals("支出￥" + sums[1].doubleValue() + "  收入￥" + sums[0].doubleValue(), text(bills, R.id.money_record_tv_money));
        assertNotNull(row(list, "+399.0"));
        // Copied into an effectively final local so the lambda can use it.
        int onlyRecharges = recharges;
        click(bills, R.id.money_record_rb_recharge);
        TestSupport.waitFor("the top-ups", () -> rows(list) == onlyRecharges);
    }

    @Test
    public void aRefusedPageOfBillsIsAskedAgain() {
        // Logs in directly and builds the bills screen without the home, so it loads the current
        // month's bills at once; two are expected.
        TestSupport.login("elder01", "123456");
        ExpensesRecordActivity bills = Robolectric.buildActivity(ExpensesRecordActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.momey_record_rv);
        TestSupport.waitFor("this month's bills", () -> rows(list) == 2);
        // Ten deep copies of a recharge bill are added, so no stored object is shared between
        // entries. Together with the original recharge, the top-ups then fill more than one page.
        for (int i = 0; i < 10; i++) {
            store().table("bills").add(store().find("bills", "bill_record_type", "recharge").deepCopy());
        }
        // The session ends once the first page of top-ups is shown, so the second page is refused.
        JsonObject me = store().find("users", "ID", "E2001");
        // The observer removes the user on every full data change of the adapter. The first such
        // change comes when the first page of top-ups is shown, so the next page is requested for
        // a user who no longer exists.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                store().table("users").remove(me);
            }
        });
        click(bills, R.id.money_record_rb_recharge);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        TestSupport.waitFor("the refused page", () -> more.getLoadMoreStatus() == LoadMoreStatus.Fail);
        // Back in session, a tap on the footer asks for the second page again.
        store().table("users").add(me);
        // The list is laid out first so that its last child, the load-more footer, exists as a
        // view to click.
        Ui.layout(list);
        click(list.getChildAt(list.getChildCount() - 1));
        TestSupport.waitFor("the second page", () -> more.getLoadMoreStatus() == LoadMoreStatus.End);
        // Eleven rows: the original recharge and its ten copies.
        assertEquals(11, rows(list));
    }

    @Test
    public void refusalsOfTheCentreAndTopUp() {
        AgedHomePageActivity home = TestSupport.home("elder01");
        tab(home, "护理记录");
        // A code that names a user without an id opens nothing.
        TestSupport.scan(home, R.id.family_mine_scan, "https://www.app-host.example/app/user/U1003");
        assertNull(TestSupport.nextStarted(home));
        // The call menu is opened once for each entry. 客服1 only shows a not-yet-available toast.
        // The service-centre entry shows the number in a dialog, and only confirming it starts the
        // dial intent.
        click(home, R.id.aged_iv_call);
        tapText(Ui.popup(), "客服1");
        assertTrue(ShadowToast.showedToast("该功能暂未开放 "));
        click(home, R.id.aged_iv_call);
        tapText(Ui.popup(), "服务中心电话");
        assertNotNull(find(Ui.dialogView(), "0797-0000002"));
        Ui.dialogButton("确定");
        Intent dial = TestSupport.nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0797-0000002", dial.getDataString());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        click(pay, R.id.submit);
        assertEquals("请输入金额", toast());
        // a third decimal typed after two is refused
        Ui.type(pay, R.id.et_amount, "50.12");
        ((TextView) find(pay, R.id.et_amount)).append("5");
        assertEquals("50.12", text(pay, R.id.et_amount));
        // Refusals come in order: first the amount, then the remark, then the unsupported Alipay
        // choice. None of them may create a payorder of 50.
        Ui.type(pay, R.id.et_amount, "50");
        click(pay, R.id.submit);
        assertEquals("请输入付款备注", toast());
        click(pay, R.id.pay_type_alipay);
        assertEquals("暂不支持该方式支付", toast());
        assertNull(store().find("payorders", "money", "50"));
    }

    @Test
    public void careWorkerPublishesALifeMoment() {
        // Opens the nurse's mine page; her own life list is titled 我的生活 instead of a name.
        HostFragmentActivity mine = TestSupport.mine("nurse01");
        DailyLifeListActivity life = next(mine, R.id.nurse_mine_life, DailyLifeListActivity.class);
        assertEquals("我的生活", text(life, R.id.daily_life_tv_name));
        PublishDailyLiveActivity publish = next(life, R.id.daily_life_list_iv_add, PublishDailyLiveActivity.class);
        // Empty content is refused before anything is sent.
        click(publish, R.id.add_daily_bt);
        assertTrue(ShadowToast.showedToast("请输入内容"));
        Ui.type(publish, R.id.add_daily_ed_content, "陪陈老伯晒太阳");
        click(publish, R.id.add_daily_bt);
        TestSupport.waitFor("the new moment", publish::isFinishing);
        // The moment is stored under worker U1002. The list screen underneath must reload and show
        // it once the publish screen finishes.
        assertEquals("U1002", Store.str(store().find("textRecords", "CONTENT", "陪陈老伯晒太阳"), "UP_USER_ID"));
        RecyclerView moments = life.findViewById(R.id.daily_life_list_rv);
        TestSupport.waitFor("the list again", () -> row(moments, "陪陈老伯晒太阳") != null);
    }
}
