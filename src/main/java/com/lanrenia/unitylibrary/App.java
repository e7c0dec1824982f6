/*
 * Runs once per process at start-up, before any activity. It names the shared-preferences file,
 * fills an InitParams with per-vendor app ids, keys and placement ids, and passes it with this
 * Application to YXSDK. The only ordering rule is that the preference name is set before the SDK
 * is initialized.
 */
package com.lanrenia.unitylibrary;

import android.app.Application;

import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.YXSDK;
import com.lanrenia.game.sdk.utils.SPUtil;

public class App extends Application {
    private static final String TAG = "unity-android";

    @Override
    public void onCreate() {
        super.onCreate();
        // A static field set before initApplication, so any SPUtil access during SDK setup uses
        // the "minigame" preferences name.
        SPUtil.mPrefsName = "minigame";
           //初始话配置参数
        InitParams args =new InitParams();

        args.umengAppKey="YOUR_UMENG_APP_KEY";

        // Replaces the "default" channel value that InitParams declares.
        args.cpsDefaultChannel ="小米";

        args.xiaomiAppId ="YOUR_XIAOMI_APP_ID";
        args.xiaomiAppKey = "YOUR_XIAOMI_APP_KEY";
        args.xiaomiAppSecret = "YOUR_XIAOMI_APP_SECRET";
        args.xiaomiRewardPosId = "YOUR_XIAOMI_REWARD_POS_ID";
        args.xiaomiBannerPosId = "YOUR_XIAOMI_BANNER_POS_ID";

        args.oppoAppId = "YOUR_OPPO_APP_ID";
        args.oppoAppSecret = "YOUR_OPPO_APP_SECRET";
        args.oppoRewardPlacementId = "YOUR_OPPO_REWARD_PLACEMENT_ID";
        args.oppoBannerPlacementId = "YOUR_OPPO_BANNER_PLACEMENT_ID";
        args.oppoSplashPlacementId = "YOUR_OPPO_SPLASH_PLACEMENT_ID";

        args.vivoAppId = "YOUR_VIVO_APP_ID";
        args.vivoMediaId = "YOUR_VIVO_MEDIA_ID";
        args.vivoBannerPlacementId = "YOUR_VIVO_BANNER_PLACEMENT_ID";
        args.vivoRewardPlacementId = "YOUR_VIVO_REWARD_PLACEMENT_ID";
        args.vivoSplashPlacementId = "YOUR_VIVO_SPLASH_PLACEMENT_ID";

        args.yingyognbaoAppId = "YOUR_YINGYONGBAO_APP_ID";
        args.yingyognbaoAppKey ="YOUR_YINGYONGBAO_APP_KEY";

        // These are empty strings rather than null, which is what the fields would hold if left
        // unassigned.
        args.yybSplashPlacementId = "";
        args.yybRewardPlacementId = "";
        args.yybBannerPlacementId = "";

        args.momoyuAppId = "YOUR_MOMOYU_APP_ID";
        args.momoyuAppKey = "YOUR_MOMOYU_APP_KEY";
        args.momoyuBannerPlacementId = "YOUR_MOMOYU_BANNER_PLACEMENT_ID";
        args.momoyuRewardPlacementId = "YOUR_MOMOYU_REWARD_PLACEMENT_ID";
        args.momoyuSplashPlacementId = "YOUR_MOMOYU_SPLASH_PLACEMENT_ID";

        args.ylhAppId ="YOUR_YLH_APP_ID";
        args.ylhUserActionSetID = "YOUR_YLH_USER_ACTION_SET_ID";
        args.ylhAppSecretKey ="YOUR_YLH_APP_SECRET_KEY";
        args.ylhBannerPlacementId ="YOUR_YLH_BANNER_PLACEMENT_ID";
        args.ylhRewardPlacementId ="YOUR_YLH_REWARD_PLACEMENT_ID";
        args.ylhInterstitialId ="YOUR_YLH_INTERSTITIAL_ID";
        args.ylhSplashPlacementId ="YOUR_YLH_SPLASH_PLACEMENT_ID";

        args.c233AppKey ="YOUR_233_APP_KEY";
        args.c233InterstitialId ="YOUR_233_INTERSTITIAL_ID";
        args.c233RewardPlacementId ="YOUR_233_REWARD_PLACEMENT_ID";

        // Fields not set above keep their InitParams defaults: isShowSMLog and toponIsDebug are
        // true, cpsAdType is "csj", and the unassigned vendor ids are null.
        YXSDK.getInstance().initApplication(this, args);
    }
}
