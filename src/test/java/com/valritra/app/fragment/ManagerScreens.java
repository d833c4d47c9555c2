package com.valritra.app.fragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.valritra.app.R;
import com.valritra.app.TestSupport;
import com.valritra.app.activity.HostFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * What the station and manager tests share: a nurse account's daily work home after login, its
 * "+" menu and buttons, the screen an intent names, list rows, the option popups, the date and
 * time pickers, a photo handed back by the picture selector, and the latest toast.
 */
public final class ManagerScreens {

    private ManagerScreens() {
    }

    /**
     * The daily work home (HostFragmentActivity, map_work) of a nurse account after login. The
     * station head's rights level is 4, the highest, which the review and schedule rules expect.
     */
    public static HostFragmentActivity home(String account) {
        TestSupport.server().store().find("users", "ACCOUNT", "manager01").addProperty("RIGHTS", "4");
        Intent intent = TestSupport.login(account, "123456");
        return Robolectric.buildActivity(HostFragmentActivity.class, intent).setup().get();
    }

    /** The home's "+" menu, which must show. */
    public static PopupWindow plusMenu(HostFragmentActivity home) {
        click(home.findViewById(R.id.iv_daily_work_task_scan));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no + menu", menu);
        return menu;
    }

    /** Taps a row of the home's "+" menu and builds the screen that it started. */
    public static <T extends Activity> T plusRow(HostFragmentActivity home, int row) {
        click(plusMenu(home).getContentView().findViewById(row));
        return next(home);
    }

    /** Builds the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = TestSupport.nextStarted(from);
        assertNotNull("nothing was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the screen: in the hosted fragment first (its header hides the host's). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        View container = activity.findViewById(R.id.container_for_fragment);
        View inFragment = container == null ? null : container.findViewById(id);
        return (T) (inFragment != null ? inFragment : activity.findViewById(id));
    }

    public static void click(Activity activity, int id) {
        click(find(activity, id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) find(activity, id)).setText(text);
    }

    /** The rows an adapter holds (a BaseQuickAdapter's data, without its footer or empty view). */
    public static int count(RecyclerView rv) {
        if (rv.getAdapter() instanceof BaseQuickAdapter) {
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        }
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Waits until the list shows this many rows. */
    public static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView rv = find(activity, id);
        TestSupport.waitFor(count + " rows", () -> rv.getAdapter() != null && count(rv) == count);
        return rv;
    }

    /** The laid-out row at position, whose views the adapter has bound. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The text of a view in a row. */
    public static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** Picks the entry of the latest option popup (PopUtil.showPop / showSelectPop) that reads text. */
    public static void choose(String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no option popup", pop);
        ListView list = pop.getContentView().findViewById(R.id.pop_lv);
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePickerDialog) dialog).updateDate(year, month - 1, day);
        ((DatePickerDialog) dialog).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        if (hourMinute.length == 2) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hourMinute[0], hourMinute[1]);
            time.onClick(time, DialogInterface.BUTTON_POSITIVE);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Taps the add cell of a PictureSelector photo grid and answers the selector with one photo
     * (a small JPEG in the cache). The selector's guard against double taps, a static clock
     * reading that outlives a test, is cleared before and after.
     */
    public static void pickPhoto(RecyclerView grid, String name) throws Exception {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        click(row(grid, grid.getAdapter().getItemCount() - 1));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** The latest toast, without the space that MyBaseFragment.showMsg appends. */
    public static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.trim();
    }
}
