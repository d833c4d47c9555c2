/*
 * Holds one push message, filled field by field; pushType is the only field a constructor can set.
 */
package com.valritra.app.bean.EventBusEvent;

/**
 *  推送消息
 */
public class JPushMessageEvent {
    public JPushMessageEvent() {

    }

    public JPushMessageEvent(String pushType) {
        this.pushType = pushType;
    }

    public String pushType;// TAG

    public String msg;// 消息内容

    public String title;// 标题

    public String bizId; //业务ID

    public String alias;
}
