/*
 * Tests the map homes, NewHomepageActivity and MapActivity, with the map home switched on before
 * each test. Markers are read from the Baidu map's private mOverlays list and split by their
 * "type" extra into workers and stations. openMarker calls the map's marker listener directly,
 * then taps the info window and returns the intent that was started. Expected counts come from the
 * test store: one worker marker per subsidyUsers row with SUBSIDY_ID 1, and one station marker per
 * station with nonzero coordinates. refreshDrawers swaps the overlay list for one that records the
 * threads adding to it, to check that the five-second refresh draws on the main thread.
 */
package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.base.ProductsListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import stubserver.Store;

/**
 * The map home (getAppOpen true): the notice, my position, the station and worker markers
 * and their profiles, the bottom sheet, and the buttons that MapAcUtil.clickEvent handles;
 * its refresh and speech, and those of MapActivity, the other map home.
 */
@RunWith(RobolectricTestRunner.class)
public class MapHomeTest {

    @Before
    public void mapHomeOn() {
        // Makes every test in this class start on the map home rather than the other home.
        TestSupport.mapHomeOn();
    }

    /** The markers on the map whose extra info has this type ("worker" or a station's TYPE). */
    private static List<Marker> markers(BaiduMap map, boolean workers) {
        List<Marker> out = new ArrayList<>();
        // mOverlays is a private field of BaiduMap read by reflection; overlays that are not
        // markers are skipped.
        for (Overlay o : ReflectionHelpers.<List<Overlay>>getField(map, "mOverlays")) {
            // With workers true this keeps markers typed "worker"; with false it keeps every other
            // marker.
            if (o instanceof Marker && workers == "worker".equals(o.getExtraInfo().getString("type"))) {
                out.add((Marker) o);
            }
        }
        return out;
    }

    /** The stations that have a place on the map. */
    private static int stations() {
        int n = 0;
        for (JsonObject s : TestSupport.store().table("stations")) {
            // A station counts only if it has a lat key and nonzero lat and lng; a station at lat
            // 0 is left out of the expected number.
            n += s.has("lat") && s.get("lat").getAsDouble() != 0 && s.get("lng").getAsDouble() != 0 ? 1 : 0;
        }
        return n;
    }

    /** Taps the marker of this id, then its info window; returns the screen that it started. */
    private static Intent openMarker(NewHomepageActivity home, List<Marker> markers, String id) {
        MapView mapView = home.findViewById(R.id.map_mv);
        // The listener comes from the map's private field, so the test can call it with the marker
        // it chooses.
        BaiduMap.OnMarkerClickListener listener = ReflectionHelpers.getField(mapView.getMap(), "mOnMarkerClickListener");
        for (Marker m : markers) {
            if (id.equals(m.getExtraInfo().getString("id"))) {
                listener.onMarkerClick(m);
                // The info window's clickable view is the parent of its name text.
                Ui.click((View) mapView.findViewById(R.id.info_tv_name).getParent());
                return TestSupport.nextStarted(home);
            }
        }
        // Fails, naming the id, when no marker has it.
        throw new AssertionError("no marker " + id);
    }

    /**
     * Waits for a map home's first worker markers, then for those that it draws again five
     * seconds after the start; returns the threads that drew them.
     */
    private static Set<Thread> refreshDrawers(Activity home) {
        BaiduMap map = ((MapView) home.findViewById(R.id.map_mv)).getMap();
        TestSupport.waitFor("the first worker markers", () -> !markers(map, true).isEmpty());
        // Copy-on-write collections let overlays be added from any thread while the wait reads
        // them.
        Set<Thread> threads = new CopyOnWriteArraySet<>();
        // The new list starts empty after the first markers are drawn. It records only the
        // redraw's additions, and the wait below passes only once a redraw has happened.
        ReflectionHelpers.setField(map, "mOverlays", new CopyOnWriteArrayList<Overlay>() {
            @Override
            public boolean add(Overlay overlay) {
                threads.add(Thread.currentThread());
                return super.add(overlay);
            }
        });
        TestSupport.waitFor("the redrawn worker markers", () -> !markers(map, true).isEmpty());
        return threads;
    }

