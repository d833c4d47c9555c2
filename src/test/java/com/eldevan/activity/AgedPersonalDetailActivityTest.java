/*
 * Logs in as elder02 and checks that the aged person's detail screen shows the store's elders row
 * E2002, first the identity and address, then the contact list.
 */
package com.eldevan.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The aged person's own details and contacts in another version, from the stand-in's elder file. */
@RunWith(RobolectricTestRunner.class)
public class AgedPersonalDetailActivityTest {

    @Test
    public void showsTheElderFileOfTheLoggedInElder() {
        TestSupport.login("elder02", "123456");
        AgedPersonalDetailActivity detail = OtherScreens.start(AgedPersonalDetailActivity.class, null);
        JsonObject elder = TestSupport.server().store().find("elders", "ELDERUSER_ID", "E2002");
        OtherScreens.waitText(detail, Store.str(elder, "IDENTITY"));
        OtherScreens.waitText(detail, Store.str(elder, "ADDRESS"));
        // Tapping the contact row reveals the contact list, which must then show the name of the
        // first elderContacts row whose elder_user is E2002.
        OtherScreens.click(detail.findViewById(R.id.aged_detail_rl_contact));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.aged_detail_lv_contact).getVisibility());
        OtherScreens.waitText(detail, Store.str(TestSupport.server().store().where("elderContacts", "elder_user", "E2002").get(0), "name"));
    }
}
