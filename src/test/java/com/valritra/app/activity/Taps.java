package com.valritra.app.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * What the account, settings and map-home tests tap: a view (the main looper runs before and
 * after, as ButterKnife's click debouncing needs), a shown view by its text (a dialog's button),
 * the showing dialogs' texts, the latest toast.
 */
final class Taps {

    private Taps() {
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The shown TextView whose text is exactly text, under root, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest dialog, which must be there. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** The showing dialog, newest first, that shows text; or null. */
    static Dialog dialogWith(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the button that reads text in the newest showing dialog that has one. */
    static void dialogButton(String text) {
        Dialog dialog = dialogWith(text);
        assertNotNull("no dialog button " + text, dialog);
        click(find(dialog.getWindow().getDecorView(), text));
    }

    /** Types into the input field of the latest dialog. */
    static void dialogInput(String text) {
        EditText input = firstEditText(dialog().getWindow().getDecorView());
        assertNotNull("no dialog input", input);
        input.setText(text);
    }

    private static EditText firstEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when a showing dialog shows text. */
    static boolean dialogShows(String text) {
        return dialogWith(text) != null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
