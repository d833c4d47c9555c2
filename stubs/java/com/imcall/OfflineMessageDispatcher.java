// Stand-in for the maker's IM module on TUIKit (absent from the tree, not served by any registry):
// offline push messages; with no push service none arrives, so an intent never carries one.
package com.imcall;

import android.content.Intent;

import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

public class OfflineMessageDispatcher {

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        return null;
    }

    public static void redirect(OfflineMessageBean bean) {
    }
}
