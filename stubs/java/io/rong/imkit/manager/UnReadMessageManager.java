// Stand-in for the RongCloud IM SDK (not served by any registry): tells observers the unread count of their
// conversation types when added and whenever it changes (on the main thread).
package io.rong.imkit.manager;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation.ConversationType;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<IUnReadMessageObserver, ConversationType[]> types = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> counts = new LinkedHashMap<>();

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addForeverObserver(final ConversationType[] conversationTypes, final IUnReadMessageObserver observer) {
        main.post(new Runnable() {
            @Override
            public void run() {
                types.put(observer, conversationTypes);
                counts.remove(observer);
                refresh();
            }
        });
    }

    public void removeForeverObserver(final IUnReadMessageObserver observer) {
        main.post(new Runnable() {
            @Override
            public void run() {
                types.remove(observer);
                counts.remove(observer);
            }
        });
    }

    /** Called on the main thread by IMCenter after the store changes. */
    public void refresh() {
        for (Map.Entry<IUnReadMessageObserver, ConversationType[]> e : types.entrySet()) {
            int count = IMCenter.getInstance().getUnreadCount(e.getValue());
            Integer old = counts.put(e.getKey(), count);
            if (old == null || old != count) {
                e.getKey().onCountChanged(count);
            }
        }
    }
}
