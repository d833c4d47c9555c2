/*
 * Checks the company-service screen station by station: open() logs in and builds the activity
 * directly, so the packages and single services it loads belong to the logged-in worker's station.
 * nurse01 sees two packages and two single services, nurse02 sees one package, and a package row
 * opens its detail with the buy and back actions.
 */
package com.valritra.app.activity;

import static com.valritra.app.Ui.row;
import static com.valritra.app.Ui.rowText;
import static com.valritra.app.Ui.rows;
import static com.valritra.app.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The company's nursing packages and single services of my station. No screen of the
 * program starts CompanyServiceActivity, so the test opens it after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyServiceTest {

    private static CompanyServiceActivity open(String account) {
        TestSupport.login(account, "123456");
        // The activity is built only after the login, so the lists it requests are for that
        // account.
        return Robolectric.buildActivity(CompanyServiceActivity.class).setup().get();
    }

    @Test
    public void careWorkerReadsHerStationsPackages() {
        CompanyServiceActivity services = open("nurse01");
        RecyclerView packages = services.findViewById(R.id.rv_check_in_package);
        TestSupport.waitFor("the packages", () -> rows(packages) == 2);
        View first = row(packages, 0);
        assertEquals("护理套餐一", text(first, R.id.company_service_package_tv_title));
        assertEquals("￥2600.0", text(first, R.id.company_service_package_tv_price));
        // The first package shows the first of its icons and hides the second.
        assertEquals(View.VISIBLE, first.findViewById(R.id.company_service_package_iv_1).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.company_service_package_iv_2).getVisibility());

        ServicePackageDetailActivity detail = TestSupport.next(services, first.findViewById(R.id.company_service_package_item),
                ServicePackageDetailActivity.class);
        assertEquals("护理套餐一", text(detail, R.id.service_package_tv_title));
        // The detail shows a nursing price of its own, apart from the package's list price of
        // 2600.0.
        assertEquals("￥900", text(detail, R.id.service_package_tv_nursing_price));
        Ui.click(detail, R.id.service_package_tv_buy);
        // Buying is not done in the app; the tap only shows a dialog.
        assertTrue(Ui.dialogShows("如需购买此套餐请先与中心客服联系"));
        // the back text, inside the back row, closes the page too
        Ui.click(detail, R.id.header_tv_back);
        assertTrue(detail.isFinishing());

        // The single-service tab swaps the two lists: the items become visible and the packages
        // gone.
        Ui.click(services, R.id.rb_service_item);
        RecyclerView items = services.findViewById(R.id.rv_single_service);
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals(View.GONE, packages.getVisibility());
        TestSupport.waitFor("the single services", () -> rows(items) == 2);
        assertEquals("上门助浴", rowText(items, 0, R.id.hp_service_item_tv_title));
    }

    @Test
    public void eachStationShowsItsOwn() {
        RecyclerView packages = open("nurse02").findViewById(R.id.rv_check_in_package);
        // The other station has one package of its own and none of the first station's two.
        TestSupport.waitFor("the packages", () -> rows(packages) == 1);
        assertEquals("西山护理套餐", rowText(packages, 0, R.id.company_service_package_tv_title));
    }
}
