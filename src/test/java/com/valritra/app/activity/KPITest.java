package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J45: my appraisal, the reviews of my work, my rewards and penalties, and the reviews I wrote. */
@RunWith(RobolectricTestRunner.class)
public class KPITest {

    /** The list of a page, once the pager shows that page's fragment. */
    private static RecyclerView list(KPIActivity kpi, int page, int listId) {
        ViewPager pager = kpi.findViewById(R.id.kpi_vp);
        pager.setCurrentItem(page, false);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        TestSupport.waitFor("page " + page, () -> fragment.getView() != null);
        return fragment.getView().findViewById(listId);
    }

    @Test
    public void careWorkerReadsHerAppraisal() {
        KPIActivity kpi = MineHub.next(MineHub.open("nurse01"), R.id.nurse_mine_my_punishment, KPIActivity.class);
        RecyclerView reviews = list(kpi, 0, R.id.work_review_list_rv);
        int mine = TestSupport.server().store().where("examines", "recordUserId", "U1002").size();
        TestSupport.waitFor("the reviews of my work", () -> MineHub.rows(reviews) == mine);
        View first = reviews.getLayoutManager().findViewByPosition(mine - 2);
        assertEquals("服务记录填写完整，照片清晰", ((TextView) first.findViewById(R.id.ad_review_record_tv_content)).getText().toString());
        assertEquals("审查人：李站长", ((TextView) first.findViewById(R.id.ad_review_record_tv_reviewer)).getText().toString());

        RecyclerView awards = list(kpi, 1, R.id.performance_record_rv);
        TestSupport.waitFor("my rewards and penalties", () -> MineHub.rows(awards) == 2);
        View award = awards.getLayoutManager().findViewByPosition(0);
        assertEquals("奖励", ((TextView) award.findViewById(R.id.punishment_item_tv_type)).getText().toString());
        assertEquals("2级", ((TextView) award.findViewById(R.id.punishment_item_tv_level)).getText().toString());
        View warning = awards.getLayoutManager().findViewByPosition(1);
        assertEquals("警告", ((TextView) warning.findViewById(R.id.punishment_item_tv_type)).getText().toString());
        assertEquals("未处理", ((TextView) warning.findViewById(R.id.punishment_item_tv_status)).getText().toString());

        // Rights 3: a third page lists the reviews she wrote herself (none).
        assertEquals(View.VISIBLE, kpi.findViewById(R.id.kpi_rb_review_record).getVisibility());
        MineHub.click(kpi.findViewById(R.id.kpi_rb_review_record));
        assertEquals(2, ((ViewPager) kpi.findViewById(R.id.kpi_vp)).getCurrentItem());
    }

    @Test
    public void datesNarrowTheReviewsAndRightsHideTheThirdPage() {
        KPIActivity kpi = MineHub.next(MineHub.open("nurse01"), R.id.nurse_mine_my_punishment, KPIActivity.class);
        RecyclerView reviews = list(kpi, 0, R.id.work_review_list_rv);
        TestSupport.waitFor("the reviews", () -> MineHub.rows(reviews) > 1);
        View page = (View) reviews.getParent().getParent();
        String from = java.time.LocalDate.now().minusDays(3).toString();
        long recent = TestSupport.server().store().where("examines", "recordUserId", "U1002").stream()
                .filter(e -> stubserver.Store.str(e, "upTime").compareTo(from) >= 0).count();
        ((TextView) page.findViewById(R.id.work_review_tv_start_time)).setText(from);
        MineHub.click(page.findViewById(R.id.work_review_tv_search));
        TestSupport.waitFor("the narrowed reviews", () -> MineHub.rows(reviews) == recent);
        MineHub.click(page.findViewById(R.id.work_review_tv_reset));
        assertEquals("", ((TextView) page.findViewById(R.id.work_review_tv_start_time)).getText().toString());

        KPIActivity manager = MineHub.next(MineHub.open("manager01"), R.id.nurse_mine_my_punishment, KPIActivity.class);
        assertEquals(View.GONE, manager.findViewById(R.id.kpi_rb_review_record).getVisibility());
        assertNotNull(list(manager, 1, R.id.performance_record_rv));
    }
}
