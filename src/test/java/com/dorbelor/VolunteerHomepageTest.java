/*
 * Logs in as nurse01, loads the service stations, and then drives the volunteer home. A search by
 * station name brings up that station's contact card, and its details button must start
 * ServiceCenterActivity. The "mine" button switches the bottom pager to its last page, which shows
 * the saved user name. The station list must be loaded into OptionsUtil before the home starts,
 * which is why the wait on getServiceCenterBean comes first.
 */
package com.dorbelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.base.activity.ServiceCenterActivity;
import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.utils.LoginUtil;
import com.valritra.app.utils.OptionsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The volunteer home: a station found on the map, and the personal tab. */
@RunWith(RobolectricTestRunner.class)
public class VolunteerHomepageTest {

    @Test
    public void findsAStationOnTheMapAndShowsTheUser() {
        TestSupport.login("nurse01", "123456");
        // The other versions' start screen loads the stations after login.
        LoginUtil.refreshServiecCenter(RuntimeEnvironment.getApplication());
        TestSupport.waitFor("the stations", () -> OptionsUtil.getServiceCenterBean() != null);
        VolunteerHomepageActivity home = OtherScreens.start(VolunteerHomepageActivity.class, null);
        ((TextView) home.findViewById(R.id.main_search)).setText("东湖社区服务站");
        // The search button runs the station lookup for the typed name, and the card's phone line
        // appears once the match is shown.
        OtherScreens.click(home.findViewById(R.id.tv_search));
        OtherScreens.waitText(home, "联系电话：0791-8800101");
        // Searching only inside service_center_layout keeps the tap on this card's "查看详情", not
        // another view with the same text.
        OtherScreens.tap(home.findViewById(R.id.service_center_layout), "查看详情");
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ServiceCenterActivity.class.getName(), detail.getComponent().getClassName());

        OtherScreens.click(home.findViewById(R.id.navigation_view_rl_mine));
        // The mine button must move the pager to index 3.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.navigation_view_vp)).getCurrentItem());
        OtherScreens.waitText(home, TestSupport.prefs().getString("sp_user_name", null));
    }
}
