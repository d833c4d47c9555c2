package com.valritra.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.valritra.app.TestSupport;
import com.valritra.app.Ui;
import com.valritra.app.wxapi.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/**
 * Push messages: the custom messages that JPush delivers reach the screens as JPushMessageEvent
 * (the aged home's new-moment mark, the top-up result, the map home's reminder), and the boot
 * broadcast starts the background service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /** A custom message as the JPush host broadcasts it to the app. */
    static void push(String type, String message) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, type)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"bizId\":\"B1\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void pushedMessagesReachTheScreens() {
        TestSupport.home("elder01");
        push("503", "您的家人发布了新的生活瞬间");
        assertTrue(TestSupport.prefs().getBoolean("sp_life_moment", false));
        push("5031", "生活瞬间已删除");
        assertFalse(TestSupport.prefs().getBoolean("sp_life_moment", true));

        Robolectric.buildActivity(PayActivity.class).setup().get();
        // a push of another type is no top-up result
        push("5031", "生活瞬间已删除");
        assertFalse(Ui.dialogShows("充值结果"));
        push("801", "充值成功");
        assertTrue(Ui.dialogShows("充值结果") && Ui.dialogShows("支付成功"));

        // A new order (502) on the map home: a reminder dialog.
        TestSupport.mapHomeOn();
        TestSupport.home("nurse01");
        push("502", "您有新的上门服务工单");
        assertTrue(Ui.dialogShows("消息提醒") && Ui.dialogShows("您有新的上门服务工单"));
    }

    @Test
    public void bootStartsBackgroundService() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyBackgroundService.class.getName(), started.getComponent().getClassName());
        MyBackgroundService service = Robolectric.buildService(MyBackgroundService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("应用正在运行", shadowOf(shown).getContentTitle().toString());
    }
}
