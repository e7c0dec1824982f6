package com.lanrenia.game.sdk.utils;

/**
 * Stand-in for the YXSDK ad SDK's preferences holder (outside code, not part of this project):
 * the name of the SharedPreferences that the app uses.
 */
public class SPUtil {
    public static String mPrefsName;
}
