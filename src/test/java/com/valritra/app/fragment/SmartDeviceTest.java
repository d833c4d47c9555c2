package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.dialogShows;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.PassWordSettingActivity;
import com.valritra.app.wxapi.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stubserver.Store;

/**
 * A smart socket scanned on the care worker's home: choosing the time and count, switching
 * it on paid from the balance with the payment password, and the branches for no payment
 * password, a wrong one and a balance that is not enough.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartDeviceTest {

    /** Logs in and scans the socket's code with the home's scan button. */
    static HostFragmentActivity scanSocket(String account) {
        HostFragmentActivity home = TestSupport.home(account);
        TestSupport.scan(home, R.id.nurse_mine_scan, "https://www.carehome.example/socketDevice?id=7");
        HostFragmentActivity device = TestSupport.next(home, HostFragmentActivity.class);
        TestSupport.waitFor("the socket", () -> text(device, R.id.center_devices_tv_name).equals("活动室按摩椅"));
        return device;
    }

    /** The payment password as 设置支付密码 (PAY_PWD_SET) keeps it. */
    static void setPaymentPassword(String userId, String password) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("paymentPassword", password);
        store().table("paymentPasswords").add(row);
    }

    /** Taps 启动设备, answers the payment dialog with the password and waits for the result dialog. */
    static void start(HostFragmentActivity device, String password) {
        click(device, R.id.center_devices_tv_start);
        TestSupport.waitFor("the payment dialog", () -> dialogShows("购买此商品"));
        Ui.dialogInput(password);
        dialogButton("确认");
        TestSupport.waitFor("the result", () -> dialogShows("启动结果"));
    }

    @Test
    public void careWorkerSwitchesOnSocketPaidFromBalance() {
        Store store = store();
        JsonObject worker = store.find("users", "ID", "U1002");
        store.find("socketdevices", "id", "7").remove("power_off_at");
        BigDecimal balance = new BigDecimal(Store.str(worker, "INCOME"));
        HostFragmentActivity device = scanSocket("nurse01");
        assertEquals("已连接：活动室按摩椅", text(device, R.id.center_devices_tv_status));
        assertEquals("￥ 5.0", text(device, R.id.center_devices_tv_total_money));

        RecyclerView options = device.findViewById(R.id.center_devices_rv_options);
        click(Ui.row(options, 1).findViewById(R.id.ad_devices_option_item));
        assertEquals("合计￥ 9.00", text(device, R.id.center_devices_tv_total_money));
        click(device, R.id.center_devices_tv_add);
        assertEquals("2", text(device, R.id.center_devices_tv_count));
        assertEquals("合计￥ 18.00", text(device, R.id.center_devices_tv_total_money));
        // A typed count is used for the total and by the next step.
        Ui.type(device, R.id.center_devices_tv_count, "3");
        assertEquals("合计￥ 27.00", text(device, R.id.center_devices_tv_total_money));
        click(device, R.id.center_devices_tv_remove);
        assertEquals("2", text(device, R.id.center_devices_tv_count));

        // No payment password yet: the answer leads to setting one.
        start(device, "123456");
        assertTrue(dialogShows("未设置支付密码"));
        dialogButton("去设置");
        Intent setting = TestSupport.nextStarted(device);
        assertEquals(PassWordSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("reset_pay_pwd", setting.getStringExtra("action_tag"));
        setPaymentPassword("U1002", "123456");

        start(device, "654321");
        assertTrue(dialogShows("支付密码错误"));
        dialogButton("确定");
        start(device, "123456");
        assertTrue(dialogShows("启动成功"));
        dialogButton("确定");
        assertEquals(balance.subtract(new BigDecimal("18")).setScale(2).toPlainString(), Store.str(worker, "INCOME"));
        JsonObject order = store.table("socketorders").get(store.table("socketorders").size() - 1);
        assertEquals("U1002", Store.str(order, "user_id"));
        assertEquals("72", Store.str(order, "sku_id"));

        // Switched on: the next start first shows the power time left (2 × 60 minutes).
        click(device, R.id.center_devices_tv_start);
        TestSupport.waitFor("the power-on notice", () -> dialogShows("设备已通电"));
        assertTrue(text(device, R.id.center_devices_tv_remain_time).startsWith("剩余通电时长：1小时59分")
                || text(device, R.id.center_devices_tv_remain_time).startsWith("剩余通电时长：2小时0分"));
        dialogButton("取消");
    }

    @Test
    public void notEnoughBalanceLeadsToTopUp() {
        Store store = store();
        JsonObject manager = store.find("users", "ID", "U1001");
        setPaymentPassword("U1001", "888888");
        manager.addProperty("INCOME", "3.00");
        store.find("socketdevices", "id", "7").remove("power_off_at");
        HostFragmentActivity device = scanSocket("manager01");
        click(device, R.id.center_devices_tv_remove);
        assertEquals("至少购买一次", Ui.toast());
        start(device, "888888");
        assertTrue(dialogShows("余额不足"));
        dialogButton("去充值");
        assertEquals(PayActivity.class.getName(), TestSupport.nextStarted(device).getComponent().getClassName());
        assertEquals("3.00", Store.str(manager, "INCOME"));
    }
}
