/*
 * Starts the app as the launcher does and follows the first screen's button to the login screen.
 * Each screen's texts are printed, and a PNG of it is written under target. The test server is
 * started first, because that is what points the app's preferences at it. Native graphics mode
 * lets the decor view draw real pixels into the bitmap.
 */
package com.valritra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valritra.app.activity.LoginActivity;
import com.valritra.app.config.NurseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start, as the manifest declares it (README's start command runs this class): the
 * application is NurseApp, the launcher is MainActivity, and its button leads to the login screen.
 * Prints the texts of the first screen and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherLeadsToLoginScreen() throws Exception {
        TestSupport.server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof NurseApp);
        // getLaunchIntentForPackage returns null when no launcher activity is declared; the next
        // line would then fail with a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valritra.app");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        show("first screen", main);
        // The R.id.lo button must start LoginActivity; its intent is taken and then used to build
        // the login screen.
        main.findViewById(R.id.lo).performClick();
        Intent next = TestSupport.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        assertTrue(login.get().findViewById(R.id.login).isShown());
        show("login screen", login.get());
    }

    private static void show(String title, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        TestSupport.collectTexts(root, texts);
        System.out.println("== " + title + " (" + activity.getClass().getSimpleName() + ")\n" + texts);
        // createBitmap rejects zero sizes, so a root that was never laid out (width 0) gives a 1×1
        // picture instead of an exception.
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A title starting with "first" writes start.png; any other title writes login.png, and
        // the target folder must already exist.
        File out = new File("target", title.startsWith("first") ? "start.png" : "login.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
