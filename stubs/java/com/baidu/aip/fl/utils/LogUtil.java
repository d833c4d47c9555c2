// Stand-in for the face-login client of the Baidu face demo module (not served by any registry):
// its logger.
package com.baidu.aip.fl.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
