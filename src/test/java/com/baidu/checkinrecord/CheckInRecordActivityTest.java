/*
 * Checks that the check-in record screen splits the saved location string into separate lines
 * under its heading.
 */
package com.baidu.checkinrecord;

import static org.junit.Assert.assertTrue;

import com.valritra.app.OtherScreens;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The check-in record of another version: the saved check-in places, one a line. */
@RunWith(RobolectricTestRunner.class)
public class CheckInRecordActivityTest {

    @Test
    public void showsTheSavedPlacesOneALine() {
        TestSupport.login("nurse01", "123456");
        // The saved value holds two places joined by '&'. The expected text shows them on two
        // lines, after the heading and a blank line.
        TestSupport.prefs().edit().putString("location", "东湖路35号2栋&东湖社区服务站302床").commit();
        CheckInRecordActivity record = OtherScreens.start(CheckInRecordActivity.class, null);
        assertTrue(OtherScreens.texts(record).contains("打卡记录\n\n东湖路35号2栋\n东湖社区服务站302床"));
    }
}
