/*
 * Turns each push custom message into a JPushMessageEvent tagged with its contentType, copying the
 * message and title. It then posts the event on the default EventBus for any registered
 * subscribers.
 */
package com.valritra.app.service;

import android.content.Context;

import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光自定义消息：以消息类型（contentType）为 TAG 转成 JPushMessageEvent 发给各页面，附加字段里的 bizId 为业务ID
 */
public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        JPushMessageEvent event = new JPushMessageEvent(customMessage.contentType);
        event.msg = customMessage.message;
        event.title = customMessage.title;
        try {
            // If extra is null or not valid JSON, the exception is swallowed and bizId keeps the
            // value the event was constructed with. If the key is absent, optString returns an
            // empty string.
            event.bizId = new JSONObject(customMessage.extra).optString("bizId");
        } catch (Exception e) {
            // 没有附加字段
        }
        EventBus.getDefault().post(event);
    }
}
