package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.adapter.ElderSearchElderListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J17: finding elders by station, name, type tab and page, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class ElderSearchTest {

    /** Types into a search field and presses the keyboard's search key. */
    static void search(Activity screen, int id, String name) {
        EditText field = screen.findViewById(id);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The rows a list shows (a BaseQuickAdapter's data, without its footers). */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps row i of a list and returns the intent that it started. */
    static Intent open(Activity screen, RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Taps.click(list.findViewHolderForAdapterPosition(i).itemView);
        return TestSupport.nextStarted(screen);
    }

    @Test
    public void findByNameAndOpenTheFile() {
        HostFragmentActivity home = DailyWorkHome.home("nurse01");
        Taps.click(home, R.id.nurse_mine_aged);
        ElderSearchActivity screen = DailyWorkHome.open(TestSupport.nextStarted(home));
        TextView stations = screen.findViewById(R.id.elder_search_tv_count);
        TestSupport.waitFor("the stations", () -> stations.getText().length() > 0);
        assertEquals("站点数量：1", stations.getText().toString().trim());

        RecyclerView elders = screen.findViewById(R.id.elder_search_rv_elder);
        search(screen, R.id.elder_search_ed_name, "查无此人");
        TestSupport.waitFor("the answer", () -> "找不到相关用户，请检查输入是否有误".equals(Taps.toast()));

        search(screen, R.id.elder_search_ed_name, "刘奶奶");
        TestSupport.waitFor("the elders found", () -> count(elders) == 1);
        Intent file = open(screen, elders, 0);
        assertEquals(AgedComplexFileActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("E2002", file.getStringExtra("age_id"));
        assertEquals("刘奶奶", file.getStringExtra("sp_user_name"));
    }

    @Test
    public void stationListByTypeTabAndPages() {
        HostFragmentActivity home = DailyWorkHome.home("nurse01");
        Taps.click(home, R.id.nurse_mine_aged);
        ElderSearchActivity search = DailyWorkHome.open(TestSupport.nextStarted(home));
        RecyclerView stations = search.findViewById(R.id.elder_search_rv_center);
        TestSupport.waitFor("the stations", () -> count(stations) == 1);
        Taps.click(search, R.id.elder_search_ll_center);
        Taps.click(stations);
        Taps.click(stations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_center_name));
        StationElderListActivity screen = DailyWorkHome.open(TestSupport.nextStarted(search));
        assertEquals("东湖居家养老服务中心", ((TextView) screen.findViewById(R.id.header_tv_title)).getText().toString());

        // residents who have not left, twenty a page
        RecyclerView elders = screen.findViewById(R.id.elder_list_rv);
        TestSupport.waitFor("the first page", () -> count(elders) >= 20);
        elders.scrollToPosition(elders.getAdapter().getItemCount() - 1); // the load-more footer
        Taps.click(elders);
        TestSupport.waitFor("the second page", () -> "没有更多了".equals(Taps.toast()));
        assertEquals(25, count(elders));
        Intent last = open(screen, elders, 24);
        assertEquals(((ElderSearchElderListAdapter) elders.getAdapter()).getData().get(24).ELDERUSER_ID, last.getStringExtra("age_id"));

        Taps.click(screen, R.id.elder_list_rb_service);
        TestSupport.waitFor("the elders served at home", () -> count(elders) == 1);
        Intent file = open(screen, elders, 0);
        assertEquals("E3026", file.getStringExtra("age_id"));

        search(screen, R.id.elder_list_ed_search, "严");
        TestSupport.waitFor("the name search", () -> count(elders) == 1 && "E3027".equals(
                ((ElderSearchElderListAdapter) elders.getAdapter()).getData().get(0).ELDERUSER_ID));
    }

    @Test
    public void projectSearchNeedsAName() {
        HostFragmentActivity home = DailyWorkHome.home("nurse01");
        Taps.click(home, R.id.nurse_mine_bot);
        ElderSearchActivity screen = DailyWorkHome.open(TestSupport.nextStarted(home));
        search(screen, R.id.elder_search_ed_name, "");
        assertEquals("请输入姓名", Taps.toast());
        search(screen, R.id.elder_search_ed_name, "陈");
        RecyclerView elders = screen.findViewById(R.id.elder_search_rv_elder);
        TestSupport.waitFor("the project's elders", () -> count(elders) == 1);
        Intent file = open(screen, elders, 0);
        assertEquals("E2001", file.getStringExtra("age_id"));
        assertEquals("ea00e9ed25de49f197cbf70e773213a6", file.getStringExtra("projectId"));
    }
}
