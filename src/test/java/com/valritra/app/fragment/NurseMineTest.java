package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.IntegralActivity;
import com.valritra.app.activity.ScheduleActivity;
import com.valritra.app.activity.SettingActivity;
import com.valritra.app.wxapi.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The care worker's "Mine" hub: who she is, and its rows to the settings (J03, J04), points (J37),
 * top-up (J38) and her own schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class NurseMineTest {

    @Test
    public void hubShowsTheWorkerAndOpensHerScreens() {
        HostFragmentActivity hub = TestSupport.mine("nurse01");
        assertEquals("王护工", text(hub, R.id.nurse_mine_tv_name));
        assertEquals("nurse01", text(hub, R.id.nurse_mine_tv_account));
        assertEquals("护工", text(hub, R.id.nurse_mine_tv_duty_hint));

        next(hub, R.id.nurse_mine_setting, SettingActivity.class);
        next(hub, R.id.nurse_mine_my_point, IntegralActivity.class);
        next(hub, R.id.nurse_mine_recharge, PayActivity.class);
        ScheduleActivity schedule = next(hub, R.id.nurse_mine_my_schedule, ScheduleActivity.class);
        assertEquals("我的排班表", text(schedule, R.id.header_tv_title));
        assertEquals(View.GONE, schedule.findViewById(R.id.schedule_tv_work_record).getVisibility());
        assertEquals(View.GONE, schedule.findViewById(R.id.schedule_ll_operate_duty).getVisibility());
    }
}
