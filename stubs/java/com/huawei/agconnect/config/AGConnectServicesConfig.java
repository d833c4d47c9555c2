// Stand-in for Huawei Mobile Services (not served by any registry): the AppGallery Connect settings; there is no
// agconnect-services.json here, so no setting has a value.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
