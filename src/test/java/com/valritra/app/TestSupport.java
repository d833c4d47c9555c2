package com.valritra.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valritra.app.activity.LoginActivity;

import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the tests: one stand-in server for the JVM, the settings that point the app at it
 * (the debug base address in the app's preferences, and the okhttputils host map for the full
 * addresses the code writes), and a wait that lets Volley's and okhttp's answers arrive on the
 * main looper.
 */
public final class TestSupport {
    private static StubServer server;
    private static Object testApp;

    private TestSupport() {
    }

    /** Starts the server once and points the app at it; call before the app sends a request. */
    public static synchronized StubServer server() {
        try {
            if (server == null) {
                server = StubServer.start(0);
            } else if (testApp != RuntimeEnvironment.getApplication()) {
                // A new test (Robolectric makes a new application for each): a fresh store.
                server.reset();
            }
            if (testApp != RuntimeEnvironment.getApplication()) {
                // Static click guards outlive a test: ButterKnife's debounce flag and the photo
                // picker's last-click time would swallow the next test's first tap.
                ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
                ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
            }
            testApp = RuntimeEnvironment.getApplication();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String origin = "http://127.0.0.1:" + server.port();
        System.setProperty("okhttputils.hostMap", "https://www.carehome.example=" + origin);
        prefs().edit()
                .putBoolean("local_debug", true)
                .putString("local_debug_url", server.baseUrl())
                .commit();
        return server;
    }

    /** The app's own preference file (NurseApp opens it as "MyNurse"). */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyNurse", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, for up to 15 seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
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
     * home screen that the login started. The privacy terms count as already agreed.
     */
    public static Intent login(String account, String password) {
        server();
        prefs().edit().putBoolean("is_agree_service_terms", true).commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillLogin(activity, account, password);
        activity.findViewById(R.id.login).performClick();
        final Intent[] home = new Intent[1];
        waitFor("the home screen after login", () -> (home[0] = nextStarted(activity)) != null);
        return home[0];
    }

    /** Types the account and password and ticks the agreement on the login screen. */
    public static void fillLogin(Activity activity, String account, String password) {
        ((TextView) activity.findViewById(R.id.login_account)).setText(account);
        ((TextView) activity.findViewById(R.id.login_password)).setText(password);
        ((CompoundButton) activity.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /** The next activity that the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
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
