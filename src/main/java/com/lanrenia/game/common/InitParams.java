/*
 * Plain mutable holder of SDK start-up settings: a general flag and identifiers, a TopOn block,
 * then one block per ad or analytics vendor. It has no behavior of its own. A caller creates it,
 * assigns fields and passes it on, as App does before YXSDK.initApplication, so any field left
 * unassigned reaches the SDK with the default declared here.
 */
package com.lanrenia.game.common;

public class InitParams {

    /**
     * Defaults to true, and App does not assign it, so it stays true there.
     */
    public boolean isShowSMLog = true;

    public String gid = "";

    public String cpsKey = "";
    /**
     * Besides cpsAdType, this is the only string field with a non-empty default; App replaces it
     * with its own channel value.
     */
    public String cpsDefaultChannel = "default";

    public String cpsAdType = "csj";
    public String cpsSubTag = "";
    public String ttAppId = "";


    ////////////////////////TopOn配置信息(聚合广告)////////////////////////
    public String toponAppId = "";
    public String toponAppKey = "";
    public boolean toponIsDebug = true;

    public String toponFlowPlacementId = "";
    public String toponRewardPlacementId = "";
    public String toponBannerPlacementId = "";
    public String toponInterstitialPlacementId = "";

    /**
     * An int that defaults to 0; like the TopOn strings above, App does not assign it.
     */
    public int toponFlowPlacementExpectHpx = 0;


    ////////////////////////ToponVD全屏(插屏)////////////////////////////////////////////////
    public String toponInterstitialVideoAdCodeId = "";
    ////////////////////////ToponVD开屏////////////////////////////////////////////////
    public String toponSplashAdCodeId = "";

    ////////////////////////友盟配置信息////////////////////////
    public String umengAppKey;
    ////////////////////////小米的广告配置信息////////////////////////
    public String xiaomiAppId;
    /**
     * From the vendor blocks on, fields have no initializer and stay null until assigned, unlike
     * the empty-string defaults above. App leaves xiaomiinterstitialPosId,
     * oppointerstitialPlacementId, vivointerstitialPlacementId and c233AppId null.
     */
    public String xiaomiAppKey;
    public String xiaomiAppSecret;
    public String xiaomiRewardPosId;
    public String xiaomiBannerPosId;
    public String xiaomiinterstitialPosId;
    ////////////////////////oppo的广告配置信息////////////////////////
    public String oppoAppId;
    public String oppoAppSecret;
    public String oppoSplashPlacementId;
    public String oppoRewardPlacementId;
    public String oppointerstitialPlacementId;
    public String oppoBannerPlacementId;
    ////////////////////////vivo的广告配置信息////////////////////////
    public String vivoAppId;
    public String vivoMediaId;
    public String vivoSplashPlacementId;
    public String vivoRewardPlacementId;
    public String vivointerstitialPlacementId;
    public String vivoBannerPlacementId;
    ////////////////////////应用宝的配置信息////////////////////////
    public String yingyognbaoAppId;
    public String yingyognbaoAppKey;
    ////////////////////////应用宝的广告配置信息////////////////////////
    public String yybSplashPlacementId;
    /**
     * App sets the three yyb placement ids to empty strings, so they arrive as "" rather than
     * null.
     */
    public String yybRewardPlacementId;
    public String yybBannerPlacementId;
    ////////////////////////momoyu的广告配置信息////////////////////////
    public String momoyuAppId;
    public String momoyuAppKey;
    public String momoyuBannerPlacementId;
    public String momoyuRewardPlacementId;
    public String momoyuSplashPlacementId;
    ////////////////////////优量汇的广告配置信息////////////////////////
    public String ylhAppId;
    public String ylhUserActionSetID;
    public String ylhAppSecretKey;
    public String ylhBannerPlacementId;
    public String ylhRewardPlacementId;
    public String ylhInterstitialId;
    public String ylhSplashPlacementId;
    ////////////////////////233的广告配置信息////////////////////////
    public String c233AppId;
    public String c233AppKey;
    public String c233RewardPlacementId;
    public String c233InterstitialId;


}
