/*
 * Tests clocking in and out for the care worker nurse02, whose records the store keeps in the
 * punchclocks table under person U1003. Each test grants fine location and sets the location
 * system property before opening the check-in screen; open() waits for the screen's motto text,
 * which marks it loaded. The tests then check the screen texts and the new store rows, and that
 * nothing is written once the property is cleared.
 */
package com.valritra.app.activity;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.dialogButton;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;

/** Clocking in and out with the location, from the care worker's home. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /**
     * Runs before each test: the permission lets the screen ask for a location and the property
     * supplies the fix, coordinates followed by an address.
     */
    @Before
    public void locationGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("baidu.location", "28.701,115.812,西山大道90号");
    }

    /**
     * Read again on each call, so counts taken before and after a commit compare fresh store
     * contents.
     */
    private static List<JsonObject> clocks() {
        return store().where("punchclocks", "PERSON", "U1003");
    }

    private static CheckInActivity open(Activity home) {
        CheckInActivity checkIn = TestSupport.next(home, CheckInActivity.class);
        TestSupport.waitFor("the motto", () -> text(checkIn, R.id.tv_check_in_sentence).length() > 0);
        return checkIn;
    }

    @Test
    public void careWorkerClocksInAtWhereSheIs() {
        HostFragmentActivity home = TestSupport.home("nurse02");
        click(home, R.id.nurse_mine_check_in);
        CheckInActivity checkIn = open(home);
        assertEquals("用心照护每一位老人，新的一天加油！", text(checkIn, R.id.tv_check_in_sentence));
        assertEquals("西山大道90号(西山大道90号)", text(checkIn, R.id.tv_current_location));

        // the worker picks 下班打卡, leaves, and clocks in with the screen's default 上班打卡
        click(checkIn, R.id.check_in_rb_type_down);
        click(checkIn, R.id.header_ll_back);
        click(home, R.id.nurse_mine_check_in);
        CheckInActivity again = open(home);
        click(again, R.id.rl_commit);
        TestSupport.waitFor("the check-in", () -> "打卡成功".equals(toast()));
        assertEquals("上班打卡记录", text(again, R.id.tv_check_in_type));
        assertEquals("西山大道90号(西山大道90号)", text(again, R.id.tv_check_in_location));
        // The newest record is the last of the list, at index size minus one.
        JsonObject clock = clocks().get(clocks().size() - 1);
        // Although down was picked on the first visit, the reopened screen starts at its default,
        // so the record holds TYPE "up" and shiftType "1".
        assertEquals("up", Store.str(clock, "TYPE"));
        assertEquals("1", Store.str(clock, "shiftType"));
        // Only the coordinates of the property, "28.701,115.812", go into longitude_latitude; the
        // address part feeds the location text.
        assertEquals("28.701,115.812", Store.str(clock, "longitude_latitude"));
        assertEquals(Store.str(clock, "CLOCK_TIME"), text(again, R.id.tv_check_in_time));
        // Clocking in also sets the user's current_status to "on", which is polled because it is
        // not written at once.
        TestSupport.waitFor("the status on duty", () -> "on".equals(Store.str(store().find("users", "ID", "U1003"), "current_status")));

        // the work diary shows the clock-in
        RecyclerView list = home.findViewById(R.id.rv_daily_work_record);
        TestSupport.waitFor("the clock-in in the diary", () -> row(list, "上班打卡记录") != null);
    }

    @Test
    public void aSecondClockInOfOneKindIsConfirmedAndNoneWithoutLocation() {
        HostFragmentActivity home = TestSupport.home("nurse02");
        click(TestSupport.plusMenu(home).findViewById(R.id.pop_ll_check_in));
        CheckInActivity checkIn = open(home);
        // Counted before any commit, so later counts are relative to whatever the store already
        // held.
        int before = clocks().size();
        click(checkIn, R.id.check_in_rb_type_down);
        click(checkIn, R.id.check_in_rb_type_work_type_night);
        click(checkIn, R.id.rl_commit);
        TestSupport.waitFor("the clock-out", () -> "下班打卡记录".equals(text(checkIn, R.id.tv_check_in_type)));
        assertEquals(before + 1, clocks().size());
        click(checkIn, R.id.rl_commit);
        // A second commit of the same kind asks for confirmation and writes nothing until it is
        // given.
        assertTrue(Ui.dialogShows("您已经打过下班卡，是否要重新打卡？"));
        dialogButton("确定");
        TestSupport.waitFor("the second clock-out", () -> clocks().size() == before + 2);
        assertEquals("down", Store.str(clocks().get(before), "TYPE"));
        // The record at index before is the first clock-out; with the night shift picked, its
        // shiftType is "0".
        assertEquals("0", Store.str(clocks().get(before), "shiftType"));

        // Without the property the screen has no location, so the commit is refused with a toast
        // and the count stays at before plus two.
        System.clearProperty("baidu.location");
        click(home, R.id.nurse_mine_check_in);
        CheckInActivity noFix = open(home);
        click(noFix, R.id.rl_commit);
        assertTrue(toast().startsWith("未获取到当前位置信息"));
        assertEquals(before + 2, clocks().size());
    }
}
