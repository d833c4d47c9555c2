/*
 * Logs in through LoginActivity under Robolectric and checks where each role lands, reading the
 * intent that the screen starts and the values saved in shared preferences. TestSupport.login
 * returns the started intent. RegisterTest.loginScreen and fillLogin drive the form directly when
 * a test needs to click or read toasts. The tests also cover the privacy dialog on first start and
 * the refusals for empty fields, an unticked agreement box and a wrong password.
 */
package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in with account and password, for each role, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void careWorkerLandsOnDailyWorkHome() {
        Intent home = TestSupport.login("nurse01", "123456");
        assertEquals(HostFragmentActivity.class.getName(), home.getComponent().getClassName());
        // The care worker's home is HostFragmentActivity, and its action_tag selects the page it
        // shows.
        assertEquals("map_work", home.getStringExtra("action_tag"));
        // The role and user id are kept in preferences; U1002 is the id that the other tests query
        // the store by.
        assertEquals("user_type_nurse", TestSupport.prefs().getString("current_user_type", null));
        assertEquals("U1002", TestSupport.prefs().getString("sp_id", null));
    }

    @Test
    public void agedPersonLandsOnAgedHome() {
        Intent home = TestSupport.login("elder01", "123456");
        assertEquals(AgedHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("user_type_aged", TestSupport.prefs().getString("current_user_type", null));
        assertEquals("E2001", TestSupport.prefs().getString("age_id", null));
    }

    @Test
    public void loginGoesOnWhenTheAppOpenCheckIsUnreachable() {
        LoginActivity login = RegisterTest.loginScreen();
        // The host map sends that host's requests to port 1 on the loopback address, so the
        // app-open check fails; login must still reach the home.
        System.setProperty("okhttputils.hostMap", "https://www.carehome.example=http://127.0.0.1:1");
        TestSupport.fillLogin(login, "nurse01", "123456");
        login.findViewById(R.id.login).performClick();
        Intent home = TestSupport.waitStarted(login);
        assertEquals(HostFragmentActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("map_work", home.getStringExtra("action_tag"));
    }

    @Test
    public void privacyDialogOnFirstStart() {
        // A new activity with empty preferences must show the privacy dialog.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Ui.dialogShows("不同意并退出"));
        Ui.dialogButton("同意并继续");
        assertTrue(TestSupport.prefs().getBoolean("is_agree_service_terms", false));
        assertTrue(TestSupport.prefs().getBoolean("sp_permission_agreed", false));
        assertFalse(login.isFinishing());

        // Clearing preferences makes the dialog appear again, this time for the refusal path.
        TestSupport.prefs().edit().clear().commit();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.dialogButton("不同意并退出");
        assertTrue(login.isFinishing());
        assertFalse(TestSupport.prefs().getBoolean("is_agree_service_terms", false));
    }

    @Test
    public void refusedLoginsShowTheMessage() {
        LoginActivity login = RegisterTest.loginScreen();
        // Each case holds account, password and the expected toast; a password of a single space
        // counts as empty.
        String[][] cases = {{"", "123456", "账号不能为空"}, {"nurse01", " ", "密码不能为空"}};
        for (String[] c : cases) {
            TestSupport.fillLogin(login, c[0], c[1]);
            login.findViewById(R.id.login).performClick();
            assertEquals(c[2], Ui.toast());
        }
        TestSupport.fillLogin(login, "nurse01", "123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(false);
        login.findViewById(R.id.login).performClick();
        assertEquals("请先阅读并同意以下用户协议才可以登录", Ui.toast());

        TestSupport.fillLogin(login, "nurse01", "654321");
        login.findViewById(R.id.login).performClick();
        TestSupport.waitFor("the refusal", () -> "登录失败，账号或密码错误".equals(Ui.toast()));
        // null means the screen started nothing after the refusal.
        assertNull(TestSupport.nextStarted(login));
    }
}
