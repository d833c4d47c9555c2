// Stand-in for the RongCloud IM SDK (not served by any registry): conversation types, and a conversation of
// the current user's list: its partner (or group), latest message and unread count.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, GROUP }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latest;
    private final int unreadMessageCount;

    public Conversation(ConversationType type, String targetId, Message latest, int unreadMessageCount) {
        this.conversationType = type;
        this.targetId = targetId;
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latest.getContent();
    }

    public long getSentTime() {
        return latest.getSentTime();
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
