// Stand-in for the maker's IM module on TUIKit (absent from the tree, not served by any registry):
// notifications of new IM messages; with no IM service no message arrives to notify.
package com.imcall;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageNotification {
    private static final MessageNotification INSTANCE = new MessageNotification();

    public static MessageNotification getInstance() {
        return INSTANCE;
    }

    public void notify(V2TIMMessage msg) {
    }

    public void cancelTimeout() {
    }
}
