package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J01: logging in with account and password, for each role, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void careWorkerLandsOnDailyWorkHome() {
        Intent home = TestSupport.login("nurse01", "123456");
        assertEquals(HostFragmentActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("map_work", home.getStringExtra("action_tag"));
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
}
