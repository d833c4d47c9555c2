package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** J02: registering a customer or a care worker from the login screen, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** The accounts registered here leave the shared store again (the map home lists new workers). */
    @After
    public void removeAccounts() {
        for (String phone : new String[]{"13911110001", "13911110002", "13911110003"}) {
            TestSupport.server().store().remove("users", "ACCOUNT", phone);
        }
    }

    /** The login screen's "register", then the choice of the kind of account. */
    private static EasyRegisterActivity open(int choice) {
        TestSupport.server();
        TestSupport.prefs().edit().putBoolean("is_agree_service_terms", true).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Taps.click(login, R.id.tv_register);
        Intent host = TestSupport.nextStarted(login);
        assertEquals("register", host.getStringExtra("action_tag"));
        HostFragmentActivity hfa = Robolectric.buildActivity(HostFragmentActivity.class, host).setup().get();
        Taps.click(hfa, choice);
        return Robolectric.buildActivity(EasyRegisterActivity.class, TestSupport.nextStarted(hfa)).setup().get();
    }

    private static void type(EasyRegisterActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Asks for the SMS code and reads the one the server sent. */
    private static String smsCode(EasyRegisterActivity screen, String phone) {
        type(screen, R.id.easy_rg_ed_tel, phone);
        Taps.click(screen, R.id.easy_rg_tv_get_tel);
        TestSupport.waitFor("the SMS code", () -> "验证码已发送".equals(Taps.toast()));
        return Store.str(TestSupport.server().store().find("smsCodes", "mobileNumber", phone), "code");
    }

    private static void fill(EasyRegisterActivity screen, String code, String pwd, String name) {
        type(screen, R.id.easy_rg_ed_code, code);
        type(screen, R.id.easy_rg_ed_pwd, pwd);
        type(screen, R.id.easy_rg_ed_name, name);
        ((CheckBox) screen.findViewById(R.id.cb_law)).setChecked(true);
    }

    @Test
    public void customerRegistersAndLandsOnAgedHome() {
        EasyRegisterActivity screen = open(R.id.info_complete_rv_user);
        assertEquals("user_type_aged", screen.getIntent().getStringExtra("action_tag"));
        fill(screen, smsCode(screen, "13911110001"), "abc123", "张阿姨");
        Taps.click(screen, R.id.easy_rg_bt_login);
        Intent[] home = new Intent[1];
        TestSupport.waitFor("the home after login", () -> (home[0] = TestSupport.nextStarted(screen)) != null);
        assertEquals(AgedHomePageActivity.class.getName(), home[0].getComponent().getClassName());
        JsonObject user = TestSupport.server().store().find("users", "ACCOUNT", "13911110001");
        assertEquals("张阿姨", Store.str(user, "NAME"));
        assertEquals("elder", Store.str(user, "USERTYPE"));
        assertEquals(Store.str(user, "ID"), TestSupport.prefs().getString("age_id", null));
    }

    @Test
    public void careWorkerRegistersThenLogsIn() {
        EasyRegisterActivity screen = open(R.id.info_complete_rv_worker);
        fill(screen, smsCode(screen, "13911110002"), "abc123", "");
        Taps.click(screen, R.id.easy_rg_bt_login);
        TestSupport.waitFor("the registered dialog", () -> Taps.dialogShows("立即登录"));
        JsonObject user = TestSupport.server().store().find("users", "ACCOUNT", "13911110002");
        assertEquals("13911110002", Store.str(user, "NAME"));
        assertEquals("护工", Store.str(user, "ROLE_NAME"));
        Taps.dialogButton("立即登录");
        Intent[] home = new Intent[1];
        TestSupport.waitFor("the home after login", () -> (home[0] = TestSupport.nextStarted(screen)) != null);
        assertEquals("map_work", home[0].getStringExtra("action_tag"));
        assertEquals("user_type_nurse", TestSupport.prefs().getString("current_user_type", null));
    }

    @Test
    public void refusals() {
        EasyRegisterActivity screen = open(R.id.info_complete_rv_user);
        type(screen, R.id.easy_rg_ed_tel, "1391111");
        Taps.click(screen, R.id.easy_rg_tv_get_tel);
        assertEquals("手机号不合法", Taps.toast());
        type(screen, R.id.easy_rg_ed_tel, "13800000002");
        Taps.click(screen, R.id.easy_rg_tv_get_tel);
        TestSupport.waitFor("the refusal", () -> "该手机号已注册".equals(Taps.toast()));

        String code = smsCode(screen, "13911110003");
        fill(screen, code, "abc12", "");
        ((CheckBox) screen.findViewById(R.id.cb_law)).setChecked(false);
        Taps.click(screen, R.id.easy_rg_bt_login);
        assertEquals("请阅读并勾选下方的协议", Taps.toast());
        fill(screen, code, "abc12", "");
        Taps.click(screen, R.id.easy_rg_bt_login);
        assertEquals("请输六位以上的登录密码", Taps.toast());
        fill(screen, "0000", "abc123", "");
        Taps.click(screen, R.id.easy_rg_bt_login);
        TestSupport.waitFor("the refusal", () -> "验证码错误".equals(Taps.toast()));
        assertNull(TestSupport.server().store().find("users", "ACCOUNT", "13911110003"));
    }
}
