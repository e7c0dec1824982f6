/*
 * Sends log text to the Unity side by UnitySendMessage to the "__SDKMgr" object, and picks the
 * receiving method by log level; it can also show a short Android toast. Log and Warning are
 * dropped while isShowLog is false, but Error is always sent. ObjectsToString builds the message
 * text for all three.
 */
package com.SOLVIBEX;

import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class CLog {
    /**
     * Starts true, and SetIsShowLog changes it for every later Log and Warning call.
     */
    private static boolean isShowLog = true;
    public static void SetIsShowLog(boolean isShow) {
        isShowLog = isShow;
    }

    public static void Log(Object... messages) {
        if (isShowLog == false) {
            return;
        }
        UnityPlayer.UnitySendMessage("__SDKMgr", "SDKToUnityLog", ObjectsToString(messages));
    }

    public static void Warning(Object... messages) {
        if (isShowLog == false) {
            return;
        }
        UnityPlayer.UnitySendMessage("__SDKMgr", "SDKToUnityLogWarning", ObjectsToString(messages));
    }

    public static void Error(Object... messages) {
        UnityPlayer.UnitySendMessage("__SDKMgr", "SDKToUnityLogError", ObjectsToString(messages));
    }

    /**
     * Prefixes "[SDKLog]:" and joins the items with ", ", writing "null" for null items; for
     * example ("a", null, 3) gives "[SDKLog]:a, null, 3", and no arguments give just the prefix.
     */
    static String ObjectsToString(Object... messages) {
        StringBuilder sb = new StringBuilder();
        sb.append("[SDKLog]:");

        for (int i = 0; i < messages.length; i++) {
            if (messages[i] == null) {
                sb.append("null");
            } else {
                sb.append(messages[i].toString());
            }
            if (i < messages.length - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    public static void Toast(String message) {
        // Uses UnityMainActivity.Main as the context, so onCreate must have run first.
        Toast.makeText(UnityMainActivity.Main, message, Toast.LENGTH_SHORT).show();
    }
}
