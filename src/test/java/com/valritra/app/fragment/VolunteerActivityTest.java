/*
 * Drives the volunteer-activity screens under Robolectric and checks their views, toasts and
 * dialogs against rows in the stub server's Store. Each test starts from a home screen for a named
 * account. It reaches the list through nurse_mine_activity and feeds scans to nurse_mine_scan as a
 * JSON payload with type 2 and an activity id. openDetail is the shared step that turns a started
 * intent into a loaded detail screen. The first test depends on order: the upload is refused
 * before the scan, and accepted only after the sign-in.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rowText;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.VolunteerActivityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The volunteer activities from the care worker's home (爱心活动), the joined people, the
 * sign-in by the activity's QR code, and the photos that only those who joined may upload.
 */
@RunWith(RobolectricTestRunner.class)
public class VolunteerActivityTest {

    /**
     * Scan payload naming activity A101 with type 2; the same shape is used for A102 in
     * signInRulesAndJoinedList.
     */
    private static final String A101 = "{\"type\":\"2\",\"id\":\"A101\"}";

    /**
     * Opens the detail for an intent and waits until the title is filled and the joined list has
     * an adapter, so the asserts that follow see loaded data rather than an empty layout.
     */
    static VolunteerActivityDetailActivity openDetail(Intent intent) {
        VolunteerActivityDetailActivity detail = TestSupport.open(intent);
        RecyclerView joined = detail.findViewById(R.id.ac_item_rv_joined);
        TestSupport.waitFor("the activity detail", () -> text(detail, R.id.ac_item_tv_title).length() > 0
                && joined.getAdapter() != null);
        return detail;
    }

    @Test
    public void careWorkerSignsInByQrAndUploadsPhotos() {
        Store store = store();
        HostFragmentActivity home = TestSupport.home("nurse01");
        HostFragmentActivity host = TestSupport.next(home, R.id.nurse_mine_activity, HostFragmentActivity.class);
        assertEquals("爱心活动", text(host.getWindow().getDecorView(), R.id.header_tv_title));
        RecyclerView list = host.findViewById(R.id.volunteer_activities_rv);
        // The list loads asynchronously, so reading rows before the adapter holds both activities
        // would fail.
        TestSupport.waitFor("the activity list", () -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("社区敬老义剪", text(first, R.id.ac_tv_title));
        // One person has joined, out of a limit of 20, before this worker signs in; the detail
        // below shows the same 1.
        assertEquals("人数：1/20", text(first, R.id.ac_tv_count));
        assertEquals("可参与", text(first, R.id.ac_tv_status));
        assertEquals("已结束", rowText(list, 1, R.id.ac_tv_status));

        click(first);
        VolunteerActivityDetailActivity detail = openDetail(TestSupport.nextStarted(host));
        assertEquals("立即参与", text(detail, R.id.ac_item_tv_status));
        assertEquals("当前参加活动人数：1", text(detail, R.id.ac_item_tv_participant));
        // The worker has not joined yet, so the upload button only answers with a refusal toast.
        click(detail, R.id.ac_item_tv_upload);
        assertEquals("您未参加此活动无法上传图片", toast());

        // On site the worker scans the activity's code with the home's scan button.
        TestSupport.scan(home, R.id.nurse_mine_scan, A101);
        // The sign-in starts the detail from the home screen, not from the list, so the intent is
        // taken from home and opened below, after the Store is checked.
        Intent opened = TestSupport.waitStarted(home);
        assertEquals("签到成功", toast());
        JsonObject worker = store.find("users", "ID", "U1002");
        // The sign-in must have written these reward counters into the U1002 users row.
        assertEquals(7, worker.get("EXT_HEARTS").getAsInt());
        assertEquals(130, worker.get("EXT_INTEGRAL").getAsInt());

        detail = openDetail(opened);
        assertEquals("已参加", text(detail, R.id.ac_item_tv_status));
        assertEquals("当前参加活动人数：2", text(detail, R.id.ac_item_tv_participant));
        RecyclerView photos = detail.findViewById(R.id.ac_item_rv_upload);
        Ui.pickPhoto(detail, photos, "haircut.jpg");
        // Picking one photo must bring the photo adapter to two items before upload is pressed.
        TestSupport.waitFor("the picked photo", () -> photos.getAdapter().getItemCount() == 2);
        click(detail, R.id.ac_item_tv_upload);
        TestSupport.waitFor("the upload", () -> "发布成功".equals(toast()));
        // After the upload, A101 has two picture rows, and the one at index 1 must carry jpg as
        // its TITLE.
        assertEquals(2, store.where("pictures", "MASTER_ID", "A101").size());
        assertEquals("jpg", Store.str(store.where("pictures", "MASTER_ID", "A101").get(1), "TITLE"));
    }

    @Test
    public void anActivityToApplyForOnlyAsksToApply() {
        // Setting apply_need_audit to 1 on A101 makes tapping its status ask to apply, instead of
        // pointing to the on-site scan.
        store().find("activities", "id", "A101").addProperty("apply_need_audit", "1");
        HostFragmentActivity host = TestSupport.next(TestSupport.home("nurse01"), R.id.nurse_mine_activity, HostFragmentActivity.class);
        RecyclerView list = host.findViewById(R.id.volunteer_activities_rv);
        TestSupport.waitFor("the activity list", () -> list.getAdapter().getItemCount() == 2);
        // The tap goes to the first row's status label, not the row, which in the first test opens
        // the detail.
        click(row(list, 0).findViewById(R.id.ac_tv_status));
        assertTrue(Ui.dialogShows("确定申请参加该活动？"));
        assertNotEquals("该活动不需要申请，请在活动时间在活动地扫码参加", toast());
    }

    @Test
    public void signInRulesAndJoinedList() {
        Store store = store();
        HostFragmentActivity screen = TestSupport.home("manager01");

        // Already joined: the code still opens the detail, with the server's word.
        TestSupport.scan(screen, R.id.nurse_mine_scan, A101);
        TestSupport.waitFor("the answer", () -> "已参加".equals(toast()));
        assertEquals(VolunteerActivityDetailActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
        // An ended activity refuses and opens nothing.
        TestSupport.scan(screen, R.id.nurse_mine_scan, "{\"type\":\"2\",\"id\":\"A102\"}");
        TestSupport.waitFor("the refusal", () -> "活动已结束".equals(toast()));
        assertNull(TestSupport.nextStarted(screen));
        // The refusal must leave no activityjoins row for A102.
        assertEquals(0, store.where("activityjoins", "activity_id", "A102").size());

        // 我参与的活动 (the Mine pages send only_join): just the activities the user joined.
        click(screen, R.id.nurse_mine_activity);
        // The test adds the only_join extra to the started intent itself before opening it, as the
        // Mine pages do.
        HostFragmentActivity host = TestSupport.open(TestSupport.nextStarted(screen).putExtra("only_join", "only_join"));
        RecyclerView list = host.findViewById(R.id.volunteer_activities_rv);
        TestSupport.waitFor("the joined list", () -> list.getAdapter().getItemCount() == 1);
        // Joined mode leaves one activity, whose status reads 参与中 rather than the 可参与 of the full
        // list.
        assertEquals("参与中", rowText(list, 0, R.id.ac_tv_status));
        assertTrue(host.findViewById(R.id.header_title).getVisibility() != View.VISIBLE);
    }
}
