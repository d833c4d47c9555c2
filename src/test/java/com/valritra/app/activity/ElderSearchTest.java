/*
 * Tests the elder search screens opened from the daily work home. The static helpers fill a field
 * and fire the keyboard's search action, tap a row and return the intent it started, and open the
 * search from one of two home buttons; other tests reuse search(). The tests cover a name search
 * leading to an elder's file, the station list with its type tabs, twenty-row pages and name
 * search, and the project search, which requires a name.
 */
package com.valritra.app.activity;

import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.toast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.adapter.ElderSearchElderListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finding elders by station, name, type tab and page, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class ElderSearchTest {

    /** Types into a search field and presses the keyboard's search key. */
    static void search(Activity screen, int id, String name) {
        EditText field = screen.findViewById(id);
        field.setText(name);
        // Firing the search editor action runs the screen's search as the keyboard's key would,
        // with no keyboard shown.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps row i of a list and returns the intent that it started. */
    static Intent open(Activity screen, RecyclerView list, int i) {
        click(Ui.row(list, i));
        return TestSupport.nextStarted(screen);
    }

    /** The elder search of the daily work home, by its button (elders or the project's). */
    static ElderSearchActivity elderSearch(int button) {
        // The button picks the search: nurse_mine_aged for elders, nurse_mine_bot for the
        // project's elders.
        return TestSupport.next(TestSupport.home("nurse01"), button, ElderSearchActivity.class);
    }

    @Test
    public void findByNameAndOpenTheFile() {
        ElderSearchActivity screen = elderSearch(R.id.nurse_mine_aged);
        TextView stations = screen.findViewById(R.id.elder_search_tv_count);
        TestSupport.waitFor("the stations", () -> stations.getText().length() > 0);
        // This account has one station; the text is trimmed before comparing.
        assertEquals("站点数量：1", stations.getText().toString().trim());

        RecyclerView elders = screen.findViewById(R.id.elder_search_rv_elder);
        search(screen, R.id.elder_search_ed_name, "查无此人");
        // An unknown name yields a toast and no elder rows.
        TestSupport.waitFor("the answer", () -> "找不到相关用户，请检查输入是否有误".equals(toast()));

        search(screen, R.id.elder_search_ed_name, "刘奶奶");
        TestSupport.waitFor("the elders found", () -> rows(elders) == 1);
        Intent file = open(screen, elders, 0);
        assertEquals(AgedComplexFileActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("E2002", file.getStringExtra("age_id"));
        assertEquals("刘奶奶", file.getStringExtra("sp_user_name"));
    }

    @Test
    public void stationListByTypeTabAndPages() {
        ElderSearchActivity search = elderSearch(R.id.nurse_mine_aged);
        RecyclerView stations = search.findViewById(R.id.elder_search_rv_center);
        TestSupport.waitFor("the stations", () -> rows(stations) == 1);
        click(search, R.id.elder_search_ll_center);
        StationElderListActivity screen = TestSupport.next(search, Ui.row(stations, 0).findViewById(R.id.cb_center_name),
                StationElderListActivity.class);
        assertEquals("东湖居家养老服务中心", Ui.text(screen, R.id.header_tv_title));

        // residents who have not left, twenty a page
        RecyclerView elders = screen.findViewById(R.id.elder_list_rv);
        // The first page holds at least 20 rows.
        TestSupport.waitFor("the first page", () -> rows(elders) >= 20);
        Ui.row(elders, elders.getAdapter().getItemCount() - 1); // the load-more footer
        // The footer is bound to request the next page; that load ends with the no-more toast.
        TestSupport.waitFor("the second page", () -> "没有更多了".equals(toast()));
        // 25 rows: 20 on the first page plus 5 on the second.
        assertEquals(25, rows(elders));
        Intent last = open(screen, elders, 24);
        // Row 24, the last of 25, opens the file of the elder at index 24 of the adapter's data.
        assertEquals(((ElderSearchElderListAdapter) elders.getAdapter()).getData().get(24).ELDERUSER_ID, last.getStringExtra("age_id"));

        click(screen, R.id.elder_list_rb_service);
        // The service tab narrows the list to the one elder served at home.
        TestSupport.waitFor("the elders served at home", () -> rows(elders) == 1);
        Intent file = open(screen, elders, 0);
        assertEquals("E3026", file.getStringExtra("age_id"));

        search(screen, R.id.elder_list_ed_search, "老人");
        // A name search pages the same way: 20 rows, then 25 after the footer.
        TestSupport.waitFor("the name search's first page", () -> rows(elders) == 20);
        Ui.row(elders, elders.getAdapter().getItemCount() - 1); // the load-more footer
        TestSupport.waitFor("the name search's second page", () -> rows(elders) == 25);
        // A narrower name replaces the list with its single match.
        search(screen, R.id.elder_list_ed_search, "严");
        TestSupport.waitFor("the name search", () -> rows(elders) == 1 && "E3027".equals(
                ((ElderSearchElderListAdapter) elders.getAdapter()).getData().get(0).ELDERUSER_ID));
    }

    @Test
    public void projectSearchNeedsAName() {
        ElderSearchActivity screen = elderSearch(R.id.nurse_mine_bot);
        // An empty name is refused with a toast and nothing is searched.
        search(screen, R.id.elder_search_ed_name, "");
        assertEquals("请输入姓名", toast());
        search(screen, R.id.elder_search_ed_name, "陈");
        RecyclerView elders = screen.findViewById(R.id.elder_search_rv_elder);
        TestSupport.waitFor("the project's elders", () -> rows(elders) == 1);
        Intent file = open(screen, elders, 0);
        assertEquals("E2001", file.getStringExtra("age_id"));
        // The project search passes the project id along with the elder's id.
        assertEquals("ea00e9ed25de49f197cbf70e773213a6", file.getStringExtra("projectId"));
    }
}
