package com.mymeeting.utils;

/**
 * Logging of the meeting module, written to the Android log.
 */
public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
