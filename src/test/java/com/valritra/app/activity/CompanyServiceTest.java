package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J49: the company's nursing packages and single services of my station. No screen of the
 * program starts CompanyServiceActivity, so the test opens it after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyServiceTest {

    private static CompanyServiceActivity open(String account) {
        TestSupport.login(account, "123456");
        return Robolectric.buildActivity(CompanyServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyServiceActivity.class)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void careWorkerReadsHerStationsPackages() {
        CompanyServiceActivity services = open("nurse01");
        RecyclerView packages = services.findViewById(R.id.rv_check_in_package);
        TestSupport.waitFor("the packages", () -> MineHub.rows(packages) == 2);
        View first = packages.getLayoutManager().findViewByPosition(0);
        assertEquals("护理套餐一", text(first, R.id.company_service_package_tv_title));
        assertEquals("￥2600.0", text(first, R.id.company_service_package_tv_price));
        assertEquals(View.VISIBLE, first.findViewById(R.id.company_service_package_iv_1).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.company_service_package_iv_2).getVisibility());

        ServicePackageDetailActivity detail = MineHub.next(services, first.findViewById(R.id.company_service_package_item),
                ServicePackageDetailActivity.class);
        assertEquals("护理套餐一", text(detail.getWindow().getDecorView(), R.id.service_package_tv_title));
        assertEquals("￥900", text(detail.getWindow().getDecorView(), R.id.service_package_tv_nursing_price));
        MineHub.click(detail.findViewById(R.id.service_package_tv_buy));
        assertEquals(true, MineHub.dialogShows("如需购买此套餐请先与中心客服联系"));

        MineHub.click(services.findViewById(R.id.rb_service_item));
        RecyclerView items = services.findViewById(R.id.rv_single_service);
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals(View.GONE, packages.getVisibility());
        TestSupport.waitFor("the single services", () -> MineHub.rows(items) == 2);
        assertEquals("上门助浴", text(items.getLayoutManager().findViewByPosition(0), R.id.hp_service_item_tv_title));
    }

    @Test
    public void eachStationShowsItsOwn() {
        CompanyServiceActivity services = open("nurse02");
        RecyclerView packages = services.findViewById(R.id.rv_check_in_package);
        TestSupport.waitFor("the packages", () -> MineHub.rows(packages) == 1);
        assertEquals("西山护理套餐", text(packages.getLayoutManager().findViewByPosition(0), R.id.company_service_package_tv_title));
    }
}
