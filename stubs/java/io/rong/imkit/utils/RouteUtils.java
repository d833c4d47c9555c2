// Stand-in for the RongCloud IM SDK (not served by any registry): opens the app's registered activities.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation.ConversationType;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public class RouteUtils {
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public enum RongActivityType { ConversationListActivity, ConversationActivity }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        ACTIVITIES.put(type, activityClass);
    }

    public static void routeToConversationActivity(Context context, ConversationType type, String targetId) {
        Class<? extends Activity> cls = ACTIVITIES.get(RongActivityType.ConversationActivity);
        // When no conversation activity is registered, this stub returns without opening anything,
        // unlike the SDK, which falls back to its own built-in conversation activity.
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(context, cls)
                .putExtra(CONVERSATION_TYPE, type.name().toLowerCase(Locale.US))
                .putExtra(TARGET_ID, targetId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
