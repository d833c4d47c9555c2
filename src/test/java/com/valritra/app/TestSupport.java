package com.valritra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.luck.picture.lib.utils.DoubleUtils;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.LoginActivity;
import com.valritra.app.activity.MapActivity;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.utils.AppFunctionManage;
import com.valritra.app.utils.VolleyUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.rong.imkit.IMCenter;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.RongIMClient;
import stubserver.StubServer;

/**
 * Shared by the tests: one stand-in server for the JVM and the settings that point the app at it
 * (the debug base address in the app's preferences, the okhttputils host map for the full
 * addresses the code writes); a state as fresh as a new process for each test ({@link Fresh});
 * a wait that lets Volley's and okhttp's answers arrive on the main looper; the login, each
 * role's home, and the screens one screen starts.
 */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Run by Robolectric before each test, ahead of its application (registered in
     * META-INF/services): what outlives a test in the JVM is put back as a new process has it.
     * The answers still on their way to the last test's screens are let in first, so that no
     * late answer reaches the next test's looper, and the store is loaded again from the seed.
     */
    public static final class Fresh implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            if (server != null) {
                server.awaitQuiet(150);
                try {
                    server.reset();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            for (String p : new String[]{"okhttputils.hostMap", "baidu.location"}) {
                System.clearProperty(p);
            }
            // Pictures the code loads from hosts other than the stand-in's go to a closed local
            // port (127.* is reached directly).
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", "1");
            }
            if (Looper.getMainLooper() == null) {
                return; // the first test of the sandbox: nothing ran before it
            }
            // Static click guards: ButterKnife's debounce flag (its reset is a post that the last
            // test's looper dropped) and the picture picker's last-click time.
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
            // The screens of earlier tests stay registered on the default bus; the user's
            // permission bits and the map home's people are kept in statics.
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(AppFunctionManage.class, "mInstance", null);
            // VolleyUtils' one queue belongs to the last test's application: stopped and dropped.
            RequestQueue queue = ReflectionHelpers.getStaticField(VolleyUtils.class, "sharedQueue");
            if (queue != null) {
                queue.stop();
                ReflectionHelpers.setStaticField(VolleyUtils.class, "sharedQueue", null);
            }
            clear(NewHomepageActivity.mWorkerMap, NewHomepageActivity.mGroupMap,
                    MapActivity.mWorkerMap, MapActivity.mGroupMap, MapActivity.mWorkerList);
            // The RongCloud stand-in's connection, messages and observers.
            ReflectionHelpers.setField(RongIMClient.getInstance(), "currentUserId", null);
            clear(ReflectionHelpers.getField(IMCenter.getInstance(), "messages"),
                    ReflectionHelpers.getField(IMCenter.getInstance(), "unread"),
                    ReflectionHelpers.getField(UnReadMessageManager.getInstance(), "types"),
                    ReflectionHelpers.getField(UnReadMessageManager.getInstance(), "counts"));
        }

        private static void clear(Object... collections) {
            for (Object c : collections) {
                if (c instanceof Map) {
                    ((Map<?, ?>) c).clear();
                } else {
                    ((Collection<?>) c).clear();
                }
            }
        }
    }

    /** Starts the server once and points the app at it; call before the app sends a request. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        System.setProperty("okhttputils.hostMap", "https://www.carehome.example=http://127.0.0.1:" + server.port()
                + ",https://api-cn.ronghub.com=http://127.0.0.1:" + server.port());
        prefs().edit()
                .putBoolean("local_debug", true)
                .putString("local_debug_url", server.baseUrl())
                .commit();
        return server;
    }

    public static stubserver.Store store() {
        return server().store();
    }

    /** The map home (getAppOpen true) for the logins that follow, the device position allowed. */
    public static void mapHomeOn() {
        store().settings().addProperty("appOpen", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The app's own preference file (NurseApp opens it as "MyNurse"). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyNurse", Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper until the condition holds, for up to 15 seconds. Then it takes the
     * store's lock once, which the server holds while it answers a request: a row that the
     * condition found changed has by then been changed by the whole request.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                synchronized (server == null ? TestSupport.class : server.store()) {
                    return;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Logs in through LoginActivity as the user would (agreement ticked, account and password
     * typed, the login button tapped) against the stand-in server, and returns the intent of the
     * home screen that the login started. The privacy terms count as already agreed; screens
     * started earlier and not looked at are forgotten, so that the login's is the one found.
     */
    public static Intent login(String account, String password) {
        server();
        prefs().edit().putBoolean("is_agree_service_terms", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(activity, account, password);
        activity.findViewById(R.id.login).performClick();
        return waitStarted(activity);
    }

    /**
     * The home screen of an account (password 123456): the care worker's daily work
     * (HostFragmentActivity, map_work) with the day's list loaded, the aged home, or the map home.
     */
    public static <T extends Activity> T home(String account) {
        T home = open(login(account, "123456"));
        RecyclerView day = home.findViewById(R.id.rv_daily_work_record);
        if (day != null) {
            waitFor("the day's records", () -> day.getAdapter() != null);
        }
        // Volley's one queue sends requests to one address in turn (the aged home's three news
        // lists, each ending in a toast): the home's first requests all land before a test goes on.
        RequestQueue queue = ReflectionHelpers.getStaticField(VolleyUtils.class, "sharedQueue");
        if (queue != null) {
            Set<?> open = ReflectionHelpers.getField(queue, "mCurrentRequests");
            waitFor("the home's requests", () -> {
                synchronized (open) {
                    return open.isEmpty();
                }
            });
        }
        return home;
    }

    /** The care worker's "Mine" hub (map_community_mine), reached by the portrait on her home. */
    public static HostFragmentActivity mine(String account) {
        HostFragmentActivity hub = next(home(account), R.id.iv_daily_work_task_mine, HostFragmentActivity.class);
        assertEquals("map_community_mine", hub.getIntent().getStringExtra("action_tag"));
        return hub;
    }

    /** Taps the bottom tab of a home (the aged home's 护理记录, 个人中心...) by its title. */
    public static void tab(Activity home, String title) {
        TextView text = Ui.find(home.findViewById(R.id.navigationBar), title);
        assertNotNull(title, text);
        Ui.click((View) text.getParent().getParent());
    }

    /** Taps the daily work home's "+": the menu it shows. */
    public static View plusMenu(Activity home) {
        Ui.click(home.findViewById(R.id.iv_daily_work_task_scan));
        return Ui.popup();
    }

    /** Taps a row of the home's "+" menu and builds the screen that it started. */
    public static <T extends Activity> T plusRow(Activity home, int row) {
        Ui.click(plusMenu(home).findViewById(row));
        return next(home);
    }

    /**
     * Scans a code from the home: its scan button, or the "+" menu's 扫码 row when button is the
     * "+"; the scanner (a device) answers with content.
     */
    public static void scan(Activity home, int button, String content) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        if (button == R.id.iv_daily_work_task_scan) {
            Ui.click(plusMenu(home).findViewById(R.id.pop_ll_scan));
        } else {
            Ui.click(home.findViewById(button));
        }
        Intent scanner = nextStarted(home);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
    }

    /** Types the account and password and ticks the agreement on the login screen. */
    public static void fillLogin(Activity activity, String account, String password) {
        ((TextView) activity.findViewById(R.id.login_account)).setText(account);
        ((TextView) activity.findViewById(R.id.login_password)).setText(password);
        ((CompoundButton) activity.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /** The next screen that was started (by the activity or another of the test), or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen started, waiting for the server's answer that leads there. */
    public static Intent waitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    /** Builds the activity that an intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Builds the screen started next, which must be there. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return open(intent);
    }

    /** Builds the screen started next, which must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    /** Taps the view, then builds the screen that the tap started, of the given class. */
    public static <T extends Activity> T next(Activity from, View tap, Class<T> type) {
        Ui.click(tap);
        return next(from, type);
    }

    public static <T extends Activity> T next(Activity from, int id, Class<T> type) {
        return next(from, Ui.find(from, id), type);
    }

    /** The shown texts of a view tree, in layout order (for the start command's printout). */
    public static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
