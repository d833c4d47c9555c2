/*
 * Plain event object for a push message's alias, type, text and title; only pushType is set by a
 * constructor.
 */
package com.base.bean.EventBusEvent;

/**
 * 本事件只专注，EventBus通信和接受 JPush的noglie
 */
public class JPushMessageEvent {

  public String alias;
  public String pushType;
  public String msg;
  public String title;

  public JPushMessageEvent(String pushType) {
    this.pushType = pushType;
  }

  public JPushMessageEvent() {
  }
}
