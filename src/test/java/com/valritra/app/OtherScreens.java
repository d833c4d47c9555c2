package com.valritra.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.service.RefreshMessageService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * For the screens of other versions, which the host starts through their manifest entries: the
 * start, the texts a window shows, and a tap on a shown text.
 */
public final class OtherScreens {

    private OtherScreens() {
    }

    /**
     * Starts the activity as the host does, by an intent naming its manifest entry (with the
     * extras its callers give, if any), after binding the message service the home screens bind.
     */
    public static <T extends Activity> T start(Class<T> type, Intent extras) {
        TestSupport.server();
        Intent service = new Intent(RuntimeEnvironment.getApplication(), RefreshMessageService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                service, service.getComponent(), Robolectric.setupService(RefreshMessageService.class).onBind(service));
        Intent intent = extras == null ? new Intent() : extras;
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), type));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown texts of the activity's window, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        TestSupport.collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Waits until the activity's window shows text, letting the emulated clock run so that the
     * layout passes that show new list rows take place.
     */
    public static void waitText(Activity activity, String text) {
        TestSupport.waitFor("\"" + text + "\"", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return find(activity.getWindow().getDecorView(), text) != null;
        });
    }

    /** Waits until a row of the list shows text (each row bound on its own, on screen or not). */
    public static void waitRow(RecyclerView list, String text) {
        TestSupport.waitFor("a row \"" + text + "\"", () -> ("\n" + rows(list)).contains("\n" + text + "\n"));
    }

    /** Taps the first row of the list that shows text, once it is laid out. */
    public static void tapRow(RecyclerView list, String text) {
        waitRow(list, text);
        int position = 0;
        while (!("\n" + row(list, position)).contains("\n" + text + "\n")) {
            position++;
        }
        int row = position;
        list.scrollToPosition(row);
        TestSupport.waitFor("row " + row + " laid out", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(row) != null;
        });
        click(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /** The texts the list's rows show, one a line: each row is bound into a new holder. */
    public static String rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            out.append(row(list, i));
        }
        return out.toString();
    }

    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        StringBuilder out = new StringBuilder();
        TestSupport.collectTexts(holder.itemView, out);
        return out.toString();
    }

    /** Clicks the view and lets the main looper run (ButterKnife's clicks are enabled again by a post). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view that reads text (its clickable parent if it is not clickable itself). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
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
}
