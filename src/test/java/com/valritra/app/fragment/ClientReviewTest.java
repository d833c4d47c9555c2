package com.valritra.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.DailyWorkHome;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ProjectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

/** J18: recording a service follow-up visit, then browsing and opening the visits. */
@RunWith(RobolectricTestRunner.class)
public class ClientReviewTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The latest toast (the fragment's messages end with a space). */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast().trim();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Row i of a list, scrolled into view and laid out. */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The visits of an elder in the store, of one satisfaction or all. */
    private static int visits(String elderId, String satisfaction) {
        int n = 0;
        for (JsonObject v : TestSupport.server().store().where("accessRecords", "record_user_id", elderId)) {
            n += satisfaction == null || satisfaction.equals(Store.str(v, "satisfaction")) ? 1 : 0;
        }
        return n;
    }

    private static Intent tapRow(Activity screen, RecyclerView list, int i) {
        DailyWorkHome.click(row(list, i));
        return TestSupport.nextStarted(screen);
    }

    /** The home's scan of an elder's code, and "服务回访" in the elder's card. */
    private static HostFragmentActivity reviewFromScan(String elderId) {
        HostFragmentActivity home = DailyWorkHome.home("nurse01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DailyWorkHome.click(home.findViewById(R.id.nurse_mine_scan));
        shadowOf(home).receiveResult(TestSupport.nextStarted(home), Activity.RESULT_OK,
                new Intent().putExtra("codedContent", elderId));
        final TextView[] review = new TextView[1];
        TestSupport.waitFor("the elder's card", () -> {
            PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return card != null && (review[0] = card.getContentView().findViewById(R.id.pop_customer_tv_review)) != null;
        });
        DailyWorkHome.click(review[0]);
        Intent intent = TestSupport.nextStarted(home);
        assertEquals("client_review", intent.getStringExtra("action_tag"));
        return DailyWorkHome.open(intent);
    }

    @Test
    public void visitIsRecordedThenListedAndOpened() {
        HostFragmentActivity screen = reviewFromScan("E2001");
        assertEquals("陈老伯", text(screen, R.id.client_review_tv_name));
        DailyWorkHome.click(screen.findViewById(R.id.client_review_tv_commit));
        assertEquals("请选择本次回访所属项目", toast());

        // the project, chosen in the project list's select mode
        DailyWorkHome.click(screen.findViewById(R.id.client_review_tv_project));
        Intent select = TestSupport.nextStarted(screen);
        assertTrue(select.getBooleanExtra("joined_project_list", false));
        ProjectListActivity projects = DailyWorkHome.open(select);
        RecyclerView list = projects.findViewById(R.id.project_list_rv);
        TestSupport.waitFor("the projects", () -> rows(list) > 0);
        for (int i = 0; i < rows(list); i++) {
            TextView name = row(list, i).findViewById(R.id.ad_project_tv_title);
            if ("居家养老服务项目".equals(name.getText().toString())) {
                DailyWorkHome.click(row(list, i));
                break;
            }
        }
        assertTrue(projects.isFinishing());
        assertEquals("居家养老服务项目", text(screen, R.id.client_review_tv_project));

        DailyWorkHome.click(screen.findViewById(R.id.client_review_tv_commit));
        assertEquals("请填写本次回访内容", toast());
        DailyWorkHome.click(screen.findViewById(R.id.client_review_cb_content));
        RecyclerView contents = screen.findViewById(R.id.client_review_rv_content);
        DailyWorkHome.click(row(contents, 3).findViewById(R.id.cb_word_record));
        assertEquals("服务态度", text(screen, R.id.client_review_ed_content));
        DailyWorkHome.click(screen.findViewById(R.id.client_review_rb_type_home));
        DailyWorkHome.click(screen.findViewById(R.id.client_review_rb_level_bad));
        DailyWorkHome.click(screen.findViewById(R.id.client_review_tv_commit));
        assertEquals("请添加相关图片", toast());

        DailyWorkHome.pickWithSelector(screen, screen.findViewById(R.id.client_review_rv_img), "visit.jpg");
        DailyWorkHome.click(screen.findViewById(R.id.client_review_tv_commit));
        TestSupport.waitFor("the upload", () -> TestSupport.server().store().find("accessRecords", "content", "服务态度") != null);
        JsonObject row = TestSupport.server().store().find("accessRecords", "content", "服务态度");
        assertEquals("ea00e9ed25de49f197cbf70e773213a6", Store.str(row, "subsidy_id"));
        assertEquals("E2001", Store.str(row, "record_user_id"));
        assertEquals("U1002", Store.str(row, "up_user_id"));
        assertEquals("2", Store.str(row, "type_id"));
        assertEquals("3", Store.str(row, "satisfaction"));

        // "查看记录": the elder's visits, newest first, then the unsatisfied ones
        TestSupport.waitFor("the result dialog", () -> DailyWorkHome.dialogShows("回访记录上传成功"));
        DailyWorkHome.dialogButton("查看记录");
        HostFragmentActivity visits = DailyWorkHome.open(TestSupport.nextStarted(screen));
        RecyclerView visitList = visits.findViewById(R.id.client_review_list_rv);
        int all = visits("E2001", null);
        TestSupport.waitFor("the first page of visits", () -> rows(visitList) == Math.min(10, all));
        TextView title = visits.findViewById(R.id.container_for_fragment).findViewById(R.id.header_tv_title);
        assertEquals("陈老伯回访记录", title.getText().toString());
        row(visitList, visitList.getAdapter().getItemCount() - 1); // the load-more footer
        TestSupport.waitFor("the next page", () -> rows(visitList) == all);
        TextView oldest = row(visitList, all - 1).findViewById(R.id.tv_review_content);
        assertEquals("例行电话回访10", oldest.getText().toString());
        DailyWorkHome.click(visits.findViewById(R.id.client_review_list_rb_good));
        TestSupport.waitFor("the satisfied visits", () -> rows(visitList) == visits("E2001", "1"));
        DailyWorkHome.click(visits.findViewById(R.id.client_review_list_rb_bad));
        TestSupport.waitFor("the unsatisfied visits", () -> rows(visitList) == visits("E2001", "3"));

        HostFragmentActivity detail = DailyWorkHome.open(tapRow(visits, visitList, 0));
        TextView level = detail.findViewById(R.id.client_review_detail_tv_level);
        TestSupport.waitFor("the visit", () -> level.getText().length() > 0);
        assertEquals("不满意", level.getText().toString());
        assertEquals("入户回访", text(detail, R.id.client_review_detail_tv_type));
        assertEquals("居家养老服务项目", text(detail, R.id.client_review_detail_tv_project));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.client_review_detail_rv)).getAdapter().getItemCount());
    }
}
