// Stand-in for the maker's IM module on TUIKit (absent from the tree, not served by any registry):
// tells the phone's brand from Build.MANUFACTURER.
package com.imcall;

import android.os.Build;

public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
