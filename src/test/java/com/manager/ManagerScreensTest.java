/*
 * Logs in as manager01 before each test and drives two manager screens against the test server's
 * store. On the staff screen, picking a role from the drop-down list fills the staff list, and a
 * name search with no match must clear it. On the station search screen, the station count appears
 * once loaded, and tapping the center selector shows a non-empty station list.
 */
package com.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The manager screens of another version: staff by role, and the stations of an area. */
@RunWith(RobolectricTestRunner.class)
public class ManagerScreensTest {

    @Before
    public void loggedIn() {
        TestSupport.login("manager01", "123456");
    }

    @Test
    public void employeeManagementListsTheStaffOfAChosenRole() {
        EmployeeManagementActivity staff = OtherScreens.start(EmployeeManagementActivity.class, null);
        OtherScreens.click(staff.findViewById(R.id.employee_management_tv_role));
        ListView roles = staff.findViewById(R.id.employee_management_lv_role);
        assertEquals(View.VISIBLE, roles.getVisibility());
        // Position 3 of the role list is 护工; getChildAt(3) needs the list laid out with at least
        // four children once it is visible.
        roles.performItemClick(roles.getChildAt(3), 3, 3);
        assertEquals("护工", ((TextView) staff.findViewById(R.id.employee_management_tv_role)).getText().toString());
        RecyclerView list = staff.findViewById(R.id.employee_management_rv);
        OtherScreens.waitRow(list, Store.str(TestSupport.server().store().find("users", "ID", "U1002"), "NAME"));

        // A search that finds nobody leaves no row of the earlier result to tap.
        TextView name = staff.findViewById(R.id.employee_management_ed_name);
        name.setText("无此人");
        // Sending IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View tips = staff.findViewById(R.id.employee_management_tv_tips);
        TestSupport.waitFor("the no-result tips", () -> tips.getVisibility() == View.VISIBLE);
        // An empty rows string means the adapter holds no items (or is absent), so no row of the
        // earlier result is left to tap.
        assertEquals("", OtherScreens.rows(list));
    }

    @Test
    public void centerSearchCountsAndListsTheStations() {
        CenterSearchActivity search = OtherScreens.start(CenterSearchActivity.class, null);
        // Because texts only joins whole text views, this passes once a view whose text contains
        // "站点数量：" is shown.
        TestSupport.waitFor("the station count", () -> OtherScreens.texts(search).contains("站点数量："));
        OtherScreens.click(search.findViewById(R.id.elder_search_ll_center));
        RecyclerView centers = search.findViewById(R.id.elder_search_rv_center);
        assertEquals(View.VISIBLE, centers.getVisibility());
        assertTrue(centers.getAdapter().getItemCount() > 0);
    }
}
