/*
 * An unread-message event in one of three forms: a count, a count with a category tag, or a
 * red-point string.
 */
package com.valritra.app.bean.EventBusEvent;

/**
 *  未读消息数 EventBus 事件
 */
public class UnReadMsgEvent {

    public UnReadMsgEvent(int messageCount) {
        this.messageCount = messageCount;
    }

    public UnReadMsgEvent(String tag, int messageCount) {
        this.messageCount = messageCount;
        this.tag = tag;
    }

    /**
     * The overloads differ by int versus String, so this one leaves messageCount at 0.
     */
    public UnReadMsgEvent(String redPoint) {
        this.redPoint = redPoint;
    }

    /**
     * 未读消息数
     */
    public int messageCount;
    /**
     * 通知分类
     */
    public String tag;

    public String redPoint;
}
