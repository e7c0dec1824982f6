package com.lanrenia.game.common;

import android.view.ViewGroup;

/**
 * Stand-in for the YXSDK ad SDK's request parameters (outside code, not part of this project).
 */
public class CommonAdParams {
    public String oppoAppTitle;
    public String oppoAppDesc;
    public String vivoAppTitle;
    public String vivoAppDesc;
    public ViewGroup splashAdContainer;
    public ViewGroup bannerContainer;
    public ViewGroup flowAdContainer;
}
