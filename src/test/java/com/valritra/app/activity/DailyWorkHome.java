package com.valritra.app.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.valritra.app.R;
import com.valritra.app.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * What the care worker's daily work tests share: the worker's home after login, the "+" menu on
 * it, a photo picked through the picture selector or the phone's gallery, a screen built from the
 * intent another one started, and (for the fragment tests) Taps' click and dialog button.
 */
public final class DailyWorkHome {

    private DailyWorkHome() {
    }

    /** The daily work home (HostFragmentActivity, map_work) of a care worker logged in. */
    public static HostFragmentActivity home(String account) {
        Intent intent = TestSupport.login(account, "123456");
        return Robolectric.buildActivity(HostFragmentActivity.class, intent).setup().get();
    }

    /** Taps the home's "+" and the menu row, and returns the intent that the row started. */
    public static Intent plusMenu(HostFragmentActivity home, int row) {
        Taps.click(home, R.id.iv_daily_work_task_scan);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no + menu", menu);
        Taps.click(menu.getContentView().findViewById(row));
        Intent next = TestSupport.nextStarted(home);
        assertNotNull("the menu row started nothing", next);
        return next;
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

    /** Taps a view (for tests outside this package). */
    public static void click(View view) {
        Taps.click(view);
    }

    /** Taps the button of the latest dialog that reads text (for tests outside this package). */
    public static void dialogButton(String text) {
        Taps.dialogButton(text);
    }

    /** True when the latest dialog is showing and shows text (for tests outside this package). */
    public static boolean dialogShows(String text) {
        return Taps.dialogShows(text);
    }

    /** A small JPEG in the app's cache, standing in for a photo. */
    public static File photo(String name) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return f;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Taps the add cell of a PictureSelector photo grid and answers the selector that it opened
     * with one photo.
     */
    public static void pickWithSelector(Activity activity, RecyclerView grid, String name) {
        // The selector ignores an opening within 600 ms of its last one, a time it keeps in a static
        // field that outlives the test that set it: cleared before and after.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000000L);
        Taps.click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000000L);
        Intent selector = TestSupport.nextStarted(activity);
        assertNotNull("the picture selector did not open", selector);
        File f = photo(name);
        LocalMedia media = new LocalMedia();
        media.setPath(f.getPath());
        media.setRealPath(f.getPath());
        media.setCompressPath(f.getPath());
        media.setMimeType("image/jpeg");
        media.setWidth(10);
        media.setHeight(10);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        Taps.click(grid);
    }

    /** Answers the phone's gallery, opened by the activity, with one photo. */
    public static void answerGallery(Activity activity, String name) {
        Intent gallery = TestSupport.nextStarted(activity);
        assertNotNull("the gallery did not open", gallery);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(name))));
    }
}
