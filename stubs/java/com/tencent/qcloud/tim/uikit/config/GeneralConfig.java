// Stand-in for Tencent TUIKit (an unpublished source module, not served by any registry): general settings.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
