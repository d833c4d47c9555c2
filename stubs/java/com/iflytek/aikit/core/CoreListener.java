// Stand-in for the iFlytek AIKit SDK (not served by any registry): is told of the SDK's authorisation state.
package com.iflytek.aikit.core;

public interface CoreListener {
    void onAuthStateChange(ErrType type, int code);
}
