package com.valritra.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.robolectric.Robolectric;

/**
 * The way the care worker's "Mine" jobs start (J42-J49): log in, tap the portrait on the
 * daily-work home, which opens the hub (HostFragmentActivity map_community_mine); then a row of
 * the hub and the screens it starts.
 */
public final class MineHub {

    private MineHub() {
    }

    /** The hub of a logged-in care worker, reached from the daily-work home. */
    public static HostFragmentActivity open(String account) {
        Intent home = TestSupport.login(account, "123456");
        HostFragmentActivity daily = Robolectric.buildActivity(HostFragmentActivity.class, home).setup().get();
        HostFragmentActivity hub = next(daily, daily.findViewById(R.id.iv_daily_work_task_mine), HostFragmentActivity.class);
        assertEquals("map_community_mine", hub.getIntent().getStringExtra("action_tag"));
        return hub;
    }

    /** Taps the view and builds the screen that the tap started, which must be of this type. */
    public static <T extends Activity> T next(Activity from, View tap, Class<T> type) {
        click(tap);
        return started(from, type);
    }

    /** Builds the screen that from started last, which must be of this type. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent started = TestSupport.nextStarted(from);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    public static <T extends Activity> T next(Activity from, int id, Class<T> type) {
        return next(from, from.findViewById(id), type);
    }

    /** The rows a list shows: a BaseQuickAdapter's data (its count also holds the load-more footer). */
    public static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        return a == null ? -1 : a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount();
    }

    public static void click(View view) {
        Taps.click(view);
    }

    public static String toast() {
        return Taps.toast();
    }

    public static void dialogButton(String text) {
        Taps.dialogButton(text);
    }

    public static boolean dialogShows(String text) {
        return Taps.dialogShows(text);
    }
}
