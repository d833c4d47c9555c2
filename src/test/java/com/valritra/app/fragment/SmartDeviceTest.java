package com.valritra.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.ScreenSupport;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.PassWordSettingActivity;
import com.valritra.app.wxapi.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

/**
 * J23: a smart socket scanned on the care worker's home: choosing the time and count, switching
 * it on paid from the balance with the payment password, and the branches for no payment
 * password, a wrong one and a balance that is not enough.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartDeviceTest {

    static final String SOCKET_CODE = "https://www.carehome.example/socketDevice?id=7";

    /** Logs in and scans the socket's code with the home's scan button. */
    static HostFragmentActivity scanSocket(String account) {
        Intent login = TestSupport.login(account, "123456");
        HostFragmentActivity home = Robolectric.buildActivity(HostFragmentActivity.class, login).setup().get();
        VolunteerActivityTest.scan(home, SOCKET_CODE);
        HostFragmentActivity device = Robolectric.buildActivity(HostFragmentActivity.class, TestSupport.nextStarted(home)).setup().get();
        TestSupport.waitFor("the socket", () -> text(device, R.id.center_devices_tv_name).equals("活动室按摩椅"));
        return device;
    }

    static String text(HostFragmentActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The payment password as 设置支付密码 (PAY_PWD_SET) keeps it. */
    static void setPaymentPassword(Store store, String userId, String password) {
        store.remove("paymentPasswords", "userId", userId);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("paymentPassword", password);
        store.table("paymentPasswords").add(row);
    }

    /** Taps 启动设备 and answers the payment dialog with the password; returns the result dialog's texts. */
    static String start(HostFragmentActivity device, String password) {
        ScreenSupport.tap(device.findViewById(R.id.center_devices_tv_start));
        TestSupport.waitFor("the payment dialog", () -> ScreenSupport.dialogTexts().contains("购买此商品"));
        ScreenSupport.answerDialog(password, "确认");
        TestSupport.waitFor("the result", () -> ScreenSupport.dialogTexts().contains("启动结果"));
        return ScreenSupport.dialogTexts();
    }

    @Test
    public void careWorkerSwitchesOnSocketPaidFromBalance() {
        Store store = TestSupport.server().store();
        JsonObject worker = store.find("users", "ID", "U1002");
        store.remove("paymentPasswords", "userId", "U1002");
        store.find("socketdevices", "id", "7").remove("power_off_at");
        BigDecimal balance = new BigDecimal(Store.str(worker, "INCOME"));
        HostFragmentActivity device = scanSocket("nurse01");
        assertEquals("已连接：活动室按摩椅", text(device, R.id.center_devices_tv_status));
        assertEquals("￥ 5.0", text(device, R.id.center_devices_tv_total_money));

        RecyclerView options = device.findViewById(R.id.center_devices_rv_options);
        ScreenSupport.tap(VolunteerActivityTest.row(options, 1).findViewById(R.id.ad_devices_option_item));
        assertEquals("合计￥ 9.00", text(device, R.id.center_devices_tv_total_money));
        ScreenSupport.tap(device.findViewById(R.id.center_devices_tv_add));
        assertEquals("2", text(device, R.id.center_devices_tv_count));
        assertEquals("合计￥ 18.00", text(device, R.id.center_devices_tv_total_money));

        // No payment password yet: the answer leads to setting one.
        assertTrue(start(device, "123456").contains("未设置支付密码"));
        ScreenSupport.answerDialog(null, "去设置");
        Intent setting = TestSupport.nextStarted(device);
        assertEquals(PassWordSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("reset_pay_pwd", setting.getStringExtra("action_tag"));
        setPaymentPassword(store, "U1002", "123456");

        assertTrue(start(device, "654321").contains("支付密码错误"));
        ScreenSupport.answerDialog(null, "确定");
        assertTrue(start(device, "123456").contains("启动成功"));
        ScreenSupport.answerDialog(null, "确定");
        assertEquals(balance.subtract(new BigDecimal("18")).setScale(2).toPlainString(), Store.str(worker, "INCOME"));
        JsonObject order = store.table("socketorders").get(store.table("socketorders").size() - 1);
        assertEquals("U1002", Store.str(order, "user_id"));
        assertEquals("72", Store.str(order, "sku_id"));

        // Switched on: the next start first shows the power time left (2 × 60 minutes).
        ScreenSupport.tap(device.findViewById(R.id.center_devices_tv_start));
        TestSupport.waitFor("the power-on notice", () -> ScreenSupport.dialogTexts().contains("设备已通电"));
        assertTrue(text(device, R.id.center_devices_tv_remain_time).startsWith("剩余通电时长：1小时59分")
                || text(device, R.id.center_devices_tv_remain_time).startsWith("剩余通电时长：2小时0分"));
        ScreenSupport.answerDialog(null, "取消");
    }

    @Test
    public void notEnoughBalanceLeadsToTopUp() {
        Store store = TestSupport.server().store();
        JsonObject manager = store.find("users", "ID", "U1001");
        setPaymentPassword(store, "U1001", "888888");
        manager.addProperty("INCOME", "3.00");
        store.find("socketdevices", "id", "7").remove("power_off_at");
        HostFragmentActivity device = scanSocket("manager01");
        ScreenSupport.tap(device.findViewById(R.id.center_devices_tv_remove));
        assertEquals("至少购买一次", ShadowToast.getTextOfLatestToast().trim());
        assertTrue(start(device, "888888").contains("余额不足"));
        ScreenSupport.answerDialog(null, "去充值");
        assertEquals(PayActivity.class.getName(), TestSupport.nextStarted(device).getComponent().getClassName());
        assertEquals("3.00", Store.str(manager, "INCOME"));
    }
}
