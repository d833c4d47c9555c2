/*
 * Event that carries a message count, a count with a tag, or a redPoint string, depending on which
 * constructor is used.
 */
package com.base.bean;

public class UnReadMsgEvent {

    public int messageCount;
    public String tag;
    public String redPoint;

    public UnReadMsgEvent(int messageCount) {
        this.messageCount = messageCount;
    }
    public UnReadMsgEvent(String tag,int messageCount) {
        this.messageCount = messageCount;
        this.tag = tag;
    }

    /**
     * Leaves messageCount at 0 and tag null.
     */
    public UnReadMsgEvent(String redPoint) {
        this.redPoint = redPoint;
    }
}
