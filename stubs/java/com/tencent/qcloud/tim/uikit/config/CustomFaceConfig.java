// Stand-in for Tencent TUIKit (an unpublished source module, not served by any registry): custom emoji
// settings.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
