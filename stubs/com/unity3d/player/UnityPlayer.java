package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Unity engine's player view (outside code, not part of this project): a solid
 * dark placeholder for the game's surface. UnitySendMessage writes what Unity would receive to
 * android.util.Log under the tag "Unity".
 */
public class UnityPlayer extends View {

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x20, 0x24, 0x30));
    }

    /**
     * Unity calls that GameObject's method with param; here nothing receives it.
     */
    public static void UnitySendMessage(String gameObject, String method, String param) {
        Log.i("Unity", "UnitySendMessage " + gameObject + " " + method + " " + param);
    }
}
