package com.valritra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests tap and read on a screen: a view (the main looper runs before and after, as
 * ButterKnife's click debouncing needs), a shown text, list rows, the latest toast, the showing
 * dialogs and popups, the date pickers and a photo handed back by the picture picker.
 */
public final class Ui {

    private Ui() {
    }

    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(find(activity, id));
    }

    /** A view of the screen: in the hosted fragment first (its header hides the host's). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        View container = activity.findViewById(R.id.container_for_fragment);
        View inFragment = container == null ? null : container.findViewById(id);
        return (T) (inFragment != null ? inFragment : activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) find(activity, id)).setText(text);
    }

    /** The first shown TextView under root that reads text, else the first that contains it; or null. */
    public static TextView find(View root, String text) {
        TextView exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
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

    /** Taps the shown text, or the nearest view around it that listens for taps. */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no shown text " + text, view);
        while (!view.hasOnClickListeners() && view != root && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Lays every row of the list out, making it as tall as all its rows (as on a long screen), so
     * that no row is recycled, and rebound, between taps.
     */
    public static void layout(RecyclerView list) {
        list.getLayoutParams().height = 100000;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** The row of the list that shows text, or null. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The laid-out row at position, whose views the adapter has bound. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /**
     * The rows a list holds, -1 before it has an adapter: a BaseQuickAdapter's data, without its
     * load-more footer, headers or empty view.
     */
    public static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        return a == null ? -1 : a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount();
    }

    /** Waits until the list of the screen holds this many rows. */
    public static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView list = find(activity, id);
        TestSupport.waitFor(count + " rows", () -> rows(list) == count);
        return list;
    }

    /** The latest toast, without the space that the fragments' showMsg appends; or null. */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.trim();
    }

    /** The latest dialog's window, which must be there. */
    public static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** The showing dialog, newest first, that shows text; or null. */
    private static Dialog dialogWith(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    public static boolean dialogShows(String text) {
        return dialogWith(text) != null;
    }

    /** Taps the button that reads text in the newest showing dialog that has one. */
    public static void dialogButton(String text) {
        Dialog dialog = dialogWith(text);
        assertNotNull("no dialog button " + text, dialog);
        tapText(dialog.getWindow().getDecorView(), text);
    }

    /** Types into the latest dialog's input field. */
    public static void dialogInput(String text) {
        EditText input = firstEdit(dialogView());
        assertNotNull("no input in the dialog", input);
        input.setText(text);
    }

    /** The first shown input field under root, or null. */
    public static EditText firstEdit(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstEdit(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the latest popup window, which must be there. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", window);
        return window.getContentView();
    }

    public static boolean popupShows(String text) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() && find(window.getContentView(), text) != null;
    }

    /** Picks the entry of the latest option popup (PopUtil.showPop / showSelectPop) that reads text. */
    public static void choose(String text) {
        ListView list = popup().findViewById(R.id.pop_lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** Answers the date dialog (and the time dialog, when one follows) of a time picker. */
    public static void pickDate(int year, int month, int day, int... hourMinute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        if (hourMinute.length == 2) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hourMinute[0], hourMinute[1]);
            time.onClick(time, DialogInterface.BUTTON_POSITIVE);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A small picture in the app's cache, standing in for a photo (PNG or JPEG by its name). */
    public static File photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(name.endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /** A photo as the picture picker hands it back, compressed. */
    public static LocalMedia media(String name) {
        File file = photo(name);
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType(name.endsWith(".png") ? "image/png" : "image/jpeg");
        media.setFileName(name);
        media.setWidth(64);
        media.setHeight(48);
        return media;
    }

    /**
     * Taps the add cell (the last) of a photo grid and answers the picture picker that it opened
     * with one photo, through the screen's result or the picker's listener, as the app asked. The
     * picker ignores an opening within 600 ms of its last one (a static time): that is cleared.
     */
    public static void pickPhoto(Activity activity, RecyclerView grid, String name) {
        pickPhoto(activity, row(grid, grid.getAdapter().getItemCount() - 1), name);
    }

    /** Taps the add button and answers the picture picker that it opened with one photo, as above. */
    public static void pickPhoto(Activity activity, View add, String name) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        click(add);
        Intent picker = TestSupport.nextStarted(activity);
        assertNotNull("the picture picker did not open", picker);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media(name)));
        OnResultCallbackListener<LocalMedia> listener = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        if (listener != null) {
            listener.onResult(picked);
        } else {
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the phone's gallery, opened by the activity, with one photo. */
    public static void answerGallery(Activity activity, String name) {
        Intent gallery = TestSupport.nextStarted(activity);
        assertNotNull("the gallery did not open", gallery);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(name))));
    }
}
