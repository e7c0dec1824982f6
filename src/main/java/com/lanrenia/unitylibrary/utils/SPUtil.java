/*
 * Reads and writes strings in one private SharedPreferences file. The file name is read from the
 * SDK's static on every call, so it must be set before the first use.
 */
package com.lanrenia.unitylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings in the SharedPreferences named by the SDK's SPUtil.mPrefsName, which App sets.
 */
public class SPUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(com.lanrenia.game.sdk.utils.SPUtil.mPrefsName, Context.MODE_PRIVATE);
    }

    /**
     * "" for a missing key.
     */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void put(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the value.
        prefs(context).edit().putString(key, value).apply();
    }
}
