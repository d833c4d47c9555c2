/*
 * Checks the KPI screen, whose ViewPager pages list the reviews of the worker's work, her rewards
 * and penalties and, for rights 3, the reviews she wrote. Expected rows come from the examines and
 * awards tables of the test store. list() switches the pager and waits until that page's fragment
 * has a view. The paging tests then drive the BaseQuickAdapter load-more footer through tapFooter
 * until it reports End or Fail. tenMoreLike copies rows so that a second page exists; the refusal
 * test expects the first page to hold ten rows. One test counts Volley NetworkDispatcher threads
 * to check that every request used a single queue.
 */
package com.valritra.app.activity;

import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkDispatcher;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.Store;

/** My appraisal, the reviews of my work, my rewards and penalties, and the reviews I wrote. */
@RunWith(RobolectricTestRunner.class)
public class KPITest {

    private static KPIActivity kpi(String account) {
        // The account chosen decides the rights, and so which pages the screen offers.
        return TestSupport.next(TestSupport.mine(account), R.id.nurse_mine_my_punishment, KPIActivity.class);
    }

    /** The list of a page, once the pager shows that page's fragment. */
    private static RecyclerView list(KPIActivity kpi, int page, int listId) {
        ViewPager pager = kpi.findViewById(R.id.kpi_vp);
        // Passing false skips the scroll animation, so the page changes at once.
        pager.setCurrentItem(page, false);
        // The wait below relies on getItem returning the fragment instance that the pager actually
        // shows.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        TestSupport.waitFor("page " + page, () -> fragment.getView() != null);
        return fragment.getView().findViewById(listId);
    }

    @Test
    public void careWorkerReadsHerAppraisal() {
        KPIActivity kpi = kpi("nurse01");
        RecyclerView reviews = list(kpi, 0, R.id.work_review_list_rv);
        // The expected count comes straight from the store, using nurse01's id U1002.
        int mine = TestSupport.store().where("examines", "recordUserId", "U1002").size();
        TestSupport.waitFor("the reviews of my work", () -> rows(reviews) == mine);
        // Index mine - 2 is the second-to-last row; with three reviews it is row 1.
        View first = row(reviews, mine - 2);
        assertEquals("服务记录填写完整，照片清晰", text(first, R.id.ad_review_record_tv_content));
        assertEquals("审查人：李站长", text(first, R.id.ad_review_record_tv_reviewer));

        RecyclerView awards = list(kpi, 1, R.id.performance_record_rv);
        TestSupport.waitFor("my rewards and penalties", () -> rows(awards) == 2);
        assertEquals("奖励", Ui.rowText(awards, 0, R.id.punishment_item_tv_type));
        assertEquals("2级", Ui.rowText(awards, 0, R.id.punishment_item_tv_level));
        assertEquals("警告", Ui.rowText(awards, 1, R.id.punishment_item_tv_type));
        assertEquals("未处理", Ui.rowText(awards, 1, R.id.punishment_item_tv_status));

        // Rights 3: a third page lists the reviews she wrote herself (none).
        assertEquals(View.VISIBLE, kpi.findViewById(R.id.kpi_rb_review_record).getVisibility());
        Ui.click(kpi, R.id.kpi_rb_review_record);
        // The third radio button selects page index 2.
        assertEquals(2, ((ViewPager) kpi.findViewById(R.id.kpi_vp)).getCurrentItem());
    }

    @Test
    public void aRecordDateCutToTheMonthKeepsYearAndMonth() {
        // The "month" type turns a full date-time into year and month, so "2024-05-06 09:00:00"
        // becomes "2024-05".
        assertEquals("2024-05", DateUtil.getDateByType("2024-05-06 09:00:00", "month"));
    }

    @Test
    public void theSecondPagesOfReviewsAndAwardsFollowTheFirst() {
        // Ten copies each of EX01 and AW01 push both lists beyond one page.
        tenMoreLike("examines", "examineId", "EX01");
        tenMoreLike("awards", "AWARDMANAGEMENT_ID", "AW01");
        int reviewCount = TestSupport.store().where("examines", "recordUserId", "U1002").size();
        int awardCount = TestSupport.store().where("awards", "USER_ID", "U1002").size();
        // Counted before the screen opens, so the difference afterwards covers only the
        // dispatchers that this screen started.
        long dispatchers = networkDispatchers();
        KPIActivity kpi = kpi("nurse01");
        // Both pages are shown before any paging, so both first pages have loaded.
        RecyclerView[] lists = {list(kpi, 0, R.id.work_review_list_rv), list(kpi, 1, R.id.performance_record_rv)};
        int[] counts = {reviewCount, awardCount};
        for (int l = 0; l < 2; l++) {
            RecyclerView list = lists[l];
            int count = counts[l];
            BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
            // A tap on the "load more" footer asks for the next page.
            TestSupport.waitFor("the last page", () ->
                    tapFooter(list, more, LoadMoreStatus.Complete) == LoadMoreStatus.End || rows(list) > count);
            assertEquals(count, rows(list));
        }
        // Every request went through one queue: its four network threads, started once.
        long started = networkDispatchers() - dispatchers;
        // A Volley RequestQueue starts four NetworkDispatcher threads by default, so more than
        // four means more than one queue was started.
        assertTrue(started + " network threads started", started <= 4);
    }

