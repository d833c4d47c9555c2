package com.valritra.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Small screen helpers of the chat, volunteer, delivery and device tests: views by their text,
 * the app's AlertDialog (built in code), and a photo handed back by the picture picker.
 */
public final class ScreenSupport {

    private ScreenSupport() {
    }

    /**
     * Taps a view. ButterKnife's click listeners ignore a tap until a runnable they post to the
     * main looper has run; that flag is static, and Robolectric drops the runnable when it resets
     * the looper after a test, so it is set back here, and the looper runs it after the tap.
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts of the latest dialog, one a line. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        StringBuilder out = new StringBuilder();
        TestSupport.collectTexts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Types into the latest dialog's input field and taps its button labelled button. */
    public static void answerDialog(String input, String button) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (input != null) {
            ((EditText) firstOf(root, EditText.class)).setText(input);
        }
        TextView b = findText(root, button);
        assertNotNull("no button " + button + " in " + dialogTexts(), b);
        tap(b);
    }

    private static View firstOf(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * The screen that the activity has just started for a result; it is taken off the list of
     * started screens too, which keeps it as well.
     */
    public static Intent startedForResult(Activity activity) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started.requestCode < 0);
        while (TestSupport.nextStarted(activity) != null) {
            // the screens started before it, already taken in order
        }
        return started.intent;
    }

    /**
     * Taps the add cell of a photo grid and answers the picture picker it opens with one small
     * jpg, as the picker does after the user chose (and it compressed) a photo. The picker ignores
     * an opening within 600 ms of the last one by a static clock reading, which outlives a test
     * while Robolectric's clock starts again, so that reading is set far back before and after.
     */
    public static void pickPhoto(Activity activity, View addCell, String name) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000000L);
        tap(addCell);
        last.setLong(null, -1000000L);
        Intent picker = startedForResult(activity);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/jpeg");
        media.setFileName(name);
        media.setWidth(100);
        media.setHeight(100);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }
}