    @Test
    public void careWorkerExploresTheMap() {
        // Sets the position that the home reads; the map centre and the uploaded position are
        // checked against it.
        System.setProperty("baidu.location", "28.6801,115.8602,东湖路21号");
        NewHomepageActivity home = TestSupport.home("nurse01");
        TestSupport.waitFor("the notice", () -> Ui.dialogShows("周五下午三点在服务站开例会。"));
        Ui.dialogButton("不再提醒");
        // The button stores the notice's id, M1, under sp_lase_notice.
        assertEquals("M1", TestSupport.prefs().getString("sp_lase_notice", null));

        BaiduMap map = ((MapView) home.findViewById(R.id.map_mv)).getMap();
        int workers = TestSupport.store().where("subsidyUsers", "SUBSIDY_ID", "1").size();
        TestSupport.waitFor("the markers", () -> markers(map, true).size() == workers && markers(map, false).size() == stations());
        // The map centres on the latitude that was set, within 1e-6.
        assertEquals(28.6801, map.getMapStatus().target.latitude, 1e-6);

        Intent worker = openMarker(home, markers(map, true), "U1002");
        assertEquals(CommunityWorkerInfoActivity.class.getName(), worker.getComponent().getClassName());
        CommunityWorkerInfoActivity profile = TestSupport.open(worker);
        RecyclerView shop = profile.findViewById(R.id.uc_rv);
        // The wait relies on getData returning the list that the adapter fills as the goods load.
        List<?> goods = ((BaseQuickAdapter<?, ?>) shop.getAdapter()).getData();
        TestSupport.waitFor("the worker's shop", () -> goods.size() == 2);
        assertEquals("助行器", ((ProductsListBean.DataBean) goods.get(1)).commodityName);
        assertEquals("王护工", Ui.text(profile, R.id.frag_uc_nickname_tv));
        View tabs = profile.findViewById(R.id.uc_tablayout);
        assertNotNull(Ui.find(tabs, "居家服务"));
        assertNotNull(Ui.find(tabs, "康复用品"));

        JsonObject picture = new JsonObject();
        picture.addProperty("PATH", "uploadFiles/station/s02.jpg");
        // A picture added to the station's fileList before the screen opens gives the banner a
        // known first image. Its URL is the server's base URL followed by PATH.
        TestSupport.store().find("stationIntros", "STATION_ID", "3db4f57f75ed4d219573f7e40a0c8270").getAsJsonArray("fileList").add(picture);
        Intent station = openMarker(home, markers(map, false), "3db4f57f75ed4d219573f7e40a0c8270");
        assertEquals("action_tag_map_center_detail", station.getStringExtra("action_tag"));
        HostFragmentActivity detail = TestSupport.open(station);
        RecyclerView functions = detail.findViewById(R.id.center_detail_rv_function);
        TextView intro = detail.findViewById(R.id.center_detail_tv_content);
        // The function list's adapter appears only after loading, so it is checked for null before
        // its three items are counted.
        TestSupport.waitFor("the station's introduction and functions", () -> functions.getAdapter() != null
                && functions.getAdapter().getItemCount() == 3 && intro.getText().length() > 0);
        assertEquals("东湖社区服务站提供助餐、日间照料和上门服务。", intro.getText().toString());
        // The introduction is read aloud in the voice of its language.
        TextToSpeech speech = ReflectionHelpers.getField(detail.getSupportFragmentManager().findFragmentById(R.id.container_for_fragment), "mSpeech");
        // onInit is called through the shadow as if the engine were ready; the fragment then sets
        // the language.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.CHINA, shadowOf(speech).getCurrentLanguage());
        assertEquals(TestSupport.server().baseUrl() + "uploadFiles/station/s02.jpg",
                ReflectionHelpers.<List<Object>>getField(detail.findViewById(R.id.center_detail_banner), "mImages").get(0));

        // Five seconds after the start a care worker reports where she is.
        TestSupport.waitFor("the position upload", () ->
                "28.6801".equals(Store.str(TestSupport.store().find("users", "ID", "U1002"), "lat")));
        assertEquals("东湖路21号", Store.str(TestSupport.store().find("users", "ID", "U1002"), "currentSeat"));
    }

