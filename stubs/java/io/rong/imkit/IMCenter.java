// Stand-in for the RongCloud IM SDK (not served by any registry): an in-process message store. Sent messages
// are kept for the life of the process; those sent to the current user by someone else (privately,
// or in a group the group info provider knows) stay unread until that conversation is opened.
package io.rong.imkit;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Nothing goes to a server, and no push is sent.
 */
public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Message> messages = new ArrayList<>();
    private final List<Message> unread = new ArrayList<>();
    private String appKey;

    /**
     * Only the app key is kept, and the application and options are ignored. The SDK's init sets
     * up its IM service with them.
     */
    public static void init(Application application, String appKey, InitOption option) {
        INSTANCE.appKey = appKey;
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * pushContent and pushData are ignored, and the callback gets onAttached and onSuccess
     * together on the main thread. The SDK reports success only after the server accepts the
     * message. A message with no sender id fails here with IPC_DISCONNECT.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (message.getSenderUserId() == null) {
                    if (callback != null) {
                        callback.onError(message, RongIMClient.ErrorCode.IPC_DISCONNECT);
                    }
                    return;
                }
                messages.add(message);
                unread.add(message);
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
                UnReadMessageManager.getInstance().refresh();
            }
        });
    }

    /** Messages of the conversation the current user has with targetId, oldest first. */
    public List<Message> getMessages(ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (inConversation(m, type, targetId)) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The current user's conversations of these types, latest first: private ones with the other user as target,
     * groups the group info provider knows; each with its latest message and unread count.
     */
    public List<Conversation> getConversationList(ConversationType[] types) {
        String me = me();
        List<Conversation> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            ConversationType t = m.getConversationType();
            String target = t == ConversationType.GROUP || me.equals(m.getSenderUserId()) ? m.getTargetId()
                    : me.equals(m.getTargetId()) ? m.getSenderUserId() : null;
            if (target == null || !Arrays.asList(types).contains(t) || !seen.add(t + target)
                    || t == ConversationType.GROUP && RongUserInfoManager.getInstance().getGroupInfo(target) == null) {
                continue;
            }
            int count = 0;
            for (Message u : unread) {
                count += inConversation(u, t, target) && !me.equals(u.getSenderUserId()) ? 1 : 0;
            }
            list.add(new Conversation(t, target, m, count));
        }
        return list;
    }

    public void clearMessagesUnreadStatus(ConversationType type, String targetId) {
        for (Iterator<Message> it = unread.iterator(); it.hasNext(); ) {
            Message m = it.next();
            if (inConversation(m, type, targetId) && !m.getSenderUserId().equals(me())) {
                it.remove();
            }
        }
        UnReadMessageManager.getInstance().refresh();
    }

    public int getUnreadCount(ConversationType[] types) {
        String me = me();
        int count = 0;
        for (Message m : unread) {
            ConversationType t = m.getConversationType();
            if (me == null || me.equals(m.getSenderUserId()) || !Arrays.asList(types).contains(t)) {
                continue;
            }
            if (t == ConversationType.PRIVATE ? me.equals(m.getTargetId())
                    : RongUserInfoManager.getInstance().getGroupInfo(m.getTargetId()) != null) {
                count++;
            }
        }
        return count;
    }

    private static String me() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    private static boolean inConversation(Message m, ConversationType type, String targetId) {
        if (m.getConversationType() != type || targetId == null) {
            return false;
        }
        if (type == ConversationType.GROUP) {
            return targetId.equals(m.getTargetId());
        }
        String me = me();
        return me != null && (targetId.equals(m.getTargetId()) && me.equals(m.getSenderUserId())
                || targetId.equals(m.getSenderUserId()) && me.equals(m.getTargetId()));
    }
}
