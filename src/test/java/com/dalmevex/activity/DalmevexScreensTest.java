/*
 * Opens each screen of this package, using OtherScreens.start or Robolectric when extras or a
 * controller are needed, after a shared nurse01 login in the @Before method. Each screen is
 * checked by its title, toasts, the intents it starts, or the records the test server's store
 * receives. Submit flows are checked from both sides: whether the screen finishes or stays, and
 * whether the store's informations table holds the typed content. Where the absence of a change
 * must be shown, the test first waits for the server to go quiet and idles the main looper,
 * because a polling wait cannot prove that nothing happened.
 */
package com.dalmevex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.HostFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import stubserver.Store;

/** The com.dalmevex.activity screens of another version, each started by its manifest entry. */
@RunWith(RobolectricTestRunner.class)
public class DalmevexScreensTest {

    @Before
    public void loggedIn() {
        // Runs before every test, so each screen starts with the preferences and session that a
        // nurse01 login leaves.
        TestSupport.login("nurse01", "123456");
    }

    @Test
    public void centerManagementAndCollectionRecordOpen() {
        assertTrue(OtherScreens.texts(OtherScreens.start(CenterManagementActivity.class, null)).contains("中心管理"));
        assertTrue(OtherScreens.texts(OtherScreens.start(DataCollectionRecordActivity.class, null)).contains("采集记录"));
    }

    @Test
    public void fieldWorkIsSentToTheStore() {
        DataCollectionAddActivity add = OtherScreens.start(DataCollectionAddActivity.class, null);
        OtherScreens.click(add.findViewById(R.id.data_collection_bt_commit));
        // An empty form is rejected on the screen with the work-content toast before anything is
        // sent.
        assertEquals("请输入工作内容", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.data_collection_ed_name)).setText("陈老伯");
        ((TextView) add.findViewById(R.id.data_collection_ed_content)).setText("上门走访，了解用药情况");
        OtherScreens.click(add.findViewById(R.id.data_collection_bt_commit));
        // The screen finishing is the sign that the server answered the upload; the store is
        // checked only after that.
        TestSupport.waitFor("the record in the store", add::isFinishing);
        // the upload leaves the add tile in the grid's list
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.data_collection_rv_img)).getAdapter().getItemCount());
        assertNotNull(TestSupport.server().store().find("informations", "content", "上门走访，了解用药情况"));
        // The record's uploaded field must be U1002, the id of the logged-in nurse01 account.
        assertEquals("U1002", Store.str(TestSupport.server().store().find("informations", "content", "上门走访，了解用药情况"), "uploaded"));
    }

    @Test
    public void fieldWorkIsNotSentWithoutItsPhoto() throws IOException {
        DataCollectionAddActivity add = OtherScreens.start(DataCollectionAddActivity.class, null);
        ((TextView) add.findViewById(R.id.data_collection_ed_name)).setText("陈老伯");
        ((TextView) add.findViewById(R.id.data_collection_ed_content)).setText("上门走访，了解用药情况");
        RecyclerView photos = add.findViewById(R.id.data_collection_rv_img);
        // Row 0 is the add tile; it opens a source dialog, where "手机相册" is chosen and the gallery
        // answers with visit.jpg.
        OtherScreens.click(Ui.row(photos, 0).findViewById(R.id.ad_data_collection_item_iv));
        Ui.dialogButton("手机相册");
        Ui.answerGallery(add, "visit.jpg");
        // the storage takes no compressed copy: a file stands where its folder would be
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Luban").createNewFile());
        OtherScreens.click(add.findViewById(R.id.data_collection_bt_commit));
        // The latest dialog right after the commit tap is the loading dialog, whose closing marks
        // the end of the upload attempt.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor("the upload to stop", () -> !loading.isShowing());
        // Quiet server plus an idle looper means any late answer would have landed, so the screen
        // staying open and the missing record are real outcomes.
        TestSupport.server().awaitQuiet(150);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());
        assertNull(TestSupport.server().store().find("informations", "content", "上门走访，了解用药情况"));
    }

    @Test
    public void mapLocationAsksForTheNavigator() {
        MapLocationActivity map = OtherScreens.start(MapLocationActivity.class,
                new Intent().putExtra("address", "江西省南昌市东湖路35号"));
        assertTrue(OtherScreens.texts(map).contains("位置信息"));
        OtherScreens.click(map.findViewById(R.id.open_nvi));
        // With no navigation app installed, the navigate button only shows this toast.
        assertEquals("请先安装百度导航软件", ShadowToast.getTextOfLatestToast());
        // with the map app installed no longer asked for
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Registering a package named com.baidu.BaiduMap with the shadow package manager makes the
        // app see the map app as installed.
        shadowOf(map.getPackageManager()).installPackage(baiduMap);
        int shown = ShadowToast.shownToastCount();
        OtherScreens.click(map.findViewById(R.id.open_nvi));
        // An unchanged toast count shows the second tap raised no new toast.
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void punishmentRecordShowsTheStoresRewards() {
        PunishmentRecordActivity record = OtherScreens.start(PunishmentRecordActivity.class, null);
        OtherScreens.waitText(record, "家属来信表扬服务细致");
        // Texts are joined one per line in layout order, so "奖励" and "2级" must sit in adjacent
        // text views.
        assertTrue(OtherScreens.texts(record).contains("奖励\n2级"));
    }

    @Test
    public void welcomeLogsTheSavedUserInAgain() {
        WelcomeActivity welcome = OtherScreens.start(WelcomeActivity.class, null);
        // A one-slot array lets the lambda keep the intent it polled, since getNextStartedActivity
        // hands each intent out only once.
        Intent[] home = new Intent[1];
        TestSupport.waitFor("the home", () -> (home[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(HostFragmentActivity.class.getName(), home[0].getComponent().getClassName());
    }

    @Test
    public void workSheetShowsTheOrderAndPicksAPictureFromTheAlbum() {
        // The age_id and item_id extras select elder E2001 and work order W3001; the screen is
        // built through a controller so that it can be destroyed at the end.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), WorkSheetActivity.class)
                .putExtra("age_id", "E2001").putExtra("item_id", "W3001");
        ActivityController<WorkSheetActivity> controller = Robolectric.buildActivity(WorkSheetActivity.class, order).setup();
        WorkSheetActivity sheet = controller.get();
        JsonObject w = TestSupport.server().store().find("workorders", "WORKORDER_ID", "W3001");
        OtherScreens.waitText(sheet, Store.str(w, "content"));
        // The duration line is built as "工作时长:" plus the store's DURATION plus " (分钟)".
        assertTrue(OtherScreens.texts(sheet).contains("工作时长:" + Store.str(w, "DURATION") + " (分钟)"));
        OtherScreens.tap(sheet.getWindow().getDecorView(), "相册");
        // The "相册" button must start a document picker (ACTION_OPEN_DOCUMENT) rather than a camera
        // or gallery intent.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(sheet).getNextStartedActivity().getAction());
        controller.destroy();
    }
}
