// Stand-in for the Tencent LiteAV SDK's TXLiveBase (served, but 26 MB with native code): there is
// no audio/video engine here, so no licence is taken.
package com.tencent.rtmp;

import android.content.Context;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
    }
}
