/*
 * Walks the follow-up visit flow for elder E2001 from end to end: scan the elder's code, open the
 * visit form from the elder's card, fill in project, content, type, level and photo, then browse
 * the elder's visits and open one of them. The form's required fields are checked in turn by
 * pressing commit after each field is filled. Expected list sizes are worked out from the stub
 * store's `accessRecords` rows, so the test keeps working if the seed data grows.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.TestSupport.store;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ProjectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Recording a service follow-up visit, then browsing and opening the visits. */
@RunWith(RobolectricTestRunner.class)
public class ClientReviewTest {

    /** The visits of an elder in the store, of one satisfaction or all. */
    private static int visits(String elderId, String satisfaction) {
        // Counts the elder's visits. A null satisfaction counts every visit, while "1" or "3"
        // counts only visits with that value.
        int n = 0;
        for (JsonObject v : store().where("accessRecords", "record_user_id", elderId)) {
            n += satisfaction == null || satisfaction.equals(Store.str(v, "satisfaction")) ? 1 : 0;
        }
        return n;
    }

    /** The home's scan of an elder's code, and "服务回访" in the elder's card. */
    private static HostFragmentActivity reviewFromScan() {
        HostFragmentActivity home = TestSupport.home("nurse01");
        TestSupport.scan(home, R.id.nurse_mine_scan, "E2001");
        TestSupport.waitFor("the elder's card", () -> Ui.popupShows("陈老伯"));
        // The review button in the scanned elder's popup opens the host activity tagged
        // `client_review`.
        HostFragmentActivity review = next(home, Ui.popup().findViewById(R.id.pop_customer_tv_review), HostFragmentActivity.class);
        assertEquals("client_review", review.getIntent().getStringExtra("action_tag"));
        return review;
    }

    @Test
    public void visitIsRecordedThenListedAndOpened() {
        HostFragmentActivity screen = reviewFromScan();
        assertEquals("陈老伯", text(screen, R.id.client_review_tv_name));
        // Commit is rejected for a missing project first, then for missing content, then for a
        // missing photo.
        click(screen, R.id.client_review_tv_commit);
        assertEquals("请选择本次回访所属项目", toast());

        // the project, chosen in the project list's select mode
        ProjectListActivity projects = next(screen, R.id.client_review_tv_project, ProjectListActivity.class);
        // This boolean extra puts the project list into select mode. Tapping a project then
        // finishes the list and fills in the form's project field.
        assertTrue(projects.getIntent().getBooleanExtra("joined_project_list", false));
        RecyclerView list = projects.findViewById(R.id.project_list_rv);
        TestSupport.waitFor("the projects", () -> rows(list) > 0);
        click(row(list, "居家养老服务项目"));
        assertTrue(projects.isFinishing());
        assertEquals("居家养老服务项目", text(screen, R.id.client_review_tv_project));

        click(screen, R.id.client_review_tv_commit);
        assertEquals("请填写本次回访内容", toast());
        click(screen, R.id.client_review_cb_content);
        // Ticking the fourth word of the quick-content list (position 3) writes that word into the
        // content field.
        click(row(screen.findViewById(R.id.client_review_rv_content), 3).findViewById(R.id.cb_word_record));
        assertEquals("服务态度", text(screen, R.id.client_review_ed_content));
        // The home-visit type is stored as type_id "2" and the "bad" level as satisfaction "3".
        // The detail screen later shows these as 入户回访 and 不满意.
        click(screen, R.id.client_review_rb_type_home);
        click(screen, R.id.client_review_rb_level_bad);
        click(screen, R.id.client_review_tv_commit);
        assertEquals("请添加相关图片", toast());

        Ui.pickPhoto(screen, screen.findViewById(R.id.client_review_rv_img), "visit.jpg");
        click(screen, R.id.client_review_tv_commit);
        // The upload is only known to be done once the store holds a row with this content, so the
        // fields are read afterwards.
        TestSupport.waitFor("the upload", () -> store().find("accessRecords", "content", "服务态度") != null);
        JsonObject row = store().find("accessRecords", "content", "服务态度");
        assertEquals("ea00e9ed25de49f197cbf70e773213a6", Store.str(row, "subsidy_id"));
        assertEquals("E2001", Store.str(row, "record_user_id"));
        assertEquals("U1002", Store.str(row, "up_user_id"));
        assertEquals("2", Store.str(row, "type_id"));
        assertEquals("3", Store.str(row, "satisfaction"));

        // "查看记录": the elder's visits, newest first, then the unsatisfied ones
        TestSupport.waitFor("the result dialog", () -> Ui.dialogShows("回访记录上传成功"));
        Ui.dialogButton("查看记录");
        HostFragmentActivity visits = next(screen, HostFragmentActivity.class);
        RecyclerView visitList = visits.findViewById(R.id.client_review_list_rv);
        int all = visits("E2001", null);
        // Visits load in pages of 10. With 12 stored visits, the first page shows 10 rows and the
        // next page brings the total to 12.
        TestSupport.waitFor("the first page of visits", () -> rows(visitList) == Math.min(10, all));
        assertEquals("陈老伯回访记录", text(visits, R.id.header_tv_title));
        // Binding the last adapter position, the load-more footer, is what requests the next page.
        row(visitList, visitList.getAdapter().getItemCount() - 1); // the load-more footer
        TestSupport.waitFor("the next page", () -> rows(visitList) == all);
        // With newest first, the last row is the oldest seeded visit.
        assertEquals("例行电话回访10", Ui.rowText(visitList, all - 1, R.id.tv_review_content));
        click(visits, R.id.client_review_list_rb_good);
        TestSupport.waitFor("the satisfied visits", () -> rows(visitList) == visits("E2001", "1"));
        click(visits, R.id.client_review_list_rb_bad);
        // The bad filter includes the visit just recorded. That visit is the newest, so it is row
        // 0 and is the one opened below.
        TestSupport.waitFor("the unsatisfied visits", () -> rows(visitList) == visits("E2001", "3"));

        HostFragmentActivity detail = next(visits, row(visitList, 0), HostFragmentActivity.class);
        TextView level = detail.findViewById(R.id.client_review_detail_tv_level);
        TestSupport.waitFor("the visit", () -> level.getText().length() > 0);
        assertEquals("不满意", level.getText().toString());
        assertEquals("入户回访", text(detail, R.id.client_review_detail_tv_type));
        assertEquals("居家养老服务项目", text(detail, R.id.client_review_detail_tv_project));
        // The detail's picture list holds the single photo that was uploaded.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.client_review_detail_rv)).getAdapter().getItemCount());
    }
}
