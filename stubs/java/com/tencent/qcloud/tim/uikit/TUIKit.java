// Stand-in for Tencent TUIKit (an unpublished source module, not served by any registry): there is no IM
// service here, so sign-in is refused; event listeners are kept but no message arrives.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static final List<IMEventListener> LISTENERS = new ArrayList<>();
    private static Context sAppContext;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        // The sdkAppID and configs are ignored, unlike the library, which starts the IM SDK with
        // them. getConfigs returns this class's own empty TUIKitConfigs, not the one passed here.
        sAppContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onError("TUIKit", -1, "IM service not available");
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }
}
