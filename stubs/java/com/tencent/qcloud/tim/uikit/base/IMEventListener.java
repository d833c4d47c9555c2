// Stand-in for Tencent TUIKit (an unpublished source module, not served by any registry): IM events.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {

    public void onNewMessage(V2TIMMessage msg) {
    }
}
