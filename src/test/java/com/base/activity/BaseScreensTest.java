/*
 * Robolectric tests that start com.base screens against the stub server's data and check what each
 * screen shows or starts. Most checks wait for text or rows because the screens load data
 * asynchronously. Several tests compare adapter or bean identity to tell when a reload has
 * replaced the earlier result. Some tests first add rows to the stub store, so their expectations
 * depend on that data.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.adapter.WorkRecordAdapter;
import com.base.tiktok.PlayListActivity;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;
import com.necer.calendar.BaseCalendar;
import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.utils.LoginUtil;
import com.valritra.app.utils.OptionsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Store;

/** The com.base screens of another version, each started by its manifest entry. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Before
    public void loggedIn() {
        TestSupport.login("nurse01", "123456");
        // A device's player would prepare any address; the emulated one needs to be told the length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void bedSideCardOpens() {
        // Checks only that the bedside card screen opens and shows its title text.
        assertTrue(OtherScreens.texts(OtherScreens.start(BedSideCardActivity.class, null)).contains("床头卡"));
    }

    @Test
    public void recordDetailShowsTheStoresPatrolRecord() {
        // The extras select a hospital work record by id. The test then waits for two strings
        // belonging to that record to appear.
        Intent extras = new Intent().putExtra("item_type", "hospital_work").putExtra("item_id", "P4001");
        DailyWorkRecordItemDetailActivity detail = OtherScreens.start(DailyWorkRecordItemDetailActivity.class, extras);
        OtherScreens.waitText(detail, "查房：血压130/85，精神良好");
        OtherScreens.waitText(detail, "刘奶奶");
    }

    @Test
    public void registerSwitchesFormsAndAsksForThePortrait() {
        RegisterStepActivity register = OtherScreens.start(RegisterStepActivity.class, null);
        // Tapping the service-object tab must move the pager to page 2 and show that form's tips.
        // Submitting the volunteer form without a portrait must raise a toast asking for one.
        OtherScreens.tap(register.getWindow().getDecorView(), "服务对象");
        assertEquals(2, ((ViewPager) register.findViewById(R.id.register_vp)).getCurrentItem());
        assertEquals(register.mAgedTips, ((TextView) register.findViewById(R.id.register_tv_tips)).getText().toString());
        OtherScreens.tap(register.getWindow().getDecorView(), "志愿者");
        OtherScreens.tap(register.findViewById(R.id.register_vp), "注册");
        assertEquals("请添加头像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volunteerRegisterListsEachStationOnceAfterASecondLoad() {
        TestSupport.waitFor("the login's stations", () -> OptionsUtil.getServiceCenterBean() != null);
        // The first loaded bean is kept so the wait below can tell, by reference, when the second
        // load has replaced it.
        ServiceCenterBean first = OptionsUtil.getServiceCenterBean();
        // The other versions' start screen loads the stations again.
        LoginUtil.refreshServiecCenter(RuntimeEnvironment.getApplication());
        TestSupport.waitFor("the stations again", () -> OptionsUtil.getServiceCenterBean() != first);
        RegisterStepActivity register = OtherScreens.start(RegisterStepActivity.class, null);
        OtherScreens.click(register.findViewById(R.id.volunteer_rg_tv_service_center));
        ListView options = Ui.popup().findViewById(R.id.pop_lv);
        // There must be one row per station, so a second load must not leave duplicates in the
        // picker.
        assertEquals(OptionsUtil.getServiceCenterBean().stationList.size(), options.getAdapter().getCount());
    }

    @Test
    public void serviceCenterShowsTheStationTheMapCardPasses() {
        LoginUtil.refreshServiecCenter(RuntimeEnvironment.getApplication());
        TestSupport.waitFor("the stations", () -> OptionsUtil.getServiceCenterBean() != null);
        ServiceCenterBean.StationListBean station = OptionsUtil.getServiceCenterBean().stationList.get(0);
        // The station is passed as the 'obj' extra, and both its address and its phone must appear
        // on screen.
        ServiceCenterActivity center = OtherScreens.start(ServiceCenterActivity.class, new Intent().putExtra("obj", station));
        assertTrue(OtherScreens.texts(center).contains(station.STATION_ADDRESS));
        assertTrue(OtherScreens.texts(center).contains(station.PHONE));
    }

    @Test
    public void healthFileSwitchesBetweenTheTwoRecords() {
        ServiceObjectDetailActivity file = OtherScreens.start(ServiceObjectDetailActivity.class,
                new Intent().putExtra("age_id", "E2001"));
        WebView page = file.findViewById(R.id.wb_detail);
        // The page starts on the record with TYPE=3. Tapping the health button reloads it with
        // TYPE=2 for the same ELDERUSER_ID.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("TYPE=3&ELDERUSER_ID=E2001"));
        OtherScreens.click(file.findViewById(R.id.rb_health));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("TYPE=2&ELDERUSER_ID=E2001"));
    }

    @Test
    public void videoListShowsTheStoresVideosAndOpensOne() {
        VideoListActivity videos = OtherScreens.start(VideoListActivity.class, null);
        // The default station's video comes first; that load must be in before the tap, or it may land last.
        OtherScreens.waitRow(videos.findViewById(R.id.video_list_rv), "康复训练示范");
        OtherScreens.tap(videos.findViewById(R.id.video_list_menu), "深圳");
        OtherScreens.tapRow(videos.findViewById(R.id.video_list_rv), "康复训练示范");
        // Tapping a row starts the player screen with that video's index, and the tapped video is
        // expected at index 0.
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(0, play.getIntExtra("index", -1));
    }

    /**
     * Runs in landscape. The media length is raised to 600000 ms so the video is still playing
     * when the page is scrolled.
     */
    @Test
    @Config(qualifiers = "land")
    public void videoKeepsPlayingWhenThePageMovesSlightly() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        VideoListActivity videos = OtherScreens.start(VideoListActivity.class, null);
        OtherScreens.waitRow(videos.findViewById(R.id.video_list_rv), "康复训练示范");
        VideoView player = videos.findViewById(R.id.video_list_vv);
        // isPlaying is polled because playback starts asynchronously.
        TestSupport.waitFor("the video playing", player::isPlaying);
        // the page moves a little, the video stays on screen
        videos.findViewById(R.id.video_list_nsl).scrollTo(0, 10);
        assertTrue(player.isPlaying());
    }

    @Test
    public void workRecordRowsShowTheirText() {
        // Builds the adapter on a bare RecyclerView with no screen, to check only that a row binds
        // its text.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new WorkRecordAdapter(RuntimeEnvironment.getApplication(), java.util.Arrays.asList("晨间护理")));
        assertTrue(OtherScreens.rows(list).contains("晨间护理"));
    }

    @Test
    public void workPlanShowsTodaysPlan() {
        String today = LocalDate.now().toString();
        JsonObject mine = null;
        // Finds a personal plan dated today for executor U1002 in the stub store. If several
        // match, the last one is used.
        for (JsonObject p : TestSupport.server().store().where("plans", "executor", "U1002")) {
            if ("personalPlan".equals(Store.str(p, "plan_type")) && Store.str(p, "start_time").startsWith(today)) {
                mine = p;
            }
        }
        assertNotNull("a personal plan of today in the store", mine);
        WorkPlanActivity plan = OtherScreens.start(WorkPlanActivity.class, null);
        OtherScreens.waitText(plan, Store.str(mine, "content_arrangement"));
        // The add-plan button must start EditPlanActivity.
        OtherScreens.click(plan.findViewById(R.id.wp_tv_add_plan));
        assertEquals(com.valritra.app.activity.EditPlanActivity.class.getName(),
                shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workPlanDeleteReloadsThePickedDay() {
        String yesterday = LocalDate.now().minusDays(1).toString();
        // Adds two personal plans dated yesterday for the same executor before the screen opens,
        // so they are part of its data.
        for (String content : new String[]{"回访张大爷", "核对药品清单"}) {
            JsonObject p = new JsonObject();
            p.addProperty("executor", "U1002");
            p.addProperty("plan_type", "personalPlan");
            p.addProperty("start_time", yesterday + " 10:00:00");
            p.addProperty("task_status", "0");
            p.addProperty("content_arrangement", content);
            TestSupport.store().add("plans", "task_arrangement_id", p);
        }
        WorkPlanActivity plan = OtherScreens.start(WorkPlanActivity.class, null);
        RecyclerView list = plan.findViewById(R.id.wp_rv_plan_list);
        // Waits for a row expected on today's list, so the first load has arrived before the date
        // changes.
        TestSupport.waitFor("today's plans", () -> OtherScreens.rows(list).contains("整理本月护理台账"));
        // Today's list also shows yesterday's unfinished plans; the new adapter marks yesterday's.
        RecyclerView.Adapter<?> todays = list.getAdapter();
        ((BaseCalendar) plan.findViewById(R.id.miui10Calendar)).jumpDate(yesterday);
        // jumpDate triggers a new load, and the list counts as reloaded once it holds a different
        // adapter.
        TestSupport.waitFor("yesterday's plans", () -> list.getAdapter() != todays);
        assertFalse(OtherScreens.rows(list).contains("整理本月护理台账"));
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Deletes one of yesterday's plans through its row's delete button and the confirm dialog.
        // The test then waits for a new adapter that lacks that row.
        Ui.click(Ui.row(list, "回访张大爷").findViewById(R.id.wp_item_tv_delete));
        Ui.dialogButton("确定");
        TestSupport.waitFor("the reload", () -> list.getAdapter() != before && !OtherScreens.rows(list).contains("回访张大爷"));
        // The list still shows the picked day, not the day the screen opened on.
        assertTrue(OtherScreens.rows(list).contains("核对药品清单"));
        assertFalse(OtherScreens.rows(list).contains("整理本月护理台账"));
    }
}
