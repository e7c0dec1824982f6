package com.lanrenia.game.sdk.utils;

import android.content.Context;

import com.lanrenia.game.sdk.YXSDK;

/**
 * Stand-in for the YXSDK ad SDK's channel lookup (outside code, not part of this project): the
 * channel that initApplication was given.
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        return YXSDK.getInstance().getChannelTag();
    }
}
