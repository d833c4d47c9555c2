package com.valritra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.activity.HostFragmentActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the care worker's daily-work tests tap: the worker's home after login, a view (the main
 * looper runs around it for ButterKnife's click debouncing), a shown view by its text, a list row
 * by a text it shows, the latest dialog's and popup window's buttons.
 */
public final class CareWorkTaps {

    private CareWorkTaps() {
    }

    /**
     * Logs in and opens the home screen that the login started (the care worker's work diary).
     * Screens started earlier and not looked at are forgotten first, so that the login's is found.
     */
    public static Activity home(String account) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent home = TestSupport.login(account, "123456");
        Activity activity = Robolectric.buildActivity(HostFragmentActivity.class, home).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_daily_work_record);
        TestSupport.waitFor("the day's records", () -> list.getAdapter() != null);
        return activity;
    }

    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView whose text contains text, under root, or null. */
    public static TextView find(View root, String text) {
        return find(root, text, false);
    }

    private static TextView find(View root, String text, boolean exact) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        String shown = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        if (shown != null && (exact ? shown.equals(text) : shown.contains(text))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the row of the list that shows text, or null. The list is first made as tall as all
     * its rows (as on a long screen), so that no row is recycled, and rebound collapsed, between taps.
     */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays every row of the list out, making the list as tall as all its rows. */
    public static void layout(RecyclerView list) {
        list.getLayoutParams().height = 100000;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** Taps the home's scan button (or the "+" menu's 扫码 row); the scanner it started answers content. */
    public static void scan(Activity home, int button, String content) {
        click(home.findViewById(button));
        if (button == R.id.iv_daily_work_task_scan) {
            click(popup().findViewById(R.id.pop_ll_scan));
        }
        Intent scanner = TestSupport.nextStarted(home);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
    }

    /** The next screen that activity starts, waiting for the server's answer that leads there. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        TestSupport.waitFor("the next screen", () -> (next[0] = TestSupport.nextStarted(activity)) != null);
        return next[0];
    }

    /** Taps the button of the latest dialog that reads text. */
    public static void dialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView button = find(dialog.getWindow().getDecorView(), text, true);
        assertNotNull("no dialog button " + text, button);
        click(button);
    }

    /** True when the latest dialog is showing and shows text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** True when the latest popup window shows text. */
    public static boolean popupShows(String text) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() && find(window.getContentView(), text) != null;
    }

    /** The content of the latest popup window, which must be showing. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }
}
