package com.lanrenia.welfaresdk.helper;

import android.content.Context;

/**
 * Stand-in for the welfare SDK's helper (outside code, not part of this project): init keeps the
 * context.
 */
public class RHelper {
    private static Context context;

    public static void init(Context context) {
        RHelper.context = context;
    }
}
