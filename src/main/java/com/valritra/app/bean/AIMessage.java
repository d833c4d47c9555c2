/*
 * One chat line as an immutable pair: its text and whether the local user sent it (true) or it
 * came from the other side (false).
 */
package com.valritra.app.bean;

/**
 * AI 对话中的一条消息
 */
public class AIMessage {

    private String content;
    private boolean sentByMe;

    public AIMessage(String content, boolean sentByMe) {
        this.content = content;
        this.sentByMe = sentByMe;
    }

    public String getContent() {
        return content;
    }

    public boolean isSentByMe() {
        return sentByMe;
    }
}