    @Test
    public void buttonsReachTheirScreens() {
        NewHomepageActivity home = TestSupport.home("nurse01");
        assertEquals(View.VISIBLE, home.findViewById(R.id.map_hp_check).getVisibility());
        // Each entry holds a button id, the activity class expected to start and its action_tag,
        // or null where the intent carries none.
        Object[][] buttons = {
                {R.id.map_hp_work, HostFragmentActivity.class, "map_work"},
                {R.id.map_hp_check, CheckInActivity.class, null},
                {R.id.map_hp_iv_mine, HostFragmentActivity.class, "map_community_mine"},
                {R.id.map_hp_msg_count, UnReadMessageListActivity.class, null},
                {R.id.map_hp_iv_ai, WindowDialogActivity.class, null},
                {R.id.map_hp_cb_project, ProjectListActivity.class, null}};
        for (Object[] b : buttons) {
            Ui.click(home, (Integer) b[0]);
            Intent next = TestSupport.nextStarted(home);
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            // For entries with null, the started intent must have no action_tag extra.
            assertEquals(b[2], next.getStringExtra("action_tag"));
            if (b[1] == WindowDialogActivity.class) {
                // The AI assistant's window opens over the map.
                WindowDialogActivity ai = TestSupport.open(next);
                assertEquals(View.VISIBLE, ai.findViewById(R.id.ai_ed_question).getVisibility());
            }
        }

        // A tap on the map swaps the bottom sheet for the layer menu; a layer box hides its markers.
        BaiduMap map = ((MapView) home.findViewById(R.id.map_mv)).getMap();
        TestSupport.waitFor("the station markers", () -> markers(map, false).size() == stations());
        View mapView = home.findViewById(R.id.map_mv);
        // An ACTION_UP at (10, 10) on the map view counts as a tap on the map.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.map_hp_ll_menu).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.bottom_sheet).getVisibility());
        ((CheckBox) home.findViewById(R.id.map_hp_cb_center)).setChecked(false);
        assertEquals(0, markers(map, false).size());

        // The sheet's radio group turns the product and service pager.
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        Ui.click(home, R.id.map_hp_rb_services);
        // The services radio selects page 1 and the medical radio selects page 2.
        assertEquals(1, pager.getCurrentItem());
        Ui.click(home, R.id.map_hp_rb_medical);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void agedPersonsButtonsLeadToTheirOwnScreens() {
        NewHomepageActivity home = TestSupport.home("elder01");
        // The check-in button is hidden for an aged person, while a care worker sees it.
        assertEquals(View.GONE, home.findViewById(R.id.map_hp_check).getVisibility());
        Ui.click(home, R.id.map_hp_iv_mine);
        assertEquals("map_community_mine_elder", TestSupport.nextStarted(home).getStringExtra("action_tag"));
        Ui.click(home, R.id.map_hp_work);
        assertEquals("map_work_record", TestSupport.nextStarted(home).getStringExtra("action_tag"));
        // The notice dialog appears for the elder as well, and the wait looks for its text.
        TestSupport.waitFor("the notice", () -> Ui.dialogShows("本周例会通知"));
    }

    @Test
    public void theFiveSecondRefreshRedrawsTheMarkersOnTheMainThread() {
        // The expected set holds only the main looper's thread, so an overlay added from any other
        // thread breaks the equality.
        Set<Thread> main = Collections.singleton(Looper.getMainLooper().getThread());
        assertEquals(main, refreshDrawers(TestSupport.home("elder01")));
        // MapActivity is built directly and checked the same way.
        assertEquals(main, refreshDrawers(Robolectric.buildActivity(MapActivity.class).setup().get()));
    }

    @Test
    public void withoutTheLocationTheMapsRefreshLeavesTheMapAlone() {
        // Fine location is denied for this test only; the setup granted nothing here.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions not caught on any thread are collected instead of ending the run, so a crash
        // in the refresh shows up in the final assert.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            TestSupport.home("elder01");
            MapActivity home = Robolectric.buildActivity(MapActivity.class).setup().get();
            // mMapAcUtil is read by reflection; its mWorkerListBean field holds the last worker
            // list fetched.
            Object util = ReflectionHelpers.getField(home, "mMapAcUtil");
            TestSupport.waitFor("the worker list", () -> ReflectionHelpers.getField(util, "mWorkerListBean") != null);
            Object first = ReflectionHelpers.getField(util, "mWorkerListBean");
            // Five seconds after the start the worker list is asked for again.
            TestSupport.waitFor("the worker list again", () -> ReflectionHelpers.getField(util, "mWorkerListBean") != first);
        } finally {
            // The previous handler is restored even when a wait fails, so later tests keep the
            // usual handling.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void theMapHomesSpeakChinese() {
        // Both map homes are checked the same way; the first is opened through the elder's login.
        Activity[] homes = {TestSupport.home("elder01"), Robolectric.buildActivity(MapActivity.class).setup().get()};
        for (Activity home : homes) {
            // The speech engine reports that it is ready; the home picks the voice for its texts.
            TextToSpeech speech = ReflectionHelpers.getField(home, "mSpeech");
            shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            assertEquals(Locale.CHINA, shadowOf(speech).getCurrentLanguage());
        }
    }
}
