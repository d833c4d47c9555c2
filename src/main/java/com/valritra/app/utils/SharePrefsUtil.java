/*
 * Wraps one SharedPreferences file behind a process-wide singleton: init opens the file by name
 * and mode through the application context, and every later getInstance call shares that one
 * wrapper. Getters fall back to an empty string, false or 0 when a key is missing. Writes go
 * through apply, so they update memory at once and reach disk asynchronously.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，应用启动时 init 一次，之后用 getInstance() 读写
 */
public class SharePrefsUtil {

    /**
     * Null until init runs, so getInstance before init returns null.
     */
    private static SharePrefsUtil instance;
    private final SharedPreferences mPrefs;

    private SharePrefsUtil(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static void init(Context context, String name, int mode) {
        // Calling init again replaces the wrapper, but callers still holding the old instance keep
        // reading the old file.
        instance = new SharePrefsUtil(context.getApplicationContext().getSharedPreferences(name, mode));
    }

    public static SharePrefsUtil getInstance() {
        return instance;
    }

    public String getString(String key) {
        return mPrefs.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }
}
