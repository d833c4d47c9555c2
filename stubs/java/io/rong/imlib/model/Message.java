// Stand-in for the RongCloud IM SDK (not served by any registry): a message; the sender and sent time are the user
// connected and the time when it is made.
package io.rong.imlib.model;

import io.rong.imlib.RongIMClient;

public class Message {
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;
    private final String senderUserId = RongIMClient.getInstance().getCurrentUserId();
    private final long sentTime = System.currentTimeMillis();

    private Message(String targetId, Conversation.ConversationType type, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = type;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }
}
