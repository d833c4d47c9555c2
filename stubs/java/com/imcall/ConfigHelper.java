// Stand-in for the maker's IM module on TUIKit (absent from the tree, not served by any registry):
// the TUIKit settings.
package com.imcall;

import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        return TUIKit.getConfigs()
                .setSdkConfig(new V2TIMSDKConfig())
                .setGeneralConfig(new GeneralConfig())
                .setCustomFaceConfig(new CustomFaceConfig());
    }
}
