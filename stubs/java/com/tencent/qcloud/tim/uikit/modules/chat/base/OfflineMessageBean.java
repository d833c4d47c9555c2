// Stand-in for Tencent TUIKit (an unpublished source module, not served by any registry): a message
// that came by offline push.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class OfflineMessageBean implements Serializable {
}
