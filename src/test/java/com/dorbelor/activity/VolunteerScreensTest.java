/*
 * Opens the volunteer's rules page, which needs no login, and the personal page after a nurse01
 * login. The portrait on the personal page must start the image viewer.
 */
package com.dorbelor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.ShowImagesDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The volunteer's rules page and personal page of another version. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerScreensTest {

    @Test
    public void rulesPageShowsItsTitle() {
        assertTrue(OtherScreens.texts(OtherScreens.start(IntegralTipsActivity.class, null)).contains("规则说明"));
    }

    @Test
    public void personalPageShowsTheLoggedInUser() {
        TestSupport.login("nurse01", "123456");
        VolunteerPersonalCenterActivity me = OtherScreens.start(VolunteerPersonalCenterActivity.class, null);
        // The account, the "姓名：" label and the saved user name must be three consecutive shown
        // texts.
        assertTrue(OtherScreens.texts(me).contains("nurse01\n姓名：\n" + TestSupport.prefs().getString("sp_user_name", null)));
        OtherScreens.click(me.findViewById(R.id.vpc_rl_portrait));
        assertEquals(ShowImagesDetailActivity.class.getName(),
                shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }
}
