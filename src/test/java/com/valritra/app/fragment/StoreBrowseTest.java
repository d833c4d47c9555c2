/*
 * Checks the map home's goods and services grids, a category's search screen and the standalone
 * mall under Robolectric, on a tall screen so more rows lay out at once. Before each test
 * mapHomeOn switches the home to its map layout, and grid finds the list inside whichever attached
 * fragment of a given class has a view. The paging tests add copies of seeded commodities to the
 * stub store, then keep tapping the footer or scrolling until enough rows show, and assert the
 * exact count so that a page shown twice would appear as extra rows.
 */
package com.valritra.app.fragment;

import static com.valritra.app.TestSupport.next;
import static com.valritra.app.Ui.click;
import static com.valritra.app.Ui.find;
import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.activity.ProductSearchResultActivity;
import com.valritra.app.activity.ProductsActivity;
import com.valritra.app.activity.ProductsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Browsing the goods and services of the map home, a category's tabs and a search by name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StoreBrowseTest {

    @Before
    public void mapHomeOn() {
        TestSupport.mapHomeOn();
    }

    /**
     * Returns null until a fragment of that class has its view, which the services waits rely on
     * by re-reading it on each poll.
     */
    private static RecyclerView grid(NewHomepageActivity home, Class<? extends Fragment> page) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.fg_products_rv_list);
            }
        }
        return null;
    }

    @Test
    public void elderBrowsesGoodsServicesAndACategory() {
        NewHomepageActivity home = TestSupport.home("elder01");
        RecyclerView goods = grid(home, ProductsFragment.class);
        TestSupport.waitFor("the goods", () -> row(goods, "东北大米") != null && row(goods, "花生油") != null);
        // The goods grid holds no services.
        assertNull(row(goods, "居家日常保洁"));
        click(home, R.id.map_hp_rb_services);
        TestSupport.waitFor("the services", () -> grid(home, ServicesFragment.class) != null
                && row(grid(home, ServicesFragment.class), "居家日常保洁") != null);
        // rows(list) returns the row count; the services grid has this one entry.
        assertEquals(1, rows(grid(home, ServicesFragment.class)));

        click(home, R.id.map_hp_rb_products);
        // The category box on the goods page opens the search results screen for that category.
        ProductSearchResultActivity result = next(home, home.findViewById(R.id.fg_products_ll_qixie), ProductSearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.product_recyclerView);
        TestSupport.waitFor("the category", () -> rows(found) == 2 && row(found, "电子血压计") != null);
        // Tapping a sub-category tab narrows the same result list from two rows to one.
        tapText(result.findViewById(R.id.product_tablayout), "助行器");
        TestSupport.waitFor("one sub-category", () -> rows(found) == 1 && row(found, "折叠助行器") != null);

        EditText name = result.findViewById(R.id.product_ed);
        // A name search runs through the editor's search action on the results screen.
        name.setText("血压");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("the search", () -> rows(found) == 1 && row(found, "电子血压计") != null);
        ProductsDetailActivity detail = next(result, row(found, "电子血压计"), ProductsDetailActivity.class);
        TestSupport.waitFor("the product", () -> "电子血压计".equals(Ui.text(detail, R.id.product_detail_tv_title)));
    }

    @Test
    public void theHomeGoodsShowEachPageOnce() {
        // Adds 23 copies of commodity C01 under new ids and names, so that with the seeded goods
        // the grid fills three pages and 25 rows.
        for (int i = 0; i < 23; i++) {
            JsonObject more = TestSupport.store().find("commodities", "id", "C01").deepCopy();
            more.addProperty("id", "C8" + i);
            more.addProperty("commodity_name", "新米" + i);
            TestSupport.store().table("commodities").add(more);
        }
        NewHomepageActivity home = TestSupport.home("elder01");
        RecyclerView goods = grid(home, ProductsFragment.class);
        TestSupport.waitFor("the three pages", () -> {
            // A tap on the "load more" footer asks for the next page.
            Ui.layout(goods);
            // The last child is the load-more footer; each poll lays the list out and taps it
            // until 25 rows show, and the exact assertion after it catches a page added twice.
            if (goods.getChildCount() > 0) {
                goods.getChildAt(goods.getChildCount() - 1).performClick();
            }
            return rows(goods) >= 25;
        });
        assertEquals(25, rows(goods));
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void theServicesShowEachPageOnce() {
        // Adds 24 copies of service C06; with the seeded ones the services grid reaches 25 rows
        // over three pages.
        for (int i = 0; i < 24; i++) {
            JsonObject more = TestSupport.store().find("commodities", "id", "C06").deepCopy();
            more.addProperty("id", "S9" + i);
            more.addProperty("commodity_name", "上门服务" + i);
            TestSupport.store().table("commodities").add(more);
        }
        NewHomepageActivity home = TestSupport.home("elder01");
        click(home, R.id.map_hp_rb_services);
        TestSupport.waitFor("the three pages", () -> {
            // Advances the main looper 100 ms on each poll so that posted replies and layout run
            // on the short h480dp screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView services = grid(home, ServicesFragment.class);
            if (services != null && rows(services) > 0) {
                // Scrolling to the last item asks the grid for its next page.
                services.scrollToPosition(services.getAdapter().getItemCount() - 1);
            }
            return services != null && rows(services) >= 25;
        });
        assertEquals(25, rows(grid(home, ServicesFragment.class)));
    }

    @Test
    public void aNamedSearchKeepsItsWordsWithoutCategoryTabs() {
        TestSupport.login("elder01", "123456");
        ProductsActivity mall = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        ProductSearchResultActivity result = next(mall, mall.findViewById(R.id.product_ll_type_3), ProductSearchResultActivity.class);
        // The mall's category entry opens the results with its word in the search box.
        assertEquals("护理", Ui.text(result, R.id.product_ed));
        // Nothing should appear here, so the test waits a fixed 1.5 s of wall time before checking
        // that no category tab and no results were shown.
        long settled = System.currentTimeMillis() + 1500;
        TestSupport.waitFor("the categories", () -> System.currentTimeMillis() > settled);
        assertNull(find(result.findViewById(R.id.product_tablayout), "全部"));
        assertEquals(0, rows(result.findViewById(R.id.product_recyclerView)));
    }

    @Test
    public void theMallShowsItsSecondPageOnce() {
        // Seven copies of the first commodity; the wait below ends once more than ten rows show,
        // that is, after the second page, and the assertion then expects twelve in all.
        for (int i = 0; i < 7; i++) {
            JsonObject more = TestSupport.store().table("commodities").get(0).deepCopy();
            more.addProperty("id", "C9" + i);
            more.addProperty("commodity_name", "新到商品" + i);
            TestSupport.store().table("commodities").add(more);
        }
        TestSupport.login("elder01", "123456");
        ProductsActivity mall = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        RecyclerView grid = mall.findViewById(R.id.product_rv);
        TestSupport.waitFor("both pages", () -> {
            Ui.layout(grid);
            return rows(grid) > 10;
        });
        assertEquals(12, rows(grid));
    }
}
