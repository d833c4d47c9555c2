package com.valritra.app.activity;

import static com.valritra.app.CareWorkTaps.click;
import static com.valritra.app.CareWorkTaps.dialogButton;
import static com.valritra.app.CareWorkTaps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.CareWorkTaps;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/** J08: clocking in and out with the location, from the care worker's home. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @Before
    public void locationGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("baidu.location", "28.701,115.812,西山大道90号");
    }

    @After
    public void noLocation() {
        System.clearProperty("baidu.location");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<JsonObject> clocks() {
        return TestSupport.server().store().where("punchclocks", "PERSON", "U1003");
    }

    private static CheckInActivity open(Activity home) {
        Intent intent = TestSupport.nextStarted(home);
        assertEquals(CheckInActivity.class.getName(), intent.getComponent().getClassName());
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        TestSupport.waitFor("the motto", () -> text(checkIn, R.id.tv_check_in_sentence).length() > 0);
        return checkIn;
    }

    @Test
    public void careWorkerClocksInAtWhereSheIs() {
        Activity home = CareWorkTaps.home("nurse02");
        click(home.findViewById(R.id.nurse_mine_check_in));
        CheckInActivity checkIn = open(home);
        assertEquals("用心照护每一位老人，新的一天加油！", text(checkIn, R.id.tv_check_in_sentence));
        assertEquals("西山大道90号(西山大道90号)", text(checkIn, R.id.tv_current_location));

        // the worker picks 上班打卡 (the screen keeps the label of the last pick in a static)
        click(checkIn.findViewById(R.id.check_in_rb_type_down));
        click(checkIn.findViewById(R.id.check_in_rb_type_up));
        click(checkIn.findViewById(R.id.rl_commit));
        TestSupport.waitFor("the check-in", () -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上班打卡记录", text(checkIn, R.id.tv_check_in_type));
        assertEquals("西山大道90号(西山大道90号)", text(checkIn, R.id.tv_check_in_location));
        JsonObject clock = clocks().get(clocks().size() - 1);
        assertEquals("up", Store.str(clock, "TYPE"));
        assertEquals("1", Store.str(clock, "shiftType"));
        assertEquals("28.701,115.812", Store.str(clock, "longitude_latitude"));
        assertEquals(Store.str(clock, "CLOCK_TIME"), text(checkIn, R.id.tv_check_in_time));
        TestSupport.waitFor("the status on duty", () -> "on".equals(Store.str(TestSupport.server().store().find("users", "ID", "U1003"), "current_status")));

        // the work diary shows the clock-in
        RecyclerView list = home.findViewById(R.id.rv_daily_work_record);
        TestSupport.waitFor("the clock-in in the diary", () -> row(list, "上班打卡记录") != null);
    }

    @Test
    public void aSecondClockInOfOneKindIsConfirmedAndNoneWithoutLocation() {
        Activity home = CareWorkTaps.home("nurse02");
        click(home.findViewById(R.id.iv_daily_work_task_scan));
        click(CareWorkTaps.popup().findViewById(R.id.pop_ll_check_in));
        CheckInActivity checkIn = open(home);
        int before = clocks().size();
        click(checkIn.findViewById(R.id.check_in_rb_type_down));
        click(checkIn.findViewById(R.id.check_in_rb_type_work_type_night));
        click(checkIn.findViewById(R.id.rl_commit));
        TestSupport.waitFor("the clock-out", () -> "下班打卡记录".equals(text(checkIn, R.id.tv_check_in_type)));
        assertEquals(before + 1, clocks().size());
        click(checkIn.findViewById(R.id.rl_commit));
        assertTrue(CareWorkTaps.dialogShows("您已经打过下班卡，是否要重新打卡？"));
        dialogButton("确定");
        TestSupport.waitFor("the second clock-out", () -> clocks().size() == before + 2);
        assertEquals("down", Store.str(clocks().get(before), "TYPE"));
        assertEquals("0", Store.str(clocks().get(before), "shiftType"));

        System.clearProperty("baidu.location");
        click(home.findViewById(R.id.nurse_mine_check_in));
        CheckInActivity noFix = open(home);
        click(noFix.findViewById(R.id.rl_commit));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("未获取到当前位置信息"));
        assertEquals(before + 2, clocks().size());
    }
}