    @Test
    public void aRefusedNextPageOfReviewsIsAskedForAgain() {
        tenMoreLike("examines", "examineId", "EX01");
        int count = TestSupport.store().where("examines", "recordUserId", "U1002").size();
        RecyclerView list = list(kpi("nurse01"), 0, R.id.work_review_list_rv);
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule();
        // The first page holds ten rows, with the eleven or more reviews still left to load.
        TestSupport.waitFor("the first page", () -> rows(list) == 10);
        // The session runs out: the next page is refused, and the footer says so.
        JsonObject me = TestSupport.store().find("users", "ID", "U1002");
        // The user's row is renamed so that no user U1002 exists while the next page is asked for;
        // the wait below expects that page to fail.
        me.addProperty("ID", "U1002-expired");
        TestSupport.waitFor("the refused page", () -> tapFooter(list, more, LoadMoreStatus.Complete) == LoadMoreStatus.Fail);
        // The id is restored before the retry, so the repeated request can succeed.
        me.addProperty("ID", "U1002");
        // A tap on the failed footer asks for the same page again.
        TestSupport.waitFor("the last page", () -> tapFooter(list, more, LoadMoreStatus.Fail) == LoadMoreStatus.End);
        assertEquals(count, rows(list));
    }

    /** Ten more rows like the one with the given id, under new ids (its first two letters, 9, a digit). */
    private static void tenMoreLike(String table, String idKey, String id) {
        for (int i = 0; i < 10; i++) {
            // deepCopy keeps the new id from overwriting the original row.
            JsonObject row = TestSupport.store().find(table, idKey, id).deepCopy();
            // For EX01 the copies get the ids EX90 to EX99.
            row.addProperty(idKey, id.substring(0, 2) + "9" + i);
            TestSupport.store().table(table).add(row);
        }
    }

    /** Taps the footer while it is in the given state; answers the footer's state. */
    private static LoadMoreStatus tapFooter(RecyclerView list, BaseLoadMoreModule more, LoadMoreStatus state) {
        // Lays the list out first so that the footer is present as the last child view.
        Ui.layout(list);
        // The footer is clicked only when it is in the expected state and the list has rows, so
        // each call taps it at most once.
        if (more.getLoadMoreStatus() == state && rows(list) > 0) {
            list.getChildAt(list.getChildCount() - 1).performClick();
        }
        return more.getLoadMoreStatus();
    }

    private static long networkDispatchers() {
        // Counts live NetworkDispatcher threads in the whole JVM, so callers compare two counts
        // rather than a single value.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
    }

    @Test
    public void datesNarrowTheReviewsAndRightsHideTheThirdPage() {
        KPIActivity kpi = kpi("nurse01");
        RecyclerView reviews = list(kpi, 0, R.id.work_review_list_rv);
        TestSupport.waitFor("the reviews", () -> rows(reviews) > 1);
        // The date fields and buttons sit two levels above the list in the page's layout.
        View page = (View) reviews.getParent().getParent();
        // from is three days before today in yyyy-MM-dd form. compareTo then works as a date
        // comparison as long as each upTime starts with a date in that form.
        String from = LocalDate.now().minusDays(3).toString();
        long recent = TestSupport.store().where("examines", "recordUserId", "U1002").stream()
                .filter(e -> Store.str(e, "upTime").compareTo(from) >= 0).count();
        ((android.widget.TextView) page.findViewById(R.id.work_review_tv_start_time)).setText(from);
        Ui.click(page.findViewById(R.id.work_review_tv_search));
        // The search must leave exactly the reviews dated on or after from.
        TestSupport.waitFor("the narrowed reviews", () -> rows(reviews) == recent);
        Ui.click(page.findViewById(R.id.work_review_tv_reset));
        // Reset empties the start-date field.
        assertEquals("", text(page, R.id.work_review_tv_start_time));

        // With rights 1, manager01 gets no third page, but the awards page is still reachable.
        TestSupport.store().find("users", "ACCOUNT", "manager01").addProperty("RIGHTS", "1");
        KPIActivity manager = kpi("manager01");
        assertEquals(View.GONE, manager.findViewById(R.id.kpi_rb_review_record).getVisibility());
        assertNotNull(list(manager, 1, R.id.performance_record_rv));
    }
}
