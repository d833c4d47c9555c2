package com.valritra.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.ScreenSupport;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.VolunteerActivityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * J21: the volunteer activities from the care worker's home (爱心活动), the joined people, the
 * sign-in by the activity's QR code, and the photos that only those who joined may upload.
 */
@RunWith(RobolectricTestRunner.class)
public class VolunteerActivityTest {

    /** The care worker's home (工作笔记) that the login opened. */
    static HostFragmentActivity home(String account) {
        Intent home = TestSupport.login(account, "123456");
        return Robolectric.buildActivity(HostFragmentActivity.class, home).setup().get();
    }

    /** Scans a code with the home's scan button (the camera app answers with the code's text). */
    static void scan(HostFragmentActivity home, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScreenSupport.tap(home.findViewById(R.id.nurse_mine_scan));
        Intent camera = ScreenSupport.startedForResult(home);
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static VolunteerActivityDetailActivity openDetail(Intent intent) {
        VolunteerActivityDetailActivity detail = Robolectric.buildActivity(VolunteerActivityDetailActivity.class, intent).setup().get();
        RecyclerView joined = detail.findViewById(R.id.ac_item_rv_joined);
        TestSupport.waitFor("the activity detail", () -> text(detail, R.id.ac_item_tv_title).length() > 0
                && joined.getAdapter() != null);
        return detail;
    }

    @Test
    public void careWorkerSignsInByQrAndUploadsPhotos() throws Exception {
        Store store = TestSupport.server().store();
        HostFragmentActivity home = home("nurse01");
        ScreenSupport.tap(home.findViewById(R.id.nurse_mine_activity));
        HostFragmentActivity host = Robolectric.buildActivity(HostFragmentActivity.class, TestSupport.nextStarted(home)).setup().get();
        assertEquals("爱心活动", text(host, R.id.header_tv_title));
        RecyclerView list = host.findViewById(R.id.volunteer_activities_rv);
        TestSupport.waitFor("the activity list", () -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("社区敬老义剪", ((TextView) first.findViewById(R.id.ac_tv_title)).getText().toString());
        assertEquals("人数：1/20", ((TextView) first.findViewById(R.id.ac_tv_count)).getText().toString());
        assertEquals("可参与", ((TextView) first.findViewById(R.id.ac_tv_status)).getText().toString());
        assertEquals("已结束", ((TextView) row(list, 1).findViewById(R.id.ac_tv_status)).getText().toString());

        ScreenSupport.tap(first);
        VolunteerActivityDetailActivity detail = openDetail(TestSupport.nextStarted(host));
        assertEquals("立即参与", text(detail, R.id.ac_item_tv_status));
        assertEquals("当前参加活动人数：1", text(detail, R.id.ac_item_tv_participant));
        ScreenSupport.tap(detail.findViewById(R.id.ac_item_tv_upload));
        assertEquals("您未参加此活动无法上传图片", ShadowToast.getTextOfLatestToast());

        // On site the worker scans the activity's code with the home's scan button.
        scan(home, "{\"type\":\"2\",\"id\":\"A101\"}");
        Intent[] opened = new Intent[1];
        TestSupport.waitFor("the sign-in", () -> (opened[0] = TestSupport.nextStarted(home)) != null);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        JsonObject worker = store.find("users", "ID", "U1002");
        assertEquals(7, worker.get("EXT_HEARTS").getAsInt());
        assertEquals(130, worker.get("EXT_INTEGRAL").getAsInt());

        detail = openDetail(opened[0]);
        assertEquals("已参加", text(detail, R.id.ac_item_tv_status));
        assertEquals("当前参加活动人数：2", text(detail, R.id.ac_item_tv_participant));
        RecyclerView photos = detail.findViewById(R.id.ac_item_rv_upload);
        ScreenSupport.pickPhoto(detail, row(photos, 0), "haircut.jpg");
        TestSupport.waitFor("the picked photo", () -> photos.getAdapter().getItemCount() == 2);
        ScreenSupport.tap(detail.findViewById(R.id.ac_item_tv_upload));
        TestSupport.waitFor("the upload", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, store.where("pictures", "MASTER_ID", "A101").size());
        assertEquals("jpg", Store.str(store.where("pictures", "MASTER_ID", "A101").get(1), "TITLE"));
    }

    @Test
    public void signInRulesAndJoinedList() {
        Store store = TestSupport.server().store();
        HostFragmentActivity screen = home("manager01");

        // Already joined: the code still opens the detail, with the server's word.
        scan(screen, "{\"type\":\"2\",\"id\":\"A101\"}");
        TestSupport.waitFor("the answer", () -> "已参加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(VolunteerActivityDetailActivity.class.getName(), TestSupport.nextStarted(screen).getComponent().getClassName());
        // An ended activity refuses and opens nothing.
        scan(screen, "{\"type\":\"2\",\"id\":\"A102\"}");
        TestSupport.waitFor("the refusal", () -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestSupport.nextStarted(screen));
        assertEquals(0, store.where("activityjoins", "activity_id", "A102").size());

        // 我参与的活动 (the Mine pages send only_join): just the activities the user joined.
        ScreenSupport.tap(screen.findViewById(R.id.nurse_mine_activity));
        Intent joined = TestSupport.nextStarted(screen).putExtra("only_join", "only_join");
        HostFragmentActivity host = Robolectric.buildActivity(HostFragmentActivity.class, joined).setup().get();
        RecyclerView list = host.findViewById(R.id.volunteer_activities_rv);
        TestSupport.waitFor("the joined list", () -> list.getAdapter().getItemCount() == 1);
        TextView status = row(list, 0).findViewById(R.id.ac_tv_status);
        assertEquals("参与中", status.getText().toString());
        assertTrue(host.findViewById(R.id.header_title).getVisibility() != View.VISIBLE);
    }
}
