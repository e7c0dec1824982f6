/*
 * Static string constants for the ad app id, app key and placement ids for splash, interstitial,
 * banner, reward and flow ads, plus a few other account keys. As compile-time constants, they are
 * inlined into any code that reads them, so changing one needs a rebuild.
 */
package com.SOLVIBEX;

public class SDKConfig {
    public static final String toponAppId = "YOUR_TOPON_APP_ID";
    public static final String toponAppKey = "YOUR_TOPON_APP_KEY";
    public static final String toponSplashAdCodeId = "YOUR_TOPON_SPLASH_PLACEMENT_ID";
    public static final String toponInterstitialVideoAdCodeId = "YOUR_TOPON_INTERSTITIAL_VIDEO_PLACEMENT_ID";
    public static final String toponBannerPlacementId = "YOUR_TOPON_BANNER_PLACEMENT_ID";
    public static final String toponRewardPlacementId = "YOUR_TOPON_REWARD_PLACEMENT_ID";
    public static final String toponFlowPlacementId = "YOUR_TOPON_FLOW_PLACEMENT_ID";
    public static final String toponInterstitialPlacementId = "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID";
    public static final String ttAppId = "";
    public static final String cpsKey = "YOUR_CPS_KEY";
    public static final String gid = "YOUR_GID";
    public static final String umengAppKey = "YOUR_UMENG_APP_KEY";
}
