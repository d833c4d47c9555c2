package com.valritra.app.fragment;

import static com.valritra.app.PartFSupport.find;
import static com.valritra.app.PartFSupport.items;
import static com.valritra.app.PartFSupport.open;
import static com.valritra.app.PartFSupport.row;
import static com.valritra.app.PartFSupport.tap;
import static com.valritra.app.PartFSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.activity.ProductSearchResultActivity;
import com.valritra.app.activity.ProductsActivity;
import com.valritra.app.activity.ProductsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J39: browsing the goods and services of the map home, a category's tabs and a search by name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StoreBrowseTest {

    @Before
    public void mapHomeOn() {
        TestSupport.server().store().settings().addProperty("appOpen", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void mapHomeOff() {
        TestSupport.server().store().settings().addProperty("appOpen", false);
    }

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
        NewHomepageActivity home = Robolectric.buildActivity(NewHomepageActivity.class,
                TestSupport.login("elder01", "123456")).setup().get();
        RecyclerView goods = grid(home, ProductsFragment.class);
        TestSupport.waitFor("the goods", () -> row(goods, "东北大米") != null && row(goods, "花生油") != null);
        assertNull(row(goods, "居家日常保洁"));
        tap(home.findViewById(R.id.map_hp_rb_services));
        TestSupport.waitFor("the services", () -> grid(home, ServicesFragment.class) != null
                && row(grid(home, ServicesFragment.class), "居家日常保洁") != null);
        assertEquals(1, items(grid(home, ServicesFragment.class)));

        tap(home.findViewById(R.id.map_hp_rb_products));
        tap(home.findViewById(R.id.fg_products_ll_qixie));
        ProductSearchResultActivity result = open(home, ProductSearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.product_recyclerView);
        TestSupport.waitFor("the category", () -> items(found) == 2 && row(found, "电子血压计") != null);
        tapText(result.findViewById(R.id.product_tablayout), "助行器");
        TestSupport.waitFor("one sub-category", () -> items(found) == 1 && row(found, "折叠助行器") != null);

        EditText name = result.findViewById(R.id.product_ed);
        name.setText("血压");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("the search", () -> items(found) == 1 && row(found, "电子血压计") != null);
        tap(row(found, "电子血压计"));
        ProductsDetailActivity detail = open(result, ProductsDetailActivity.class);
        TestSupport.waitFor("the product", () -> "电子血压计".equals(((TextView) detail.findViewById(R.id.product_detail_tv_title)).getText().toString()));
    }

    @Test
    public void aNamedSearchKeepsItsWordsWithoutCategoryTabs() {
        TestSupport.login("elder01", "123456");
        ProductsActivity mall = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        tap(mall.findViewById(R.id.product_ll_type_3));
        ProductSearchResultActivity result = open(mall, ProductSearchResultActivity.class);
        assertEquals("护理", ((EditText) result.findViewById(R.id.product_ed)).getText().toString());
        long settled = System.currentTimeMillis() + 1500;
        TestSupport.waitFor("the categories", () -> System.currentTimeMillis() > settled);
        assertNull(find(result.findViewById(R.id.product_tablayout), "全部"));
        assertEquals(0, items(result.findViewById(R.id.product_recyclerView)));
    }
}
