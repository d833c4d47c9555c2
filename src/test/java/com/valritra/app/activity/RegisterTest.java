/*
 * Robolectric tests for registering from the login screen against the stub server. open builds the
 * login screen with the privacy terms already agreed, taps register, and then picks the kind of
 * account. smsCode asks for a code and reads the code the server stored for that phone, so it must
 * run before fill, which types the code and the other fields and ticks the agreement box. The
 * tests check where each kind of account lands, the user row stored, the saved preferences, and
 * the order in which the form's refusals come.
 */
package com.valritra.app.activity;

import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.toast;
import static com.valritra.app.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Registering a customer or a care worker from the login screen, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** The login screen, the privacy terms agreed. */
    static LoginActivity loginScreen() {
        // The server is started before the screen is built, so the screen's requests can reach it.
        TestSupport.server();
        // commit writes synchronously, so the agreed flag is stored before the login screen reads
        // it.
        TestSupport.prefs().edit().putBoolean("is_agree_service_terms", true).commit();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The login screen's "register", then the choice of the kind of account. */
    private static EasyRegisterActivity open(int choice) {
        HostFragmentActivity host = TestSupport.next(loginScreen(), R.id.tv_register, HostFragmentActivity.class);
        // The login screen opens the host screen with the register action.
        assertEquals("register", host.getIntent().getStringExtra("action_tag"));
        return TestSupport.next(host, choice, EasyRegisterActivity.class);
    }

    /** Asks for the SMS code and reads the one the server sent. */
    private static String smsCode(EasyRegisterActivity screen, String phone) {
        type(screen, R.id.easy_rg_ed_tel, phone);
        click(screen, R.id.easy_rg_tv_get_tel);
        TestSupport.waitFor("the SMS code", () -> "验证码已发送".equals(toast()));
        // The code is taken from the smsCodes row that the server keeps for this phone.
        return Store.str(TestSupport.store().find("smsCodes", "mobileNumber", phone), "code");
    }

    private static void fill(EasyRegisterActivity screen, String code, String pwd, String name) {
        type(screen, R.id.easy_rg_ed_code, code);
        type(screen, R.id.easy_rg_ed_pwd, pwd);
        // fill always ticks the agreement box, so a test that checks that refusal has to untick it
        // afterwards.
        type(screen, R.id.easy_rg_ed_name, name);
        ((CheckBox) screen.findViewById(R.id.cb_law)).setChecked(true);
    }

    @Test
    public void customerRegistersAndLandsOnAgedHome() {
        EasyRegisterActivity screen = open(R.id.info_complete_rv_user);
        assertEquals("user_type_aged", screen.getIntent().getStringExtra("action_tag"));
        fill(screen, smsCode(screen, "13911110001"), "abc123", "张阿姨");
        click(screen, R.id.easy_rg_bt_login);
        // A customer goes straight to the aged home page, and the new user's ID is saved as
        // age_id.
        assertEquals(AgedHomePageActivity.class.getName(), TestSupport.waitStarted(screen).getComponent().getClassName());
        JsonObject user = TestSupport.store().find("users", "ACCOUNT", "13911110001");
        assertEquals("张阿姨", Store.str(user, "NAME"));
        assertEquals("elder", Store.str(user, "USERTYPE"));
        assertEquals(Store.str(user, "ID"), TestSupport.prefs().getString("age_id", null));
    }

    @Test
    public void careWorkerRegistersThenLogsIn() {
        EasyRegisterActivity screen = open(R.id.info_complete_rv_worker);
        // The name is left empty, so the stored NAME falls back to the phone number.
        fill(screen, smsCode(screen, "13911110002"), "abc123", "");
        click(screen, R.id.easy_rg_bt_login);
        TestSupport.waitFor("the registered dialog", () -> Ui.dialogShows("立即登录"));
        JsonObject user = TestSupport.store().find("users", "ACCOUNT", "13911110002");
        assertEquals("13911110002", Store.str(user, "NAME"));
        assertEquals("护工", Store.str(user, "ROLE_NAME"));
        Ui.dialogButton("立即登录");
        // The dialog's login button starts the work map and saves the care worker type.
        assertEquals("map_work", TestSupport.waitStarted(screen).getStringExtra("action_tag"));
        assertEquals("user_type_nurse", TestSupport.prefs().getString("current_user_type", null));
    }

    @Test
    public void refusals() {
        EasyRegisterActivity screen = open(R.id.info_complete_rv_user);
        type(screen, R.id.easy_rg_ed_tel, "1391111");
        click(screen, R.id.easy_rg_tv_get_tel);
        // A seven-digit number is refused at once, with no request sent.
        assertEquals("手机号不合法", toast());
        type(screen, R.id.easy_rg_ed_tel, "13800000002");
        click(screen, R.id.easy_rg_tv_get_tel);
        // This number already belongs to a user in the store, so the server refuses to send a
        // code.
        TestSupport.waitFor("the refusal", () -> "该手机号已注册".equals(toast()));

        String code = smsCode(screen, "13911110003");
        fill(screen, code, "abc12", "");
        ((CheckBox) screen.findViewById(R.id.cb_law)).setChecked(false);
        click(screen, R.id.easy_rg_bt_login);
        assertEquals("请阅读并勾选下方的协议", toast());
        fill(screen, code, "abc12", "");
        click(screen, R.id.easy_rg_bt_login);
        assertEquals("请输六位以上的登录密码", toast());
        // The five-character password is refused with no upload dialog shown, so the length check
        // runs before any request.
        assertFalse(Ui.dialogShows("上传中"));
        fill(screen, "0000", "abc123", "");
        click(screen, R.id.easy_rg_bt_login);
        TestSupport.waitFor("the refusal", () -> "验证码错误".equals(toast()));
        // After the wrong code, no user row exists for the phone.
        assertNull(TestSupport.store().find("users", "ACCOUNT", "13911110003"));
    }
}
