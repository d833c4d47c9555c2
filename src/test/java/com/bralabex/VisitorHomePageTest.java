/*
 * Starts the visitor home, waits for a news title and switches to the notes tab. It double-taps an
 * empty hour row to open the note sheet, saves a note, and checks that the note reaches the
 * 'visitor' preference and the list.
 */
package com.bralabex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.valritra.app.OtherScreens;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The visitor home: the store's news on its home tab, and a note added on the notes tab. */
@RunWith(RobolectricTestRunner.class)
public class VisitorHomePageTest {

    @Test
    public void showsNewsAndKeepsANoteAddedByDoubleTap() {
        VisitorHomePageActivity home = OtherScreens.start(VisitorHomePageActivity.class, null);
        OtherScreens.waitText(home, "居家养老服务项目启动");

        ((EasyNavigationBar) home.findViewById(R.id.navigationBar)).selectTab(1, false);
        // The tab's list is created after the switch, so the wait checks both that it exists and
        // that it has rows.
        TestSupport.waitFor("the hour rows", () -> home.findViewById(R.id.visitor_rv_daily_work_record) != null
                && ((RecyclerView) home.findViewById(R.id.visitor_rv_daily_work_record)).getChildCount() > 0);
        RecyclerView hours = home.findViewById(R.id.visitor_rv_daily_work_record);
        View emptyRow = hours.getChildAt(0).findViewById(R.id.visitor_visitor_record_ll_empty);
        emptyRow.performClick();
        // Two clicks 50 ms apart make the double tap the row listens for.
        SystemClock.sleep(50);
        emptyRow.performClick();
        // Runs pending main-thread work so the sheet dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) sheet.findViewById(R.id.visitor_ed_record)).setText("陪陈老伯散步");
        OtherScreens.tap(sheet, "保存");
        assertTrue(TestSupport.prefs().getString("visitor", "").contains("陪陈老伯散步"));
        OtherScreens.waitText(home, "陪陈老伯散步");
    }
}
