/*
 * String event codes for the splash flow: show request, ad load, ad show and ad close.
 */
package com.SOLVIBEX;

public class LogDotEvent {
    public static final String ShowSplash = "1000";
    public static final String SplashAdLoad = "1001";
    public static final String SplashAdShow = "1002";
    public static final String SplashAdClose = "1003";
}
