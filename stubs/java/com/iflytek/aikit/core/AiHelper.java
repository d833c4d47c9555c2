// Stand-in for the iFlytek AIKit SDK (not served by any registry): there is no licence here, so initialisation is refused:
// the listeners get an AUTH report with a non-zero code.
package com.iflytek.aikit.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AiHelper {
    public static final int AUTH_FAILED = 1;
    private static final AiHelper INSTANCE = new AiHelper();
    private final List<CoreListener> mListeners = new CopyOnWriteArrayList<>();

    public static AiHelper getInst() {
        return INSTANCE;
    }

    public void setLogInfo(LogLvl level, int mode, String path) {
    }

    public void registerListener(CoreListener listener) {
        mListeners.add(listener);
    }

    public int initEntry(Context context, BaseLibrary.Params params) {
        for (CoreListener listener : mListeners) {
            listener.onAuthStateChange(ErrType.AUTH, AUTH_FAILED);
        }
        return AUTH_FAILED;
    }
}
