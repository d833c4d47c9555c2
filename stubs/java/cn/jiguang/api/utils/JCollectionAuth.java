// Stand-in for the JPush/JCore Android SDK (not served by any registry): the privacy consent switch; nothing is collected here.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
