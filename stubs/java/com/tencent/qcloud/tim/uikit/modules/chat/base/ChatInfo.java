// Stand-in for Tencent TUIKit (an unpublished source module, not served by any registry): the peer of
// a chat.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private int mType;
    private String mId;
    private String mChatName;

    public void setType(int type) {
        mType = type;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setChatName(String chatName) {
        mChatName = chatName;
    }
}
