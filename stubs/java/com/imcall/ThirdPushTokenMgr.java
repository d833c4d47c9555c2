// Stand-in for the maker's IM module on TUIKit (absent from the tree, not served by any registry):
// keeps the phone maker's push token; with no IM service it is not uploaded.
package com.imcall;

public class ThirdPushTokenMgr {
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    public void setPushTokenToTIM() {
    }
}
